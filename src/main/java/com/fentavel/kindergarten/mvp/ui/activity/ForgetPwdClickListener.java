/*
 * Built with the login binding and activity, and passes the clicked view along so that btnClick
 * receives it.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to LoginActivity.btnClick, so quick repeated taps are ignored.
 */
class ForgetPwdClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;
  final LoginActivity activity;

  ForgetPwdClickListener(LoginActivity_ViewBinding binding,
      LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // A tap on another debounced view just before this one blocks this one too, because the
    // debounce flag is static.
    activity.btnClick(view);
  }
}
