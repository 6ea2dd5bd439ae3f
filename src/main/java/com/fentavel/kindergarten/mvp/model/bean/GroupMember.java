/*
 * Stores one chat-group member as a LitePal row, with user id, display name, avatar path and level
 * each set one field at a time.
 */
package com.fentavel.kindergarten.mvp.model.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A chat group member stored with LitePal; level 0 is an administrator, 1 a member, and url the
 * avatar without its scheme.
 */
public class GroupMember extends LitePalSupport {

    private int userId;
    private String name;
    private String url;
    private int level;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Takes the 0 or 1 level described above; no other value is checked here.
     */
    public void setLevel(int level) {
        this.level = level;
    }
}
