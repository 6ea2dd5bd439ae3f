/*
 * Fills the six bound fields of ForgetPwdActivity from the layout by id, including the
 * CountdownView, and clears them on unbind. Binding must happen after the layout is set, because
 * each view is required and cast to the stated type; a missing or mismatched view fails at that
 * point. A second unbind throws, because the target has already been released.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.widget.CountdownView;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBar.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneView'", EditText.class);
    target.codeView = Utils.findRequiredViewAsType(source, R.id.code_text, "field 'codeView'", EditText.class);
    target.pwdView = Utils.findRequiredViewAsType(source, R.id.pwd_text2, "field 'pwdView'", EditText.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'countdownView'", CountdownView.class);
    target.confirmView = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method null the stored target first and still clear the activity's
    // fields.
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.phoneView = null;
    target.codeView = null;
    target.pwdView = null;
    target.countdownView = null;
    target.confirmView = null;
  }
}
