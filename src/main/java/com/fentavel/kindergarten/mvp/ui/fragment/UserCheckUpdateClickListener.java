/*
 * One of five near-identical relays from a bound view's click to UserFragment.onLayoutClick; the
 * fragment passed in must be non-null, because doClick calls it without a check.
 */
package com.fentavel.kindergarten.mvp.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to the fragment's onLayoutClick. Repeat taps in quick succession are
 * ignored.
 */
class UserCheckUpdateClickListener extends DebouncingOnClickListener {
  final UserFragment_ViewBinding binding;
  final UserFragment fragment;

  UserCheckUpdateClickListener(UserFragment_ViewBinding binding, UserFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // No work happens here; all handling, and any exception it throws, belongs to the fragment.
    fragment.onLayoutClick(view);
  }
}
