/*
 * Builds a 280dp-wide dialog card in three bands: a centred message row, a one-pixel divider, and
 * a 48dp row of cancel and confirm buttons split by a one-pixel vertical line. All sizes come from
 * ResDimens and all colours from ResColors. Callers find the message, the info icon and the
 * buttons by their ids.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;

/**
 * 通用对话框：消息（旁边可带说明图标），其下为取消、确认两个按钮。
 */
public class sp_customdialog {
    public static View getView(Context context) {
        LinearLayout linearLayout1 = new LinearLayout(context, null);
        // The width is fixed at 280dp and the height wraps the bands; these are FrameLayout
        // params, so they suit a FrameLayout parent.
        linearLayout1.setLayoutParams(new FrameLayout.LayoutParams(
                ResDimens.getPx("280dp"),
                FrameLayout.LayoutParams.WRAP_CONTENT));
        linearLayout1.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_customdialog_bg));
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        LinearLayout linearLayout2 = new LinearLayout(context, null);
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout2.setId(R.id.sp_customdialog_messageContainer_rl);
        linearLayout2.setGravity(Gravity.CENTER);
        // A minimum of 100dp means a one-line message still gives a 100dp band, while longer text
        // grows it beyond that.
        linearLayout2.setMinimumHeight(ResDimens.getPx("100dp"));
        // The padding is sp_margin_x, 20dp, on all four sides.
        linearLayout2.setPadding(ResDimens.getDimen(R.dimen.sp_margin_x), ResDimens.getDimen(R.dimen.sp_margin_x), ResDimens.getDimen(R.dimen.sp_margin_x), ResDimens.getDimen(R.dimen.sp_margin_x));
        TextView textview1 = new TextView(context, null);
        textview1.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        textview1.setId(R.id.sp_customdialog_message_tv);
        textview1.setGravity(Gravity.CENTER);
        textview1.setTextColor(ResColors.getColor(R.color.sp_textColor));
        // getDimen has already turned "16sp" into pixels, so the size must be set with
        // COMPLEX_UNIT_PX. The one-argument setTextSize would read it as sp and scale it a second
        // time, so 32px at scaledDensity 2.0 would become 64px.
        textview1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_x));
        linearLayout2.addView(textview1);
        // The info icon opens the description link; it stays hidden unless one is set.
        ImageView imageview1 = new ImageView(context, null);
        // The info icon is 20dp square with a 4dp gap after the message. GONE takes no space, so
        // while the icon is hidden the message stays centred on its own.
        LinearLayout.LayoutParams imageview1_lp = new LinearLayout.LayoutParams(
                ResDimens.getPx("20dp"),
                ResDimens.getPx("20dp"));
        imageview1_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin_sss);
        imageview1.setLayoutParams(imageview1_lp);
        imageview1.setId(R.id.sp_customdialog_info_img);
        imageview1.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_ques));
        imageview1.setVisibility(View.GONE);
        linearLayout2.addView(imageview1);
        linearLayout1.addView(linearLayout2);
        View v1 = new View(context, null);
        v1.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ResDimens.getPx("1px")));
        v1.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        linearLayout1.addView(v1);
        LinearLayout linearLayout3 = new LinearLayout(context, null);
        linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ResDimens.getPx("48dp")));
        Button button1 = new Button(context, null);
        LinearLayout.LayoutParams button1_lp = new LinearLayout.LayoutParams(
                ResDimens.getPx("0dp"),
                LinearLayout.LayoutParams.MATCH_PARENT);
        button1_lp.weight = 1;
        button1.setLayoutParams(button1_lp);
        button1.setId(R.id.sp_customdialog_cancel_btn);
        // Cancel uses the left-button selector with sp_textColor, while confirm uses the
        // right-button selector with sp_secondPrimary.
        button1.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_customdialog_leftbtn_select));
        button1.setTextColor(ResColors.getColor(R.color.sp_textColor));
        button1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_x));
        linearLayout3.addView(button1);
        View v2 = new View(context, null);
        v2.setLayoutParams(new LinearLayout.LayoutParams(
                ResDimens.getPx("1px"),
                LinearLayout.LayoutParams.MATCH_PARENT));
        // Unlike the horizontal divider, the vertical one carries an id, so it can be looked up on
        // its own.
        v2.setId(R.id.sp_customdialog_firstline_v);
        v2.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        linearLayout3.addView(v2);
        Button button2 = new Button(context, null);
        LinearLayout.LayoutParams button2_lp = new LinearLayout.LayoutParams(
                ResDimens.getPx("0dp"),
                LinearLayout.LayoutParams.MATCH_PARENT);
        button2_lp.weight = 1;
        button2.setLayoutParams(button2_lp);
        button2.setId(R.id.sp_customdialog_confirm_btn);
        button2.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_customdialog_rightbtn_select));
        button2.setTextColor(ResColors.getColor(R.color.sp_secondPrimary));
        button2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_x));
        linearLayout3.addView(button2);
        linearLayout1.addView(linearLayout3);
        return linearLayout1;
    }
}
