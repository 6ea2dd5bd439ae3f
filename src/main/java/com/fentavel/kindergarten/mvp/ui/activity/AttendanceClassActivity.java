/*
 * Shows attendance for a month on a calendar for the id and type passed in the starting Intent,
 * and lists the records of the chosen day. initData reads the extras and finishes at once when the
 * id is missing; otherwise it wires the calendar, tabs and list, and only then requests the
 * current month. showAttendance receives the month's day list, marks each day by its status and
 * counts attended days. onCalendarSelect reads the same list by day number, and onMonthChange
 * clears it and requests the new month for the same id and type.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.presenter.AttendancePresenter;
import com.fentavel.kindergarten.adapter.AttendanceRecordAdapter;
import com.fentavel.kindergarten.module.view.AttendanceView;
import com.fentavel.kindergarten.mvp.model.bean.AttendanceBean;

import logging.core.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 班级考勤
 */
public class AttendanceClassActivity extends BaseActivity<AttendancePresenter> implements AttendanceView, CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    @BindView(R.id.calendar_view) CalendarView mCalendarView;
    @BindView(R.id.month_view) TextView monthView;
    @BindView(R.id.left_tab) TextView leftView;
    @BindView(R.id.right_tab) TextView rightView;
    @BindView(R.id.count_view) TextView countView;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.back_icon) ImageView backView;
    @BindView(R.id.bind_card) TextView bindCardView;

    /**
     * Year and month shown. They are sent with personType and personId on every request.
     */
    private int year;
    private int month;
    /**
     * Days with status 1 or 2 in the shown month, reset at the start of each showAttendance.
     */
    private int presentCount;
    /**
     * Taken from the "id" and "type" extras, -1 when absent, and unchanged for the rest of the
     * screen's life; each getClassAttendance call sends both.
     */
    private int personId;
    private int personType;
    /**
     * One entry per day, at index day-1; null between a month change and the next showAttendance.
     */
    private List<AttendanceBean> attendanceList;
    private AttendanceRecordAdapter adapter;

    /**
     * Months stepped back from the starting month, held between 0 and 2 by the tab listeners.
     */
    private int tabPosition = 0;

    @Override protected int getLayoutId() {
        return R.layout.activity_attendance_class;
    }

    /**
     * Builds a calendar day with a scheme colour and label; showAttendance uses one copy's
     * toString as the map key and another equal copy as the value.
     */
    private Calendar createScheme(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    @Override protected AttendancePresenter createPresenter() {
        return new AttendancePresenter();
    }

    @Override protected void initData() {
        super.initData();
        backView.setOnClickListener(v -> finish());
        Intent intent = getIntent();
        personId = intent.getIntExtra("id", -1);
        personType = intent.getIntExtra("type", -1);
        // A missing "id" extra finishes the screen before any request. personType is passed on as
        // given, including -1.
        if (personId == -1) {
            finish();
            return;
        }
        // Listeners are set only once the id check passes, so a screen that finishes registers
        // nothing and sends no request.
        mCalendarView.setOnCalendarSelectListener(this);
        year = mCalendarView.getCurYear();
        month = mCalendarView.getCurMonth();
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setSelected(true);
        mCalendarView.scrollToCurrent();

        adapter = new AttendanceRecordAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(recyclerView);

        // The top view is the adapter's empty view and shows whenever the list has no records.
        View topView = LayoutInflater.from(this).inflate(R.layout.calendar_top_view, null);
        adapter.setEmptyView(topView);
        monthView.setText(year+"年"+month+"月");
        // Steps one month back, up to two. From 0, one tap gives 1 and themes the right tab, a
        // second gives 2 and greys the left tab, and further taps return at once.
        leftView.setOnClickListener(v -> {
            if (tabPosition == 2) return;
            tabPosition += 1;
            if (tabPosition == 2) {
                leftView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
                leftView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.left_gray_icon, 0, 0, 0);
            }
            if (tabPosition > 0) {
                rightView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_theme));
                rightView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.right_check_icon, 0);
            }
            mCalendarView.scrollToPre();
        });
        // Steps one month forward, down to 0. It themes the left tab again whenever the position
        // leaves 2 and greys the right tab on reaching 0.
        rightView.setOnClickListener(v -> {
            if (tabPosition == 0) return;
            tabPosition -= 1;
            if (tabPosition == 0) {
                rightView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
                rightView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.right_gray_icon, 0);
            }
            if (tabPosition != 2) {
                leftView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_theme));
                leftView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.left_check_icon, 0, 0, 0);
            }
            mCalendarView.scrollToNext();
        });

        mCalendarView.setOnCalendarInterceptListener(new AttendanceClassCalendarListener(this));

        // Opens the record's picture only when picUrl is set and non-empty.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            AttendanceBean.TheDataBean bean = this.adapter.getItem(position);
            if (bean.getPicUrl()!=null && !bean.getPicUrl().isEmpty()) {
                Intent imageIntent = new Intent(AttendanceClassActivity.this, SingleImageActivity.class);
                imageIntent.putExtra("picUrl", bean.getPicUrl());
                startActivity(imageIntent);
            }
        });
        recyclerView.addOnScrollListener(new AttendanceClassScrollListener(this));

        bindCardView.setOnClickListener(v -> {
            Intent bindIntent = new Intent(this ,BindCardActivity.class);
            startActivity(bindIntent);
        });
        // The first request comes last, after the adapter and listeners exist, with month before
        // year.
        presenter.getClassAttendance(month, year, personType, personId);
    }

    /**
     * Runs when the calendar moves to another month, by swipe or by the tabs' scroll calls;
     * personType and personId are reused unchanged.
     */
    @Override public void onMonthChange(int year, int month) {
        this.month = month;
        this.year = year;
        // Drops the month before's list and records, so no day of this month shows them.
        attendanceList = null;
        adapter.setNewData(null);
        monthView.setText(this.year+"年"+this.month+"月");
        presenter.getClassAttendance(this.month, this.year, personType, personId);
    }

    @Override public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Day numbers map to index day-1, so the 1st reads entry 0. A null list, a day beyond the
     * list, or null records leave the list untouched.
     */
    @Override public void onCalendarSelect(Calendar calendar, boolean isClick) {
        int index = calendar.getDay()-1;
        if (attendanceList != null && index < attendanceList.size()) {
            AttendanceBean bean = attendanceList.get(index);
            if (bean.getTheData() != null) {
                Logger.tag("Attendance").debug("total--"+bean.getTheData().size());
                adapter.setNewData(bean.getTheData());
            }
        }
    }

    @Override public void initView() {

    }

    @Override public void showAttendance(List<AttendanceBean> attendanceList) {
        presentCount = 0;
        Logger.tag("AttendanceMonthView").debug("dfasd-size---"+attendanceList.size());
        this.attendanceList = attendanceList;
        Map<String, Calendar> map = new HashMap<>();
        mCalendarView.clearSchemeDate();
        if (attendanceList != null) {
            int size = attendanceList.size();
            for (int i = 0; i < size; i++) {
                AttendanceBean bean = attendanceList.get(i);
                // Days after today stay unmarked only when the month number equals the current
                // month and the year is not earlier. For example, if today is the 10th, entries 0
                // to 9 are marked and the rest are skipped.
                if (this.year<mCalendarView.getCurYear() || month!=mCalendarView.getCurMonth() || (i+1)<=mCalendarView.getCurDay()) {
                    int status = bean.getStatus();
                    // Status 0 (red) and 3 (green) are marked but not counted; 1 and 2 are marked
                    // and counted; any other value gets no mark.
                    switch (status) {
                        case 0:
                            map.put(createScheme(year, month, (i + 1), ContextCompat.getColor(this, R.color.red_present), "缺勤").toString(), createScheme(year, month, (i + 1), ContextCompat.getColor(this, R.color.red_present), "缺勤"));
                            break;
                        case 1:
                            map.put(createScheme(year, month, (i + 1), ContextCompat.getColor(this, R.color.text_theme), "正常").toString(), createScheme(year, month, (i + 1), ContextCompat.getColor(this, R.color.text_theme), "正常"));
                            presentCount++;
                            break;
                        case 2:
                            map.put(createScheme(year, month, (i + 1), ContextCompat.getColor(this, R.color.yellow), "缺卡").toString(), createScheme(year, month, (i + 1), ContextCompat.getColor(this, R.color.yellow), "缺卡"));
                            presentCount++;
                            break;
                        case 3:
                            map.put(createScheme(year, month, (i + 1), ContextCompat.getColor(this, R.color.text_green), "休息").toString(), createScheme(year, month, (i + 1), ContextCompat.getColor(this, R.color.text_green), "休息"));
                            break;
                    }
                }
            }
        }
        // When the shown month is the current month, today's records fill the list.
        if (year == mCalendarView.getCurYear() && month == mCalendarView.getCurMonth()) {
            // Today's entry is index getCurDay()-1, so the 10th reads index 9.
            AttendanceBean bean = attendanceList.get(mCalendarView.getCurDay()-1);
            if (bean.getTheData() != null) {
                adapter.setNewData(bean.getTheData());
            }
        }
        Logger.tag("AttendanceMonthView").debug("total--"+presentCount);
        // Applied after clearSchemeDate, so only this load's marks remain.
        mCalendarView.setSchemeDate(map);
        countView.setText("本月共出勤"+presentCount+"天");
    }

    @Override public Context getContext() {
        return this;
    }

    /**
     * Card ids are ignored here, and this screen builds no binding prompt.
     */
    @Override public void checkBindCard(List<String> cardIds) {

    }
}
