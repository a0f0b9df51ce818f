/*
 * Pairs a data id with its text and a selected flag through getters and setters; a new instance
 * starts unselected, with id 0 and null text.
 */
package com.torvodor.yoop.zdb.model;

public class CommonDataBean {
	/**
	 * 数据id
	 */
	private int dataid;
	/**
	 * 数据text
	 */
	private String datatext;

	/**
	  是否选择
	 */
	private boolean isselect;

	public int getDataid() {
		return dataid;
	}

	public void setDataid(int dataid) {
		this.dataid = dataid;
	}

	public String getDatatext() {
		return datatext;
	}

	public void setDatatext(String datatext) {
		this.datatext = datatext;
	}

	public boolean isIsselect() {
		return isselect;
	}

	public void setIsselect(boolean isselect) {
		this.isselect = isselect;
	}

}
