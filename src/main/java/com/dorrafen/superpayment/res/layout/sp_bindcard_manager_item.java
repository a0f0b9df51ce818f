/*
 * Builds, in code, one row for a list of bound bank cards and returns its root view. A horizontal
 * row holds a square bank icon beside a vertical column with the bank name, a status slot and the
 * card type. A right-aligned card number and a one-pixel divider sit below that row. Callers find
 * the children through the R.id values set here, and every text color goes through the same
 * ResColors check, which prefers a state list over a single color.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;

public class sp_bindcard_manager_item {
    /**
     * Each call builds a new view tree from the given context, and nothing is kept between calls,
     * so every row gets its own child views.
     */
    public static View getView(Context context) {
        LinearLayout linearLayout1 = new LinearLayout(context, null);
        linearLayout1.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        linearLayout1.setBackgroundColor(ResColors.getColor(R.color.white));
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        // Right and bottom padding are zero, which is why the card number below takes its own
        // right margin and the divider runs to the right edge while starting after the left
        // padding.
        linearLayout1.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getPx("0"), ResDimens.getPx("0"));
        // No orientation is set, so this row keeps LinearLayout's default horizontal orientation
        // and places the icon to the left of the text column.
        LinearLayout linearLayout2 = new LinearLayout(context, null);
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        WebImageView webimageview1 = new WebImageView(context, null);
        // Width and height both use sp_bankicon_width, so the icon is square.
        LinearLayout.LayoutParams webimageview1_lp = new LinearLayout.LayoutParams(
                ResDimens.getDimen(R.dimen.sp_bankicon_width),
                ResDimens.getDimen(R.dimen.sp_bankicon_width));
        webimageview1_lp.gravity = Gravity.CENTER_VERTICAL;
        webimageview1.setLayoutParams(webimageview1_lp);
        webimageview1.setId(R.id.sp_bindcard_manager_item_iv);
        linearLayout2.addView(webimageview1);
        LinearLayout linearLayout3 = new LinearLayout(context, null);
        linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout3.setOrientation(LinearLayout.VERTICAL);
        // The right padding of sp_margin keeps the status slot away from the row's edge, since the
        // root adds none on the right.
        linearLayout3.setPadding(ResDimens.getDimen(R.dimen.sp_margin_s), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
        LinearLayout linearLayout4 = new LinearLayout(context, null);
        linearLayout4.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView textview1 = new TextView(context, null);
        // Zero width with weight 1 gives the bank name all the width the status frame leaves. With
        // one line and middle ellipsis, a long name is shortened in its middle rather than pushing
        // the status slot out of the row.
        LinearLayout.LayoutParams textview1_lp = new LinearLayout.LayoutParams(
                ResDimens.getPx("0dp"),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textview1_lp.weight = 1;
        textview1.setLayoutParams(textview1_lp);
        textview1.setId(R.id.sp_bindcard_manager_item_bankname_tv);
        textview1.setEllipsize(TextUtils.TruncateAt.MIDDLE);//设置省略在中间
        textview1.setMaxLines(1);
        // When ResColors.containsInColorStats reports the id, the color state list is applied so
        // the color can follow view state; otherwise getColor gives one fixed color. The same
        // branch repeats for every text below.
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            textview1.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            textview1.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        // ResDimens.getDimen values are passed with COMPLEX_UNIT_PX, so the size is used as pixels
        // with no further scaling.
        textview1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_x));
        linearLayout4.addView(textview1);
        // The default badge and the unavailable label are stacked in this one frame, the badge on
        // the right and the label centered vertically.
        FrameLayout frameLayout1 = new FrameLayout(context, null);
        frameLayout1.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView textview2 = new TextView(context, null);
        FrameLayout.LayoutParams textview2_lp = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textview2_lp.gravity = Gravity.RIGHT;
        textview2.setLayoutParams(textview2_lp);
        textview2.setId(R.id.sp_bindcard_manager_item_default_tv);
        textview2.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_selector_defaultbindcard));
        textview2.setText("默认");
        if (ResColors.containsInColorStats(R.color.sp_selector_color_bindcard)) {
            textview2.setTextColor(ResColors.getColorStateList(R.color.sp_selector_color_bindcard));
        } else {
            textview2.setTextColor(ResColors.getColor(R.color.sp_selector_color_bindcard));
        }
        textview2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        textview2.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_sss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_sss));
        frameLayout1.addView(textview2);
        TextView textview3 = new TextView(context, null);
        FrameLayout.LayoutParams textview3_lp = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textview3_lp.gravity = Gravity.CENTER_VERTICAL;
        textview3.setLayoutParams(textview3_lp);
        textview3.setId(R.id.sp_bindcard_manager_item_unavailable_tv);
        textview3.setText("该卡暂不可用");
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            textview3.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            textview3.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
        textview3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        // INVISIBLE, unlike GONE, still counts in measuring, so the frame is as wide as the wider
        // of the two labels and switching this label to VISIBLE does not change its width or shift
        // the bank name.
        textview3.setVisibility(View.INVISIBLE);
        frameLayout1.addView(textview3);
        linearLayout4.addView(frameLayout1);
        linearLayout3.addView(linearLayout4);
        TextView textview4 = new TextView(context, null);
        textview4.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        textview4.setId(R.id.sp_bindcard_manager_item_cardtype_tv);
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            textview4.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            textview4.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
        textview4.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        linearLayout3.addView(textview4);
        linearLayout2.addView(linearLayout3);
        linearLayout1.addView(linearLayout2);
        TextView textview5 = new TextView(context, null);
        LinearLayout.LayoutParams textview5_lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The right margin equals sp_margin, so the number's right edge lines up with the status
        // slot's, which sits inside linearLayout3's sp_margin right padding.
        textview5_lp.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        textview5.setLayoutParams(textview5_lp);
        textview5.setId(R.id.sp_bindcard_manager_item_cardno_tv);
        textview5.setGravity(Gravity.RIGHT);
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            textview5.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            textview5.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        textview5.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_x));
        linearLayout1.addView(textview5);
        View v1 = new View(context, null);
        LinearLayout.LayoutParams v1_lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ResDimens.getPx("1px"));
        v1_lp.topMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
        v1.setLayoutParams(v1_lp);
        v1.setId(R.id.sp_bindcard_manager_item_line_view);
        v1.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        linearLayout1.addView(v1);
        return linearLayout1;
    }
}
