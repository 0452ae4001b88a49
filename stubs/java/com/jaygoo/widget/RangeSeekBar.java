// Stand-in for RangeSeekBar (com.jaygoo.widget): a bar with two thumbs picking a range between min and max,
// each thumb's value drawn above it. Dragging the nearer thumb changes its value (never past the other one).
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class RangeSeekBar extends View {
    private final float dp = getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0, max = 100, left = 0, right = 100;
    private DecimalFormat format = new DecimalFormat("0");
    private OnRangeChangedListener listener;
    private boolean draggingLeft;

    /**
     * No XML attributes of the bar (such as rsb_min, rsb_max or rsb_mode) are read here, unlike
     * the library, which takes them from the layout; the range stays 0 to 100 until setRange is
     * called.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * dp);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        left = clamp(left);
        right = clamp(right);
        invalidate();
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        format = new DecimalFormat(pattern);
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float leftValue, float rightValue) {
        left = clamp(Math.min(leftValue, rightValue));
        right = clamp(Math.max(leftValue, rightValue));
        invalidate();
        if (listener != null) listener.onRangeChanged(this, left, right, false);
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private float pad() {
        return 16 * dp;
    }

    private float x(float value) {
        return pad() + (max > min ? (value - min) / (max - min) : 0) * (getWidth() - 2 * pad());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(resolveSize((int) (200 * dp), widthSpec), resolveSize((int) (48 * dp), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - 14 * dp;
        paint.setStrokeWidth(4 * dp);
        paint.setColor(0xFFD6D6D6);
        canvas.drawLine(pad(), y, getWidth() - pad(), y, paint);
        paint.setColor(0xFF2196F3);
        canvas.drawLine(x(left), y, x(right), y, paint);
        for (float v : new float[]{left, right}) {
            paint.setColor(0xFF2196F3);
            canvas.drawCircle(x(v), y, 9 * dp, paint);
            paint.setColor(0xFF333333);
            canvas.drawText(format.format(v), x(v), y - 16 * dp, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isEnabled()) return false;
        float value = clamp(min + (e.getX() - pad()) / Math.max(1, getWidth() - 2 * pad()) * (max - min));
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = value < left || value <= right && value - left < right - value;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, draggingLeft);
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (left == right && value != left) draggingLeft = value < left; // stacked thumbs part by direction
                if (draggingLeft) left = Math.min(value, right);
                else right = Math.max(value, left);
                invalidate();
                if (listener != null) listener.onRangeChanged(this, left, right, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this, draggingLeft);
                return true;
        }
        return super.onTouchEvent(e);
    }
}
