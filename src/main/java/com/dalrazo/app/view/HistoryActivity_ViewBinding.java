/*
 * Connects a HistoryActivity to its layout views and later releases them. The constructor looks
 * each view up by resource id under a source view and stores it in the activity's matching field.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * accepts any root. The saved target is the only shared state, so unbind must come after
 * construction and can run only once.
 */
package com.dalrazo.app.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dalrazo.app.R;

public class HistoryActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear this same activity's fields; it becomes null after the first
     * unbind.
     */
    private HistoryActivity target;

    public HistoryActivity_ViewBinding(HistoryActivity target) {
        // The decor view covers the whole window, so the activity's content view must already be
        // set, or every lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.backup = Utils.findRequiredViewAsType(source, R.id.backup, "field 'backup'", ImageView.class);
        target.centerTv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'centerTv'", TextView.class);
        target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        target.rightView = Utils.findRequiredViewAsType(source, R.id.right_view, "field 'rightView'", FrameLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        target.rvHisList = Utils.findRequiredViewAsType(source, R.id.rv_his_list, "field 'rvHisList'", RecyclerView.class);
        target.statusview = Utils.findRequiredViewAsType(source, R.id.statusview, "field 'statusview'", MultipleStatusView.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", Toolbar.class);
        // Field name and id differ here: llContent is filled from R.id.ll_history.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HistoryActivity target = this.target;
        // A second unbind fails here instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        // Dropping these references lets the views be collected once the bindings are released.
        target.backup = null;
        target.centerTv = null;
        target.rightIcon = null;
        target.rightView = null;
        target.root = null;
        target.rvHisList = null;
        target.statusview = null;
        target.toolbarLayout = null;
        target.llContent = null;
    }
}
