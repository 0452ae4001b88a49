// Stand-in for PlayerBase (player framework): a SurfaceView render.
package com.kk.taurus.playerbase.render;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class RenderSurfaceView extends SurfaceView implements IRender, SurfaceHolder.Callback {

    private RenderCallback callback;

    public RenderSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public void setRenderCallback(RenderCallback callback) {
        this.callback = callback;
        if (callback != null && getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
            callback.onSurface(getHolder().getSurface());
        }
    }

    @Override
    public View getRenderView() {
        return this;
    }

    @Override
    public void release() {
        if (callback != null) callback.onSurface(null);
        callback = null;
        getHolder().removeCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (callback != null) callback.onSurface(holder.getSurface());
    }

    /**
     * Size changes are dropped in this stub, while PlayerBase's SurfaceView render passes them on
     * to its render callback.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (callback != null) callback.onSurface(null);
    }
}
