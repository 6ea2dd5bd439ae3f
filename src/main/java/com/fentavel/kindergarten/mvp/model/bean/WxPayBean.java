/*
 * Holds the server-signed WeChat Pay request fields, read-only, ready to copy into a payment
 * request.
 */
package com.fentavel.kindergarten.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat Pay request the server signs for an order, read from createWxOrder's JSON.
 */
public class WxPayBean {

    private String appid;
    private String noncestr;
    @SerializedName("package")
    private String packageX;
    private String partnerid;
    private String prepayid;
    private String sign;
    /**
     * timestamp is a long here, so any API that wants it as text needs a conversion.
     */
    private long timestamp;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
