/*
 * Delivers a page of group chat records, requested by GroupPresenter.loadChatRecords, to the
 * GroupInfoView, logging under the ChatPresenter tag on success and on error.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.ChatRecordsBean;
import logging.core.Logger;

class ChatRecordsObserver extends RxObserver<ChatRecordsBean> {
    final GroupPresenter presenter;

    ChatRecordsObserver(GroupPresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void doNext(ChatRecordsBean chatRecordsBean) {
        Logger.tag("ChatPresenter").debug("getChatRecords");
        presenter.view.showChatRecords(chatRecordsBean);
    }

    @Override
    public void doError() {
        // The base handling runs first; this override only adds a log line and does not notify the
        // view.
        super.doError();
        Logger.tag("ChatPresenter").debug("getChatRecords--doError");
    }
}
