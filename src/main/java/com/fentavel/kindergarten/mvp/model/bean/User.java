/*
 * Holds the signed-in account. Id, token, role, phone, name and school have getters only, while
 * the avatar, class, class name, student name and student have setters, so the app can change them
 * in place when another baby is selected or an avatar changes.
 */
package com.fentavel.kindergarten.mvp.model.bean;

/**
 * The signed-in account as login and register return it. role_id is 3 for a parent, 4 for a
 * principal and 5 for a teacher; classId, className and studentName follow the selected baby.
 */
public class User {

    private int id;
    /**
     * token has no setter, so a new token needs a new User object.
     */
    private String token;
    private int role_id;
    private String phone;
    private String name;
    private String headPortrait;
    private int schoolId;
    /**
     * classId is a plain int with no sentinel of its own; an unset value reads as 0.
     */
    private int classId;
    private String className;
    private String studentName;
    /**
     * Null until set. setStudent replaces it whole, since StudentBean has no setters of its own.
     */
    private StudentBean student;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public int getRole_id() {
        return role_id;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public StudentBean getStudent() {
        return student;
    }

    public void setStudent(StudentBean student) {
        this.student = student;
    }

    /**
     * The selected baby, as changeBaby and updateStudentAvatar return it. age is display text.
     */
    public static class StudentBean {

        private String headPortrait;
        private String age;

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getAge() {
            return age;
        }
    }
}
