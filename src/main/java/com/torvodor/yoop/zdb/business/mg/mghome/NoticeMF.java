/*
 * For each announcement string the marquee asks for, generateMarqueeItemView builds a new TextView
 * styled as one line of grey 13sp text. mContext comes from the MarqueeFactory superclass, which
 * receives the constructor's context.
 */
package com.torvodor.yoop.zdb.business.mg.mghome;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.torvodor.yoop.zdb.R;

/**
 * 商圈公告滚动: makes the one-line text of each announcement title for the home tab's marquee.
 */
public class NoticeMF extends MarqueeFactory<TextView, String> {

    public NoticeMF(Context context) {
        super(context);
    }

    @Override
    public TextView generateMarqueeItemView(String data) {
        TextView textView = new TextView(mContext);
        textView.setText(data);
        // Single line with an end ellipsis, so a title wider than the marquee is cut and ends with
        // "…".
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // The size is in sp, so it follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        return textView;
    }
}
