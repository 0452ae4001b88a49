// Stand-in for the playerbase player framework (com.kk.taurus.playerbase): the view the video is drawn on.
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

    void setVideoSize(int width, int height);

    void updateAspectRatio(AspectRatio aspectRatio);

    View getRenderView();

    void release();
}
