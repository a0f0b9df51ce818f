/*
 * Carries the two integer ids that MGSupplierPresenter.reqSuppilerDetils unpacks, seller id first,
 * for MGSupplierModel.searchSupplierDetils; both are 0 until set.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.bean;

public class SupplierDetilsRequset {

    private int sellereid;
    private int mgid;

    public int getSellereid() {
        return sellereid;
    }

    public void setSellereid(int sellereid) {
        this.sellereid = sellereid;
    }

    public int getMgid() {
        return mgid;
    }

    public void setMgid(int mgid) {
        this.mgid = mgid;
    }
}
