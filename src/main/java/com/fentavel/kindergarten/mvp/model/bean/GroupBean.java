/*
 * Keeps one chat group as a LitePal row, holding the group id and a member list that starts empty
 * and grows through addMember.
 */
package com.fentavel.kindergarten.mvp.model.bean;

import org.litepal.crud.LitePalSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat group stored with LitePal, with the members loaded for it.
 */
public class GroupBean extends LitePalSupport {

    private int groupId;
    /**
     * Initialised here so a new bean never hands out null, and getMembers returns this live list
     * rather than a copy.
     */
    private List<GroupMember> members = new ArrayList<>();

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public List<GroupMember> getMembers() {
        return members;
    }

    /**
     * Adds one member to the group.
     */
    public void addMember(GroupMember member) {
        members.add(member);
    }
}
