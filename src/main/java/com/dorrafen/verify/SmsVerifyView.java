/*
 * Adds a resend to the SMS input screen, which asks for a new trade SMS using the trade numbers
 * and user stored earlier in the GlobalDataStore.
 */
package com.dorrafen.verify;

import com.dorrafen.request.SmsCodeRequest;
import com.dorrafen.sms.SmsInputFragment;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.model.SendMassTradeMsgResult;
import com.dorrafen.superpayment.model.UserInfo;

/**
 * 大额支付的短信验证码输入：验证码是为本次交易（"tradeNOS"）发给用户的交易短信。
 */
public class SmsVerifyView extends SmsInputFragment {

    public static SmsVerifyView newInstance() {
        return new SmsVerifyView();
    }

    public String getVerifyCode() {
        return getSmsCode();
    }

    @Override
    protected void resend() {
        UserInfo userInfo = (UserInfo) GlobalDataStore.getInstance().get("user_info");
        // With no stored user, the request goes out with a null user id instead of failing here.
        SmsCodeRequest.sendMassTradeMsg((String) GlobalDataStore.getInstance().get("tradeNOS"),
                userInfo == null ? null : userInfo.getUserId(), new ResendCallback<SendMassTradeMsgResult>());
    }
}
