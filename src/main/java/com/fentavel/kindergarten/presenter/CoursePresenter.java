/*
 * Loads classes and courses for the course screen and copies a course, with each call routed to
 * its own observer.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.ui.view.CourseView;

import logging.core.Logger;

public class CoursePresenter extends BasePresenter<CourseView> {

    public void getClasses(){
        subscribeResult(model.getClasses(),new CourseClassesObserver(this,view));
    }
    public void getCourse(String date,int classId){
        Logger.tag("CoursePresenter").debug("date==="+date+"===="+"class==="+classId);
        // getCourse takes date and then classId, but model.getCourse receives classId first.
        // copyCourse keeps date first.
        subscribeResult(model.getCourse(classId,date),new CourseListObserver(this,view));
    }

    public void copyCourse(String date, int classId){
        subscribeResult(model.copyCourse(date,classId),new CopyCourseObserver(this,view));
    }

}
