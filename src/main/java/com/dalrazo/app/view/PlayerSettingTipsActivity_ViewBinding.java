/*
 * Binds the single toolbar view of a PlayerSettingTipsActivity from its layout and clears it on
 * unbind, which can be called only once.
 */
package com.dalrazo.app.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrazo.app.R;

public class PlayerSettingTipsActivity_ViewBinding implements Unbinder {
    private PlayerSettingTipsActivity target;

    public PlayerSettingTipsActivity_ViewBinding(PlayerSettingTipsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PlayerSettingTipsActivity_ViewBinding(PlayerSettingTipsActivity target, View source) {
        this.target = target;

        // Throws if no Toolbar with id toolbar exists under source.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        PlayerSettingTipsActivity target = this.target;
        // A second unbind throws instead of nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
