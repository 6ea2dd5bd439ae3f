/*
 * Supports course editing: it loads the teachers of a class and saves an edited course, logging
 * the request parameters for each.
 */
package com.fentavel.kindergarten.presenter;

import com.google.gson.Gson;
import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.ui.view.EditCourseView;
import com.fentavel.kindergarten.mvp.model.bean.CourseBean;

import logging.core.Logger;

public class EditCoursePresenter extends BasePresenter<EditCourseView> {
    /**
     * Used only to render the bean as JSON for the debug log.
     */
    private Gson gson=new Gson();
    public  void getTeachers(int classId){
        Logger.tag("EditCoursePresenter").debug("classId"+"--"+classId);
        subscribeResult(model.getTeachers(classId),new TeachersObserver(this,view));

    }

    public void updateCourse(CourseBean bean){
        Logger.tag("EditCoursePresenter").debug("bean"+"--"+gson.toJson(bean));
        // Unpacks the bean into separate model arguments. getTeacher() must be non-null, or this
        // throws before any request is made.
        subscribeResult(model.updateCourse(bean.getCurriculumName(),bean.getEndTime(),bean.getStartTime(),bean.getId(),bean.getTeacher().getId(),bean.getClassId()),new UpdateCourseObserver(this,view));
    }
}
