/*
 * Two display callbacks for the course screen, one for the list of classes and one for the
 * courses; nothing here orders them.
 */
package com.fentavel.kindergarten.ui.view;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.mvp.model.bean.ClassBean;
import com.fentavel.kindergarten.mvp.model.bean.CourseBean;

import java.util.List;

/**
 * Course schedule screen.
 */
public interface CourseView extends ContextMvpView {

    void showClasses(List<ClassBean> datas);

    void showCourses(List<CourseBean> datas);
}
