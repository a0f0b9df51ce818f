/*
 * Builds one horizontal, vertically centred row: a numeric code field followed by a fixed-width
 * button whose text starts empty.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.PageViews;

/**
 * 短信验证码：验证码输入和重新获取按钮。
 */
public class sp_check_captcha_fragment {
    public static View getView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        PageViews.field(root, R.id.sp_capthca_fragment_captcha_et, "请输入短信验证码", InputType.TYPE_CLASS_NUMBER);
        android.widget.Button button = PageViews.button(root, R.id.sp_captcha_fragment_btn, "");
        // The width is fixed at 120dp. The casts below need PageViews.button to have set
        // LinearLayout.LayoutParams. They zero the top margin and add a 10dp left gap, so the
        // button sits level beside the field.
        PageViews.fixed(button, com.dorrafen.superpayment.res.ResDimens.getPx("120dp"));
        ((LinearLayout.LayoutParams) button.getLayoutParams()).topMargin = 0;
        ((LinearLayout.LayoutParams) button.getLayoutParams()).leftMargin = com.dorrafen.superpayment.res.ResDimens.getDimen(R.dimen.sp_margin_s);
        return root;
    }
}
