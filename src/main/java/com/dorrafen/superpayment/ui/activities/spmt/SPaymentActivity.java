package com.dorrafen.superpayment.ui.activities.spmt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.SuperPaymentPlugin;
import com.dorrafen.superpayment.model.ExtraParams;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.utils.AmountFormatter;
import com.dorrafen.superpayment.utils.MessageDialogUtil;
import com.dorrafen.superpayment.utils.PageViews;
import com.dorrafen.superpayment.utils.PayChannelUtil;
import com.dorrafen.superpayment.utils.ViewWrapper;

/**
 * 收银台：列出本次可用的支付方式（"PAYMENT_TYPE" 所含且商户已开通的），选定一种后以该方式单独发起支付
 * （SuperPaymentPlugin.startPayment），其结果即收银台的结果。
 */
public class SPaymentActivity extends Activity {

    private static final int REQUEST_PAY = 1;

    private int payModeFlags;
    private String tradeNo;
    private RadioGroup choices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = PageViews.page(this, ViewWrapper.getString(this, R.string.sp_spmt_title));
        payModeFlags = getIntent().getIntExtra("PAYMENT_TYPE", 0);
        tradeNo = getIntent().getStringExtra("TRADE_NO");
        GlobalDataStore store = GlobalDataStore.getInstance();
        MultipleTradeMergeQueryResult trades = (MultipleTradeMergeQueryResult) store.get("trade_infos");
        QueryPartnerConfig partner = (QueryPartnerConfig) store.get("partnerConfig");
        String channels = partner.getPayChannel();
        PageViews.text(column, "订单金额  ￥" + AmountFormatter.format(trades.getBuyerTotalAmount()));
        PageViews.text(column, ViewWrapper.getString(this, R.string.sp_toast_choosepayway));

        choices = new RadioGroup(this);
        column.addView(choices);
        boolean member = store.get("userType") != null;
        if (PayChannelUtil.supportsFastPay(partner) || (member && channels.contains("balancePay"))) {
            addChoice(SuperPaymentPlugin.PAYMENT_TYPE_YJ, "余额/银行卡支付");
        }
        if (channels.contains("UNIONPLUGINPAY-WEIXIN")) {
            addChoice(SuperPaymentPlugin.PAYMENT_TYPE_WECHAT, "微信支付");
        }
        if (channels.contains("UNIONPLUGINPAY-UNION")) {
            addChoice(SuperPaymentPlugin.PAYMENT_TYPE_UPMP, "银联支付");
        }
        if (channels.contains("netBank")) {
            addChoice(SuperPaymentPlugin.PAYMENT_TYPE_UNION_WAP, "网银支付");
        }
        PageViews.button(column, ViewWrapper.getString(this, R.string.sp_pmt_payNow), v -> pay());
    }

    private void addChoice(int flag, String text) {
        if ((payModeFlags & flag) == 0) {
            return;
        }
        RadioButton button = new RadioButton(this);
        button.setId(flag);
        button.setText(text);
        choices.addView(button);
    }

    void pay() {
        int flag = choices.getCheckedRadioButtonId();
        if (flag == View.NO_ID) {
            MessageDialogUtil.showToast(this, ViewWrapper.getString(this, R.string.sp_toast_choosepayway));
            return;
        }
        GlobalDataStore store = GlobalDataStore.getInstance();
        String userType = (String) store.get("userType");
        int memberType = "INNER".equals(userType) ? SuperPaymentPlugin.MEMBER_TYPE_YIJI
                : "OUTER".equals(userType) ? SuperPaymentPlugin.MEMBER_TYPE_PATERN : SuperPaymentPlugin.MEMBER_TYPE_CARD;
        SuperPaymentPlugin.startPayment(this, flag, tradeNo, memberType, (String) store.get("PARTNER_USER_ID"),
                (Boolean) store.get("SHOW_RESULT_PAGE"), (String) store.get("WX_APP_ID"),
                (ExtraParams) store.get("EXTRA_PARAMS"), REQUEST_PAY);
    }

    /**
     * The chosen way's result, or a screen it opened, ends the cashier with that result; leaving
     * that screen without one returns here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PAY && data != null) {
            setResult(resultCode, data);
            finish();
        }
    }
}
