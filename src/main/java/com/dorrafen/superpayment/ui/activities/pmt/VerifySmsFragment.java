/*
 * SMS confirmation step of the bank-card payment. It receives the verification token and phone
 * number as arguments, hosts an SMS-code input fragment and shows a hint with the masked number.
 * On confirm it checks the code, then sends one request that verifies it and pays the stored trade
 * numbers. onCreate must run before initViews, because the input fragment needs the token and the
 * hint needs the number.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.TextView;

import com.dorrafen.request.VerifyCodeRequest;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.MessageDialogUtil;
import com.dorrafen.superpayment.utils.PayChannelChecker;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.sms.SmsInputFragment;

/**
 * 验证短信验证码，然后支付!
 */
public class VerifySmsFragment extends BaseActivityFragment {

    private TitleBar titleBar;
    private TextView tipsText;
    private Button payButton;
    /**
     * Token from the four-element verification, passed both to the SMS input and to the pay
     * request.
     */
    private String token;
    private String mobileNo;

    private SmsInputFragment smsFragment;
    private TradeInfo tradeInfo;
    /**
     * Package-private; loaded from the store in initViews.
     */
    MultipleTradeMergeQueryResult tradeMergeResult;

    /**
     * Stores both values in the fragment arguments, which survive recreation and are read back in
     * onCreate.
     */
    public static VerifySmsFragment newInstance(String token, String mobileNo) {
        VerifySmsFragment fragment = new VerifySmsFragment();
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putString("mobileNo", mobileNo);
        fragment.setArguments(args);
        return fragment;
    }

    private void initSmsInput() {
        // Skipped when no activity is attached, and smsFragment then stays null.
        if (getActivity() != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            smsFragment = SmsInputFragment.newInstance(token);
            //验证短信验证码，然后支付!
            smsFragment.setSmsCodeListener(new SmsCodeCallback2(this));
            fragmentManager.beginTransaction().replace(R.id.sp_pmt_verifysms_factivity_smscontainer_fl, smsFragment)
                    .commit();
        }
    }

    /**
     * Marks BEGIN_PAY true in the store before any check, so even a rejected code leaves that flag
     * set. Nothing is sent until the code passes both the empty check and the format check.
     */
    final void submitSmsCode() {
        // 开始支付
        GlobalDataStore.getInstance().put("BEGIN_PAY", true);
        // Unboxed from the store, so a missing SHOW_RESULT_PAGE entry throws NullPointerException.
        boolean show = (Boolean) GlobalDataStore.getInstance().get("SHOW_RESULT_PAGE");
        // 支付--需要token
        String verifySmsCode = smsFragment.getSmsCode();
        // Empty and malformed codes get different toasts, and neither sends a request.
        if (verifySmsCode == null || verifySmsCode.length() == 0) {
            MessageDialogUtil.showToast(getContext(), getResString(R.string.sp_toast_noverifycode));
            return;
        }
        if (!PayChannelChecker.isValidVerifyCode(verifySmsCode)) {
            MessageDialogUtil.showToast(getActivity(), getResString(R.string.sp_toast_invalidate_verifycode));
            return;
        }
        // Same tradeNOS key that BankCardPayFragment sends with the four-element request.
        String tradeNos = (String) GlobalDataStore.getInstance().get("tradeNOS");
        //验证短信验证码，然后支付!
        VerifyCodeRequest.verifyAndPay(token, tradeNos, verifySmsCode,
                new VerifySmsCallback(this, getActivity(), show));
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.sp_pmt_verifysms_factivity);
        tradeMergeResult = (MultipleTradeMergeQueryResult) GlobalDataStore.getInstance().get("trade_infos");
        titleBar = (TitleBar) findView(R.id.sp_pmt_verifysms_factivity_titlebar);
        tipsText = (TextView) findView(R.id.sp_pmt_verifysms_factivity_tips_tv);
        payButton = (Button) findView(R.id.sp_pmt_verifysms_factivity_paynow_btn);
        // set title bar
        titleBar.setTitleText("确认付款");
        // Adds the SMS input, then fills the hint through the resource format string using only
        // the masked phone number, and wires the confirm button.
        initSmsInput();
        // verify code send part
        String mask = PayChannelChecker.maskMobile(mobileNo);
        //查询并配置短信验证码
        tipsText.setText(String.format(getResString(R.string.sp_check_captcha_send_label), mask));
        // pay now
        payButton.setOnClickListener(new VerifySmsClickListener(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects creation through newInstance; without arguments this call throws.
        token = getArguments().getString("token");
        mobileNo = getArguments().getString("mobileNo");
        tradeInfo = (TradeInfo) GlobalDataStore.getInstance().get("trade_info");

    }
}
