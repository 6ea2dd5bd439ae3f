/*
 * Singleton that sends image loads to a GlideImageLoader, after first adding a scheme to bare
 * URLs. getInstance creates the instance on its first call.
 */
package com.fentavel.kindergarten.utils.image;

import android.widget.ImageView;

import java.io.File;

public class ImageManager {

  private static ImageManager instance;

  private ImageLoaderStrategy loader;

  private ImageManager() {
    loader = new GlideImageLoader();
  }

  public static ImageManager getInstance() {
    if (instance == null) {
      synchronized (ImageManager.class) {
        if (instance == null) instance = new ImageManager();
      }
    }
    return instance;
  }

  public void loadFile(File file, ImageView iv, int errRes) {
    loader.loadFile(file, iv, errRes);
  }

  public void loadUrl(String url, int errRes, ImageView imageView) {
    if (url != null && !url.startsWith("http")) {
      url = "http://" + url;
    }
    loader.loadUrl(imageView.getContext(), url, errRes, imageView);
  }

  public void loadUrlInView(String url, ImageView iv) {
    // Unlike loadUrl, paths starting with "/" are also left unchanged, so local file paths reach
    // the loader as they are.
    if (url != null && !url.startsWith("/") && !url.startsWith("http")) {
      url = "http://" + url;
    }
    loader.loadUrlInView(url, iv);
  }
}
