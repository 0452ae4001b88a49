/*
 * Binds the three annotated view fields of BaseWebActivity by id and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup uses
 * findRequiredViewAsType, which fails when a view is missing or of the wrong type.
 */
package com.dalrazo.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseWebActivity_ViewBinding implements Unbinder {
  private BaseWebActivity target;

  public BaseWebActivity_ViewBinding(BaseWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseWebActivity_ViewBinding(BaseWebActivity target, View source) {
    this.target = target;

    target.backup = Utils.findRequiredViewAsType(source, R.id.backup, "field 'backup'", ImageView.class);
    target.centerTv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'centerTv'", TextView.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseWebActivity target = this.target;
    // unbind works once: it nulls the target first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backup = null;
    target.centerTv = null;
    target.webContent = null;
  }
}
