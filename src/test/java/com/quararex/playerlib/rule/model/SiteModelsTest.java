package com.quararex.playerlib.rule.model;

import static com.quararex.playerlib.PlayerTestSupport.detail;
import static com.quararex.playerlib.PlayerTestSupport.layout;
import static com.quararex.playerlib.PlayerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static com.quararex.playerlib.PlayerTestSupport.withText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.RuleSourceDao;
import app.quararex.com.common.room.data.RuleSourceInfo;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrazo.app.AppStartTest;
import com.dalrazo.app.MainActivity;
import com.dalrazo.app.R;
import com.dalrazo.app.view.NewSearchActivity;
import com.google.gson.Gson;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.rule.model.content.WebBookTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import io.reactivex.schedulers.Schedulers;
import stubs.server.StubServer;

/** The sites with their own APIs (the config's jsapi list) in the app's search screen and detail, against their stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SiteModelsTest {
    private static final String[] SITES = {"南瓜影视", "Uw影视", "小草影视"};

    /** The search screen opened by the launcher's link, once the start has seeded the sources, searching "星". */
    private static NewSearchActivity search() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RuleSourceDao dao = AppDbManager.getInstance(main).ruleSourceDao();
        waitFor(() -> dao.getName("片库接口") != null && dao.getName(SITES[2]) != null);
        AppStartTest.clickLink(main, "搜索");
        NewSearchActivity search = Robolectric.buildActivity(NewSearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        ((TextView) search.findViewById(R.id.et_search)).setText("星");
        search.findViewById(R.id.search_now).performClick();
        // five titles from each rule source of the local site, three from each site model
        waitFor(() -> ((RecyclerView) search.findViewById(R.id.rvlist)).getAdapter().getItemCount() == 19);
        return search;
    }

    /** The rows shown under the site's tab, as a tap on each hands it to the detail page. */
    private static List<CommonVideoVo> rows(NewSearchActivity search, String site) {
        RecyclerView tabs = search.findViewById(R.id.sx), list = search.findViewById(R.id.rvlist);
        layout(search.getWindow().getDecorView());
        withText(tabs, site).performClick();
        layout(search.getWindow().getDecorView());
        List<CommonVideoVo> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).performClick();
            rows.add(new Gson().fromJson(shadowOf(search).getNextStartedActivity().getStringExtra("movie.data"), CommonVideoVo.class));
        }
        withText(tabs, site).performClick();
        return rows;
    }

    @Test
    public void searchAndDetailThroughEachSiteModel() throws Exception {
        NewSearchActivity search = search();
        for (String site : SITES) {
            List<CommonVideoVo> rows = rows(search, site);
            TreeSet<String> names = new TreeSet<>();
            for (CommonVideoVo vo : rows) names.add(vo.getMovName());
            assertEquals(site, "[星夜列车, 星海归途, 追星的夏天]", names.toString());
            CommonVideoVo vo = rows.get(0);
            CommonVideoVo detail = detail(vo);
            assertEquals(site, vo.getMovName().equals("星海归途") ? 3 : vo.getMovName().equals("星夜列车") ? 1 : 2,
                    detail.getGroupVideos().get(0).size());
            assertEquals(site, "第1集", detail.getGroupVideos().get(0).get(0).getTitle());
            assertTrue(site, detail.getGroupVideos().get(0).get(0).getPlayUrl().startsWith(vo.getTagurl()));
            assertTrue(site, detail.getMovDesc().length() > 0);
        }
    }

    @Test
    public void emptyOrBadAnswersReachTheListenersErrorPath() throws Exception {
        NewSearchActivity search = search();
        for (String site : SITES) {
            CommonVideoVo unknown = rows(search, site).get(0);
            // no title with this id: the site answers without data
            unknown.setMovId("999");
            assertEquals(site, null, detail(unknown));
            // an address that answers nothing
            unknown.setNoteUrl(StubServer.base() + "/nowhere");
            assertEquals(site, null, detail(unknown));
        }
    }

    /** A title the site lists with no episode yet comes as a detail with an empty line, not as an error. */
    @Test
    public void titleWithNoEpisodeYetComesWithAnEmptyLine() throws Exception {
        NewSearchActivity search = search();
        for (String site : new String[]{SITES[0], SITES[2]}) {
            CommonVideoVo row = rows(search, site).get(0);
            row.setMovId("306");
            assertEquals(site, 0, detail(row).getGroupVideos().get(0).size());
        }
    }

    /** A search the site answers with no title gives an empty list. */
    @Test
    public void searchWithoutMatchesGivesAnEmptyList() throws Exception {
        RuleSourceDao dao = AppDbManager.getInstance(Robolectric.buildActivity(MainActivity.class).setup().get()).ruleSourceDao();
        RuleSourceInfo site = waitFor(() -> dao.getName(SITES[0]));
        assertEquals(0, WebBookModel.getInstance(site).searchBook("无此片", 1, site.getSourceUrl())
                .subscribeOn(Schedulers.io()).blockingFirst().size());
    }

    @Test
    public void rowWithSearchRuleGoesByItsRules() throws Exception {
        RuleSourceInfo rules = WebBookTest.siteSources()[1];
        rules.setSourceName("南瓜网页");
        List<CommonVideoVo> found = WebBookModel.getInstance(rules).searchBook("快递", 1, rules.getSourceUrl())
                .subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(2, found.size());
        assertEquals("夏日快递员", found.get(1).getMovName());
    }
}
