/*
 * Declares Serializable and carries a list of vendor ids and names for quick ordering; venders
 * starts as an empty list.
 */
package com.torvodor.yoop.zdb.business.analysis.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuickOrderCovendersResult extends BaseResult implements Serializable{
	public List<QuickOrderCovendersInfo> venders = new ArrayList<QuickOrderCovendersInfo>();
	
	public static class QuickOrderCovendersInfo {
		public int venderId;
		public String venderName;
	}
}
