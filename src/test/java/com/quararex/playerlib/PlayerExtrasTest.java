/*
 * Taps PlayerbaseActivity's controller covers and checks the player state each one changes. This
 * covers the speed, the aspect ratio, the orientation and full-screen flag, the small controller
 * in portrait, the float window with its close cover, and GIF recording to a file. Both tests
 * begin with start(), which plays episode 0 of a title reached through the launcher and waits
 * until playback has started. Fields with no accessor are read through ReflectionHelpers, so
 * renaming speed, aspectRatio, playerPresenter, mFloatWindow or mSurface breaks these tests.
 */
package com.quararex.playerlib;

import static com.quararex.playerlib.PlayerTestSupport.player;
import static com.quararex.playerlib.PlayerTestSupport.playIntent;
import static com.quararex.playerlib.PlayerTestSupport.values;
import static com.quararex.playerlib.PlayerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.kk.taurus.playerbase.assist.RelationAssist;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.render.AspectRatio;
import com.kk.taurus.playerbase.window.FloatWindow;
import com.quararex.playerlib.cover.ControllerCover;
import com.quararex.playerlib.cover.SmallControllerCover;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** The controller's events change the player as their codes say. */
@RunWith(RobolectricTestRunner.class)
public class PlayerExtrasTest {

    /**
     * Returns the controller rather than the activity, so a test can drive pause, stop, new
     * intents and configuration changes.
     */
    private ActivityController<PlayerbaseActivity> start() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 10));
        ActivityController<PlayerbaseActivity> controller = Robolectric.buildActivity(PlayerbaseActivity.class,
                playIntent("星河旅人", 0)).setup();
        // Covers act on a playing player, so the tests wait for STATE_STARTED before tapping.
        waitFor(() -> player(controller.get()).getState() == IPlayer.STATE_STARTED);
        return controller;
    }

    @Test
    public void speedRatioFullScreenAndFloatWindow() throws Exception {
        ActivityController<PlayerbaseActivity> controller = start();
        PlayerbaseActivity activity = controller.get();
        RelationAssist player = player(activity);

        // 1011: every tap on the speed button takes the next speed.
        activity.findViewById(R.id.cover_speed).performClick();
        // Starting from the initial speed, the two taps together must land on 1.5.
        activity.findViewById(R.id.cover_speed).performClick();
        assertEquals(1.5f, (float) ReflectionHelpers.getField(player, "speed"), 0f);

        // 1007: the settings panel sets the aspect ratio.
        activity.findViewById(R.id.cover_more).performClick();
        // The latest dialog is the settings panel that cover_more just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.more_ratio_4_3).performClick();
        // The ratio is held by the super container, not by the assist, so it is read from there.
        assertSame(AspectRatio.AspectRatio_4_3, ReflectionHelpers.getField(player.getSuperContainer(), "aspectRatio"));

        // Playing starts full screen in landscape; 1026 (in landscape) leaves it.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Requesting an orientation doesn't change the configuration here, so the test delivers
        // landscape itself; the exit path is the landscape one.
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        activity.findViewById(R.id.cover_screen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // The full-screen bit must be cleared from the window flags.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // In portrait the video is a strip across the screen with the small controller; landscape brings the full one back.
        Configuration portrait = new Configuration(landscape);
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(portrait);
        // Runs the layout posted after the change, so the container has a real size.
        shadowOf(Looper.getMainLooper()).idle();
        View container = activity.findViewById(R.id.player_container);
        // A positive height smaller than the width means a horizontal strip, not the full screen.
        assertTrue(container.getHeight() > 0 && container.getHeight() < container.getWidth());
        assertTrue(player.getReceiverGroup().getReceivers().stream().anyMatch(r -> r instanceof SmallControllerCover));
        controller.configurationChange(landscape);
        // Going back to landscape must remove the small controller and add the full controller
        // again.
        assertTrue(player.getReceiverGroup().getReceivers().stream().noneMatch(r -> r instanceof SmallControllerCover));
        assertTrue(player.getReceiverGroup().getReceivers().stream().anyMatch(r -> r instanceof ControllerCover));

        // 221: with the overlay permission the player moves into the float window, with its close cover.
        ShadowSettings.setCanDrawOverlays(true);
        // With overlay permission granted, the tap takes the float-window path instead of asking
        // for the permission.
        activity.findViewById(R.id.cover_float).performClick();
        FloatWindow window = (FloatWindow) ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "playerPresenter"), "mFloatWindow");
        assertTrue(window.isWindowShow());
        // The close cover is added to the super container when it moves into the window, so its
        // button can be found there.
        View close = player.getSuperContainer().findViewById(R.id.close_cover_close);
        assertNotNull(close);

        // The user is home; 1004 closes the window and brings the player activity back with what it plays.
        controller.pause().stop();
        // Pausing and stopping first means the close must start the activity again, not just bring
        // the player back.
        close.performClick();
        // Closing runs an animation, so the looper is advanced until the window reports hidden.
        waitFor(() -> !window.isWindowShow());
        assertEquals(1f, window.getScaleY(), 0f); // the shrink animation is over: full size for the next show
        Intent back = shadowOf(activity).getNextStartedActivity();
        // Other intents may be queued ahead of it, so the queue is drained until one targets
        // PlayerbaseActivity.
        while (back != null && !PlayerbaseActivity.class.getName().equals(back.getComponent().getClassName())) {
            back = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(back);
        assertEquals(values(activity).getString("online_play_key"), back.getStringExtra("curr_play_url"));
        assertEquals(((VideoVo) back.getSerializableExtra("curr_videovo")).getTitle(), "第1集");
        // Delivers that intent through the restart path, then waits until the super container is
        // back in player_container and playing.
        controller.newIntent(back).restart().resume();
        waitFor(() -> player.getState() == IPlayer.STATE_STARTED
                && player.getSuperContainer().getParent() == activity.findViewById(R.id.player_container));
    }

    @Test
    public void gifRecordingWritesAGif() throws Exception {
        PlayerbaseActivity activity = start().get();
        RelationAssist player = player(activity);
        // The render's surface, as a device's hardware drawing gives it.
        ReflectionHelpers.setField(player.getRender(), "mSurface", new SurfaceTexture(false));
        activity.findViewById(R.id.cover_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.more_gif).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cover_gif_panel).getVisibility());

        activity.findViewById(R.id.cover_gif_start).performClick();
        // Advances 600 ms of looper time between start and stop, so some recording time passes.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        activity.findViewById(R.id.cover_gif_stop).performClick();
        // The toast only comes once merging has finished, so it marks the end of the file write.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("录制完成"));
        assertEquals(100, values(activity).getInt("gif_merge_progress"));
        // Only one ZX-*.gif may exist in FileUtils.getPath(), so a file left there by another run
        // makes this count fail.
        File[] gifs = new File(FileUtils.getPath()).listFiles((dir, name) -> name.startsWith("ZX-") && name.endsWith(".gif"));
        assertEquals(1, gifs.length);
        byte[] gif = Files.readAllBytes(gifs[0].toPath());
        // A GIF must open with the GIF89a header and close with the 0x3B trailer byte; both are
        // checked on the bytes written.
        assertEquals("GIF89a", new String(gif, 0, 6, "US-ASCII"));
        assertEquals(0x3B, gif[gif.length - 1]);
    }
}
