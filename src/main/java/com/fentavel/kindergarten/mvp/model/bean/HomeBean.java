/*
 * Describes one home-menu tile: its label, an image resource id, and either a tip text or an
 * Intent to launch.
 */
package com.fentavel.kindergarten.mvp.model.bean;

import android.content.Intent;

/**
 * One home menu entry: a tap shows tips when set, otherwise starts intentPath.
 */
public class HomeBean {

    private String name;
    private int imgId;
    private String tips;
    /**
     * Kept as a ready-made Intent so a tap can start it directly. It is consulted only when tips
     * is unset.
     */
    private Intent intentPath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public Intent getIntentPath() {
        return intentPath;
    }

    public void setIntentPath(Intent intentPath) {
        this.intentPath = intentPath;
    }
}
