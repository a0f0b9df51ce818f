/*
 * Maps the user-information reply into a UserInfo covering account level and status, balance,
 * certification, pay-password flag, micro-payment settings and contact fields. parse copies each
 * value, and onSuccess casts the result back to UserInfo before passing it to the listener. A null
 * listener drops both results.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiError;
import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiResponse;
import com.dorrafen.superpayment.model.UserInfo;

/**
 * 用户信息查询的callback
 * 
 */
final class UserInfoCallback extends BaseCallback {

    final ApiListener listener;

    UserInfoCallback(final ApiListener listener) {
        this.listener = listener;
    }

    @Override
    public Object parse(ApiResponse response) {
        return parseUserInfo(response);
    }

    @Override
    public void onError(ApiError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    public void onSuccess(Object o) {
        // The object must be the UserInfo built by parse; anything else fails the cast.
        deliverUserInfo((UserInfo) o);
    }

    public void deliverUserInfo(UserInfo userInfo) {
        if (listener != null) {
            listener.onSuccess(userInfo);
        }
    }

    public UserInfo parseUserInfo(ApiResponse response) {
        super.parse(response);

        // Each value is fetched as a string and stored unchanged. Flags such as havePayPassword
        // and amounts such as balance stay text for the caller to interpret.
        UserInfo result = new UserInfo();

        // Every field pairs one response key with the setter of the same name. Adding a field
        // means adding both the key read and the setter call.
        String accountLevelS = response.getString("accountLevel");
        result.setAccountLevel(accountLevelS);

        String accountStatusS = response.getString("accountStatus");
        result.setAccountStatus(accountStatusS);

        String balanceS = response.getString("balance");
        result.setBalance(balanceS);

        String balanceQuotaS = response.getString("balanceQuota");
        result.setBalanceQuota(balanceQuotaS);

        String certNoS = response.getString("certNo");
        result.setCertNo(certNoS);

        String certifyStatusS = response.getString("certifyStatus");
        result.setCertifyStatus(certifyStatusS);

        String failReasonS = response.getString("failReason");
        result.setFailReason(failReasonS);

        String havePayPasswordS = response.getString("havePayPassword");
        result.setHavePayPassword(havePayPasswordS);

        String licenseValidTimeS = response.getString("licenseValidTime");
        result.setLicenseValidTime(licenseValidTimeS);

        String microMaxAmountS = response.getString("microMaxAmount");
        result.setMicroMaxAmount(microMaxAmountS);

        String microPayStatusS = response.getString("microPayStatus");
        result.setMicroPayStatus(microPayStatusS);

        String mobileNoS = response.getString("mobileNo");
        result.setMobileNo(mobileNoS);

        String openPayAccountTimeS = response.getString("openPayAccountTime");
        result.setOpenPayAccountTime(openPayAccountTimeS);

        String realNameS = response.getString("realName");
        result.setRealName(realNameS);

        String remindS = response.getString("remind");
        result.setRemind(remindS);

        // resultMessage and failReason are carried as ordinary fields. Nothing here turns them
        // into an error, so they arrive through onSuccess.
        String resultMessageS = response.getString("resultMessage");
        result.setResultMessage(resultMessageS);

        // serverTime is copied as sent and is not compared with the local clock.
        String serverTimeS = response.getString("serverTime");
        result.setServerTime(serverTimeS);

        String updateValidityStatusS = response.getString("updateValidityStatus");
        result.setUpdateValidityStatus(updateValidityStatusS);

        String userIdS = response.getString("userId");
        result.setUserId(userIdS);

        // Fields absent from the reply hold whatever getString gives for a missing key.
        return result;
    }
}
