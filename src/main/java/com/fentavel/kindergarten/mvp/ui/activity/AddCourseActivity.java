/*
 * Collects new lessons for one class and day and sends them together. initData reads the class and
 * day from the Intent, shows one empty row and asks the presenter for the class's teachers, which
 * arrive through showTeachers. onRowClicked routes row taps to the teacher dialog, the shared time
 * picker, row deletion or upload. upload checks every row before handing the whole list to the
 * presenter, and onAddSuccess closes the screen.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.TimePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.adapter.CourseUploadAdapter;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.presentation.view.AddCourseView;
import com.fentavel.kindergarten.presenter.AddCoursePresenter;
import com.fentavel.kindergarten.mvp.model.bean.CourseUploadBean;
import com.fentavel.kindergarten.mvp.model.bean.Teacher;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加课程: one row per course (name, teacher, start and end time) for the class and day that
 * CourseActivity passes as "classId" and "time". All rows are sent together; CourseActivity reloads
 * the day when it resumes.
 */
public class AddCourseActivity extends BaseActivity<AddCoursePresenter> implements AddCourseView {
  @BindView(R.id.course_top_bar)
  QMUITopBar topBar;
  @BindView(R.id.course_time)
  TextView timeView;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.add_course_view)
  TextView addView;

  private CourseUploadAdapter adapter;
  /**
   * The adapter is given this same list in initData, so adding a bean here and calling
   * notifyItemInserted is enough to show a new row.
   */
  private final List<CourseUploadBean> courses = new ArrayList<>();
  private List<Teacher> teachers;
  private String time;
  private int classId;
  private TimePicker timePicker;
  /**
   * The row and the view the shared time picker writes to; a time view's click sets them.
   */
  private CourseUploadBean pickingCourse;
  private TextView pickingView;
  private boolean isPickingStartTime;

  @Override
  protected AddCoursePresenter createPresenter() {
    return new AddCoursePresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_add_course;
  }

  @Override
  protected void initData() {
    super.initData();
    time = getIntent().getStringExtra("time");
    // Falls back to -1 when the extra is missing; that value is still used for the teacher request
    // and for every row.
    classId = getIntent().getIntExtra("classId", -1);
    topBar.setTitle("添加课程");
    topBar.addLeftImageButton(R.mipmap.icon_back_order_black, R.id.btn_back).setOnClickListener(v -> finish());
    topBar.addRightTextButton("确认上传", R.id.upload_view).setOnClickListener(v -> upload());
    timeView.setText(time);

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // Rows are never handed to another course, so a time or teacher shown stays with its course.
    recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
    adapter = new CourseUploadAdapter(this);
    adapter.bindToRecyclerView(recyclerView);
    adapter.setNewData(courses);
    adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onRowClicked(view, position));
    addView.setOnClickListener(view -> addRow());
    // One empty row is shown from the start. The user can still delete it, and upload then refuses
    // the empty list.
    addRow();

    initTimePicker();
    presenter.getTeachers(classId);
  }

  private void addRow() {
    CourseUploadBean bean = new CourseUploadBean();
    bean.setClassId(classId);
    bean.setCreateDate(time);
    courses.add(bean);
    adapter.notifyItemInserted(courses.size() - 1);
  }

  private void onRowClicked(View view, int position) {
    CourseUploadBean bean = courses.get(position);
    int id = view.getId();
    if (id == R.id.tv_teacher) {
      showTeacherDialog(bean, (TextView) view);
    } else if (id == R.id.tv_day || id == R.id.tv_end_time) {
      pickingCourse = bean;
      pickingView = (TextView) view;
      // tv_day starts a start-time pick and tv_end_time an end-time pick. The one picker serves
      // both, so these three fields must be set before show() for its listener to write to the
      // right row and view.
      isPickingStartTime = id == R.id.tv_day;
      timePicker.show();
    } else if (id == R.id.cl_delete) {
      // Removes the row from the adapter's data, which is courses itself, so upload no longer sees
      // it.
      adapter.remove(position);
    } else if (id == R.id.cl_upload) {
      upload();
    }
  }

  private void initTimePicker() {
    timePicker = new TimePicker(this);
    timePicker.a(true);
    timePicker.b(true);
    timePicker.a(ConvertUtils.toPx(this, 10.0F));
    timePicker.c(true);
    timePicker.setOnTimePickListener((hour, minute) -> {
      // The same text goes to the row's view and to its bean, so what is shown is what gets
      // uploaded.
      String value = hour + ":" + minute;
      pickingView.setText(value);
      // Branches on the flag set in onRowClicked, because the picker does not know which field it
      // is editing.
      if (isPickingStartTime) {
        pickingCourse.setStartTime(value);
      } else {
        pickingCourse.setEndTime(value);
      }
    });
  }

  /**
   * Teachers of the class; taps before they arrive are ignored.
   */
  private void showTeacherDialog(CourseUploadBean bean, TextView teacherView) {
    if (teachers == null) {
      return;
    }
    // Names follow the order of teachers, so the dialog's index maps straight back to that list,
    // and the listener's which picks teachers.get(which).
    String[] items = new String[teachers.size()];
    for (int i = 0; i < teachers.size(); i++) {
      if (teachers.get(i) != null)
        items[i] = teachers.get(i).getName();
    }
    // Pre-checks the row's current teacher. indexOf matches by identity, so it finds the instance
    // taken from this list and gives -1 before any choice is made.
    new QMUIDialog.CheckableDialogBuilder(this)
      .setCheckedIndex(teachers.indexOf(bean.getTeacher()))
      .addItems(items, (dialog, which) -> {
        Teacher teacher = teachers.get(which);
        if (teacher == null) return;
        bean.setTeacher(teacher);
        teacherView.setText(teacher.getName());
        dialog.dismiss();
      })
      .create(R.style.QMUI_Dialog)
      .show();
  }

  private void upload() {
    // The list is empty only after every row has been deleted.
    if (courses.isEmpty()) {
      showToast("请添加课程");
      return;
    }
    // Stops at the first row missing a name, a teacher or a time, checked in that order, and shows
    // only that one message.
    for (CourseUploadBean bean : courses) {
      if (TextUtils.isEmpty(bean.getCurriculumName())) {
        showToast("课程名字不能为空");
        return;
      }
      if (bean.getTeacher() == null) {
        showToast("请选择老师");
        return;
      }
      if (bean.getStartTime() == null || bean.getEndTime() == null) {
        showToast("请选择上课时间");
        return;
      }
    }
    // All rows go in one call, each already carrying classId and createDate from addRow.
    presenter.addCourse(courses);
  }

  @Override
  public void initView() {

  }

  @Override
  public void showTeachers(List<Teacher> teachers) {
    this.teachers = teachers;
  }

  @Override
  public void onAddSuccess() {
    showToast("添加成功");
    finish();
  }
}
