// Stand-in for SmartShow's toast (com.coder.zzq.smartshow.toast.SmartToast): a plain Android toast.
package com.coder.zzq.smartshow.toast;

import android.content.Context;
import android.widget.Toast;

public class SmartToast {

    private static Context appContext;

    /** Keeps the application context; the app calls this once at start, as SmartShow needs. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void show(String message) {
        if (appContext == null) {
            throw new IllegalStateException("com.coder.zzq.smartshow.toast.SmartToast.init(Application) was not called");
        }
        // Each call makes a new plain toast, where SmartShow reuses one toast and swaps its text.
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
    }
}
