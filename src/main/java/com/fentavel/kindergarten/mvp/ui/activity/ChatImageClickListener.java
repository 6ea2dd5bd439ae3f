/*
 * The activity receives the view itself, so one onViewClicked serves several chat listeners.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to ChatActivity.onViewClicked. A second tap before ButterKnife's
 * debounce resets is ignored.
 */
class ChatImageClickListener extends DebouncingOnClickListener {
    final ChatActivity_ViewBinding binding;
    final ChatActivity activity;

    ChatImageClickListener(ChatActivity_ViewBinding viewBinding, ChatActivity activity) {
        this.binding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The debounce state is static in ButterKnife, so a tap on any other debounced view just
        // before this one also drops this one.
        this.activity.onViewClicked(view);
    }
}
