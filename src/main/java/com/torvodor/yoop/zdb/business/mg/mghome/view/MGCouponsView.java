/*
 * Callbacks through which a screen receives a loaded coupons response or a no-data message.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.view;

import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.MGCouponsResponse;

public interface MGCouponsView {
    void showCouponsList(MGCouponsResponse mgCouponsResponse);
    void showNodata(String message);
}
