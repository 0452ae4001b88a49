/*
 * Covers OnlineDetailNewPageActivity for titles of the local site reached through the rule source
 * 片库网页. The tests check episode lines and the intents that start a player, the TbsPlayer path with
 * a seeded history row, the favourite toggle over separate visits, and the retry state of a
 * failing page. Before each test, sources waits until the rule source table holds 片库网页, which may
 * not be stored yet when the test starts. Pages are opened either through detailFromLauncher or
 * through open, which passes a Gson-serialised CommonVideoVo as the movie.data extra. Started
 * players are read back from the shadow activity's started intents.
 */
package com.dalrazo.app.view.online;

import static com.quararex.playerlib.PlayerTestSupport.detailFromLauncher;
import static com.quararex.playerlib.PlayerTestSupport.layout;
import static com.quararex.playerlib.PlayerTestSupport.waitFor;
import static com.quararex.playerlib.PlayerTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quararex.com.common.MD5Utils;
import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.FavorDao;
import app.quararex.com.common.room.data.FavorInfo;
import app.quararex.com.common.room.data.HistoryInfo;

import com.dalrazo.app.MyApplication;
import com.dalrazo.app.R;
import com.dalrazo.app.adapter.OnlinePlayM3u8Adapter;
import com.dalrazo.app.view.x5player.TbsPlayer;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.quararex.playerlib.PlayerbaseActivity;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.HistoryVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The detail page of a title of the local video site, as a search result (the launcher's search) opens it. */
@RunWith(RobolectricTestRunner.class)
public class DetailPageTest {
    /**
     * Base URL of the local site; expected play URLs and result page URLs are built from it.
     */
    private final String site = System.getProperty("host.site");

    @Before
    public void sources() throws Exception {
        waitFor(() -> AppDbManager.getInstance(MyApplication.getContext()).ruleSourceDao().getName("片库网页") != null);
    }

    @Test
    public void searchResultShowsEpisodeLinesAndAnEpisodePlays() throws Exception {
        OnlineDetailNewPageActivity detail = detailFromLauncher("星河");

        RecyclerView episodes = detail.findViewById(R.id.play_list2);
        // The episode adapter is set only after the detail page has loaded, so the test waits for
        // it to hold all 12 episodes.
        waitFor(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() == 12);
        assertEquals("导演：陈远\n演员：李青 王朗\n", text(detail.findViewById(R.id.head_short_desc)));
        assertEquals("第1集", text(episodes.getChildAt(0).findViewById(R.id.bt_play_text)));

        // the second line of the source, then its third episode goes to the player
        TextView group = detail.findViewById(R.id.play_group_bt);
        assertEquals("播放片源：高清线路", text(group));
        group.performClick();
        // The line picker is a dialog; withText finds its 备用线路 entry inside the dialog's window.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "备用线路").performClick();
        assertEquals("播放片源：备用线路", text(group));
        layout(detail.getWindow().getDecorView());
        episodes.getChildAt(2).performClick();
        // Third episode of the second line: the path ends /1/2, and the last episode below ends
        // /1/11, so both indices count from zero.
        assertEquals(site + "/media/1/1/2.m3u8", played(detail).getStringExtra("curr_play_url"));

        // the all-episodes sheet lists that line; its last episode plays
        detail.findViewById(R.id.show_all).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView all = sheet.findViewById(R.id.all_list);
        assertEquals(12, all.getAdapter().getItemCount());
        layout(sheet.getWindow().getDecorView());
        // findViewHolderForAdapterPosition needs the sheet laid out first, hence the layout call;
        // position 11 is the twelfth episode, labelled 12.
        View last = all.findViewHolderForAdapterPosition(11).itemView;
        assertEquals("12", text(last.findViewById(R.id.bt_play_text)));
        last.performClick();
        assertEquals(site + "/media/1/1/11.m3u8", played(detail).getStringExtra("curr_play_url"));
    }

    /** With the X5 player, an episode past those the title's history kept opens from its start (list and sheet). */
    @Test
    public void x5PlayerOpensAnEpisodeNewToTheHistory() throws Exception {
        OnlineDetailNewPageActivity detail = detailFromLauncher("星河");
        RecyclerView episodes = detail.findViewById(R.id.play_list2);
        waitFor(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() == 12);
        CommonVideoVo vo = ((OnlinePlayM3u8Adapter) episodes.getAdapter()).commonVideoVo;
        HistoryVo kept = new HistoryVo();
        kept.setVideoVos(new ArrayList<>(vo.getGroupVideos().get(0).subList(0, 1)));
        HistoryInfo row = new HistoryInfo();
        // The key is the MD5 of the name, tagurl and movId, or noteUrl when movId is empty; it is
        // computed the same way here so that the detail page finds this row.
        row.setUrlMd5(MD5Utils.stringToMD5(vo.getMovName() + vo.getTagurl() + (TextUtils.isEmpty(vo.getMovId()) ? vo.getNoteUrl() : vo.getMovId())));
        row.setMovieData(new Gson().toJson(kept));
        row.setResType("history_type_online");
        AppDbManager.getInstance(MyApplication.getContext()).historyDao().insert(row);
        // With player_type 3 the episode must start TbsPlayer, as x5 asserts; the key is deleted
        // afterwards so later tests see the default player.
        Hawk.put("player_type", 3);
        try {
            layout(detail.getWindow().getDecorView());
            episodes.getChildAt(2).performClick();
            // The intent carries the clicked episode's own index, 2, rather than a position taken
            // from the kept history.
            assertEquals(2, x5(detail).getIntExtra("vod_list_position", -1));
            detail.findViewById(R.id.show_all).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            layout(sheet.getWindow().getDecorView());
            ((RecyclerView) sheet.findViewById(R.id.all_list)).findViewHolderForAdapterPosition(11).itemView.performClick();
            assertEquals(11, x5(detail).getIntExtra("vod_list_position", -1));
        } finally {
            Hawk.delete("player_type");
        }
    }

    @Test
    public void favouriteIsKeptPerTitleAcrossVisits() throws Exception {
        FavorDao favors = AppDbManager.getInstance(MyApplication.getContext()).favorDao();
        for (FavorInfo f : favors.getAll()) favors.delete(f);
        // Two results of the web source with different detail pages, so their favourites are
        // separate rows.
        String first = result("星河旅人", "/detail/1.html"), second = result("追星少年", "/detail/3.html");

        // Each toggle opens a fresh activity, so whether the title is already a favourite has to
        // come from the database, not from an earlier page.
        toggleFavourite(first);
        assertEquals(List.of(first), movieData(favors));
        toggleFavourite(second);
        // The newer favourite is listed first; toggling first again then removes only its row.
        assertEquals(List.of(second, first), movieData(favors));
        toggleFavourite(first);
        assertEquals(List.of(second), movieData(favors));
    }

    @Test
    public void failingDetailPageOffersARetry() throws Exception {
        OnlineDetailNewPageActivity detail = open(result("不存在的片", "/detail/99.html"));
        TextView state = detail.findViewById(R.id.tv_loading);
        // /detail/99.html gives no page, so loading ends in the retry text; tapping the state view
        // restarts the request, shows the loading text at once and then fails again.
        waitFor(() -> "点击重试".contentEquals(state.getText()));
        detail.findViewById(R.id.item_stateview).performClick();
        assertEquals("正在请求数据...", text(state));
        waitFor(() -> "点击重试".contentEquals(state.getText()));
    }

    /** A search result of the site's web source, as JSON. */
    private String result(String name, String page) {
        // Built with the site and the source name 片库网页, the source that the @Before method waits
        // for.
        CommonVideoVo vo = new CommonVideoVo(site, "片库网页");
        vo.setMovName(name);
        vo.setNoteUrl(site + page);
        return new Gson().toJson(vo);
    }

    private static OnlineDetailNewPageActivity open(String json) {
        Intent intent = new Intent(MyApplication.getContext(), OnlineDetailNewPageActivity.class).putExtra("movie.data", json);
        return Robolectric.buildActivity(OnlineDetailNewPageActivity.class, intent).setup().visible().get();
    }

    private static void toggleFavourite(String json) {
        OnlineDetailNewPageActivity detail = open(json);
        // Runs the favorate menu action directly, without opening the menu.
        detail.toolbar.getMenu().performIdentifierAction(R.id.favorate, 0);
    }

    private static List<String> movieData(FavorDao favors) {
        List<String> data = new ArrayList<>();
        for (FavorInfo f : favors.getAll()) data.add(f.getMovieData());
        return data;
    }

    private static Intent played(OnlineDetailNewPageActivity detail) throws Exception {
        // Peeking first keeps the intent in place while waiting; getNextStartedActivity then takes
        // it, so the next call only sees the next start.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlayerbaseActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Intent x5(OnlineDetailNewPageActivity detail) throws Exception {
        // waitFor polls getNextStartedActivity and hands back the intent it yields, which must be
        // for TbsPlayer.
        Intent intent = waitFor(() -> shadowOf(detail).getNextStartedActivity());
        assertEquals(TbsPlayer.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
