/*
 * Carries one video channel between screens as a Parcelable. The Parcel constructor reads and
 * writeToParcel writes ten fields in one fixed order, and the viewing windows travel as a typed
 * list of DeviceTimeBean. Every field has a getter only, so a channel gets its values through
 * deserialization or a Parcel, never through setters.
 */
package com.fentavel.kindergarten.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One video channel. url is the device serial (or the stream address when isHuiYun is 1); charge 1
 * means paid, status 0 not opened and 1 expired; deviceTime holds one viewing window per weekday
 * and is null when the channel has none.
 */
public class VideoListBean implements Parcelable {

    private String url;
    private String channelName;
    private int charge;
    private int status;
    private int isHuiYun;
    private int isOnLinePay;
    private int devicePassId;
    /**
     * startTime and dueTime are text as delivered; nothing here parses or compares them.
     */
    private String startTime;
    private String dueTime;
    private List<DeviceTimeBean> deviceTime;

    /**
     * The order must match writeToParcel exactly: five ints sit between channelName and startTime,
     * and swapping any two reads the wrong value without raising an error.
     */
    protected VideoListBean(Parcel in) {
        url = in.readString();
        channelName = in.readString();
        charge = in.readInt();
        status = in.readInt();
        isHuiYun = in.readInt();
        isOnLinePay = in.readInt();
        devicePassId = in.readInt();
        startTime = in.readString();
        dueTime = in.readString();
        // Must be read last, after dueTime, because writeToParcel writes it last.
        deviceTime = in.createTypedArrayList(DeviceTimeBean.CREATOR);
    }

    /**
     * Used when an Intent extra or Bundle that holds a channel is unparcelled.
     */
    public static final Creator<VideoListBean> CREATOR = new Creator<VideoListBean>() {
        @Override
        public VideoListBean createFromParcel(Parcel in) {
            return new VideoListBean(in);
        }

        @Override
        public VideoListBean[] newArray(int size) {
            return new VideoListBean[size];
        }
    };

    /**
     * An empty constructor with no setters, so every field stays at its default: null for strings
     * and the list, 0 for ints.
     */
    public VideoListBean() {

    }

    public String getUrl() {
        return url;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getCharge() {
        return charge;
    }

    public int getStatus() {
        return status;
    }

    public int getIsHuiYun() {
        return isHuiYun;
    }

    public int getIsOnLinePay() {
        return isOnLinePay;
    }

    public int getDevicePassId() {
        return devicePassId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getDueTime() {
        return dueTime;
    }

    public List<DeviceTimeBean> getDeviceTime() {
        return deviceTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(channelName);
        dest.writeInt(charge);
        dest.writeInt(status);
        dest.writeInt(isHuiYun);
        dest.writeInt(isOnLinePay);
        dest.writeInt(devicePassId);
        dest.writeString(startTime);
        dest.writeString(dueTime);
        // A null list comes back null, so "no viewing window" survives the trip.
        dest.writeTypedList(deviceTime);
    }

    /**
     * One weekday's viewing window, times as "HH:mm"; type is the weekday number.
     */
    public static class DeviceTimeBean implements Parcelable {

        /**
         * Both times are fixed-width "HH:mm" text, so they also order correctly as strings, for
         * example "08:30" before "17:00".
         */
        private String startTime;
        private String endTime;
        private int type;

        /**
         * Reads startTime, endTime and type in the same order that DeviceTimeBean.writeToParcel
         * uses.
         */
        protected DeviceTimeBean(Parcel in) {
            startTime = in.readString();
            endTime = in.readString();
            type = in.readInt();
        }

        /**
         * VideoListBean's Parcel constructor hands this CREATOR to createTypedArrayList to rebuild
         * each weekday entry.
         */
        public static final Creator<DeviceTimeBean> CREATOR = new Creator<DeviceTimeBean>() {
            @Override
            public DeviceTimeBean createFromParcel(Parcel in) {
                return new DeviceTimeBean(in);
            }

            @Override
            public DeviceTimeBean[] newArray(int size) {
                return new DeviceTimeBean[size];
            }
        };

        public DeviceTimeBean() {

        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getType() {
            return type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(startTime);
            dest.writeString(endTime);
            dest.writeInt(type);
        }
    }
}
