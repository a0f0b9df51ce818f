/*
 * Holds a list of goods records plus a separate total count. QueryNewGoodsListResponse extends
 * BaseResponse, and each NewGoodsBean stores vender and goods identifiers, picture data, pack and
 * bulk units and prices, order and sale quantities, several flags and a PromInfoBean. Every member
 * is a plain getter and setter, so no price or quantity is derived here. NewGoodsBean and its
 * PromBean are non-static inner classes, each needing an enclosing instance.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import com.torvodor.yoop.zdb.model.PromInfoBean;

import java.util.List;

public class QueryNewGoodsListResponse extends BaseResponse {

    /**
     * Stored independently of rows; nothing keeps it equal to rows.size().
     */
    private int total;
    /**
     * Null until setRows is called.
     */
    private List<NewGoodsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<NewGoodsBean> getRows() {
        return rows;
    }

    public void setRows(List<NewGoodsBean> rows) {
        this.rows = rows;
    }

    /**
     * Non-static inner class, created through a QueryNewGoodsListResponse instance.
     */
    public class NewGoodsBean {

        private int venderId;
        private String venderName;
        private int goodsId;
        private String goodsName;
        private String picUrl;
        private int picVersion;
        private String spec;
        /**
         * packUnit and bulkUnit are free text; nothing checks them against spec.
         */
        private String packUnit;
        private String bulkUnit;
        /**
         * packPrice and bulkPrice are independent doubles; neither is computed from the other or
         * from packUnitQty.
         */
        private double packPrice;
        private double bulkPrice;
        /**
         * An int, while saleCount is a double; no check keeps saleCount at or above minOrderQty.
         */
        private int minOrderQty;
        /**
         * isco and isprom default to false; they are read by isco() and isprom() and written by
         * setIsco and setIsprom.
         */
        private boolean isco;
        private boolean isprom;
        private int salePack;
        /**
         * Defaults to false; its setter assigns the field without this, since the parameter name
         * select does not shadow it.
         */
        private boolean isSelect;
        private double saleCount;
        /**
         * A double, so fractional pack sizes such as 0.5 are stored without rounding.
         */
        private double packUnitQty;
        /**
         * An int rather than a boolean, stored as given; no values are defined here.
         */
        private int showPrice;
        /**
         * Typed as PromInfoBean from the model package and null until setPromInfo is called.
         */
        private PromInfoBean promInfo;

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

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public double getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(double saleCount) {
            this.saleCount = saleCount;
        }

        public double getPackUnitQty() {
            return packUnitQty;
        }

        public void setPackUnitQty(double packUnitQty) {
            this.packUnitQty = packUnitQty;
        }

        public int getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(int showPrice) {
            this.showPrice = showPrice;
        }

        public PromInfoBean getPromInfo() {
            return promInfo;
        }

        public void setPromInfo(PromInfoBean promInfo) {
            this.promInfo = promInfo;
        }

        /**
         * Inner class of NewGoodsBean, so each instance needs an enclosing NewGoodsBean. It is a
         * separate type from PromInfoBean and holds a title and an int type code.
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
