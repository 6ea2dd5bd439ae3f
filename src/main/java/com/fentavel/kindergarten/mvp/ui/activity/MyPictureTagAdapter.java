/*
 * Lays out the given classes as a flow of text tags, one inflated view per ClassBean, using the
 * activity's context.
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

/**
 * Shows each ClassBean as a tag that displays its name.
 */
class MyPictureTagAdapter extends TagAdapter<ClassBean> {
  final MyPictureActivity activity;

  /**
   * The list goes to TagAdapter as it is, and tag positions follow its order.
   */
  MyPictureTagAdapter(MyPictureActivity activity, List data) {
    super(data);
    this.activity = activity;
  }


  @Override
  public View getView(FlowLayout parent, int position, ClassBean s) {
    // attachToRoot is false because the FlowLayout adds the returned view itself.
    TextView view = (TextView) LayoutInflater.from(activity.getContext()).inflate(R.layout.layout_classtab, parent, false);
    view.setText(s.getName());
    return view;
  }
}
