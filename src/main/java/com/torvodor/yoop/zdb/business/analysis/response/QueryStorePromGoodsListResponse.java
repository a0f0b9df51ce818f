/*
 * Holds one page of a store's promotional goods: a total count and the rows. Each row gives goods
 * and sheet ids, a status code, bulk and promotion prices, remaining days and quantities, and a
 * picture. Rows are inner-class instances whose values go in through setters and come out
 * unchanged.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.util.List;

public class QueryStorePromGoodsListResponse extends BaseResponse {

    private List<StorePromGoodsBean> rows;

    public List<StorePromGoodsBean> getRows() {
        return rows;
    }

    public void setRows(List<StorePromGoodsBean> rows) {
        this.rows = rows;
    }

    /**
     * The total field is declared below its accessors. It is set apart from rows, so it need not
     * equal rows.size().
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    private int total;

    /**
     * Non-static inner class, so building one in Java needs an enclosing response, as in resp.new
     * StorePromGoodsBean().
     */
    public class StorePromGoodsBean {
        private String goodsName;
        private int goodsId;
        /**
         * sheetId is a long while goodsId is an int, so keep the types apart when copying ids.
         */
        private long sheetId;
        private int status;
        private double bulkPrice;
        private double promPrice;
        /**
         * Kept as a String, unlike the int remainDay in QueryStorePromGoodsDetailsResponse, so
         * parse it before doing any arithmetic.
         */
        private String remainDay;
        private int remainQty;
        /**
         * Stored as given; no check ties it to remainQty.
         */
        private int nonDeliveryQty;
        private String picUrl;
        private int picVersion;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public long getSheetId() {
            return sheetId;
        }

        public void setSheetId(long sheetId) {
            this.sheetId = sheetId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getBulkPrice() {
            return bulkPrice;
        }

        public void setBulkPrice(double bulkPrice) {
            this.bulkPrice = bulkPrice;
        }

        public double getPromPrice() {
            return promPrice;
        }

        public void setPromPrice(double promPrice) {
            this.promPrice = promPrice;
        }

        public String getRemainDay() {
            return remainDay;
        }

        public void setRemainDay(String remainDay) {
            this.remainDay = remainDay;
        }

        public int getRemainQty() {
            return remainQty;
        }

        public void setRemainQty(int remainQty) {
            this.remainQty = remainQty;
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
    }
}
