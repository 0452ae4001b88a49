/*
 * Drives a DLNAPlayer against the local renderer device and a new ControlPoint, collecting its
 * callbacks in an Events listener, then polls with waitFor until the expected callbacks have
 * arrived. Each test goes through cast, which registers the listener before setUp and play, so
 * callbacks fired during those calls are recorded too. The listener keeps named events in arrival
 * order and only the latest MediaInfo and PositionInfo.
 */
package com.quararex.playerlib.dlna;

import static com.quararex.playerlib.PlayerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.support.model.MediaInfo;
import org.fourthline.cling.support.model.PositionInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DLNATest {
    /**
     * JUnit makes a new test instance for each test method, so every test starts with an empty
     * Events.
     */
    private final Events events = new Events();

    /** Casting reports that the renderer plays, what it plays (title escaped in the metadata) and where it is. */
    @Test
    public void castReportsPlayMediaAndTimeline() {
        String url = StubServer.base() + "/files/clip.m3u8";
        cast("第1集 <HD>", url);
        // Waits for a media info and for a timeline whose track URI is this exact URL, because the
        // assertions below compare that URI and an earlier position report alone would not be
        // enough.
        waitFor(() -> events.media != null && events.position != null && url.equals(events.position.getTrackURI()));
        assertEquals(url, events.media.getCurrentURI());
        // The title's angle brackets must appear as &lt; and &gt; inside the title element, or
        // they would break the XML metadata.
        assertTrue(events.media.getCurrentURIMetaData().contains("<dc:title>第1集 &lt;HD&gt;</dc:title>"));
        assertEquals(url, events.position.getTrackURI());
        assertTrue(events.names.contains("play"));
        assertFalse(events.names.contains("error"));
    }

    /** A URL the renderer can't open is refused, and the refusal reaches onPlayerError. */
    @Test
    public void refusedUrlIsPlayerError() {
        cast("missing", StubServer.base() + "/files/missing.mp4");
        // No assertion follows: recording an "error" entry within waitFor is the whole check.
        waitFor(() -> events.names.contains("error"));
    }

    /** Casts the URL to the local renderer with a DLNAPlayer that reports to events. */
    private void cast(String title, String url) {
        // Each cast builds its own player but shares the test's Events, so both tests read results
        // from one listener.
        DLNAPlayer player = new DLNAPlayer();
        player.addListener(events);
        player.setUp(Device.localRenderer(), new ControlPoint());
        player.play(title, url);
    }

    static class Events implements DLNAPlayer.EventListener {
        final List<String> names = new ArrayList<>();
        MediaInfo media;
        PositionInfo position;

        /**
         * Keeps only the latest media info; each call overwrites the previous one.
         */
        public void onGetMediaInfo(MediaInfo mediaInfo) { media = mediaInfo; }
        public void onPlay() { names.add("play"); }
        public void onPaused() { names.add("paused"); }
        public void onStop() { names.add("stop"); }
        public void onVolumeChanged(int volume) { names.add("volume"); }
        public void onTimelineChanged(PositionInfo positionInfo) { position = positionInfo; }
        public void onMuteStatusChanged(boolean mute) { names.add("mute"); }
        public void onSeekCompleted() { names.add("seek"); }
        public void onPlayerError() { names.add("error"); }
    }
}
