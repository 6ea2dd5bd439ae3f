// Stand-in for QMUI's QMUIPackageHelper (real name); the version lookup is in com.qmuiteam.qmui.a.g.
package com.qmuiteam.qmui.util;

import android.content.Context;

import com.qmuiteam.qmui.a.g;

public class QMUIPackageHelper {

    public static String getAppVersion(Context context) {
        return g.a(context);
    }
}
