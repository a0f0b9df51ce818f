/*
 * Returns the data of one store goods item: id, name, barcode, bulk unit, spec and retail price,
 * plus a picture URL and version. The response holds a single StoreGoodsDTO, which is set and read
 * back unchanged.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

public class QueryStoreGoodsDataResponse extends BaseResponse {

    /**
     * Null until setGoods is called, so callers should check it before reading any fields.
     */
    private StoreGoodsDTO goods;

    public StoreGoodsDTO getGoods() {
        return goods;
    }

    public void setGoods(StoreGoodsDTO goods) {
        this.goods = goods;
    }

    /**
     * Static nested, so it can be created on its own without a response. All values are plain
     * fields with matching getters and setters.
     */
    public static class StoreGoodsDTO {
        private int goodsId;
        private String goodsName;
        private String barCode;

        //单位
        private String bulkUnit;
        //规格
        private String bulkSpec;
        //散装零售价
        private double bulkPrice;
        /**
         * picUrl and picVersion are stored separately; nothing here joins them into one address.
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

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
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
