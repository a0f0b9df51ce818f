/*
 * Carries a list of RunningWaterBean entries under result, on top of BaseNewResponse. Each entry
 * pairs a goods item (id, name, barcode) with a direction flag, qty and closeqty, the sheet type
 * and id it came from, two date strings, notes, reason and a peer name. Accessors and toString
 * only read or copy values, so nothing computes closeqty from qty or checks any code. Fields are
 * lowercase while accessors are camel case (goodsid behind getGoodsId), so field-based and
 * accessor-based tools bind different names.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.io.Serializable;
import java.util.List;

public class StrockRunningWaterResponse extends BaseNewResponse implements Serializable{

    private List<RunningWaterBean> result;

    public List<RunningWaterBean> getResult() {
        return result;
    }

    public void setResult(List<RunningWaterBean> result) {
        this.result = result;
    }

    /**
     * Static nested and not declared Serializable; it can be created without a response instance.
     */
    public static class RunningWaterBean {

        private int goodsid;
        private String goodsname;
        private String barcode;
        /**
         * directflag and sheettype are bare ints; no code values are defined here.
         */
        private int directflag;
        private double qty;
        private double closeqty;
        private int sheettype;
        private long sheetid;
        private String sdate;
        private String accdate;
        private String notes;
        private String reason;
        private String peername;

        public int getGoodsId() {
            return goodsid;
        }

        public void setGoodsId(int goodsId) {
            this.goodsid = goodsId;
        }

        public String getGoodsName() {
            return goodsname;
        }

        public void setGoodsName(String goodsName) {
            this.goodsname = goodsName;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public int getDirectFlag() {
            return directflag;
        }

        public void setDirectFlag(int directFlag) {
            this.directflag = directFlag;
        }

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public double getCloseQty() {
            return closeqty;
        }

        public void setCloseQty(double closeQty) {
            this.closeqty = closeQty;
        }

        public int getSheetType() {
            return sheettype;
        }

        public void setSheetType(int sheetType) {
            this.sheettype = sheetType;
        }

        public long getSheetId() {
            return sheetid;
        }

        public void setSheetId(long sheetId) {
            this.sheetid = sheetId;
        }

        /**
         * This pair keeps a lowercase s after get, so accessor-based tools see a property named
         * sDate while the field is sdate.
         */
        public String getsDate() {
            return sdate;
        }

        public void setsDate(String sDate) {
            this.sdate = sDate;
        }

        public String getAccDate() {
            return accdate;
        }

        public void setAccDate(String accDate) {
            this.accdate = accDate;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getPeerName() {
            return peername;
        }

        public void setPeerName(String peerName) {
            this.peername = peerName;
        }

        /**
         * Labels each value with its camel-case accessor name rather than the field name; strings
         * are quoted and numbers are not, so a null goodsname prints as goodsName='null'.
         */
        @Override
        public String toString() {
            return "RunningWaterBean{" +
                    "goodsId=" + goodsid +
                    ", goodsName='" + goodsname + '\'' +
                    ", barcode='" + barcode + '\'' +
                    ", directFlag=" + directflag +
                    ", qty=" + qty +
                    ", closeQty=" + closeqty +
                    ", sheetType=" + sheettype +
                    ", sheetId=" + sheetid +
                    ", sDate='" + sdate + '\'' +
                    ", accDate='" + accdate + '\'' +
                    ", notes='" + notes + '\'' +
                    ", reason='" + reason + '\'' +
                    ", peerName='" + peername + '\'' +
                    '}';
        }
    }
}
