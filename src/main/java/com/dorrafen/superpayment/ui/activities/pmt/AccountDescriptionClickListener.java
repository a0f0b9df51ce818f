/*
 * Opens the payment account description page: a click on the description link in the balance quota
 * dialog forwards the host success page to a web fragment that shows it.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

import com.dorrafen.superpayment.ui.activities.UrlWebFragment;

/**
 * 余额额度不足账户说明弹框点击监听器<br/>
 *
 */
class AccountDescriptionClickListener implements View.OnClickListener {

    final PaymentSuccessActivity host;

    /**
     * @param host
     *            Activity或封装了此方法的Fragment本身
     */
    AccountDescriptionClickListener(PaymentSuccessActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.forwardFragment(UrlWebFragment.newInstance("支付账户说明", "https://m.pay.example/unity/payDetails_accountDescription.html"));
    }
}
