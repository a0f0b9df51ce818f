/*
 * Result listing promotion plans. Each PromPlanInfo holds its int codes, amounts and a gifts list
 * of PromPlanGift entries, and both lists start empty.
 */
package com.torvodor.yoop.zdb.business.analysis.result;

import java.util.ArrayList;
import java.util.List;

public class PromPlanResult extends BaseResult {
    public List<PromPlanInfo> rows = new ArrayList<PromPlanInfo>();

    public static class PromPlanGift {
        public String gooodsName;
        public String bulkUnit;
        public int qty;
    }

    public static class PromPlanInfo {
        public int promId;
        public int preferCond;
        public int preferType;
        public double money;
        public int giftWay;
        public int giftFlag;
        public int qty;
        public String promTitle;
        /**
         * preferValue and preferValue2 are boxed Doubles and may be null, unlike money and qty,
         * which are primitives and default to 0.
         */
        public Double preferValue2;
        public Double preferValue;
        public List<PromPlanGift> gifts = new ArrayList<PromPlanGift>();
    }
}
