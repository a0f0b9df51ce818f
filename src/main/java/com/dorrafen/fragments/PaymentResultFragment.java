/*
 * Shows an amount list in a child fragment. When the user picks an amount, it forwards to
 * NoPaymentPwdFragment with that amount and the open flag passed in at creation. The fragment
 * registers itself as the list's listener, so onAmountSelected is the only way forward.
 */
package com.dorrafen.fragments;

import android.os.Bundle;

import com.dorrafen.amount.AmountListFragment;
import com.dorrafen.amount.OnAmountSelectedListener;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.activities.pmt.NoPaymentPwdFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

/**
 * 小额免密支付的额度：选定一个金额后输入支付密码确认（NoPaymentPwdFragment），以开通（或关闭）
 * 小额免密支付。
 */
public class PaymentResultFragment extends BaseActivityFragment implements OnAmountSelectedListener {

    /**
     * @param open true to turn micro-pay on with the chosen amount
     */
    public static PaymentResultFragment newInstance(boolean open) {
        PaymentResultFragment fragment = new PaymentResultFragment();
        Bundle args = new Bundle();
        // Kept in the arguments, which survive re-creation of the fragment, and read back only
        // when an amount is chosen.
        args.putBoolean("open", open);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.sp_settings_nonpmtpwd_moneys_factivity);
        ((TitleBar) findView(R.id.sp_settings_nonpmtpwd_moneys_titlebar)).setTitleText(
                getResString(R.string.sp_settings_nonepmtpwdsetting_factivity_label));
        AmountListFragment amounts = AmountListFragment.newInstance();
        amounts.setListener(this);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.sp_settings_nonpmtpwd_moneys_factivity_contentContainer_fl, amounts)
                .commit();
    }

    @Override
    public void onAmountSelected(String amount) {
        // The amount string is passed on exactly as the list gives it.
        forwardFragment(NoPaymentPwdFragment.newInstance(amount, getArguments().getBoolean("open")));
    }
}
