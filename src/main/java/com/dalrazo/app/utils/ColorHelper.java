package com.dalrazo.app.utils;

import android.graphics.Color;

public class ColorHelper {

    /** The colour darkened: each channel scaled to 80%, opaque. */
    public static int colorBurn(int rgb) {
        return Color.rgb(Color.red(rgb) * 4 / 5, Color.green(rgb) * 4 / 5, Color.blue(rgb) * 4 / 5);
    }
}
