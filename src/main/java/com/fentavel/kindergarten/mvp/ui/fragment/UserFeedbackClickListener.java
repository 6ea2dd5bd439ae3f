/*
 * Relays a debounced click from a bound view to UserFragment.onLayoutClick, keeping the binding
 * and fragment it was created with for as long as the listener lives.
 */
package com.fentavel.kindergarten.mvp.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to UserFragment.onLayoutClick. A second tap before ButterKnife's
 * debounce resets is ignored.
 */
class UserFeedbackClickListener extends DebouncingOnClickListener {
    final UserFragment_ViewBinding binding;
    final UserFragment fragment;

    UserFeedbackClickListener(UserFragment_ViewBinding viewBinding, UserFragment fragment) {
        this.binding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Any further handling, and any exception it raises, comes from the fragment.
        this.fragment.onLayoutClick(view);
    }
}
