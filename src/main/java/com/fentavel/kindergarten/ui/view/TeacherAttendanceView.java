/*
 * Shows one bean of teacher attendance and exposes a Context through getViewContext, on top of the
 * base view contract.
 */
package com.fentavel.kindergarten.ui.view;

import android.content.Context;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.mvp.model.bean.TeacherListAttendanceBean;

/**
 * Teacher attendance tab.
 */
public interface TeacherAttendanceView extends ContextMvpView {

    Context getViewContext();

    void showAttendance(TeacherListAttendanceBean listAttendanceBean);
}
