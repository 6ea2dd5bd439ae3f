/*
 * Converts a received one-to-one AppMessage into a SingleMessage by copying the header fields and
 * body, then broadcasts it under "chat_single_message".
 */
package com.fentavel.kindergarten.im.handlers;

import android.util.Log;

import com.fentavel.kindergarten.event.MessageBroadcaster;
import com.fentavel.kindergarten.mvp.model.bean.AppMessage;
import com.fentavel.kindergarten.mvp.model.bean.SingleMessage;

/**
 * 单聊消息处理器
 */
public class SingleChatHandler extends AbstractMessageHandler {

    private final static String TAG = "f";

    @Override
    protected void processMessage(AppMessage message) {
        Log.d(TAG, "收到单聊消息，message=" + message);
        //单聊消息
        SingleMessage singleMessage = new SingleMessage();
        // Each field comes from getHead(), so a message without a head fails here and nothing is
        // broadcast for it.
        singleMessage.setMsgId(message.getHead().getMsgId());
        singleMessage.setMsgType(message.getHead().getMsgType());
        singleMessage.setMsgContentType(message.getHead().getMsgContentType());
        singleMessage.setFromId(message.getHead().getFromId());
        singleMessage.setToId(message.getHead().getToId());
        singleMessage.setTimestamp(message.getHead().getTimestamp());
        singleMessage.setExtend(message.getHead().getExtend());

        // The body becomes the content as it stands; no parsing or checks happen here.
        singleMessage.setContent(message.getBody());
        // Both ints are zero.
        MessageBroadcaster.broadcast("chat_single_message", 0, 0,
                singleMessage);
    }
}
