/*
 * Shows a poster image. load builds a NameCover for the name and origin. It either shows the cover
 * directly or gives it to Glide as both placeholder and error image, so the view is not left blank
 * while loading or after a failed request. NameCover takes its background colour from the text's
 * hash and lays the text out centred within its bounds.
 */
package com.dalrazo.app.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * A poster: the image at a URL, loaded with Glide, over a generated cover that shows the name (and the
 * source, when one is given); the generated cover alone when there is no URL.
 */
public class CoverImageView extends AppCompatImageView {

    public CoverImageView(Context context) {
        super(context);
    }

    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(String url, String name, String origin) {
        Drawable cover = new NameCover(name, origin, getResources().getDisplayMetrics().density);
        if (TextUtils.isEmpty(url)) {
            // Clearing any earlier Glide request on this view stops that request from later
            // replacing the cover, which matters when the view is reused in a list.
            Glide.with(this).clear(this);
            setImageDrawable(cover);
        } else {
            Glide.with(this).load(url).placeholder(cover).error(cover).into(this);
        }
    }

    /** A solid colour chosen by the name, with the name written across it. */
    static class NameCover extends Drawable {
        private final String text;
        private final Paint back = new Paint();
        private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        NameCover(String name, String origin, float density) {
            text = (name == null ? "" : name) + (TextUtils.isEmpty(origin) ? "" : "\n" + origin);
            // hashCode % 360 lies in -359..359, so its absolute value is a hue from 0 to 359, and
            // the same text always gets the same colour. Saturation 0.45 and value 0.55 are fixed
            // for every cover.
            float[] hsv = {Math.abs(text.hashCode() % 360), 0.45f, 0.55f};
            back.setColor(Color.HSVToColor(hsv));
            paint.setColor(Color.WHITE);
            // 14 scaled by the display density, which is 14dp: density 2 gives 28 pixels.
            paint.setTextSize(14 * density);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            canvas.drawRect(b, back);
            // A tenth of the width goes on each side. A 300-pixel width gives pad 30 and a text
            // width of 240. Math.max keeps the layout width at least 1 when the bounds are empty
            // or very narrow.
            int pad = b.width() / 10;
            StaticLayout layout = new StaticLayout(text, paint, Math.max(1, b.width() - 2 * pad),
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            // save and restore keep the translation from carrying over to later drawing on the
            // canvas.
            canvas.save();
            // Centres the text block vertically. Text taller than the bounds starts at the top
            // instead of going above it.
            canvas.translate(b.left + pad, b.top + Math.max(0, (b.height() - layout.getHeight()) / 2));
            layout.draw(canvas);
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha reaches both the background and the text.
            back.setAlpha(alpha);
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter filter) {
            // A colour filter applies to the text only.
            paint.setColorFilter(filter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.OPAQUE;
        }
    }
}
