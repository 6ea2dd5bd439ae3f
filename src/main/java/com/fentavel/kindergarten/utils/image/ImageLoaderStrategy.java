/*
 * Contract for loading a picture into an ImageView from a URL or a local file, with an error
 * resource for the first two methods.
 */
package com.fentavel.kindergarten.utils.image;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/**
 * loadUrl and loadFile take errRes in different argument positions.
 */
public interface ImageLoaderStrategy {

  void loadUrl(Context context,String url, int errRes, ImageView iv);

  void loadFile(File file, ImageView iv, int errRes);

  void loadUrlInView(String url, ImageView iv);
}
