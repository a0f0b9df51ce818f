/*
 * Carries the parameters for loading the mid-level categories under one top-level category for a
 * given vender. getUrl names the endpoint for this request.
 */
package com.torvodor.yoop.zdb.business.goodssearch.bean;

import com.torvodor.yoop.zdb.business.analysis.request.BaseRequest;

/**
 *  经销商 中级  品类    获取 商品加载需要显示的中间品类
 */
public class LoadVenderMidCatRequest extends BaseRequest{

	//大类
	private int catId ;
	//经销商id
	private int venderId;
	private int funId;
	
	
	
	public int getCatId() {
		return catId;
	}
	public void setCatId(int catId) {
		this.catId = catId;
	}
	public int getVenderId() {
		return venderId;
	}
	public void setVenderId(int venderId) {
		this.venderId = venderId;
	}
	public int getFunId() {
		return funId;
	}
	public void setFunId(int funId) {
		this.funId = funId;
	}
	
	
	/**
	 * Returns a bare endpoint name rather than a full address.
	 */
	@Override
	public String getUrl() {
		return "loadvendermidcat";
	}

}
