package com.dalrazo.app;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** Small compatibility helpers. */
public class AppCompat {

    /** Tints the drawable with the given colours; a null drawable is skipped. */
    public static void setTintList(Drawable drawable, ColorStateList tint) {
        if (drawable != null) {
            DrawableCompat.setTintList(drawable, tint);
        }
    }
}
