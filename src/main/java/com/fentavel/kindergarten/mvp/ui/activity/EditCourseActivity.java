/*
 * Edits one course passed in the intent as the parcelable "courseBean". The screen fills its name,
 * teacher and times from the bean, writes each change back into the same bean, and sends it to
 * updateCourse when the upload button is tapped. Teachers for the course's class arrive through
 * showTeachers, which builds the selection dialog. One time picker serves both the start and the
 * end time, and isPickingStartTime says which one it fills. Leaving by the back arrow or the back
 * key goes through an exit dialog, and onEditSuccess closes the screen.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.qqtheme.framework.picker.TimePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.ui.view.EditCourseView;
import com.fentavel.kindergarten.presenter.EditCoursePresenter;
import com.fentavel.kindergarten.mvp.model.bean.CourseBean;
import com.fentavel.kindergarten.mvp.model.bean.Teacher;

import java.util.List;

/**
 * 编辑课程
 */
public class EditCourseActivity extends BaseActivity<EditCoursePresenter> implements EditCourseView {
  private TimePicker timePicker;
  /**
   * Set by the start or end field's click just before the shared picker opens.
   */
  private boolean isPickingStartTime = false;
  @BindView(R.id.top_bar)
  QMUITopBar topBar;
  @BindView(R.id.course_name)
   EditText courseNameView;
  @BindView(R.id.course_teacher)
   TextView teacherView;
  @BindView(R.id.start_time)
   TextView startTimeView;
  @BindView(R.id.end_time)
   TextView endTimeView;
  /**
   * The single copy being edited: the picker and the dialogs write straight into it, and upload
   * sends it as it is.
   */
  CourseBean courseBean;
  /**
   * Null until showTeachers runs, so taps on the teacher field before then do nothing.
   */
  private  QMUIDialog teacherDialog;
  private Dialog exitDialog;

  /**
   * Built in initData before any back handler is wired, because both the arrow and onBackPressed
   * show the dialog without a null check.
   */
  private void initExitDialog(){
    View view = LayoutInflater.from(this).inflate(R.layout.dialog_common_layout, null);
    TextView messageView = view.findViewById(R.id.message_view);
    TextView continueView = view.findViewById(R.id.copy_view);
    TextView exitView = view.findViewById(R.id.cancel_view);
    messageView.setText("退出后，将不保存编辑内容");
    continueView.setText("继续编辑");
    exitView.setText("退出");
    continueView.setOnClickListener(v -> {
      exitDialog.dismiss();
    });
    // Exit closes the screen without uploading, so the changes held in courseBean are dropped.
    exitView.setOnClickListener(v -> {
      exitDialog.dismiss();
finish();
    });

    exitDialog = new Dialog(this);
    exitDialog.setContentView(view);
    exitDialog.setCanceledOnTouchOutside(true);
  }
  private void initTimePicker() {
    timePicker = new TimePicker(this);
    timePicker.a(true);
    timePicker.b(true);
    timePicker.a(ConvertUtils.toPx(this, 10.0F));
    timePicker.c(true);
    timePicker.setOnTimePickListener((hour, minute) -> {
      if (isPickingStartTime) {
        // The picker gives two-digit hour and minute, so 9 and 5 become "09:05".
        startTimeView.setText(hour + ":" + minute);
        // The shown text and the stored value come from the same expression, so the field matches
        // what upload sends.
        courseBean.setStartTime(hour + ":" + minute);
      } else {
        endTimeView.setText(hour + ":" + minute);
        courseBean.setEndTime(hour + ":" + minute);
      }
    });
  }

  private void initTeacherDialog(List<Teacher> datas) {

    // The array has one slot per teacher, so a dialog index maps straight to datas; a null teacher
    // leaves its slot null.
    String[] items = new String[datas.size()];
    for (int i = 0; i < datas.size(); i++) {
      if (datas.get(i) != null)
        items[i] = datas.get(i).getName();
    }
// setCheckedIndex(-1) opens the dialog with no item checked.
teacherDialog = new QMUIDialog.CheckableDialogBuilder(EditCourseActivity.this)
  .setCheckedIndex(-1)
  .addItems(items, (dialog, which) -> {
    Teacher teacher = datas.get(which);
    // A null entry is ignored, so picking it changes nothing and the dialog stays open.
    if (teacher == null) return;
    teacherView.setText(teacher.getName());
    // A course with no teacher yet gets a new TeacherBean before the id and name are copied in.
    if(courseBean.getTeacher()==null)
      courseBean.setTeacher(new CourseBean.TeacherBean());
    courseBean.getTeacher().setId(teacher.getId());
    courseBean.getTeacher().setName(teacher.getName());
    dialog.dismiss();
  })
  .create(R.style.QMUI_Dialog);
  }

  @Override
  protected EditCoursePresenter createPresenter() {
    return new EditCoursePresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_edit_course;
  }

  @Override
  protected void initData() {
    super.initData();
    // Null if the intent lacks the extra; that case is handled after the top bar is set up.
    courseBean = this.getIntent().getParcelableExtra("courseBean");
    topBar.setTitle("编辑课程");
    initExitDialog();
    topBar.addLeftImageButton(R.mipmap.icon_back_order_black, R.id.btn_back)
      .setOnClickListener(v -> exitDialog.show());

    topBar.addRightTextButton("确认上传", R.id.upload_view)
      .setOnClickListener(v -> {
        // Only a null curriculum name stops the upload.
        if(courseBean.getCurriculumName()==null){
          showToast("课程名字不能未空");
          return;
        }
        presenter.updateCourse(courseBean);
      });
// 数据初始化
    if (courseBean != null) {
      // The teacher line is filled only when the bean has a teacher; the time fields show the
      // stored strings as they are.
      courseNameView.setText(courseBean.getCurriculumName());
      if (courseBean.getTeacher() != null)
        teacherView.setText(courseBean.getTeacher().getName());
      startTimeView.setText(courseBean.getStartTime());
      endTimeView.setText(courseBean.getEndTime());
      // Teachers are requested for the course's own class, and the dialog is built when they
      // arrive.
      presenter.getTeachers(courseBean.getClassId());
    } else {
      showToast("数据错误");
      finish();
    }
    initTimePicker();
    teacherView.setOnClickListener(view -> {if(teacherDialog!=null)teacherDialog.show();});
    startTimeView.setOnClickListener(view -> {
      isPickingStartTime = true;
      timePicker.show();
    });
    endTimeView.setOnClickListener(view -> {
      isPickingStartTime = false;
      timePicker.show();
    });
    // Edits to the name field go to a CourseNameWatcher built on this activity.
    courseNameView.addTextChangedListener(new CourseNameWatcher(this));
  }

  @Override
  public void initView() {

  }

  @Override
  public void showTeachers(List<Teacher> datas) {
    initTeacherDialog(datas);

  }

  @Override
  public void onBackPressed() {
    // The back key never leaves directly; it opens the same confirmation dialog as the top-bar
    // arrow.
    exitDialog.show();
  }

  @Override
  public void onEditSuccess() {

    showToast("修改成功");
    finish();
  }
}
