/*
 * Writes the activity's views, found by id, into its package-private fields, and clears them
 * again. Either constructor looks up ten views; the one-argument form searches the window's decor
 * view. Utils.findRequiredViewAsType throws an exception naming the field when an id is missing or
 * the view has the wrong type. unbind nulls the same ten fields and may run only once.
 */
package com.dalrazo.app.view.online;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dalrazo.app.R;
import com.dalrazo.app.view.widget.FeedRootRecyclerView;

public class OnlineDetailNewPageActivity_ViewBinding implements Unbinder {
  private OnlineDetailNewPageActivity target;

  public OnlineDetailNewPageActivity_ViewBinding(OnlineDetailNewPageActivity target) {
    // Searches the whole window, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineDetailNewPageActivity_ViewBinding(OnlineDetailNewPageActivity target, View source) {
    this.target = target;

    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.backIcon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.detailContentList = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detailContentList'", FeedRootRecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CoordinatorLayout.class);
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollContent'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnlineDetailNewPageActivity target = this.target;
    // target is nulled just below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, so the activity no longer holds the views.
    target.appBar = null;
    target.backIcon = null;
    target.detailContentList = null;
    target.root = null;
    target.scrollContent = null;
    target.toolbar = null;
    target.toolbarIcon = null;
    target.toolbarTitle = null;
    target.toolbarLayout = null;
    target.llContent = null;
  }
}
