/*
 * Constants that pair promotion type codes 1 to 7 with display labels. Each _TYPE_ constant
 * matches the _TEXT_ constant with the same suffix, for example _TYPE_FULLGIFT 3 with
 * _TEXT_FULLGIFT, and no method here maps one to the other.
 */
package com.torvodor.yoop.zdb.model;

/**
 * 用于promline 的状态接收 和 主页面的促销方案标签的表示
 */
public class PromTypeBean {

	// -(1--特价;2--满减; 3--满赠;
	// 4--固定套餐; 5--自由组合; 6--返利;7--换购)'
	public static final int _TYPE_SALE = 1;
	public static final int _TYPE_FULLMINUS = 2;
	public static final int _TYPE_FULLGIFT = 3;
	public static final int _TYPE_FIXPACKAGE = 4;
	public static final int _TYPE_FREECOMB = 5;
	public static final int _TYPE_REBATE = 6;
	public static final int _TYPE_REDEMPTION = 7;

	public static final String _TEXT_SALE = "特价";
	public static final String _TEXT_FULLMINUS = "满减";
	public static final String _TEXT_FULLGIFT = "满赠";
	public static final String _TEXT_FIXPACKAGE = "固定套餐";
	public static final String _TEXT_FREECOMB = "自由组合";
	public static final String _TEXT_REBATE = "返利";
	public static final String _TEXT_REDEMPTION= "换购";

}
