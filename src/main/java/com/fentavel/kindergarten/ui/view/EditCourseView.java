/*
 * Shows the teachers to choose from and is told when an edit succeeds; no failure callback is
 * declared.
 */
package com.fentavel.kindergarten.ui.view;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.mvp.model.bean.Teacher;

import java.util.List;

/**
 * Edit-course screen.
 */
public interface EditCourseView extends ContextMvpView {

    void showTeachers(List<Teacher> datas);

    void onEditSuccess();
}
