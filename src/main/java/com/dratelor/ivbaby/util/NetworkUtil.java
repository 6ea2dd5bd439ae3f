/*
 * Reports whether the device has an active network that is connected.
 */
package com.dratelor.ivbaby.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /** Uses the application context given to DensityUtil.init. */
    public static boolean isNetworkConnected() {
        // DensityUtil.init must have run first, because appContext is read here directly and is
        // not null-checked.
        ConnectivityManager manager = (ConnectivityManager) DensityUtil.appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network gives null, which makes the result false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
