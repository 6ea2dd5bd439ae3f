/*
 * Shows one class's courses for a chosen day as a vertical timeline. A week calendar picks the
 * day, and editable users also get a class drop-down, a copy-to-next-week dialog and a button that
 * opens AddCourseActivity. initData decides read-only mode from the user's role id, puts today's
 * date in dateView, and then either loads the user's own class or asks the presenter for the class
 * list. The presenter answers through showClasses and showCourses. Every fetch, copy and new
 * course reads the date text in dateView together with classId, which stays -1 until a class is
 * chosen.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.joketng.timelinestepview.OrientationShowType;
import com.joketng.timelinestepview.view.TimeLineStepView;
import com.dratelor.ivbaby.util.DensityUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.ui.view.CourseView;
import com.fentavel.kindergarten.presenter.CoursePresenter;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.mvp.model.bean.ClassBean;
import com.fentavel.kindergarten.mvp.model.bean.CourseBean;
import com.fentavel.kindergarten.utils.TimeUtils;
import com.fentavel.kindergarten.widget.DropDownPopup;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 课程 管理
 */
public class CourseActivity extends BaseActivity<CoursePresenter> implements CourseView, CalendarView.OnCalendarSelectListener, CalendarView.OnWeekChangeListener {
  @BindView(R.id.step_view)
  TimeLineStepView stepView;
  @BindView(R.id.calendar_view)
  CalendarView mCalendarView;
  @BindView(R.id.monti_view)
  TextView dateView;
  @BindView(R.id.left_view)
  TextView leftView;
  @BindView(R.id.right_view)
  TextView rightView;
  @BindView(R.id.empty_layout)
  LinearLayout emptyLayout;
  @BindView(R.id.back_view)
  ImageView backView;
  @BindView(R.id.copy_view)
  TextView copyView;
  @BindView(R.id.title_view)
  TextView titleView;
  @BindView(R.id.cover_view)
  View coverView;
  @BindView(R.id.plan_view)
  TextView planView;
  @BindView(R.id.divider_view)
  View dividerView;
  @BindView(R.id.bar_view)
   RelativeLayout barView;
  @BindView(R.id.pull_view)
   ImageView pullView;
  @BindView(R.id.publish_view)
   RoundedImageView publishView;
  /**
   * Built on the first copy tap and reused after that.
   */
  private Dialog copyDialog;
  /**
   * Formats today's date for the first fetch. The date text in dateView is then the key for every
   * course fetch, copy and new course.
   */
  SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
  /**
   * Stays null until showClasses gets a non-empty list, so title taps do nothing before then.
   */
  private DropDownPopup classPopup;
  /**
   * Set in initData. It blocks the class drop-down and decides whether start-up loads the user's
   * own class or the class list.
   */
  boolean isReadOnly = false;
  /**
   * -1 means no class has been chosen yet; onResume skips its refetch while classId holds this
   * value.
   */
  int classId = -1;

