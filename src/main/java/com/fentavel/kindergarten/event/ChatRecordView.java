package com.fentavel.kindergarten.event;

/**
 * A receiver of MessageBroadcaster topics (the chat screen).
 */
public interface ChatRecordView {

    /**
     * Called on the broadcasting thread, which may not be the main thread.
     */
    void onMessageReceived(String topic, int messageId, int status, Object data);
}
