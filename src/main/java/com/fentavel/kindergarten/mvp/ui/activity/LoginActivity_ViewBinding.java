/*
 * Binds LoginActivity's eleven view fields and sends taps on the login, register and
 * forgot-password views to the activity. The constructor looks up every view by id in source and
 * fails if any is missing or has the wrong type. It keeps the three clickable views so unbind can
 * detach their listeners. unbind may run only once: it nulls the activity's fields, removes the
 * listeners and drops both references, and a second call throws IllegalStateException.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentavel.kindergarten.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These are kept only so unbind can reach the clickable views and clear their listeners.
   */
  private View loginButtonView;
  private View registerView;
  private View forgetPwdView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneView'", EditText.class);
    target.pwdView = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'pwdView'", EditText.class);
    target.presidentLayout = Utils.findRequiredViewAsType(source, R.id.ll_president, "field 'presidentLayout'", LinearLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'parentLayout'", LinearLayout.class);
    target.teacherLayout = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'teacherLayout'", LinearLayout.class);
    target.presidentType = Utils.findRequiredViewAsType(source, R.id.img_president, "field 'presidentType'", ImageView.class);
    target.parentType = Utils.findRequiredViewAsType(source, R.id.img_parent, "field 'parentType'", ImageView.class);
    target.teacherType = Utils.findRequiredViewAsType(source, R.id.img_teacher, "field 'teacherType'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.serviceView = Utils.findRequiredViewAsType(source, R.id.txt_service, "field 'serviceView'", TextView.class);
    target.privacyView = Utils.findRequiredViewAsType(source, R.id.text2, "field 'privacyView'", TextView.class);
    // The description string names the handler method in the error raised when the view is
    // missing. Each clickable view gets its own listener object, built with this binding and the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'btnClick'");
    loginButtonView = view;
    view.setOnClickListener(new LoginButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_register, "method 'btnClick'");
    registerView = view;
    view.setOnClickListener(new RegisterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_forget_pwd, "method 'btnClick'");
    forgetPwdView = view;
    view.setOnClickListener(new ForgetPwdClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against unbinding twice. target is cleared before the fields, so any later call fails
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneView = null;
    target.pwdView = null;
    target.presidentLayout = null;
    target.parentLayout = null;
    target.teacherLayout = null;
    target.presidentType = null;
    target.parentType = null;
    target.teacherType = null;
    target.checkBox = null;
    target.serviceView = null;
    target.privacyView = null;

    // Listeners are removed before the view references are dropped, because afterwards nothing
    // could reach those views.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
  }
}
