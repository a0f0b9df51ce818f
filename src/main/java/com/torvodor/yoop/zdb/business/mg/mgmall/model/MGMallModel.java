/*
 * Sends the mall's network requests (search, join application, hit update and exit), each through
 * a service built from Engine's Retrofit instance, and passes the outcome to the caller's
 * HttpDataInterface. Every method takes the same path: build the service, keep the returned Call
 * in a field, enqueue it, and map HttpCallback's onSuccess/onFail onto the listener's
 * onSeccess/onFail. cancel() uses the stored calls to stop pending search, join-apply and
 * hit-update requests.
 */
package com.torvodor.yoop.zdb.business.mg.mgmall.model;

import com.torvodor.yoop.zdb.base.BaseModel;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.JoinApplyRequest;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.SearchMGResponse;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;

import retrofit2.Call;

public class MGMallModel implements BaseModel {
    /**
     * Each field holds only the most recent call of its kind, so calling the same method again
     * overwrites it and cancel() can no longer reach the earlier request.
     */
    private Call<SearchMGResponse> searchMGResponseCall;
    private Call<BaseNewResponse> callJoinApply;
    private Call<BaseNewResponse> callUpdatehits;

    /**
     * Returns at once after enqueuing, and the result arrives later through the listener.
     */
    public void searchMG(String searchWord, final HttpDataInterface<SearchMGResponse> httpDataInterface) {
        // A new service proxy is created for each request, while the base URL and converters come
        // from Engine's shared Retrofit instance.
        MGMallService mgMallService = Engine.getRetrofitMGInstance().create(MGMallService.class);
        searchMGResponseCall = mgMallService.search(searchWord);
        searchMGResponseCall.enqueue(new HttpCallback<SearchMGResponse>() {
            @Override
            public void onSuccess(SearchMGResponse response) {
                httpDataInterface.onSeccess(response);
            }

            @Override
            public void onFail(String message) {
                httpDataInterface.onFail(message);
            }
        });
    }

    public void mgDetail(int mgid) {

    }

    public void joinApply(JoinApplyRequest joinApplyRequest, final HttpDataInterface<BaseNewResponse> httpDataInterface) {
        MGMallService mgMallService = Engine.getRetrofitMGInstance().create(MGMallService.class);
        // joinApplyRequest must not be null, because its getters run before anything is sent; only
        // mgid, contact and mobile are read from it and sent as the form fields.
        callJoinApply = mgMallService.joinApply(joinApplyRequest.getMgid(), joinApplyRequest.getContact(), joinApplyRequest.getMobile());
        callJoinApply.enqueue(new HttpCallback<BaseNewResponse>() {
            @Override
            public void onSuccess(BaseNewResponse response) {
                httpDataInterface.onSeccess(response);
            }

            @Override
            public void onFail(String message) {
                httpDataInterface.onFail(message);
            }
        });
    }

    public void updatehits(int mgID, final HttpDataInterface<BaseNewResponse> listener) {
        MGMallService service = Engine.getRetrofitMGInstance().create(MGMallService.class);
        callUpdatehits = service.updatehits(mgID);
        callUpdatehits.enqueue(new HttpCallback<BaseNewResponse>() {
            @Override
            public void onSuccess(BaseNewResponse response) {
                listener.onSeccess(response);
            }

            @Override
            public void onFail(String message) {
                listener.onFail(message);
            }
        });
    }

    private Call<BaseNewResponse> mExitMGMallCall;

    public void exitMGMall(int mgid, String msgcode, final HttpDataInterface<BaseNewResponse> listener) {
        MGMallService service = Engine.getRetrofitMGInstance().create(MGMallService.class);
        mExitMGMallCall = service.exitMGMall(mgid, msgcode);
        mExitMGMallCall.enqueue(new HttpCallback<BaseNewResponse>() {
            @Override
            public void onSuccess(BaseNewResponse response) {
                listener.onSeccess(response);
            }

            @Override
            public void onFail(String message) {
                listener.onFail(message);
            }
        });
    }


    /**
     * The null checks cover requests that were never made, so cancel() can run before any request
     * or more than once, and Retrofit leaves an already finished call unaffected.
     */
    @Override
    public void cancel() {
        if (searchMGResponseCall != null)
            searchMGResponseCall.cancel();
        if (callJoinApply != null) {
            callJoinApply.cancel();
        }
        if (callUpdatehits != null) {
            callUpdatehits.cancel();
        }
    }
}
