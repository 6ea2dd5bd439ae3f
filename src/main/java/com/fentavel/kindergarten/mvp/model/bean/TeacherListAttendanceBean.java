/*
 * Holds a day's teacher attendance as nested read-only types: a count summary, then a page of
 * teachers, each with their clock-in records.
 */
package com.fentavel.kindergarten.mvp.model.bean;

import java.util.List;

/**
 * The teachers' attendance for a day: count sums it up, pageInfo lists one page of teachers.
 */
public class TeacherListAttendanceBean {

    private CountBean count;
    private PageInfoBean pageInfo;

    public CountBean getCount() {
        return count;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class CountBean {

        /**
         * Both counts are taken as delivered; no ratio or check is computed here.
         */
        private int teacherNum;
        private int teacherTotal;

        public int getTeacherNum() {
            return teacherNum;
        }

        public int getTeacherTotal() {
            return teacherTotal;
        }
    }

    public static class PageInfoBean {

        /**
         * Only this page's list is mapped, with no paging fields, so a caller cannot tell from
         * this bean whether more pages exist.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One teacher with the day's clock-ins, morning first.
         */
        public static class ListBean {

            private int id;
            private String name;
            private String headPortrait;
            private List<RecordListBean> recordList;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public List<RecordListBean> getRecordList() {
                return recordList;
            }

            /**
             * A temperature of 0 or less means none was taken.
             */
            public static class RecordListBean {

                /**
                 * clockTime stays as text and is not parsed here.
                 */
                private String clockTime;
                /**
                 * A primitive double, so a record with no temperature reads as 0.0, which the
                 * 0-or-less rule treats as none taken.
                 */
                private double temperature;

                public String getClockTime() {
                    return clockTime;
                }

                public double getTemperature() {
                    return temperature;
                }
            }
        }
    }
}
