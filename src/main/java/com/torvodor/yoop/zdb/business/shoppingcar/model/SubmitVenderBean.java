/*
 * Carries one vendor's order choices: vendor id, payment type, delivery date and a free message.
 * The nested GoodsValue holds one goods line's id, promotion id and type, unit prices and
 * quantities. GoodsValue is static and no field links it to the outer class, so the two are
 * created and grouped separately by callers. All members are plain accessors without checks.
 */
package com.torvodor.yoop.zdb.business.shoppingcar.model;

public class SubmitVenderBean {
    private int venderId;
    private int payType;
    /**
     * A String like deliveryDate on the cart vendor beans, so a chosen value can be carried over
     * unchanged.
     */
    private String deliveryDate;
    private String message;


    public int getVenderId() {
        return venderId;
    }

    public void setVenderId(int venderId) {
        this.venderId = venderId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * Static nested class, so instances need no enclosing SubmitVenderBean.
     */
    public static class GoodsValue {
        private int goodsId;
        /**
         * promId and promType identify the applied promotion. Zero values are simply the defaults
         * when none is set.
         */
        private long promId;
        private short promType;
        /**
         * Prices and quantities are kept per unit, and no line total is computed here. For
         * example, bulkPrice 2.0 * bulkQty 3 plus packPrice 20.0 * packQty 1 would give 26.0 if a
         * caller adds them.
         */
        private double bulkPrice;
        private double packPrice;
        private double bulkQty;
        private double packQty;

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

        public double getPackPrice() {
            return packPrice;
        }

        public void setPackPrice(double packPrice) {
            this.packPrice = packPrice;
        }

        public double getBulkQty() {
            return bulkQty;
        }

        public void setBulkQty(double bulkQty) {
            this.bulkQty = bulkQty;
        }

        public double getPackQty() {
            return packQty;
        }

        public void setPackQty(double packQty) {
            this.packQty = packQty;
        }

        public long getPromId() {
            return promId;
        }

        public void setPromId(long promId) {
            this.promId = promId;
        }

        public short getPromType() {
            return promType;
        }

        public void setPromType(short promType) {
            this.promType = promType;
        }
    }

}
