/*
 * Carries the token from the card check as a plain string.
 */
package com.dorrafen.superpayment.model;

/**
 * 四要素校验的结果：token 供短信验证并支付使用。
 */
public class VerifyCardResult {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
