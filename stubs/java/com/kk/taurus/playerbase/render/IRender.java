// Stand-in for PlayerBase (player framework): the view the video is drawn on (the player view sizes it).
package com.kk.taurus.playerbase.render;

import android.view.Surface;
import android.view.View;

public interface IRender {

    int RENDER_TYPE_TEXTURE_VIEW = 0;
    int RENDER_TYPE_SURFACE_VIEW = 1;

    interface RenderCallback {
        /** The surface to draw on, or null when it is gone. */
        void onSurface(Surface surface);
    }

    /** Called at once when a surface is already there. */
    void setRenderCallback(RenderCallback callback);

    View getRenderView();

    void release();
}
