/*
 * Deprecated request carrying a long vender id, zero until set, whose getUrl override reports the
 * fixed string loadmybrands.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

@Deprecated
public class LoadMyBrandListRequest extends BaseRequest {
    private long venderId;

    public long getVenderId() {
        return venderId;
    }

    public void setVenderId(long venderId) {
        this.venderId = venderId;
    }

    @Override
    public String getUrl() {
        return "loadmybrands";
    }
}
