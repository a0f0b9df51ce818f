/*
 * Applies a confirmed change to the password-free payment setting locally, then closes the setting
 * page.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.app.Activity;
import android.content.Context;

import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.state.AppState;
import com.dorrafen.superpayment.model.UpdateMicroPayResult;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.utils.MicroPayPrefs;

/**
 * 无密码支付状态更新回调
 *
 */
class UpdateMicroPayCallback extends BaseApiCallback<UpdateMicroPayResult> {
    final NoPaymentPwdFragment host;
    final UserInfo userInfo;
    final String microPayStatus;
    final String payPassword;

    /**
     * @param host
     *            Activity或封装了此方法的Fragment本身
     */
    UpdateMicroPayCallback(NoPaymentPwdFragment host, Context context,UserInfo userInfo,String microPayStatus,String payPassword) {
         super(context);
        this.host = host;
        this.userInfo = userInfo;
        this.microPayStatus = microPayStatus;
        this.payPassword = payPassword;
    }
    @Override
    public void onSuccess(UpdateMicroPayResult result) {
        super.onSuccess(result);
        AppState.microPayPending = false;
        // The cached UserInfo is the same object read in onNextClicked. Updating it and putting it
        // back keeps user_info in step with the server without a new query.
        userInfo.setMicroPayStatus(microPayStatus);
        // host.money is the amount that was sent in the update request, so the stored maximum
        // matches what the server accepted.
        userInfo.setMicroMaxAmount(host.money);
        GlobalDataStore.getInstance().put("user_info", userInfo);
        GlobalDataStore.getInstance().put("PAY_PASSWORD", payPassword);
        // The keyboard is hidden before popFragment runs, while the fragment still has its
        // activity.
        host.navigateBack();
        MicroPayPrefs.setUpdateTime(System.currentTimeMillis());
        host.setResultCode(Activity.RESULT_OK);
        host.popFragment();
    }
}
