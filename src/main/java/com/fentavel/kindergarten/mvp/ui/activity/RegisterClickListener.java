/*
 * Passes each click on to LoginActivity.btnClick through ButterKnife's DebouncingOnClickListener,
 * which ignores clicks that arrive in quick succession.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    RegisterClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.btnClick(view);
    }
  }
