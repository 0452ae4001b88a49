/*
 * Feeds TabInfoBuilder.build configs that Gson parses from a JSON string. After each call it
 * checks the rule-source table, the lstApi and Jxpai globals and the saved Version preference. One
 * test runs four builds in order on one database, so each step relies on the table the previous
 * step left.
 */
package com.dalrazo.app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.quararex.com.common.GlobalConstants;
import app.quararex.com.common.SharePreferencesUtil;
import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.RuleSourceDao;

import com.google.gson.Gson;
import com.quararex.playerlib.model.Res;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The seeding rule of the config: seed when the table is empty or the config's version is newer. */
@RunWith(RobolectricTestRunner.class)
public class TabInfoBuilderTest {
    private static Res config(int version, String site) {
        return new Gson().fromJson("{\"version\":" + version + ",\"jxpai\":\".css\",\"data\":{"
                + "\"jsapi\":[{\"name\":\"站\",\"url\":\"" + site + "\",\"enable\":true},{\"name\":\"关\",\"url\":\"off\",\"enable\":false}],"
                + "\"parserjson\":[],"
                + "\"soRule\":[{\"sourceUrl\":\"http://rule\",\"sourceName\":\"规则\",\"enable\":true,\"searchUrl\":\"/s?k=searchKey\"}]}}", Res.class);
    }

    @Test
    public void seedsOnEmptyTableOrNewerVersionOnly() {
        AppDbManager db = AppDbManager.getInstance(RuntimeEnvironment.getApplication());
        // An empty table, so the first build seeds whatever version is stored.
        db.clearAllTables();
        RuleSourceDao dao = db.ruleSourceDao();

        TabInfoBuilder.build(config(1, "site1"));
        assertNotNull(dao.getUrl(System.getProperty("host.seed")));
        assertEquals("站", dao.getUrl("http://site1").getSourceName());
        // The disabled jsapi entry is not stored.
        assertNull(dao.getUrl("http://off"));
        assertEquals("/s?k=searchKey", dao.getUrl("http://rule").getSearchUrl());
        assertEquals(3, dao.allCount());
        assertEquals(List.of("site1"), GlobalConstants.lstApi);
        assertEquals(".css", GlobalConstants.Jxpai);
        assertEquals(1, SharePreferencesUtil.getIntSharePreferences(RuntimeEnvironment.getApplication(), "Version", -1));

        // same version, rows present: the user's edits stay, the globals follow the config
        dao.delete("http://rule");
        TabInfoBuilder.build(config(1, "site2"));
        assertNull(dao.getUrl("http://site2"));
        assertNull(dao.getUrl("http://rule"));
        assertEquals(List.of("site2"), GlobalConstants.lstApi);

        // newer version: seeded again
        TabInfoBuilder.build(config(2, "site2"));
        assertNotNull(dao.getUrl("http://site2"));
        assertNotNull(dao.getUrl("http://rule"));

        // same version on an empty table: seeded again
        db.clearAllTables();
        TabInfoBuilder.build(config(2, "site3"));
        assertEquals(3, dao.allCount());
    }
}
