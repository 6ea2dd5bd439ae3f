// Stand-in for QMUI's package helper under its obfuscated name com.qmuiteam.qmui.a.g: the installed app version.
package com.qmuiteam.qmui.a;

import android.content.Context;
import android.content.pm.PackageManager;

public class g {

    /** The app's versionName from PackageManager. */
    public static String a(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
