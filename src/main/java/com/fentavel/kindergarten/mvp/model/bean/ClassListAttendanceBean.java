/*
 * One class's attendance for a day as two nested parts: TheKeyBean with class id and name,
 * TheDataBean with the two counts. getClassAttendanceStatistics answers a list of these, one per
 * class, and every field has only a getter.
 */
package com.fentavel.kindergarten.mvp.model.bean;

/**
 * One class's attendance for a day: theKey names the class, theData counts its students.
 */
public class ClassListAttendanceBean {

    private TheKeyBean theKey;
    private TheDataBean theData;

    public TheKeyBean getTheKey() {
        return theKey;
    }

    public TheDataBean getTheData() {
        return theData;
    }

    /**
     * Identifies the class; its id is the class id.
     */
    public static class TheKeyBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * studentNum is shown as "共N人，" and studentTotal beside it, as in ClassAttendanceBean's count.
     */
    public static class TheDataBean {

        private int studentNum;
        private int studentTotal;

        public int getStudentNum() {
            return studentNum;
        }

        public int getStudentTotal() {
            return studentTotal;
        }
    }
}
