package com.dorrafen.superpayment.ui.activities.spmt;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.dorrafen.fragments.PageIdentifier;
import com.dorrafen.fragments.PaymentResultFragment;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.activities.FragmentHostActivity;
import com.dorrafen.superpayment.ui.activities.pmt.NoPaymentPwdFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.MessageDialogUtil;

/**
 * 支付设置（"user_info" 的支付账户）：找回支付密码，以及小额免密支付的开通（选额度）与关闭。
 */
public class SPaymentSettingActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFirstPage() {
        return new SettingsPage();
    }

    /**
     * The settings; the micro-pay row shows whether it is on, as the user's info says now.
     */
    public static class SettingsPage extends BaseActivityFragment {

        @Override
        public void initView() {
            setContentLayout(R.layout.sp_settings_resetpmtpwd_choosetype_factivity);
            ((TitleBar) findView(R.id.sp_settings_resetpmtpwd_choosetype_factivity_titlebar)).setTitleText("支付设置");
            final UserInfo userInfo = (UserInfo) GlobalDataStore.getInstance().get("user_info");
            TextView retrieve = (TextView) findView(R.id.sp_settings_resetpmtpwd_choosetype_factivity_resetpwd_rl);
            retrieve.setText(getResString(R.string.sp_settings_retrievepmtpwd));
            retrieve.setOnClickListener(v -> forwardFragment(PageIdentifier.newInstance(getClass())));
            TextView microPay = (TextView) findView(R.id.sp_settings_resetpmtpwd_choosetype_factivity_nonpmtpwd_rl);
            final boolean on = userInfo != null && "1".equals(userInfo.getMicroPayStatus());
            microPay.setText(getResString(R.string.sp_settings_resetpmtpwd_choosetype_nonpmtpwd_label)
                    + (on ? "（已开通，单笔" + userInfo.getMicroMaxAmount() + "元）" : "（未开通）"));
            microPay.setOnClickListener(v -> {
                if (userInfo == null) {
                    MessageDialogUtil.showToast(getContext(), getResString(R.string.sp_toast_noneuserinfo));
                } else if (on) {
                    forwardFragment(NoPaymentPwdFragment.newInstance(userInfo.getMicroMaxAmount(), false));
                } else {
                    forwardFragment(PaymentResultFragment.newInstance(true));
                }
            });
        }
    }
}
