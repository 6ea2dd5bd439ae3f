/*
 * Turns a received group-chat AppMessage into a GroupChatMessage by copying the header fields and
 * body, then broadcasts it under "chat_group_message" for listeners.
 */
package com.fentavel.kindergarten.im.handlers;

import android.util.Log;

import com.fentavel.kindergarten.event.MessageBroadcaster;
import com.fentavel.kindergarten.mvp.model.bean.AppMessage;
import com.fentavel.kindergarten.mvp.model.bean.GroupChatMessage;

/**
 * 群聊消息处理器
 */
public class GroupChatHandler extends AbstractMessageHandler {

    private final static String TAG = "b";

    @Override
    protected void processMessage(AppMessage message) {
        Log.d(TAG, "收到群聊消息，message=" + message);
        //群聊消息
        GroupChatMessage groupChatMessage = new GroupChatMessage();
        // Header fields are read from getHead() each time, so a message without a head would throw
        // here before anything is broadcast.
        groupChatMessage.setMsgId(message.getHead().getMsgId());
        groupChatMessage.setMsgType(message.getHead().getMsgType());
        groupChatMessage.setMsgContentType(message.getHead().getMsgContentType());
        groupChatMessage.setFromId(message.getHead().getFromId());
        groupChatMessage.setToId(message.getHead().getToId());
        groupChatMessage.setTimestamp(message.getHead().getTimestamp());
        groupChatMessage.setExtend(message.getHead().getExtend());

        groupChatMessage.setContent(message.getBody());
        // Both numeric arguments are zero; only the event name and the converted message carry
        // data.
        MessageBroadcaster.broadcast("chat_group_message", 0, 0,
                groupChatMessage);
    }
}
