/*
 * Lists channel name strings using ArrayAdapter's stock view creation with the given layout
 * resource.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

 class VideoChannelAdapter extends ArrayAdapter<String> {
  final VideoPlayActivity activity;

  VideoChannelAdapter(VideoPlayActivity activity, Context context, int resource, List objects) {
   super(context, resource, objects);
   this.activity = activity;
  }
 }
