/*
 * Acts on the choice made in the bottom dialog that offers password-free small payments after a
 * successful payment.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.dialog.PaymentChoiceDialog;
import com.dorrafen.dialog.PaymentChoiceListener;
import com.dorrafen.fragments.PaymentResultFragment;
import com.dorrafen.superpayment.utils.MicroPayPrefs;

/**
 * 底部弹框选择回调<br/>
 *
 */
class PaymentChoiceCallback implements PaymentChoiceListener {

    final PaymentSuccessActivity host;

    final PaymentChoiceDialog dialog;

    /**
     * @param host
     *            Activity或封装了此方法的Fragment本身
     */
    PaymentChoiceCallback(PaymentSuccessActivity host, PaymentChoiceDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onChoice(int which) {
        // The dialog is dismissed first in every branch. Index 0 forwards to the result page for
        // enabling. Index 1 records the refusal for this user and finishes. Any other index
        // finishes without recording anything.
        dialog.dismiss();
        if (which == 0) {
            //开通微支付
            host.forwardFragment(PaymentResultFragment.newInstance(true));
        } else {
            if (which == 1) {
                //暂不开通微支付,时间戳放置
                MicroPayPrefs.setPromptDeclined(host.mUserInfo.getUserId());
            }
            host.getActivity().finish();
        }
    }
}
