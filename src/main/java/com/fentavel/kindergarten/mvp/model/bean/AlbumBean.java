/*
 * Groups a list of picture records under a single key string and makes the group Parcelable.
 * Writing sends the key first and then the list through writeTypedList, which hands each
 * TheDataBean to its own writeToParcel. Reading reverses this with createTypedArrayList and
 * TheDataBean.CREATOR. At both levels the read order must match the write order field for field.
 */
package com.fentavel.kindergarten.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AlbumBean implements Parcelable {

    private String theKey;
    private List<TheDataBean> theData;

    protected AlbumBean(Parcel in) {
        theKey = in.readString();
        // createTypedArrayList builds a new ArrayList from the length-prefixed entries; if a null
        // list was written, theData becomes null rather than empty.
        theData = in.createTypedArrayList(TheDataBean.CREATOR);
    }

    public static final Creator<AlbumBean> CREATOR = new Creator<AlbumBean>() {
        @Override
        public AlbumBean createFromParcel(Parcel in) {
            return new AlbumBean(in);
        }

        @Override
        public AlbumBean[] newArray(int size) {
            return new AlbumBean[size];
        }
    };

    public List<TheDataBean> getTheData() {
        return theData;
    }

    public String getTheKey() {
        return theKey;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up through getTheData
     * and in the next writeToParcel.
     */
    public void setTheData(List<TheDataBean> theData) {
        this.theData = theData;
    }

    public void setTheKey(String theKey) {
        this.theKey = theKey;
    }

    /**
     * Leaves theKey and theData null until set; writing such an instance sends a null string and a
     * null list.
     */
    public AlbumBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(theKey);
        dest.writeTypedList(theData);
    }

    /**
     * One picture entry with three int and four String fields, written in a fixed interleaved
     * order.
     */
    public static class TheDataBean implements Parcelable {
        public static final Creator<TheDataBean> CREATOR = new Creator<TheDataBean>() {
            @Override
            public TheDataBean createFromParcel(Parcel in) {
                return new TheDataBean(in);
            }

            @Override
            public TheDataBean[] newArray(int size) {
                return new TheDataBean[size];
            }
        };

        private int id;
        private String pictureUrl;
        private String createDate;
        private String date;
        private int albumsId;
        private String status;
        private int userId;

        /**
         * Reads int, String, String, String, int, String, int. This sequence must match
         * writeToParcel exactly, since a mismatch shifts every value that follows it.
         */
        protected TheDataBean(Parcel in) {
            id = in.readInt();
            pictureUrl = in.readString();
            createDate = in.readString();
            date = in.readString();
            albumsId = in.readInt();
            status = in.readString();
            userId = in.readInt();
        }

        public TheDataBean() {

        }

        public int getAlbumsId() {
            return albumsId;
        }

        public String getCreateDate() {
            return createDate;
        }

        /**
         * Returns the String held in date with static type Object, so callers cast to String
         * before using String methods; getStatus behaves the same way.
         */
        public Object getDate() {
            return date;
        }

        public int getId() {
            return id;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public Object getStatus() {
            return status;
        }

        public int getUserId() {
            return userId;
        }

        public void setAlbumsId(int albumsId) {
            this.albumsId = albumsId;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Interleaves ints and strings as id, pictureUrl, createDate, date, albumsId, status,
            // userId.
            dest.writeInt(id);
            dest.writeString(pictureUrl);
            dest.writeString(createDate);
            dest.writeString(date);
            dest.writeInt(albumsId);
            dest.writeString(status);
            dest.writeInt(userId);
        }
    }
}
