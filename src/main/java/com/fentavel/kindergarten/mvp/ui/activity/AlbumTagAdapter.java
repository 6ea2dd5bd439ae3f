/*
 * Feeds the album's class list to a flow layout. Each class becomes a tag text view showing its
 * name.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.ClassBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

 class AlbumTagAdapter extends TagAdapter<ClassBean> {
  final AlbumActivity activity;

  AlbumTagAdapter(AlbumActivity activity, List classes) {
   super(classes);
   this.activity = activity;
  }

  @Override
  public View getView(FlowLayout parent, int position, ClassBean t) {
   // The parent is passed only for layout params, with attachToRoot false, because the flow layout
   // adds the returned view itself.
   TextView textView = (TextView) LayoutInflater.from(activity.getContext()).inflate(R.layout.item_album_tag, parent, false);
   textView.setText(t.getName());
   return textView;
  }
 }
