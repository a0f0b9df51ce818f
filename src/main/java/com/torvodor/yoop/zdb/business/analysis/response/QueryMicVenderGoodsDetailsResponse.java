/*
 * Holds one detail record instead of a list: QueryMicVenderGoodsDetailsResponse extends
 * BaseResponse and carries a single MicVenderGoodsDTO in goods. The DTO stores name and title
 * text, promotion and rebate amounts, several quantity counters, barcode, spec, picture data and a
 * status code, all through plain getters and setters. Nothing is derived or validated. Because the
 * DTO is a static nested class, it can be created without an outer response instance.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

public class QueryMicVenderGoodsDetailsResponse extends BaseResponse {

    /**
     * Null until setGoods is called, so callers must check it before reading any detail field.
     */
    private MicVenderGoodsDTO goods;

    public MicVenderGoodsDTO getGoods() {
        return goods;
    }

    public void setGoods(MicVenderGoodsDTO goods) {
        this.goods = goods;
    }

    /**
     * Static nested class: new QueryMicVenderGoodsDetailsResponse.MicVenderGoodsDTO() works
     * directly, unlike the non-static inner beans in the list responses.
     */
    public static class MicVenderGoodsDTO {

        private String goodsName;
        private String title;
        /**
         * promPrice and rebateValue are doubles, stored without rounding.
         */
        private double promPrice;
        private double rebateValue;
        /**
         * An int counter stored as given; an unset value reads as 0.
         */
        private int remainDay;
        private String bulkUnit;
        /**
         * The setters enforce no relation among remainQty, buyLimitQty, nonDeliveryQty and
         * saleQty; each is an independent int.
         */
        private int remainQty;
        private int buyLimitQty;
        private int nonDeliveryQty;
        private int saleQty;
        /**
         * A String, so any leading zeros are kept as they are, which an int field would drop.
         */
        private String barCode;
        private String bulkSpec;
        private String picUrl;
        private int picVersion;
        /**
         * An int code that is only stored; no values are defined or checked here.
         */
        private int status;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getPromPrice() {
            return promPrice;
        }

        public void setPromPrice(double promPrice) {
            this.promPrice = promPrice;
        }

        public double getRebateValue() {
            return rebateValue;
        }

        public void setRebateValue(double rebateValue) {
            this.rebateValue = rebateValue;
        }

        public int getRemainDay() {
            return remainDay;
        }

        public void setRemainDay(int remainDay) {
            this.remainDay = remainDay;
        }

        public String getBulkUnit() {
            return bulkUnit;
        }

        public void setBulkUnit(String bulkUnit) {
            this.bulkUnit = bulkUnit;
        }

        public int getRemainQty() {
            return remainQty;
        }

        public void setRemainQty(int remainQty) {
            this.remainQty = remainQty;
        }

        public int getBuyLimitQty() {
            return buyLimitQty;
        }

        public void setBuyLimitQty(int buyLimitQty) {
            this.buyLimitQty = buyLimitQty;
        }

        public int getNonDeliveryQty() {
            return nonDeliveryQty;
        }

        public void setNonDeliveryQty(int nonDeliveryQty) {
            this.nonDeliveryQty = nonDeliveryQty;
        }

        public int getSaleQty() {
            return saleQty;
        }

        public void setSaleQty(int saleQty) {
            this.saleQty = saleQty;
        }

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public String getBulkSpec() {
            return bulkSpec;
        }

        public void setBulkSpec(String bulkSpec) {
            this.bulkSpec = bulkSpec;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
