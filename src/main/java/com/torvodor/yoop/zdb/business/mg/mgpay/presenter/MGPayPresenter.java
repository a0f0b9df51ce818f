/*
 * Builds the trade mall's Retrofit service and posts the status change, then routes the
 * asynchronous answer to the ToAccountsView it was made with. The view is expected to have shown a
 * progress dialog first.
 */
package com.torvodor.yoop.zdb.business.mg.mgpay.presenter;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.mg.mgpay.MGPayService;
import com.torvodor.yoop.zdb.business.mg.mgpay.bean.ChangeOrderStatusRequest;
import com.torvodor.yoop.zdb.business.mg.mgpay.view.ToAccountsView;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;

/**
 * Sends an order's payment status change and reports the outcome to the screen.
 */
public class MGPayPresenter {

    private ToAccountsView view;

    public MGPayPresenter(ToAccountsView view) {
        this.view = view;
    }

    /**
     * Creates the service on each call. On success the view's changeOrderStatusSuccess runs; on
     * failure showMesaage gets the error text. Both close the caller's progress dialog.
     */
    public void changeOrderStatus(ChangeOrderStatusRequest request) {
        Engine.getRetrofitMGInstance().create(MGPayService.class)
                .changeOrderStatus(request.getMgid(), request.getOrderno(), request.getStatus())
                .enqueue(new HttpCallback<BaseNewResponse>() {
                    @Override
                    public void onSuccess(BaseNewResponse data) {
                        view.changeOrderStatusSuccess();
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        view.showMesaage(errorMsg);
                    }
                });
    }
}
