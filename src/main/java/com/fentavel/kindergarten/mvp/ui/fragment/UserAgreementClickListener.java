/*
 * Keeps the binding and the fragment it was built with, and passes the tapped view along on each
 * accepted click.
 */
package com.fentavel.kindergarten.mvp.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each click to the fragment's onLayoutClick. The debouncing base class drops rapid
 * repeat taps.
 */
class UserAgreementClickListener extends DebouncingOnClickListener {
  final UserFragment_ViewBinding binding;
  final UserFragment fragment;

  UserAgreementClickListener(UserFragment_ViewBinding binding, UserFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The debounce flag is static, so a tap on another debounced view just before this one also
    // blocks it.
    fragment.onLayoutClick(view);
  }
}
