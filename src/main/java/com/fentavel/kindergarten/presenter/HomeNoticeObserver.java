package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.NoticeBean;
import f.a.b_2;

import java.util.List;

/**
 * Home-view counterpart of NoticeListObserver for the same getNotice request, adding logging of
 * the list size and of errors.
 */
class HomeNoticeObserver extends RxObserver<List<NoticeBean>> {
    final NoticeListPresenter presenter;

    HomeNoticeObserver(NoticeListPresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void doNext(List<NoticeBean> noticeBeans) {
        b_2.a("HomePresenter").c("doNext---" + noticeBeans.size());
        presenter.view.showNotices(noticeBeans);
    }

    /**
     * Logs only after RxObserver's error handling.
     */
    @Override
    public void doError() {
        super.doError();
        b_2.a("HomePresenter").c("doError---");
    }
}
