/*
 * Holds one result object with four lists of SaleItem records and two money totals.
 * QueryOperateInfoResponse extends BaseNewResponse, implements Serializable and carries a static
 * QueryOperateInfo in result. Each SaleItem stores a date, a user name, a goods name, a quantity,
 * an amount and two extreme-value flags. Every member is a plain getter and setter, so no total or
 * flag is computed here. Field names are lower-case while accessors mix case, such as getyMoney
 * and getwInList.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.io.Serializable;
import java.util.List;

public class QueryOperateInfoResponse extends BaseNewResponse implements Serializable{

    /**
     * Null until setResult is called, so callers must check it before reading any list.
     */
    private QueryOperateInfo result;

    public QueryOperateInfo getResult() {
        return result;
    }

    public void setResult(QueryOperateInfo result) {
        this.result = result;
    }

    public static class QueryOperateInfo {

        /**
         * The four lists share the SaleItem element type; each stays null until its setter is
         * called, and nothing here relates their contents.
         */
        private List<SaleItem> mlist;

        private List<SaleItem> smoneylist;

        /**
         * ymoney and tmoney are doubles read by getyMoney and gettMoney; each reads 0.0 when
         * unset.
         */
        private double ymoney;
        public double getyMoney() {
            return ymoney;
        }

        public void setyMoney(double yMoney) {
            this.ymoney = yMoney;
        }

        public double gettMoney() {
            return tmoney;
        }

        public void settMoney(double tMoney) {
            this.tmoney = tMoney;
        }

        /**
         * Declared after its accessors, which Java allows.
         */
        private double tmoney;
        private List<SaleItem>winlist;
        private List<SaleItem>wlist;
        public List<SaleItem> getwList() {
            return wlist;
        }

        public void setwList(List<SaleItem> wList) {
            this.wlist = wList;
        }

        public List<SaleItem> getwInList() {
            return winlist;
        }

        public void setwInList(List<SaleItem> wInList) {
            this.winlist = wInList;
        }

        public List<SaleItem> getsMoneyList() {
            return smoneylist;
        }

        public void setsMoneyList(List<SaleItem> sMoneyList) {
            this.smoneylist = sMoneyList;
        }

        public List<SaleItem> getmList() {
            return mlist;
        }

        public void setmList(List<SaleItem> mList) {
            this.mlist = mList;
        }

        /**
         * Static nested and Serializable, so it can be created directly as new
         * QueryOperateInfo.SaleItem().
         */
        public static class SaleItem implements Serializable{
            private String saledate;
            private String uname;
            private String goodsname;
            /**
             * qty and money are doubles, so fractional quantities are stored as given.
             */
            private double qty;
            private double money;
            /**
             * ismax and ismin are independent flags defaulting to false; nothing here sets them
             * from the data or stops both being true.
             */
            private boolean ismax;
            private boolean ismin;

            public String getSaleDate() {
                return saledate;
            }

            public void setSaleDate(String saleDate) {
                this.saledate = saleDate;
            }

            public String getGoodsName() {
                return goodsname;
            }

            public void setGoodsName(String goodsName) {
                this.goodsname = goodsName;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public double getQty() {
                return qty;
            }

            public void setQty(double qty) {
                this.qty = qty;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public boolean isMax() {
                return ismax;
            }

            public void setMax(boolean max) {
                this.ismax = max;
            }

            public boolean isMin() {
                return ismin;
            }

            public void setMin(boolean min) {
                this.ismin = min;
            }
        }

    }
}
