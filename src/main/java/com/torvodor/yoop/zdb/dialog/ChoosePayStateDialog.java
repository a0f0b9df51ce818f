/*
 * Reuses ChooseStateDialog with the pay-state title and the four texts from PayFlagUtil; the row
 * whose text equals payState is marked.
 */
package com.torvodor.yoop.zdb.dialog;

import android.content.Context;

import com.torvodor.yoop.zdb.util.PayFlagUtil;

/**
 * Picks the pay state of the order filter, among the states the order screen reads back.
 */
public class ChoosePayStateDialog extends ChooseStateDialog {

    public ChoosePayStateDialog(Context context, int theme, String payState) {
        super(context, theme, "支付状态", payState, new String[]{PayFlagUtil.state_text0,
                PayFlagUtil.state_text1, PayFlagUtil.state_text2, PayFlagUtil.state_text3});
    }

    /**
     * Wraps the pay listener in a base listener, so the tapped row's text reaches it unchanged; a
     * later call replaces the earlier listener.
     */
    public void setOnItemChoosePayStateLister(final OnItemChoosePayState lister) {
        setOnItemChooseStateLister(new OnItemChooseState() {
            @Override
            public void onItemChooseState(String text) {
                lister.onItemChoosePayState(text);
            }
        });
    }

    public interface OnItemChoosePayState {
        void onItemChoosePayState(String text);
    }
}
