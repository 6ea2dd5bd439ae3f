/*
 * Built with a UserFragment_ViewBinding and its UserFragment, it hands each click that gets past
 * the debounce to the fragment.
 */
package com.fentavel.kindergarten.mvp.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click to the fragment's onLayoutClick. Rapid repeat taps are dropped by
 * the base class.
 */
class UserBuyCardClickListener extends DebouncingOnClickListener {
  final UserFragment_ViewBinding binding;
  final UserFragment fragment;

  UserBuyCardClickListener(UserFragment_ViewBinding binding, UserFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Four sibling listeners call this same method, so the view argument is all that tells their
    // clicks apart.
    fragment.onLayoutClick(view);
  }
}
