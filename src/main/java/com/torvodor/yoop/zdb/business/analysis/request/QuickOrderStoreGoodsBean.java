package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * Unlike its neighbours this bean extends BaseRequest and defines an endpoint.
 */
public class QuickOrderStoreGoodsBean extends BaseRequest {
    public int userId;
    // 零售商id
    public int eid;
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
