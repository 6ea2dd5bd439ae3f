package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.ui.view.TeacherAttendanceView;

import logging.core.Logger;

public class TeacherPresenter extends BasePresenter<TeacherAttendanceView> {

    /**
     * date is logged but pageNum is not. Both go to the model in date, pageNum order.
     */
    public void getTeacherAttendance(String date,int pageNum){
        Logger.tag("TeacherPresenter").debug("getData"+"--"+date);
        subscribeResult(model.getTeacherAttendance(date,pageNum),new TeacherAttendanceObserver(this,view));
    }
}
