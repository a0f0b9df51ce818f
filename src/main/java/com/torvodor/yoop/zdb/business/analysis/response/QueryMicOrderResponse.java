/*
 * Holds a two-level result: a list of sheet records, each carrying its own list of per-item
 * records, with every member a plain getter and setter pair. QueryMicOrderResponse extends
 * BaseResponse and exposes the outer list through rows. Each MicOrderBean keeps sheet-level values
 * and goodsItems. Each MicOrderGoodsBean keeps prices, quantities and picture data for one item.
 * Nothing is computed or validated, so the nested lists are the only structure the classes share.
 * Both nested classes are non-static inner classes, so each instance can only be created through
 * an instance of the class that encloses it.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.util.List;

public class QueryMicOrderResponse extends BaseResponse {

    /**
     * Stays null until setRows is called, so callers must null-check it before iterating; a null
     * list and an empty list are distinct states.
     */
    private List<MicOrderBean> rows;

    public List<MicOrderBean> getRows() {
        return rows;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show through getRows.
     */
    public void setRows(List<MicOrderBean> rows) {
        this.rows = rows;
    }

    /**
     * Non-static inner class: each MicOrderBean holds an implicit reference to the
     * QueryMicOrderResponse it was created from, as in response.new MicOrderBean(), and cannot be
     * built without one.
     */
    public class MicOrderBean {
        /**
         * sheetId is a long while venderId is an int; an unset sheetId reads as 0.
         */
        private long sheetId;
        /**
         * Kept as a raw String with no parsing or format check, so whatever text is set is
         * returned unchanged.
         */
        private String editDate;
        /**
         * An int with no range check; an unset value reads as 0.
         */
        private int payment;
        private int venderId;
        private String venderName;
        private String notes;
        /**
         * Null until setGoodsItems is called; an empty list and a missing list are not
         * distinguished by any code here.
         */
        private List<MicOrderGoodsBean> goodsItems;

        public long getSheetId() {
            return sheetId;
        }

        public void setSheetId(long sheetId) {
            this.sheetId = sheetId;
        }

        public String getEditDate() {
            return editDate;
        }

        public void setEditDate(String editDate) {
            this.editDate = editDate;
        }

        public int getPayment() {
            return payment;
        }

        public void setPayment(int payment) {
            this.payment = payment;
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

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public List<MicOrderGoodsBean> getGoodsItems() {
            return goodsItems;
        }

        public void setGoodsItems(List<MicOrderGoodsBean> goodsItems) {
            this.goodsItems = goodsItems;
        }

        /**
         * Inner class of MicOrderBean, so each instance needs an enclosing MicOrderBean, as in
         * bean.new MicOrderGoodsBean().
         */
        public class MicOrderGoodsBean {

            /**
             * Separate from the enclosing bean's sheetId; nothing here copies or compares the two,
             * so keeping them equal is up to whoever fills the beans.
             */
            private long refSheetId;
            private int goodsId;
            private String goodsName;
            /**
             * Prices and rebateValue are doubles, stored and returned with no rounding.
             */
            private double payPrice;
            private double promPrice;
            private String bulkSpec;
            private String bulkUnit;
            /**
             * The setters enforce no relation among bulkQty, remainQty and buyLimitQty; each int
             * is stored as given.
             */
            private int bulkQty;
            private double rebateValue;
            private int remainQty;
            private int buyLimitQty;
            /**
             * An int code that is only stored here; no values are defined or checked.
             */
            private int saleFlag;
            /**
             * picUrl and picVersion are stored separately; nothing in this class combines them.
             */
            private String picUrl;
            private int picVersion;

            public long getRefSheetId() {
                return refSheetId;
            }

            public void setRefSheetId(long refSheetId) {
                this.refSheetId = refSheetId;
            }

            public int getSaleFlag() {
                return saleFlag;
            }

            public void setSaleFlag(int saleFlag) {
                this.saleFlag = saleFlag;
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

            public double getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(double payPrice) {
                this.payPrice = payPrice;
            }

            public double getPromPrice() {
                return promPrice;
            }

            public void setPromPrice(double promPrice) {
                this.promPrice = promPrice;
            }

            public String getBulkSpec() {
                return bulkSpec;
            }

            public void setBulkSpec(String bulkSpec) {
                this.bulkSpec = bulkSpec;
            }

            public String getBulkUnit() {
                return bulkUnit;
            }

            public void setBulkUnit(String bulkUnit) {
                this.bulkUnit = bulkUnit;
            }

            public int getBulkQty() {
                return bulkQty;
            }

            public void setBulkQty(int bulkQty) {
                this.bulkQty = bulkQty;
            }

            public double getRebateValue() {
                return rebateValue;
            }

            public void setRebateValue(double rebateValue) {
                this.rebateValue = rebateValue;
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
}
