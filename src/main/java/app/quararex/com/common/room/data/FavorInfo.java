/*
 * Room entity for one favor row; Room reads and writes each column through its getter and setter
 * pair.
 */
package app.quararex.com.common.room.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One favourite: movieData is the Gson JSON of a CommonVideoVo; movieType 1 is an online title. */
@Entity(tableName = "favor")
public class FavorInfo {
    /**
     * An id of 0 lets Room assign the next one. insert returns nothing, so the object keeps 0
     * until it is loaded again.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * The key FavorDao.getById searches on, so one title's rows share it.
     */
    private String urlMd5;
    private String movieData;
    private int movieType;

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

    public int getMovieType() {
        return movieType;
    }

    public void setMovieType(int movieType) {
        this.movieType = movieType;
    }
}
