/*
 * Completes a notice publish from PublishNoticePresenter. It logs the reply, shows a fixed toast
 * and then calls onPublishSuccess; failures get RxObserver's handling only.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

import logging.core.Logger;

class PublishNoticeObserver extends RxObserver<String> {

    PublishNoticeObserver(PublishNoticePresenter presenter, ContextMvpView view, boolean needShowDialog) {
        super(view, needShowDialog);
        this.presenter = presenter;
    }

    final PublishNoticePresenter presenter;

    @Override
    public void doNext(String s) {
        Logger.tag("PublishNoticePresenter").debug(s);
        presenter.view.showToast("发布成功");
        presenter.view.onPublishSuccess();
    }
}
