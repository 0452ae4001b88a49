/*
 * Turns raw tilt readings from an OrientationEventListener into one of four screen orientations
 * and reports only changes, split into a landscape callback and a portrait callback. The anonymous
 * listener built in the constructor forwards each reading to onDegrees. onDegrees maps bands of
 * degrees to an orientation and compares it with the last one kept in current. Readings start only
 * after enable, and disable stops them and resets current, so the first matching reading after
 * re-enabling is reported again.
 */
package com.quararex.playerlib.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

/**
 * Follows how the device is held and tells the listener when it turns to another side, as the screen
 * orientation (ActivityInfo.SCREEN_ORIENTATION_*) that would match it.
 */
public class OrientationSensor {

    public interface OnOrientationListener {
        void onLandScape(int screenOrientation);

        void onPortrait(int screenOrientation);
    }

    private final OrientationEventListener eventListener;
    private final OnOrientationListener listener;
    private int current = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public OrientationSensor(Activity activity, OnOrientationListener listener) {
        this.listener = listener;
        eventListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                onDegrees(degrees);
            }
        };
    }

    /** degrees: how far the device is turned clockwise from upright; near the diagonals nothing changes. */
    private void onDegrees(int degrees) {
        if (degrees == OrientationEventListener.ORIENTATION_UNKNOWN) return;
        int orientation;
        // Each band is 60 degrees wide, with 30-degree gaps between bands. For example, 45 falls
        // in no band and returns without a callback, keeping the last orientation; 90 maps to
        // reverse landscape and 270 to landscape.
        if (degrees >= 330 || degrees <= 30) orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        else if (degrees >= 60 && degrees <= 120) orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        else if (degrees >= 150 && degrees <= 210) orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        else if (degrees >= 240 && degrees <= 300) orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        else return;
        if (orientation == current) return;
        current = orientation;
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            listener.onLandScape(orientation);
        } else {
            listener.onPortrait(orientation);
        }
    }

    public void enable() {
        // On a device that cannot detect orientation, enable does nothing and the listener is
        // never called.
        if (eventListener.canDetectOrientation()) eventListener.enable();
    }

    public void disable() {
        eventListener.disable();
        current = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }
}
