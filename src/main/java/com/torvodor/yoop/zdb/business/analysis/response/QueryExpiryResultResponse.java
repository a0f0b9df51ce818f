/*
 * Holds one flat expiry query result: Strings for brand, product, card text, position id, info and
 * QR code, plus an int flag, each read and written through plain accessors with no logic between
 * them.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.io.Serializable;

public class QueryExpiryResultResponse extends BaseResponse implements Serializable {

	/**
	 * A fixed serialVersionUID lets serialized forms stay readable after compatible field changes
	 * such as additions; changing this value makes earlier streams fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 2428078675040538380L;
	private String brandName;
	private String activeName;
	private String productName;
	private String brandLogo;
	private String cardTitle;
	private String cardDes;
	/**
	 * cardExpires is a String, so no date parsing or validation happens here.
	 */
	private String cardExpires;
	private String posId;
	private String info;
	/**
	 * flag is a primitive int, so an unset flag reads as 0 and cannot be told apart from an
	 * explicit 0.
	 */
	private int flag;
	private String qrcode;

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

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getQrcode() {
		return qrcode;
	}

	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}

	public String getPosId() {
		return posId;
	}

	public void setPosId(String posId) {
		this.posId = posId;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

}
