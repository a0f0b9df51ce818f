/*
 * Parses the reply to an order submission. It inherits the common fields of BaseNewResponse and
 * adds a result list in which each SubmitInfoBean describes one vendor's order: vendor id and
 * name, sheet id, the amount to pay, a pay-rule code and a timeout string. The list is null until
 * it is set.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.util.List;

public class OrderSubmitResponse extends BaseNewResponse {
    private List<SubmitInfoBean> result;

    public List<SubmitInfoBean> getResult() {
        return result;
    }

    public void setResult(List<SubmitInfoBean> result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be created without an outer OrderSubmitResponse instance.
     */
    public static class SubmitInfoBean {
        private int venderId;
        /**
         * sheetId is a long, matching the other long row ids in this package.
         */
        private long sheetId;
        private String venderName;
        /**
         * A double, so the amount carries binary floating-point rounding.
         */
        private double payValue;
        private int payRules;
        /**
         * Kept as the raw string; nothing here parses it into a time.
         */
        private String timeOut;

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

        public String getVenderName() {
            return venderName;
        }

        public void setVenderName(String venderName) {
            this.venderName = venderName;
        }

        public double getPayValue() {
            return payValue;
        }

        public void setPayValue(double payValue) {
            this.payValue = payValue;
        }

        public int getPayRules() {
            return payRules;
        }

        public void setPayRules(int payRules) {
            this.payRules = payRules;
        }

        public String getTimeOut() {
            return timeOut;
        }

        public void setTimeOut(String timeOut) {
            this.timeOut = timeOut;
        }
    }
}
