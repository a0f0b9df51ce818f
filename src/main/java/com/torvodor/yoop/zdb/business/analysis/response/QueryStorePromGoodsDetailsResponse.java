/*
 * Describes one promotional goods item for a store: its normal bulk price and promotion price, the
 * promotion title, remaining days, several quantity counts, a purchase limit, a status code and a
 * picture. The response wraps a single StroePromGoodsDTO. Every value is copied in by a setter and
 * read back unchanged, with no derived figures.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

public class QueryStorePromGoodsDetailsResponse extends BaseResponse {


    /**
     * Null until setGoods is called.
     */
    private StroePromGoodsDTO goods;

    public StroePromGoodsDTO getGoods() {
        return goods;
    }

    public void setGoods(StroePromGoodsDTO goods) {
        this.goods = goods;
    }

    /**
     * Static nested, so it can be created without a response object. The type name is spelled
     * Stroe, and renaming it means changing every reference.
     */
    public static class StroePromGoodsDTO {
        private String goodsName;
        private String barCode;
        private String bulkSpec;
        /**
         * bulkPrice and promPrice are separate doubles, so any saving shown must be computed by
         * the caller, for example 10.0 - 8.5 = 1.5, allowing for double rounding.
         */
        private double bulkPrice;
        private String bulkUnit;
        private double promPrice;
        private String title;
        /**
         * An int here, while QueryStorePromGoodsListResponse holds remainDay as a String.
         */
        private int remainDay;
        /**
         * These counts are stored independently; nothing here checks that they add up or stay
         * within buyLimitQty.
         */
        private int nonDeliveryQty;
        private int saleQty;
        private int remainQty;
        private int buyLimitQty;
        /**
         * A bare int code, with no constants or range check here.
         */
        private int status;
        private String picUrl;
        private int picVersion;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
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

        public double getBulkPrice() {
            return bulkPrice;
        }

        public void setBulkPrice(double bulkPrice) {
            this.bulkPrice = bulkPrice;
        }

        public String getBulkUnit() {
            return bulkUnit;
        }

        public void setBulkUnit(String bulkUnit) {
            this.bulkUnit = bulkUnit;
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

        public int getRemainDay() {
            return remainDay;
        }

        public void setRemainDay(int remainDay) {
            this.remainDay = remainDay;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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
