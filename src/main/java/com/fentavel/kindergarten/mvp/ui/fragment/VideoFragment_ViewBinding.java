/*
 * Connects VideoFragment's @BindView fields to the views with matching ids under a source view,
 * and clears them on unbind. The constructor looks up each id with Utils.findRequiredViewAsType,
 * which fails as soon as a view is absent or of another type, so the layout must contain all
 * thirteen ids. unbind sets every bound field back to null, after which the fragment's null checks
 * on mVideoView take their skip path.
 */
package com.fentavel.kindergarten.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratelor.ivbaby.view.IvPlayView;
import com.fentavel.kindergarten.R;

/**
 * It writes the fields directly, which works because they are package-private and this class is in
 * VideoFragment's package.
 */
public class VideoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which marks the binding as cleared.
   */
  private VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.iv_play_view, "field 'mVideoView'", IvPlayView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'backView'", ImageView.class);
    target.openView = Utils.findRequiredViewAsType(source, R.id.tip1, "field 'openView'", TextView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", CardView.class);
    target.coverLayout = Utils.findRequiredViewAsType(source, R.id.cover_layout, "field 'coverLayout'", FrameLayout.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
    target.coverText = Utils.findRequiredViewAsType(source, R.id.cover_text, "field 'coverText'", TextView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.duration_text, "field 'durationText'", TextView.class);
    target.tipImage = Utils.findRequiredViewAsType(source, R.id.tip_image, "field 'tipImage'", ImageView.class);
    target.specialLayout = Utils.findRequiredViewAsType(source, R.id.special_layout, "field 'specialLayout'", FrameLayout.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipText'", TextView.class);
    target.video_lay = Utils.findRequiredViewAsType(source, R.id.video_lay, "field 'video_lay'", FrameLayout.class);
    target.iv_video_full_screen_btn = Utils.findRequiredViewAsType(source, R.id.iv_video_full_screen_btn, "field 'iv_video_full_screen_btn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.backView = null;
    target.openView = null;
    target.backLayout = null;
    target.coverLayout = null;
    target.coverImage = null;
    target.coverText = null;
    target.durationText = null;
    target.tipImage = null;
    target.specialLayout = null;
    target.tipText = null;
    target.video_lay = null;
    target.iv_video_full_screen_btn = null;
  }
}
