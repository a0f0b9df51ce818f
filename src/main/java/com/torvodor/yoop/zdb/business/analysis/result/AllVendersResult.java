/*
 * Result holding a list of vendor rows; rows starts as an empty ArrayList, so callers can add to
 * it without a null check first.
 */
package com.torvodor.yoop.zdb.business.analysis.result;

import java.util.ArrayList;
import java.util.List;

public class AllVendersResult extends BaseResult {
    public List<AllvendersInfo> rows = new ArrayList<AllvendersInfo>();

    public static class AllvendersInfo {
        public int venderId;
        public String venderName;
        public String firstCharacter;
        public boolean isco;

    }
}
