/*
 * Runs one-time setup in Application.onCreate, before any activity is created.
 */
package com.fentavel.kindergarten;

import android.app.Application;

import com.dratelor.ivbaby.util.DensityUtil;
import com.fentavel.kindergarten.common.ActivityTracker;
import com.fentavel.kindergarten.common.AppConstants;
import com.fentavel.kindergarten.common.UserManager;

import org.litepal.LitePal;

import java.io.File;

/**
 * Sets up what the screens expect before the first one opens: the context-free helpers, the saved
 * user, the local database and the activity tracker.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Comes first because NetworkUtil and the size helpers read the context that DensityUtil
        // stores.
        DensityUtil.init(this);
        com.coder.zzq.smartshow.toast.SmartToast.init(this);
        // Sets the HTTP cache path before anything reads AppConstants.HTTP_CACHE_DIR.
        AppConstants.HTTP_CACHE_DIR = new File(getCacheDir(), "http").getPath();
        UserManager.init(this);
        LitePal.initialize(this);
        // Registered here, before any activity exists, so every activity is tracked from its
        // creation.
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
    }
}
