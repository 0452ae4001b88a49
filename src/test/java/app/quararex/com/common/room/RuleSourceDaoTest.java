/*
 * Exercises RuleSourceDao against a freshly cleared database. insertSample adds five rows that
 * differ in enable, enableFind, findUrl and serial number. The tests check which rows each list
 * query returns and in what order, lookups by name and url, and replace, update and delete keyed
 * by url. getAll lists d (serial 0) first, then a, b, c and e, showing the serial-number order.
 */
package app.quararex.com.common.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.quararex.com.common.room.data.RuleSourceInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The rule-source queries that search, detail, discover, the editor and the seeding rest on, through AppDbManager. */
@RunWith(RobolectricTestRunner.class)
public class RuleSourceDaoTest {
    private RuleSourceDao dao;

    @Before
    public void setUp() {
        AppDbManager db = AppDbManager.getInstance(RuntimeEnvironment.getApplication());
        db.clearAllTables();
        dao = db.ruleSourceDao();
    }

    /**
     * Fills the fields the queries filter or sort on; the Boolean flags accept null to cover an
     * unset value.
     */
    private static RuleSourceInfo row(String url, String name, String group, int order, Boolean enable,
                                      Boolean enableFind, String findUrl) {
        RuleSourceInfo r = new RuleSourceInfo();
        r.setSourceUrl(url);
        r.setSourceName(name);
        r.setSourceGroup(group);
        r.setSerialNumber(order);
        r.setEnable(enable);
        r.setEnableFind(enableFind);
        r.setFindUrl(findUrl);
        return r;
    }

    private static List<String> urls(List<RuleSourceInfo> rows) {
        List<String> urls = new ArrayList<>();
        for (RuleSourceInfo r : rows) urls.add(r.getSourceUrl());
        return urls;
    }

    /**
     * Five rows cover each filter case: c and a enabled, b disabled, d with enable unset and a
     * blank findUrl, and e with enableFind unset and no findUrl.
     */
    private void insertSample() {
        dao.insert(row("http://c", "C站", "电影", 3, true, true, "/find"),
                row("http://a", "A站", "电影,动漫", 1, true, false, "/find"),
                row("http://b", "B站", "", 2, false, true, "/find"),
                row("http://d", "D站", null, 0, null, true, "  "),
                row("http://e", "E站", "动漫", 5, true, null, null));
    }

    @Test
    public void enabledAndFindSourcesComeInSerialOrderAndLookupsFindOneRow() {
        insertSample();
        // enable = 1 only: disabled (false) and unset (null) rows are left out
        assertEquals(List.of("http://a", "http://c", "http://e"), urls(dao.getAllEnabled()));
        assertEquals(List.of("http://d", "http://a", "http://b", "http://c", "http://e"), urls(dao.getAll()));

        RuleSourceInfo c = dao.getName("C站");
        assertEquals("http://c", c.getSourceUrl());
        assertEquals(Boolean.TRUE, c.getEnable());
        assertEquals("电影", c.getSourceGroup());
        assertEquals("B站", dao.getUrl("http://b").getSourceName());
        // getUrl returns each flag as stored, so false stays false and an unset flag reads back as
        // null.
        assertEquals(Boolean.FALSE, dao.getUrl("http://b").getEnable());
        assertNull(dao.getUrl("http://d").getEnable());
        // Lookups that match no row return null instead of throwing.
        assertNull(dao.getName("无此站"));
        assertNull(dao.getUrl("http://none"));
        // enableFind = 1 with a findUrl that is not blank
        assertEquals(List.of("http://b", "http://c"), urls(dao.getAllFindEnabled()));
    }

    @Test
    public void replaceUpdateAndDeleteWorkByUrl() {
        insertSample();
        // insert replaces the row with the same url in full
        dao.insert(row("http://a", "A站新", null, 9, false, false, null));
        // Still five rows: the new row took the old one's url, and its null group and false enable
        // overwrote the old values.
        assertEquals(5, dao.getAll().size());
        RuleSourceInfo a = dao.getUrl("http://a");
        assertEquals("A站新", a.getSourceName());
        assertNull(a.getSourceGroup());
        assertFalse(urls(dao.getAllEnabled()).contains("http://a"));

        a.setEnable(true);
        // update saves the changed row matched by url; with enable true and serial -1, it is the
        // first of the enabled rows.
        a.setSerialNumber(-1);
        dao.update(a);
        assertEquals("http://a", dao.getAllEnabled().get(0).getSourceUrl());
        // Updating a url that has no row changes nothing and adds no row.
        dao.update(row("http://none", "X", null, 0, true, true, null));
        assertEquals(5, dao.getAll().size());

        // delete accepts either a url or row objects; only d and e remain, still in serial order.
        dao.delete("http://a");
        dao.delete(dao.getUrl("http://b"), dao.getUrl("http://c"));
        assertEquals(List.of("http://d", "http://e"), urls(dao.getAll()));
    }
}
