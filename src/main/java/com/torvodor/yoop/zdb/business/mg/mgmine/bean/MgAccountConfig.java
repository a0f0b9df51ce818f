/*
 * Holds an account configuration result: the inherited BaseNewResponse part plus one
 * AccountConfigBean of per-order, per-day and today values, read and written only through plain
 * getters and setters.
 */
package com.torvodor.yoop.zdb.business.mg.mgmine.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

public class MgAccountConfig extends BaseNewResponse {

    private AccountConfigBean result;

    public AccountConfigBean getResult() {
        return result;
    }

    public void setResult(AccountConfigBean result) {
        this.result = result;
    }

    /**
     * Static nested, so an AccountConfigBean can be created without any MgAccountConfig instance.
     */
    public static class AccountConfigBean {

        /**
         * Money values are doubles and the two counts are ints; all are stored exactly as set, and
         * nothing here checks that the per-order minimum is below the maximum or that today's
         * totals stay within the per-day maxima.
         */
        private double minwxtfmoneyeachorder;
        private double maxwxtfmoneyeachorder;
        private double maxwxtfmoneyeachday;
        /**
         * An unset count reads as 0, just as an unset money value reads as 0.0.
         */
        private int maxtimewxtfeachday;
        private int wxtftimetoday;
        private double wxtfmoneytoday;

        public double getMinwxtfmoneyeachorder() {
            return minwxtfmoneyeachorder;
        }

        public void setMinwxtfmoneyeachorder(double minwxtfmoneyeachorder) {
            this.minwxtfmoneyeachorder = minwxtfmoneyeachorder;
        }

        public double getMaxwxtfmoneyeachorder() {
            return maxwxtfmoneyeachorder;
        }

        public void setMaxwxtfmoneyeachorder(double maxwxtfmoneyeachorder) {
            this.maxwxtfmoneyeachorder = maxwxtfmoneyeachorder;
        }

        public double getMaxwxtfmoneyeachday() {
            return maxwxtfmoneyeachday;
        }

        public void setMaxwxtfmoneyeachday(double maxwxtfmoneyeachday) {
            this.maxwxtfmoneyeachday = maxwxtfmoneyeachday;
        }

        public int getMaxtimewxtfeachday() {
            return maxtimewxtfeachday;
        }

        public void setMaxtimewxtfeachday(int maxtimewxtfeachday) {
            this.maxtimewxtfeachday = maxtimewxtfeachday;
        }

        public int getWxtftimetoday() {
            return wxtftimetoday;
        }

        public void setWxtftimetoday(int wxtftimetoday) {
            this.wxtftimetoday = wxtftimetoday;
        }

        public double getWxtfmoneytoday() {
            return wxtfmoneytoday;
        }

        public void setWxtfmoneytoday(double wxtfmoneytoday) {
            this.wxtfmoneytoday = wxtfmoneytoday;
        }
    }
}
