/*
 * Immutable pair of a type name and a pact number; BALANCE and BIND_CARD are the two names it
 * defines. The constructor checks neither value.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * 支付方式：余额支付，或以协议号 pactNo 指定的绑定银行卡支付。
 */
public class PaymentType implements Serializable {
    public static final String BALANCE = "BALANCE";
    public static final String BIND_CARD = "BIND_CARD";

    private final String type;
    private final String pactNo;

    public PaymentType(String type, String pactNo) {
        this.type = type;
        this.pactNo = pactNo;
    }

    public String getType() {
        return type;
    }

    public String getPactNo() {
        return pactNo;
    }
}
