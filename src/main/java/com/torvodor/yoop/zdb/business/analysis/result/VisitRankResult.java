/*
 * Deprecated result holding one RankInfo, created up front, with a top-level rank and a list of
 * visitor entries, each with its own rank and visit count.
 */
package com.torvodor.yoop.zdb.business.analysis.result;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class VisitRankResult extends BaseResult {
    public RankInfo result = new RankInfo();

    public static class RankInfo {
        public int rank;
        public List<VisitorSortBean> storeVisitList = new ArrayList<VisitRankResult.VisitorSortBean>();
    }

    public static class VisitorSortBean {
        public int rank;
        public int eId;
        public String eName;
        public int visitNum;
    }
}
