/*
 * Listener that GlideImageLoader attaches to URL loads. Both callbacks return false, so Glide
 * still puts the loaded image into the target, or runs the target's own failure handling.
 */
package com.fentavel.kindergarten.utils.image;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class GlideRequestListener implements RequestListener<Drawable> {

  /**
   * Set at construction from the loader that created this listener.
   */
  final GlideImageLoader owner;

  GlideRequestListener(GlideImageLoader owner) {
    this.owner = owner;
  }

  @Override
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
      DataSource dataSource, boolean isFirstResource) {
    return false;
  }

  @Override
  public boolean onLoadFailed(@Nullable GlideException e, Object model,
      Target<Drawable> target, boolean isFirstResource) {
    return false;
  }
}
