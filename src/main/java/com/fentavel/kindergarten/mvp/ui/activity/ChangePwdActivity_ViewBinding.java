/*
 * Connects ChangePwdActivity's top bar, button and three password fields to views in its layout,
 * and unbind nulls all five. Each lookup is required and type-checked, so a layout change that
 * drops an id fails at bind time.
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

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target, View source) {
    this.target = target;

    // The top bar is found by top_bar_change_pwd, which matches the id on the activity's
    // annotation, not the top_bar id used by other screens.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar_change_pwd, "field 'topBar'", QMUITopBar.class);
    target.btn_change = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btn_change'", Button.class);
    target.edit_new_pwd = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd, "field 'edit_new_pwd'", EditText.class);
    target.edit_old_pwd = Utils.findRequiredViewAsType(source, R.id.edit_old_pwd, "field 'edit_old_pwd'", EditText.class);
    target.edit_confirm_pwd = Utils.findRequiredViewAsType(source, R.id.edit_confirm_pwd, "field 'edit_confirm_pwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    // A repeated unbind finds target already null and throws, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.btn_change = null;
    target.edit_new_pwd = null;
    target.edit_old_pwd = null;
    target.edit_confirm_pwd = null;
  }
}
