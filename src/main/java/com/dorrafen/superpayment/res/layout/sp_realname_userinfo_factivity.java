package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.PageViews;

/**
 * 实名信息：姓名、证件号、认证状态与账户等级、证件有效期。
 */
public class sp_realname_userinfo_factivity {
    public static View getView(Context context) {
        LinearLayout root = PageViews.page(context);
        PageViews.titleBar(root, R.id.sp_realname_userinfo_factivity_titlebar);
        LinearLayout column = PageViews.scroll(root);
        LinearLayout section = PageViews.section(column, 0);
        PageViews.textRow(section, "姓名", R.id.sp_realname_userinfo_factivity_username_tv);
        PageViews.textRow(section, "证件号", R.id.sp_realname_userinfo_factivity_certno_tv);
        PageViews.textRow(section, "认证状态", R.id.sp_realname_userinfo_factivity_level_tv);
        PageViews.textRow(section, "有效期至", R.id.sp_realname_userinfo_factivity_validatetime_tv);
        return root;
    }
}
