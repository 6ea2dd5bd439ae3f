/*
 * Puts a single chat message on screen. The message is converted, appended to the chat adapter,
 * and then used to update its status in the activity.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import com.fentavel.kindergarten.im.MessageConverter;
import com.fentavel.kindergarten.mvp.model.bean.SingleMessage;

 class ChatMessageRunnable implements Runnable {
  final ChatActivity activity;

  final SingleMessage message;

  ChatMessageRunnable(ChatActivity activity, SingleMessage message) {
   super();
   this.activity = activity;
   this.message = message;
  }

  @Override
  public void run() {
   activity.chatAdapter.addMessage(MessageConverter.convert(message));
   activity.updateMessageStatus(MessageConverter.convert(message));
  }
 }
