/*
 * One fragment class serves both steps of resetting the pay password, and initView picks the step
 * by whether a token argument exists. Step one checks the card number, name, ID number and mobile
 * number locally and sends them for verification. On success it forwards to a new instance that
 * carries the returned token and the mobile number. Step two hosts an SMS code input bound to that
 * token, checks the code and a six-digit password typed twice, and submits the password through
 * PayChannelChecker.encodePassword. The "from" class travels in the arguments through both steps
 * and decides where navigation ends.
 */
package com.dorrafen.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.request.ConfirmPayPwdRequest;
import com.dorrafen.request.FourElementVerifyRequest;
import com.dorrafen.sms.SmsInputFragment;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.ConfirmPayPwdResult;
import com.dorrafen.superpayment.model.VerifyCardResult;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.MessageDialogUtil;
import com.dorrafen.superpayment.utils.PayChannelChecker;

/**
 * 找回支付密码：先以一张本人银行卡的卡号、姓名、证件号和预留手机号验证身份（验证码随之发到该
 * 手机），再输入验证码和新的支付密码。完成后回到打开本页的页面。
 */
public class PageIdentifier extends BaseActivityFragment {

    /**
     * Step-one fields; they stay null in step two, where only the fields from smsFragment on are
     * set.
     */
    private EditText cardNoField;
    private EditText nameField;
    private EditText certNoField;
    private EditText phoneField;
    private SmsInputFragment smsFragment;
    private EditText passwordField;
    private EditText confirmField;

    /**
     * @param from the page to return to when the new password is set
     */
    public static PageIdentifier newInstance(Class<?> from) {
        PageIdentifier fragment = new PageIdentifier();
        Bundle args = new Bundle();
        // Class is Serializable, so the page class fits in the Bundle and is read back with
        // getSerializable in both steps.
        args.putSerializable("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The second step, for the token of the identity check.
     */
    private static PageIdentifier newPassword(Class<?> from, String token, String mobileNo) {
        // Reuses newInstance so that "from" carries over, then adds the two step-two keys to the
        // same arguments.
        PageIdentifier fragment = newInstance(from);
        fragment.getArguments().putString("token", token);
        fragment.getArguments().putString("mobileNo", mobileNo);
        return fragment;
    }

    @Override
    public void initView() {
        // A null token selects step one; newInstance alone never sets it, so a fresh page always
        // starts with the identity check.
        if (getArguments().getString("token") == null) {
            setContentLayout(R.layout.sp_settings_retrievepwd_factivity);
            ((TitleBar) findView(R.id.sp_settings_retrievepwd_factivity_titlebar)).setTitleText(getResString(R.string.sp_settings_retrievepmtpwd));
            cardNoField = (EditText) findView(R.id.sp_settings_retrievepwd_factivity_cardno_et);
            nameField = (EditText) findView(R.id.sp_settings_retrievepwd_factivity_username_et);
            certNoField = (EditText) findView(R.id.sp_settings_retrievepwd_factivity_certno_et);
            phoneField = (EditText) findView(R.id.sp_settings_retrievepwd_factivity_phonenum_et);
            findView(R.id.sp_settings_retrievepwd_factivity_next_btn).setOnClickListener(v -> verifyIdentity());
        } else {
            setContentLayout(R.layout.sp_settings_resendpmtpwd_factivity);
            ((TitleBar) findView(R.id.sp_settings_resendpmtpwd_factivity_titlebar)).setTitleText(getResString(R.string.sp_settings_setpmtpwd));
            ((TextView) findView(R.id.sp_settings_resendpmtpwd_factivity_tip_tv)).setText(String.format(
                    getResString(R.string.sp_check_captcha_send_label), PayChannelChecker.maskMobile(getArguments().getString("mobileNo"))));
            // The token goes to the SMS input fragment, and setPassword later reads the typed code
            // back from it.
            smsFragment = SmsInputFragment.newInstance(getArguments().getString("token"));
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.sp_settings_resendpmtpwd_captchacontainer_fl, smsFragment).commit();
            passwordField = (EditText) findView(R.id.sp_settings_resendpmtpwd_factivity_setpwd_et);
            confirmField = (EditText) findView(R.id.sp_settings_resendpmtpwd_factivity_confirmpwd_et);
            findView(R.id.sp_settings_resendpmtpwd_factivity_next_btn).setOnClickListener(v -> setPassword());
        }
    }

    private void verifyIdentity() {
        // Captured as final so the success callback forwards the same number that was verified,
        // even if the field is edited while the request runs.
        final String phone = phoneField.getText().toString().trim();
        // Checks run in order and stop at the first failure, each with its own toast. Card number
        // and name are only checked for being non-empty, while the ID and mobile numbers go
        // through PayChannelChecker.
        if (TextUtils.isEmpty(cardNoField.getText())) {
            toast(R.string.sp_toast_nocardno);
        } else if (TextUtils.isEmpty(nameField.getText())) {
            toast(R.string.sp_toast_usernanmenull);
        } else if (!PayChannelChecker.isValidCertNo(certNoField.getText().toString().trim())) {
            toast(R.string.sp_toast_certNoNotValid);
        } else if (!PayChannelChecker.isValidMobileNo(phone)) {
            toast(R.string.sp_toast_phoneNumNotValid);
        } else {
            // Argument order is card number, ID number, phone, name and a null fifth value, not
            // the order of the form fields.
            FourElementVerifyRequest.verifyFourElements(cardNoField.getText().toString().trim(),
                    certNoField.getText().toString().trim(), phone, nameField.getText().toString().trim(), null,
                    new BaseApiCallback<VerifyCardResult>(getActivity()) {
                        @Override
                        public void onSuccess(VerifyCardResult result) {
                            // Calls the base handler first, then replaces this page with step two
                            // for the returned token.
                            super.onSuccess(result);
                            forwardFragment(newPassword((Class<?>) getArguments().getSerializable("from"), result.getToken(), phone));
                        }
                    });
        }
    }

    private void setPassword() {
        // Reads from the child fragment created in initView, so this runs only in step two.
        String code = smsFragment.getSmsCode();
        String password = passwordField.getText().toString();
        if (TextUtils.isEmpty(code)) {
            toast(R.string.sp_toast_noverifycode);
        } else if (!password.matches("\\d{6}")) {
            toast(R.string.sp_validate_pmdpwd);
        } else if (!password.equals(confirmField.getText().toString())) {
            toast(R.string.sp_validate_pwdnotsame);
        } else {
            ConfirmPayPwdRequest.confirmPayPwd(PayChannelChecker.encodePassword(password), getArguments().getString("token"), code,
                    new BaseApiCallback<ConfirmPayPwdResult>(getActivity()) {
                        @Override
                        public void onSuccess(ConfirmPayPwdResult result) {
                            super.onSuccess(result);
                            MessageDialogUtil.showToast(getActivity(), "支付密码已设置");
                            // Fully qualified because this fragment has the same simple name; the
                            // target is built from the saved "from" class.
                            navigateTo(com.dorrafen.page.PageIdentifier.of((Class<?>) getArguments().getSerializable("from")));
                        }
                    });
        }
    }

    private void toast(int stringId) {
        MessageDialogUtil.showToast(getContext(), getResString(stringId));
    }
}
