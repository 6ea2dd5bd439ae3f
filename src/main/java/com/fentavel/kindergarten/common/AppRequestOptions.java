/*
 * Overrides the RequestOptions setters the app uses and casts each result back to
 * AppRequestOptions. Chained calls keep that type, and the behaviour of each setter is left to
 * RequestOptions.
 */
package com.fentavel.kindergarten.common;

import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions that AppRequestManager and AppRequestBuilder keep. The setters they call
 * return this type; the casts hold because RequestOptions returns itself or a clone of itself.
 */
public class AppRequestOptions extends RequestOptions implements Cloneable {

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions apply(@NonNull RequestOptions other) {
        // Fields that are set in other override the same fields in this one.
        return (AppRequestOptions) super.apply(other);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions override(int size) {
        // One value sets both width and height, so override(200) asks for 200x200 px.
        return (AppRequestOptions) super.override(size);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions placeholder(@Nullable Drawable drawable) {
        // Both placeholder overloads need their own cast. Without this one, a chain through the
        // drawable form would fall back to plain RequestOptions.
        return (AppRequestOptions) super.placeholder(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions placeholder(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Chooses what Glide writes to and reads from its disk cache for this load.
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions skipMemoryCache(boolean skip) {
        // Passing true makes the load bypass the memory cache.
        return (AppRequestOptions) super.skipMemoryCache(skip);
    }
}
