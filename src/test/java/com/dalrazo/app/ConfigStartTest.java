package com.dalrazo.app;

import static com.quararex.playerlib.PlayerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.quararex.com.common.GlobalConstants;
import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.RuleSourceDao;
import app.quararex.com.common.room.data.RuleSourceInfo;

import com.quararex.playerlib.PlayKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start fetches its config from the config stand-in and seeds the rule sources from it. */
@RunWith(RobolectricTestRunner.class)
public class ConfigStartTest {
    @Test
    public void startSeedsRuleSourcesFromConfigServer() throws Exception {
        AppDbManager db = AppDbManager.getInstance(RuntimeEnvironment.getApplication());
        // the start's fetch is still on its way: its result is applied on the main looper
        db.clearAllTables();
        RuleSourceDao dao = db.ruleSourceDao();
        String seed = System.getProperty("host.seed");
        assertEquals("示例资源", waitFor(() -> dao.getUrl(seed)).getSourceName());
        RuleSourceInfo site = dao.getName("本地站点");
        assertNotNull(site);
        assertEquals(seed + "/local/", site.getSourceUrl());
        assertNull(dao.getName("停用站点"));
        assertEquals(".css#.js#.png#.jpg#.gif#.ico#.woff", GlobalConstants.Jxpai);
        assertEquals("json", PlayKey.ParseRes.get(0).getParserType());
    }
}
