/*
 * Loads images into ImageViews through Glide. Each method builds a request with GlideHelper,
 * caches only the decoded resource on disk, and loads it into the view. The methods differ in the
 * placeholder used, the size, the memory caching and whether a listener is attached.
 */
package com.fentavel.kindergarten.utils.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fentavel.kindergarten.common.AppRequestBuilder;
import com.fentavel.kindergarten.common.GlideHelper;

import java.io.File;

public class GlideImageLoader implements ImageLoaderStrategy {

  /**
   * URL loads show errRes as the placeholder, skip animation and the memory cache, and attach a
   * GlideRequestListener that leaves the success and failure handling to Glide.
   */
  private void loadWithListener(Context context, String url, int errRes, ImageView iv) {
    AppRequestBuilder<Drawable> request = GlideHelper.with(context).load(url);
    request.noAnimation();
    request.setPlaceholderResource(errRes);
    request.setCacheStrategy(DiskCacheStrategy.RESOURCE);
    request.setSkipMemoryCache(true);
    request.listener(new GlideRequestListener(this)).into(iv);
  }

  @Override
  public void loadUrl(Context context, String url, int errRes, ImageView iv) {
    loadWithListener(context, url, errRes, iv);
  }

  @Override
  public void loadFile(File file, ImageView iv, int errRes) {
    // File loads keep the memory cache and default animation and have no listener.
    AppRequestBuilder<Drawable> request = GlideHelper.with(iv).load(file);
    request.setPlaceholderResource(errRes);
    request.setCacheStrategy(DiskCacheStrategy.RESOURCE);
    request.into(iv);
  }

  @Override
  public void loadUrlInView(String url, ImageView iv) {
    AppRequestBuilder<Drawable> request = GlideHelper.with(iv.getContext()).load(url);
    request.overrideSize(1000);
    // The view's current drawable is the placeholder, so the old image stays visible until the new
    // one is ready.
    request.setPlaceholderDrawable(iv.getDrawable());
    request.setCacheStrategy(DiskCacheStrategy.RESOURCE);
    request.into(iv);
  }
}
