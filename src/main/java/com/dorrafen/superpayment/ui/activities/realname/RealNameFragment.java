/*
 * Shows the member's real-name details read from "user_info". The name and ID number are shown
 * masked, followed by the authentication status, the account level and the document's valid
 * period. The host intent's "updatetime" extra changes only the title.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.widget.TextView;

import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.MessageDialogUtil;
import com.dorrafen.superpayment.utils.PayChannelChecker;

/**
 * 实名认证：支付账户的实名信息（"user_info"）、认证状态、账户等级和证件有效期。
 */
public class RealNameFragment extends BaseActivityFragment {

    public static RealNameFragment newInstance() {
        return new RealNameFragment();
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.sp_realname_userinfo_factivity);
        // The extra is read from the host activity's intent and defaults to false, so a missing
        // extra gives the normal title.
        boolean update = getActivity().getIntent().getBooleanExtra("updatetime", false);
        ((TitleBar) findView(R.id.sp_realname_userinfo_factivity_titlebar)).setTitleText(
                getResString(update ? R.string.sp_realname_title_updatetime : R.string.sp_realname_title));
        UserInfo userInfo = (UserInfo) GlobalDataStore.getInstance().get("user_info");
        // Without a stored user the page only shows a toast, and the fields keep whatever the
        // layout holds.
        if (userInfo == null) {
            MessageDialogUtil.showToast(getContext(), getResString(R.string.sp_toast_noneuserinfo));
            return;
        }
        // The name and the ID number pass through PayChannelChecker's masks, so the full values
        // are not displayed.
        text(R.id.sp_realname_userinfo_factivity_username_tv, PayChannelChecker.maskName(userInfo.getRealName()));
        text(R.id.sp_realname_userinfo_factivity_certno_tv, PayChannelChecker.maskCertNo(userInfo.getCertNo()));
        // Example: status "AUTHORIZED" with account level "2" reads "已认证（2级账户）".
        text(R.id.sp_realname_userinfo_factivity_level_tv, certifyStatusText(userInfo) + "（" + userInfo.getAccountLevel() + "级账户）");
        text(R.id.sp_realname_userinfo_factivity_validatetime_tv, userInfo.getLicenseValidTime());
    }

    private void text(int id, CharSequence text) {
        ((TextView) findView(id)).setText(text);
    }

    private String certifyStatusText(UserInfo userInfo) {
        String status = userInfo.getCertifyStatus();
        // The labels come from the status string. "REJECT" puts the fail reason into its format
        // string, and any other value, including null, gets the not-yet-authenticated text.
        if ("AUTHORIZED".equals(status)) {
            return "已认证";
        } else if ("INAUTHORIZED".equals(status)) {
            return getResString(R.string.sp_realname_dialog_accreditation);
        } else if ("REJECT".equals(status)) {
            return String.format(getResString(R.string.sp_realname_dialog_reject), userInfo.getFailReason());
        } else if ("OVERDUE".equals(status)) {
            return getResString(R.string.sp_realname_dialog_overdue);
        }
        return getResString(R.string.sp_realname_dialog_unaccreditation);
    }
}
