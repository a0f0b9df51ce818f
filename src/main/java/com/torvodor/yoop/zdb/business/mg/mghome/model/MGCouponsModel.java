/*
 * Turns an MGCouponsRequest into the coupon search call, runs it asynchronously, and passes the
 * response or the error message to the given HttpDataInterface; cancel() stops the last call
 * started.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.model;

import com.torvodor.yoop.zdb.base.BaseModel;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.MGCouponsRequest;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.MGCouponsResponse;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;

import retrofit2.Call;

public class MGCouponsModel implements BaseModel {

    /**
     * Only the latest call is kept: a second query overwrites it, so cancel() reaches only that
     * one.
     */
    private Call<MGCouponsResponse> couponsResponseCall;

    public void querryCouponsList(MGCouponsRequest couponsRequest, final HttpDataInterface<MGCouponsResponse> httpDataInterface){
        // The request's getters are read once, here, so changing couponsRequest afterwards does
        // not alter the call already built.
        couponsResponseCall = Engine.getRetrofitMGInstance().create(MGCouponService.class).requCouponsList(couponsRequest.getEid(),
                couponsRequest.getPromType(),couponsRequest.getSearchword(), couponsRequest.getSearchdate(),
                couponsRequest.getSorttype(), couponsRequest.getMgid(), couponsRequest.getPageSize(),
                couponsRequest.getPageNum(), couponsRequest.getTotalRecord());

        couponsResponseCall.enqueue(new HttpCallback<MGCouponsResponse>() {
            @Override
            public void onSuccess(MGCouponsResponse mgCouponsResponse) {
                httpDataInterface.onSeccess(mgCouponsResponse);
            }

            @Override
            public void onFail(String errorMsg) {
                httpDataInterface.onFail(errorMsg);
            }
        });
    }

    @Override
    public void cancel() {
        // Null until the first query, so cancel() before any query does nothing.
        if(couponsResponseCall != null){
            couponsResponseCall.cancel();
        }
    }
}
