/*
 * Fills WebTipLikesActivity's toolbar and list fields from its layout and clears them on unbind.
 * The one-argument constructor uses the window's decor view as the root for both lookups, and each
 * lookup throws if its id is missing or of the wrong type. unbind drops the target first, so a
 * second call throws.
 */
package com.dalrazo.app.view.online;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrazo.app.R;

public class WebTipLikesActivity_ViewBinding implements Unbinder {
  private WebTipLikesActivity target;

  @UiThread
  public WebTipLikesActivity_ViewBinding(WebTipLikesActivity target) {
    // The decor view is the root of the whole activity layout, so both ids can be found beneath
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebTipLikesActivity_ViewBinding(WebTipLikesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dataRecyclerView = Utils.findRequiredViewAsType(source, R.id.data_RecyclerView, "field 'dataRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebTipLikesActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.dataRecyclerView = null;
  }
}
