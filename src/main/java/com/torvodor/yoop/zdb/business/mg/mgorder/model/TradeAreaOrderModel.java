/*
 * Wraps five order endpoints of the mall service as asynchronous requests and hands each outcome
 * to a caller-supplied HttpDataInterface. Every request method follows the same path. It builds a
 * TradeAreaOrderService proxy from Engine.getRetrofitMGInstance(), copies the request values into
 * a Retrofit Call, stores that Call in the field for its kind, and enqueues it with an
 * HttpCallback whose onSuccess and onFail go straight to the listener. The stored Calls are the
 * only state, and cancel() reads them, so it reaches only requests started through this instance.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.model;

import com.torvodor.yoop.zdb.base.BaseModel;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.HistoryOrderResponse;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.HistoryOrderbyCountsRequest;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.HistoryOrderbyCountsResponse;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.TradeAreaOrderCancleRequest;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.TradeAreaOrderDetilsRequest;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.TradeAreaOrderDetilsResponse;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.TradeAreaOrderRequest;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.TradeAreaOrderResponse;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;

import retrofit2.Call;

public class TradeAreaOrderModel implements BaseModel {
    /**
     * One field per request kind, each holding the most recent Call of that kind; starting the
     * same request again replaces the field, so an earlier Call of that kind can no longer be
     * reached by cancel().
     */
    private Call<TradeAreaOrderResponse> orderResponseCall;
    private Call<BaseNewResponse> cancelOrderCall;
    private Call<TradeAreaOrderDetilsResponse> orderDetilsResponseCall;
    private Call<HistoryOrderResponse> historyOrderResponseCall;
    private Call<HistoryOrderbyCountsResponse> historyOrderbyCountsResponseCall;

    public void reqOrderList(TradeAreaOrderRequest orderRequest, final HttpDataInterface<TradeAreaOrderResponse> httpDataInterface) {
        // A fresh proxy is created on every request, and the relative path in each service method
        // resolves against the base URL of the instance Engine returns.
        TradeAreaOrderService tradeAreaOrderService = Engine.getRetrofitMGInstance().create(TradeAreaOrderService.class);
        // Arguments are positional and must follow the service method's parameter order. Retrofit
        // leaves out a @Field whose value is null, so a null searchword, begindate or enddate is
        // not sent, while primitive fields always are: an orderno of 0 goes out as orderno=0.
        orderResponseCall = tradeAreaOrderService.querOrderList(orderRequest.getMgId(), orderRequest.getSearchword(),
                orderRequest.getProvidereid(), orderRequest.getStatus(), orderRequest.getPaystatus()
                , orderRequest.getOrderno(), orderRequest.getDatetype(), orderRequest.getBegindate()
                , orderRequest.getEnddate(), orderRequest.getPageSize(), orderRequest.getPageNum()
                , orderRequest.getTotalRecord());
        // enqueue returns at once and the listener is called later; a Retrofit Call can run only
        // once, so each request builds a new Call instead of reusing the stored one.
        orderResponseCall.enqueue(new HttpCallback<TradeAreaOrderResponse>() {
            @Override
            public void onSuccess(TradeAreaOrderResponse tradeAreaOrderResponse) {
                httpDataInterface.onSeccess(tradeAreaOrderResponse);
            }

            @Override
            public void onFail(String err_msg) {
                httpDataInterface.onFail(err_msg);
            }
        });


    }

    public void cancelOrder(TradeAreaOrderCancleRequest orderCancleRequest, final HttpDataInterface<BaseNewResponse> httpDataInterface) {
        TradeAreaOrderService tradeAreaOrderService = Engine.getRetrofitMGInstance().create(TradeAreaOrderService.class);
        cancelOrderCall = tradeAreaOrderService.cancleOrder(orderCancleRequest.getMgid(), orderCancleRequest.getOrderno());
        cancelOrderCall.enqueue(new HttpCallback<BaseNewResponse>() {
            @Override
            public void onSuccess(BaseNewResponse baseNewResponse) {
                httpDataInterface.onSeccess(baseNewResponse);
            }

            @Override
            public void onFail(String err_msg) {
                httpDataInterface.onFail(err_msg);
            }
        });
    }

    public void querryOrderDetils(TradeAreaOrderDetilsRequest request, final HttpDataInterface<TradeAreaOrderDetilsResponse> httpDataInterface) {
        TradeAreaOrderService tradeAreaOrderService = Engine.getRetrofitMGInstance().create(TradeAreaOrderService.class);
        orderDetilsResponseCall = tradeAreaOrderService.querOrderDetils(request.getMgid(), request.getOrderno());
        orderDetilsResponseCall.enqueue(new HttpCallback<TradeAreaOrderDetilsResponse>() {
            @Override
            public void onSuccess(TradeAreaOrderDetilsResponse orderDetilsResponse) {
                httpDataInterface.onSeccess(orderDetilsResponse);
            }

            @Override
            public void onFail(String err_msg) {
                httpDataInterface.onFail(err_msg);
            }
        });
    }

    /**
     * Unlike its neighbours this takes the two ids directly rather than a request bean; they are
     * posted as mgid and sellereid in that order.
     */
    public void queryHistoryOrder(int mgid, int sellereid, final HttpDataInterface<HistoryOrderResponse> listener) {
        TradeAreaOrderService service = Engine.getRetrofitMGInstance().create(TradeAreaOrderService.class);
        historyOrderResponseCall = service.queryHistoryOrder(mgid, sellereid);
        historyOrderResponseCall.enqueue(new HttpCallback<HistoryOrderResponse>() {
            @Override
            public void onSuccess(HistoryOrderResponse response) {
                listener.onSeccess(response);
            }

            @Override
            public void onFail(String err_msg) {
                listener.onFail(err_msg);
            }
        });
    }

    public void queryHistoryOrderbyCount(HistoryOrderbyCountsRequest request, final HttpDataInterface<HistoryOrderbyCountsResponse> httpDataInterface) {
        TradeAreaOrderService tradeAreaOrderService = Engine.getRetrofitMGInstance().create(TradeAreaOrderService.class);
        // mgid, pageSize, sellereid and pageNum are all int, so the compiler accepts them in any
        // order; they must match the service order exactly (mgid, pageSize, sellereid, pageNum,
        // then totalRecord) or values land in the wrong form fields.
        historyOrderbyCountsResponseCall = tradeAreaOrderService.queryHistoryOrderbyCount(request.getMgid(), request.getPageSize(),
                request.getSellereid(), request.getPageNum(), request.getTotalRecord());
        historyOrderbyCountsResponseCall.enqueue(new HttpCallback<HistoryOrderbyCountsResponse>() {
            @Override
            public void onSuccess(HistoryOrderbyCountsResponse historyOrderbyCountsResponse) {
                httpDataInterface.onSeccess(historyOrderbyCountsResponse);
            }

            @Override
            public void onFail(String err_msg) {
                httpDataInterface.onFail(err_msg);
            }
        });
    }


    /**
     * Cancels each stored Call that exists; the null checks cover kinds never requested on this
     * instance, and in Retrofit cancelling a Call that has already finished has no effect.
     */
    @Override
    public void cancel() {
        if (orderResponseCall != null) {
            orderResponseCall.cancel();
        }
        if (cancelOrderCall != null) {
            cancelOrderCall.cancel();
        }
        if (orderDetilsResponseCall != null) {
            orderDetilsResponseCall.cancel();
        }
        if (historyOrderResponseCall != null) {
            historyOrderResponseCall.cancel();
        }
        if (historyOrderbyCountsResponseCall != null) {
            historyOrderbyCountsResponseCall.cancel();
        }
    }
}
