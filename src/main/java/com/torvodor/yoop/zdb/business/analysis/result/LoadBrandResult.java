/*
 * Result listing brands, each with an id, a name, an int rank and a first character; rows starts
 * as an empty list.
 */
package com.torvodor.yoop.zdb.business.analysis.result;

import java.util.ArrayList;
import java.util.List;

public class LoadBrandResult extends BaseResult {
    public List<BrandInfo> rows = new ArrayList<BrandInfo>();

    public static class BrandInfo {
        public int brandId;
        public String brandName;
        public int rank;
        public String firstCharacter;
    }
}
