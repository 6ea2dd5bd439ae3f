/*
 * Maps message type codes to single shared handler instances built once in the static block, so
 * every lookup of the same type returns the same object.
 */
package com.fentavel.kindergarten.im.handlers;

import android.util.SparseArray;

import com.fentavel.kindergarten.im.MessageType;

/**
 * 消息处理器工厂
 */
public class MessageHandlerFactory {

    private final static SparseArray<MessageHandler> handlers;

    static {
        handlers = new SparseArray<>();
        handlers.put(MessageType.SINGLE_CHAT.getCode(), new SingleChatHandler());
        handlers.put(MessageType.GROUP_CHAT.getCode(), new GroupChatHandler());
        handlers.put(MessageType.SERVER_MSG_SENT_STATUS_REPORT.getCode(), new StatusReportHandler());
    }

    /**
     * 獲取消息處理器
     *
     * @param type 消息類型
     * @return 該消息類型的處理器
     */
    public static MessageHandler getHandler(int type) {
        // Returns null for any type code with no registered handler, so callers must check the
        // result.
        return handlers.get(type);
    }
}
