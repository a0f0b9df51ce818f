package com.dorrafen.superpayment.model;

/**
 * 解约的结果，成功即无内容。
 */
public class UnSignResult {
}
