/*
 * Each public method creates an MGGoodsService from Engine's trade mall Retrofit instance, unpacks
 * the request object into positional parameters and enqueues the call. The HttpCallback then hands
 * the reply to the matching view method or the error text to showMessage. Only the view passed to
 * the constructor is set, so a search whose view is unset still runs, but the null checks drop its
 * reply.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.presenter;

import com.torvodor.yoop.zdb.business.mg.mggoods.MGGoodsService;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.GoodsRequest;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.GoodsResponse;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchBrandRequest;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchBrandResponse;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchCategoryRequest;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchCategoryResponse;
import com.torvodor.yoop.zdb.business.mg.mggoods.view.SearchBrandView;
import com.torvodor.yoop.zdb.business.mg.mggoods.view.SearchCategoryView;
import com.torvodor.yoop.zdb.business.mg.mgstore.view.GoodsListView;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;

/**
 * 商品、品牌、品类搜索: sends the goods screens' searches to the trade mall server. Each
 * constructor sets the one view that gets the replies; a failed call or a reply the server marks
 * unsuccessful reaches that view's showMessage.
 */
public class MGGoodsPresenter {

    /**
     * Exactly one of these three views is non-null, depending on which constructor built the
     * presenter.
     */
    private GoodsListView goodsListView;
    private SearchBrandView searchBrandView;
    private SearchCategoryView searchCategoryView;

    public MGGoodsPresenter(GoodsListView goodsListView) {
        this.goodsListView = goodsListView;
    }

    public MGGoodsPresenter(SearchBrandView searchBrandView) {
        this.searchBrandView = searchBrandView;
    }

    public MGGoodsPresenter(SearchCategoryView searchCategoryView) {
        this.searchCategoryView = searchCategoryView;
    }

    /**
     * A new service is created on every call, so the presenter keeps no service state between
     * searches.
     */
    private MGGoodsService service() {
        return Engine.getRetrofitMGInstance().create(MGGoodsService.class);
    }

    /**
     * 搜索商品列表
     */
    public void searchGoods(GoodsRequest request) {
        // Arguments are positional, so their order must match MGGoodsService.searchGoods's
        // parameters exactly; swapping two Strings would not fail to compile.
        service().searchGoods(request.getMgid(), request.getSearchword(), request.getSearchtype(),
                request.getSorttype(), request.getSortrule(), request.getCateids(), request.getBrandids(),
                request.getSellereids(), request.getPageSize(), request.getPageNum())
                .enqueue(goodsCallback());
    }

    /**
     * 搜索促销中商品列表 (of the supplier request.getEid(), or of the whole mall when it is 0)
     */
    public void searchPromGoods(GoodsRequest request) {
        // Only the eid, mgid, keyword and page fields are sent, so the sort, category, brand and
        // seller fields of the request have no effect here.
        service().searchPromGoods(request.getEid(), request.getMgid(), request.getSearchword(),
                request.getPageSize(), request.getPageNum())
                .enqueue(goodsCallback());
    }

    /**
     * Shared by both goods searches, so both results arrive at showGoodsList and the view cannot
     * tell which search produced them.
     */
    private HttpCallback<GoodsResponse> goodsCallback() {
        return new HttpCallback<GoodsResponse>() {
            @Override
            public void onSuccess(GoodsResponse response) {
                // The null check matters because a presenter built for the brand or category view
                // has no goods view.
                if (goodsListView != null) {
                    goodsListView.showGoodsList(response);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if (goodsListView != null) {
                    goodsListView.showMessage(errorMsg);
                }
            }
        };
    }

    /**
     * 搜索品牌列表
     */
    public void searchBrandList(SearchBrandRequest request) {
        // The request getter is named getSeachword, and the keyword is passed first, before mgid,
        // eid and catid.
        service().searchBrandList(request.getSeachword(), request.getMgid(), request.getEid(), request.getCatid())
                .enqueue(new HttpCallback<SearchBrandResponse>() {
                    @Override
                    public void onSuccess(SearchBrandResponse response) {
                        if (searchBrandView != null) {
                            searchBrandView.showBrandlist(response);
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        if (searchBrandView != null) {
                            searchBrandView.showMessage(errorMsg);
                        }
                    }
                });
    }

    /**
     * 搜索类目列表
     */
    public void searchCategoryList(SearchCategoryRequest request) {
        // Passes the keyword, bcateid, mgid, eid and brandid in the order that
        // MGGoodsService.searchCategoryList expects.
        service().searchCategoryList(request.getSeachword(), request.getBcateid(), request.getMgid(),
                request.getEid(), request.getBrandid())
                .enqueue(new HttpCallback<SearchCategoryResponse>() {
                    @Override
                    public void onSuccess(SearchCategoryResponse response) {
                        // Replies are delivered only to a category view; presenters built for
                        // another view drop them here.
                        if (searchCategoryView != null) {
                            searchCategoryView.showCategoryList(response);
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        if (searchCategoryView != null) {
                            searchCategoryView.showMessage(errorMsg);
                        }
                    }
                });
    }
}
