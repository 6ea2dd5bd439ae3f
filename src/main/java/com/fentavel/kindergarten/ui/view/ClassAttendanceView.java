/*
 * Two independent callbacks: one attendance bean for a class, and the list of classes. Nothing
 * here fixes which of them arrives first.
 */
package com.fentavel.kindergarten.ui.view;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.mvp.model.bean.ClassAttendanceBean;
import com.fentavel.kindergarten.mvp.model.bean.ClassBean;

import java.util.List;

/**
 * One class's attendance by day (ClassAttendanceActivity).
 */
public interface ClassAttendanceView extends ContextMvpView {

    void onAttendanceLoaded(ClassAttendanceBean bean);

    void onClassesLoaded(List<ClassBean> list);
}
