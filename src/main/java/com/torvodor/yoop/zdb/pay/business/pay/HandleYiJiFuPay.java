/*
 * Starts a payment in the bundled SDK and, alongside it, polls the pay server on the main thread
 * for the trade's status until it is paid or polling stops. pay stores the order and callback,
 * which the polling Runnable reads, then starts the SDK and schedules the first query. Each reply
 * either reports success once, through stopHandler and callback.callback(true), or schedules the
 * next query. A failed request is retried the same way. stopHandler sets the flag that replies
 * still in flight check.
 */
package com.torvodor.yoop.zdb.pay.business.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dorrafen.superpayment.SuperPaymentPlugin;
import com.torvodor.yoop.zdb.pay.PayCallback;
import com.torvodor.yoop.zdb.pay.entity.Engine;
import com.torvodor.yoop.zdb.pay.entity.MGPayService;
import com.torvodor.yoop.zdb.pay.entity.OrderMessageBean;
import com.torvodor.yoop.zdb.pay.response.QueryPayStatusResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 易极付支付: the bundled payment SDK (SuperPaymentPlugin) pays the order's trade with the
 * partner's account from the pay server's parameters (partnerId, partnerKey). Meanwhile the pay
 * server is asked every few seconds whether the trade is paid; once it is, the callback is told.
 */
public class HandleYiJiFuPay extends HandlePayBase {

    /**
     * Used for the first query and between a reply and the next query; a new query is scheduled
     * only after the previous one has answered.
     */
    static final long QUERY_INTERVAL_MS = 3000;

    /**
     * Queries start on the main looper, and replies also arrive on the main thread through the pay
     * Engine's callback executor.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OrderMessageBean param;
    private PayCallback callback;
    /**
     * removeCallbacks cannot cancel a request already sent, so a late reply checks this flag and
     * neither reports nor reschedules.
     */
    private boolean stopped;

    private final Runnable queryStatus = new Runnable() {
        @Override
        public void run() {
            Engine.getRetrofitMGInstance(param.getBaseUrl()).create(MGPayService.class)
                    .reqPayResult(param.getTradeNo())
                    .enqueue(new Callback<QueryPayStatusResponse>() {
                        @Override
                        public void onResponse(Call<QueryPayStatusResponse> call, Response<QueryPayStatusResponse> response) {
                            if (stopped) {
                                return;
                            }
                            // A missing body, as on an HTTP error, counts as not yet paid, just
                            // like an unpaid status.
                            if (response.body() != null && response.body().isPaid()) {
                                // Stopping before the callback means later replies return early,
                                // so success is reported only once.
                                stopHandler();
                                callback.callback(true);
                            } else {
                                handler.postDelayed(queryStatus, QUERY_INTERVAL_MS);
                            }
                        }

                        @Override
                        public void onFailure(Call<QueryPayStatusResponse> call, Throwable t) {
                            if (!stopped) {
                                handler.postDelayed(queryStatus, QUERY_INTERVAL_MS);
                            }
                        }
                    });
        }
    };

    public HandleYiJiFuPay(Activity activity) {
        super(activity);
    }

    /**
     * @param credential  the pay server's parameters: {"partnerId": ..., "partnerKey": ...}
     * @param sessionId   the user's session at the pay server
     * @param requestCode the SDK's screens answer the activity with this code
     * @param userId      the payer's member id at the partner, or null to pay by bank card
     * @param wxAppId     the WeChat app id when WeChat may pay too, else null
     * @param param       the order; its trade number is the one to pay
     */
    public void pay(Activity from, String credential, String sessionId, int requestCode, String userId, String wxAppId,
                    OrderMessageBean param, PayCallback callback) {
        String partnerId;
        String partnerKey;
        try {
            JSONObject json = new JSONObject(credential);
            partnerId = json.getString("partnerId");
            partnerKey = json.getString("partnerKey");
        } catch (JSONException e) {
            Toast.makeText(from, "支付参数有误", Toast.LENGTH_SHORT).show();
            return;
        }
        this.param = param;
        this.callback = callback;
        SuperPaymentPlugin.init(from.getApplication(), SuperPaymentPlugin.ENV_RELEASE, partnerId, partnerKey);
        // A null userId pays by card; any other value pays as the partner's member with that id.
        int memberType = userId == null ? SuperPaymentPlugin.MEMBER_TYPE_CARD : SuperPaymentPlugin.MEMBER_TYPE_PATERN;
        SuperPaymentPlugin.startPayment(from, SuperPaymentPlugin.PAYMENT_TYPE_YJ, param.getTradeNo(), memberType, userId,
                wxAppId, requestCode);
        // Cleared here so that polling runs again after an earlier stopHandler.
        stopped = false;
        handler.postDelayed(queryStatus, QUERY_INTERVAL_MS);
    }

    /**
     * Stops asking the pay server.
     */
    public void stopHandler() {
        stopped = true;
        handler.removeCallbacks(queryStatus);
    }
}
