/*
 * Hands a Runnable to the main thread from any thread, creating a new Handler on the main Looper
 * for each call.
 */
package com.fentavel.kindergarten.utils;

import android.os.Handler;
import android.os.Looper;

public class MainThreadUtils {
    /**
     * Runs the task on the main thread, after what is already queued there.
     */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
