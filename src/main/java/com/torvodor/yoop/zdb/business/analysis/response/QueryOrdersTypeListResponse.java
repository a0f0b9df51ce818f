/*
 * Carries the list of records returned by an order-type query, each holding money amounts,
 * identifiers, counts, status codes and an edit date as plain values. The outer object only wraps
 * the list. Each SheetBean is a mutable holder: values go in through its setters and come back
 * unchanged through its getters, with no computation or checks in between.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.util.List;

public class QueryOrdersTypeListResponse extends BaseNewResponse {

    /**
     * Stays null until setResult is called. The list is stored and returned by reference, so the
     * caller and this response share the same list.
     */
    private List<SheetBean> result;

    public List<SheetBean> getResult() {
        return result;
    }

    public void setResult(List<SheetBean> result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be built without an enclosing response object.
     */
    public static class SheetBean {

        /**
         * The money amounts in this bean are doubles, so sums and comparisons carry binary
         * rounding; round before display or equality checks.
         */
        private double purvalue;//金额
        private double discvalue;
        private double crmvalue;
        private long sheetid;//订单id
        private double payvalue;
        private int status;//订单状态
        private int goodstypes;//SKU
        private int retflag;
        private double paymoney;//支付金额，信用额度
        private int payrules;
        /**
         * Kept as a String; nothing here parses it or checks its format.
         */
        private String editdate;
        private String coename;//分类名
        private long coeid;
        private int goodscatqty;//品种

        /**
         * The accessors are camel-cased while the backing fields are all lower-case, so tools that
         * read bean properties and tools that read fields see different names for the same value.
         */
        public double getPurValue() {
            return purvalue;
        }

        public void setPurValue(double purValue) {
            this.purvalue = purValue;
        }

        public double getDiscValue() {
            return discvalue;
        }

        public void setDiscValue(double discValue) {
            this.discvalue = discValue;
        }

        public double getCrmValue() {
            return crmvalue;
        }

        public void setCrmValue(double crmValue) {
            this.crmvalue = crmValue;
        }

        public long getSheetId() {
            return sheetid;
        }

        public void setSheetId(long sheetId) {
            this.sheetid = sheetId;
        }

        public double getPayValue() {
            return payvalue;
        }

        public void setPayValue(double payValue) {
            this.payvalue = payValue;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getGoodsTypes() {
            return goodstypes;
        }

        public void setGoodsTypes(int goodsTypes) {
            this.goodstypes = goodsTypes;
        }

        public int getRetFlag() {
            return retflag;
        }

        public void setRetFlag(int retFlag) {
            this.retflag = retFlag;
        }

        public double getPayMoney() {
            return paymoney;
        }

        public void setPayMoney(double payMoney) {
            this.paymoney = payMoney;
        }

        public int getPayRules() {
            return payrules;
        }

        public void setPayRules(int payRules) {
            this.payrules = payRules;
        }

        public String getEditDate() {
            return editdate;
        }

        public void setEditDate(String editDate) {
            this.editdate = editDate;
        }

        public String getCoEName() {
            return coename;
        }

        public void setCoEName(String coEName) {
            this.coename = coEName;
        }

        public long getCoEId() {
            return coeid;
        }

        public void setCoEId(long coEId) {
            this.coeid = coEId;
        }

        public int getGoodsCatQty() {
            return goodscatqty;
        }

        public void setGoodsCatQty(int goodsCatQty) {
            this.goodscatqty = goodsCatQty;
        }
    }
}
