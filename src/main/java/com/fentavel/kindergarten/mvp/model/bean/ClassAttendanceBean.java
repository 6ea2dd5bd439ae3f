/*
 * Models one page of class attendance results together with headcount totals. The top level pairs
 * a CountBean, which holds totals and present counts per role, with a PageInfoBean, which carries
 * the paging position, navigation numbers and the current page's rows. Each row is a ListBean that
 * names one person and holds that person's RecordListBean entries. Every level is a plain mutable
 * holder: nothing computes the paging values or checks them against each other, so their
 * consistency depends entirely on whoever fills them.
 */
package com.fentavel.kindergarten.mvp.model.bean;

import java.util.List;

public class ClassAttendanceBean {

    /**
     * Both children start null, so getCount and getPageInfo return null until they are set.
     */
    private CountBean count;
    private PageInfoBean pageInfo;

    public CountBean getCount() {
        return count;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setCount(CountBean count) {
        this.count = count;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * Only the student pair is typed int and defaults to 0. The principal, teacher and leader
     * values are Object and default to null, so a caller reading teacherNum, for example, must
     * handle null and cast to whatever number type was stored.
     */
    public static class CountBean {

        private Object principalTotal;
        private Object principalNum;
        private Object teacherTotal;
        private Object teacherNum;
        /**
         * Paired with studentNum. A total of 25 and a num of 22 are stored exactly as given; this
         * class never derives one from the other or from the list rows.
         */
        private int studentTotal;
        private int studentNum;
        private Object leaderTotal;
        private Object leaderNum;

        public Object getLeaderNum() {
            return leaderNum;
        }

        public Object getLeaderTotal() {
            return leaderTotal;
        }

        public Object getPrincipalNum() {
            return principalNum;
        }

        public Object getPrincipalTotal() {
            return principalTotal;
        }

        public int getStudentNum() {
            return studentNum;
        }

        public int getStudentTotal() {
            return studentTotal;
        }

        public Object getTeacherNum() {
            return teacherNum;
        }

        public Object getTeacherTotal() {
            return teacherTotal;
        }

        public void setLeaderNum(Object leaderNum) {
            this.leaderNum = leaderNum;
        }

        public void setLeaderTotal(Object leaderTotal) {
            this.leaderTotal = leaderTotal;
        }

        public void setPrincipalNum(Object principalNum) {
            this.principalNum = principalNum;
        }

        public void setPrincipalTotal(Object principalTotal) {
            this.principalTotal = principalTotal;
        }

        public void setStudentNum(int studentNum) {
            this.studentNum = studentNum;
        }

        public void setStudentTotal(int studentTotal) {
            this.studentTotal = studentTotal;
        }

        public void setTeacherNum(Object teacherNum) {
            this.teacherNum = teacherNum;
        }

        public void setTeacherTotal(Object teacherTotal) {
            this.teacherTotal = teacherTotal;
        }
    }

    /**
     * Paging metadata plus the current page's rows. None of the ints is derived. For example, with
     * pageNum 2 and pages 5, hasNextPage stays false until someone calls setHasNextPage(true),
     * because no setter updates any related field.
     */
    public static class PageInfoBean {

        private int total;
        private int pageSize;
        private int pageNum;
        private int pages;
        private int prePage;
        private int nextPage;
        /**
         * These four flags default to false and are set independently of pageNum, pages, prePage
         * and nextPage.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private boolean hasPreviousPage;
        private boolean hasNextPage;
        private int navigatePages;
        private int navigateFirstPage;
        private int navigateLastPage;
        /**
         * list holds this page's rows and navigatepageNums holds the page numbers used for
         * navigation. Both are kept by reference and are null, not empty, until set.
         */
        private List<ListBean> list;
        private List<Integer> navigatepageNums;

        /**
         * size, startRow and endRow are stored as given, and no code here ties size to
         * list.size().
         */
        private int size;
        private int startRow;
        private int endRow;

        public int getEndRow() {
            return endRow;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getNavigateFirstPage() {
            return navigateFirstPage;
        }

        public int getNavigateLastPage() {
            return navigateLastPage;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPages() {
            return pages;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getSize() {
            return size;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getTotal() {
            return total;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        /**
         * The accessor names keep the field's own "is" prefix, so the flag isFirstPage is read
         * with isIsFirstPage and written with setIsFirstPage; isLastPage follows the same pattern.
         */
        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One person's row on the page: name, portrait, id and that person's attendance records.
         */
        public static class ListBean {

            private String name;
            private String headPortrait;
            private int id;
            /**
             * Null until set, so a missing record list and an empty one are two distinct states
             * for callers to handle.
             */
            private List<RecordListBean> recordList;

            public String getHeadPortrait() {
                return headPortrait;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<RecordListBean> getRecordList() {
                return recordList;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRecordList(List<RecordListBean> recordList) {
                this.recordList = recordList;
            }

            /**
             * One attendance record with the same fields as AttendanceBean.TheDataBean, except
             * that picUrl is typed Object here, so a picture URL must be cast before it can be
             * used as a string.
             */
            public static class RecordListBean {

                private String clockTime;
                private String createDate;
                private int id;
                private Object picUrl;
                private int schoolId;
                /**
                 * Defaults to 0.0 when never set, which reads the same as a stored zero.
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

                public Object getPicUrl() {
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

                public void setPicUrl(Object picUrl) {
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
    }
}
