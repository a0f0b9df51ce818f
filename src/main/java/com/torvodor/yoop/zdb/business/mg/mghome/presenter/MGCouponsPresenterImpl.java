/*
 * Turns a coupon list request from the screen into an MGCouponsRequest, sends it through
 * MGCouponsModel, and routes the asynchronous result back to MGCouponsView. Each call builds a
 * fresh request, and the presenter keeps only its model and view, so no paging state is held
 * between calls.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.presenter;

import com.torvodor.yoop.zdb.business.mg.mghome.model.MGCouponsModel;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.MGCouponsRequest;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.MGCouponsResponse;
import com.torvodor.yoop.zdb.business.mg.mghome.view.MGCouponsView;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;

public class MGCouponsPresenterImpl implements MGCouponsPresenter {

    private MGCouponsModel couponsModel;
    private MGCouponsView mgCouponsView;

    public MGCouponsPresenterImpl(MGCouponsView mgCouponsView) {
        // The presenter creates the model itself, so every presenter owns its own model instance.
        this.couponsModel = new MGCouponsModel();
        this.mgCouponsView = mgCouponsView;
    }

    @Override
    public void reqCouponsList(int eid, short promType, String searchword, String searchdate, short sorttype,
                               int mgid, int pageSize, int pageNum, long totalRecord) {
        // All nine arguments are copied unchanged. Paging values such as pageNum and totalRecord
        // come from the caller, not from any earlier reply.
        MGCouponsRequest couponsRequest = new MGCouponsRequest();
        couponsRequest.setEid(eid);
        couponsRequest.setPromType(promType);
        couponsRequest.setSearchword(searchword);
        couponsRequest.setSearchdate(searchdate);
        couponsRequest.setSorttype(sorttype);
        couponsRequest.setMgid(mgid);
        couponsRequest.setPageSize(pageSize);
        couponsRequest.setPageNum(pageNum);
        couponsRequest.setTotalRecord(totalRecord);

        couponsModel.querryCouponsList(couponsRequest, new HttpDataInterface<MGCouponsResponse>() {
            @Override
            public void onSeccess(MGCouponsResponse mgCouponsResponse) {
                // A null success result produces no view call at all, neither the list nor the
                // no-data state.
                if (mgCouponsResponse != null) {
                    mgCouponsView.showCouponsList(mgCouponsResponse);
                }
            }

            @Override
            public void onFail(String msg) {
                mgCouponsView.showNodata(msg);
            }
        });
    }
}
