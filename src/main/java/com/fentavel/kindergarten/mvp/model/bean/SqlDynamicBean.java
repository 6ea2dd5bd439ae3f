/*
 * Records which feed items have been read, as LitePal rows keyed by type and contentId. equals and
 * hashCode compare only those two fields and ignore anything the LitePal superclass holds.
 */
package com.fentavel.kindergarten.mvp.model.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A LitePal row marking a feed item as read: type 2 with contentId the notice id. Two beans are
 * equal when type and contentId match, so a probe finds a stored row with List.contains.
 */
public class SqlDynamicBean extends LitePalSupport {

    private int type;
    private int contentId;

    public void setType(int type) {
        this.type = type;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SqlDynamicBean)) {
            return false;
        }
        SqlDynamicBean other = (SqlDynamicBean) o;
        return type == other.type && contentId == other.contentId;
    }

    @Override
    public int hashCode() {
        // For example, type 2 with contentId 15 gives 31*2+15 = 77. Equal beans always share a
        // hash, so hash-based lookups agree with equals.
        return 31 * type + contentId;
    }

    @Override
    public String toString() {
        return "SqlDynamicBean{type=" + type + ", contentId=" + contentId + "}";
    }
}
