/*
 * Carries one published notice, with its pictures and publisher, between screens. Android rebuilds
 * it from a Parcel through CREATOR, so writeToParcel must write the fields in exactly the order
 * the Parcel constructor reads them. The nested UserBean follows the same pattern for the
 * publisher.
 */
package com.fentavel.kindergarten.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A published notice, handed to NoticeDetailsActivity as a Parcelable under "notice". createDate
 * starts with "yyyy-", which the lists cut off; user is the publisher.
 */
public class NoticeBean implements Parcelable {

    private int id;
    private String title;
    private String content;
    private String createDate;
    private String createTime;
    private List<NoticeUrlBean> noticeUrls;
    private UserBean user;

    /**
     * Reads id, title, content, createDate and createTime, then the picture list, then the
     * publisher. Changing this order without changing writeToParcel to match scrambles every field
     * after the change.
     */
    protected NoticeBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        content = in.readString();
        createDate = in.readString();
        createTime = in.readString();
        // Builds a new ArrayList through NoticeUrlBean.CREATOR. A list written as null comes back
        // null, not empty.
        noticeUrls = in.createTypedArrayList(NoticeUrlBean.CREATOR);
        // The class loader lets the Parcel find UserBean when unparcelling. A null user written by
        // writeParcelable comes back null.
        user = in.readParcelable(UserBean.class.getClassLoader());
    }

    /**
     * Parcelable requires this static field, which the receiving side uses to recreate the notice.
     */
    public static final Creator<NoticeBean> CREATOR = new Creator<NoticeBean>() {
        @Override
        public NoticeBean createFromParcel(Parcel in) {
            return new NoticeBean(in);
        }

        @Override
        public NoticeBean[] newArray(int size) {
            return new NoticeBean[size];
        }
    };

    /**
     * A no-argument constructor, so a notice can also be built empty and filled through its
     * setters.
     */
    public NoticeBean() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<NoticeUrlBean> getNoticeUrls() {
        return noticeUrls;
    }

    public void setNoticeUrls(List<NoticeUrlBean> noticeUrls) {
        this.noticeUrls = noticeUrls;
    }

    public UserBean getUser() {
        return user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(createDate);
        dest.writeString(createTime);
        // Written as a typed list so that createTypedArrayList can read it back with
        // NoticeUrlBean.CREATOR.
        dest.writeTypedList(noticeUrls);
        // Passes flags on so the nested UserBean writes itself. This write must stay last to match
        // the read order.
        dest.writeParcelable(user, flags);
    }

    /**
     * The publisher; role_id 2 is the school administrator.
     */
    public static class UserBean implements Parcelable {

        private String name;
        private String headPortrait;
        private int role_id;

        /**
         * Reads name, headPortrait and role_id in the same order that writeToParcel writes them.
         */
        protected UserBean(Parcel in) {
            name = in.readString();
            headPortrait = in.readString();
            role_id = in.readInt();
        }

        public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel in) {
                return new UserBean(in);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };

        public UserBean() {

        }

        public String getName() {
            return name;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public int getRole_id() {
            return role_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(headPortrait);
            dest.writeInt(role_id);
        }
    }
}
