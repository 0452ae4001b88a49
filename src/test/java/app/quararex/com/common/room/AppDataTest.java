/*
 * Checks the history table through AppDbManager's singleton under Robolectric, with rows keyed by
 * an MD5 string. setUp clears every table, so each test starts from an empty database.
 */
package app.quararex.com.common.room;

import static org.junit.Assert.assertEquals;

import app.quararex.com.common.MD5Utils;
import app.quararex.com.common.room.data.HistoryInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The watch history as the player keeps it: one row per title, updated in place, listed newest first. */
@RunWith(RobolectricTestRunner.class)
public class AppDataTest {
    private AppDbManager db;

    @Before
    public void setUp() {
        db = AppDbManager.getInstance(RuntimeEnvironment.getApplication());
        db.clearAllTables();
    }

    /**
     * Builds an unsaved row with only the three fields this test checks; other fields keep their
     * defaults.
     */
    private static HistoryInfo history(String key, String data, String time) {
        HistoryInfo h = new HistoryInfo();
        h.setUrlMd5(key);
        h.setMovieData(data);
        h.setAddTime(time);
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

        // Two rows remain, so update changed the row in place instead of adding one. The row comes
        // first only because its new add time is later than the other row's, while its first one
        // was earlier.
        List<HistoryInfo> all = dao.getAll();
        assertEquals(2, all.size());
        assertEquals(key, all.get(0).getUrlMd5());
        assertEquals("{\"currIndex\":3}", all.get(0).getMovieData());
    }
}
