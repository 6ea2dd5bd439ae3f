/*
 * Loads the chat list for a ChatListView, passing false as the observer's isShow flag.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.core.view.ChatListView;

public class ChatListPresenter extends BasePresenter<ChatListView> {

    public void loadChatList() {
        subscribeResult(repository.getChatList(), new ChatListObserver(this, view, false));
    }


}
