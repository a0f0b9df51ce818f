package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * Unlike its neighbours this bean extends BaseRequest and defines an endpoint.
 */
public class QuickOrderStoreGoodsBean extends BaseRequest {
    // userId and eid (零售商id) are BaseRequest's: gson refuses a second field of the same name.
    // 供应商id
    public int vid;
    public int pageNo;
    public int pageSize;

    /**
     * The endpoint name differs from the class name.
     */
    @Override
    public String getUrl() {
        return "querycovenders";
    }
}
