/*
 * Loads a group's members and chat records for a GroupInfoView. The loadMember result comes back
 * through GroupMemberObserver into saveGroupMembers, which turns administrators and members into
 * GroupMember rows, saves each one, collects them on a GroupBean, updates that group's record and
 * shows it. loadChatRecords hands its page to ChatRecordsObserver instead.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.module.contract.GroupInfoView;
import com.fentavel.kindergarten.mvp.model.bean.GroupBean;
import com.fentavel.kindergarten.mvp.model.bean.GroupMember;
import com.fentavel.kindergarten.mvp.model.bean.GroupMemberBean;
import logging.core.Logger;

import java.util.List;

public class GroupPresenter extends BasePresenter<GroupInfoView> {

    public void loadMember(int groupId) {
        subscribeResult(repository.getMember(groupId), new GroupMemberObserver(this, view,
                groupId));
    }

    /**
     * Administrators are stored with level 0 and members with level 1, administrators first; for
     * example two administrators and three members give a GroupBean with five members at levels 0,
     * 0, 1, 1, 1.
     */
    void saveGroupMembers(GroupMemberBean groupMemberBean, int groupId) {
        List<GroupMemberBean.AdministratorBean> administratorBeans = groupMemberBean
                .getAdministrator();
        GroupBean groupBean = new GroupBean();
        if (administratorBeans.size() > 0) {
            for (GroupMemberBean.AdministratorBean administratorBean : administratorBeans) {
                GroupMember groupMember = new GroupMember();
                groupMember.setName(administratorBean.getName());
                groupMember.setLevel(0);
                groupMember.setUrl(administratorBean.getHeadPortrait());
                groupMember.setUserId(administratorBean.getId());
                // The save result is only logged; a failed save still adds the member to the
                // group.
                boolean save = groupMember.save();
                Logger.tag("ChatPresenter").debug("保存成员---" + save);
                groupBean.addMember(groupMember);
            }
        }
        List<GroupMemberBean.MemberBean> memberBeans = groupMemberBean.getMember();
        if (memberBeans.size() > 0) {
            for (GroupMemberBean.MemberBean memberBean : memberBeans) {
                GroupMember groupMember = new GroupMember();
                groupMember.setName(memberBean.getName());
                groupMember.setLevel(1);
                groupMember.setUrl(memberBean.getHeadPortrait());
                groupMember.setUserId(memberBean.getId());
                boolean save = groupMember.save();
                Logger.tag("ChatPresenter").debug("保存管理员---" + save);
                groupBean.addMember(groupMember);
            }
        }
        groupBean.setGroupId(groupId);
        // The view gets the group whatever the update returns; the row count is only logged.
        int updatedRows = groupBean.update(groupId);
        view.showGroupInfo(groupBean);
        Logger.tag("ChatPresenter").debug("保存群组---" + updatedRows);
    }

    public void loadChatRecords(int groupId, int page, int size) {
        Logger.tag("ChatPresenter").debug("getChatRecords==" + groupId);
        subscribeResult(repository.getChatRecords(groupId, page, size), new ChatRecordsObserver
                (this, view));
    }

}