  private void initCopyDialog() {
    View view = LayoutInflater.from(this).inflate(R.layout.dialog_common_layout, null);
    TextView messageView = view.findViewById(R.id.message_view);
    TextView confirmView = view.findViewById(R.id.copy_view);
    TextView cancelView = view.findViewById(R.id.cancel_view);
    messageView.setText("会覆盖原有内容，是否复制本周课程到下周？");
    // Confirm passes the date currently shown and the current class to copyCourse, then closes the
    // dialog.
    confirmView.setOnClickListener(v -> {
      presenter.copyCourse(dateView.getText().toString(), classId);
      copyDialog.dismiss();
    });
    cancelView.setOnClickListener(v -> copyDialog.dismiss());

    copyDialog = new Dialog(this);
    copyDialog.setContentView(view);
    copyDialog.setCanceledOnTouchOutside(true);
    Window dialogWindow = copyDialog.getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    // The window gets a transparent background and a fixed size of 300 by 155 dp, converted to
    // pixels, and is centered horizontally.
    dialogWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorTransparent)));
    lp.width = DensityUtil.dp2px(300.0F);
    lp.height = DensityUtil.dp2px(155.0F);
    lp.gravity = Gravity.CENTER_HORIZONTAL;
    dialogWindow.setAttributes(lp);
  }

  private void initClassPopup(List<ClassBean> datas) {
    // Picking an item makes that class current: classId and the title change, and courses are
    // refetched for the date already shown. The position indexes datas directly, so the popup
    // adapter must list classes in the same order.
    classPopup = new DropDownPopup(this, new ClassPopupAdapter(this, datas), (parent, view, position, id) -> {
      ClassBean bean = datas.get(position);
      classId = bean.getId();
      titleView.setText(bean.getName());
      presenter.getCourse(dateView.getText().toString(), classId);
      classPopup.dismiss();
    });

    // Runs on every dismissal, whether from a pick, a second title tap or a tap outside, and
    // undoes the cover and the selected arrow that the title tap set.
    classPopup.setOnDismissListener(() -> {
      if (coverView.getVisibility() == View.VISIBLE) {
        coverView.setVisibility(View.GONE);
        pullView.setSelected(false);
      }
    });

  }

  @Override
  protected CoursePresenter createPresenter() {
    return new CoursePresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_course;
  }

  @Override
  protected void initData() {
    super.initData();
    // A user whose role id is 3 loses the publish, copy and pull controls and can only view their
    // own class.
    if (UserManager.getInstance().getUser().getRole_id() == 3) {
      publishView.setVisibility(View.GONE);
      copyView.setVisibility(View.GONE);
      pullView.setVisibility(View.GONE);
      isReadOnly = true;
    } else {
      publishView.setVisibility(View.VISIBLE);
      copyView.setVisibility(View.VISIBLE);
      pullView.setVisibility(View.VISIBLE);
      isReadOnly = false;
    }
    publishView.setOnClickListener(view -> {
      // 发布新课程 跳转页面
      Intent intent = new Intent(this, AddCourseActivity.class);
      // The extras carry the day shown and the current class, which is still -1 if no class has
      // loaded.
      intent.putExtra("time", dateView.getText().toString());
      intent.putExtra("classId", classId);
      startActivity(intent);
    });

    backView.setOnClickListener(view -> finish());
    copyView.setOnClickListener(view -> {
      if (copyDialog == null) {
        initCopyDialog();
      }
      copyDialog.show();
    });

    titleView.setOnClickListener(view -> {
      // The tap toggles the popup. The first tap shows it below the bar, shows coverView and
      // selects the pull arrow; a tap while it is showing dismisses it, and the dismiss listener
      // restores the cover and the arrow.
      if (isReadOnly == false) {
        if (classPopup != null) {
          if (!classPopup.isShowing()) {
            pullView.setSelected(true);
            classPopup.showAsDropDown(barView);
            coverView.setVisibility(View.VISIBLE);
          } else {
            classPopup.dismiss();
          }
        }
      }

    });
    mCalendarView.setOnCalendarSelectListener(this);
    mCalendarView.setOnWeekChangeListener(this);
    mCalendarView.getCurYear();
    // Today's date has to be in dateView before any fetch below, because later fetches and the
    // copy read the date back from the view.
    String nowTime = TimeUtils.formatDate(dateFormat);
    dateView.setText(nowTime);
    // The arrows page the calendar back and forward with animation.
    leftView.setOnClickListener(view -> mCalendarView.scrollToPre(true));
    rightView.setOnClickListener(view -> mCalendarView.scrollToNext(true));
    if (isReadOnly == true) {// 只可以查看课程 ，不可以增减
      // Read-only users get their class id and name from the stored user and fetch its courses at
      // once. Other users wait for showClasses to pick a class.
      classId = UserManager.getInstance().getUser().getClassId();
      titleView.setText(UserManager.getInstance().getUser().getClassName());
      presenter.getCourse(nowTime, classId);
    } else {// 可以变更课程
      presenter.getClasses();
    }
  }

  @Override
  public void onCalendarOutOfRange(Calendar calendar) {

  }

  @Override
  public void onCalendarSelect(Calendar calendar, boolean isClick) {
    int month = calendar.getMonth();
    // %02d pads month and day to two digits, so month 3 and day 7 come out as 03 and 07. The
    // string is shown and then used for the fetch.
    String dateStr = String.format(Locale.CHINA, "%d-%02d-%02d", calendar.getYear(), month, calendar.getDay());
    dateView.setText(dateStr);
    presenter.getCourse(dateStr, classId);
  }


  @Override
  public void showClasses(List<ClassBean> datas) {
    // An empty list leaves classId at -1 and builds no popup, so no courses load and the title
    // cannot open a drop-down. Otherwise the first class becomes current and its courses load for
    // the date shown.
    if (datas.size() > 0) {
      classId = datas.get(0).getId();
      titleView.setText(datas.get(0).getName());
      presenter.getCourse(dateView.getText().toString(), datas.get(0).getId());
      initClassPopup(datas);
    }
  }

  @Override
  public void onWeekChange(List<Calendar> list) {

  }

  @Override
  public void initView() {
    // The screen starts in the empty state until showCourses gets data.
    stepView.setVisibility(View.GONE);
    dividerView.setVisibility(View.GONE);
    planView.setVisibility(View.GONE);
    emptyLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public void showCourses(List<CourseBean> datas) {
    // A null or empty result shows the empty layout. Otherwise the timeline is rebuilt from the
    // full list, with a CourseTimelineCallback over the same list.
    if (datas != null && datas.size() > 0) {
      stepView.setVisibility(View.VISIBLE);
      emptyLayout.setVisibility(View.GONE);
      dividerView.setVisibility(View.VISIBLE);
      planView.setVisibility(View.VISIBLE);
      stepView.initData(
          datas,
          OrientationShowType.CENTER_VERTICAL,
          new CourseTimelineCallback(this, datas));
    } else {
      stepView.setVisibility(View.GONE);
      dividerView.setVisibility(View.GONE);
      planView.setVisibility(View.GONE);
      emptyLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Refetches on return from another screen so the timeline shows current data, but only once a
    // class is set.
    if(classId!=-1)
      presenter.getCourse(dateView.getText().toString(), classId);
  }
}
