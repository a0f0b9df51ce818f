/*
 * Holds an account balance result as a response type: the inherited BaseNewResponse part plus one
 * BalanceBean result, which getResult and setResult store and return as the same reference with no
 * checks.
 */
package com.torvodor.yoop.zdb.business.mg.mgmine.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

public class MgAccountBalance extends BaseNewResponse {

    private BalanceBean result;

    public BalanceBean getResult() {
        return result;
    }

    public void setResult(BalanceBean result) {
        this.result = result;
    }

    /**
     * Declared as a non-static inner class, so each BalanceBean belongs to an enclosing
     * MgAccountBalance instance, and code outside this class must create one as outer.new
     * BalanceBean().
     */
    public class BalanceBean {

        private double balance;
        private double frozenvalue;
        private double usablevalue;
        private String managermobile;

        public String getManagermobile() {
            return managermobile;
        }

        public void setManagermobile(String managermobile) {
            this.managermobile = managermobile;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getFrozenvalue() {
            return frozenvalue;
        }

        public void setFrozenvalue(double frozenvalue) {
            this.frozenvalue = frozenvalue;
        }

        public double getUsablevalue() {
            return usablevalue;
        }

        public void setUsablevalue(double usablevalue) {
            this.usablevalue = usablevalue;
        }
    }
}
