/*
 * Connects screens to MGSupplierModel: each request method builds a listener that routes the
 * model's asynchronous result to one view, showing data on success and error text on failure.
 * Which view gets results depends on the constructor used, since each sets one of the three view
 * fields and leaves the other two null. One model instance serves all requests of a presenter, so
 * a later request of the same kind replaces the model's stored call for it.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.presenter;

import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.RedpackactResponse;
import com.torvodor.yoop.zdb.business.mg.mghome.view.MGStoreView;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SearchGoodsaCountResponse;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierDetilsRequset;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierDetilsResponse;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierRequest;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierResponse;
import com.torvodor.yoop.zdb.business.mg.mgstore.model.MGSupplierModel;
import com.torvodor.yoop.zdb.business.mg.mgstore.view.SupplierDetilsView;
import com.torvodor.yoop.zdb.business.mg.mgstore.view.SupplierGoodsView;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;

public class MGSupplierPresenter {

    private MGStoreView mgStoreView;
    /**
     * Created with the presenter, so every request it makes shares this one model and its stored
     * calls.
     */
    private MGSupplierModel mgVenderModel = new MGSupplierModel();
    private SupplierGoodsView supplierGoodsView;
    private SupplierDetilsView supplierDetilsView;

    /**
     * Sets only mgStoreView, which searchMerchant reports to.
     */
    public MGSupplierPresenter(MGStoreView mgStoreView) {
        this.mgStoreView = mgStoreView;
    }

    /**
     * Sets only supplierGoodsView, which searchGoodsaCount and reqRedpackact report to.
     */
    public MGSupplierPresenter(SupplierGoodsView supplierGoodsView) {
        this.supplierGoodsView = supplierGoodsView;
    }

    /**
     * Sets only supplierDetilsView, which reqSuppilerDetils reports to.
     */
    public MGSupplierPresenter(SupplierDetilsView supplierDetilsView) {
        this.supplierDetilsView = supplierDetilsView;
    }

    public void searchMerchant(SupplierRequest request) {
        HttpDataInterface<SupplierResponse> listener = new HttpDataInterface<SupplierResponse>() {
            @Override
            public void onSeccess(SupplierResponse venderResponse) {
                // The null check drops the result when this presenter was built for a different
                // view, so the request still runs but nothing is shown.
                if (mgStoreView != null) {
                    mgStoreView.showStoreList(venderResponse);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if (mgStoreView != null) {
                    mgStoreView.showMesaage(errorMsg);
                }
            }
        };
        mgVenderModel.searchMerchant(request, listener);
    }
    /**
     * Both ids go to the model in the order received; results reach the goods view only.
     */
    public void searchGoodsaCount(int mgid,int eid) {
        HttpDataInterface<SearchGoodsaCountResponse> listener = new HttpDataInterface<SearchGoodsaCountResponse>() {
            @Override
            public void onSeccess(SearchGoodsaCountResponse searchGoodsaCountResponse) {
                if (supplierGoodsView != null) {
                    supplierGoodsView.showGoodsCount(searchGoodsaCountResponse);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if (supplierGoodsView != null) {
                    supplierGoodsView.showMessage(errorMsg);
                }
            }
        };
        mgVenderModel.searchGoodsaCount(mgid,eid, listener);
    }
    /**
     * The request object is unpacked into seller id then mg id; a null request throws
     * NullPointerException before any call is made.
     */
    public void reqSuppilerDetils(SupplierDetilsRequset requset){
        mgVenderModel.searchSupplierDetils(requset.getSellereid(), requset.getMgid(), new HttpDataInterface<SupplierDetilsResponse>() {
            @Override
            public void onSeccess(SupplierDetilsResponse response) {
                if (supplierDetilsView!=null){
                    supplierDetilsView.showSupplierDetils(response);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if (supplierDetilsView!=null){
                // A failure goes to showNoData with the error text, not to a message method as in
                // the other requests.
                supplierDetilsView.showNoData(errorMsg);
                }
            }
        });
    }
    public void reqRedpackact(int salereid) {
        mgVenderModel.reqRedpackact(salereid, new HttpDataInterface<RedpackactResponse>() {
            @Override
            public void onSeccess(RedpackactResponse activitysearch) {
                // Ads are shown only when the response holds a non-null result; a success with a
                // null result changes nothing on screen.
                if (activitysearch.getResult() != null) {
                    if (supplierGoodsView!=null) {
                        supplierGoodsView.showAds(activitysearch.getResult());
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {
                supplierGoodsView.showMessage(errorMsg);
            }
        });
    }
}
