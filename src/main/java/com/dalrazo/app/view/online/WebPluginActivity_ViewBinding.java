/*
 * Fills the seventeen view fields of WebPluginActivity from its layout and clears them again. The
 * one-argument constructor uses the activity window's decor view as the root; the two-argument one
 * looks up each field by id, so every listed view must exist in the layout. unbind nulls every
 * field and drops the target, so a second call throws. Both constructors are marked @UiThread
 * because they touch views.
 */
package com.dalrazo.app.view.online;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrazo.app.R;
import com.dalrazo.app.view.widget.MagicProgressBar;
import com.dalrazo.app.view.widget.VideoWebView;

public class WebPluginActivity_ViewBinding implements Unbinder {
  private WebPluginActivity target;

  @UiThread
  public WebPluginActivity_ViewBinding(WebPluginActivity target) {
    // The window's decor view is the root of the whole activity layout, so ids anywhere in the
    // content view can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebPluginActivity_ViewBinding(WebPluginActivity target, View source) {
    this.target = target;

    // Each typed lookup throws if its id is missing or the view is not of the requested class,
    // naming the field in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.mPrWeb = Utils.findRequiredViewAsType(source, R.id.pr_web, "field 'mPrWeb'", MagicProgressBar.class);
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.LLError, "field 'llError'", LinearLayout.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.IvRefresh, "field 'ivRefresh'", ImageView.class);
    target.flPre = Utils.findRequiredViewAsType(source, R.id.fl_pre, "field 'flPre'", FrameLayout.class);
    target.flNext = Utils.findRequiredViewAsType(source, R.id.fl_next, "field 'flNext'", FrameLayout.class);
    target.flXiutan = Utils.findRequiredViewAsType(source, R.id.fl_xiutan, "field 'flXiutan'", FrameLayout.class);
    target.flHome = Utils.findRequiredViewAsType(source, R.id.fl_home, "field 'flHome'", FrameLayout.class);
    target.flMore = Utils.findRequiredViewAsType(source, R.id.fl_more, "field 'flMore'", FrameLayout.class);
    target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
    target.llXiutan = Utils.findRequiredViewAsType(source, R.id.ll_xiutan, "field 'llXiutan'", LinearLayout.class);
    target.tvXiutan = Utils.findRequiredViewAsType(source, R.id.tvxiutan, "field 'tvXiutan'", TextView.class);
    target.ivxiutanClose = Utils.findRequiredViewAsType(source, R.id.ivxiutanClose, "field 'ivxiutanClose'", ImageButton.class);
    target.ivxiutanPlay = Utils.findRequiredViewAsType(source, R.id.ivxiutanPlay, "field 'ivxiutanPlay'", ImageButton.class);
    // xiutanView is looked up with findRequiredView, which returns a plain View with no type
    // check, so any view class is accepted for this id.
    target.xiutanView = Utils.findRequiredView(source, R.id.xiutanView, "field 'xiutanView'");
    target.videoWebView = Utils.findRequiredViewAsType(source, R.id.video_webview, "field 'videoWebView'", VideoWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebPluginActivity target = this.target;
    // A null target shows the bindings were already cleared, and the call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mPrWeb = null;
    target.flVideoContainer = null;
    target.llError = null;
    target.ivRefresh = null;
    target.flPre = null;
    target.flNext = null;
    target.flXiutan = null;
    target.flHome = null;
    target.flMore = null;
    target.llControl = null;
    target.llXiutan = null;
    target.tvXiutan = null;
    target.ivxiutanClose = null;
    target.ivxiutanPlay = null;
    target.xiutanView = null;
    target.videoWebView = null;
  }
}
