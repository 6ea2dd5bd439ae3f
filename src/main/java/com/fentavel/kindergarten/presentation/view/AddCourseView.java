/*
 * The add-course screen implements this and AddCoursePresenter drives it; its teacher and
 * add-course requests report back through these callbacks.
 */
package com.fentavel.kindergarten.presentation.view;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.mvp.model.bean.Teacher;

import java.util.List;

/**
 * Add-course screen: the teachers to pick from and the result of the upload.
 */
public interface AddCourseView extends ContextMvpView {

    void showTeachers(List<Teacher> teachers);

    void onAddSuccess();
}
