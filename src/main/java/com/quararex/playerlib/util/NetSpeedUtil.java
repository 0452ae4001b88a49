package com.quararex.playerlib.util;

import android.content.Context;
import android.net.TrafficStats;

/** The app's download speed since the previous call. */
public class NetSpeedUtil {
    private long lastBytes = -1;
    private long lastTime;

    /** For example "125.3 KB/s"; "0 KB/s" on the first call or where traffic is not counted. */
    public String getNetSpeed(Context context) {
        long bytes = TrafficStats.getUidRxBytes(context.getApplicationInfo().uid);
        if (bytes == TrafficStats.UNSUPPORTED) bytes = 0;
        long now = System.currentTimeMillis();
        long speed = 0;
        if (lastBytes >= 0 && now > lastTime) {
            speed = Math.max(0, (bytes - lastBytes) * 1000 / (now - lastTime));
        }
        lastBytes = bytes;
        lastTime = now;
        if (speed >= 1024 * 1024) return String.format("%.1f MB/s", speed / 1024f / 1024f);
        if (speed >= 1024) return String.format("%.1f KB/s", speed / 1024f);
        return speed == 0 ? "0 KB/s" : speed + " B/s";
    }
}
