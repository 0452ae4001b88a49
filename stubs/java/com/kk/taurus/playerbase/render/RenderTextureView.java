// Stand-in for PlayerBase (player framework): a TextureView render. It keeps its SurfaceTexture when the
// player view moves to another container (e.g. a float window), so the video goes on there.
package com.kk.taurus.playerbase.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

public class RenderTextureView extends TextureView implements IRender, TextureView.SurfaceTextureListener {

    private RenderCallback callback;
    private SurfaceTexture kept;
    private Surface surface;
    private boolean released;

    public RenderTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    @Override
    public void setRenderCallback(RenderCallback callback) {
        this.callback = callback;
        if (surface != null && callback != null) callback.onSurface(surface);
    }

    @Override
    public View getRenderView() {
        return this;
    }

    @Override
    public void release() {
        released = true;
        if (callback != null) callback.onSurface(null);
        callback = null;
        if (surface != null) surface.release();
        if (kept != null) kept.release();
        surface = null;
        kept = null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        if (kept != null && kept != texture) {
            setSurfaceTexture(kept);
            return;
        }
        kept = texture;
        surface = new Surface(texture);
        if (callback != null) callback.onSurface(surface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        return released;
    }

    /**
     * Size changes are dropped here, while PlayerBase's TextureView render reports them to its
     * render callback.
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
