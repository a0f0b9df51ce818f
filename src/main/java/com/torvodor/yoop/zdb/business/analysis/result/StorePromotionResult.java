/*
 * Deprecated result listing store promotion items. Each item has a name and code, begin and end
 * dates as text, boxed prices that may be null and a visit count.
 */
package com.torvodor.yoop.zdb.business.analysis.result;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class StorePromotionResult extends BaseResult {
    public List<StorePromInfo> result = new ArrayList<StorePromotionResult.StorePromInfo>();

    public static class StorePromInfo {
        public String itemName;
        public int itemCode;
        public String beginDT;
        public String endDT;
        public Double promPrice;
        public Double salePrice;
        public int visitNum;
        public String releaseDate;
    }

}
