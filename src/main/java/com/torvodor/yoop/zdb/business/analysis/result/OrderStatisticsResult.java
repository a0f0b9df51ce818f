/*
 * Result of order statistics. Each item has an id, a name and two boxed Double amounts that may be
 * null, and the result list starts empty.
 */
package com.torvodor.yoop.zdb.business.analysis.result;

import java.util.ArrayList;
import java.util.List;

public class OrderStatisticsResult extends BaseResult {
    public List<OrderStatistcsItem> result = new ArrayList<OrderStatistcsItem>();


    public static class OrderStatistcsItem {
        public int wEId;
        public String wName;
        public Double preferentialAMT;
        public Double prepayAMT;
    }
}
