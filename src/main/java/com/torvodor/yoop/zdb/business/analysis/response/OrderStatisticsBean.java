/*
 * Groups statistics for one month: a month label, a sales value and a list of StatisticsBean
 * entries, each with a date, a coe id and name, an order value and a goods category quantity. Both
 * levels are plain holders with getters and setters. Nothing here sums orderValue into salesValue
 * or checks that entries fall inside the month.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.util.List;

public class OrderStatisticsBean {

    private String month;
    private double salesValue;
    /**
     * Null until set; the getter returns the stored list itself rather than a copy.
     */
    private List<StatisticsBean> statisticsInfo;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public double getSalesValue() {
        return salesValue;
    }

    public void setSalesValue(double salesValue) {
        this.salesValue = salesValue;
    }

    public List<StatisticsBean> getStatisticsInfo() {
        return statisticsInfo;
    }

    public void setStatisticsInfo(List<StatisticsBean> statisticsInfo) {
        this.statisticsInfo = statisticsInfo;
    }

    /**
     * Static nested, so entries can be built without an OrderStatisticsBean instance and added to
     * the list afterwards.
     */
    public static class StatisticsBean {

        /**
         * A string, so sorting entries by time needs parsing; plain string order matches time
         * order only when every value uses the same fixed-width format.
         */
        private String dateTime;
        private int coeId;
        private String coeName;
        private double orderValue;
        private int goodsCatQty;

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public int getCoeId() {
            return coeId;
        }

        public void setCoeId(int coeId) {
            this.coeId = coeId;
        }

        public String getCoeName() {
            return coeName;
        }

        public void setCoeName(String coeName) {
            this.coeName = coeName;
        }

        public double getOrderValue() {
            return orderValue;
        }

        public void setOrderValue(double orderValue) {
            this.orderValue = orderValue;
        }

        public int getGoodsCatQty() {
            return goodsCatQty;
        }

        public void setGoodsCatQty(int goodsCatQty) {
            this.goodsCatQty = goodsCatQty;
        }
    }
}
