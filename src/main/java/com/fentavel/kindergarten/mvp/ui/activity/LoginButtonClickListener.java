/*
 * Passes a debounced tap on the login button to LoginActivity.btnClick. DebouncingOnClickListener
 * drops taps that come too soon after a previous one and calls doClick for the rest.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginButtonClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;
  final LoginActivity activity;

  LoginButtonClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.btnClick(p0);
  }
}
