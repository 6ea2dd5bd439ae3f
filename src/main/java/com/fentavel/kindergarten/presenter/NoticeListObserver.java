/*
 * Shows the user's own notices, loaded by NoticePresenter.loadNotice, on the MyNoticeView; errors
 * get RxObserver's default handling because doError is not overridden.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.NoticeBean;

import java.util.List;

class NoticeListObserver extends RxObserver<List<NoticeBean>> {
    final NoticePresenter presenter;

    NoticeListObserver(NoticePresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void doNext(List<NoticeBean> noticeBeans) {
        presenter.view.showNotices(noticeBeans);
    }


}
