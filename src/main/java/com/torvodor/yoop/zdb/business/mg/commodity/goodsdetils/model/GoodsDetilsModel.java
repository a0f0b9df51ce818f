/*
 * Fetches a product's detail record and its red-packet activities through Retrofit, and passes
 * each result to the caller's HttpDataInterface. Each query method builds a GoodsDetilsService
 * from Engine.getRetrofitMGInstance(), keeps the returned Call in a field, and enqueues it, so the
 * method returns before any reply arrives. The callback adapters pass onSuccess to onSeccess and
 * onFail to onFail unchanged. cancel() only acts on a goods-detail call already started by
 * querryGoodsDetils.
 */
package com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.model;

import com.torvodor.yoop.zdb.base.BaseModel;
import com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.model.bean.TradeAreaGoodsDetilsRequest;
import com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.model.bean.TradeAreaGoodsDetilsResponse;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.RedpackactResponse;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;

import retrofit2.Call;

public class GoodsDetilsModel implements BaseModel {

    /**
     * Holds only the latest goods-detail call; a second query replaces it, so cancel() can no
     * longer reach the first.
     */
    private Call<TradeAreaGoodsDetilsResponse> goodsDetilsResponseCall;
    /**
     * Set by queryGoodsRedpackact and replaced on each call.
     */
    private Call<RedpackactResponse> queryRedpackactCall;

    @Override
    public void cancel() {
        // The field stays null until querryGoodsDetils has run once; this check keeps cancel()
        // from throwing before then.
        if (goodsDetilsResponseCall != null) {
            goodsDetilsResponseCall.cancel();
        }
    }

    public void querryGoodsDetils(TradeAreaGoodsDetilsRequest tradeAreaGoodsDetilsRequest,
                                  final HttpDataInterface<TradeAreaGoodsDetilsResponse> httpDataInterface) {
        // The last argument fills the groupid form field with a fixed 0. mgid, sellereid and
        // goodsid come from the request bean, so any of them left unset is posted as 0.
        goodsDetilsResponseCall = Engine.getRetrofitMGInstance()
                .create(GoodsDetilsService.class)
                .querryGoods(tradeAreaGoodsDetilsRequest.getMgid(),
                        tradeAreaGoodsDetilsRequest.getSellereid(),
                        tradeAreaGoodsDetilsRequest.getGoodsid(),
                        0);
        goodsDetilsResponseCall.enqueue(new HttpCallback<TradeAreaGoodsDetilsResponse>() {


            @Override
            public void onSuccess(TradeAreaGoodsDetilsResponse data) {
                httpDataInterface.onSeccess(data);
            }

            @Override
            public void onFail(String message) {
                httpDataInterface.onFail(message);
            }
        });

    }

    public void queryGoodsRedpackact(int sellereid,long goodsid,
       final HttpDataInterface<RedpackactResponse>  httpDataInterface){
        queryRedpackactCall = Engine.getRetrofitMGInstance()
                .create(GoodsDetilsService.class)
                .searchGoodRedpackacts(sellereid, goodsid);
        // The sellereid argument is posted under the form name salereid, as the service declares
        // it.
        queryRedpackactCall.enqueue(new HttpCallback<RedpackactResponse>() {
            @Override
            public void onSuccess(RedpackactResponse data) {
                httpDataInterface.onSeccess(data);
            }

            @Override
            public void onFail(String message) {
                httpDataInterface.onFail(message);
            }
        });
    }


}
