package com.dratelor.ivbaby.b;

/** Version of the bundled video SDK; VideoPlayActivity passes "VPAI_SDK_" + a() to InitVideoSDK. */
public class h {

    public static String a() {
        return "1.0.0";
    }
}
