/*
 * Exercises the catalogue screens in MainActivity's pager (HomeMainFragment, HomeOtherFragment and
 * CategoryFragment) against the local catalogue server. Expected values are computed from
 * douban.json, the file that server reads. page selects a fragment by type and waits for its view;
 * sections, titles, series and shownText turn adapters, data and views into plain lists or text to
 * compare. Several tests point the host.douban system property at a closed port or a missing path
 * to force failures, restoring it in a finally block. Hawk keys such as 主页 and 电影0 are seeded or
 * read to check the same-day cache and the stored pages.
 */
package com.dalrazo.app.view.online;

import static com.quararex.playerlib.PlayerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.dalrazo.app.MainActivity;
import com.dalrazo.app.R;
import com.dalrazo.app.ad.CacheBean;
import com.dalrazo.app.ad.CacheHomeBean;
import com.dalrazo.app.ad.CacheHomeDateBean;
import com.dalrazo.app.adapter.BaseFragmentTabAdapter;
import com.dalrazo.app.adapter.home.BaseAdapter;
import com.dalrazo.app.view.NewSearchActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaygoo.widget.RangeSeekBar;
import com.orhanobut.hawk.Hawk;
import com.quararex.playerlib.model.CommonVideoVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubs.server.DoubanHandler;
import stubs.server.StubServer;

