package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.ui.view.ClassAttendanceView;

import logging.core.Logger;

public class ClassAttendancePresenter extends BasePresenter<ClassAttendanceView> {

    public void getClasses(){
        subscribeResult(model.getClasses(),new ClassListObserver(this,view));
    }
    /**
     * classId, date and pageNum go to the model unchanged; the date format is not checked here.
     */
    public void getStudentAttendance(int classId,String date,int pageNum){
        Logger.tag("ClassAPresenter").debug("day"+"--"+date);
        subscribeResult(model.getStudentAttendance(classId,date,pageNum),new ClassAttendanceObserver(this,view));
    }
}
