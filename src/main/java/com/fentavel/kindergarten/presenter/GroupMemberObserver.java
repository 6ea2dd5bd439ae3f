/*
 * Passes a loaded member list to GroupPresenter.saveGroupMembers together with the group id
 * captured when loadMember created it, which the presenter needs to store the group.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.GroupMemberBean;

class GroupMemberObserver extends RxObserver<GroupMemberBean> {

    final int groupId;
    final GroupPresenter presenter;

    GroupMemberObserver(GroupPresenter presenter, ContextMvpView view, int groupId) {
        super(view);
        this.presenter = presenter;
        this.groupId = groupId;
    }

    @Override
    public void doNext(GroupMemberBean groupMemberBean) {
        presenter.saveGroupMembers(groupMemberBean, groupId);
    }

}
