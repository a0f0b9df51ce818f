/*
 * Issues the three market home page requests (market detail, announcement list and carousel ads),
 * each asynchronously through MGHomeService, and forwards each outcome to the caller's listener.
 * Each call is kept in its own field so that cancel() can stop all of them together. The queries
 * do not wait on one another, so their listeners may be called in any order.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.model;

import com.torvodor.yoop.zdb.base.BaseModel;
import com.torvodor.yoop.zdb.business.mg.mghome.MGHomeService;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.AdvRequest;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.AdvResponse;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.AnnounceResponse;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.MGDetailResponse;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;

import retrofit2.Call;

/**
 * 功能描述:市场增值服务首页
 */
public class MGHomeModel implements BaseModel {

    /**
     * One slot per request kind; repeating a query overwrites its slot, which leaves the earlier
     * call outside cancel()'s reach.
     */
    private Call<MGDetailResponse> mgMallInfoCall;
    private Call<AnnounceResponse> announceResponseCall;
    private Call<AdvResponse> advResponseCall;

    public void queryAdv(AdvRequest request, final HttpDataInterface<AdvResponse> listener) {
        // AdvRequest's four values go out as the mgid, page, area and qtype form fields, in that
        // order.
        advResponseCall = Engine.getRetrofitMGInstance().create(MGHomeService.class).queryAdv(request.getMgid(), request.getPage(), request.getArea(), request.getQtype());
        advResponseCall.enqueue(new HttpCallback<AdvResponse>() {
            @Override
            public void onSuccess(AdvResponse advResponse) {
                listener.onSeccess(advResponse);
            }

            @Override
            public void onFail(String errorMsg) {
                listener.onFail(errorMsg);
            }
        });
    }

    /**
     * Takes the market id as an int rather than a request object, and sends it as the mgid field.
     */
    public void queryAnnounceList(int mgId, final HttpDataInterface<AnnounceResponse> listener) {
        announceResponseCall = Engine.getRetrofitMGInstance().create(MGHomeService.class).queryAnnounceList(mgId);
        announceResponseCall.enqueue(new HttpCallback<AnnounceResponse>() {
            @Override
            public void onSuccess(AnnounceResponse announceResponse) {
                listener.onSeccess(announceResponse);
            }

            @Override
            public void onFail(String errorMsg) {
                listener.onFail(errorMsg);
            }
        });
    }

    public void queryMGDetail(int mgId, final HttpDataInterface<MGDetailResponse> listener) {
        mgMallInfoCall = Engine.getRetrofitMGInstance().create(MGHomeService.class).queryMGDetail(mgId);
        mgMallInfoCall.enqueue(new HttpCallback<MGDetailResponse>() {
            @Override
            public void onSuccess(MGDetailResponse mgDetailResponse) {
                listener.onSeccess(mgDetailResponse);
            }

            @Override
            public void onFail(String errorMsg) {
                listener.onFail(errorMsg);
            }
        });
    }

    /**
     * Cancels every call that has been started; a query that never ran leaves its field null and
     * is skipped, so cancel() may run before any query.
     */
    @Override
    public void cancel() {
        if (advResponseCall != null) {
            advResponseCall.cancel();
        }
        if (announceResponseCall != null) {
            announceResponseCall.cancel();
        }
        if (mgMallInfoCall != null) {
            mgMallInfoCall.cancel();
        }
    }
}
