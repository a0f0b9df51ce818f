/*
 * Marks the navigation as coming from a payment, then opens the payment type page in the host.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.fragments.PaymentTypeFragment;

/**
 * 点击监听,标记来自支付后跳转<br/>
 */
class FromPaymentClickListener implements View.OnClickListener {

    final PaymentHostActivity host;

    /**
     * @param host
     *            Activity或封装了此方法的Fragment本身
     */
    FromPaymentClickListener(PaymentHostActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The flag is written to the shared store before forwarding, so it is already present when
        // the payment type fragment is created.
        GlobalDataStore.getInstance().put("FROM_PAYMENT", "true");
        host.forwardFragment(PaymentTypeFragment.newInstance());
    }

}
