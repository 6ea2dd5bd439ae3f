/*
 * Shows the chat list loaded by ChatListPresenter and logs its size; unlike most observers here it
 * forwards an isShow flag to RxObserver, which the presenter sets to false.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.ChatListBean;
import logging.core.Logger;

import java.util.List;

class ChatListObserver extends RxObserver<List<ChatListBean>> {
    final ChatListPresenter presenter;

    ChatListObserver(ChatListPresenter presenter, ContextMvpView view, boolean isShow) {
        super(view, isShow);
        this.presenter = presenter;
    }

    @Override
    public void doNext(List<ChatListBean> chatListBeans) {
        Logger.tag("").debug("size==" + chatListBeans.size());
        presenter.view.showChatList(chatListBeans);
    }
}
