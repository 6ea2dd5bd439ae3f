/*
 * Binds UserFragment's eight view fields and attaches click listeners to the six views tied to
 * onLayoutClick. It keeps a reference to each clicked view so unbind can detach that view's
 * listener. orderLayout is both a bound field and a click source, so it is found once, cast for
 * the field and reused for the listener.
 */
package com.fentavel.kindergarten.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.widget.CircleImageView;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * These references exist only so unbind can remove the listeners; no fragment field holds them.
   */
  private View viewOrderLayout;

  private View viewFeedback;

  private View viewCheckUpdate;

  private View viewChangePwd;

  private View viewBuyCard;

  private View viewAgreement;

  @UiThread
  public UserFragment_ViewBinding(UserFragment target, View source) {
    this.target = target;

    View view;
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatarView, "field 'avatarView'", ImageView.class);
    target.btnExit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btnExit'", Button.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", TextView.class);
    target.babyAvatar = Utils.findRequiredViewAsType(source, R.id.babyAvatar, "field 'babyAvatar'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameView'", TextView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacherName, "field 'teacherName'", TextView.class);
    target.babyNameView = Utils.findRequiredViewAsType(source, R.id.baby_name_view, "field 'babyNameView'", TextView.class);
    // The description names both the field and onLayoutClick, so a missing view reports both uses.
    // castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.orderLayout, "field 'orderLayout' and method 'onLayoutClick'");
    target.orderLayout = Utils.castView(view, R.id.orderLayout, "field 'orderLayout'", LinearLayout.class);
    viewOrderLayout = view;
    // Each listener is constructed with this binding and the fragment.
    view.setOnClickListener(new UserOrderClickListener(this, target));
    // The remaining five views are found by id only to receive listeners.
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onLayoutClick'");
    viewFeedback = view;
    view.setOnClickListener(new UserFeedbackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_check_update, "method 'onLayoutClick'");
    viewCheckUpdate = view;
    view.setOnClickListener(new UserCheckUpdateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_change_pwd, "method 'onLayoutClick'");
    viewChangePwd = view;
    view.setOnClickListener(new UserChangePwdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_buy_card, "method 'onLayoutClick'");
    viewBuyCard = view;
    view.setOnClickListener(new UserBuyCardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_agreement, "method 'onLayoutClick'");
    viewAgreement = view;
    view.setOnClickListener(new UserAgreementClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above instead of calling
    // setOnClickListener on references that are already null.
    this.target = null;

    target.avatarView = null;
    target.btnExit = null;
    target.phoneView = null;
    target.babyAvatar = null;
    target.nameView = null;
    target.teacherName = null;
    target.babyNameView = null;
    target.orderLayout = null;

    // Removing the listeners stops these views from keeping listener objects that were built with
    // the fragment.
    viewOrderLayout.setOnClickListener(null);
    viewOrderLayout = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewCheckUpdate.setOnClickListener(null);
    viewCheckUpdate = null;
    viewChangePwd.setOnClickListener(null);
    viewChangePwd = null;
    viewBuyCard.setOnClickListener(null);
    viewBuyCard = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
  }
}
