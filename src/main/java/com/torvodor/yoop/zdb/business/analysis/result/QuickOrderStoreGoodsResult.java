/*
 * Result of goods for a quick store order. Each StoreOrderGood carries vendor data, pack and bulk
 * units, quantities and prices, promotion data and image info. Two entries count as the same goods
 * when their vendor and goods ids match.
 */
package com.torvodor.yoop.zdb.business.analysis.result;

import com.torvodor.yoop.zdb.model.common.PromotionValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuickOrderStoreGoodsResult extends BaseResult {
    public List<StoreOrderGood> goods = new ArrayList<StoreOrderGood>();

    public static class StoreOrderGood implements Serializable {
        public int goodsId;
        public String goodsName;
        public int vendId;
        public int salePack;
        public String vendName;
        public String packUnit;
        public String bulkUnit;
        public String spec;
        public double packUnitQty;
        public int packQty;
        public double bulkQty;
        public Double packPrice;
        public Double bulkPrice;
        public boolean register;
        public boolean isprom;
        public int promId;
        public int minOrderQty;
        public Double discValue;
        public String picUrl;
        public int picVersion;
        public PromotionValue promotionValue;//促销的具体规则
        /**
         * 比较两个商品是否相等，规则是摊商和商品ID都相等
         */
        @Override
        public boolean equals(Object o) {
            // Equality uses only vendId and goodsId, so the same goods from one vendor still
            // compare equal when quantities, prices or promotions differ. For example, entries
            // with vendId 3 and goodsId 10 match whatever their packQty, so list.contains or
            // indexOf finds an entry by those two ids alone.
            StoreOrderGood otherGoods = (StoreOrderGood) o;
            return (vendId == otherGoods.vendId) && (goodsId == otherGoods.goodsId);
        }
    }
}
