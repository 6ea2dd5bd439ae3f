/*
 * Callbacks for attendance month screens: the days to show, and the bound card ids, passed to
 * checkBindCard.
 */
package com.fentavel.kindergarten.module.view;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.mvp.model.bean.AttendanceBean;

import java.util.List;

/**
 * Attendance month screens (own and one person's).
 */
public interface AttendanceView extends ContextMvpView {

    void showAttendance(List<AttendanceBean> attendanceList);

    void checkBindCard(List<String> cardIds);
}
