/*
 * The presenter takes a context from getViewContext and returns the user's chat groups through
 * showChatList.
 */
package com.fentavel.kindergarten.core.view;

import android.content.Context;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.mvp.model.bean.ChatListBean;

import java.util.List;

/**
 * Chat list tab.
 */
public interface ChatListView extends ContextMvpView {

    Context getViewContext();

    void showChatList(List<ChatListBean> beans);
}
