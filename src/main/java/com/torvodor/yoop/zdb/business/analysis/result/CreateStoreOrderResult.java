/*
 * Result of creating store orders, one entry per vendor with its sheet id, timeout text, and boxed
 * payValue and payRules, which may be null.
 */
package com.torvodor.yoop.zdb.business.analysis.result;

import java.util.ArrayList;
import java.util.List;

public class CreateStoreOrderResult extends BaseResult {
    public List<CreateStoreOrderInfo> orders = new ArrayList<CreateStoreOrderInfo>();


    public static class CreateStoreOrderInfo {
        public int venderId;
        public String venderName;
        public long sheetId;
        public String timeOut;
        public Double payValue;
        public Integer payRules;
    }
}
