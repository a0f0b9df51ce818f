/*
 * Promotion list result that declares resultCode and message itself rather than extending another
 * class. Each entry holds item data, dates as text, a promotion type and content, boxed prices
 * that may be null, and sales.
 */
package com.torvodor.yoop.zdb.business.analysis.result;

import java.util.ArrayList;
import java.util.List;

public class WholesalersPromResult {
	public List<FactoryPromInfo> result = new ArrayList<FactoryPromInfo>();
    public int resultCode;
    public String message;
	
	public static class FactoryPromInfo {
		public String itemName;
		public int itemCode;
		public String beginDT;
		public String endDT;
		public int promType;
		public String promContent;
		public Double promPrice;
		public Double salePrice;
		public int wEid;
		public String wName;
		public int sales;
		public String releaseDate;
        public Double consAMT;
        public Double storeAMT;
        public String picURL;
	}
}
