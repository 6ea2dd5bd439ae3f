/*
 * Extends Head, so a BaseMessage carries all head fields plus one content string; ImSender
 * converts it for sending.
 */
package com.fentavel.kindergarten.mvp.model.bean;

/**
 * A chat message as the screens use it: the head fields flat, and the body as content.
 */
public class BaseMessage extends Head {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
