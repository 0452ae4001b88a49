// Stand-in for PlayerBase (player framework): how the video is sized in the player view; the renders measure
// themselves with measure().
package com.kk.taurus.playerbase.render;

import android.view.View;

public enum AspectRatio {
    AspectRatio_16_9,
    AspectRatio_4_3,
    /** The video's own ratio, as large as fits. */
    AspectRatio_FIT_PARENT,
    /** Stretched to the whole view. */
    AspectRatio_MATCH_PARENT,
    /** The video's own size in pixels. */
    AspectRatio_ORIGIN;

    /** {width, height} for the given measure specs and video size (0 = not known yet). */
    public int[] measure(int widthSpec, int heightSpec, int videoWidth, int videoHeight) {
        int w = View.MeasureSpec.getSize(widthSpec);
        int h = View.MeasureSpec.getSize(heightSpec);
        if (videoWidth <= 0 || videoHeight <= 0 || this == AspectRatio_MATCH_PARENT) return new int[]{w, h};
        if (this == AspectRatio_ORIGIN) return new int[]{Math.min(videoWidth, w), Math.min(videoHeight, h)};
        float ratio = this == AspectRatio_16_9 ? 16f / 9 : this == AspectRatio_4_3 ? 4f / 3 : (float) videoWidth / videoHeight;
        if (h == 0 || (float) w / h <= ratio) return new int[]{w, (int) (w / ratio)};
        return new int[]{(int) (h * ratio), h};
    }
}
