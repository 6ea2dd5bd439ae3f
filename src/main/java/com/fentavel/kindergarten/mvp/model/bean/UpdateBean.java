/*
 * Read-only holder for the newest release's download path and its notes.
 */
package com.fentavel.kindergarten.mvp.model.bean;

/**
 * The newest app version: url is the apk address without its scheme, remark the release notes.
 */
public class UpdateBean {

    private String url;
    private String remark;

    public String getUrl() {
        return url;
    }

    public String getRemark() {
        return remark;
    }
}
