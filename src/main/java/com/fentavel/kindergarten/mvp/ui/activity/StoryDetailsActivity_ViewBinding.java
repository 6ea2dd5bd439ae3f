/*
 * Connects StoryDetailsActivity to its layout: the WebView and the top bar are found by id and
 * type. unbind clears both and may run only once.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;

public class StoryDetailsActivity_ViewBinding implements Unbinder {
  private StoryDetailsActivity target;

  @UiThread
  public StoryDetailsActivity_ViewBinding(StoryDetailsActivity target, View source) {
    this.target = target;

    // The lookup throws if webView is missing from the layout or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.story_details__top_bar, "field 'topBar'", QMUITopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryDetailsActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.webView = null;
    target.topBar = null;
  }
}
