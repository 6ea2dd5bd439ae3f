/*
 * Holds the two member lists of a chat group as the server returns them, with administrators and
 * ordinary members kept apart.
 */
package com.fentavel.kindergarten.mvp.model.bean;

import java.util.List;

/**
 * Result of chatRoom/getMember: the group's administrators and its other members.
 */
public class GroupMemberBean {
    private List<AdministratorBean> administrator;
    /**
     * Neither list has a default, so a list that is never filled stays null rather than empty.
     */
    private List<MemberBean> member;

    public List<AdministratorBean> getAdministrator() {
        return administrator;
    }

    public List<MemberBean> getMember() {
        return member;
    }

    public static class AdministratorBean {
        private int id;
        private String name;
        private String headPortrait;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }
    }

    /**
     * MemberBean adds nothing, so members carry the same id, name and headPortrait as
     * administrators, and only the list they sit in tells them apart.
     */
    public static class MemberBean extends AdministratorBean {
    }
}
