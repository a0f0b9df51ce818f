/*
 * Deprecated plain holder of public order fields and a Price list that starts empty, so entries
 * can be added without a null check.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

import java.util.ArrayList;

@Deprecated
public class HomeOrderBean {
	public int type;
	public String title;
	public String order;
	public String num;
	public String phone;
	public ArrayList<Price> aPrice = new ArrayList<Price>();
	
	public static class Price {
		public String replacePay;
		public String rebate;
	}
}
