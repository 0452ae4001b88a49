/*
 * Each method acts only when the context is an Activity and does nothing otherwise. The status bar
 * goes through the window's FLAG_FULLSCREEN, and the navigation keys go through the decor view's
 * system UI flags.
 */
package com.dalrazo.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/** Hides and shows the status bar and the navigation keys of an activity's window (web video full screen). */
public class WindowUtil {

    public static void hideStatusBar(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void showStatusBar(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void hideNavKey(Context context) {
        // With IMMERSIVE_STICKY the keys hide again after a swipe brings them back for a moment.
        setUi(context, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, true);
    }

    public static void showNavKey(Context context) {
        setUi(context, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, false);
    }

    /**
     * Reads the decor view's current visibility and only sets or clears the given bits, so any
     * other system UI flags already in place stay as they are.
     */
    private static void setUi(Context context, int flags, boolean on) {
        if (context instanceof Activity) {
            View decor = ((Activity) context).getWindow().getDecorView();
            int v = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(on ? v | flags : v & ~flags);
        }
    }
}
