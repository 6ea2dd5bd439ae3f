/*
 * Sends two requests for the add-course screen through the base presenter's subscribeResult: a
 * teacher list looked up by id, and a batch of courses sent as one JSON string. Each request gets
 * a new observer that holds this presenter and the view attached at call time.
 */
package com.fentavel.kindergarten.presenter;

import com.google.gson.Gson;
import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.mvp.model.bean.CourseUploadBean;
import com.fentavel.kindergarten.presentation.view.AddCourseView;

import java.util.List;

public class AddCoursePresenter extends BasePresenter<AddCourseView> {
    /**
     * One Gson instance is reused for every addCourse call.
     */
    private Gson gson = new Gson();
    public void getTeachers(int id) {
        subscribeResult(model.getTeachers(id), new TeacherListObserver(this, view));
    }

    public void addCourse(List<CourseUploadBean> courseList) {
        // The course list is sent as one JSON string. For example, an empty list is sent as "[]".
        subscribeResult(model.addCourse(gson.toJson(courseList)), new AddCourseObserver(this, view));
    }
}
