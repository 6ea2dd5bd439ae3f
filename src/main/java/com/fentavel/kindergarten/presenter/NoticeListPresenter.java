/*
 * Loads notices for the home view with a single repository call and hands the result to a
 * HomeNoticeObserver built from this presenter and its view.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.feature.view.HomeView;

public class NoticeListPresenter extends BasePresenter<HomeView> {

    public void loadNotice() {
        // Same getNotice call as NoticePresenter, delivered to the home view.
        subscribeResult(repository.getNotice(), new HomeNoticeObserver(this, view));
    }


}
