/*
 * Connects the mall views to MGMallModel: each public method builds an HttpDataInterface that
 * turns the model's result into view calls, then hands it to the model. A presenter is built with
 * at most one view, or none with the no-arg form, and the view fields are never reassigned. The
 * listeners' null checks therefore decide which view, if any, is updated. exitMGMall is the
 * exception and forwards the caller's own listener untouched.
 */
package com.torvodor.yoop.zdb.business.mg.mgmall.presenter;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.home.ui.HomeMGMallView;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.MGMallModel;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.JoinApplyRequest;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.SearchMGResponse;
import com.torvodor.yoop.zdb.business.mg.mgmall.view.JoinApplyView;
import com.torvodor.yoop.zdb.business.mg.mgmall.view.MGSearchView;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;

public class MGMallPresenter {
    /**
     * Created in every constructor, so it is never null.
     */
    private MGMallModel mgMallModel;
    private HomeMGMallView homeMGMallView;
    private MGSearchView mgSearchView;
    private JoinApplyView joinApplyView;

    public MGMallPresenter() {
        mgMallModel = new MGMallModel();
    }

    public MGMallPresenter(MGSearchView mgSearchView) {
        this.mgSearchView = mgSearchView;
        mgMallModel = new MGMallModel();
    }

    public MGMallPresenter(HomeMGMallView homeMGMallView) {
        this.homeMGMallView = homeMGMallView;
        mgMallModel = new MGMallModel();
    }

    public MGMallPresenter(JoinApplyView joinApplyView) {
        this.joinApplyView = joinApplyView;
        mgMallModel = new MGMallModel();
    }

    /**
     * On success the response goes to showMGDataList or showData, and on failure the text goes to
     * showMessage, on whichever search view this presenter was built with. A presenter built with
     * JoinApplyView or with no view still sends the search but shows nothing.
     */
    public void search(String searchWord) {
        HttpDataInterface<SearchMGResponse> listener = new HttpDataInterface<SearchMGResponse>() {
            @Override
            public void onSeccess(SearchMGResponse responseInfo) {
                if (homeMGMallView != null) {
                    homeMGMallView.showMGDataList(responseInfo);
                }
                if (mgSearchView != null) {
                    mgSearchView.showData(responseInfo);
                }
            }

            @Override
            public void onFail(String string) {
                if (homeMGMallView != null) {
                    homeMGMallView.showMessage(string);
                }
                if (mgSearchView != null) {
                    mgSearchView.showMessage(string);
                }
            }
        };
        mgMallModel.searchMG(searchWord, listener);
    }

    public void joinApply(JoinApplyRequest joinApplyRequest) {
        HttpDataInterface<BaseNewResponse> listener = new HttpDataInterface<BaseNewResponse>() {
            @Override
            public void onSeccess(BaseNewResponse responseInfo) {
                // onSeccess only means a response arrived; isSuccess() separates an accepted
                // application from one the server refused, and for a refusal its getRetMsg() text
                // is shown instead.
                if (responseInfo.isSuccess()) {
                    if (joinApplyView != null) {
                        joinApplyView.joinSeccess();
                    }
                } else {
                    if (joinApplyView != null) {
                        joinApplyView.showMessage(responseInfo.getRetMsg());
                    }
                }
            }

            @Override
            public void onFail(String string) {
                if (joinApplyView != null) {
                    joinApplyView.showMessage(string);
                }
            }
        };
        mgMallModel.joinApply(joinApplyRequest, listener);
    }

    /**
     * Neither outcome reaches a view, so the user sees nothing whether the hit update succeeds or
     * fails.
     */
    public void updatehits(int mgID) {
        HttpDataInterface<BaseNewResponse> listener = new HttpDataInterface<BaseNewResponse>() {
            @Override
            public void onSeccess(BaseNewResponse responseInfo) {

            }

            @Override
            public void onFail(String string) {

            }
        };
        mgMallModel.updatehits(mgID, listener);
    }

    /**
     * 退出MG商城
     *
     * @param mgid
     * @param msgcode
     * @param listener
     */
    public void exitMGMall(int mgid, String msgcode, HttpDataInterface<BaseNewResponse> listener) {
        // No view is involved here; the caller's listener gets the model's result directly.
        mgMallModel.exitMGMall(mgid, msgcode, listener);
    }
}
