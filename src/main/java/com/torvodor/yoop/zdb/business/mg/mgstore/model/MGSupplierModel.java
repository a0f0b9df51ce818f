/*
 * Runs four remote queries through a Retrofit service taken from Engine.getRetrofitMGInstance(),
 * each sent asynchronously with enqueue and relayed to the caller's HttpDataInterface, with
 * success to onSeccess and failure text to onFail. Each method keeps its Call in its own field,
 * and cancel() stops whichever of those calls exist, so the owner can stop pending work. Calling a
 * method again overwrites its field, so cancel() afterwards reaches only the latest call of each
 * kind.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.model;

import com.torvodor.yoop.zdb.base.BaseModel;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.RedpackactResponse;
import com.torvodor.yoop.zdb.business.mg.mgstore.MGSupplierService;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SearchGoodsaCountResponse;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierDetilsResponse;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierRequest;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierResponse;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;

import retrofit2.Call;

public class MGSupplierModel implements BaseModel {
    /**
     * Each field stays null until its method first runs, which is why cancel() checks every one
     * before use.
     */
    private Call<SupplierResponse> venderResponseCall;
    private Call<SearchGoodsaCountResponse> countResponseCall;
    private Call<SupplierDetilsResponse> supplierDetilsResponseCall;
    private Call<RedpackactResponse> redpackactCall;

    @Override
    public void cancel() {
        if (venderResponseCall != null) {
            venderResponseCall.cancel();
        }
        if (countResponseCall != null) {
            countResponseCall.cancel();
        }
        if (supplierDetilsResponseCall != null) {
            supplierDetilsResponseCall.cancel();
        }
        if (redpackactCall != null) {
            redpackactCall.cancel();
        }
    }

    public void searchMerchant(SupplierRequest request, final HttpDataInterface<SupplierResponse> listener) {
        // The service proxy is rebuilt on each request; the request is unpacked as mgid,
        // searchword, pageNum, pageSize, an order that must match the service method's parameters,
        // and a null request throws NullPointerException before anything is sent.
        venderResponseCall = Engine.getRetrofitMGInstance().create(MGSupplierService.class).searchMerchant(request.getMgid(), request.getSearchword(), request.getPageNum(), request.getPageSize());
        venderResponseCall.enqueue(new HttpCallback<SupplierResponse>() {
            @Override
            public void onSuccess(SupplierResponse venderResponse) {
                // The parsed response is relayed untouched; any check on its content is left to
                // the listener.
                listener.onSeccess(venderResponse);
            }

            @Override
            public void onFail(String errorMsg) {
                listener.onFail(errorMsg);
            }
        });
    }
    public void searchGoodsaCount(int mgid,int eid, final HttpDataInterface<SearchGoodsaCountResponse> listener){
        // Sends mgid then eid unchanged; nothing is validated here, so a 0 id goes to the server
        // as is.
        countResponseCall = Engine.getRetrofitMGInstance().create(MGSupplierService.class).searchGoodsaCount(mgid,eid);
        countResponseCall.enqueue(new HttpCallback<SearchGoodsaCountResponse>() {
            @Override
            public void onSuccess(SearchGoodsaCountResponse searchResponse) {
                listener.onSeccess(searchResponse);
            }

            @Override
            public void onFail(String errorMsg) {
                listener.onFail(errorMsg);
            }
        });
    }
    public void searchSupplierDetils(int sellereid, int mgId, final HttpDataInterface<SupplierDetilsResponse> httpDataInterface) {
        // Seller id comes first and mg id second, in both this method's parameters and the service
        // call.
        supplierDetilsResponseCall = Engine.getRetrofitMGInstance().create(MGSupplierService.class).searchSupplierDetils(sellereid, mgId);
        supplierDetilsResponseCall.enqueue(new HttpCallback<SupplierDetilsResponse>() {
            @Override
            public void onSuccess(SupplierDetilsResponse response) {
                httpDataInterface.onSeccess(response);
            }

            @Override
            public void onFail(String errorMsg) {
                httpDataInterface.onFail(errorMsg);
            }
        });
    }
    public void reqRedpackact(int sellereid, final HttpDataInterface<RedpackactResponse> httpDataInterface) {
        // Only the seller id is sent, through the service's searchRedpackacts method.
        redpackactCall = Engine.getRetrofitMGInstance().create(MGSupplierService.class).searchRedpackacts(sellereid);
        redpackactCall.enqueue(new HttpCallback<RedpackactResponse>() {
            @Override
            public void onSuccess(RedpackactResponse activitysearch) {
                httpDataInterface.onSeccess(activitysearch);
            }

            @Override
            public void onFail(String errorMsg) {
                httpDataInterface.onFail(errorMsg);
            }
        });
    }
}
