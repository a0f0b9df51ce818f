/*
 * Serializable, so it can be put into Bundle or Intent extras. Each entry is a Param, or null
 * until set. certNo and cardNo have getters but no setters in this class.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * 接入方预先填写的用户信息：姓名、证件号、手机号和卡号。stable 的值不能由用户修改。
 */
public class ExtraParams implements Serializable {
    private Param realName;
    private Param certNo;
    private Param mobileNo;
    private Param cardNo;

    public Param getRealName() {
        return realName;
    }

    public void setRealName(Param realName) {
        this.realName = realName;
    }

    public Param getCertNo() {
        return certNo;
    }

    public Param getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(Param mobileNo) {
        this.mobileNo = mobileNo;
    }

    public Param getCardNo() {
        return cardNo;
    }

    /**
     * 一项预填的值。
     */
    public static class Param implements Serializable {
        /**
         * Param is immutable: value and stable are fixed when it is built. It must be Serializable
         * too, since ExtraParams serializes its fields.
         */
        private final String value;
        private final boolean stable;

        public Param(String value, boolean stable) {
            this.value = value;
            this.stable = stable;
        }

        public String getValue() {
            return value;
        }

        public boolean isStable() {
            return stable;
        }
    }
}