/** The catalogue screens of the launcher (home sections, home tabs, category filters) against the catalogue stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * Finds the first pager page that is an instance of type, switches to it without smooth
     * scrolling and waits until its view exists, since the fragment may not have one yet. It fails
     * with an AssertionError when no page matches.
     */
    static <T extends Fragment> T page(MainActivity activity, Class<T> type) throws Exception {
        ViewPager pager = activity.findViewById(R.id.main_pager);
        List<Fragment> pages = ((BaseFragmentTabAdapter) pager.getAdapter()).getFragmentList();
        for (int i = 0; i < pages.size(); i++) {
            if (type.isInstance(pages.get(i))) {
                pager.setCurrentItem(i, false);
                T page = type.cast(pages.get(i));
                waitFor(() -> page.getView() != null);
                return page;
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** The home page as shown: each section's title followed by its posters' titles. */
    static List<String> sections(HomeMainFragment home) {
        List<String> shown = new ArrayList<>();
        // Each sub-adapter holds either a section title String, recorded with a leading #, or a
        // list of posters, each recorded by name. So six sections of six posters give 6 × 7 = 42
        // entries.
        DelegateAdapter adapter = (DelegateAdapter) home.cateList.getAdapter();
        for (int i = 0; i < adapter.getAdaptersCount(); i++) {
            Object data = ((BaseAdapter) adapter.findAdapterByIndex(i)).getData();
            if (data instanceof String) shown.add("#" + data);
            else for (CommonVideoVo vo : (List<CommonVideoVo>) data) shown.add(vo.getMovName());
        }
        return shown;
    }

    static List<String> titles(List<CommonVideoVo> vos) {
        List<String> titles = new ArrayList<>();
        for (CommonVideoVo vo : vos) titles.add(vo.getMovName());
        return titles;
    }

    /** The stand-in's catalogue, as its data file holds it. */
    static List<JsonObject> catalogue() throws Exception {
        // This is the same file the server answers from, so expected titles follow the data
        // instead of being written into the tests.
        return Arrays.asList(new Gson().fromJson(StubServer.data("douban.json"), JsonObject[].class));
    }

    @Test
    public void homeSectionsFromCatalogueThenFromSameDayCache() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        HomeMainFragment home = page(activity, HomeMainFragment.class);
        // Both keys being present means the home sections and the first movie page have been
        // stored, so all sections have arrived before the list is read.
        waitFor(() -> Hawk.contains("主页") && Hawk.contains("电影0"));
        List<String> shown = sections(home);
        // Six sections, each one # entry plus six posters, so section s starts at index s × 7,
        // e.g. 美剧 at 14.
        assertEquals(42, shown.size());
        String[] heads = {"热门", "国产剧", "美剧", "韩剧", "日剧", "港剧"};
        for (int s = 0; s < 6; s++) assertEquals("#" + heads[s], shown.get(s * 7));
        // the first section is the catalogue's six most popular movies tagged 热门
        List<JsonObject> hot = new ArrayList<>();
        for (JsonObject o : catalogue())
            if (o.get("kind").getAsString().equals("电影") && o.has("tags") && o.get("tags").toString().contains("\"热门\""))
                hot.add(o);
        // Descending by hot, so entries 0 to 5 are the posters expected at positions 1 to 6, right
        // after #热门.
        hot.sort((a, b) -> b.get("hot").getAsInt() - a.get("hot").getAsInt());
        for (int i = 0; i < 6; i++) assertEquals(hot.get(i).get("title").getAsString(), shown.get(1 + i));
        // a poster's tap searches its title
        View poster = home.cateList.getLayoutManager().findViewByPosition(1);
        poster.findViewById(R.id.poster).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(shown.get(1), search.getStringExtra(NewSearchActivity.SUBJECT));

        // REQUESTS counts what the catalogue server has been asked. A second MainActivity on the
        // same day must rebuild identical sections without raising it, which shows they came from
        // the Hawk cache.
        int requests = DoubanHandler.REQUESTS.get();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        HomeMainFragment cached = page(again, HomeMainFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(shown, sections(cached));
        assertEquals(requests, DoubanHandler.REQUESTS.get());
    }

    /** Pages whose views go while their catalogue requests run (home sections, a category page): the answers find no view. */
    @Test
    public void pagesLeftWhileLoadingDropTheirAnswers() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        HomeMainFragment home = page(activity, HomeMainFragment.class);
        DelegateAdapter sections = (DelegateAdapter) home.cateList.getAdapter();
        // Sections arrive one after another, so this is whatever count has come so far; it must
        // not grow once the fragment is detached.
        int shown = sections.getAdaptersCount(); // the sections come one after another
        // commitNow detaches at once, destroying the view while the remaining section requests are
        // still out.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        CategoryFragment category = page(activity, CategoryFragment.class);
        waitFor(() -> category.videoVos.size() == 20);
        // Scrolling far past the end triggers the request for the second page before the view is
        // removed.
        category.cateList.scrollBy(0, 100000); // its second page is asked
        activity.getSupportFragmentManager().beginTransaction().detach(category).commitNow();
        // About a second of real time, with the main looper drained every tenth of it, gives late
        // answers the chance to be delivered; neither count may change.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(shown, sections.getAdaptersCount());
        // The category list stays at its first 20 titles, so the answer for the second page was
        // dropped.
        assertEquals(20, category.videoVos.size());
    }

    /** A section that fails after others came, with yesterday's home page stored: the stored sections show, once. */
    @Test
    public void failingSectionShowsTheStoredSectionsInstead() throws Exception {
        CacheHomeDateBean section = new CacheHomeDateBean();
        section.title = "昨天";
        section.commonVideoVos = new ArrayList<>(Arrays.asList(new CommonVideoVo()));
        section.commonVideoVos.get(0).setMovName("旧片");
        CacheHomeBean stored = new CacheHomeBean();
        // Stored two days ago, so it is not a same-day cache and the home page still asks the
        // catalogue; the stored sections are what a failure falls back to.
        stored.time = System.currentTimeMillis() - Duration.ofDays(2).toMillis();
        stored.cacheHomeDateBean = new ArrayList<>(Arrays.asList(section));
        Hawk.put("主页", stored);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        String douban = System.getProperty("host.douban");
        // Set after setup, so the first section's request goes to the working server while later
        // ones hit port 1, where nothing listens, and fail after some sections have come.
        System.setProperty("host.douban", "http://127.0.0.1:1"); // the first section's request has gone out
        try {
            HomeMainFragment home = page(activity, HomeMainFragment.class);
            waitFor(() -> sections(home).contains("旧片"));
            // One more second of looper time lets any remaining failures run; the page must still
            // show the stored section exactly once, with no fetched sections mixed in.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(Arrays.asList("#昨天", "旧片"), sections(home));
        } finally {
            System.setProperty("host.douban", douban);
        }
    }

    @Test
    public void homeTabLoadsItsSecondPage() throws Exception {
        CacheBean empty = new CacheBean(); // a first page stored empty today is asked again
        empty.time = System.currentTimeMillis();
        empty.commonVideoVos = new ArrayList<>();
        // 电影0 holds the first page of the movie tab; stored empty with today's time, it must still
        // lead to a fetch that yields 20 titles.
        Hawk.put("电影0", empty);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        HomeOtherFragment movies = page(activity, HomeOtherFragment.class);
        waitFor(() -> movies.videoVos.size() == 20);
        List<String> first = titles(movies.videoVos);
        // Scrolling far past the end asks for the next page; afterwards the list must hold every
        // film in the catalogue, and that page is stored under 电影1.
        movies.cateList.scrollBy(0, 100000);
        waitFor(() -> movies.videoVos.size() > 20);
        long films = catalogue().stream().filter(o -> o.get("kind").getAsString().equals("电影")).count();
        assertEquals(films, movies.videoVos.size());
        assertTrue(Hawk.contains("电影1"));
        // a view made again starts at the first page
        activity.getSupportFragmentManager().beginTransaction().detach(movies).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(movies).commitNow();
        waitFor(() -> titles(movies.videoVos).equals(first));
    }

    @Test
    public void categoryFilterAndScoreRangeAskTheCatalogue() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        CategoryFragment category = page(activity, CategoryFragment.class);
        waitFor(() -> category.videoVos.size() == 20);

        category.typeCatTab.getLayoutManager().findViewByPosition(2).performClick(); // 喜剧
        List<String> comedies = new ArrayList<>();
        for (JsonObject o : catalogue()) if (o.get("genres").toString().contains("\"喜剧\"")) comedies.add(o.get("title").getAsString());
        // Matching the count and then checking containment shows the list is the comedy subset of
        // the catalogue, provided the titles are unique.
        waitFor(() -> category.videoVos.size() == comedies.size());
        assertTrue(comedies.containsAll(titles(category.videoVos)));

        category.scoresort.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((RangeSeekBar) popup.findViewById(R.id.range_slider)).setProgress(8, 10);
        // The slider is set to 8–10 before the popup is dismissed; the results must then narrow to
        // comedies rated 8 or more, bounds included.
        popup.dismiss();
        List<String> good = new ArrayList<>();
        for (JsonObject o : catalogue())
            if (comedies.contains(o.get("title").getAsString()) && o.get("rate").getAsDouble() >= 8) good.add(o.get("title").getAsString());
        waitFor(() -> category.videoVos.size() == good.size());
        assertTrue(good.containsAll(titles(category.videoVos)));

        // a filter that nothing matches shows the empty state, not the last results
        category.yearCatTab.scrollToPosition(10);
        // The year tabs are a RecyclerView, so position 10 has no view until it is scrolled to and
        // laid out; waitFor covers that delay.
        waitFor(() -> category.yearCatTab.getLayoutManager().findViewByPosition(10) != null);
        category.yearCatTab.getLayoutManager().findViewByPosition(10).performClick(); // 更早
        // The grid is hidden when nothing matches, and the status view's visible text must then
        // contain 暂无.
        waitFor(() -> !category.cateList.isShown());
        assertTrue(shownText(category.statusView).contains("暂无"));
    }

    /** Titles of the catalogue's TV series from the given country ("" for all), as a set. */
    static Set<String> series(String country) throws Exception {
        // The test is contains of a quote followed by the country, so it matches the start of a
        // quoted country name; with "" it matches any series that lists a country, which is how ""
        // selects all.
        Set<String> found = new HashSet<>();
        for (JsonObject o : catalogue())
            if (o.get("kind").getAsString().equals("电视剧") && o.get("countries").toString().contains("\"" + country))
                found.add(o.get("title").getAsString());
        return found;
    }

    @Test
    public void pullUpPastTheEndKeepsTheFiltersWorking() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        CategoryFragment category = page(activity, CategoryFragment.class);
        waitFor(() -> category.videoVos.size() == 20);
        Set<String> all = series(""), mainland = series("中国大陆"), american = series("美国");
        category.mainCatTab.getLayoutManager().findViewByPosition(2).performClick(); // 电视剧
        waitFor(() -> all.containsAll(titles(category.videoVos)));
        category.areaCatTab.getLayoutManager().findViewByPosition(1).performClick(); // 中国大陆
        // Set equality rather than containment, so the mainland grid must be complete before the
        // pull-up.
        waitFor(() -> mainland.equals(new HashSet<>(titles(category.videoVos))));
        // pull up at the end of the short grid: the page after it is empty
        category.cateList.scrollBy(0, 100000);
        // pullUp drags the refresh layout upward from the end of the short grid, which asks for
        // the next, empty page.
        pullUp(category.pullRefresh);
        waitFor(() -> category.statusView.getTranslationY() == 0); // the empty page has come
        // The empty page leaves the titles unchanged, and the area switch below must still reload,
        // showing the filters work after the end is reached.
        assertEquals(mainland, new HashSet<>(titles(category.videoVos)));
        category.areaCatTab.getLayoutManager().findViewByPosition(2).performClick(); // 美国
        waitFor(() -> american.equals(new HashSet<>(titles(category.videoVos))));
    }

    /**
     * Builds one gesture at x 100, all stamped with time t: down at y 600, moves to 500 and then
     * 0, then up. This 600-pixel upward drag is what pulls the layout up.
     */
    static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}})
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 100, step[1], 0));
    }

    /** Load-more at the end of a list whose catalogue gives no answer, then an error status: each ends its footer. */
    static void failLoadMore(RecyclerView list, View layout, View status) throws Exception {
        String douban = System.getProperty("host.douban");
        try {
            // Two failures in turn: the closed port gives no answer at all, the missing path gives
            // an error status. The footer must close after each one.
            for (String failing : new String[]{"http://127.0.0.1:1", StubServer.base() + "/none"}) {
                System.setProperty("host.douban", failing);
                list.scrollBy(0, 100000);
                pullUp(layout);
                // A translationY of 0 on the status view means the load-more footer has been put
                // away.
                waitFor(() -> status.getTranslationY() == 0);
            }
        } finally {
            System.setProperty("host.douban", douban);
        }
    }

    /** Offline, a home tab's load-more ends at once; a failed page is asked again by the next pull-up, which shows the list again. */
    @Test
    public void homeTabLoadMoreOfflineOrFailingAsksThatPageAgain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        HomeOtherFragment movies = page(activity, HomeOtherFragment.class);
        waitFor(() -> movies.videoVos.size() == 20);
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // A null active network makes the app see itself offline; the original info is kept so it
        // can be restored.
        shadowOf(manager).setActiveNetworkInfo(null);
        movies.cateList.scrollBy(0, 100000);
        assertTrue(shownText(movies.statusView).contains("网络"));
        assertEquals(0, movies.statusView.getTranslationY(), 0); // the footer is gone

        shadowOf(manager).setActiveNetworkInfo(online);
        // failLoadMore restores host.douban when it returns, so the next pull-up reaches the
        // working server and must ask for the failed page again, completing the full film list.
        failLoadMore(movies.cateList, movies.pullRefresh, movies.statusView);
        pullUp(movies.pullRefresh);
        long films = catalogue().stream().filter(o -> o.get("kind").getAsString().equals("电影")).count();
        waitFor(() -> movies.videoVos.size() == films);
        // The grid must be visible again after the successful load, not left behind a status view.
        assertTrue(movies.cateList.isShown());
    }

    /** A category page whose load-more fails is asked again by the next pull-up. */
    @Test
    public void categoryLoadMoreFailingAsksThatPageAgain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        CategoryFragment category = page(activity, CategoryFragment.class);
        waitFor(() -> category.videoVos.size() == 20);
        category.mainCatTab.getLayoutManager().findViewByPosition(1).performClick(); // 电影
        Set<String> films = new HashSet<>();
        for (JsonObject o : catalogue()) if (o.get("kind").getAsString().equals("电影")) films.add(o.get("title").getAsString());
        waitFor(() -> films.containsAll(titles(category.videoVos)));
        failLoadMore(category.cateList, category.pullRefresh, category.statusView);
        pullUp(category.pullRefresh);
        // Reaching the full film count shows the page that failed was asked for again rather than
        // skipped.
        waitFor(() -> category.videoVos.size() == films.size());
    }

    @Test
    public void noNetworkShowsTheNoNetworkState() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        CategoryFragment category = page(activity, CategoryFragment.class);
        waitFor(() -> category.videoVos.size() == 20);
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        category.tabSortS.performClick();
        // With no network, the sort tab's tap hides the grid, and the status view's visible text
        // must mention 网络.
        waitFor(() -> !category.cateList.isShown());
        assertTrue(shownText(category.statusView).contains("网络"));
        // with the network back, a filter tap loads again
        shadowOf(manager).setActiveNetworkInfo(online);
        category.tabSortU.performClick();
        waitFor(() -> category.cateList.isShown());
    }

    /**
     * Collects the text of visible TextViews in depth-first order. isShown is false when the view
     * or any ancestor is hidden, so a hidden view and everything under it yields "".
     */
    static String shownText(View v) {
        if (!v.isShown()) return "";
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(shownText(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
}
