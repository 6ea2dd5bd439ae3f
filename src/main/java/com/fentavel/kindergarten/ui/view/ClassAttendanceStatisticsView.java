/*
 * Takes a list of per-class attendance entries to display. It also exposes a Context through
 * getHostContext, on top of the base view contract.
 */
package com.fentavel.kindergarten.ui.view;

import android.content.Context;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.mvp.model.bean.ClassListAttendanceBean;

import java.util.List;

/**
 * Class attendance statistics tab (ClassAttendanceFragment).
 */
public interface ClassAttendanceStatisticsView extends ContextMvpView {

    Context getHostContext();

    void showClassList(List<ClassListAttendanceBean> list);
}
