/*
 * A deprecated public-field holder for a user id, eid, vid and a free-text filter string.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

@Deprecated
public class QuickOrderQueryGoodsBean extends BaseBean {
    public int userId;
    // 零售商id
    public int eid;
    // 供应商id
    public int vid;
    // 过滤条件(可以是商品名字,条码等)
    public String filter;
}
