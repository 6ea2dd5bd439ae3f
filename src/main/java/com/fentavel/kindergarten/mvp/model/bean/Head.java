/*
 * A plain holder for a message head: the ids of the message, the sender and the target, two type
 * codes, a timestamp, a status-report value and extension text, each with a getter and a setter.
 */
package com.fentavel.kindergarten.mvp.model.bean;

/**
 * Message head, field for field the head of the IM client's protobuf message.
 */
public class Head {
    private String msgId;
    /**
     * msgType and msgContentType are bare int codes; this class attaches no meaning or range to
     * them.
     */
    private int msgType;
    private int msgContentType;
    /**
     * fromId and toId are strings, not ints, so numeric user or group ids travel as text.
     */
    private String fromId;
    private String toId;
    private long timestamp;
    private int statusReport;
    private String extend;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgContentType() {
        return msgContentType;
    }

    public void setMsgContentType(int msgContentType) {
        this.msgContentType = msgContentType;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getStatusReport() {
        return statusReport;
    }

    public void setStatusReport(int statusReport) {
        this.statusReport = statusReport;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    @Override
    public String toString() {
        // Prints every field with the strings quoted, so a null id shows as 'null' inside quotes.
        // This makes it readable in logs but unsuitable for parsing back.
        return "Head{msgId='" + msgId + "', msgType=" + msgType + ", msgContentType=" + msgContentType
                + ", fromId='" + fromId + "', toId='" + toId + "', timestamp=" + timestamp
                + ", statusReport=" + statusReport + ", extend='" + extend + "'}";
    }
}
