/*
 * Carries one notice picture's path so it can travel inside a parcelled NoticeBean. The Parcel
 * constructor and writeToParcel move the single url string.
 */
package com.fentavel.kindergarten.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a notice; url has no scheme.
 */
public class NoticeUrlBean implements Parcelable {

    private String url;

    protected NoticeUrlBean(Parcel in) {
        url = in.readString();
    }

    /**
     * NoticeBean's Parcel constructor passes this CREATOR to createTypedArrayList to rebuild each
     * picture.
     */
    public static final Creator<NoticeUrlBean> CREATOR = new Creator<NoticeUrlBean>() {
        @Override
        public NoticeUrlBean createFromParcel(Parcel in) {
            return new NoticeUrlBean(in);
        }

        @Override
        public NoticeUrlBean[] newArray(int size) {
            return new NoticeUrlBean[size];
        }
    };

    public NoticeUrlBean() {

    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }
}
