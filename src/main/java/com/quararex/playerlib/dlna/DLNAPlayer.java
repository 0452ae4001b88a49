/*
 * Drives one DLNA renderer at a time through a Cling control point. setUp stores the device and
 * control point and subscribes to the renderer's events. play then chains SetAVTransportURI, Play
 * and GetMediaInfo, each sent only after the one before succeeds. onEvent reports transport state
 * changes, volume and mute, and keeps the once-a-second GetPositionInfo poll running only while
 * the state is PLAYING. Every report and failure is posted through fire to the main thread, where
 * each listener is called in turn.
 */
package com.quararex.playerlib.dlna;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.controlpoint.SubscriptionCallback;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.support.model.MediaInfo;
import org.fourthline.cling.support.model.PositionInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Casts a title and URL to a DLNA renderer over AVTransport. What the renderer reports (its transport state,
 * volume and mute events, the media info, the position once a second while it plays, and any refusal) goes to
 * the listeners on the main thread.
 */
public class DLNAPlayer {

    public interface EventListener {
        void onGetMediaInfo(MediaInfo mediaInfo);

        void onPlay();

        void onPaused();

        void onStop();

        void onVolumeChanged(int volume);

        void onTimelineChanged(PositionInfo positionInfo);

        void onMuteStatusChanged(boolean mute);

        void onSeekCompleted();

        void onPlayerError();
    }

    private interface Event {
        void send(EventListener listener);
    }

    /**
     * Copy-on-write, so a listener added while fire is iterating does not disturb that pass.
     */
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Device device;
    private ControlPoint controlPoint;
    private SubscriptionCallback subscription;
    /**
     * Last transport state seen, so a repeated state fires nothing. setUp resets it to null so the
     * first state from a new renderer always fires.
     */
    private String transportState;

    /**
     * Polls the position: sends GetPositionInfo and posts itself again one second later, until
     * removeCallbacks stops it.
     */
    private final Runnable timeline = new Runnable() {
        @Override
        public void run() {
            execute(new Action("GetPositionInfo", "InstanceID", "0") {
                @Override
                public void success(Map<String, String> out) {
                    fire(l -> l.onTimelineChanged(new PositionInfo(out.get("TrackURI"))));
                }
            });
            handler.postDelayed(this, 1000);
        }
    };

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /** Connects to a renderer, following its events; a previous renderer is left. */
    public void setUp(Device device, ControlPoint controlPoint) {
        // The old subscription is ended and the poll stopped before the fields change, so the
        // previous renderer is no longer followed.
        if (subscription != null) subscription.end();
        handler.removeCallbacks(timeline);
        this.device = device;
        this.controlPoint = controlPoint;
        transportState = null;
        subscription = new SubscriptionCallback(device) {
            @Override
            public void eventReceived(Map<String, String> values) {
                onEvent(values);
            }
        };
        controlPoint.execute(subscription);
    }

    /** Sets the URL (with the title in its DIDL-Lite metadata) on the renderer, starts it and asks its media info. */
    public void play(String title, String url) {
        // The actions are nested in success callbacks so the renderer has the URI before Play, and
        // the media info is requested only once playback starts. A failure at any step ends the
        // chain and fires onPlayerError through Action.failure.
        execute(new Action("SetAVTransportURI", "InstanceID", "0", "CurrentURI", url, "CurrentURIMetaData", metaData(title, url)) {
            @Override
            public void success(Map<String, String> out) {
                execute(new Action("Play", "InstanceID", "0", "Speed", "1") {
                    @Override
                    public void success(Map<String, String> out) {
                        execute(new Action("GetMediaInfo", "InstanceID", "0") {
                            @Override
                            public void success(Map<String, String> out) {
                                fire(l -> l.onGetMediaInfo(new MediaInfo(out.get("CurrentURI"), out.get("CurrentURIMetaData"))));
                            }
                        });
                    }
                });
            }
        });
    }

    private void onEvent(Map<String, String> values) {
        String state = values.get("TransportState");
        // A null state, as in events carrying only volume or mute, leaves the state and the poll
        // untouched. Any new state stops the poll; only PLAYING restarts it at once, and other
        // unnamed states just update transportState.
        if (state != null && !state.equals(transportState)) {
            transportState = state;
            handler.removeCallbacks(timeline);
            if ("PLAYING".equals(state)) {
                fire(EventListener::onPlay);
                handler.post(timeline);
            } else if ("PAUSED_PLAYBACK".equals(state)) {
                fire(EventListener::onPaused);
            } else if ("STOPPED".equals(state)) {
                fire(EventListener::onStop);
            }
        }
        if (values.containsKey("Volume")) {
            // Parsed into a final local so the posted lambda can capture it.
            int volume = Integer.parseInt(values.get("Volume"));
            fire(l -> l.onVolumeChanged(volume));
        }
        if (values.containsKey("Mute")) {
            // Both "1" and "true" count as muted; any other value is unmuted.
            boolean mute = "1".equals(values.get("Mute")) || "true".equals(values.get("Mute"));
            fire(l -> l.onMuteStatusChanged(mute));
        }
    }

    private static String metaData(String title, String url) {
        // Title and URL are HTML-encoded so characters such as & and < keep the XML valid; a null
        // title becomes empty.
        return "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\""
                + " xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\"><item id=\"1\" parentID=\"0\" restricted=\"1\">"
                + "<dc:title>" + TextUtils.htmlEncode(title == null ? "" : title) + "</dc:title>"
                + "<upnp:class>object.item.videoItem</upnp:class>"
                + "<res protocolInfo=\"http-get:*:*:*\">" + TextUtils.htmlEncode(url) + "</res></item></DIDL-Lite>";
    }

    private void execute(ActionCallback action) {
        // Before setUp there is no control point, so the action is dropped and reported as a
        // player error.
        if (controlPoint == null) {
            fire(EventListener::onPlayerError);
            return;
        }
        controlPoint.execute(action);
    }

    private void fire(Event event) {
        // Posting keeps every listener call on the main thread, in the order fire was called.
        handler.post(() -> {
            for (EventListener l : listeners) event.send(l);
        });
    }

    /** An action on the current renderer; a refusal is a player error. */
    private abstract class Action extends ActionCallback {
        Action(String action, String... args) {
            // Reads the device current at creation, so an action built before a later setUp still
            // targets the old renderer.
            super(device, action, args);
        }

        @Override
        public void failure(String message) {
            fire(EventListener::onPlayerError);
        }
    }
}
