/*
 * Maps each IM message type and content type to the integer code carried in the protobuf head.
 */
package com.fentavel.kindergarten.im;

/**
 * Message types (head.msgType) exchanged with the chat server. getCode and getValue give the same
 * number.
 */
public enum MessageType {
    HANDSHAKE(1001),
    HEARTBEAT(1002),
    CLIENT_MSG_RECEIVED_STATUS_REPORT(1009),
    /**
     * ImEventListener returns this code and CLIENT_MSG_RECEIVED_STATUS_REPORT's as the client's
     * report types.
     */
    SERVER_MSG_SENT_STATUS_REPORT(1010),
    SINGLE_CHAT(2001),
    GROUP_CHAT(3001);

    /**
     * Only the number reaches the wire, so reordering constants changes nothing sent, but changing
     * a number changes what the server sees.
     */
    private final int code;

    MessageType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getValue() {
        return code;
    }

    /**
     * Content types (head.msgContentType).
     */
    public enum MessageContentType {
        TEXT(101),
        IMAGE(102),
        VOICE(103);

        private final int code;

        MessageContentType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public int getValue() {
            return code;
        }
    }
}
