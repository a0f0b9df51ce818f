/*
 * Holds a list of OrderInfo entries in result and extends BaseNewResponse. Each static OrderInfo
 * stores a date-time string, an int id, a name, an order value and a goods-category count through
 * plain accessors whose names are camel-cased versions of the lower-case fields.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.util.List;

public class QueryOrderCountInfoResponse extends BaseNewResponse{
    /**
     * Null until setResult is called.
     */
    private List<OrderInfo> result;

    public List<OrderInfo> getResult() {
        return result;
    }

    public void setResult(List<OrderInfo> result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created without an outer response instance.
     */
    public static class OrderInfo {

        /**
         * Raw String with no date parsing or format check.
         */
        private String datetime;
        private int coeid;
        private String coename;
        /**
         * A double with no rounding, while goodscatqty is an int; neither is derived from the
         * other.
         */
        private double ordervalue;
        private int goodscatqty;

        public String getDateTime() {
            return datetime;
        }

        public void setDateTime(String dateTime) {
            this.datetime = dateTime;
        }

        public int getCoeId() {
            return coeid;
        }

        public void setCoeId(int coeId) {
            this.coeid = coeId;
        }

        public String getCoeName() {
            return coename;
        }

        public void setCoeName(String coeName) {
            this.coename = coeName;
        }
        public double getOrderValue() {
            return ordervalue;
        }

        public void setOrderValue(double orderValue) {
            this.ordervalue = orderValue;
        }
        public int getGoodsCatQty() {
            return goodscatqty;
        }

        public void setGoodsCatQty(int goodsCatQty) {
            this.goodscatqty = goodsCatQty;
        }
    }
}
