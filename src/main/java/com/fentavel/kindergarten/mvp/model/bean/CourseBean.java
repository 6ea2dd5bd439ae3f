/*
 * Lesson record that travels between screens as a Parcelable, with its teacher as a nested
 * Parcelable. The Parcel constructor and writeToParcel must handle the same fields in the same
 * order: id, classId, name, start, end, teacher. Any field added to one must be added to the other
 * at the same position. The no-argument constructors let a screen build a new lesson and fill it
 * through the setters.
 */
package com.fentavel.kindergarten.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One lesson of a class's day schedule, handed to EditCourseActivity as a Parcelable.
 */
public class CourseBean implements Parcelable {

    /**
     * id and classId have only getters, so a CourseBean made with new CourseBean() keeps 0 for
     * both unless it came from a parcel or a parsed response.
     */
    private int id;
    private int classId;
    private String curriculumName;
    private String startTime;
    private String endTime;
    private TeacherBean teacher;

    /**
     * Reads exactly in writeToParcel's order; reading out of order would put, say, classId into
     * id.
     */
    protected CourseBean(Parcel in) {
        id = in.readInt();
        classId = in.readInt();
        curriculumName = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        // TeacherBean's class loader lets the nested object be rebuilt; a null teacher written by
        // writeParcelable comes back null.
        teacher = in.readParcelable(TeacherBean.class.getClassLoader());
    }

    /**
     * CREATOR is what Android looks up to rebuild a CourseBean from an Intent extra or Bundle.
     */
    public static final Creator<CourseBean> CREATOR = new Creator<CourseBean>() {
        @Override
        public CourseBean createFromParcel(Parcel in) {
            return new CourseBean(in);
        }

        @Override
        public CourseBean[] newArray(int size) {
            return new CourseBean[size];
        }
    };

    /**
     * For new lessons: the strings and the teacher start null, id and classId 0.
     */
    public CourseBean() {

    }

    public int getId() {
        return id;
    }

    public int getClassId() {
        return classId;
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

    public TeacherBean getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(classId);
        dest.writeString(curriculumName);
        dest.writeString(startTime);
        dest.writeString(endTime);
        // flags pass through to the teacher unchanged.
        dest.writeParcelable(teacher, flags);
    }

    /**
     * Teacher of a lesson, just id and name; its setters let a screen record the chosen teacher on
     * a lesson.
     */
    public static class TeacherBean implements Parcelable {

        private int id;
        private String name;

        /**
         * Reads id then name, the order writeToParcel below writes.
         */
        protected TeacherBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
        }

        public static final Creator<TeacherBean> CREATOR = new Creator<TeacherBean>() {
            @Override
            public TeacherBean createFromParcel(Parcel in) {
                return new TeacherBean(in);
            }

            @Override
            public TeacherBean[] newArray(int size) {
                return new TeacherBean[size];
            }
        };

        public TeacherBean() {

        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written in the order the Parcel constructor reads.
            dest.writeInt(id);
            dest.writeString(name);
        }
    }
}
