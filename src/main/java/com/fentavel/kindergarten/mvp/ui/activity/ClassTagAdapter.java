/*
 * Shows each ClassBean in a tag flow layout as one TextView from R.layout.tv, labelled with the
 * bean's name and inflated with the given ClassAlbumActivity's context.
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

class ClassTagAdapter extends TagAdapter<ClassBean>{
  final ClassAlbumActivity activity;

  ClassTagAdapter(ClassAlbumActivity activity, List datas) {
    super(datas);
    this.activity = activity;
  }

  @Override
  public View getView(FlowLayout parent, int position, ClassBean s) {
    // Passing parent with attachToRoot false gives the TextView the flow layout's layout params
    // but leaves it unattached, for the caller to add.
    TextView tv = (TextView) LayoutInflater.from(activity.getContext()).inflate(R.layout.tv,
        parent, false);
    tv.setText(s.getName());
    return tv;
  }
}
