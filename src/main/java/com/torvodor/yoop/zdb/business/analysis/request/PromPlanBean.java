/*
 * Deprecated request carrying an int goods id and an int vender id, both zero until set, whose
 * getUrl override reports querypromotionlist.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

@Deprecated
public class PromPlanBean extends BaseRequest {
    private int goodsId;
    private int venderId;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getVenderId() {
        return venderId;
    }

    public void setVenderId(int venderId) {
        this.venderId = venderId;
    }

    @Override
    public String getUrl() {
        return "querypromotionlist";
    }
}
