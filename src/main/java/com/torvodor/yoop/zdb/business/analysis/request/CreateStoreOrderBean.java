/*
 * Deprecated three-level payload: the bean holds orders, each CreatStoreOrderInfo holds goods, and
 * each CreatStoreOderGoodsInfo carries prices, quantities and a promId; every list starts as an
 * empty ArrayList.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CreateStoreOrderBean extends BaseBean {

    public static class CreatStoreOderGoodsInfo {
        public int goodsId;
        /**
         * bulkPrice and packPrice are boxed Double and can be null, while bulkQty is a primitive
         * double defaulting to 0.0.
         */
        public Double bulkPrice;
        public double bulkQty;
        public Double packPrice;
        public int packQty;
        public int promId;
    }

    public static class CreatStoreOrderInfo {
        public int venderId;
        public int payType;
        public String deliveryDate;
        public String message;
        public List<CreatStoreOderGoodsInfo> goods = new ArrayList<>();
    }

    public int fromId;
    public int eid;
    public int userId;
    public int sourceType;
    public List<CreatStoreOrderInfo> orders = new ArrayList<>();
}
