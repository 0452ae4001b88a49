// Stand-in for Cling (org.fourthline.cling, UPnP): a device. The only one here is a plain stand-in media
// renderer on this machine: it "plays" a URL by opening it (an http(s) URL that doesn't answer 2xx/3xx is
// refused with UPnP error 716) and sends TransportState events.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.controlpoint.SubscriptionCallback;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Device {
    private static Device local;

    private final DeviceDetails details;
    private final List<SubscriptionCallback> subscribers = new CopyOnWriteArrayList<>();
    private String transportState = "NO_MEDIA_PRESENT";
    private String uri;
    private String metaData;

    public Device(DeviceDetails details) {
        this.details = details;
    }

    /** The renderer a search finds on this machine. */
    public static synchronized Device localRenderer() {
        if (local == null) local = new Device(new DeviceDetails("Stand-in Renderer"));
        return local;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    /** Runs an AVTransport action; args are name/value pairs. Throws with "code description" when refused. */
    public Map<String, String> invoke(String action, String... args) throws IOException {
        Map<String, String> in = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) in.put(args[i], args[i + 1]);
        Map<String, String> out = new HashMap<>();
        synchronized (this) {
            // Only four actions are handled here. Others that a real AVTransport renderer offers,
            // such as Stop, Pause or GetTransportInfo, are refused in this stub with 401 Invalid
            // Action.
            switch (action) {
                case "SetAVTransportURI":
                    open(in.get("CurrentURI"));
                    uri = in.get("CurrentURI");
                    metaData = in.get("CurrentURIMetaData");
                    setState("STOPPED");
                    break;
                case "Play":
                    if (uri == null) throw new IOException("701 Transition not available");
                    setState("PLAYING");
                    break;
                case "GetMediaInfo":
                    out.put("CurrentURI", uri);
                    out.put("CurrentURIMetaData", metaData);
                    break;
                case "GetPositionInfo":
                    // Only TrackURI is answered, whereas a real GetPositionInfo also gives the
                    // track's duration and current position.
                    out.put("TrackURI", uri);
                    break;
                default:
                    throw new IOException("401 Invalid Action");
            }
        }
        return out;
    }

    private static void open(String uri) throws IOException {
        int code = -1;
        if (uri != null && uri.matches("(?i)https?://.*")) {
            HttpURLConnection c = null;
            try {
                c = (HttpURLConnection) new URL(uri).openConnection();
                c.setConnectTimeout(5000);
                c.setReadTimeout(5000);
                code = c.getResponseCode();
            } catch (IOException ignored) {
            } finally {
                if (c != null) c.disconnect();
            }
        }
        if (code < 200 || code >= 400) throw new IOException("716 Resource not found");
    }

    private void setState(String state) {
        transportState = state;
        Map<String, String> event = new HashMap<>();
        event.put("TransportState", state);
        for (SubscriptionCallback s : subscribers) s.eventReceived(event);
    }

    public synchronized void subscribe(SubscriptionCallback callback) {
        subscribers.add(callback);
        Map<String, String> event = new HashMap<>();
        event.put("TransportState", transportState);
        // Volume and Mute are fixed at 50 and 0 in this stub and never change, whereas a real
        // renderer reports its own levels.
        event.put("Volume", "50");
        event.put("Mute", "0");
        callback.eventReceived(event);
    }

    public void unsubscribe(SubscriptionCallback callback) {
        subscribers.remove(callback);
    }
}
