/*
 * Binds TestFragment's five video-related view fields by id and clears them on unbind, following
 * the same pattern as the other fragment bindings.
 */
package com.fentavel.kindergarten.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.fentavel.kindergarten.R;

public class TestFragment_ViewBinding implements Unbinder {
  private TestFragment target;

  @UiThread
  public TestFragment_ViewBinding(TestFragment target, View source) {
    this.target = target;

    // The view under video_view must be a PLVideoTextureView or a subclass; otherwise the typed
    // lookup throws during binding.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", PLVideoTextureView.class);
    target.coverView = Utils.findRequiredViewAsType(source, R.id.cover_view, "field 'coverView'", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
    target.iv_video_full_screen_btn = Utils.findRequiredViewAsType(source, R.id.iv_video_full_screen_btn, "field 'iv_video_full_screen_btn'", ImageView.class);
    target.video_lay = Utils.findRequiredViewAsType(source, R.id.video_lay, "field 'video_lay'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes repeated unbind calls fail with the exception above rather than
    // nulling the fields twice.
    this.target = null;

    target.videoView = null;
    target.coverView = null;
    target.loadingView = null;
    target.iv_video_full_screen_btn = null;
    target.video_lay = null;
  }
}
