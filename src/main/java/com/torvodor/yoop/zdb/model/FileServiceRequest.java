/*
 * Request bean with industry id, location text, mobile number, use environment and site id. The
 * setters store any value as given, null included, so supplying the required mobile number is left
 * to the caller.
 */
package com.torvodor.yoop.zdb.model;

public class FileServiceRequest {
	/**
	 * 行业id
	 */
	private int eid;
	/**
	 * 企业所在地，如上海市-上海市 ，北京市-北京市，中山市-中山市
	 */
	private String geography;
	/**
	 * 电话，必填
	 */
	private String mobileNo;
	/**
	 * 使用环境
	 */
	private String useType;
	/**
	 * 站点id
	 */
	private String siteId;

	public int getEid() {
		return eid;
	}

	public void setEid(int eid) {
		this.eid = eid;
	}

	public String getGeography() {
		return geography;
	}

	public void setGeography(String geography) {
		this.geography = geography;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getUseType() {
		return useType;
	}

	public void setUseType(String useType) {
		this.useType = useType;
	}

	public String getSiteId() {
		return siteId;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

}
