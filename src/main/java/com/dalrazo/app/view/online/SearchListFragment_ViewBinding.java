/*
 * Fills SearchListFragment's result list and tab strip fields from the inflated view and clears
 * them on unbind. Each lookup fails if its id is missing or of the wrong type, and a second unbind
 * throws because the target is dropped after the first.
 */
package com.dalrazo.app.view.online;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrazo.app.R;

public class SearchListFragment_ViewBinding implements Unbinder {
  private SearchListFragment target;

  public SearchListFragment_ViewBinding(SearchListFragment target, View source) {
    this.target = target;

    target.rvlist = Utils.findRequiredViewAsType(source, R.id.rvlist, "field 'rvlist'", RecyclerView.class);
    target.sx = Utils.findRequiredViewAsType(source, R.id.sx, "field 'sx'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchListFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvlist = null;
    target.sx = null;
  }
}
