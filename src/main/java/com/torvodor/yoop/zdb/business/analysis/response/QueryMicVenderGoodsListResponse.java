/*
 * Holds a list of per-goods records together with a separate total count.
 * QueryMicVenderGoodsListResponse extends BaseResponse. Each MicVenderGoodsBean stores sheet,
 * vender and goods identifiers, promotion and rebate amounts, remaining days and quantities, and
 * picture data. Every member is a plain getter and setter with no logic. MicVenderGoodsBean is a
 * non-static inner class and needs an enclosing response instance.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.util.List;

public class QueryMicVenderGoodsListResponse extends BaseResponse {

    /**
     * Stored independently of rows; nothing ties it to rows.size(), so total 40 with a 10-element
     * rows list is a state these setters allow.
     */
    private int total;
    /**
     * Null until setRows is called; callers must check before iterating.
     */
    private List<MicVenderGoodsBean> rows;

    public List<MicVenderGoodsBean> getRows() {
        return rows;
    }

    public void setRows(List<MicVenderGoodsBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Non-static inner class, created through a QueryMicVenderGoodsListResponse instance.
     */
    public class MicVenderGoodsBean {

        /**
         * sheetId is a long while venderId and goodsId are ints; all read as 0 when unset.
         */
        private long sheetId;
        private int venderId;
        private String venderName;
        private int goodsId;
        private String goodsName;
        /**
         * promPrice and rebateValue are doubles with no rounding.
         */
        private double promPrice;
        private int remainDay;
        private int remainQty;
        private double rebateValue;
        /**
         * remainDay, remainQty and nonDeliveryQty are independent ints; no relation among them is
         * enforced.
         */
        private int nonDeliveryQty;
        /**
         * picUrl and picVersion are stored separately and not combined here.
         */
        private String picUrl;
        private int picVersion;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getVenderId() {
            return venderId;
        }

        public void setVenderId(int venderId) {
            this.venderId = venderId;
        }

        public String getVenderName() {
            return venderName;
        }

        public void setVenderName(String venderName) {
            this.venderName = venderName;
        }

        public double getPromPrice() {
            return promPrice;
        }

        public void setPromPrice(double promPrice) {
            this.promPrice = promPrice;
        }

        public int getRemainDay() {
            return remainDay;
        }

        public void setRemainDay(int remainDay) {
            this.remainDay = remainDay;
        }

        public int getRemainQty() {
            return remainQty;
        }

        public void setRemainQty(int remainQty) {
            this.remainQty = remainQty;
        }

        public double getRebateValue() {
            return rebateValue;
        }

        public void setRebateValue(double rebateValue) {
            this.rebateValue = rebateValue;
        }

        public int getNonDeliveryQty() {
            return nonDeliveryQty;
        }

        public void setNonDeliveryQty(int nonDeliveryQty) {
            this.nonDeliveryQty = nonDeliveryQty;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getPicVersion() {
            return picVersion;
        }

        public void setPicVersion(int picVersion) {
            this.picVersion = picVersion;
        }

        public long getSheetId() {
            return sheetId;
        }

        public void setSheetId(long sheetId) {
            this.sheetId = sheetId;
        }
    }
}
