package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.core.view.MyNoticeView;

public class NoticePresenter extends BasePresenter<MyNoticeView> {

    /**
     * Requests the user's own notices, which reach the view through NoticeListObserver.
     */
    public void loadNotice() {
        subscribeResult(repository.getMyNotice(), new NoticeListObserver(this, view));
    }

}
