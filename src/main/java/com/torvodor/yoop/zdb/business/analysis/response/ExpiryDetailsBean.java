/*
 * Serializable bean with the eight coupon display strings of ExpiryBean, without the card id and
 * issuer id. Every accessor is a plain read or write.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.io.Serializable;

public class ExpiryDetailsBean implements Serializable {
	/**
	 * A fixed value keeps earlier serialized instances readable after compatible field changes;
	 * changing it makes them fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -518378216871488309L;

	private String brandName;// 举办方
	private String activeName;// 活动名称，没有为空字符串
	private String productName;// 商品名称，没有为空字符串
	private String brandLogo;// 品牌logo
	private String cardTitle;// 卡券标题
	/**
	 * Spelled crateTime in both the field and the accessors; renaming only one side breaks
	 * name-based mapping.
	 */
	private String crateTime;// 领取时间
	private String cardDes;//使用详情
	/**
	 * Kept as the String received, with no parsing or validation of the validity period.
	 */
	private String cardExpires;//有效期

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
