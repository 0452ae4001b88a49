package com.quararex.playerlib;

import static com.quararex.playerlib.PlayerTestSupport.player;
import static com.quararex.playerlib.PlayerTestSupport.values;
import static com.quararex.playerlib.PlayerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.kk.taurus.playerbase.player.IPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;

/** The simple player plays a local file. */
@RunWith(RobolectricTestRunner.class)
public class SimplebaseActivityTest {

    @Test
    public void playsALocalFile() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 10));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(from.getFilesDir(), "clip.mp4");
        Files.write(file.toPath(), new byte[16]);
        SimplebaseActivity.start(from, file.getPath(), "本地视频");
        Intent intent = shadowOf(from).getNextStartedActivity();
        SimplebaseActivity activity = Robolectric.buildActivity(SimplebaseActivity.class, intent).setup().get();
        waitFor(() -> player(activity).getState() == IPlayer.STATE_STARTED);
        assertEquals(file.getPath(), values(activity).getString("online_play_key"));
    }
}
