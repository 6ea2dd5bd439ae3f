/*
 * When the video pager settles on a page, this shows that page's channel name. For users whose
 * role id is 3, it also rebuilds the step view from that channel's device times.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.v4.view.ViewPager;

import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.mvp.model.bean.VideoListBean;

import java.util.ArrayList;

 class VideoPageChangeListener implements ViewPager.OnPageChangeListener {
  final VideoPlayActivity activity;

  final ArrayList list;

  VideoPageChangeListener(VideoPlayActivity activity, ArrayList list) {
   super();
   this.activity = activity;
   this.list = list;
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
   // The list must match the pager's pages. A position beyond its end throws here.
   VideoListBean bean = (VideoListBean) list.get(position);
   activity.textView.setText(bean.getChannelName());
   if (UserManager.getInstance().getUser().getRole_id() == 3) {
    activity.initStepView(bean.getDeviceTime());
   }
  }
 }
