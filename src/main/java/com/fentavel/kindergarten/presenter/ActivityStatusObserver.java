package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.ActivityBean;

/**
 * Result of HomePresenter.getActivityStatus. The bean, null included, goes straight to
 * showActivity, and errors are left to RxObserver.
 */
class ActivityStatusObserver extends RxObserver<ActivityBean> {
    ActivityStatusObserver(HomePresenter homePresenter, ContextMvpView view) {
        super(view);presenter = homePresenter;
    }

    @Override
    public void doNext(ActivityBean activityBean) {
        presenter.view.showActivity(activityBean);
    }
    final HomePresenter presenter;
}
