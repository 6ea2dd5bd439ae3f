/*
 * Requests class attendance statistics for one date, passed to the model as given, and routes the
 * resulting list to ClassAttendanceStatisticsObserver.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.ui.view.ClassAttendanceStatisticsView;

public class ClassAttendanceStatisticsPresenter extends BasePresenter<ClassAttendanceStatisticsView> {

    public void getClassAttendanceStatistics(String date){
        subscribeResult(model.getClassAttendanceStatistics(date),new ClassAttendanceStatisticsObserver(this,view));
    }
}
