package com.dorrafen.adapter;

import android.widget.TextView;

/**
 * The views of one list row, kept on the row view as its tag.
 */
final class WxTradeViewHolder {
    TextView noTv;
    TextView tradeNoTv;
    TextView reasonTv;
    TextView moneyTv;
}
