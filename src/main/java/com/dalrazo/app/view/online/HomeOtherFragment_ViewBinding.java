/*
 * Connects HomeOtherFragment's list, refresh layout and status view fields to the views with
 * matching ids in the inflated layout, and sets those three fields back to null on unbind.
 */
package com.dalrazo.app.view.online;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrazo.app.R;

public class HomeOtherFragment_ViewBinding implements Unbinder {
  private HomeOtherFragment target;

  public HomeOtherFragment_ViewBinding(HomeOtherFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of another type, so a
    // layout without these ids fails at bind time.
    target.cateList = Utils.findRequiredViewAsType(source, R.id.cate_list, "field 'cateList'", RecyclerView.class);
    target.pullRefresh = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'pullRefresh'", SmartRefreshLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    HomeOtherFragment target = this.target;
    // The first unbind nulls target, so any later call throws rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cateList = null;
    target.pullRefresh = null;
    target.statusView = null;
  }
}
