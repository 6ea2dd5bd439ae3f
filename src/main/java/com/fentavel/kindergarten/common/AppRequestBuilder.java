/*
 * Extends Glide's RequestBuilder so that chained calls keep returning AppRequestBuilder, and adds
 * shortcut setters for animation, size, placeholder and cache options. Each shortcut gets the
 * mutable options and reuses them if they are already AppRequestOptions. Otherwise it copies the
 * current requestOptions into a new AppRequestOptions. It then writes the result of the option
 * call back into requestOptions. Inherited overrides either call super and return this, or cast
 * what super returns, which assumes super hands back this same builder. Both constructors are
 * package-private, so code outside this package gets instances through AppRequestManager.
 */
package com.fentavel.kindergarten.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Description: <加载图片>
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Used by AppRequestManager.as to start a fresh request tied to that manager, its Glide
     * instance and its context.
     */
    AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Makes a builder for another transcode class from an existing one; getDownloadOnlyRequest
     * uses it to turn this request into a File request.
     */
    AppRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }


    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> noAnimation() {
        // getMutableOptions() is evaluated twice; if it is an AppRequestOptions it is used
        // directly, otherwise a new AppRequestOptions is filled by apply(this.requestOptions) so
        // options set earlier are kept.
        AppRequestOptions options = getMutableOptions() instanceof AppRequestOptions
                ? (AppRequestOptions) getMutableOptions() : new AppRequestOptions().apply(this.requestOptions);
        // Assigning the returned options back keeps requestOptions pointing at the object that
        // holds the change; each shortcut below repeats this pattern.
        this.requestOptions = options.dontAnimate();
        return this;
    }

    /**
     * One value sets width and height alike, so overrideSize(120) asks for a 120 by 120 target.
     */
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> overrideSize(int size) {
        AppRequestOptions options = getMutableOptions() instanceof AppRequestOptions
                ? (AppRequestOptions) getMutableOptions() : new AppRequestOptions().apply(this.requestOptions);
        this.requestOptions = options.override(size);
        return this;
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> setPlaceholderDrawable(@Nullable Drawable drawable) {
        AppRequestOptions options = getMutableOptions() instanceof AppRequestOptions
                ? (AppRequestOptions) getMutableOptions() : new AppRequestOptions().apply(this.requestOptions);
        this.requestOptions = options.placeholder(drawable);
        return this;
    }

    /**
     * Chooses what the disk cache keeps, so DiskCacheStrategy.NONE stores nothing on disk.
     */
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> setCacheStrategy(@NonNull DiskCacheStrategy dcs) {
        AppRequestOptions options = getMutableOptions() instanceof AppRequestOptions
                ? (AppRequestOptions) getMutableOptions() : new AppRequestOptions().apply(this.requestOptions);
        this.requestOptions = options.diskCacheStrategy(dcs);
        return this;
    }

    /**
     * true makes the request skip the memory cache; false keeps the default.
     */
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> setSkipMemoryCache(boolean flag) {
        AppRequestOptions options = getMutableOptions() instanceof AppRequestOptions
                ? (AppRequestOptions) getMutableOptions() : new AppRequestOptions().apply(this.requestOptions);
        this.requestOptions = options.skipMemoryCache(flag);
        return this;
    }

    /**
     * Adds to any listeners already set, while listener replaces them.
     */
    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        super.addListener(requestListener);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
        super.apply(requestOptions);
        return this;
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> setPlaceholderResource(@DrawableRes int imageRes) {
        AppRequestOptions options = getMutableOptions() instanceof AppRequestOptions ? (AppRequestOptions) getMutableOptions() : new AppRequestOptions().apply(this.requestOptions);
        this.requestOptions = options.placeholder(imageRes);
        return this;
    }

    /**
     * Object.clone keeps the runtime class, so the cast of the copy to AppRequestBuilder succeeds.
     */
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Sets the builder that runs when the main request fails; unlike most methods here it has no
     * CheckResult.
     */
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
        super.error(errorBuilder);
        return this;
    }

    /**
     * Wraps this builder as a File request and applies the inherited DOWNLOAD_ONLY_OPTIONS.
     */
    @CheckResult
    @NonNull
    @Override
    protected AppRequestBuilder<File> getDownloadOnlyRequest() {
        return new AppRequestBuilder<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    /**
     * Casting overrides like this one throw ClassCastException if super ever returns a builder of
     * another class.
     */
    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (AppRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.load(drawable);
    }

    /**
     * The Uri, File, Object, String and URL loads call super and return this, so they need no
     * cast.
     */
    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        super.load(uri);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable File file) {
        super.load(file);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable Object model) {
        super.load(model);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable String string) {
        super.load(string);
        return this;
    }

    @CheckResult
    @Deprecated
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable URL url) {
        super.load(url);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable byte[] model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * Loads a scaled copy first, so 0.25 gives a thumbnail at a quarter of the target size; Glide
     * rejects multipliers outside 0 to 1.
     */
    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        super.thumbnail(sizeMultiplier);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        super.thumbnail(thumbnailRequest);
        return this;
    }

    /**
     * SafeVarargs on an instance method needs it to be final, so subclasses cannot override this
     * overload.
     */
    @SafeVarargs
    @CheckResult
    @NonNull
    @Override
    public final AppRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
        return (AppRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequests);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        super.transition(transitionOptions);
        return this;
    }
}
