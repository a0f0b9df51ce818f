package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;

/**
 * 加载中对话框：图标与提示文字。
 */
public class sp_progress_dialog {
    public static View getView(Context context) {
        LinearLayout linearLayout1 = new LinearLayout(context, null);
        linearLayout1.setLayoutParams(new FrameLayout.LayoutParams(
                ResDimens.getPx("120dp"),
                ResDimens.getPx("120dp")));
        linearLayout1.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_customdialog_bg));
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        linearLayout1.setGravity(Gravity.CENTER);
        ImageView imageview1 = new ImageView(context, null);
        imageview1.setLayoutParams(new LinearLayout.LayoutParams(
                ResDimens.getPx("40dp"),
                ResDimens.getPx("40dp")));
        imageview1.setId(R.id.sp_progress_img);
        imageview1.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_pay_loading));
        linearLayout1.addView(imageview1);
        TextView textview1 = new TextView(context, null);
        LinearLayout.LayoutParams textview1_lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textview1_lp.topMargin = ResDimens.getDimen(R.dimen.sp_margin_s);
        textview1.setLayoutParams(textview1_lp);
        textview1.setId(R.id.sp_progress_tv);
        textview1.setText("加载中...");
        textview1.setTextColor(ResColors.getColor(R.color.sp_textColor));
        textview1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        linearLayout1.addView(textview1);
        return linearLayout1;
    }
}
