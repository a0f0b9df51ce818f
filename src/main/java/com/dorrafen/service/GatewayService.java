/*
 * Runs gateway calls one after another for a query subclass, each success handler storing its
 * result in GlobalDataStore before running the next Step. begin starts the action; the chain ends
 * in finish, which stops it and calls showData(null), or in fail, which stops it and calls
 * showResult with the error. step adapts a Step into an ApiListener for the request classes, and
 * call builds a task for a named service with a Parser. Both route every error to fail, so one
 * failing call ends the whole chain. Subclasses call begin first and end each success branch in
 * finish.
 */
package com.dorrafen.service;

import android.content.Context;

import com.dorrafen.actions.ActionContract;
import com.dorrafen.actions.DataView;
import com.dorrafen.api.ApiError;
import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiResponse;
import com.dorrafen.api.OpenApiTask;
import com.dorrafen.api.ResponseHandler;
import com.dorrafen.request.GatewayRequest;
import com.dorrafen.request.QueryBindCardRequest;
import com.dorrafen.request.UserInfoRequest;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.SingleTradeInfo;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.model.UserInfo;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * A query that an entry of SuperPaymentPlugin runs before it opens a screen: a chain of gateway
 * calls, each keeping its result in the GlobalDataStore. The action runs from the first call until
 * the chain ends; then the view gets showData, or showResult with the error that stopped the chain.
 */
abstract class GatewayService {

    /**
     * The continuation run with a call's parsed result, and only on success.
     */
    interface Step<T> {
        void run(T result);
    }

    /**
     * Builds a model from a gateway response; a JSONException it throws is turned into an
     * IllegalStateException by call.
     */
    interface Parser<T> {
        T parse(ApiResponse response) throws JSONException;
    }

    /**
     * Receives the chain's outcome once, from finish or fail.
     */
    private final DataView<Void> view;
    /**
     * Started by begin and stopped by whichever of finish or fail ends the chain.
     */
    private final ActionContract action;

    /**
     * @param context the screen the query runs for; the calls need none
     */
    GatewayService(Context context, DataView<Void> view, ActionContract action) {
        this.view = view;
        this.action = action;
    }

    final void begin() {
        action.start();
    }

    final void finish() {
        action.stop();
        // The view gets null because the results are in GlobalDataStore, not passed along the
        // chain.
        view.showData(null);
    }

    final void fail(ApiError error) {
        action.stop();
        view.showResult(error);
    }

    /**
     * When the listener's onSuccess fires, next runs with the result. onError goes to fail, so
     * next never runs after an error.
     */
    final <T> ApiListener<T> step(final Step<T> next) {
        return new ApiListener<T>() {
            @Override
            public void onSuccess(T result) {
                next.run(result);
            }

            @Override
            public void onError(ApiError error) {
                fail(error);
            }
        };
    }

    /**
     * One call of a gateway service that no request class covers.
     */
    final <T> OpenApiTask<T> call(String service, final Parser<T> parser, final Step<T> next) {
        // The task is returned without being executed, so the caller can add request params before
        // execute, as queryTrades and PayOrderService do.
        return GatewayRequest.create(service, new ResponseHandler<T>() {
            @Override
            public T parse(ApiResponse response) {
                try {
                    return parser.parse(response);
                } catch (JSONException e) {
                    // This parse declares no checked exception, so a malformed response is
                    // rethrown unchecked. What the task then does is up to OpenApiTask.
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void onError(ApiError error) {
                fail(error);
            }

            @Override
            public void onSuccess(T t) {
                next.run(t);
            }
        });
    }

    /**
     * The config is stored under "partnerConfig" before next runs, so every later step can already
     * read it from the store.
     */
    final void queryPartnerConfig(final Step<QueryPartnerConfig> next) {
        call("queryPartnerConfig", response -> {
            QueryPartnerConfig config = new QueryPartnerConfig();
            config.setPartnerId(response.getString("partnerId"));
            config.setPayChannel(response.getString("payChannel"));
            config.setBaseAmount(response.getString("baseAmount"));
            return config;
        }, config -> {
            GlobalDataStore.getInstance().put("partnerConfig", config);
            next.run(config);
        }).execute();
    }

    /**
     * The trades to pay ("A,B" for several): kept as "trade_infos" one by one, and as "trade_info"
     * the whole (the numbers as given and the buyer's total).
     */
    final void queryTrades(final String tradeNos, final Step<MultipleTradeMergeQueryResult> next) {
        OpenApiTask<MultipleTradeMergeQueryResult> task = call("multipleTradeMergeQuery", response -> {
            MultipleTradeMergeQueryResult result = new MultipleTradeMergeQueryResult();
            result.setTotalCount(response.getString("totalCount"));
            result.setBuyerTotalAmount(response.getString("buyerTotalAmount"));
            // Each array element is wrapped by ApiResponse.from so its fields are read the same
            // way as the top level. An empty array gives an empty trade list.
            JSONArray items = response.getNode("tradeInfos").asJsonArray();
            List<SingleTradeInfo> trades = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                ApiResponse item = ApiResponse.from(items.get(i));
                SingleTradeInfo trade = new SingleTradeInfo();
                trade.setTradeNo(item.getString("tradeNo"));
                trade.setMerchOrderNo(item.getString("merchOrderNo"));
                trade.setGoodsName(item.getString("goodsName"));
                trade.setPayAmount(item.getString("payAmount"));
                trade.setSellerRealName(item.getString("sellerRealName"));
                trades.add(trade);
            }
            result.setSingleTradeInfos(trades);
            return result;
        }, result -> {
            TradeInfo tradeInfo = new TradeInfo();
            // "trade_info" keeps the trade numbers exactly as the caller passed them, such as
            // "A,B" for two trades, not the numbers in the response. Its amount is the gateway's
            // buyerTotalAmount, not a sum of the trades.
            tradeInfo.setTradeNo(tradeNos);
            tradeInfo.setTradeAmount(result.getBuyerTotalAmount());
            GlobalDataStore.getInstance().put("trade_infos", result);
            GlobalDataStore.getInstance().put("trade_info", tradeInfo);
            next.run(result);
        });
        // The param goes onto the task built by call and must be added before execute sends it.
        task.getRequest().addParam("tradeNos", tradeNos);
        task.execute();
    }

    final void queryUserInfo(String userId, String userType, final Step<UserInfo> next) {
        // The user is stored as "user_info" before next runs; an error skips both the store and
        // next.
        UserInfoRequest.queryUserInfo(userId, userType, step(userInfo -> {
            GlobalDataStore.getInstance().put("user_info", userInfo);
            next.run(userInfo);
        }));
    }

    final void queryBindCards(String purpose, String userId, final Step<QueryBindCard> next) {
        // The purpose is passed through unchanged, for example "PAYMENT" from TradeQueryService.
        // The cards are stored as "bindCard" before next.
        QueryBindCardRequest.queryBindCards(purpose, userId, step(bindCard -> {
            GlobalDataStore.getInstance().put("bindCard", bindCard);
            next.run(bindCard);
        }));
    }
}
