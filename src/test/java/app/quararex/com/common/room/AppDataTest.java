package app.quararex.com.common.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.quararex.com.common.MD5Utils;
import app.quararex.com.common.room.data.FavorInfo;
import app.quararex.com.common.room.data.HistoryInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Watch history and favourites as the player, the detail page and their lists use them. */
@RunWith(RobolectricTestRunner.class)
public class AppDataTest {
    private AppDbManager db;

    @Before
    public void setUp() {
        db = AppDbManager.getInstance(RuntimeEnvironment.getApplication());
        db.clearAllTables();
    }

    private static HistoryInfo history(String key, String data, String time) {
        HistoryInfo h = new HistoryInfo();
        h.setUrlMd5(key);
        h.setMovieData(data);
        h.setAddTime(time);
        h.setResType("history_type_online");
        return h;
    }

    @Test
    public void historyIsKeptPerTitleAndListedNewestFirst() {
        HistoryDao dao = db.historyDao();
        String key = MD5Utils.stringToMD5("片名" + "http://site" + "42");
        dao.insert(history(key, "{\"currIndex\":0}", "2024-01-01 10:00:00"));
        dao.insert(history(MD5Utils.stringToMD5("other"), "{}", "2024-01-02 09:00:00"));

        List<HistoryInfo> found = dao.getById(key);
        assertEquals(1, found.size());
        HistoryInfo row = found.get(0);
        row.setMovieData("{\"currIndex\":3}");
        row.setAddTime("2024-01-03 08:00:00");
        dao.update(row);

        List<HistoryInfo> all = dao.getAll();
        assertEquals(2, all.size());
        assertEquals(key, all.get(0).getUrlMd5());
        assertEquals("{\"currIndex\":3}", all.get(0).getMovieData());
        assertEquals("history_type_online", all.get(0).getResType());

        dao.delete(all.get(0));
        assertTrue(dao.getById(key).isEmpty());
        assertEquals(1, dao.getAll().size());
    }

    @Test
    public void favouriteIsAddedFoundAndRemovedByKey() {
        FavorDao dao = db.favorDao();
        FavorInfo f = new FavorInfo();
        f.setMovieData("{\"movName\":\"片名\"}");
        f.setUrlMd5("42" + "来源");
        f.setMovieType(1);
        dao.insert(f);

        List<FavorInfo> found = dao.getById("42来源");
        assertEquals(1, found.size());
        assertEquals(1, found.get(0).getMovieType());
        assertEquals("{\"movName\":\"片名\"}", dao.getAll().get(0).getMovieData());
        assertTrue(dao.getById("42别的").isEmpty());

        dao.delete(found.get(0));
        assertTrue(dao.getById("42来源").isEmpty());
    }
}
