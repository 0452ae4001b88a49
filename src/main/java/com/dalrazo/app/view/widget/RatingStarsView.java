/*
 * View that paints five stars in a row, each first in grey and then in orange, clipped to the part
 * of the rating that falls inside that star. setRating clamps the value and invalidates. onDraw
 * rebuilds one star path sized to the view and stamps it five times.
 */
package com.dalrazo.app.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Five stars, filled up to the rating (0 to 5, in fractions of a star). */
public class RatingStarsView extends View {
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint full = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;

    public RatingStarsView(Context context) {
        this(context, null);
    }

    public RatingStarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        empty.setColor(Color.LTGRAY);
        full.setColor(Color.rgb(0xFF, 0xB4, 0x00));
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(5, rating));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star gets a square cell: the smaller of the height and a fifth of the width, so
        // five cells fit side by side.
        float size = Math.min(getHeight(), getWidth() / 5f);
        star.reset();
        // Ten points alternate between the outer radius (half the cell) and the inner radius (a
        // fifth of the cell), stepping 36 degrees from straight up (-90 degrees), which traces a
        // five-pointed star centred in the cell.
        for (int i = 0; i < 10; i++) {
            double a = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? size / 2 : size / 5;
            float x = size / 2 + (float) Math.cos(a) * r, y = size / 2 + (float) Math.sin(a) * r;
            if (i == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
        for (int i = 0; i < 5; i++) {
            // save and restore undo the translate and the clip, so every star starts from the
            // origin with no clip.
            canvas.save();
            canvas.translate(i * size, 0);
            canvas.drawPath(star, empty);
            // The clip width is this star's share of the rating: at 3.4, stars 0 to 2 are fully
            // orange, star 3 gets 0.4 of its width and star 4 none.
            canvas.clipRect(0, 0, size * Math.max(0, Math.min(1, rating - i)), size);
            canvas.drawPath(star, full);
            canvas.restore();
        }
    }
}
