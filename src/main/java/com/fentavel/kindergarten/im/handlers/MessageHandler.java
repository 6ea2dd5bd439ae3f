package com.fentavel.kindergarten.im.handlers;

import com.fentavel.kindergarten.mvp.model.bean.AppMessage;

/**
 * 消息处理器
 */
public interface MessageHandler {
    /**
     * 处理消息
     *
     * @param message 已接收的消息
     */
    void handle(AppMessage message);
}
