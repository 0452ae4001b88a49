package com.quararex.playerlib;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.HistoryDao;
import app.quararex.com.common.room.data.HistoryInfo;
import app.quararex.com.common.room.data.RuleSourceInfo;

import com.dalrazo.app.AppStartTest;
import com.dalrazo.app.MainActivity;
import com.dalrazo.app.R;
import com.dalrazo.app.view.HistoryActivity;
import com.dalrazo.app.view.NewSearchActivity;
import com.dalrazo.app.view.online.OnlineDetailNewPageActivity;
import com.dalrazo.app.viewmodel.IResEngine;
import com.google.gson.Gson;
import com.dalrazo.app.viewmodel.ResEngineFactory;
import com.kk.taurus.playerbase.assist.RelationAssist;
import com.kk.taurus.playerbase.receiver.GroupValue;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.HistoryVo;
import com.quararex.playerlib.model.IParser;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.model.parse.ParsePlayFactory;
import com.quararex.playerlib.rule.model.content.WebBook;
import com.quararex.playerlib.rule.model.content.WebBookTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import io.reactivex.schedulers.Schedulers;

/**
 * The tests' shared steps: a title of the local video site as the detail page has it, the player's intent as the
 * detail page or the history sends it when reached from the launcher, waiting on the main looper, and reading what a screen shows.
 */
public class PlayerTestSupport {

    /** The site's first rule source, saved as the app keeps it, and the title of this name with its episode lines. */
    public static CommonVideoVo title(String name) throws Exception {
        RuleSourceInfo source = WebBookTest.siteSources()[0];
        AppDbManager.getInstance(RuntimeEnvironment.getApplication()).ruleSourceDao().insert(source);
        return title(source, name);
    }

    /** The title of this name with its episode lines, found through the source's rules. */
    public static CommonVideoVo title(RuleSourceInfo source, String name) {
        WebBook book = WebBook.getInstance(source.getSourceUrl(), source);
        CommonVideoVo found = book.searchBook(name, 1).subscribeOn(Schedulers.io()).blockingFirst().get(0);
        return book.getBookInfo(found).subscribeOn(Schedulers.io()).blockingFirst();
    }

    /** The detail as the app asks for it (ResEngineFactory); null when the listener's error path ran. */
    public static CommonVideoVo detail(CommonVideoVo vo) {
        List<Object> answer = new ArrayList<>();
        ResEngineFactory.doGetDetail(vo.getOriginTag(), vo, new IResEngine.IResponseListener() {
            @Override
            public void onResponse(CommonVideoVo detail) {
                answer.add(detail);
            }

            @Override
            public void onError() {
                answer.add("error");
            }
        });
        waitFor(() -> !answer.isEmpty());
        return answer.get(0) instanceof CommonVideoVo ? (CommonVideoVo) answer.get(0) : null;
    }

    /** The episode parsed as the detail page does it: {url, headers}, or {"fail " + message, null}. */
    public static Object[] parse(VideoVo episode) {
        Object[] result = new Object[2];
        ParsePlayFactory.doParse(episode, new IParser.OnResponseListener() {
            @Override
            public void onResult(String url, HashMap<String, String> headers) {
                result[1] = headers;
                result[0] = url;
            }

            @Override
            public void onFail(String msg) {
                result[0] = "fail " + msg;
            }
        });
        waitFor(() -> result[0] != null);
        return result;
    }

