/*
 * Constants: the key named action, action codes 1 to 3 for province, city and district, and
 * request code 101 for province.
 */
package com.torvodor.yoop.zdb.model;

public class DataActionID {

	/**
	 * 数据操作生成码码
	 */
	public static final String action = "action";

	/**
	 * action 省份
	 */
	public static final int action_province = 1;

	public static final int request_province = 101;

	/**
	 * action 城市
	 */
	public static final int action_citis = 2;

	/**
	 * action 地区
	 */
	public static final int action_district = 3;

}
