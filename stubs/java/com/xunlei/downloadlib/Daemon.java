// Stand-in for the Xunlei download library (com.xunlei.downloadlib): its background thread.
package com.xunlei.downloadlib;

import android.os.HandlerThread;
import android.os.Looper;

public class Daemon {

    private static HandlerThread thread;

    public static synchronized Looper looper() {
        if (thread == null || !thread.isAlive()) {
            thread = new HandlerThread("xl-daemon");
            thread.start();
        }
        return thread.getLooper();
    }
}
