/*
 * Binds AgreementActivity's top bar and two link views from their ids, and clears them again on
 * unbind.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
    target.privacyView = Utils.findRequiredViewAsType(source, R.id.privacyView, "field 'privacyView'", TextView.class);
    target.agreementView = Utils.findRequiredViewAsType(source, R.id.agreementView, "field 'agreementView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.privacyView = null;
    target.agreementView = null;

  }
}
