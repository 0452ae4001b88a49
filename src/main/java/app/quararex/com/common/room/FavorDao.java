/*
 * Room DAO for favourites: look up by key, list all with the newest id first, and insert or delete
 * single rows.
 */
package app.quararex.com.common.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import app.quararex.com.common.room.data.FavorInfo;

import java.util.List;

/** The favourites (table favor), keyed by urlMd5 (vodId + originTag). */
@Dao
public interface FavorDao {
    /**
     * Returns an empty list when the title is not a favourite.
     */
    @Query("select * from favor where urlMd5 = :urlMd5")
    List<FavorInfo> getById(String urlMd5);

    @Query("select * from favor order by id desc")
    List<FavorInfo> getAll();

    @Insert
    void insert(FavorInfo info);

    /**
     * Room finds the row by its primary key id, so the info passed in needs the id it was loaded
     * with.
     */
    @Delete
    void delete(FavorInfo info);
}
