/*
 * Carries a visitor report. The response holds one AccessQtyReportBean with order and visitor
 * totals, start and end date strings, two subsidy amounts and a list of per-day entries, each
 * pairing a date string with a visitor count. Nothing is computed: accessors only read and write
 * fields, and unset lists and strings stay null.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.util.List;

/**
 * 访客统计日报
 */
public class QueryAccessQtyReportResponse extends BaseResponse {

    private AccessQtyReportBean item;

    public AccessQtyReportBean getItem() {
        return item;
    }

    public void setItem(AccessQtyReportBean item) {
        this.item = item;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing
     * QueryAccessQtyReportResponse and plain Java creates it as response.new
     * AccessQtyReportBean(); DayAccessQtyReportBean likewise needs an enclosing
     * AccessQtyReportBean.
     */
    public class AccessQtyReportBean {
        private int orderNum;
        /**
         * This total is a field of its own: nothing sums the daily visitorNum values into it, so
         * the two can differ.
         */
        private int visitorNum;
        private String starDate;
        private String endDate;
        private List<DayAccessQtyReportBean> items;
        private double subsidy;
        private double subsidyMonth;

        public double getSubsidy() {
            return subsidy;
        }

        public void setSubsidy(double subsidy) {
            this.subsidy = subsidy;
        }

        public double getSubsidyMonth() {
            return subsidyMonth;
        }

        public void setSubsidyMonth(double subsidyMonth) {
            this.subsidyMonth = subsidyMonth;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public int getVisitorNum() {
            return visitorNum;
        }

        public void setVisitorNum(int visitorNum) {
            this.visitorNum = visitorNum;
        }

        public String getStarDate() {
            return starDate;
        }

        public void setStarDate(String starDate) {
            this.starDate = starDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public List<DayAccessQtyReportBean> getItems() {
            return items;
        }

        public void setItems(List<DayAccessQtyReportBean> items) {
            this.items = items;
        }

        public class DayAccessQtyReportBean {
            private String vistorDate;
            private int visitorNum;

            public String getVistorDate() {
                return vistorDate;
            }

            public void setVistorDate(String vistorDate) {
                this.vistorDate = vistorDate;
            }

            public int getVisitorNum() {
                return visitorNum;
            }

            public void setVisitorNum(int visitorNum) {
                this.visitorNum = visitorNum;
            }
        }
    }
}
