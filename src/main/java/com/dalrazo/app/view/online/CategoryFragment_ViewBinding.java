/*
 * Binds CategoryFragment's view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor assigns all seventeen fields from source.
 * findRequiredViewAsType fails when an id is missing or the view has another type, so the layout
 * must contain every listed id. unbind drops its own reference first and then nulls each field.
 */
package com.dalrazo.app.view.online;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrazo.app.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the bindings as already cleared.
   */
  private CategoryFragment target;

  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.areaCatTab = Utils.findRequiredViewAsType(source, R.id.area_cat_tab, "field 'areaCatTab'", RecyclerView.class);
    target.cateList = Utils.findRequiredViewAsType(source, R.id.cate_list, "field 'cateList'", RecyclerView.class);
    target.pullRefresh = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'pullRefresh'", SmartRefreshLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", MultipleStatusView.class);
    target.innerCatTab = Utils.findRequiredViewAsType(source, R.id.inner_cat_tab, "field 'innerCatTab'", RecyclerView.class);
    target.mainCatTab = Utils.findRequiredViewAsType(source, R.id.main_cat_tab, "field 'mainCatTab'", RecyclerView.class);
    target.requestTv = Utils.findRequiredViewAsType(source, R.id.request_tv, "field 'requestTv'", TextView.class);
    target.scoresort = Utils.findRequiredViewAsType(source, R.id.scoresort, "field 'scoresort'", TextView.class);
    target.tabSortR = Utils.findRequiredViewAsType(source, R.id.tab_sort_R, "field 'tabSortR'", TextView.class);
    target.tabSortS = Utils.findRequiredViewAsType(source, R.id.tab_sort_S, "field 'tabSortS'", TextView.class);
    target.tabSortT = Utils.findRequiredViewAsType(source, R.id.tab_sort_T, "field 'tabSortT'", TextView.class);
    target.tabSortU = Utils.findRequiredViewAsType(source, R.id.tab_sort_U, "field 'tabSortU'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.typeCatTab = Utils.findRequiredViewAsType(source, R.id.type_cat_tab, "field 'typeCatTab'", RecyclerView.class);
    target.yearCatTab = Utils.findRequiredViewAsType(source, R.id.year_cat_tab, "field 'yearCatTab'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the cleared state is recorded even
    // while the fields are still being reset.
    this.target = null;

    // From here on, any fragment code that touches these fields sees null. Work that writes to the
    // views must therefore stop before unbind runs.
    target.appBar = null;
    target.areaCatTab = null;
    target.cateList = null;
    target.pullRefresh = null;
    target.statusView = null;
    target.innerCatTab = null;
    target.mainCatTab = null;
    target.requestTv = null;
    target.scoresort = null;
    target.tabSortR = null;
    target.tabSortS = null;
    target.tabSortT = null;
    target.tabSortU = null;
    target.title = null;
    target.toolbarLayout = null;
    target.typeCatTab = null;
    target.yearCatTab = null;
  }
}
