/*
 * Fills each step of a TimeLineStepView with one course row: createCustomView inflates the row
 * layout into the step's container, and onBindDataViewHolder fills it from the course at the same
 * index. The activity's isReadOnly flag decides whether the edit icon shows, and tapping the icon
 * opens EditCourseActivity with that course as the "courseBean" extra. The courses field keeps the
 * list reference it was given and reads it by position, so the list must hold at least pos+1
 * entries when a step binds.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.joketng.timelinestepview.adapter.TimeLineStepAdapter;
import com.joketng.timelinestepview.view.TimeLineStepView;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.CourseBean;

import java.util.List;

class CourseTimelineCallback implements TimeLineStepView.OnInitDataCallBack {
  final CourseActivity activity;
  final List<CourseBean> courses;

  CourseTimelineCallback(CourseActivity activity, List<CourseBean> courses) {
    this.activity = activity;
    this.courses = courses;
  }

  @Override
  public void createCustomView(ViewGroup parent, ViewGroup container,
                               TimeLineStepAdapter.CustomViewHolder customViewHolder) {
    // Attaching with true puts the row layout inside container, where onBindDataViewHolder later
    // finds its views by id.
    LayoutInflater.from(activity).inflate(R.layout.course_item_layout, container,
                                          true);
  }

  @Override public void onBindDataViewHolder(TimeLineStepAdapter.CustomViewHolder customViewHolder,
                                             int pos) {
    TextView timeView = customViewHolder.itemView.findViewById(R.id.handling_time);
    TextView courseView = customViewHolder.itemView.findViewById(R.id.course_name);
    TextView teacherView = customViewHolder.itemView.findViewById(R.id.teacher);
    ImageView editView = customViewHolder.itemView.findViewById(R.id.edit_btn);
    // Every step gets the same small circle as its marker.
    customViewHolder.getImgMark().setImageResource(R.mipmap.circle_small);
    // Setting the icon in both branches means its state depends only on the current flag, never on
    // an earlier bind of the same row.
    if (activity.isReadOnly) {
      editView.setVisibility(View.GONE);
    } else {
      editView.setVisibility(View.VISIBLE);
    }
    CourseBean bean = courses.get(pos);
    // The listener is replaced on every bind and captures this row's bean, so a tap edits the
    // course last bound to the row.
    editView.setOnClickListener(view -> {
      Intent intent = new Intent(activity, EditCourseActivity.class);
      intent.putExtra("courseBean", bean);
      activity.startActivity(intent);
    });
    // An empty course name or a missing teacher shows blank, not what the row showed before.
    String courseStr = bean.getCurriculumName();
    if (!TextUtils.isEmpty(courseStr)) courseView.setText(courseStr);
    else courseView.setText("");

    // The times are joined with a hyphen as they are: start "08:30" and end "09:10" show
    // "08:30-09:10", and a null time prints as "null".
    timeView.setText(String.format("%s-%s", bean.getStartTime(), bean.getEndTime()));
    CourseBean.TeacherBean teacherBean = bean.getTeacher();
    teacherView.setText("");
    if (teacherBean != null) {
      String teacher = teacherBean.getName();
      if (!TextUtils.isEmpty(teacher)) {
        // For a name such as "Li" the text reads 老师：Li老师.
        teacherView.setText(String.format("老师：%s老师", teacher));
      }
    }
  }
}
