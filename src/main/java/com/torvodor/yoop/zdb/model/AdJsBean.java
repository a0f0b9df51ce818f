/*
 * Deprecated bean for values returned from an advertisement page: ad type, vendor id and name,
 * promotion sheet id, promotion type code and goods id, each exposed through a plain getter and
 * setter.
 */
package com.torvodor.yoop.zdb.model;

/**
 * 广告页带回数据 bean 
 *
 */
@Deprecated
public class AdJsBean {
	private int advtype;
	private int venderid;
	/**
	 * 促销单id
	 */
	private long promsheetid;
	// -(1--特价;2--满减; 3--满赠; 4--固定套餐; 5--自由组合; 6--返利;7--换购)'
	private int promtype;
	private String vendername;
	/**
	 * 商品ID
	 */
	private int goodsid;

	public int getGoodsid() {
		return goodsid;
	}

	public void setGoodsid(int goodsid) {
		this.goodsid = goodsid;
	}

	public String getVendername() {
		return vendername;
	}

	public void setVendername(String vendername) {
		this.vendername = vendername;
	}

	public int getAdvtype() {
		return advtype;
	}

	public void setAdvtype(int advtype) {
		this.advtype = advtype;
	}

	public int getVenderid() {
		return venderid;
	}

	public void setVenderid(int venderid) {
		this.venderid = venderid;
	}

	/**
	 * The sheet id is a long here but an int in ThemeStreetJsBean, so copying it from this bean to
	 * that one needs a narrowing cast.
	 */
	public long getPromsheetid() {
		return promsheetid;
	}

	public void setPromsheetid(long promsheetid) {
		this.promsheetid = promsheetid;
	}

	public int getPromtype() {
		return promtype;
	}

	public void setPromtype(int promtype) {
		this.promtype = promtype;
	}
}
