/*
 * Looks up RegisterActivity's three bound views by id and assigns them to its fields. Each lookup
 * throws with the quoted field description if the view is missing or of another type. unbind sets
 * the fields to null and refuses a second call.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.registerBtn = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'registerBtn'", Button.class);
    target.pwdView = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'pwdView'", EditText.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.ctl_toolbar, "field 'topBar'", QMUITopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above catches any second call.
    this.target = null;

    target.registerBtn = null;
    target.pwdView = null;
    target.topBar = null;
  }
}
