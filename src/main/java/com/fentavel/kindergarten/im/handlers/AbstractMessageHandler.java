/*
 * Base handler whose handle() forwards every received message unchanged to the subclass's
 * processMessage, adding no logic itself.
 */
package com.fentavel.kindergarten.im.handlers;

import com.fentavel.kindergarten.mvp.model.bean.AppMessage;

/**
 * 抽象消息处理器
 */
public abstract class AbstractMessageHandler implements MessageHandler {
    @Override
    public void handle(AppMessage message) {
        processMessage(message);
    }

    protected abstract void processMessage(AppMessage message);
}
