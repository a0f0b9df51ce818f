/*
 * Returns a page of members: a total count and the rows. Each row holds a mobile number, an order
 * total, a request date and a wxnum string, all stored and read back unchanged.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.util.List;

public class QueryWscMemberListResponse extends BaseResponse {

    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<WscMemberBean> getRows() {
        return rows;
    }

    public void setRows(List<WscMemberBean> rows) {
        this.rows = rows;
    }

    /**
     * Declared after its accessors. total is set separately and need not equal rows.size().
     */
    private List<WscMemberBean> rows;

    /**
     * Inner class, so rows built in code need an enclosing response, as in resp.new
     * WscMemberBean().
     */
    public class WscMemberBean {
        /**
         * The field and its accessors keep the spelling moblie, so mappers use that name.
         */
        private String moblie;//手机号
        private double orderValue;//订单总额
        private String regDate;//申请时间
        private String wxnum;//微信号

        public String getWxnum() {
            return wxnum;
        }

        public void setWxnum(String wxnum) {
            this.wxnum = wxnum;
        }

        public String getMoblie() {
            return moblie;
        }

        public void setMoblie(String moblie) {
            this.moblie = moblie;
        }

        public double getOrderValue() {
            return orderValue;
        }

        public void setOrderValue(double orderValue) {
            this.orderValue = orderValue;
        }

        public String getRegDate() {
            return regDate;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }
    }
}
