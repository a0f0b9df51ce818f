/*
 * Passes a tap on the title bar's right-hand finish button to the success page's onFinishClicked,
 * which decides between closing and showing a prompt dialog.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

/**
 * 标题栏右侧完成按钮监听<br/>
 */
class FinishClickListener implements View.OnClickListener {

    final PaymentSuccessActivity host;

    /**
     * @param host
     *            Activity或封装了此方法的Fragment本身
     */
    FinishClickListener(PaymentSuccessActivity host) {
        this.host = host; 
    }

    @Override
    public void onClick(View v) {
        host.onFinishClicked();
    } 
}
