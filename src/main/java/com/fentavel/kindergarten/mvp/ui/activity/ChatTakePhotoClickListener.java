/*
 * Passes each click that clears the debounce to ChatActivity, along with the tapped view.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 /**
  * Butterknife's debouncing drops a click that follows right after another, then forwards the
  * click to onViewClicked.
  */
 class ChatTakePhotoClickListener extends DebouncingOnClickListener {
  final ChatActivity_ViewBinding binding;

  final ChatActivity activity;

  ChatTakePhotoClickListener(ChatActivity_ViewBinding binding, ChatActivity activity) {
   super();
   this.binding = binding;
   this.activity = activity;
  }

  @Override
  public void doClick(View view) {
   // The debounce flag is shared and static, so a tap on another debounced view right before this
   // one blocks it as well.
   activity.onViewClicked(view);
  }
 }
