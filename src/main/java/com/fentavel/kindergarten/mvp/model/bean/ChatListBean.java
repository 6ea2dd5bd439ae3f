/*
 * Read-only chat group entry with id and display name, no setters.
 */
package com.fentavel.kindergarten.mvp.model.bean;

/**
 * One chat group of chatRoom/getChatList; the id is the group id ChatActivity opens.
 */
public class ChatListBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
