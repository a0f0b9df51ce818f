/*
 * Request whose getUrl returns createstoreretorder, carrying header fields venderId, sheetId,
 * payType, retDate and fromId plus a goods list of RetOrderGoodsBean lines with prices, quantities
 * and notes. Every accessor reads or overwrites one field, and its prices are primitive doubles,
 * so an unset price reads 0.0 rather than null as in the boxed Double of CreateReturnOrderBean.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

import java.util.List;

public class CreateStoreRetOrderRequest extends BaseRequest {
    private int venderId;
    private long sheetId;
    private int payType;
    /**
     * A free-form String; no date format is checked here.
     */
    private String retDate;
    private int fromId;
    /**
     * Null until setGoods; getGoods returns the stored list itself, so changes made through it
     * affect this request.
     */
    private List<RetOrderGoodsBean> goods;

    public int getVenderId() {
        return venderId;
    }

    public void setVenderId(int venderId) {
        this.venderId = venderId;
    }

    public long getSheetId() {
        return sheetId;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getRetDate() {
        return retDate;
    }

    public void setRetDate(String retDate) {
        this.retDate = retDate;
    }

    public int getFromId() {
        return fromId;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public List<RetOrderGoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<RetOrderGoodsBean> goods) {
        this.goods = goods;
    }

    @Override
    public String getUrl() {
        return "createstoreretorder";
    }

    /**
     * Static nested, so lines are created with new CreateStoreRetOrderRequest.RetOrderGoodsBean()
     * without a request instance.
     */
    public static class RetOrderGoodsBean {
        private int goodsId;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public double getBulkPrice() {
            return bulkPrice;
        }

        public void setBulkPrice(double bulkPrice) {
            this.bulkPrice = bulkPrice;
        }

        public double getBulkQty() {
            return bulkQty;
        }

        public void setBulkQty(double bulkQty) {
            this.bulkQty = bulkQty;
        }

        public double getPackPrice() {
            return packPrice;
        }

        public void setPackPrice(double packPrice) {
            this.packPrice = packPrice;
        }

        public int getPackQty() {
            return packQty;
        }

        public void setPackQty(int packQty) {
            this.packQty = packQty;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        private double bulkPrice;
        /**
         * bulkQty is a double and packQty an int, so a line can hold 1.5 bulk units but only whole
         * packs.
         */
        private double bulkQty;
        private double packPrice;
        private int packQty;
        /**
         * Null until setNotes is called.
         */
        private String notes;
    }
}
