/*
 * Pairs a Head object with a String body in a mutable holder; toString prints both and uses Head's
 * own string form, or "null" when head is unset.
 */
package com.fentavel.kindergarten.mvp.model.bean;

public class AppMessage {
    //消息头
    private Head head;
    //消息体
    private String body;

    public String getBody() {
        return body;
    }

    public Head getHead() {
        return head;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setHead(Head head) {
        this.head = head;
    }

    @Override
    public String toString() {
        return "AppMessage{" +
                "head=" + head +
                ", body='" + body + '\'' +
                '}';
    }
}
