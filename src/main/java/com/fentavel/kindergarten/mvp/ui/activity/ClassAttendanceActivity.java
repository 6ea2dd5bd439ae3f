/*
 * Shows one class's attendance for one day, with the day held as the text of monthView. Class and
 * date start from the user's role and today; the arrows, the date picker and the class popup then
 * change them, and each change asks the presenter for page 1 of that day's attendance.
 * onAttendanceLoaded fills the counts and list, and onClassesLoaded sets the title and builds the
 * popup. initData must fill year, month, day and the minimum date before initDatePicker reads
 * them.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import butterknife.BindView;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.ui.view.ClassAttendanceView;
import com.fentavel.kindergarten.mvp.model.bean.ClassAttendanceBean;
import com.fentavel.kindergarten.mvp.model.bean.ClassBean;
import com.fentavel.kindergarten.presenter.ClassAttendancePresenter;
import com.fentavel.kindergarten.adapter.ClassAttendanceAdapter;
import com.fentavel.kindergarten.utils.TimeUtils;
import com.fentavel.kindergarten.widget.DropDownPopup;

import logging.core.Logger;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ClassAttendanceActivity extends BaseActivity<ClassAttendancePresenter> implements ClassAttendanceView {
    private ClassAttendanceAdapter adapter;
    private DropDownPopup classPopup;
    private DatePicker datePicker;
    /**
     * Today at start, later the picker's choice; month counts from 1.
     */
    private int year;
    private int month;
    private int day;
    /**
     * -1 until set from the intent, the user or the class list.
     */
    private int classId = -1;
    /**
     * Earliest selectable day, two months before today.
     */
    private int minYear;
    private int minMonth;
    private int minDay;
    @BindView(R.id.totalView)
    TextView totalView;
    @BindView(R.id.rightView)
    TextView rightView;
    @BindView(R.id.leftView)
    TextView leftView;
    @BindView(R.id.myView)
    TextView myView;
    @BindView(R.id.countView)
    TextView countView;
    @BindView(R.id.monthView)
    TextView monthView;
    @BindView(R.id.coverView)
    View coverView;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.backView)
    ImageView backView;
    @BindView(R.id.topBar)
    RelativeLayout barView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Limits the picker to the range from the minimum date to the current fields, so initData must
     * fill those first.
     */
    private void initDatePicker() {
        datePicker = new DatePicker(this);
        //可选时间范围
        datePicker.setRangeEnd(year, month, day);
        datePicker.setRangeStart(minYear, minMonth, minDay);
        datePicker.setSelectedItem(year, month, day);
        datePicker.setOnDatePickListener((year, month, day) -> {
            // The picker hands back strings, parsed here so the picker reopens on the chosen day.
            ClassAttendanceActivity.this.year = Integer.valueOf(year);
            ClassAttendanceActivity.this.month = Integer.valueOf(month);
            ClassAttendanceActivity.this.day = Integer.valueOf(day);
            datePicker.setSelectedItem(ClassAttendanceActivity.this.year, ClassAttendanceActivity.this.month, ClassAttendanceActivity.this.day);
            // This text, joined from the picker's strings, is the date every later query sends.
            monthView.setText(year + "-" + month + "-" + day);
            presenter.getStudentAttendance(classId, monthView.getText().toString(), 1);
        });
    }

    private void initClassPopup(List<ClassBean> data) {
        // Choosing a class switches classId and the title, reloads the shown day, then closes the
        // popup.
        classPopup = new DropDownPopup(this, new ClassPopupAdapter(this, data), (parent, view, position, id) -> {
            ClassBean bean = data.get(position);
            classId=bean.getId();
            Logger.tag("AlbumActivity").debug("classId=="+classId);
            titleView.setText(bean.getName());
            presenter.getStudentAttendance(classId, monthView.getText().toString(), 1);
            classPopup.dismiss();
        });
        // Hides the dim cover that the title tap showed, however the popup closes.
        classPopup.setOnDismissListener(() -> {
            if (coverView.getVisibility() == View.VISIBLE) coverView.setVisibility(View.GONE);
        });
    }

    @Override
    protected ClassAttendancePresenter createPresenter() {
        return new ClassAttendancePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_attendance;
    }

    @Override
    protected void initData() {
        super.initData();
        Calendar calendar = Calendar.getInstance();
        this.year = calendar.get(Calendar.YEAR);
        // Calendar months count from 0, so adding 1 gives 3 for March.
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTime(new Date());
        // If the month two back is shorter, Calendar clamps the day, so day 31 becomes that
        // month's last day; month 1 minus two wraps to month 11 of the previous year.
        calendar.add(Calendar.MONTH, -2);
        this.minYear = calendar.get(Calendar.YEAR);
        this.minMonth = calendar.get(Calendar.MONTH) + 1;
        this.minDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Role 4 takes the class from the intent (default -1) and loads today at once; other roles
        // start with their own class, which onClassesLoaded then replaces.
        if (UserManager.getInstance().getUser().getRole_id()==4) {
            classId = getIntent().getIntExtra("classId", -1);
            presenter.getStudentAttendance(classId,TimeUtils.today(), 1);
        }else {
            classId =UserManager.getInstance().getUser().getClassId();
            titleView.setText(UserManager.getInstance().getUser().getClassName());
        }

        initDatePicker();
        // Set after initDatePicker; every later date read comes from this text.
        monthView.setText(TimeUtils.today());
        backView.setOnClickListener(v -> finish());

        monthView.setOnClickListener(v -> datePicker.show());

        // The class list drives the title and the popup; see onClassesLoaded.
        presenter.getClasses();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClassAttendanceAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(ClassAttendanceActivity.this, AttendanceClassActivity.class);
            // Opens the tapped record's detail with its id and type 1.
            intent.putExtra("id", this.adapter.getItem(position).getId());
            intent.putExtra("type",1);
            startActivity(intent);
        });

        titleView.setOnClickListener(v -> {
            // Before classes load, or when there are none, the title tap does nothing.
            if (classPopup != null) {
                classPopup.showAsDropDown(barView);
                coverView.setVisibility(View.VISIBLE);
            }
        });

        myView.setOnClickListener(v -> startActivity(new Intent(ClassAttendanceActivity.this, AttendanceActivity.class)));

        // Stepping back one day re-enables the right arrow; it stops at the picker's earliest day.
        leftView.setOnClickListener(v -> {
            // Acts only when TimeUtils.isBefore holds for the minimum date and the shown date.
            if (!TimeUtils.isBefore(minYear + "-" + minMonth + "-" + minDay, monthView.getText().toString())) return;
            monthView.setText(TimeUtils.previousDay(monthView.getText().toString()));
            presenter.getStudentAttendance(classId, monthView.getText().toString(), 1);
            rightView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_right, 0);
        });

        rightView.setOnClickListener(v -> {

            // Advances one day only while the shown day is before today.
            if (TimeUtils.isBefore(monthView.getText().toString(), TimeUtils.today())) {
                monthView.setText(TimeUtils.nextDay(monthView.getText().toString()));
                presenter.getStudentAttendance(classId, monthView.getText().toString(), 1);
            }

            // Checked again after advancing, so the arrow greys the moment the shown day reaches
            // today, not one tap later.
            if (!TimeUtils.isBefore(monthView.getText().toString(), TimeUtils.today())) {
                rightView.setTextColor(ContextCompat.getColor(getContext(), R.color.color999));
                rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_right_grey, 0);
            }
        });
    }


    @Override
    public void onAttendanceLoaded(ClassAttendanceBean bean) {
        // The count object supplies the shown number and the total; the rows are page 1 only and
        // replace any earlier ones.
        ClassAttendanceBean.CountBean countBean = bean.getCount();
        countView.setText(String.format("共%d人，",countBean.getStudentNum()));
        totalView.setText(String.valueOf(countBean.getStudentTotal()));
        adapter.setNewData(bean.getPageInfo().getList());
    }

    @Override
    public void onClassesLoaded(List<ClassBean> list) {
        // An empty list leaves the title and classPopup as they were.
        if (list.size()>0){
            if (UserManager.getInstance().getUser().getRole_id()==4) {
                for (ClassBean bean : list) {
                    // For role 4 only the title changes, to the name of the class whose id matches
                    // the one from the intent.
                    if (classId == bean.getId()){
                        titleView.setText(bean.getName());
                        break;
                    }
                }
            }else {
                // For other roles, the first class in the list replaces the user's class and
                // the shown day's data is loaded.
                classId =list.get(0).getId();
                titleView.setText(list.get(0).getName());
                presenter.getStudentAttendance(classId,monthView.getText().toString(), 1);
            }
            // The popup is rebuilt from the list on every load.
            initClassPopup(list);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
