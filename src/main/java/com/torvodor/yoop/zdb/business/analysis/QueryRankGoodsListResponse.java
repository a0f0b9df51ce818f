/*
 * Holds a ranked goods-list response: a total count and rows of RankGoodsBean, whose 21 fields
 * have the same names and types as GoodsBean in the plain goods-list response but form a separate
 * type, so neither can be assigned to the other and moving data between them means copying field
 * by field. All accessors just read or overwrite their own field; primitives default to 0, 0.0 or
 * false and references to null. RankGoodsBean is an inner class, so rows can only be created
 * through an existing response instance.
 */
package com.torvodor.yoop.zdb.business.analysis;

import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.model.PromInfoBean;

import java.util.List;

public class QueryRankGoodsListResponse extends BaseResponse {
    /**
     * Independent of rows; nothing here checks it against rows.size(), so a page of 10 rows can
     * carry total 500.
     */
    private int total;
    /**
     * Null until setRows; the getter returns the stored list, not a copy.
     */
    private List<RankGoodsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RankGoodsBean> getRows() {
        return rows;
    }

    public void setRows(List<RankGoodsBean> rows) {
        this.rows = rows;
    }

    /**
     * Inner, not static: a row is created as response.new RankGoodsBean(), and each row keeps a
     * hidden reference to that response.
     */
    public class RankGoodsBean {
        private int venderId;
        private String venderName;
        private int goodsId;
        private String goodsName;
        private String picUrl;
        private int picVersion;
        private String spec;
        private String packUnit;
        private String bulkUnit;
        /**
         * Both prices are doubles and carry binary rounding; for example 0.1 + 0.2 evaluates to
         * 0.30000000000000004.
         */
        private double packPrice;
        private double bulkPrice;
        /**
         * Stored as given, with no check against saleQty or any lower bound.
         */
        private int minOrderQty;
        /**
         * Read through isSelect() and written through setSelect(boolean), so the JavaBeans
         * property name is select.
         */
        private boolean isSelect;
        private double  saleCount;//销量
        /**
         * packUnitQty is a double, like saleCount, whereas saleQty and salePack are ints; a value
         * such as 1.5 fits only the double fields.
         */
        private double  packUnitQty;
        private int saleQty;
        private boolean isco;//合作
        private boolean isprom;//促销
        private int salePack;
        /**
         * An int, not a double or boolean; any value is stored unchecked.
         */
        private int showPrice;
        /**
         * Stays null until setPromInfo; rows where it was never set return null from getPromInfo.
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

        public PromInfoBean getPromInfo() {
            return promInfo;
        }

        public void setPromInfo(PromInfoBean promInfo) {
            this.promInfo = promInfo;
        }

        /**
         * Inner to RankGoodsBean, so it needs an enclosing row, as row.new PromBean(), and through
         * that row a response as well; it holds a title and an int type.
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
