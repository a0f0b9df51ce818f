package com.dorrafen.superpayment.model;

/**
 * 更新小额免密设置的结果，成功即无内容。
 */
public class UpdateMicroPayResult {
}
