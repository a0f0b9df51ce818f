/*
 * Deprecated empty subclass of BaseBean that adds no fields or methods.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

@Deprecated
public class OrderReturnGoodsBean extends BaseBean {
}
