/*
 * Holds an integer status, a key string and a list of attendance entries. Each entry records a
 * clock time, creation date, picture URL, school id, temperature, type and user type id. Both
 * levels are plain mutable holders: setters store values without checks and getters return them
 * unchanged, so an unset list reads as null and unset numbers read as zero.
 */
package com.fentavel.kindergarten.mvp.model.bean;

import java.util.List;

public class AttendanceBean {

    private int status;
    private String theKey;
    /**
     * Kept by reference: the list passed to setTheData is the same list that getTheData returns.
     */
    private List<TheDataBean> theData;

    public int getStatus() {
        return status;
    }

    public List<TheDataBean> getTheData() {
        return theData;
    }

    public String getTheKey() {
        return theKey;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTheData(List<TheDataBean> theData) {
        this.theData = theData;
    }

    public void setTheKey(String theKey) {
        this.theKey = theKey;
    }

    /**
     * One attendance entry; every field starts at its Java default, null for the strings and 0 for
     * the numbers.
     */
    public static class TheDataBean {

        private String clockTime;
        private String createDate;
        private int id;
        private String picUrl;
        private int schoolId;
        /**
         * A double, so an unset entry reads 0.0 rather than null, and a stored zero cannot be told
         * apart from a missing value.
         */
        private double temperature;
        private int type;
        private int userTypeId;

        public String getClockTime() {
            return clockTime;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getId() {
            return id;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public double getTemperature() {
            return temperature;
        }

        public int getType() {
            return type;
        }

        public int getUserTypeId() {
            return userTypeId;
        }

        public void setClockTime(String clockTime) {
            this.clockTime = clockTime;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setTemperature(double temperature) {
            this.temperature = temperature;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserTypeId(int userTypeId) {
            this.userTypeId = userTypeId;
        }
    }
}
