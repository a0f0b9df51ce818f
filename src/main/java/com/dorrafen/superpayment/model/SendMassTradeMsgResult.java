package com.dorrafen.superpayment.model;

/**
 * 发送批量交易短信的结果，成功即无内容。
 */
public class SendMassTradeMsgResult {
}
