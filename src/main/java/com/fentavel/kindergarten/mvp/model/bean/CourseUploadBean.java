/*
 * Holds one lesson row of the add-course form. AddCourseActivity creates it with classId and
 * createDate already set, and upload refuses the list until every row has a name, a teacher and
 * both times.
 */
package com.fentavel.kindergarten.mvp.model.bean;

/**
 * One lesson being added on the add-course screen. The list is sent as JSON in "schedules", so
 * each entry carries its class and day (createDate) as well.
 */
public class CourseUploadBean {

    private int classId;
    private String createDate;
    private String curriculumName;
    /**
     * Start and end are both "hour:minute" text written by the shared time picker. Each stays null
     * until picked, and upload stops on a row missing either one.
     */
    private String startTime;
    private String endTime;
    private Teacher teacher;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public void setTeacher(Teacher teacher) {
        this.teacher = teacher;
    }
}
