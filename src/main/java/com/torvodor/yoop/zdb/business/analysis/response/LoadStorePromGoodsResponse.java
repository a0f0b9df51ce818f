/*
 * Wraps a single promotional goods record for a store in a BaseResponse subclass. The record is a
 * static nested DTO with getters and setters only. The outer class holds one reference to it,
 * which is null until setGoods is called. Prices are doubles and ids are ints except the long
 * sheetId. Dates are kept as strings, so no parsing or range checking happens here.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

public class LoadStorePromGoodsResponse extends BaseResponse {

    /**
     * Static nested, so it can be created and passed around without an outer response instance.
     */
    public static class StorePromGoodsDTO{

        private String barCode;

        /**
         * bulkPrice and promPrice are stored independently; nothing here relates one price to the
         * other.
         */
        private double bulkPrice;

        private String bulkSpec;

        private String bulkUnit;

        /**
         * buyLimitQty and saleLimitQty are separate int limits that read 0 when unset; any special
         * meaning of 0 is left to the code that fills or reads them.
         */
        private int buyLimitQty;

        /**
         * endDate and starDate are raw strings; comparing them as dates needs parsing by the
         * caller, and string order matches date order only if both use the same fixed-width
         * format.
         */
        private String endDate;

        private int goodsId;

        private String goodsName;

        private String picUrl;

        /**
         * An int kept beside picUrl; it reads 0 when never set.
         */
        private int picVersion;

        private double promPrice;

        private int saleLimitQty;

        /**
         * sheetId is a long while goodsId is an int; keep the long type when passing it on, since
         * casting to int drops the high bits of large values.
         */
        private long sheetId;

        private String starDate;

        private String title;

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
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

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getBulkUnit() {
            return bulkUnit;
        }

        public void setBulkUnit(String bulkUnit) {
            this.bulkUnit = bulkUnit;
        }

        public String getBulkSpec() {
            return bulkSpec;
        }

        public void setBulkSpec(String bulkSpec) {
            this.bulkSpec = bulkSpec;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public int getSaleLimitQty() {
            return saleLimitQty;
        }

        public void setSaleLimitQty(int saleLimitQty) {
            this.saleLimitQty = saleLimitQty;
        }

        public int getBuyLimitQty() {
            return buyLimitQty;
        }

        public void setBuyLimitQty(int buyLimitQty) {
            this.buyLimitQty = buyLimitQty;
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

    /**
     * A single record rather than a list; it is null until setGoods is called, so readers must
     * check for null first.
     */
    private StorePromGoodsDTO goods;

    public StorePromGoodsDTO getGoods() {
        return goods;
    }

    public void setGoods(StorePromGoodsDTO goods) {
        this.goods = goods;
    }
}
