/*
 * Holds a flag and an optional nested activity record, and lets both travel between Android
 * components inside a Parcel. To write, the outer bean stores the flag as one byte and then hands
 * the nested record to ActivitiesBean.writeToParcel through writeParcelable. To read, the
 * protected Parcel constructors, called by the CREATOR fields, repeat the same two steps in the
 * same order. The flag and the record are set independently, so nothing stops a true flag from
 * sitting beside a null record.
 */
package com.fentavel.kindergarten.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityBean implements Parcelable {

    private boolean hasActivities;
    private ActivitiesBean activities;


    /**
     * Must read in exactly the order writeToParcel writes, the byte first and then the parcelable;
     * swapping them would misread the stream. A byte of 1 gives true, and any nonzero byte reads
     * as true.
     */
    protected ActivityBean(Parcel in) {
        hasActivities = in.readByte() != 0;
        // The class loader lets the Parcel create ActivitiesBean from the class name that
        // writeParcelable stored; a record written as null comes back as null.
        activities = in.readParcelable(ActivitiesBean.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild instances; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<ActivityBean> CREATOR = new Creator<ActivityBean>() {
        @Override
        public ActivityBean createFromParcel(Parcel in) {
            return new ActivityBean(in);
        }

        @Override
        public ActivityBean[] newArray(int size) {
            return new ActivityBean[size];
        }
    };

    /**
     * Leaves the flag false and activities null until the setters run.
     */
    public ActivityBean() {

    }

    public ActivitiesBean getActivities() {
        return activities;
    }

    public boolean hasActivities() {
        return hasActivities;
    }

    public void setActivities(ActivitiesBean activities) {
        this.activities = activities;
    }

    public void setHasActivities(boolean hasActivities) {
        this.hasActivities = hasActivities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // True is encoded as byte 1 and false as byte 0, which matches the != 0 test in the Parcel
        // constructor.
        dest.writeByte((byte) (hasActivities ? 1 : 0));
        dest.writeParcelable(activities, flags);
    }

    /**
     * Carries one activity's int id and five text fields. Its Parcel constructor reads an int and
     * then five strings, in the order writeToParcel emits them.
     */
    public static class ActivitiesBean implements Parcelable {
        public static final Creator<ActivitiesBean> CREATOR = new Creator<ActivitiesBean>() {
            @Override
            public ActivitiesBean createFromParcel(Parcel in) {
                return new ActivitiesBean(in);
            }

            @Override
            public ActivitiesBean[] newArray(int size) {
                return new ActivitiesBean[size];
            }
        };

        private int id;
        private String mealName;
        private String bannerUrl;
        private String endDate;
        private String remark;
        private String startDate;

        protected ActivitiesBean(Parcel in) {
            id = in.readInt();
            mealName = in.readString();
            bannerUrl = in.readString();
            endDate = in.readString();
            remark = in.readString();
            startDate = in.readString();
        }

        public ActivitiesBean() {

        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getId() {
            return id;
        }

        public String getMealName() {
            return mealName;
        }

        public String getRemark() {
            return remark;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMealName(String mealName) {
            this.mealName = mealName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here is the wire format: id, mealName, bannerUrl, endDate, remark,
            // startDate. Any change must be mirrored in the Parcel constructor, because Parcel
            // stores no field names.
            dest.writeInt(id);
            dest.writeString(mealName);
            dest.writeString(bannerUrl);
            dest.writeString(endDate);
            dest.writeString(remark);
            dest.writeString(startDate);
        }
    }
}
