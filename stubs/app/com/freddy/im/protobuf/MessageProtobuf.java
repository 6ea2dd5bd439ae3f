// Stand-in for the NettyChat IM client's generated protobuf messages (com.freddy.im.protobuf.MessageProtobuf): plain immutable Msg and Head with builders.
package com.freddy.im.protobuf;

/**
 * Msg and Head behave like protobuf messages: immutable, built through newBuilder()/toBuilder(),
 * unset strings read as "" and unset numbers as 0, and builder setters reject null. The field names
 * are also the JSON keys of the wire format (see com.freddy.im.SocketIMSClient).
 */
public final class MessageProtobuf {

    private MessageProtobuf() {
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static String checked(String s) {
        if (s == null) {
            throw new NullPointerException();
        }
        return s;
    }

    /**
     * Head, like Msg, keeps Object's identity equals and hashCode, so two heads with the same
     * fields are not equal, unlike generated protobuf messages, which compare by field values; it
     * also has no binary serialization such as toByteArray or parseFrom.
     */
    public static final class Head {
        private String msgId = "";
        private int msgType;
        private int msgContentType;
        private String fromId = "";
        private String toId = "";
        private long timestamp;
        private int statusReport;
        private String extend = "";

        private Head() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder toBuilder() {
            Builder b = new Builder();
            b.head = copy();
            return b;
        }

        private Head copy() {
            Head h = new Head();
            h.msgId = getMsgId();
            h.msgType = msgType;
            h.msgContentType = msgContentType;
            h.fromId = getFromId();
            h.toId = getToId();
            h.timestamp = timestamp;
            h.statusReport = statusReport;
            h.extend = getExtend();
            return h;
        }

        public String getMsgId() {
            return orEmpty(msgId);
        }

        public int getMsgType() {
            return msgType;
        }

        public int getMsgContentType() {
            return msgContentType;
        }

        public String getFromId() {
            return orEmpty(fromId);
        }

        public String getToId() {
            return orEmpty(toId);
        }

        public long getTimestamp() {
            return timestamp;
        }

        public int getStatusReport() {
            return statusReport;
        }

        public String getExtend() {
            return orEmpty(extend);
        }

        public static final class Builder {
            private Head head = new Head();

            private Builder() {
            }

            public Builder setMsgId(String v) {
                head.msgId = checked(v);
                return this;
            }

            public Builder setMsgType(int v) {
                head.msgType = v;
                return this;
            }

            public Builder setMsgContentType(int v) {
                head.msgContentType = v;
                return this;
            }

            public Builder setFromId(String v) {
                head.fromId = checked(v);
                return this;
            }

            public Builder setToId(String v) {
                head.toId = checked(v);
                return this;
            }

            public Builder setTimestamp(long v) {
                head.timestamp = v;
                return this;
            }

            public Builder setStatusReport(int v) {
                head.statusReport = v;
                return this;
            }

            public Builder setExtend(String v) {
                head.extend = checked(v);
                return this;
            }

            public Head build() {
                return head.copy();
            }
        }
    }

    /**
     * Msg has no equals or hashCode, so equal-looking messages compare unequal here, unlike
     * generated protobuf messages, which compare field by field.
     */
    public static final class Msg {
        private Head head;
        private String body = "";

        private Msg() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder toBuilder() {
            return new Builder().setHead(getHead()).setBody(getBody());
        }

        public Head getHead() {
            return head == null ? new Head() : head;
        }

        public String getBody() {
            return orEmpty(body);
        }

        public static final class Builder {
            private Head head = new Head();
            private String body = "";

            private Builder() {
            }

            public Builder setHead(Head v) {
                head = v.copy();
                return this;
            }

            public Builder setHead(Head.Builder v) {
                return setHead(v.build());
            }

            public Builder setBody(String v) {
                body = checked(v);
                return this;
            }

            public Msg build() {
                Msg m = new Msg();
                m.head = head.copy();
                m.body = body;
                return m;
            }
        }
    }
}
