/*
 * Banner entry with only getters; its values come from the parsed response and are never set by
 * app code.
 */
package com.fentavel.kindergarten.mvp.model.bean;

/**
 * One home banner: picUrl is the image, url the link behind it.
 */
public class BannerBean {

    private String picUrl;
    private String url;

    public String getPicUrl() {
        return picUrl;
    }

    public String getUrl() {
        return url;
    }
}
