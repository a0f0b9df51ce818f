package com.dorrafen.superpayment.ui.activities.spmt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.bindcard.BindCardListMgrActivity;
import com.dorrafen.superpayment.utils.PageViews;
import com.dorrafen.superpayment.utils.PayChannelChecker;
import com.dorrafen.superpayment.utils.ViewWrapper;

/**
 * 支付设置：支付账户的手机号、证件号，以及银行卡管理的入口。
 */
public class SPaymentSettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = PageViews.page(this, "支付设置");
        UserInfo userInfo = (UserInfo) GlobalDataStore.getInstance().get("user_info");
        if (userInfo != null) {
            PageViews.text(column, ViewWrapper.getString(this, R.string.sp_settings_phonenum)
                    + "  " + PayChannelChecker.maskMobile(userInfo.getMobileNo()));
            PageViews.text(column, ViewWrapper.getString(this, R.string.sp_settings_certno)
                    + "  " + PayChannelChecker.maskCertNo(userInfo.getCertNo()));
        }
        PageViews.button(column, ViewWrapper.getString(this, R.string.sp_settings_managercard_titel),
                v -> startActivity(new Intent(this, BindCardListMgrActivity.class)));
    }
}
