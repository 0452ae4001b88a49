/*
 * Fills PublicFragment's three view fields from an inflated layout and clears them again. The
 * constructor looks up each field by its id in the source view; unbind nulls the fields and drops
 * the target, so a second call throws.
 */
package com.dalrazo.app.view.online;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrazo.app.R;

public class PublicFragment_ViewBinding implements Unbinder {
  private PublicFragment target;

  public PublicFragment_ViewBinding(PublicFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // names the field in its message.
    target.rvFindList = Utils.findRequiredViewAsType(source, R.id.rv_find_list, "field 'rvFindList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ContentLoadingProgressBar.class);
    target.toSearch = Utils.findRequiredViewAsType(source, R.id.to_search, "field 'toSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicFragment target = this.target;
    // The cleared target marks an earlier unbind, so a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFindList = null;
    target.progressBar = null;
    target.toSearch = null;
  }
}
