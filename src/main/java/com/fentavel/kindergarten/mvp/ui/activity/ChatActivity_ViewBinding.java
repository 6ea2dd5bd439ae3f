/*
 * Binds ChatActivity's view fields and click targets to the inflated layout by id. It uses Butter
 * Knife's Utils, which throw when a required view is missing or has the wrong type. The
 * constructor fills the fields and attaches a click listener to each of five views, keeping those
 * views so unbind can detach their listeners later. unbind clears every field and listener and
 * works only once; a second call throws.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.widget.RecordButton;
import com.fentavel.kindergarten.widget.StateButton;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  private ChatActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View viewBtnSend;

  private View viewIvAdTakePhoto;

  private View viewIvAdImage;

  private View viewIvAdAudio;

  private View viewIvAdMore;

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBar.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mRvChat = Utils.findRequiredViewAsType(source, R.id.r_v_chat, "field 'mRvChat'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mIvEmo = Utils.findRequiredViewAsType(source, R.id.iv_emo, "field 'mIvEmo'", ImageView.class);
    // btn_send is both a field and a click target, so it is found as a plain View first and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", StateButton.class);
    viewBtnSend = view;
    view.setOnClickListener(new ChatSendClickListener(this, target));
    target.mIvAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'mIvAudio'", ImageView.class);
    target.mBtnAudio = Utils.findRequiredViewAsType(source, R.id.btn_audio, "field 'mBtnAudio'", RecordButton.class);
    target.mLlEmotion = Utils.findRequiredViewAsType(source, R.id.ll_emotion, "field 'mLlEmotion'", LinearLayout.class);
    target.mLlAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'mLlAdd'", LinearLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    // This view and the three that follow are click targets only and have no field in
    // ChatActivity.
    view = Utils.findRequiredView(source, R.id.iv_ad_takePhoto, "method 'onViewClicked'");
    viewIvAdTakePhoto = view;
    view.setOnClickListener(new ChatTakePhotoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_ad_image, "method 'onViewClicked'");
    viewIvAdImage = view;
    view.setOnClickListener(new ChatImageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_ad_audio, "method 'onViewClicked'");
    viewIvAdAudio = view;
    view.setOnClickListener(new ChatAudioClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_ad_more, "method 'onViewClicked'");
    viewIvAdMore = view;
    // iv_ad_more gets a ChatSendClickListener, the same listener type as btn_send.
    view.setOnClickListener(new ChatSendClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mLlContent = null;
    target.mRvChat = null;
    target.mEtContent = null;
    target.mRlBottomLayout = null;
    target.mIvAdd = null;
    target.mIvEmo = null;
    target.mBtnSend = null;
    target.mIvAudio = null;
    target.mBtnAudio = null;
    target.mLlEmotion = null;
    target.mLlAdd = null;
    target.mSwipeRefresh = null;

    // Each listener is detached so these views no longer hold a reference to the activity through
    // it.
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewIvAdTakePhoto.setOnClickListener(null);
    viewIvAdTakePhoto = null;
    viewIvAdImage.setOnClickListener(null);
    viewIvAdImage = null;
    viewIvAdAudio.setOnClickListener(null);
    viewIvAdAudio = null;
    viewIvAdMore.setOnClickListener(null);
    viewIvAdMore = null;
  }
}
