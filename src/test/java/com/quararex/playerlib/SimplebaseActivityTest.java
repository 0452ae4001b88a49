/*
 * Puts a 16-byte file into a one-episode title and stores it through fromHistory as a
 * history_type_local row. It then starts SimplebaseActivity with the intent that tapping the row
 * gives. The test checks playback starts with the bare path as online_play_key, and that the float
 * window, once closed, is back at scale 1.
 */
package com.quararex.playerlib;

import static com.quararex.playerlib.PlayerTestSupport.fromHistory;
import static com.quararex.playerlib.PlayerTestSupport.player;
import static com.quararex.playerlib.PlayerTestSupport.values;
import static com.quararex.playerlib.PlayerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.window.FloatWindow;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.VideoVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The simple player plays a local file, tapped in the history (opened from the launcher) as a row not online. */
@RunWith(RobolectricTestRunner.class)
public class SimplebaseActivityTest {

    @Test
    public void playsALocalFile() throws Exception {
        // ShadowMediaPlayer plays from the media info given here, not from the file's bytes, so
        // the 16 zero bytes are enough.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 10));
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        // The file only has to exist at the path the episode names.
        Files.write(file.toPath(), new byte[16]);
        VideoVo clip = new VideoVo();
        clip.setPlayUrl("file://" + file.getPath());
        CommonVideoVo movie = new CommonVideoVo();
        movie.setMovName("本地视频");
        // The title has one group holding one episode; fromHistory reads group 0 at index 0, and
        // the lists are mutable ArrayLists.
        movie.setGroupVideos(new ArrayList<>(List.of(new ArrayList<>(List.of(clip)))));
        SimplebaseActivity activity = Robolectric.buildActivity(SimplebaseActivity.class,
                fromHistory(movie, 0, "history_type_local")).setup().get();
        waitFor(() -> player(activity).getState() == IPlayer.STATE_STARTED);
        assertEquals(file.getPath(), values(activity).getString("online_play_key"));

        // The float window (221) closed (1004) is back at full size for its next show.
        ShadowSettings.setCanDrawOverlays(true);
        activity.findViewById(R.id.cover_float).performClick();
        // This activity keeps its presenter in a field named presenter, not playerPresenter as in
        // PlayerbaseActivity.
        FloatWindow window = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "presenter"), "mFloatWindow");
        assertTrue(window.isWindowShow());
        player(activity).getSuperContainer().findViewById(R.id.close_cover_close).performClick();
        waitFor(() -> !window.isWindowShow());
        assertEquals(1f, window.getScaleY(), 0f);
    }
}
