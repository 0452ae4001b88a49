/*
 * Drives TbsPlayer under Robolectric from the outside and checks what it leaves behind. Each test
 * opens the player as a history entry would, then feeds it parsed lines, taps and back presses.
 * The checks cover the next activity it starts, the shared statics it changes and the history rows
 * it writes. setUp resets the player-type preference, the episode list, Transmitter.resultLists
 * and the history table, because these outlive a single test. open then builds the activity,
 * attaches the control views, and only then resumes, shows it and idles the main looper.
 */
package com.dalrazo.app.view.x5player;

import static com.quararex.playerlib.PlayerTestSupport.fromHistory;
import static com.quararex.playerlib.PlayerTestSupport.waitFor;
import static com.quararex.playerlib.PlayerTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quararex.com.common.MD5Utils;
import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.HistoryDao;
import app.quararex.com.common.room.data.HistoryInfo;

import com.dalrazo.app.R;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.hawk.Hawk;
import com.quararex.playerlib.cover.ControllerCover;
import com.quararex.playerlib.dlna.DLNADialog;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.HistoryVo;
import com.quararex.playerlib.model.ParseResultEvent;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.util.Transmitter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The X5 player (player type 3). The X5 core is not on this machine: VideoActivity's onCreate runs but draws no
 * player, so each test adds the core's control views by the ids TbsPlayer looks up (59 top bar, 32 back, 83 title,
 * 33 cast, 1000 after the time label) before the window is shown, and drives TbsPlayer's own buttons on them.
 */
@RunWith(RobolectricTestRunner.class)
public class TbsPlayerTest {
    /**
     * Episode URLs and expected line URLs are all built on this prefix, so assertions compare by
     * plain string concatenation.
     */
    private static final String BASE = "http://127.0.0.1/local/";
    private final Application app = RuntimeEnvironment.getApplication();
    private CommonVideoVo movie;
    private ArrayList<VideoVo> episodes;
    /**
     * Holds the controller of the latest open call, so a test can destroy that activity; each open
     * replaces it.
     */
    private ActivityController<TbsPlayer> c;

