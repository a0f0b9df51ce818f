/*
 * Deprecated BaseBean subclass with public eId, beginDT, endDT and wName fields.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

@Deprecated
public class OrderStatisticsBean extends BaseBean {
	public int eId;
	public String beginDT;
	public String endDT;
	public String wName;
}
