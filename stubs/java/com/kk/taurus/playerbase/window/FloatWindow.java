// Stand-in for PlayerBase (player framework): an overlay window (added to the WindowManager; needs the
// overlay permission) that holds a view.
package com.kk.taurus.playerbase.window;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * This stub does no touch handling, so the window cannot be dragged. PlayerBase's FloatWindow,
 * unlike it, follows a drag when dragging is enabled on it.
 */
public class FloatWindow extends FrameLayout {

    private final WindowManager windowManager;
    private final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    private boolean windowShow;

    public FloatWindow(Context context, View windowView, FloatWindowParams params) {
        super(context);
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        addView(windowView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layoutParams.type = params.windowType;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.x = params.x;
        layoutParams.y = params.y;
        layoutParams.width = params.width;
        layoutParams.height = params.height;
    }

    public boolean isWindowShow() {
        return windowShow;
    }

    /** Adds the window; false when it is already shown or the system refuses it. */
    public boolean show() {
        if (windowShow) return false;
        try {
            windowManager.addView(this, layoutParams);
            windowShow = true;
        } catch (RuntimeException e) {
            windowShow = false;
        }
        return windowShow;
    }

    public boolean close() {
        if (!windowShow) return false;
        windowManager.removeViewImmediate(this);
        windowShow = false;
        return true;
    }

    public void setElevationShadow(float elevation) {
        setElevation(elevation);
    }

    public void setRoundRectShape(float radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
