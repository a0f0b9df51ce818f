/*
 * Returns a bare FrameLayout with an id and the background colour; it has no children and no
 * layout params of its own.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;

/**
 * 支付界面：各页面依次显示的容器。
 */
public class sp_pmt_payment_activity {
    public static View getView(Context context) {
        FrameLayout container = new FrameLayout(context);
        container.setId(R.id.sp_pmt_payment_activity_fragmentContainer_fl);
        // R.color.background resolves through ResColors to #F2F2F2.
        container.setBackgroundColor(ResColors.getColor(R.color.background));
        return container;
    }
}
