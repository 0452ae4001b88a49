/*
 * Tints and sizes the compound drawables of a text view so that each icon is a square scaled to
 * the text. The constructor reads the styled attributes and falls back to the text colors for the
 * tint. For the side it falls back to text size times an aspect ratio. It then sets those bounds
 * on every non-null drawable and hands the drawables back to the view.
 */
package com.dalrazo.app.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalrazo.app.AppCompat;
import com.dalrazo.app.R;

/**
 * 定义在TextView的图标，根据字体大小调整图标大小。
 */
public class ScaleDrawableTextView extends AppCompatTextView {
    public ScaleDrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleDrawableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ScaleDrawableTextView,
                defStyle,
                R.style.AppTheme_ScaleDrawableTextView);
        if (typedArray == null) return;

        // The ratio only matters when no explicit icon size is given.
        float aspectRatio = typedArray.getFloat(R.styleable.ScaleDrawableTextView_drawableAspectRatio, 1.25f);
        int iconSize = typedArray.getDimensionPixelSize(R.styleable.ScaleDrawableTextView_drawableIconSize, 0);
        ColorStateList tint = typedArray.getColorStateList(R.styleable.ScaleDrawableTextView_compoundTint);
        typedArray.recycle();

        if (tint == null) {
            tint = getTextColors();
        }

        if (iconSize == 0) {
            // For example, a 32px text size with the default ratio 1.25 gives a 40px square.
            iconSize = Math.round(getTextSize() * aspectRatio);
        }

        Drawable[] drawables = getCompoundDrawablesRelative();
        for (Drawable d : drawables) {
            AppCompat.setTintList(d, tint);
            if (d != null) {
                d.setBounds(0, 0, iconSize, iconSize);
            }
        }
        // The relative setter keeps the bounds already set on each drawable, in start, top, end,
        // bottom order.
        setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
