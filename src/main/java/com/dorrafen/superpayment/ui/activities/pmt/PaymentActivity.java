/*
 * Hosts the payment flow and chooses its first page by whether a member is known. On the first
 * creation the result is set to cancelled, so leaving without paying reports a cancel; result
 * pages that set their own result replace it.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.ui.activities.FragmentHostActivity;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

/**
 * 支付界面：会员（已查到 "user_info"）以余额或绑定的银行卡付款（PaymentHostActivity），其他
 * 付款人以银行卡付款（BankCardPayFragment）。结果交回发起支付的界面，离开而未付款时为取消。
 */
public class PaymentActivity extends FragmentHostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh start presets the cancelled result, so a recreated activity does not reset
        // a result here.
        if (savedInstanceState == null) {
            setResult(RESULT_OK, TradeStatusUtil.getTradePayCanceled());
        }
    }

    @Override
    protected Fragment createFirstPage() {
        // Only the presence of "user_info" is checked, not what it contains.
        if (GlobalDataStore.getInstance().get("user_info") != null) {
            return PaymentHostActivity.newInstance();
        }
        return BankCardPayFragment.newInstance();
    }
}
