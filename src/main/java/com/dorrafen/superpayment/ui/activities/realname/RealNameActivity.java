package com.dorrafen.superpayment.ui.activities.realname;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.utils.PageViews;
import com.dorrafen.superpayment.utils.PayChannelChecker;
import com.dorrafen.superpayment.utils.ViewWrapper;

/**
 * 实名认证：支付账户的实名信息与认证状态（"user_info"）。"updatetime" 为 true 时为更新实名信息。
 */
public class RealNameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean update = getIntent().getBooleanExtra("updatetime", false);
        LinearLayout column = PageViews.page(this,
                ViewWrapper.getString(this, update ? R.string.sp_realname_title_updatetime : R.string.sp_realname_title));
        UserInfo userInfo = (UserInfo) GlobalDataStore.getInstance().get("user_info");
        if (userInfo == null) {
            PageViews.text(column, ViewWrapper.getString(this, R.string.sp_toast_noneuserinfo));
            return;
        }
        PageViews.text(column, "姓名  " + PayChannelChecker.maskName(userInfo.getRealName()));
        PageViews.text(column, ViewWrapper.getString(this, R.string.sp_settings_certno)
                + "  " + PayChannelChecker.maskCertNo(userInfo.getCertNo()));
        PageViews.text(column, "认证状态  " + certifyStatusText(userInfo));
    }

    private String certifyStatusText(UserInfo userInfo) {
        String status = userInfo.getCertifyStatus();
        if ("AUTHORIZED".equals(status)) {
            return "已认证";
        } else if ("INAUTHORIZED".equals(status)) {
            return ViewWrapper.getString(this, R.string.sp_realname_dialog_accreditation);
        } else if ("REJECT".equals(status)) {
            return String.format(ViewWrapper.getString(this, R.string.sp_realname_dialog_reject), userInfo.getFailReason());
        } else if ("OVERDUE".equals(status)) {
            return ViewWrapper.getString(this, R.string.sp_realname_dialog_overdue);
        }
        return ViewWrapper.getString(this, R.string.sp_realname_dialog_unaccreditation);
    }
}
