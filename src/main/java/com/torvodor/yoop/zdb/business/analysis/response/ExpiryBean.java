/*
 * Plain bean for one coupon entry. It holds a card id and an issuer id plus the same eight display
 * strings that ExpiryDetailsBean holds. Every accessor just reads or writes its field, with no
 * checks.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

public class ExpiryBean {
	/**
	 * A long, so card numbers beyond the int range fit.
	 */
	private long id;// 卡券号
	/**
	 * An int, unlike the long card id.
	 */
	private int eid;  //派发方id
	private String brandName;// 举办方
	private String activeName;// 活动名称，没有为空字符串
	private String productName;// 商品名称，没有为空字符串
	private String brandLogo;// 品牌logo
	private String cardTitle;// 卡券标题
	/**
	 * The field and its accessors are spelled crateTime, so any mapping by name must use that
	 * spelling.
	 */
	private String crateTime;// 领取时间
	private String cardDes;//使用详情
	/**
	 * Kept as a String, so no date parsing or expiry check happens here.
	 */
	private String cardExpires;//有效期

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getEid() {
		return eid;
	}

	public void setEid(int eid) {
		this.eid = eid;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getActiveName() {
		return activeName;
	}

	public void setActiveName(String activeName) {
		this.activeName = activeName;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getBrandLogo() {
		return brandLogo;
	}

	public void setBrandLogo(String brandLogo) {
		this.brandLogo = brandLogo;
	}

	public String getCardTitle() {
		return cardTitle;
	}

	public void setCardTitle(String cardTitle) {
		this.cardTitle = cardTitle;
	}

	public String getCardDes() {
		return cardDes;
	}

	public void setCardDes(String cardDes) {
		this.cardDes = cardDes;
	}

	public String getCardExpires() {
		return cardExpires;
	}

	public void setCardExpires(String cardExpires) {
		this.cardExpires = cardExpires;
	}

	public String getCrateTime() {
		return crateTime;
	}

	public void setCrateTime(String crateTime) {
		this.crateTime = crateTime;
	}
}
