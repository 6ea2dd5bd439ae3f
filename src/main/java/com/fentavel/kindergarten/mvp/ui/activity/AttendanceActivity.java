/*
 * Shows one month of attendance on a calendar and lists the records of the chosen day. initData
 * wires the views, requests the current month and then the card list. showAttendance receives the
 * month's day list, marks each day by its status and counts attended days. checkBindCard receives
 * card ids and opens a prompt leading to card binding when there are none. The day list in
 * attendanceList is shared: showAttendance fills it, onCalendarSelect reads it by day number, and
 * onMonthChange clears it and requests the new month.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.dratelor.ivbaby.util.DensityUtil;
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
 * 考勤
 */
public class AttendanceActivity extends BaseActivity<AttendancePresenter> implements AttendanceView, CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    @BindView(R.id.calendar_view) CalendarView mCalendarView;
    @BindView(R.id.month_view) TextView monthView;
    @BindView(R.id.left_tab) TextView leftView;
    @BindView(R.id.right_tab) TextView rightView;
    @BindView(R.id.count_view) TextView countView;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.back_icon) ImageView backView;
    @BindView(R.id.bind_card) TextView bindCardView;

    /**
     * Year and month on screen, as the CalendarView reports them; both go to every attendance
     * request and also decide which days showAttendance marks.
     */
    private int year;
    private int month;
    /**
     * Days in the shown month with status 1 or 2, rebuilt from zero on each showAttendance.
     */
    private int presentCount;
    /**
     * One entry per day of the month, entry i for day i+1; null from a month change until the next
     * showAttendance, and onCalendarSelect ignores taps while it is null.
     */
    private List<AttendanceBean> attendanceList;
    private AttendanceRecordAdapter adapter;

    /**
     * How many months the tabs have moved back from the starting month, kept between 0 and 2: the
     * left tab stops at 2 and the right tab stops at 0.
     */
    private int tabPosition = 0;

    /**
     * Built once in initData and shown by checkBindCard, so it must exist before that call.
     */
    private Dialog bindDialog;
    /**
     * Builds the card-binding prompt: its confirm view closes the dialog and opens
     * BindCardActivity, and touching outside closes it. The window is 275 by 150 dp, centred
     * horizontally, on a half-transparent background.
     */
    private void initBindCardDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.attendance_card_dialog, null);
        TextView sureView = view.findViewById(R.id.sure_view);
        sureView.setOnClickListener(v -> {
            bindDialog.dismiss();
            Intent intent = new Intent(AttendanceActivity.this, BindCardActivity.class);
            startActivity(intent);
        });
        bindDialog = new Dialog(this);
        bindDialog.setContentView(view);
        bindDialog.setCanceledOnTouchOutside(true);
        Window window = bindDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.half_transparent)));
        params.width = DensityUtil.dp2px(275f);
        params.height = DensityUtil.dp2px(150f);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        window.setAttributes(params);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_attendance;
    }

    /**
     * Builds a CalendarView day carrying a scheme colour and label; showAttendance makes two equal
     * ones per day, using one's toString as the map key and the other as the value.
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
        mCalendarView.setOnCalendarSelectListener(this);
        year = mCalendarView.getCurYear();
        month = mCalendarView.getCurMonth();
        // The current month is requested before the month listener is added, so the first load
        // comes from here and later loads come from onMonthChange; month goes before year.
        presenter.getAttendance(month,year);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setSelected(true);
        mCalendarView.scrollToCurrent();

        adapter = new AttendanceRecordAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(recyclerView);

        // The top view stands in as the adapter's empty view, so it shows whenever a day has no
        // records or a month change has cleared the list.
        View topView = LayoutInflater.from(this).inflate(R.layout.calendar_top_view, null);
        adapter.setEmptyView(topView);
        monthView.setText(year+"年"+month+"月");
        // The left tab steps one month back. Starting from 0, the first tap makes 1 and themes the
        // right tab, the second makes 2 and greys the left tab, and a third tap returns at once.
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
        // The right tab steps one month forward, mirroring the left tab. From 2, a tap makes 1 and
        // themes both tabs again; at 0 the right tab greys and further taps return.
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

        mCalendarView.setOnCalendarInterceptListener(new AttendanceCalendarListener(this));

        // Opens the record's picture full screen only when it has a non-empty picUrl; tapping a
        // record without one does nothing.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            AttendanceBean.TheDataBean bean = this.adapter.getItem(position);
            if (bean.getPicUrl()!=null && !bean.getPicUrl().isEmpty()) {
                Intent intent = new Intent(AttendanceActivity.this, SingleImageActivity.class);
                intent.putExtra("picUrl", bean.getPicUrl());
                startActivity(intent);
            }
        });
        recyclerView.addOnScrollListener(new AttendanceScrollListener(this));

        bindCardView.setOnClickListener(v -> {
            Intent intent = new Intent(this ,BindCardActivity.class);
            startActivity(intent);
        });
        // The dialog is built before the card list is requested, since checkBindCard shows it.
        initBindCardDialog();
        presenter.getCardList();
    }

    /**
     * Called by the calendar when the shown month changes, from a swipe or from the tabs' scroll
     * calls; it stores the new month, retitles the screen and requests that month's data.
     */
    @Override public void onMonthChange(int year, int month) {
        Logger.tag("AttendanceActivity").debug("onMonthChange---"+year+"--"+month);
        this.month = month;
        this.year = year;
        // Drops the month before's list and records, so no day of this month shows them.
        attendanceList = null;
        adapter.setNewData(null);
        monthView.setText(this.year+"年"+this.month+"月");
        presenter.getAttendance(this.month,this.year);
    }

    @Override public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Maps the chosen day to its list entry, so day 5 reads index 4. A null list, a day past the
     * end of the list, or an entry with null records leaves the list as it was.
     */
    @Override public void onCalendarSelect(Calendar calendar, boolean isClick) {
        Logger.tag("AttendanceActivity").debug("onCalendarSelect---"+calendar.getDay());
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

    /**
     * Receives the month's day list, stores it for onCalendarSelect, rebuilds the calendar marks
     * from scratch and sets the attended-day count.
     */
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
                // Days after today are left unmarked only when the month number equals the current
                // month and the year is not earlier. For example, if today is the 10th of the
                // shown month, entries 0 to 9 (days 1 to 10) are marked and the rest are skipped;
                // a month in an earlier year marks every day.
                if (this.year<mCalendarView.getCurYear() || month!=mCalendarView.getCurMonth() || (i+1)<=mCalendarView.getCurDay()) {
                    int status = bean.getStatus();
                    // Status 0 (red) and 3 (green) are marked but not counted; 1 (theme colour)
                    // and 2 (yellow) are marked and both add to presentCount; any other status
                    // leaves the day unmarked.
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
        // The marks are applied after clearSchemeDate above, so marks from an earlier load do not
        // linger.
        mCalendarView.setSchemeDate(map);
        countView.setText("本月共出勤"+presentCount+"天");
    }

    /**
     * Returns the activity itself, which the tab listeners pass to ContextCompat to look up
     * colours.
     */
    @Override public Context getContext() {
        return this;
    }

    /**
     * Shows the binding dialog when the card list is null or empty; if there is at least one card,
     * nothing happens.
     */
    @Override public void checkBindCard(List<String> cardIds) {
        if (cardIds==null || cardIds.size()==0) {
            bindDialog.show();
        }
    }
}
