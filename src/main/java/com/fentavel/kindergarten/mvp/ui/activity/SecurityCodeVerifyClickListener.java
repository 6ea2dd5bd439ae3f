/*
 * Shares handleClick with SecurityCodeResendClickListener and passes the tapped view, so that
 * method sees which one fired.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 /**
  * Butterknife's debouncing drops a click that comes right after another, so handleClick runs once
  * per burst of taps.
  */
 class SecurityCodeVerifyClickListener extends DebouncingOnClickListener {
  final SecurityCodeActivity_ViewBinding binding;

  final SecurityCodeActivity activity;

  SecurityCodeVerifyClickListener(SecurityCodeActivity_ViewBinding binding, SecurityCodeActivity activity) {
   super();
   this.binding = binding;
   this.activity = activity;
  }

  @Override
  public void doClick(View view) {
   // Runs on the main thread; a tap on any other debounced view just before drops this one,
   // because the flag is static.
   activity.handleClick(view);
  }
 }
