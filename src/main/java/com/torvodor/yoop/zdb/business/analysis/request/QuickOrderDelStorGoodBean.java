/*
 * A deprecated public-field holder for a user id, eid, vid and a goods id. Nothing is validated.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

@Deprecated
public class QuickOrderDelStorGoodBean extends BaseBean {
    public int userId;
    // 零售商id
    public int eid;
    // 供应商id
    public int vid;
    // 个人购物单条商品id
    public int goodsid;
}
