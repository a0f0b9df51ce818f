/*
 * Serializable value holder for one goods line of a purchase entry: goods id, whole-pack quantity,
 * loose quantity, units per pack and price, each read and written through a plain getter and
 * setter pair.
 */
package com.torvodor.yoop.zdb.business.storemanager.model;

import java.io.Serializable;

/**
 * Whole packs are counted as an int, while the loose quantity and the units per pack are doubles,
 * so fractional loose amounts can be stored.
 */
public class PurGoodsInfoBean implements Serializable {
	
	/**商品ID*/
	private int goodsid;
	/**整数箱进货数量*/
	private int packqty;
	/**零散进货数量*/
	private double bulkqty;
	/**1箱包含多少个最小单位，比如1箱瓶装农夫山泉=24瓶*/
	private double packunitqty;
	/**该商品售价 单价，比如1箱24瓶的农夫山泉, 如果是按整箱入库, 则该售价也是一箱的价格*/
	private double cost;
	
	public int getGoodsId() {
		return goodsid;
	}
	public void setGoodsId(int goodsId) {
		this.goodsid = goodsId;
	}
	public double getPackUnitQty() {
		return packunitqty;
	}
	public void setPackUnitQty(double packUnitQty) {
		this.packunitqty = packUnitQty;
	}
	public double getCost() {
		return cost;
	}
	public void setCost(double cost) {
		this.cost = cost;
	}
	public int getPackQty() {
		return packqty;
	}
	public void setPackQty(int packQty) {
		this.packqty = packQty;
	}
	public double getBulkQty() {
		return bulkqty;
	}
	public void setBulkQty(double bulkQty) {
		this.bulkqty = bulkQty;
	}
	
}
