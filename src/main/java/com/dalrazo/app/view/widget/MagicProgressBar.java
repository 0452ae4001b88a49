/*
 * View that draws one filled rectangle whose width is the view width times a fraction clamped to
 * [0, 1]; setPercent stores the fraction and invalidates so onDraw repaints.
 */
package com.dalrazo.app.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A thin bar filled from the left up to the percent (0 to 1). */
public class MagicProgressBar extends View {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float percent;

    public MagicProgressBar(Context context) {
        this(context, null);
    }

    public MagicProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(Color.rgb(0x4C, 0xAF, 0x50));
    }

    public void setPercent(float percent) {
        // Clamped so the bar never leaves the view: 1.4 draws full width, -0.2 draws nothing.
        this.percent = Math.max(0, Math.min(1, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a width of 300 and percent 0.25 the rectangle spans x 0 to 75 over the full height.
        canvas.drawRect(0, 0, getWidth() * percent, getHeight(), fill);
    }
}
