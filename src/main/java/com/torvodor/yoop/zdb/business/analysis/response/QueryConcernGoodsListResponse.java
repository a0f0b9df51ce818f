/*
 * Returns one page of followed goods. rows holds AttentionGoods entries, and total and isDis are
 * ints set alongside them. Each entry carries vendor, catalog, price, stock and status data plus a
 * PromInfoBean that may be absent. The response and AttentionGoods both implement Serializable
 * with no serialVersionUID declared, so the runtime derives one from the class shape. Adding or
 * removing a field therefore makes earlier serialized forms unreadable.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import com.torvodor.yoop.zdb.model.PromInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 关注商品查询
 */
public class QueryConcernGoodsListResponse extends BaseResponse implements Serializable {

    /**
     * isDis is an int code that is not interpreted here and reads 0 when absent.
     */
    private int isDis;
    /**
     * rows stays null until set and is returned by reference; total is set on its own and is not
     * taken from rows.size(), so a page of 20 rows can arrive with a total of 150.
     */
    private List<AttentionGoods> rows;
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getIsDis() {
        return isDis;
    }

    public void setIsDis(int isDis) {
        this.isDis = isDis;
    }

    public List<AttentionGoods> getRows() {
        return rows;
    }

    public void setRows(List<AttentionGoods> rows) {
        this.rows = rows;
    }

    public static class AttentionGoods implements Serializable {

        private int goodsId;
        private int venderId;
        private int minOrderQty;
        private int showPrice;
        private int picVersion;
        /**
         * salePack is an int here but a short in the promotion goods bean, so moving a value from
         * here to there needs a narrowing cast.
         */
        private int salePack;
        private String venderName;
        private String goodsName;
        private String picUrl;
        private String spec;
        private String packUnit;
        private String bulkUnit;
        /**
         * Each price is a double paired with a unit string, packPrice with packUnit and bulkPrice
         * with bulkUnit. Stock likewise splits into an int pack count and a double bulk amount,
         * and nothing here combines them.
         */
        private double packPrice;
        private double bulkPrice;
        private int stockPackQty;
        private double stockBulkQty;
        private int status;
        /**
         * Nothing ties promInfo to the isprom flag, so check promInfo for null before use rather
         * than relying on isprom.
         */
        private PromInfoBean promInfo;
        private boolean isprom;
        private boolean isco;
        private double packUnitQty;
        /**
         * The accessors isSelect()/setSelect() make bean introspection name this property select;
         * it starts false.
         */
        private boolean isSelect;

        public double getPackUnitQty() {
            return packUnitQty;
        }

        public void setPackUnitQty(double packUnitQty) {
            this.packUnitQty = packUnitQty;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStockPackQty() {
            return stockPackQty;
        }

        public void setStockPackQty(int stockPackQty) {
            this.stockPackQty = stockPackQty;
        }

        public double getStockBulkQty() {
            return stockBulkQty;
        }

        public void setStockBulkQty(double stockBulkQty) {
            this.stockBulkQty = stockBulkQty;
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
    }
}
