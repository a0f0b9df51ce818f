/*
 * Wraps two order actions, cancelling and reordering, as static helpers that start an asynchronous
 * network call and report the outcome through OnAfterOperateListener. Cancel goes through the MG
 * Retrofit instance and ShopManagementService. Reorder goes through the default Retrofit instance,
 * OrderService and Engine.request. Each one shows a centered toast on the given Context, then
 * calls the listener if it is not null.
 */
package com.torvodor.yoop.zdb.util.business;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.analysis.request.ReOrderRequst;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.business.storemanager.model.ShopManagementService;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.OrderService;
import com.torvodor.yoop.zdb.ui.ToastShow;

import retrofit2.Call;
import retrofit2.Response;

/*
 * 订单相关操作
 */

public class OrderDetailOperateUtil {
    /***
     * 取消订单
     */
    public static void cancelOrder(final Context context, long sheetid, final int payFlag, final int orderStatus, final OnAfterOperateListener listenr, Call<BaseNewResponse> cancelOrderCall) {
        // The call is only enqueued here. The toasts and the listener run later, inside the
        // callback, using the captured Context.
        cancelOrderCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class).cancel_dworder(sheetid);
        cancelOrderCall.enqueue(new HttpCallback<BaseNewResponse>() {
            @Override
            public void onSuccess(BaseNewResponse response) {
                if (response.isSuccess()) {
                    // Only payFlag 1 with orderStatus 0 or 1 gets the message asking the user to
                    // contact the supplier for a refund. For example, payFlag 1 with orderStatus
                    // 2, or payFlag 0 with any status, gets the plain success text.
                    if (payFlag == 1 && (orderStatus == 0 || orderStatus == 1)) {
                        Toast toast = Toast.makeText(context, "取消订单成功，请直接联系供应商进行退款！", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        Toast toast = Toast.makeText(context, "订单取消成功！", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                    // When the response does not report success, this branch shows no toast and
                    // does not call the listener.
                    if (listenr != null)
                        listenr.doCompleteOperate(true);
                }
            }

            @Override
            public void onFail(String err) {
                // A failure shows the error text for 2000 ms and reports false to the listener.
                ToastShow.showToast(context, err, 2000);
                if (listenr != null)
                    listenr.doCompleteOperate(false);
            }
        });
    }

    /*
    *再次订货
    */
    public static void reOrder(final Context context, long sheetid, final int venderId, final OnAfterOperateListener listenr, Call<BaseResponse> reOrderCall) {
        ReOrderRequst reOrderRequst = new ReOrderRequst();
        // eid and userId are read from the logged-in user in Session, so a user must already be
        // set there.
        reOrderRequst.setEid(Session.getInstance().getUser().getEid());
        reOrderRequst.setUserId(Session.getInstance().getUser().getUserId());
        reOrderRequst.setSheetId(sheetid);
        reOrderRequst.setCoEid(venderId);

        // The request object supplies its own URL and is also sent as the body, serialized to JSON
        // with Gson.
        reOrderCall = Engine.getRetrofitInstance().create(OrderService.class).reOrder(reOrderRequst.getUrl(), new Gson().toJson(reOrderRequst));
        Engine.request(context, reOrderCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                // The body is cast to BaseResponse, which matches the Call type created above.
                BaseResponse baseResponse = (BaseResponse) response.body();
                if (baseResponse.isSuccess()) {
                    if (listenr != null)
                        listenr.doCompleteOperate(true);
                } else {
                    // A business-level failure shows the server's message and does not call the
                    // listener, so callers are notified only of success.
                    Toast toast = Toast.makeText(context, baseResponse.getMessage(), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
    }

    /**
     * 订单操作完成回调函数
     */
    public interface OnAfterOperateListener {

        /**
         * flag is true after a successful operation and false when the cancel request fails.
         */
        void doCompleteOperate(boolean flag);

    }
}
