/*
 * Holds one page of paid video orders for a load-more list: the orders on this page, plus a flag
 * saying whether more pages follow.
 */
package com.fentavel.kindergarten.mvp.model.bean;

import java.util.List;

/**
 * One page of paid video orders; isLastPage ends the load-more.
 */
public class OrderEntity {

    private boolean isLastPage;
    private List<OrderBean> list;

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public List<OrderBean> getList() {
        return list;
    }

    /**
     * type 1 is WeChat Pay and 3 Alipay; the plan opens the video from startDate to endDate.
     */
    public static class OrderBean {

        private int type;
        private String createDate;
        /**
         * month, money, startDate and endDate are all kept as text, so any date or amount
         * arithmetic needs parsing first.
         */
        private String month;
        private String money;
        private String startDate;
        private String endDate;
        /**
         * The school the order belongs to, as a SchoolBean with id, name and status.
         */
        private SchoolBean school;

        public int getType() {
            return type;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getMonth() {
            return month;
        }

        public String getMoney() {
            return money;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public SchoolBean getSchool() {
            return school;
        }
    }
}
