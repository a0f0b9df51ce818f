/*
 * Deprecated payload with public fields; goods starts as an empty ArrayList, so callers can add
 * entries without a null check.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class AddStoreGoodsBean extends BaseBean {
    public int eid;
    public int userId;
    public List<AddGoodsInfo> goods = new ArrayList<>();

    public static class AddGoodsInfo {
        public int goodsId;
        public int vid;
    }
}
