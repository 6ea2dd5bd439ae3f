/*
 * Reads and writes ints and strings in one private preferences file, which is cached in a static
 * field. Every public method goes through getPreferences, so the first call opens the file and
 * later calls share it. Reads return the given default when the key is absent.
 */
package com.fentavel.kindergarten.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {

    /**
     * Set once and never cleared; it holds the SharedPreferences from the first context passed.
     */
    private static SharedPreferences preferences;

    public static int getInt(Context context, String key, int defaultValue) {
        // Called only to fill the static field, which the next line reads.
        getPreferences(context);
        return preferences.getInt(key, defaultValue);
    }

    /**
     * Opens the preferences file once, on first use. Later calls reuse it whatever context they
     * pass.
     */
    private static SharedPreferences getPreferences(Context context) {
        if (preferences == null)
            preferences = context.getSharedPreferences("tpush.shareprefs",
                    Context.MODE_PRIVATE);
        return preferences;
    }

    public static String getString(Context context, String key, String defaultValue) {
        getPreferences(context);
        return preferences.getString(key, defaultValue);
    }

    /**
     * Writes synchronously with commit. Any failure is swallowed, so the caller gets no signal.
     */
    public static void putInt(Context context, String key, int value) {
        try {
            SharedPreferences.Editor editor = getPreferences(context).edit();
            editor.putInt(key, value);
            editor.commit();
        } catch (Throwable e) {

        }
    }
}
