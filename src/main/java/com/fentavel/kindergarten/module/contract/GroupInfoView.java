/*
 * Callbacks for the group chat screen: one page of history from getChatRecords, and the group with
 * its members.
 */
package com.fentavel.kindergarten.module.contract;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.mvp.model.bean.ChatRecordsBean;
import com.fentavel.kindergarten.mvp.model.bean.GroupBean;

/**
 * Group chat screen: chat history and the group with its members.
 */
public interface GroupInfoView extends ContextMvpView {

    void showChatRecords(ChatRecordsBean chatRecordsBean);

    void showGroupInfo(GroupBean groupInfo);
}
