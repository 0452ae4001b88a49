package com.quararex.playerlib.rule.model;

import static org.junit.Assert.assertEquals;

import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.RuleSourceDao;
import app.quararex.com.common.room.data.RuleSourceInfo;

import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.rule.model.content.WebBookTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import stubs.server.StubServer;

/** The sites with their own APIs, as the config lists them, through WebBookModel against their stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SiteModelsTest {
    private static final String[] SITES = {"南瓜影视", "Uw影视", "小草影视"};

    /** The row the app's start seeded from the config's jsapi list. */
    private static RuleSourceInfo row(String name) throws Exception {
        RuleSourceDao dao = AppDbManager.getInstance(RuntimeEnvironment.getApplication()).ruleSourceDao();
        for (long end = System.currentTimeMillis() + 10000; dao.getName(name) == null && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return dao.getName(name);
    }

    private static <T> TestObserver<T> run(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).test().awaitDone(20, TimeUnit.SECONDS);
    }

    private static List<String> names(List<CommonVideoVo> list) {
        List<String> names = new ArrayList<>();
        for (CommonVideoVo vo : list) names.add(vo.getMovName());
        return names;
    }

    @Test
    public void searchAndDetailThroughEachSiteModel() throws Exception {
        for (String site : SITES) {
            RuleSourceInfo row = row(site);
            WebBookModel model = WebBookModel.getInstance(row);
            List<CommonVideoVo> found = run(model.searchBook("星", 1, row.getSourceUrl())).values().get(0);
            assertEquals(site, List.of("星海归途", "星夜列车", "追星的夏天"), names(found));
            assertEquals(site, found.get(0).getOriginTag());
            CommonVideoVo detail = run(model.getBookInfo(found.get(0), row.getSourceUrl())).values().get(0);
            assertEquals(site, "远航归来的飞船发现故乡已过去百年。", detail.getMovDesc());
            List<VideoVo> episodes = detail.getGroupVideos().get(0);
            assertEquals(site, 3, episodes.size());
            assertEquals(site, "第3集", episodes.get(2).getTitle());
            assertEquals(site, row.getSourceUrl(), episodes.get(2).getTagurl());
        }
    }

    @Test
    public void emptyOrBadAnswersReachTheErrorPath() throws Exception {
        for (String site : SITES) {
            RuleSourceInfo row = row(site);
            // no title with this id: the site answers without data
            CommonVideoVo unknown = run(WebBookModel.getInstance(row).searchBook("山城", 1, row.getSourceUrl())).values().get(0).get(0);
            unknown.setMovId("999");
            run(WebBookModel.getInstance(row).getBookInfo(unknown, row.getSourceUrl())).assertError(Throwable.class);
            // a site address nothing answers: no body
            String nowhere = StubServer.base() + "/nowhere";
            run(WebBookModel.getInstance(row).searchBook("星", 1, nowhere)).assertError(Throwable.class);
        }
    }

    @Test
    public void rowWithSearchRuleGoesByItsRules() throws Exception {
        RuleSourceInfo rules = WebBookTest.siteSources()[1];
        rules.setSourceName("南瓜网页");
        List<CommonVideoVo> found = run(WebBookModel.getInstance(rules).searchBook("快递", 1, rules.getSourceUrl())).values().get(0);
        assertEquals(List.of("星际快递", "夏日快递员"), names(found));
    }
}
