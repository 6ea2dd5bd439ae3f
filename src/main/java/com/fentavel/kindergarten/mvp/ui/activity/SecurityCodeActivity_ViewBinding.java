/*
 * Connects SecurityCodeActivity to its inflated layout. The constructor looks up the three
 * annotated views by id, checks their types and stores them in the activity's fields. It also
 * gives the verify and resend buttons listeners that lead to handleClick. unbind undoes all of
 * this and may run only once.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.cirno_poi.verifyedittextlibrary.VerifyEditText;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.widget.CountdownView;

public class SecurityCodeActivity_ViewBinding implements Unbinder {
  private SecurityCodeActivity target;

  /**
   * The two button references are kept only so that unbind can remove their listeners later.
   */
  private View verifyView;

  private View resendView;

  @UiThread
  public SecurityCodeActivity_ViewBinding(final SecurityCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, so the layout
    // must contain all these ids.
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.codeView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'codeView'", VerifyEditText.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.btn_verify, "method 'handleClick'");
    verifyView = view;
    view.setOnClickListener(new SecurityCodeVerifyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_resend, "method 'handleClick'");
    resendView = view;
    view.setOnClickListener(new SecurityCodeResendClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityCodeActivity target = this.target;
    // A second unbind finds target already null and throws, which makes a double release visible
    // at once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.countdownView = null;
    target.codeView = null;
    target.topBar = null;

    // Removing the listeners drops the listeners' references to the activity, so the buttons no
    // longer keep it in memory.
    verifyView.setOnClickListener(null);
    verifyView = null;
    resendView.setOnClickListener(null);
    resendView = null;
  }
}
