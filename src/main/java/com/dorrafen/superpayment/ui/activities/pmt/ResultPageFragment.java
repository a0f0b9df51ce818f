/*
 * Holds the helpers that the payment result pages share. The trades are read fresh from
 * "trade_infos" on every call. The result is always RESULT_OK, with the data telling the outcome.
 * Both 完成 in the title bar and back finish the whole activity instead of returning to earlier
 * payment pages.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.SingleTradeInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.AmountFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * What the result pages share: the trades paid ("trade_infos"), the screen's result for the app,
 * and leaving the screen with "完成" or back.
 */
abstract class ResultPageFragment extends BaseActivityFragment {

    MultipleTradeMergeQueryResult trades() {
        // Reads the store on every call and keeps no copy, so it returns null if the entry is
        // absent.
        return (MultipleTradeMergeQueryResult) GlobalDataStore.getInstance().get("trade_infos");
    }

    void setResult(Intent data) {
        // The result code is always RESULT_OK; the Intent carries whether the payment succeeded,
        // failed or is processing.
        getActivity().setResult(Activity.RESULT_OK, data);
    }

    void showTitle(int titleBarId, String title) {
        TitleBar titleBar = (TitleBar) findView(titleBarId);
        titleBar.setTitleText(title);
        // The left text is hidden and the right text finishes the activity, so the title bar
        // offers no way back into the payment pages.
        titleBar.setLeftTextVisible(false);
        titleBar.setRightText(com.dorrafen.superpayment.R.string.sp_finish);
        titleBar.setRightOnClickListener(v -> getActivity().finish());
    }

    /**
     * The first trade's goods, amount, seller and order number, and the time now.
     */
    void showTrade(int productId, int amountId, int sellerId, int tradeNoId, int timeId) {
        // Uses the first trade only, so the list must not be empty. The time shown is the moment
        // the page builds, not a time from the trade.
        SingleTradeInfo trade = trades().getSingleTradeInfos().get(0);
        text(productId, trade.getGoodsName());
        text(amountId, "¥ " + AmountFormatter.format(trade.getPayAmount()));
        text(sellerId, trade.getSellerRealName());
        text(tradeNoId, trade.getMerchOrderNo());
        // Uses a 24-hour clock, formatted with Locale.CHINA.
        text(timeId, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
    }

    void text(int id, CharSequence text) {
        ((TextView) findView(id)).setText(text);
    }

    @Override
    public boolean handleBackPressed() {
        // Returning true marks the back press as handled, so the host does not also pop back to
        // the payment pages.
        getActivity().finish();
        return true;
    }
}
