/*
 * Describes one child record: a few typed fields (id, name, sex, status, portrait, school name), a
 * nested ClassidBean, and many fields typed only as Object. The Object fields accept any value
 * through their setters and return it unchanged, so callers must check for null and for the
 * runtime type before casting. No method derives or validates anything; each getter reads back
 * exactly what its setter stored.
 */
package com.fentavel.kindergarten.mvp.model.bean;

public class BabyBean {

    private int id;
    private String name;
    /**
     * Stored as a raw int with no range check; zero is both the default and a value a caller could
     * set.
     */
    private int sex;
    /**
     * From here on, the Object-typed fields have no declared shape: a value set as a String comes
     * back as that String, and an unset one comes back as null.
     */
    private Object birthday;
    private Object age;
    private Object interest;
    private String headPortrait;
    private int status;
    private Object className;
    private Object recordtime;
    private Object phone;
    private Object schoolId;
    /**
     * Holds the child's class group as a nested bean. It is null until setClassid is called, so a
     * chained call such as getClassid().getName() needs a null check first.
     */
    private ClassidBean classid;
    private Object parentList;
    private String schoolName;
    private Object attendanceCards;

    public Object getAge() {
        return age;
    }

    public Object getAttendanceCards() {
        return attendanceCards;
    }

    public Object getBirthday() {
        return birthday;
    }

    public Object getClassName() {
        return className;
    }

    public ClassidBean getClassid() {
        return classid;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public int getId() {
        return id;
    }

    public Object getInterest() {
        return interest;
    }

    public String getName() {
        return name;
    }

    public Object getParentList() {
        return parentList;
    }

    public Object getPhone() {
        return phone;
    }

    public Object getRecordtime() {
        return recordtime;
    }

    public Object getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public void setAge(Object age) {
        this.age = age;
    }

    public void setAttendanceCards(Object attendanceCards) {
        this.attendanceCards = attendanceCards;
    }

    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    public void setClassName(Object className) {
        this.className = className;
    }

    public void setClassid(ClassidBean classid) {
        this.classid = classid;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterest(Object interest) {
        this.interest = interest;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentList(Object parentList) {
        this.parentList = parentList;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
    }

    public void setRecordtime(Object recordtime) {
        this.recordtime = recordtime;
    }

    public void setSchoolId(Object schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * Class group record with an id, a name, a separate int schoolid and a remark; like its
     * parent, it stores values without checks.
     */
    public static class ClassidBean {

        private int id;
        private String name;
        private int schoolid;
        private String remark;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * Note the lower-case id in getSchoolid, which returns an int, unlike getSchoolId on the
         * outer bean, which returns Object.
         */
        public int getSchoolid() {
            return schoolid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSchoolid(int schoolid) {
            this.schoolid = schoolid;
        }
    }


}