    /** The search screen opened by the launcher's link, searching the config's rule sources for the keyword. */
    public static NewSearchActivity searchFromLauncher(String keyword) {
        waitFor(() -> AppDbManager.getInstance(RuntimeEnvironment.getApplication()).ruleSourceDao().getAllEnabled().size() >= 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStartTest.clickLink(main, "搜索");
        NewSearchActivity search = Robolectric.buildActivity(NewSearchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().visible().get();
        ((TextView) search.findViewById(R.id.et_search)).setText(keyword);
        search.findViewById(R.id.search_now).performClick();
        return search;
    }

    /** The detail page of the site's web source for this keyword, reached by the launcher's search. */
    public static OnlineDetailNewPageActivity detailFromLauncher(String keyword) {
        NewSearchActivity search = searchFromLauncher(keyword);
        RecyclerView results = search.findViewById(R.id.rvlist);
        waitFor(() -> results.getAdapter().getItemCount() == 2);
        for (int i = 0; i < results.getChildCount(); i++)
            if ("来源：片库网页".contentEquals(((TextView) results.getChildAt(i).findViewById(R.id.vod_origin)).getText()))
                results.getChildAt(i).performClick();
        return Robolectric.buildActivity(OnlineDetailNewPageActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().visible().get();
    }

    /** The intent the detail page (reached from the launcher) sends when the title's episode is tapped. */
    static Intent playIntent(String name, int episode) {
        OnlineDetailNewPageActivity detail = detailFromLauncher(name);
        RecyclerView episodes = detail.findViewById(R.id.play_list2);
        waitFor(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() > episode);
        layout(detail.getWindow().getDecorView());
        episodes.getChildAt(episode).performClick();
        return waitFor(() -> shadowOf(detail).getNextStartedActivity());
    }

    /** The history screen, opened by the launcher's link. */
    public static HistoryActivity historyFromLauncher() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStartTest.clickLink(main, "观看历史");
        return Robolectric.buildActivity(HistoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Saves a history row of the title at this episode, taps it in the history opened by the launcher's link, and
     * gives the intent it starts; the row is deleted again. */
    public static Intent fromHistory(CommonVideoVo movie, int index, String resType) {
        HistoryDao dao = AppDbManager.getInstance(RuntimeEnvironment.getApplication()).historyDao();
        HistoryVo vo = new HistoryVo();
        vo.setVoData(movie);
        vo.setVideoVos(movie.getGroupVideos().get(0));
        vo.setCurrIndex(index);
        vo.setCurrVo(vo.getVideoVos().get(index));
        vo.setProgress("0");
        HistoryInfo row = new HistoryInfo();
        row.setUrlMd5("history-row");
        row.setMovieData(new Gson().toJson(vo));
        row.setAddTime("9999");
        row.setResType(resType);
        dao.insert(row);
        HistoryActivity history = historyFromLauncher();
        RecyclerView list = history.findViewById(R.id.rv_his_list);
        shadowOf(Looper.getMainLooper()).idle();
        layout(list);
        list.getChildAt(0).performClick();
        Intent next = waitFor(() -> shadowOf(history).getNextStartedActivity());
        for (HistoryInfo h : dao.getById("history-row")) dao.delete(h);
        return next;
    }

    public static RelationAssist player(Object activity) {
        Object presenter = ReflectionHelpers.getField(activity,
                activity instanceof SimplebaseActivity ? "presenter" : "playerPresenter");
        return (RelationAssist) ReflectionHelpers.callInstanceMethod(presenter, "getPlayer");
    }

    static GroupValue values(Object activity) {
        return player(activity).getReceiverGroup().getGroupValue();
    }

    /**
     * Runs the main looper (in steps of 50 ms of its clock) until the value is there (not null, not false), for at
     * most 10 s; gives the value.
     */
    public static <T> T waitFor(Supplier<T> value) {
        for (int i = 0; i < 200; i++) {
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        T v = value.get();
        if (v == null || Boolean.FALSE.equals(v)) throw new AssertionError("timed out");
        return v;
    }

    /** A GET request as a WebView hands it to its client. */
    public static WebResourceRequest request(String url, boolean mainFrame, Map<String, String> headers) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return mainFrame; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return headers; }
        };
    }

    /** Lays the view out on a 1080 x 1920 screen. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The title shown in the list's row, once laid out. */
    public static String rowTitle(RecyclerView list, int row) {
        shadowOf(Looper.getMainLooper()).idle();
        layout(list);
        return ((TextView) list.getChildAt(row).findViewById(R.id.itemtitle)).getText().toString();
    }

    /** The view showing this text, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Holds a finger on the view for a second, then lifts it (a long press as a user makes it). */
    public static void hold(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
