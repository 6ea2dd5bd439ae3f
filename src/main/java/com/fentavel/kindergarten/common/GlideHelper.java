/*
 * Static entry to Glide that casts the request manager Glide returns for a Context or View to
 * AppRequestManager, so callers get its typed methods.
 */
package com.fentavel.kindergarten.common;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

/**
 * Entry point for image requests. Glide builds an AppRequestManager for every context (see
 * com.bumptech.glide.GeneratedAppGlideModuleImpl), so these requests and Glide.with(...)
 * pauseRequests/resumeRequests in the scroll listeners act on the same manager.
 */
public final class GlideHelper {
    private GlideHelper() {
    }

    public static AppRequestManager with(Context context) {
        // The cast holds only while the generated Glide module builds AppRequestManager; otherwise
        // it throws ClassCastException.
        return (AppRequestManager) Glide.with(context);
    }

    public static AppRequestManager with(View view) {
        return (AppRequestManager) Glide.with(view);
    }
}
