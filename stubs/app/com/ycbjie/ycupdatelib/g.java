// Stand-in for ycupdatelib's settings holder under its obfuscated name com.ycbjie.ycupdatelib.g.
package com.ycbjie.ycupdatelib;

public class g {

    /** Folder, under the app's external files folder, that the update APK is downloaded to. */
    public static String a = "downApk";
}
