/*
 * Holds the fixed version string of the bundled video SDK.
 */
package com.dratelor.ivbaby.sdk;

/** Version of the bundled video SDK; VideoPlayActivity passes "VPAI_SDK_" + getVersion() to InitVideoSDK. */
public class SdkVersion {

    public static String getVersion() {
        return "1.0.0";
    }
}
