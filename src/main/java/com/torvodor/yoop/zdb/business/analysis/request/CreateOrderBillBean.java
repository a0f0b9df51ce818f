/*
 * Deprecated payload with public fields: eid, userId, paytype and deliveryDate, plus orders, where
 * each CreateOrderBillInfo holds a vid, a message and goods of
 * QuickOrderStoreGoodsResult.StoreOrderGood; both lists start as empty ArrayLists.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

import com.torvodor.yoop.zdb.business.analysis.result.QuickOrderStoreGoodsResult;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CreateOrderBillBean extends BaseBean {

    public static class CreateOrderBillInfo {
        public int vid;
        public String message;
        public List<QuickOrderStoreGoodsResult.StoreOrderGood> goods = new ArrayList<>();
    }

    public int eid;
    public int userId;
    public int paytype;
    public String deliveryDate;
    public List<CreateOrderBillInfo> orders = new ArrayList<>();
}
