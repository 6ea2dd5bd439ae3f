/*
 * Every display callback defaults to doing nothing, so a screen compiles by overriding only the
 * calls its own presenter makes. A presenter calling one the screen did not override has no effect
 * and raises no error, so a missing override shows up only as nothing displayed.
 */
package com.fentavel.kindergarten.feature.view;

import android.content.Context;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.mvp.model.bean.ActivityBean;
import com.fentavel.kindergarten.mvp.model.bean.BabyBean;
import com.fentavel.kindergarten.mvp.model.bean.BannerBean;
import com.fentavel.kindergarten.mvp.model.bean.DynamicBean;
import com.fentavel.kindergarten.mvp.model.bean.NoticeBean;
import com.fentavel.kindergarten.mvp.model.bean.SchoolBean;
import com.fentavel.kindergarten.mvp.model.bean.User;

import java.util.List;

/**
 * Home view, shared by the home tab (HomePresenter) and the notice list (NoticeListPresenter). Each
 * screen overrides the callbacks of its own presenter; the others do nothing.
 */
public interface HomeView extends ContextMvpView {

    /**
     * Returns ContextMvpView's getContext, so presenters asking for a host context get the same
     * one unless a screen overrides this.
     */
    default Context getHostContext() {
        return getContext();
    }

    default void showBanners(List<BannerBean> list) {
    }

    default void showBabies(List<BabyBean> list) {
    }

    default void showSchools(List<SchoolBean> list) {
    }

    default void showDynamics(List<DynamicBean> list) {
    }

    default void showActivity(ActivityBean activityBean) {
    }

    /**
     * The default discards the student; a screen that must keep it has to override this.
     */
    default void saveStudent(User.StudentBean bean) {
    }

    default void showNotices(List<NoticeBean> noticeBeans) {
    }
}
