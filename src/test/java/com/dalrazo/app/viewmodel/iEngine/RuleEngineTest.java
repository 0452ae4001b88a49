/*
 * Runs search and detail against the local site through the app's own entry points:
 * SearchViewModel for search and PlayerTestSupport.detail for one title. The @Before waits for the
 * app's start to seed the two site sources and deletes rows on other hosts. It then adds a third
 * source whose search path does not exist, so search runs with one failing source beside two
 * working ones.
 */
package com.dalrazo.app.viewmodel.iEngine;

import static com.quararex.playerlib.PlayerTestSupport.detail;
import static com.quararex.playerlib.PlayerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.RuleSourceDao;
import app.quararex.com.common.room.data.RuleSourceInfo;

import com.dalrazo.app.MyApplication;
import com.dalrazo.app.viewmodel.SearchViewModel;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.rule.model.content.WebBookTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** Search and detail as the app runs them: the registered RuleEngine, the seeded rule sources, the local site. */
@RunWith(RobolectricTestRunner.class)
public class RuleEngineTest {
    private RuleSourceDao dao;

    /** The app's start seeds the site's two rule sources from the config; a broken one is added beside them. */
    @Before
    public void sources() throws Exception {
        dao = AppDbManager.getInstance(MyApplication.getContext()).ruleSourceDao();
        // Seeding happens on app start and may finish after the test begins, so both names are
        // polled for.
        waitFor(() -> dao.getName("片库网页") != null && dao.getName("片库接口") != null);
        for (RuleSourceInfo row : dao.getAll()) {
            // rows other tests left, on hosts that are not this machine's stand-ins
            if (!row.getSourceUrl().startsWith(StubServer.base())) dao.delete(row.getSourceUrl());
        }
        // The first site source, given a /broken suffix on its URL so it is stored as its own row
        // beside the seeded ones.
        RuleSourceInfo broken = WebBookTest.siteSources()[0];
        broken.setSourceUrl(broken.getSourceUrl() + "/broken");
        broken.setSourceName("失效的源");
        broken.setSearchUrl("/site/missing?wd={key}");
        dao.insert(broken);
    }

    @Test
    public void searchStreamsResultsOfEverySourceWhileOneFails() throws Exception {
        List<CommonVideoVo> results = new ArrayList<>();
        // Results arrive one by one through the callback, so the list grows while the search runs.
        new SearchViewModel().getSearchByKey("快递", results::add);
        waitFor(() -> results.size() >= 4);
        // After four results arrive, the sleep and the main-looper drain let any extra result land
        // before the exact count is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        Set<String> found = new TreeSet<>();
        for (CommonVideoVo vo : results) {
            found.add(vo.getOriginTag() + ":" + vo.getMovName());
            // The message shows the poster URL on failure; every poster must be absolute, under
            // host.site's /img/ path.
            assertTrue(vo.getMovPoster(), vo.getMovPoster().startsWith(System.getProperty("host.site") + "/img/"));
            // An absent description must not come through as the text null.
            assertNotEquals("null", vo.getMovDesc());
        }
        // The TreeSet sorts the tag:name pairs, so arrival order does not matter; the broken
        // source contributes none.
        assertEquals("[片库接口:夏日快递员, 片库接口:星际快递, 片库网页:夏日快递员, 片库网页:星际快递]", found.toString());
        assertEquals(4, results.size());
    }

    @Test
    public void detailGivesEpisodeLinesForBothSources() throws Exception {
        for (String name : new String[]{"片库网页", "片库接口"}) {
            RuleSourceInfo source = dao.getName(name);
            // Built from the seeded row's URL and name, the same origin a search result would
            // carry.
            CommonVideoVo found = new CommonVideoVo(source.getSourceUrl(), name);
            found.setMovName("星河旅人");
            // The web source reads an HTML detail page and the API source a query URL; both
            // describe title id 1.
            found.setNoteUrl(name.equals("片库网页") ? "/site/detail/1.html" : "/site/api/detail?id=1");
            CommonVideoVo vo = detail(found);
            assertEquals("[高清线路, 备用线路]", vo.getGroupFlag().toString());
            // Index 1 is the second line group, with 12 episodes.
            assertEquals(12, vo.getGroupVideos().get(1).size());
            VideoVo episode = vo.getGroupVideos().get(1).get(2);
            assertEquals("第3集", episode.getTitle());
            assertTrue(episode.getParserurl(), episode.getParserurl().contains("1/1/2") || episode.getParserurl().contains("id=1&line=1&ep=2"));
            assertEquals("陈远", vo.getMovDirector());
            assertEquals("一艘货船在星河边缘漂流，船员们各怀心事。", vo.getMovDesc());
        }
    }
}
