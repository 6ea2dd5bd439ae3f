package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.ui.view.TeacherAttendanceView;

import logging.core.Logger;

public class TeacherPresenter extends BasePresenter<TeacherAttendanceView> {

    /**
     * date is logged but classId is not. Both go to the model in date, classId order.
     */
    public void getTeacherAttendance(String date,int classId){
        Logger.tag("TeacherPresenter").debug("getData"+"--"+date);
        subscribeResult(model.getTeacherAttendance(date,classId),new TeacherAttendanceObserver(this,view));
    }
}
