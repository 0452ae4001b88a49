package app.quararex.com.common.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.quararex.com.common.room.data.HistoryInfo;

import java.util.List;

/** The watch history (table history), one row per title under its urlMd5 key. */
@Dao
public interface HistoryDao {
    @Query("select * from history where urlMd5 = :urlMd5")
    List<HistoryInfo> getById(String urlMd5);

    /** Every row, newest first. */
    @Query("select * from history order by addTime desc")
    List<HistoryInfo> getAll();

    @Insert
    void insert(HistoryInfo info);

    @Update
    void update(HistoryInfo info);

    @Delete
    void delete(HistoryInfo info);
}
