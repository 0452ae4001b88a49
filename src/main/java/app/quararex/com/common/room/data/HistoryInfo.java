/*
 * Room entity for one history row, mapped column by column through the getter and setter pairs.
 */
package app.quararex.com.common.room.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One watch-history row: movieData is the Gson JSON of a HistoryVo, urlMd5 the title's key. */
@Entity(tableName = "history")
public class HistoryInfo {
    /**
     * An id of 0 on insert lets Room assign the next one; update and delete find the row by this
     * id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String urlMd5;
    private String movieData;
    /**
     * Stored as text, so HistoryDao's order by addTime compares strings. Values must sort
     * correctly as text, because "9" sorts after "10".
     */
    private String addTime;
    private String resType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrlMd5() {
        return urlMd5;
    }

    public void setUrlMd5(String urlMd5) {
        this.urlMd5 = urlMd5;
    }

    public String getMovieData() {
        return movieData;
    }

    public void setMovieData(String movieData) {
        this.movieData = movieData;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getResType() {
        return resType;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }
}
