package com.dorrafen.adapter;

import android.widget.TextView;
import com.dorrafen.superpayment.common.webimageview.WebImageView;

/**
 * The views of one list row, kept on the row view as its tag.
 */
final class SupportedBankViewHolder {
    WebImageView iconIv;
    TextView bankNameTv;
    TextView dayLimitTv;
    TextView perLimitTv;
}
