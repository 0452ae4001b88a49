/*
 * Follows an episode from the tap on the detail page to the player. The intent carries the parsed
 * m3u8 URL and a Referer header, the player plays it, and when a short episode ends the next one
 * is parsed and played. The second test leaves mid-episode and finds the history row by its MD5
 * key, then checks its time and saved progress. It then reopens with the same intent and checks
 * playback resumes at or past that position.
 */
package com.quararex.playerlib;

import static com.quararex.playerlib.PlayerTestSupport.player;
import static com.quararex.playerlib.PlayerTestSupport.playIntent;
import static com.quararex.playerlib.PlayerTestSupport.values;
import static com.quararex.playerlib.PlayerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextUtils;

import app.quararex.com.common.MD5Utils;
import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.data.HistoryInfo;

import com.google.gson.Gson;
import com.kk.taurus.playerbase.player.IPlayer;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.HistoryVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** Playing an episode of a rule source's site, tapped on the detail page reached from the launcher: the parsed URL plays, the next episode follows, history resumes. */
@RunWith(RobolectricTestRunner.class)
public class PlayerbaseActivityTest {

    @Test
    public void parsedEpisodePlaysAndTheNextFollowsAtItsEnd() throws Exception {
        // The 3000 ms duration lets the episode end well within waitFor's 10 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 10));
        Intent intent = playIntent("星河旅人", 0);
        String site = System.getProperty("host.site");
        assertEquals(site + "/media/1/0/0.m3u8", intent.getStringExtra("curr_play_url"));
        // The header bundle's Referer is the site root with a trailing slash.
        assertEquals(site + "/", intent.getBundleExtra("movie_header_map").getString("Referer"));

        PlayerbaseActivity activity = Robolectric.buildActivity(PlayerbaseActivity.class, intent).setup().get();
        waitFor(() -> player(activity).getState() == IPlayer.STATE_STARTED);
        assertEquals(site + "/media/1/0/0.m3u8", values(activity).getString("online_play_key"));

        // The episode ends: the controller asks for the next one, which is parsed and played.
        waitFor(() -> (site + "/media/1/0/1.m3u8").equals(values(activity).getString("online_play_key"))
                && player(activity).getState() == IPlayer.STATE_STARTED);
        // After the advance, the group value's index moves from 0 to 1.
        assertEquals(1, values(activity).getInt("current_play_index"));
    }

    @Test
    public void leavingSavesTheHistoryAndReopeningResumesThere() throws Exception {
        // Long media, so leaving happens mid-episode.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 10));
        Intent intent = playIntent("星河旅人", 2);
        CommonVideoVo movie = (CommonVideoVo) intent.getSerializableExtra("movie.data");
        ActivityController<PlayerbaseActivity> controller = Robolectric.buildActivity(PlayerbaseActivity.class, intent).setup();
        waitFor(() -> player(controller.get()).getCurrentPosition() >= 4000);
        controller.get().onBackPressed();
        // The time is formatted before teardown. The later string comparison works because every
        // field of this pattern has a fixed width, most significant first.
        String left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        controller.pause().stop().destroy();

        // The id falls back to noteUrl when movId is empty; the key is the MD5 of name, tag URL
        // and id joined.
        String id = TextUtils.isEmpty(movie.getMovId()) ? movie.getNoteUrl() : movie.getMovId();
        String key = MD5Utils.stringToMD5(movie.getMovName() + movie.getTagurl() + id);
        List<HistoryInfo> rows = AppDbManager.getInstance(RuntimeEnvironment.getApplication()).historyDao().getById(key);
        // Exactly one row proves that leaving writes once under this key.
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).getAddTime().compareTo(left) >= 0); // the time the player was left
        HistoryVo saved = new Gson().fromJson(rows.get(0).getMovieData(), HistoryVo.class);
        assertEquals(2, saved.getCurrIndex());
        // The progress is read from the episode at the saved index, 2, inside the saved list.
        long position = saved.getVideoVos().get(2).getProgress();
        assertTrue(position >= 4000);

        PlayerbaseActivity again = Robolectric.buildActivity(PlayerbaseActivity.class, intent).setup().get();
        waitFor(() -> player(again).getState() == IPlayer.STATE_STARTED);
        // Resuming must start no earlier than the saved position.
        assertTrue(player(again).getCurrentPosition() >= position);
    }
}
