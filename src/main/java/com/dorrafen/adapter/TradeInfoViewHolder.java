package com.dorrafen.adapter;

import android.widget.TextView;

/**
 * The views of one list row, kept on the row view as its tag.
 */
final class TradeInfoViewHolder {
    TextView tradeNameTv;
    TextView orderAmountTv;
    TextView productNameTv;
    TextView sellerNameTv;
}
