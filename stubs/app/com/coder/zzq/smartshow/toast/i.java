// Stand-in for SmartShow's toast under its obfuscated name com.coder.zzq.smartshow.toast.i: a plain Android toast.
package com.coder.zzq.smartshow.toast;

import android.content.Context;
import android.widget.Toast;

public class i {

    private static Context appContext;

    /** Keeps the application context; the app calls this once at start, as SmartShow needs. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void a(String message) {
        if (appContext == null) {
            throw new IllegalStateException("com.coder.zzq.smartshow.toast.i.init(Application) was not called");
        }
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
    }
}
