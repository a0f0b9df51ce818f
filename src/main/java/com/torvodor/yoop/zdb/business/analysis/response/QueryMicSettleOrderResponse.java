/*
 * Holds a list of settlement records, each with a status code, a pay date and value, and its own
 * list of per-item records. QueryMicSettleOrderResponse extends BaseResponse and exposes the outer
 * list as rows. Every member is a plain getter and setter, with no computation or validation. Both
 * nested classes are non-static inner classes, so instances need an enclosing instance to be
 * created.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.util.List;

public class QueryMicSettleOrderResponse extends BaseResponse {

    /**
     * Null until setRows is called; callers must check before iterating.
     */
    private List<MicSettleOrderBean> rows;

    public List<MicSettleOrderBean> getRows() {
        return rows;
    }

    public void setRows(List<MicSettleOrderBean> rows) {
        this.rows = rows;
    }

    /**
     * Non-static inner class, created through a QueryMicSettleOrderResponse instance.
     */
    public class MicSettleOrderBean {
        private int status;
        /**
         * Raw String; no date parsing or format check.
         */
        private String payDate;
        /**
         * Independent of the per-item payValue fields; nothing here sums the items or checks them
         * against this value.
         */
        private double payValue;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPayDate() {
            return payDate;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public double getPayValue() {
            return payValue;
        }

        public void setPayValue(double payValue) {
            this.payValue = payValue;
        }

        public List<MicSettleOrderGoodsBean> getItems() {
            return items;
        }

        public void setItems(List<MicSettleOrderGoodsBean> items) {
            this.items = items;
        }

        /**
         * Declared after its accessors, which Java allows. It stays null until setItems is called.
         */
        private List<MicSettleOrderGoodsBean> items;

        /**
         * Inner class of MicSettleOrderBean, so each instance needs an enclosing
         * MicSettleOrderBean.
         */
        public class MicSettleOrderGoodsBean {
            private String goodsName;
            private String bulkSpec;
            private int bulkQty;
            private String bulkUnit;
            private double payValue;
            private String picUrl;
            private int picVersion;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getBulkSpec() {
                return bulkSpec;
            }

            public void setBulkSpec(String bulkSpec) {
                this.bulkSpec = bulkSpec;
            }

            public int getBulkQty() {
                return bulkQty;
            }

            public void setBulkQty(int bulkQty) {
                this.bulkQty = bulkQty;
            }

            public String getBulkUnit() {
                return bulkUnit;
            }

            public void setBulkUnit(String bulkUnit) {
                this.bulkUnit = bulkUnit;
            }

            public double getPayValue() {
                return payValue;
            }

            public void setPayValue(double payValue) {
                this.payValue = payValue;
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
