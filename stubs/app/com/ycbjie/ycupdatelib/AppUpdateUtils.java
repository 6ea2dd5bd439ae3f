// Stand-in for ycupdatelib's settings holder (com.ycbjie.ycupdatelib.AppUpdateUtils).
package com.ycbjie.ycupdatelib;

public class AppUpdateUtils {

    /** Folder, under the app's external files folder, that the update APK is downloaded to. */
    public static String APP_UPDATE_DOWN_APK_PATH = "downApk";
}
