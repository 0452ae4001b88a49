/*
 * Opens PlayerbaseActivity on the first episode of a title and waits for playback to start. It
 * then taps the cover's DLNA button and picks the single renderer listed. The checks are the
 * toast, the paused player, and what the local renderer reports through GetMediaInfo. Each step
 * needs the one before: the dialog comes from the tap, and the renderer is queried only after the
 * pick.
 */
package com.quararex.playerlib;

import static com.quararex.playerlib.PlayerTestSupport.player;
import static com.quararex.playerlib.PlayerTestSupport.playIntent;
import static com.quararex.playerlib.PlayerTestSupport.values;
import static com.quararex.playerlib.PlayerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.kk.taurus.playerbase.player.IPlayer;
import com.quararex.playerlib.dlna.DLNADialog;

import org.fourthline.cling.model.meta.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Casting from the player: its cast button lists the renderers, and the one picked plays the current episode. */
@RunWith(RobolectricTestRunner.class)
public class CastFromPlayerTest {
    @Test
    public void castCurrentEpisodeToPickedRenderer() throws Exception {
        // Every source reports a 600000 ms duration and a 10 ms preparation delay, so the shadow
        // media player can prepare and reach the started state.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 10));
        PlayerbaseActivity activity = Robolectric.buildActivity(PlayerbaseActivity.class,
                playIntent("星河旅人", 0)).setup().get();
        waitFor(() -> player(activity).getState() == IPlayer.STATE_STARTED);

        activity.findViewById(R.id.cover_dlna).performClick();
        DLNADialog dialog = (DLNADialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.dlna_list);
        // The renderer list fills as devices are found, so its count is polled.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Stand-in Renderer", list.getAdapter().getItem(0));
        // Clicks position 0 with no view, which goes to the list's item-click listener.
        list.performItemClick(null, 0, 0);

        waitFor(() -> "投屏成功，请到DLNA设备上观看视频".equals(ShadowToast.getTextOfLatestToast()));
        // Local playback is paused once casting succeeds.
        assertEquals(IPlayer.STATE_PAUSED, player(activity).getState());
        Map<String, String> media = Device.localRenderer().invoke("GetMediaInfo");
        // The renderer's current URI must be the URL the activity holds under online_play_key.
        assertEquals(values(activity).getString("online_play_key"), media.get("CurrentURI"));
        String title = values(activity).getString("current_play_title");
        // The title must be non-empty and appear as the dc:title element of the metadata sent to
        // the renderer.
        assertTrue(title.length() > 0 && media.get("CurrentURIMetaData").contains("<dc:title>" + title + "</dc:title>"));
    }
}