    @Before
    public void setUp() {
        Hawk.put("player_type", 3); // AppConfig.getPlayerType(): the episode lists open TbsPlayer for 3
        movie = new CommonVideoVo();
        movie.setMovName("本地片");
        movie.setTagurl("local");
        movie.setMovId("7");
        episodes = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            VideoVo vo = new VideoVo();
            vo.setTitle("第" + (i + 1) + "集");
            vo.setPlayUrl(BASE + i + ".m3u8");
            episodes.add(vo);
        }
        // Reset because this shared static is filled with lines by the tests that post or pick
        // parsed lines.
        Transmitter.resultLists = null;
        HistoryDao dao = AppDbManager.getInstance(app).historyDao();
        // Empties the history table so getById and the history-dependent cases start from no rows.
        for (HistoryInfo info : dao.getAll()) dao.delete(info);
    }

    /** Opens episode index as a history row of the title does, tapped in the history opened from the launcher. */
    private TbsPlayer open(int index) {
        // One line group holding the three episodes, rebuilt on each call so edits made to
        // episodes before open are seen.
        movie.setGroupVideos(new ArrayList<>(List.of(episodes)));
        c = Robolectric.buildActivity(TbsPlayer.class, fromHistory(movie, index, "history_type_online")).create();
        LinearLayout bar = new LinearLayout(c.get());
        // The 0 entry is the time label: it gets the text 05:30 and no id, and sits just before
        // the view with id 1000.
        int[] ids = {59, 32, 83, 33, 0, 1000};
        for (int id : ids) {
            TextView v = new TextView(c.get());
            if (id == 0) v.setText("05:30");
            else v.setId(id);
            bar.addView(v);
        }
        ((ViewGroup) c.get().getWindow().getDecorView()).addView(bar);
        c.start().resume().visible();
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    /** The first episode from its start, with no headers: no title suffix, no position, no referer. */
    @Test
    public void firstEpisodeFromItsStartHasNoSuffixPositionOrReferer() {
        TbsPlayer.start(app, BASE + "0.m3u8", "本地片", 0, 0, null);
        // Read from the application's shadow, because start is called with the application context
        // and no activity is involved.
        Bundle b = shadowOf(app).getNextStartedActivity().getBundleExtra("extraData");
        assertEquals("本地片", b.getString("title"));
        assertFalse(b.containsKey("position") || b.containsKey("referer"));
    }

    @Test
    public void pickingAnEpisodeInTheGridOpensIt() {
        TbsPlayer player = open(0);
        // A leftover line from the episode being left, which picking another episode is expected
        // to clear.
        Transmitter.resultLists = new ArrayList<>();
        Transmitter.resultLists.add(new ParseResultEvent(BASE + "old.m3u8", new HashMap<>()));
        withText(player.getWindow().getDecorView(), "选集").performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = player.getWindow().getDecorView().findViewById(R.id.play_list);
        // Three cells, one per episode of the single group.
        assertEquals(3, grid.getChildCount());
        // Index 2 is the third episode, so the restart carries index 2, its URL, and a title made
        // of the movie name, a space and the episode title.
        grid.getChildAt(2).performClick();

        assertTrue(player.isFinishing());
        assertEquals(2, ControllerCover.CurrentIndex);
        assertTrue(Transmitter.resultLists.isEmpty()); // the old episode's lines are dropped
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("vod_list_position", -1));
        assertEquals(BASE + "2.m3u8", next.getBundleExtra("extraData").getString("videoUrl"));
        assertEquals("本地片 第3集", next.getBundleExtra("extraData").getString("title"));
    }

    /** A picked episode whose parse fails leaves the index on the one playing; one past the history's episodes opens. */
    @Test
    public void pickedEpisodeThatFailsOrIsNewToTheHistory() {
        episodes.get(1).setParseType(2); // no rule source has its tag, so its parse fails
        TbsPlayer player = open(0);
        // Tapping index 1 starts its parse; the failure shows only as a toast, so waitFor polls
        // for it rather than expecting it right after the tap.
        pick(player, 1);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().endsWith("请再试一次"));
        assertFalse(player.isFinishing());
        // The static index stays on episode 0, the one still playing.
        assertEquals(0, ControllerCover.CurrentIndex);

        // the title's history holds its first episode only
        HistoryVo saved = new HistoryVo();
        // Only episode 0 is saved, so the later pick of index 2 lies beyond the history's episode
        // list.
        saved.setVideoVos(new ArrayList<>(episodes.subList(0, 1)));
        HistoryInfo row = new HistoryInfo();
        // The row key is the MD5 of movie name, tag and id concatenated, the same key the
        // back-press test looks up.
        row.setUrlMd5(MD5Utils.stringToMD5("本地片" + "local" + "7"));
        row.setMovieData(new Gson().toJson(saved));
        row.setResType("history_type_online");
        AppDbManager.getInstance(app).historyDao().insert(row);
        // A new player opened with that history present; picking index 2 must still start episode
        // 2's URL.
        pick(open(0), 2);
        assertEquals(BASE + "2.m3u8", shadowOf(app).getNextStartedActivity().getBundleExtra("extraData").getString("videoUrl"));
    }

    /** The player's message thread ends when the player is destroyed. */
    @Test
    public void destroyEndsTheMessageThread() throws Exception {
        TbsPlayer player = open(0);
        // The handler field is read by reflection and polled until set, since the player creates
        // it after opening.
        Handler handler = waitFor(() -> ReflectionHelpers.getField(player, "handler"));
        c.destroy();
        // join waits at most two seconds, so the assertion after it fails instead of hanging if
        // the thread never ends.
        handler.getLooper().getThread().join(2000);
        assertFalse(handler.getLooper().getThread().isAlive());
    }

    /** Taps the episode in the player's episode grid. */
    private static void pick(TbsPlayer player, int episode) {
        // Same steps as the grid test but without checks, so each caller asserts what the pick
        // should lead to.
        withText(player.getWindow().getDecorView(), "选集").performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = player.getWindow().getDecorView().findViewById(R.id.play_list);
        grid.getChildAt(episode).performClick();
    }

    @Test
    public void parsedLinesArePickedInTheLinePicker() {
        // Episode 1 is opened, so the restart from a picked line is expected to keep
        // vod_list_position 1.
        TbsPlayer player = open(1);
        View lineButton = withText(player.getWindow().getDecorView(), "线路");
        // Hidden until a parsed line arrives.
        assertEquals(View.GONE, lineButton.getVisibility());
        HashMap<String, String> header = new HashMap<>();
        // Only the b line carries a Referer, which the restarted player must receive as the
        // referer extra.
        header.put("Referer", BASE + "b");
        RxBus.get().post("parse_result", new ParseResultEvent(BASE + "a.m3u8", new HashMap<>()));
        RxBus.get().post("parse_result", new ParseResultEvent(BASE + "a.m3u8", new HashMap<>()));
        RxBus.get().post("parse_result", new ParseResultEvent(BASE + "b.m3u8", header));
        ShadowLooper.idleMainLooper();
        assertEquals(2, Transmitter.resultLists.size()); // one line a URL
        assertEquals(View.VISIBLE, lineButton.getVisibility());

        lineButton.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView lines = ShadowDialog.getLatestDialog().findViewById(R.id.parser_route_list); // XPopup shows it in a Dialog
        // Row 1 is the b line, the second distinct URL posted.
        lines.getChildAt(1).performClick();
        assertTrue(player.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("vod_list_position", -1));
        assertEquals(BASE + "b.m3u8", next.getBundleExtra("extraData").getString("videoUrl"));
        assertEquals(BASE + "b", next.getBundleExtra("extraData").getString("referer"));
    }

    @Test
    public void theCastButtonOpensTheRendererPicker() {
        TbsPlayer player = open(0);
        TextView cast = player.findViewById(33);
        // Index 0 of getCompoundDrawables is the left drawable, which the player sets on the cast
        // view.
        assertTrue(cast.getCompoundDrawables()[0] != null);
        cast.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DLNADialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void leavingWithTwoBackPressesSavesHistory() {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        TbsPlayer player = open(1);
        HistoryDao dao = AppDbManager.getInstance(app).historyDao();
        String key = MD5Utils.stringToMD5("本地片" + "local" + "7");
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The second press below sends only ACTION_UP, so the player is expected to act on up
        // events.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The 500 ms gap keeps the second press close enough to the first to count as a repeat.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(player.isFinishing()); // one press only warns
        // No history row yet: one press writes nothing.
        assertTrue(dao.getById(key).isEmpty());

        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(player.isFinishing());
        List<HistoryInfo> saved = dao.getById(key);
        assertEquals(1, saved.size());
        assertEquals("history_type_online", saved.get(0).getResType());
        HistoryVo data = new Gson().fromJson(saved.get(0).getMovieData(), HistoryVo.class);
        // currIndex 1 is the episode that was open.
        assertEquals(1, data.getCurrIndex());
        assertEquals("330000", data.getProgress()); // the X5 time label 05:30, in ms
        // The same progress is also stored as an int on that episode's own entry.
        assertEquals(330000, data.getVideoVos().get(1).getProgress());
        assertEquals("本地片", data.getVoData().getMovName());

        // reopening the episode through a new line resumes from the saved progress
        Transmitter.resultLists = new ArrayList<>();
        // A line with a new URL that episode 1 is expected to switch to on a failed load.
        Transmitter.resultLists.add(new ParseResultEvent(BASE + "c.m3u8", new HashMap<>()));
        // Drops the starts queued by the first player, so the reads below see only what the
        // reopened one starts.
        shadowOf(app).clearNextStartedActivities();
        TbsPlayer again = open(1);
        TextView retry = new TextView(again);
        // A view with this retry text makes the reopened player treat the load as failed and move
        // to an untried line.
        retry.setText("加载失败，点击重试");
        ((ViewGroup) again.getWindow().getDecorView()).addView(retry);
        ShadowLooper.idleMainLooper();
        assertTrue(again.isFinishing());
        // The line is flagged as tried, so it is not switched to again.
        assertTrue(Transmitter.resultLists.get(0).isHaveTry());
        Bundle b = shadowOf(app).getNextStartedActivity().getBundleExtra("extraData");
        assertEquals(BASE + "c.m3u8", b.getString("videoUrl"));
        // The resume position is the 330000 ms saved by the back presses above.
        assertEquals(330000, b.getInt("position"));
        assertNull(shadowOf(app).getNextStartedActivity()); // one switch an instance
    }
}
