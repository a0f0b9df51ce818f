/*
 * Wraps one page of a promotion goods listing: a total count next to the rows actually returned.
 * Each row describes a goods item with a picture, pack and bulk units and prices, a vendor, two
 * flags and its own list of promotion titles. The nesting runs response, goods row, title entry.
 * Every value passes through setters and getters unchanged.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.io.Serializable;
import java.util.List;

public class QueryPromotionGoodsListResponse extends BaseResponse {

    /**
     * Set independently of rows, so it can be larger than rows.size() when the rows are one page
     * of a bigger result.
     */
    private int total;

    private List<PromotionGoodsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<PromotionGoodsBean> getRows() {
        return rows;
    }

    public void setRows(List<PromotionGoodsBean> rows) {
        this.rows = rows;
    }

    /**
     * Non-static inner class, so creating one in Java code needs an enclosing response, as in
     * response.new PromotionGoodsBean(). Each instance also keeps a hidden reference to that
     * response.
     */
    public class PromotionGoodsBean implements Serializable {

        private int goodsId;
        private String goodsName;
        private String picUrl;//商品图片地址
        /**
         * Stored beside picUrl as a separate int; nothing here combines the two.
         */
        private int picVersion;
        private String spec;//规格
        private String packUnit;//包装单位
        private String bulkUnit;//散装单位
        private double packPrice;//包装单位价格
        private double bulkPrice;//散装单位价格
        /**
         * The accessors for these two flags are isco() and isprom(), which repeat the field names
         * rather than following the usual isXxx form.
         */
        private boolean isco;
        private boolean isprom;
        private int salePack;
        private int showPrice;
        /**
         * Stored as given; nothing here enforces a positive value or checks it against salePack.
         */
        private int minOrderQty;
        private int venderId;
        private String venderName;

        /**
         * Null until setPromTitleList is called; the list is kept by reference.
         */
        private List<PromBean> promTitleList;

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

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }


        public String getPackUnit() {
            return packUnit;
        }

        public void setPackUnit(String packUnit) {
            this.packUnit = packUnit;
        }

        public String getBulkUnit() {
            return bulkUnit;
        }

        public void setBulkUnit(String bulkUnit) {
            this.bulkUnit = bulkUnit;
        }

        public double getPackPrice() {
            return packPrice;
        }

        public void setPackPrice(double packPrice) {
            this.packPrice = packPrice;
        }

        public double getBulkPrice() {
            return bulkPrice;
        }

        public void setBulkPrice(double bulkPrice) {
            this.bulkPrice = bulkPrice;
        }

        public int getMinOrderQty() {
            return minOrderQty;
        }

        public void setMinOrderQty(int minOrderQty) {
            this.minOrderQty = minOrderQty;
        }

        public boolean isco() {
            return isco;
        }

        public void setIsco(boolean isco) {
            this.isco = isco;
        }

        public boolean isprom() {
            return isprom;
        }

        public void setIsprom(boolean isprom) {
            this.isprom = isprom;
        }

        public int getSalePack() {
            return salePack;
        }

        public void setSalePack(int salePack) {
            this.salePack = salePack;
        }

        public int getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(int showPrice) {
            this.showPrice = showPrice;
        }

        public List<PromBean> getPromTitleList() {
            return promTitleList;
        }

        public void setPromTitleList(List<PromBean> promTitleList) {
            this.promTitleList = promTitleList;
        }

        /**
         * Inner to PromotionGoodsBean, so code that creates an entry needs a goods row first:
         * goods.new PromBean(). Each entry pairs display text with an int type code.
         */
        public class PromBean {
            private String promTitle;
            private int promType;

            public String getPromTitle() {
                return promTitle;
            }

            public void setPromTitle(String promTitle) {
                this.promTitle = promTitle;
            }

            public int getPromType() {
                return promType;
            }

            public void setPromType(int promType) {
                this.promType = promType;
            }
        }


    }
}
