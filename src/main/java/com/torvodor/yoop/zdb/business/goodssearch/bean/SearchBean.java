/*
 * Pairs each chosen id with its display text, so a receiving screen gets both from one Intent
 * extra; Serializable is what lets the whole bean go into that extra. Unset ids stay 0 and unset
 * texts null, so the id and its text must be set together to stay in step.
 */
package com.torvodor.yoop.zdb.business.goodssearch.bean;

import java.io.Serializable;

/**
 * 商品搜索条件: the chosen category (id and its "大类-中类-小类" name) and brand (id and name),
 * handed between the search screens in Intents.
 */
public class SearchBean implements Serializable {

	private int catId;
	private String catStr;
	private int brandId;
	private String brandStr;

	public int getCatId() {
		return catId;
	}

	public void setCatId(int catId) {
		this.catId = catId;
	}

	public String getCatStr() {
		return catStr;
	}

	public void setCatStr(String catStr) {
		this.catStr = catStr;
	}

	public int getBrandId() {
		return brandId;
	}

	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}

	public String getBrandStr() {
		return brandStr;
	}

	public void setBrandStr(String brandStr) {
		this.brandStr = brandStr;
	}
}
