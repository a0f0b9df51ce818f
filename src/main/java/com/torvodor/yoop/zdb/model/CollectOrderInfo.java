/*
 * Deprecated public-field holder for one vendor's purchase. total starts at 0.0 and goods at an
 * empty list, so neither is null on a new instance; the other fields start null or zero.
 */
package com.torvodor.yoop.zdb.model;

import com.torvodor.yoop.zdb.business.analysis.result.QuickOrderStoreGoodsResult;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CollectOrderInfo {
	/** 供应商id */
	public int vid;
	/** 供应商名称 */
	public String vendName;
	/** 送货日期 */
	public String deliveryDate;
	/** 商铺reamrk */
	public String message;
	/** 采购商品总额 */
	public Double total = 0.0;
	/**
	 * 采购商品列表
	 */
	public List<QuickOrderStoreGoodsResult.StoreOrderGood> goods = new ArrayList<QuickOrderStoreGoodsResult.StoreOrderGood>();

}
