/*
 * Confirms a large payment with an SMS code and submits it. The payment type, password and device
 * id arrive as arguments and are read in onCreate. initView embeds SmsVerifyView as a child
 * fragment and wires the pay button. onActivityCreated fills the tip with the threshold amount and
 * the masked mobile number. onPayClicked checks the code, joins the merged trade numbers, prepares
 * the password and calls PaymentExecutor.pay with a PaymentResultCallback that routes the outcome.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.crypto.CryptoUtil;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.PaymentType;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.AmountFormatter;
import com.dorrafen.superpayment.utils.MessageDialogUtil;
import com.dorrafen.superpayment.utils.PayChannelChecker;
import com.dorrafen.superpayment.utils.PaymentExecutor;
import com.dorrafen.verify.SmsVerifyView;

/**
*
* 大额短信验证
*/
public class VerifyBigMoneySmsFragment extends BaseActivityFragment {
    private PaymentType paymentType;
    private String password;
    /**
     * Overwritten in onCreate by the argument. An empty or null value means the password is passed
     * through unencrypted.
     */
    private String deviceId = "";

    private TitleBar titleBar;
    private TextView tipView;
    private Button payButton;
    private SmsVerifyView verifyCodeView;

    public static VerifyBigMoneySmsFragment newInstance(PaymentType paymentType, String password, String deviceId) {
        VerifyBigMoneySmsFragment verifyBigMoneySmsFragment = new VerifyBigMoneySmsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("paymentType", paymentType);
        bundle.putString("password", password);
        bundle.putString("deviceId", deviceId);
        verifyBigMoneySmsFragment.setArguments(bundle);
        return verifyBigMoneySmsFragment;
    }

    /**
     * 嵌入短信验证码输入界面
     */
    private void initVerifyView() {
        if (getActivity() != null) {
            // The child fragment manager ties the code view to this fragment's lifecycle. Failures
            // from the code view go to SmsCodeCallback.
            FragmentManager fragmentManager = getChildFragmentManager();
            verifyCodeView = SmsVerifyView.newInstance();
            //绑定
            verifyCodeView.setSmsCodeListener(new SmsCodeCallback(this));
            fragmentManager.beginTransaction().replace(R.id.sp_pmt_verifybigmoneysms_factivity_verfiy_fl, verifyCodeView).commit();
        }
    }

    /**
     * 点击确认按钮
     */
    void onPayClicked() {
        // BEGIN_PAY is set on every tap, before validation, so it is true even when a toast stops
        // the payment.
        GlobalDataStore.getInstance().put("BEGIN_PAY", true);
        if (TextUtils.isEmpty(verifyCodeView.getVerifyCode())) {
            MessageDialogUtil.showToast(getContext(), getStringRes(R.string.sp_toast_noverifycode));
        } else if (!PayChannelChecker.isValidVerifyCode(verifyCodeView.getVerifyCode())) {
            MessageDialogUtil.showToast(getActivity(), getStringRes(R.string.sp_toast_invalidate_verifycode));
        } else {
            TradeInfo tradeInfo = (TradeInfo) GlobalDataStore.getInstance().get("trade_info");
            UserInfo userInfo = (UserInfo) GlobalDataStore.getInstance().get("user_info");
            MultipleTradeMergeQueryResult tradeMergeQueryResult = (MultipleTradeMergeQueryResult) GlobalDataStore.getInstance().get("trade_infos");
            // The merged trade number serves as the payment reference and also as the key for
            // encrypting the password.
            String tradeTogetherNo = PaymentHostActivity.mergeTradeNos(tradeMergeQueryResult.getSingleTradeInfos());
            String smsVerify = verifyCodeView.getVerifyCode();
            String payPassword = "";
            // With a device id, the password is encrypted with the merged number. If encryption
            // throws, the stack trace is printed and payPassword keeps its initial value. Without
            // a device id, the password is sent as it was received.
            if (!TextUtils.isEmpty(deviceId)) {
                try {
                    payPassword = CryptoUtil.encrypt(password, tradeTogetherNo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                payPassword = password;
            }
            // Requires SHOW_RESULT_PAGE to be stored as a Boolean, because unboxing a missing
            // entry throws a NullPointerException.
            boolean isJump = (Boolean) GlobalDataStore.getInstance().get("SHOW_RESULT_PAGE");
            PaymentExecutor.pay(getContext(), tradeInfo, tradeTogetherNo, userInfo, paymentType, smsVerify, payPassword, deviceId
                    , new PaymentResultCallback(this, isJump, tradeMergeQueryResult));
        }
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.sp_pmt_verifybigmoneysms_factivity);
        titleBar = (TitleBar) findView(R.id.sp_pmt_verifybigmoneysms_factivity_titlebar);
        tipView = (TextView) findView(R.id.sp_pmt_verifybigmoneysms_factivity_tip_tv);
        // Called after the layout is set, so the container exists for the replace transaction.
        initVerifyView();
        payButton = (Button) findView(R.id.sp_pmt_verifybigmoneysms_factivity_pay_btn);
        titleBar.setTitleText("交易验证");
        payButton.setOnClickListener(v -> onPayClicked());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String mobileNo = null;
        UserInfo userInfo = null;
        // The mobile number comes from the stored user info when there is one. Otherwise null is
        // handed to maskMobile.
        if (mobileNo == null && (userInfo = (UserInfo) GlobalDataStore.getInstance().get("user_info")) != null) {
            mobileNo = userInfo.getMobileNo();
        }
        String mobile = PayChannelChecker.maskMobile(mobileNo);
        // Stays "0.00" when no partner config is stored. Otherwise the config's base amount is
        // formatted.
        String amount = "0.00";
        QueryPartnerConfig queryPartnerConfig = (QueryPartnerConfig) GlobalDataStore.getInstance().get("partnerConfig");
        if (queryPartnerConfig != null) {
            amount = AmountFormatter.format(queryPartnerConfig.getBaseAmount());
        }
        tipView.setText(String.format(getStringRes(R.string.sp_pmt_verifybigmoneysms_tip), amount, mobile));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments are read here, before the view is built and before any click.
        paymentType = (PaymentType) bundle.getSerializable("paymentType");
        password = bundle.getString("password");
        deviceId = bundle.getString("deviceId");
    }
}
