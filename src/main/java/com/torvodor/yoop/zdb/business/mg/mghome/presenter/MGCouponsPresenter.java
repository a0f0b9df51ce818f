/*
 * Declares the single call a coupon list screen makes: a paged, filtered coupon query.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.presenter;

public interface MGCouponsPresenter {

    void reqCouponsList(int eid, short promType, String searchword, String searchdate, short sorttype,
                        int mgid, int pageSize, int pageNum, long totalRecord);
}
