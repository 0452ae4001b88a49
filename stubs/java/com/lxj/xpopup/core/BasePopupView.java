// Stand-in for XPopup (com.lxj.xpopup): a popup is a view shown in a Dialog window, centred, at a side
// (popupPosition) or below an anchor (atView). Its layout is inflated and onCreate() runs on the first show.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public class BasePopupView extends FrameLayout {
    /** Set by XPopup.Builder. */
    public View atView;
    public PopupPosition position;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The popup's content layout; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the content layout is inflated. */
    protected void onCreate() {
    }

    /** Runs each time the popup closes. */
    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::show);
            return this;
        }
        if (isShow()) return this;
        if (dialog == null) {
            if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
            if (getBackground() == null) setBackgroundColor(Color.WHITE);
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(d -> onDismiss());
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        place(dialog.getWindow());
        // The popup opens and closes at once in this stub, with no animation; XPopup animates its
        // popups in and out.
        dialog.show();
        return this;
    }

    private void place(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        int w = ViewGroup.LayoutParams.MATCH_PARENT, h = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (atView != null) {
            int[] loc = new int[2];
            atView.getLocationOnScreen(loc);
            lp.gravity = Gravity.TOP | Gravity.START;
            // No shadow is laid over the rest of the screen in this stub, unlike XPopup's
            // part-shadow popups, which darken the area below the anchor.
            lp.y = loc[1] + atView.getHeight();
        } else if (position == PopupPosition.Left || position == PopupPosition.Right) {
            lp.gravity = position == PopupPosition.Left ? Gravity.START : Gravity.END;
            w = ViewGroup.LayoutParams.WRAP_CONTENT;
            h = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            lp.gravity = Gravity.CENTER;
            w = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(lp);
        window.setLayout(w, h);
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
