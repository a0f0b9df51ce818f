package com.dorrafen.superpayment.model;

/**
 * 校验支付密码的结果，成功即无内容。
 */
public class VerifyPayPwdResult {
}
