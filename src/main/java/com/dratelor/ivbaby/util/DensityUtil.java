/*
 * Converts dp to pixels and reports the screen width from display metrics. Until init stores a
 * context, the system metrics are used.
 */
package com.dratelor.ivbaby.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Size helpers that take no context. They read the application context given to init at start
 * (NetworkUtil reads it too); before that, the system display metrics.
 */
public class DensityUtil {

    static Context appContext;

    /**
     * Stores the application context rather than the given one. If getApplicationContext returns
     * null, the given context is kept instead.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    private static DisplayMetrics metrics() {
        return (appContext != null ? appContext.getResources() : Resources.getSystem())
                .getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28
        // after the int cast.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }
}
