/*
 * Builds each row of the video time line step view from a list of device time entries. A row shows
 * a weekday number and a start--end time range. Rows are styled by where they fall relative to the
 * activity's weekDayIndex: earlier rows are grey, that row is highlighted, and later rows are
 * green.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.joketng.timelinestepview.adapter.TimeLineStepAdapter;
import com.joketng.timelinestepview.view.TimeLineStepView;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.VideoListBean;

import java.util.List;

 class VideoTimeLineCallback implements TimeLineStepView.OnInitDataCallBack {
  final VideoPlayActivity activity;

  final List list;

  VideoTimeLineCallback(VideoPlayActivity activity, List list) {
   super();
   this.activity = activity;
   this.list = list;
  }

  @Override
  public void createCustomView(ViewGroup parent, ViewGroup container, TimeLineStepAdapter.CustomViewHolder holder) {
   // attachToRoot true puts the inflated layout straight into the step container. That is why
   // tv_time and tv_weekend are later found through holder.itemView.
   LayoutInflater.from(activity).inflate(R.layout.item_video_time_line, container, true);
  }

  @Override
  public void onBindDataViewHolder(TimeLineStepAdapter.CustomViewHolder holder, int position) {
   VideoListBean.DeviceTimeBean bean = (VideoListBean.DeviceTimeBean) list.get(position);
   TextView timeText = holder.itemView.findViewById(R.id.tv_time);
   TextView weekText = holder.itemView.findViewById(R.id.tv_weekend);
   weekText.setText(String.format("星期%d", bean.getType()));
   timeText.setText(String.format("%s--%s", bean.getStartTime(), bean.getEndTime()));
   // Text colours are set in both branches, so a row's colour never depends on what the view
   // showed before.
   if (position == activity.weekDayIndex) {
    holder.getImgMark().setImageResource(R.mipmap.red);
    weekText.setTextColor(ContextCompat.getColor(activity.getContext(), R.color.colorPrimaryDark));
    timeText.setTextColor(ContextCompat.getColor(activity.getContext(), R.color.colorPrimaryDark));
   } else {
    weekText.setTextColor(ContextCompat.getColor(activity.getContext(), R.color.playback_root));
    timeText.setTextColor(ContextCompat.getColor(activity.getContext(), R.color.playback_root));
   }
   // Example: with weekDayIndex 2, rows 0 and 1 get the huise mark, row 2 gets red, and rows 3
   // onward get green. Only row 2 gets the primary dark text.
   if (position > activity.weekDayIndex) {
    holder.getImgMark().setImageResource(R.mipmap.green);
   }
   if (position < activity.weekDayIndex) {
    holder.getImgMark().setImageResource(R.mipmap.huise);
   }
  }
 }
