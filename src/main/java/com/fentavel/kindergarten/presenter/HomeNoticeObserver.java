/*
 * Shows the notice list for NoticeListPresenter on its view and logs the list size under the
 * HomePresenter tag; on error it logs after the base handling and leaves the view untouched.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.NoticeBean;
import logging.core.Logger;

import java.util.List;

class HomeNoticeObserver extends RxObserver<List<NoticeBean>> {
    final NoticeListPresenter presenter;

    HomeNoticeObserver(NoticeListPresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void doNext(List<NoticeBean> noticeBeans) {
        Logger.tag("HomePresenter").debug("doNext---" + noticeBeans.size());
        presenter.view.showNotices(noticeBeans);
    }

    @Override
    public void doError() {
        super.doError();
        Logger.tag("HomePresenter").debug("doError---");
    }
}
