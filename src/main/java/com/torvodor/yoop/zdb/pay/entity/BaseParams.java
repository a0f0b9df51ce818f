package com.torvodor.yoop.zdb.pay.entity;

/**
 *请求参数基类
 */
public class BaseParams {
}
