/*
 * Request carrying a list of goods strings and an int vender id, with a getUrl override that
 * reports importgoods.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

import java.util.List;

public class ImportGoodsRequest extends BaseRequest {
    /**
     * Null until setGoodss runs and kept by reference, not copied, so later changes to the
     * caller's list show in this request.
     */
    private List<String> goodss;
    private int venderId;

    public List<String> getGoodss() {
        return goodss;
    }

    public void setGoodss(List<String> goodss) {
        this.goodss = goodss;
    }

    public int getVenderId() {
        return venderId;
    }

    public void setVenderId(int venderId) {
        this.venderId = venderId;
    }

    @Override
    public String getUrl() {
        return "importgoods";
    }
}
