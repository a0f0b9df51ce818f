/*
 * Holds the activity a pay type works from; subclasses show their toasts on it.
 */
package com.torvodor.yoop.zdb.pay.business.pay;

import android.app.Activity;

/**
 * 支付方式的处理: each pay type that the pay screen (OrderPayPrepareActivity) offers pays the
 * order in its own way, from that screen.
 */
public abstract class HandlePayBase {

    protected final Activity activity;

    public HandlePayBase(Activity activity) {
        this.activity = activity;
    }
}
