/*
 * Holds a list of OrderReportDto entries in rows and extends BaseResponse. Each static
 * OrderReportDto stores a vender name, a pay value and two counts through plain getters and
 * setters, with nothing computed.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.util.List;

public class QueryOrderReportResponse extends BaseResponse {

    /**
     * Null until setRows is called; callers must check before iterating.
     */
    private List<OrderReportDto> rows;

    public List<OrderReportDto> getRows() {
        return rows;
    }

    public void setRows(List<OrderReportDto> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so it can be created directly without a QueryOrderReportResponse instance.
     */
    public static class OrderReportDto {
        private String venderName;
        /**
         * A double with no rounding. orderNum and goodsNum are independent ints, and no relation
         * between them or to payValue is enforced.
         */
        private double payValue;
        private int orderNum;
        private int goodsNum;

        public String getVenderName() {
            return venderName;
        }

        public void setVenderName(String venderName) {
            this.venderName = venderName;
        }

        public double getPayValue() {
            return payValue;
        }

        public void setPayValue(double payValue) {
            this.payValue = payValue;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }
    }
}
