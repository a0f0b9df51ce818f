package com.dorrafen.superpayment.ui.customviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResStrings;

/**
 * The SDK's title bar: "back" on the left (goes back on the screen), the title in the middle and
 * an optional action on the right.
 */
public class TitleBar extends RelativeLayout {

    private final TextView leftText;
    private final TextView titleText;
    private final TextView rightText;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ResColors.getColor(R.color.sp_secondPrimary));
        int margin = ResDimens.getDimen(R.dimen.sp_margin);

        leftText = text(context, R.id.sp_view_titleBar_leftText_tv, RelativeLayout.ALIGN_PARENT_LEFT, margin);
        leftText.setText(ResStrings.getString(R.string.sp_back));
        leftText.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        titleText = text(context, R.id.sp_view_titleBar_titleText_tv, RelativeLayout.CENTER_IN_PARENT, 0);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_x));
        rightText = text(context, R.id.sp_view_titleBar_rightText_tv, RelativeLayout.ALIGN_PARENT_RIGHT, margin);
        rightText.setVisibility(View.GONE);
    }

    private TextView text(Context context, int id, int rule, int margin) {
        TextView view = new TextView(context, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.leftMargin = margin;
        lp.rightMargin = margin;
        view.setLayoutParams(lp);
        view.setId(id);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(ResColors.getColor(R.color.white));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        addView(view);
        return view;
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public void setTitleText(int stringId) {
        setTitleText(ResStrings.getString(stringId));
    }

    public void setRightText(int stringId) {
        rightText.setText(ResStrings.getString(stringId));
        rightText.setVisibility(View.VISIBLE);
    }

    public void setLeftTextVisible(boolean visible) {
        leftText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }
}
