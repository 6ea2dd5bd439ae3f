/*
 * Gson reply envelope: JSON "msg" maps to retMsg, "code" to retCode, and the payload to data.
 */
package com.fentavel.kindergarten.http;

import com.google.gson.annotations.SerializedName;

public class ResultData<T> {
    @SerializedName("msg")
    public String retMsg;

    @SerializedName("code")
    public int retCode;

    public T data;
}
