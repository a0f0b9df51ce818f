/*
 * Fetches promotion goods detail pages from the MG server and passes the outcome to a listener
 * supplied by the caller. reqPromsGoodsDetils unpacks the request bean into the seven form fields
 * of MGPromsService. It queues the call asynchronously and keeps it so that cancel can stop it
 * later.
 */
package com.torvodor.yoop.zdb.business.mg.mgproms.model;

import com.torvodor.yoop.zdb.base.BaseModel;
import com.torvodor.yoop.zdb.business.mg.mgproms.bean.MgPromsDetilsRequest;
import com.torvodor.yoop.zdb.business.mg.mgproms.bean.MgPromsDetilsResponse;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;

import retrofit2.Call;

public class MGPromsModel implements BaseModel {

    /**
     * Holds only the most recent call. A second request overwrites it, so cancel reaches only the
     * latest one.
     */
    private Call<MgPromsDetilsResponse> promsDetilsResponseCall;

    public void reqPromsGoodsDetils(MgPromsDetilsRequest request, final HttpDataInterface<MgPromsDetilsResponse> httpDataInterface) {
        promsDetilsResponseCall = Engine.getRetrofitMGInstance().create(MGPromsService.class)
                .querryPromsDetils(request.getMgid(), request.getSellereid(), request.getPromid()
                        , request.getFirstsearch(), request.getPageSize(), request.getPageNum(),request.getTotalRecord());
        // enqueue returns at once. The HttpCallback results are mapped one-to-one onto the
        // listener's onSeccess and onFail.
        promsDetilsResponseCall.enqueue(new HttpCallback<MgPromsDetilsResponse>() {
            @Override
            public void onSuccess(MgPromsDetilsResponse mgPromsDetilsResponse) {
                httpDataInterface.onSeccess(mgPromsDetilsResponse);
            }

            @Override
            public void onFail(String e) {
                httpDataInterface.onFail(e);
            }
        });
    }

    @Override
    public void cancel() {
        // Null until the first request, so cancel before any request does nothing.
        if (promsDetilsResponseCall != null) {
            promsDetilsResponseCall.cancel();
        }
    }
}
