/*
 * Singleton that turns a screen-level BaseMessage into a protobuf message via MessageConverter and
 * hands it to ImClient.
 */
package com.fentavel.kindergarten.im;

import com.fentavel.kindergarten.mvp.model.bean.BaseMessage;

/**
 * Sends a chat message through the IM client.
 */
public class ImSender {

    private static final ImSender instance = new ImSender();

    public static ImSender getInstance() {
        return instance;
    }

    private ImSender() {
    }

    public void send(BaseMessage message) {
        // Two steps: BaseMessage to the app message form, then to a protobuf builder that is built
        // and sent.
        ImClient.getInstance().sendMessage(
                MessageConverter.toMsgBuilder(MessageConverter.fromBaseMessage(message)).build());
    }
}
