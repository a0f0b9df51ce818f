/*
 * Deprecated plain holder of an id, a title and six public string data slots.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

@Deprecated
public class HscrollBean {
	public int id;
	public String title;
	public String data_1;
	public String data_2;
	public String data_3;
	public String data_4;
	public String data_5;
	public String data_6;
}
