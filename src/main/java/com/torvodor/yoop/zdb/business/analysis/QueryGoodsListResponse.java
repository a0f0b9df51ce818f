/*
 * Holds a goods-list response: a total count and rows of GoodsBean, each a flat record of vendor,
 * item, picture, unit, price, quantity and flag fields. Every accessor only reads or overwrites
 * its own field, so whatever fills the bean sets all values and no field is derived from another.
 * Primitive fields default to 0, 0.0 or false, while rows, the strings and promInfo stay null
 * until set.
 */
package com.torvodor.yoop.zdb.business.analysis;

import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.model.PromInfoBean;

import java.util.List;

public class QueryGoodsListResponse extends BaseResponse {
    /**
     * Stored apart from rows, so nothing here keeps it equal to rows.size(); the bean can hold
     * total 120 with only 20 rows, or several rows with total still 0.
     */
    private int total;
    /**
     * Null until setRows is called, and getRows hands back the stored list itself, so edits made
     * through it change this response.
     */
    private List<GoodsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<GoodsBean> getRows() {
        return rows;
    }

    public void setRows(List<GoodsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so a row can be built without a response instance, as new
     * QueryGoodsListResponse.GoodsBean(), and then added to the list passed to setRows.
     */
    public static class GoodsBean {
        private int venderId;
        private String venderName;
        private int goodsId;
        private String goodsName;
        private String picUrl;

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

        private boolean isco;//合作
        private boolean isprom;//促销

        public int getPicVersion() {
            return picVersion;
        }

        public void setPicVersion(int picVersion) {
            this.picVersion = picVersion;
        }

        /**
         * An int kept apart from picUrl; setting a new picUrl leaves picVersion unchanged, so a
         * caller that changes the picture sets each one separately.
         */
        private int picVersion;
        private String spec;
        private String packUnit;
        private String bulkUnit;
        /**
         * Prices are doubles, so decimal amounts are held only approximately; adding 0.1 three
         * times yields 0.30000000000000004 rather than 0.3.
         */
        private double packPrice;
        private double bulkPrice;
        /**
         * No bounds are enforced here; negative values are stored as given, and 0 is also the
         * unset default.
         */
        private int minOrderQty;
        /**
         * Exposed through isSelect() and setSelect(boolean), so under JavaBeans naming the
         * property is select, not isSelect.
         */
        private boolean isSelect;
        /**
         * saleCount and packUnitQty are doubles while saleQty and salePack are ints, so 2.5 fits
         * saleCount but has to be cast or rounded to go into saleQty.
         */
        private double saleCount;
        private double packUnitQty;
        private int saleQty;
        private int salePack;
        /**
         * An int rather than a double like the prices, and any int is accepted.
         */
        private int showPrice;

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

        public int getSaleQty() {
            return saleQty;
        }

        public void setSaleQty(int saleQty) {
            this.saleQty = saleQty;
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

        public PromInfoBean getPromInfo() {
            return promInfo;
        }

        public void setPromInfo(PromInfoBean promInfo) {
            this.promInfo = promInfo;
        }

        /**
         * Null until setPromInfo is called; getPromInfo returns the stored reference unchanged.
         */
        private PromInfoBean promInfo;


        /**
         * Inner, not static, so an instance needs an enclosing GoodsBean, as goods.new PromBean();
         * it holds only a title string and an int type, neither checked.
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
