package com.fentavel.kindergarten.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {

    private static SharedPreferences a;

    public static int a(Context context, String s, int i) {
        a(context);
        return a.getInt(s, i);
    }

    /**
     * Opens the preferences file once, on first use. Later calls reuse it whatever context they
     * pass.
     */
    private static SharedPreferences a(Context context) {
        if (a == null)
            a = context.getSharedPreferences("tpush.shareprefs",
                    Context.MODE_PRIVATE);
        return a;
    }

    public static String a(Context context, String s, String s1) {
        a(context);
        return a.getString(s, s1);
    }

    /**
     * Writes synchronously with commit. Any failure is swallowed, so the caller gets no signal.
     */
    public static void b(Context context, String s, int i) {
        try {
            SharedPreferences.Editor editor = a(context).edit();
            editor.putInt(s, i);
            editor.commit();
        } catch (Throwable e) {

        }
    }
}
