package com.dorrafen.adapter;

import android.view.View;
import android.widget.TextView;
import com.dorrafen.superpayment.common.webimageview.WebImageView;

/**
 * The views of one list row, kept on the row view as its tag.
 */
final class ChooseCardViewHolder {
    WebImageView iconImg;
    TextView bankNameTv;
    TextView cardTypeTv;
    TextView bankNoTv;
    View line;
}
