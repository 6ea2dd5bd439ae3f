/*
 * Describes one home-feed item. Only type can be set in code, so every other field keeps its
 * default unless the object is filled by deserialization.
 */
package com.fentavel.kindergarten.mvp.model.bean;

import java.util.List;

/**
 * One entry of the home feed. type 1 is a new album of class classId (1 is the school album),
 * type 2 a notice carried in notice; HomeFragment adds type 3 as an empty placeholder.
 */
public class DynamicBean {

    private int type;
    private int classId;
    private NoticeBean notice;

    public int getType() {
        return type;
    }

    /**
     * This is the only setter, so a locally made entry such as the placeholder carries just its
     * type, with classId left at 0 and notice left null.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getClassId() {
        return classId;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    /**
     * This nested notice is a separate type from the top-level NoticeBean: it has no publisher and
     * is not Parcelable, so it cannot go straight into the "notice" extra.
     */
    public static class NoticeBean {

        private int id;
        private String title;
        private String content;
        private String createDate;
        private String createTime;
        /**
         * Reuses the top-level NoticeUrlBean for its pictures.
         */
        private List<NoticeUrlBean> noticeUrls;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<NoticeUrlBean> getNoticeUrls() {
            return noticeUrls;
        }
    }
}
