/*
 * Plays two titles through the player reached from the launcher, each under a different default
 * time zone, then checks the history screen lists the later one first. It taps the older row
 * twice, first with the default player type and then with player_type 3 stored in Hawk, and checks
 * where each resume intent points. It ends by long-pressing both rows away and checking that the
 * empty status view replaces the list. The history table is emptied first, so the order and the
 * final count depend only on this test's rows.
 */
package com.quararex.playerlib;

import static com.quararex.playerlib.PlayerTestSupport.historyFromLauncher;
import static com.quararex.playerlib.PlayerTestSupport.player;
import static com.quararex.playerlib.PlayerTestSupport.playIntent;
import static com.quararex.playerlib.PlayerTestSupport.rowTitle;
import static com.quararex.playerlib.PlayerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.HistoryDao;
import app.quararex.com.common.room.data.HistoryInfo;

import com.dalrazo.app.R;
import com.dalrazo.app.view.HistoryActivity;
import com.orhanobut.hawk.Hawk;
import com.quararex.playerlib.model.VideoVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Calendar;
import java.util.TimeZone;

/** The history screen (the launcher's link) lists what the player saved, newest first; a tap resumes there, a long press deletes. */
@RunWith(RobolectricTestRunner.class)
public class HistoryListTest {

    @Test
    public void playedTitlesListNewestFirstResumeAndDelete() throws Exception {
        // Ten-minute media means the few seconds played never reach the end, so each saved
        // position stays mid-episode.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 10));
        HistoryDao dao = AppDbManager.getInstance(RuntimeEnvironment.getApplication()).historyDao();
        // Leftover rows from other tests would shift the row indexes and the zero count asserted
        // at the end.
        for (HistoryInfo row : dao.getAll()) dao.delete(row);
        // One title watched at 11 in the morning, the other at 1 in the afternoon (local time).
        TimeZone zone = TimeZone.getDefault();
        // The current UTC hour, used to pick each zone so the local clock reads 11 or 13. For
        // example, at UTC hour 8 the offsets are +3 and +5, so the second title's saved time reads
        // two hours later although both plays are seconds apart.
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        try {
            play("星河旅人", 2, 11 - hour);
            play("追星少年", 1, 13 - hour);
        } finally {
            // TimeZone.setDefault is JVM-wide, so the zone is restored even when a play fails.
            TimeZone.setDefault(zone);
        }

        HistoryActivity activity = historyFromLauncher();
        RecyclerView list = activity.findViewById(R.id.rv_his_list);
        assertEquals("追星少年", rowTitle(list, 0));
        assertEquals("星河旅人", rowTitle(list, 1));

        // Row 1 is the first title, which is older, at episode 2; its resume URL should be episode
        // 2's m3u8, with at least the 4000 ms played.
        list.getChildAt(1).performClick();
        // peekNextStartedActivity leaves the intent queued while getNextStartedActivity takes it,
        // so the second tap's intent can't be mistaken for this one.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent resume = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(System.getProperty("host.site") + "/media/1/0/2.m3u8", resume.getStringExtra("curr_play_url"));
        assertTrue(((VideoVo) resume.getSerializableExtra("curr_videovo")).getProgress() >= 4000);

        // The X5 player gets the saved episode's index and position.
        Hawk.put("player_type", 3);
        // With player type 3 the same row sends the index as vod_list_position and the position
        // inside the extraData bundle instead of in a VideoVo.
        list.getChildAt(1).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        resume = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The key is removed before the assertions, so a failing assertion doesn't leave the X5
        // type set.
        Hawk.delete("player_type");
        assertEquals(2, resume.getIntExtra("vod_list_position", -1));
        assertTrue(resume.getBundleExtra("extraData").getInt("position") >= 4000);

        // Both presses target row 0. The zero count asserted below relies on the second press
        // reaching the row left after the first is removed.
        list.getChildAt(0).performLongClick();
        list.getChildAt(0).performLongClick();
        // Runs the queued deletions and the empty-state update before the checks read them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, dao.getAll().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.statusview).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    /** Plays the title's episode for a few seconds under a clock offset from UTC by the given hours, then leaves. */
    private static void play(String name, int episode, int utcOffset) throws Exception {
        // The %+d format always writes a sign: 3 gives GMT+3 and -2 gives GMT-2.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", utcOffset)));
        Intent intent = playIntent(name, episode);
        ActivityController<PlayerbaseActivity> controller = Robolectric.buildActivity(PlayerbaseActivity.class, intent).setup();
        // Playing past 4000 ms makes the progress that gets saved nonzero.
        waitFor(() -> player(controller.get()).getCurrentPosition() >= 4000);
        // Leaving by back and then tearing down the lifecycle is what stores the history row the
        // test reads.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
    }
}
