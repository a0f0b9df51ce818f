/*
 * Carries the two numeric ids for a cart goods list query, each defaulting to 0 if unset.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean;

public class SearchCartGoodsListRequest {
    private int mgid;
    private int serllereid;

    public int getMgid() {
        return mgid;
    }

    public void setMgid(int mgid) {
        this.mgid = mgid;
    }

    public int getSerllereid() {
        return serllereid;
    }

    public void setSerllereid(int serllereid) {
        this.serllereid = serllereid;
    }
}
