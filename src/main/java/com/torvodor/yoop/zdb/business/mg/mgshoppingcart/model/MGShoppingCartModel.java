/*
 * Wraps each shopping cart and order endpoint of MGShoppingCartService in an asynchronous method
 * that builds a fresh Retrofit Call from Engine.getRetrofitMGInstance(), enqueues it and relays
 * the outcome to the caller's HttpDataInterface. Most request beans are unpacked getter by getter
 * into positional form arguments; submitOrder instead sends the whole bean as one JSON string, and
 * queryCartGoodsQty takes a bare mgid. Every started Call is kept in a field of its own so that
 * cancel(), the BaseModel hook, can stop pending requests.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.model;

import com.google.gson.Gson;
import com.torvodor.yoop.zdb.base.BaseModel;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.AddCartRequest;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.AddCartResponse;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.ChangeGoodsSelectRequest;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.DeleteCartGoodsRequest;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.OrderSubmitRequest;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.OrderSubmitResponse;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.QueryCartGoodsQtyResponse;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.SearchCartGoodsListRequest;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.SearchCartGoodsListResponse;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.SearchGoodsPromListRequest;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.SearchGoodsPromListResponse;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.UpdateCartGoodsQtyRequest;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.UpdateGoodsPromRequest;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;

import retrofit2.Call;

public class MGShoppingCartModel implements BaseModel {

    /**
     * One slot per endpoint holding the latest Call that method started; each is null until its
     * method first runs, and calling the same method again overwrites it, so cancel() only reaches
     * the most recent request of each kind.
     */
    private Call<AddCartResponse> addCartResponseCall;
    private Call<SearchCartGoodsListResponse> searchCartGoodsListResponseCall;
    private Call<BaseNewResponse> updateCartGoodsQtyCall;
    private Call<BaseNewResponse> deleteCartGoodsCall;
    private Call<SearchGoodsPromListResponse> searchGoodsPromListResponseCall;
    private Call<BaseNewResponse> updateGoodsPromResponseCall;
    private Call<BaseNewResponse> changeGoodsSelect;
    private Call<QueryCartGoodsQtyResponse> cartGoodsQtyResponseCall;
    private Call<OrderSubmitResponse> orderSubmitResponseCall;

    /**
     * Sends seven values positionally, so their order must match MGShoppingCartService.addCart:
     * goodsid and promid are both long and bulkqty and packqty both double, so swapping either
     * pair still compiles but posts, say, a bulkqty of 3 as packqty. The request must be non-null
     * because its getters run before anything is sent.
     */
    public void addCart(AddCartRequest request, final HttpDataInterface<AddCartResponse> listener) {
        // A Retrofit Call can run only once, so each invocation builds a new one instead of
        // reusing the stored field.
        addCartResponseCall = Engine.getRetrofitMGInstance().create(MGShoppingCartService.class).addCart(
                request.getMgid(), request.getSerllereid(), request.getPromid()
                , request.getPromtype(), request.getGoodsid(), request.getBulkqty()
                , request.getPackqty());
        // enqueue returns at once and the request runs in the background; the anonymous
        // HttpCallback turns its onSuccess and onFail into the listener's onSeccess and onFail, so
        // the listener hears of the result only later and must be non-null by then.
        addCartResponseCall.enqueue(new HttpCallback<AddCartResponse>() {
            @Override
            public void onSuccess(AddCartResponse response) {
                listener.onSeccess(response);
            }

            @Override
            public void onFail(String message) {
                listener.onFail(message);
            }
        });
    }

    /**
     * Lists the cart's goods for one mgid and serllereid pair; both are int, so swapping them
     * would compile unnoticed.
     */
    public void searchCartGoodsList(SearchCartGoodsListRequest request, final HttpDataInterface<SearchCartGoodsListResponse> listener) {
        searchCartGoodsListResponseCall = Engine.getRetrofitMGInstance().create(MGShoppingCartService.class)
                .searchCartGoodsList(request.getMgid(), request.getSerllereid());
        searchCartGoodsListResponseCall.enqueue(new HttpCallback<SearchCartGoodsListResponse>() {
            @Override
            public void onSuccess(SearchCartGoodsListResponse response) {
                listener.onSeccess(response);
            }

            @Override
            public void onFail(String message) {
                listener.onFail(message);
            }
        });
    }

    /**
     * Forwards mgid, serllereid, cartid, bulkqty and packqty in the service's order; the
     * quantities are sent as given and the answer comes back typed only as BaseNewResponse.
     */
    public void updateCartGoodsQty(UpdateCartGoodsQtyRequest request, final HttpDataInterface<BaseNewResponse> listener) {
        updateCartGoodsQtyCall = Engine.getRetrofitMGInstance().create(MGShoppingCartService.class)
                .updateCartGoodsQty(request.getMgid(), request.getSerllereid(), request.getCartid(), request.getBulkqty()
                        , request.getPackqty());
        updateCartGoodsQtyCall.enqueue(new HttpCallback<BaseNewResponse>() {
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
     * Unlike the other cart calls it sends no serllereid, only mgid and the cartids String exactly
     * as the caller built it; if getCartids() returns null, Retrofit drops that field from the
     * form.
     */
    public void deleteCartGoods(DeleteCartGoodsRequest request, final HttpDataInterface<BaseNewResponse> listener) {
        deleteCartGoodsCall = Engine.getRetrofitMGInstance().create(MGShoppingCartService.class)
                .deleteCartGoods(request.getMgid(), request.getCartids());
        deleteCartGoodsCall.enqueue(new HttpCallback<BaseNewResponse>() {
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
     * Fetches the promotions for one goodsid; the response with its GoodsPromBean result list
     * reaches the listener unchanged.
     */
    public void searchGoodsPromList(SearchGoodsPromListRequest request, final HttpDataInterface<SearchGoodsPromListResponse> listener) {
        searchGoodsPromListResponseCall = Engine.getRetrofitMGInstance().create(MGShoppingCartService.class)
                .searchGoodsPromList(request.getMgid(), request.getSerllereid(), request.getGoodsid());
        searchGoodsPromListResponseCall.enqueue(new HttpCallback<SearchGoodsPromListResponse>() {
            @Override
            public void onSuccess(SearchGoodsPromListResponse response) {
                listener.onSeccess(response);
            }

            @Override
            public void onFail(String message) {
                listener.onFail(message);
            }
        });
    }

    /**
     * Posts six values in the service's order, where goodsid and promid are both long and must not
     * trade places.
     */
    public void updateGoodsProm(UpdateGoodsPromRequest request, final HttpDataInterface<BaseNewResponse> listener) {
        updateGoodsPromResponseCall = Engine.getRetrofitMGInstance().create(MGShoppingCartService.class).updateGoodsProm(
                request.getMgid(), request.getSerllereid(), request.getCartid(), request.getGoodsid()
                , request.getPromid(), request.getPromtype());
        updateGoodsPromResponseCall.enqueue(new HttpCallback<BaseNewResponse>() {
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
     * isselect and stype are both short and sit next to each other, so their order against
     * MGShoppingCartService.changeGoodsSelect must be kept exactly.
     */
    public void changeGoodsSelect(ChangeGoodsSelectRequest request, final HttpDataInterface<BaseNewResponse> listener) {
        changeGoodsSelect = Engine.getRetrofitMGInstance().create(MGShoppingCartService.class).changeGoodsSelect(
                request.getMgid(), request.getSerllereid(), request.getCartid(), request.getIsselect()
                , request.getStype());
        changeGoodsSelect.enqueue(new HttpCallback<BaseNewResponse>() {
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
     * Takes mgid directly rather than a request bean, since the endpoint needs no other field.
     */
    public void queryCartGoodsQty(int mgid, final HttpDataInterface<QueryCartGoodsQtyResponse> listener) {
        cartGoodsQtyResponseCall = Engine.getRetrofitMGInstance().create(MGShoppingCartService.class).queryCartGoodsQty(mgid);
        cartGoodsQtyResponseCall.enqueue(new HttpCallback<QueryCartGoodsQtyResponse>() {
            @Override
            public void onSuccess(QueryCartGoodsQtyResponse response) {
                listener.onSeccess(response);
            }

            @Override
            public void onFail(String message) {
                listener.onFail(message);
            }
        });
    }

    public void submitOrder(OrderSubmitRequest request, final HttpDataInterface<OrderSubmitResponse> listener) {
        // The whole request is serialized with Gson and posted as the single form field param;
        // Gson writes primitive fields even when 0 and by default leaves out null fields, and
        // renaming a field of OrderSubmitRequest changes the JSON key the server sees.
        String param = new Gson().toJson(request);
        orderSubmitResponseCall = Engine.getRetrofitMGInstance().create(MGShoppingCartService.class).submitOrder(param);
        orderSubmitResponseCall.enqueue(new HttpCallback<OrderSubmitResponse>() {
            @Override
            public void onSuccess(OrderSubmitResponse response) {
                listener.onSeccess(response);
            }

            @Override
            public void onFail(String message) {
                listener.onFail(message);
            }
        });
    }

    /**
     * Cancels every stored Call, skipping the null ones whose method never ran; a Call that
     * already finished is unaffected, and earlier Calls replaced in their fields are not reached.
     */
    @Override
    public void cancel() {
        if (addCartResponseCall != null)
            addCartResponseCall.cancel();
        if (searchCartGoodsListResponseCall != null)
            searchCartGoodsListResponseCall.cancel();
        if (updateCartGoodsQtyCall != null)
            updateCartGoodsQtyCall.cancel();
        if (deleteCartGoodsCall != null)
            deleteCartGoodsCall.cancel();
        if (searchGoodsPromListResponseCall != null)
            searchGoodsPromListResponseCall.cancel();
        if (updateGoodsPromResponseCall != null)
            updateGoodsPromResponseCall.cancel();
        if (changeGoodsSelect != null)
            changeGoodsSelect.cancel();
        if (cartGoodsQtyResponseCall != null)
            cartGoodsQtyResponseCall.cancel();
        if (orderSubmitResponseCall != null)
            orderSubmitResponseCall.cancel();
    }

}
