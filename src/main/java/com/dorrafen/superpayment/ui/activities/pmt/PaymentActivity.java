package com.dorrafen.superpayment.ui.activities.pmt;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.PaymentResult;
import com.dorrafen.superpayment.model.PaymentType;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.utils.AmountFormatter;
import com.dorrafen.superpayment.utils.MessageDialogUtil;
import com.dorrafen.superpayment.utils.PageViews;
import com.dorrafen.superpayment.utils.PayChannelChecker;
import com.dorrafen.superpayment.utils.PayChannelUtil;
import com.dorrafen.superpayment.utils.PaymentExecutor;
import com.dorrafen.superpayment.utils.PaymentStatusListener;
import com.dorrafen.superpayment.utils.TradeStatusUtil;
import com.dorrafen.superpayment.utils.ViewWrapper;

/**
 * 确认付款：以默认绑定银行卡（商户开通快捷支付时）或余额支付本次交易，输入支付密码后付款。
 * 结果交回发起支付的界面：支付成功、处理中，失败时提示原因并可重试。
 */
public class PaymentActivity extends Activity implements PaymentStatusListener {

    private TradeInfo tradeInfo;
    private UserInfo userInfo;
    private PaymentType paymentType;
    private EditText passwordField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = PageViews.page(this, "确认付款");
        GlobalDataStore store = GlobalDataStore.getInstance();
        tradeInfo = (TradeInfo) store.get("trade_info");
        userInfo = (UserInfo) store.get("user_info");
        PageViews.text(column, "付款金额  ￥" + AmountFormatter.format(tradeInfo.getTradeAmount()));
        if (userInfo == null) {
            PageViews.text(column, ViewWrapper.getString(this, R.string.sp_toast_noneuserinfo));
            return;
        }
        QueryBindCard bindCard = (QueryBindCard) store.get("bindCard");
        BindCard card = bindCard == null ? null : bindCard.getDefaultCard();
        QueryPartnerConfig partner = (QueryPartnerConfig) store.get("partnerConfig");
        if (card != null && PayChannelUtil.supportsFastPay(partner)) {
            paymentType = new PaymentType(PaymentType.BIND_CARD, card.getPactNo());
            String cardNo = card.getCardNo() == null ? "" : card.getCardNo();
            PageViews.text(column, "付款方式  " + card.getBankName() + "（尾号" + cardNo.substring(Math.max(0, cardNo.length() - 4)) + "）");
        } else {
            paymentType = new PaymentType(PaymentType.BALANCE, null);
            PageViews.text(column, "付款方式  余额（￥" + AmountFormatter.format(userInfo.getBalance()) + "）");
        }
        passwordField = PageViews.passwordField(column, ViewWrapper.getString(this, R.string.sp_pmt_verifypmtpwd_hint));
        PageViews.button(column, ViewWrapper.getString(this, R.string.sp_pmt_payNow), v -> pay());
    }

    void pay() {
        if (TextUtils.isEmpty(passwordField.getText())) {
            MessageDialogUtil.showToast(this, ViewWrapper.getString(this, R.string.sp_toast_nopmtpwd));
            return;
        }
        PaymentExecutor.pay(this, tradeInfo, tradeInfo.getTradeNo(), userInfo, paymentType, null,
                PayChannelChecker.encodePassword(passwordField.getText().toString()), "", this);
    }

    @Override
    public void onSuccess() {
        TradeStatusUtil.tradePaySuccess(this);
        finish();
    }

    @Override
    public void onFail(String message) {
        MessageDialogUtil.showMessage(this, message);
    }

    @Override
    public void onProcessing() {
        setResult(RESULT_OK, TradeStatusUtil.getTradeProcessingData());
        finish();
    }

    @Override
    public void onMultipleResult() {
        PaymentResult result = (PaymentResult) GlobalDataStore.getInstance().get("PAYMENT");
        if (PayChannelChecker.isSuccess(result)) {
            onSuccess();
        } else if (PayChannelChecker.isProcessing(result)) {
            onProcessing();
        } else {
            onFail(result.getResultMessage());
        }
    }
}
