/*
 * Wraps a single RedPacketRecord under result, on top of BaseNewResponse. The record carries two
 * double totals, sendt and rebackt, a totalrecord count, and a list of RedPacketBean rows with
 * time, amount, optype, peername, refsheetid, purval, packqty, bulkqty and status. Every method is
 * a plain getter or setter, so nothing computes the totals from the rows or keeps totalrecord
 * equal to rows.size().
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.io.Serializable;
import java.util.List;

public class RedPacketRecordResponse extends BaseNewResponse implements Serializable{

    private RedPacketRecord result;

    public RedPacketRecord getResult() {
        return result;
    }

    public void setResult(RedPacketRecord result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be built without a response instance; rows stays null until setRows
     * is called.
     */
    public static class RedPacketRecord implements Serializable{

        private double sendt;
        private double rebackt;
        private int totalrecord;
        private List<RedPacketBean> rows;

        public int getTotalrecord() {
            return totalrecord;
        }

        public void setTotalrecord(int totalrecord) {
            this.totalrecord = totalrecord;
        }

        public List<RedPacketBean> getRows() {
            return rows;
        }

        public void setRows(List<RedPacketBean> rows) {
            this.rows = rows;
        }

        public double getSendt() {
            return sendt;
        }

        public void setSendt(double sendt) {
            this.sendt = sendt;
        }

        public double getRebackt() {
            return rebackt;
        }

        public void setRebackt(double rebackt) {
            this.rebackt = rebackt;
        }

        /**
         * Non-static inner class of RedPacketRecord, so each row is created through an enclosing
         * record, as in record.new RedPacketBean(), and serializing a row also writes that record.
         */
        public class RedPacketBean implements Serializable{

            /**
             * Fixed number, so the serialized identity does not shift when members are added;
             * changing it makes rows serialized earlier unreadable.
             */
            private static final long serialVersionUID = -4844047708438203428L;

            private String time;
            private double amount;
            private int optype;
            private String peername;
            private String refsheetid;
            private double purval;
            /**
             * packqty is an int while bulkqty is a double, so only the bulk quantity can hold a
             * fraction such as 1.5.
             */
            private int packqty;
            private double bulkqty;

            //0为采购，1为发放，2 为退货返回, 3:红包抵扣
            private int status;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getOptype() {
                return optype;
            }

            public void setOptype(int optype) {
                this.optype = optype;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }


            public String getPeername() {
                return peername;
            }

            public void setPeername(String peername) {
                this.peername = peername;
            }

            public String getRefsheetid() {
                return refsheetid;
            }

            public void setRefsheetid(String refsheetid) {
                this.refsheetid = refsheetid;
            }

            public double getPurval() {
                return purval;
            }

            public void setPurval(double purval) {
                this.purval = purval;
            }


            public int getPackqty() {
                return packqty;
            }

            public void setPackqty(int packqty) {
                this.packqty = packqty;
            }

            public double getBulkqty() {
                return bulkqty;
            }

            public void setBulkqty(double bulkqty) {
                this.bulkqty = bulkqty;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
