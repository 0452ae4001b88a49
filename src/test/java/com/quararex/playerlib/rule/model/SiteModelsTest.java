package com.quararex.playerlib.rule.model;

import static com.quararex.playerlib.PlayerTestSupport.detail;
import static com.quararex.playerlib.PlayerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.RuleSourceDao;
import app.quararex.com.common.room.data.RuleSourceInfo;

import com.dalrazo.app.MyApplication;
import com.dalrazo.app.viewmodel.SearchViewModel;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.rule.model.content.WebBookTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import io.reactivex.schedulers.Schedulers;
import stubs.server.StubServer;

/** The sites with their own APIs (the config's jsapi list) in the app's search and detail, against their stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SiteModelsTest {
    private static final String[] SITES = {"南瓜影视", "Uw影视", "小草影视"};

    /** The app's search for "星", once the start has seeded the sources: the first result of each site. */
    private static Map<String, CommonVideoVo> search(List<CommonVideoVo> results) throws InterruptedException {
        RuleSourceDao dao = AppDbManager.getInstance(MyApplication.getContext()).ruleSourceDao();
        waitFor(() -> dao.getName("片库接口") != null && dao.getName(SITES[2]) != null);
        Map<String, CommonVideoVo> first = new LinkedHashMap<>();
        new SearchViewModel().getSearchByKey("星", vo -> {
            results.add(vo);
            first.putIfAbsent(vo.getOriginTag(), vo);
        });
        waitFor(() -> first.keySet().containsAll(List.of(SITES)));
        return first;
    }

    @Test
    public void searchAndDetailThroughEachSiteModel() throws Exception {
        List<CommonVideoVo> results = new ArrayList<>();
        Map<String, CommonVideoVo> first = search(results);
        List<String> expected = new ArrayList<>(List.of("片库网页:星河旅人", "片库接口:星河旅人"));
        for (String site : SITES) expected.addAll(List.of(site + ":星海归途", site + ":星夜列车", site + ":追星的夏天"));
        TreeSet<String> found = new TreeSet<>();
        waitFor(() -> {
            for (CommonVideoVo vo : results) found.add(vo.getOriginTag() + ":" + vo.getMovName());
            return found.containsAll(expected);
        });
        for (String site : SITES) {
            CommonVideoVo vo = first.get(site);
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
        Map<String, CommonVideoVo> first = search(new ArrayList<>());
        for (String site : SITES) {
            CommonVideoVo unknown = first.get(site);
            // no title with this id: the site answers without data
            unknown.setMovId("999");
            assertEquals(site, null, detail(unknown));
            // an address that answers nothing
            unknown.setNoteUrl(StubServer.base() + "/nowhere");
            assertEquals(site, null, detail(unknown));
        }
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
