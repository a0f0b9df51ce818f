package com.dorrafen.superpayment.ui.activities.withdraw;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.request.ApplyWithdrawRequest;
import com.dorrafen.request.ConfirmWithdrawRequest;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.ApplyWithdraw;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.ConfirmWithdraw;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.utils.AmountFormatter;
import com.dorrafen.superpayment.utils.MessageDialogUtil;
import com.dorrafen.superpayment.utils.PageViews;
import com.dorrafen.superpayment.utils.PayChannelChecker;
import com.dorrafen.superpayment.utils.ViewWrapper;

/**
 * 提现：把余额提到默认银行卡（"user_info"、"bindCard"）。先申请，得到手续费和实际到账金额，再以支付密码确认。
 */
public class WithdrawActivity extends Activity {

    private LinearLayout column;
    private UserInfo userInfo;
    private BindCard card;
    private EditText amountField;
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        column = PageViews.page(this, ViewWrapper.getString(this, R.string.sp_withdraw_label));
        userInfo = (UserInfo) GlobalDataStore.getInstance().get("user_info");
        QueryBindCard bindCard = (QueryBindCard) GlobalDataStore.getInstance().get("bindCard");
        card = bindCard == null ? null : bindCard.getDefaultCard();
        PageViews.text(column, "可提现余额  ￥" + AmountFormatter.format(userInfo.getBalance()));
        if (card == null) {
            PageViews.text(column, ViewWrapper.getString(this, R.string.sp_toast_nobindcard));
            return;
        }
        String cardNo = card.getCardNo() == null ? "" : card.getCardNo();
        PageViews.text(column, ViewWrapper.getString(this, R.string.sp_withdraw_choosecards_label) + "  "
                + card.getBankName() + "（尾号" + cardNo.substring(Math.max(0, cardNo.length() - 4)) + "）");
        amountField = PageViews.field(column, "请输入提现金额", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        nextButton = PageViews.button(column, ViewWrapper.getString(this, R.string.sp_nextStep), v -> apply());
    }

    void apply() {
        String amount = amountField.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            MessageDialogUtil.showToast(this, "请输入提现金额");
            return;
        }
        ApplyWithdrawRequest.applyWithdraw(amount, card.getPactNo(), userInfo.getUserId(), new BaseApiCallback<ApplyWithdraw>(this) {
            @Override
            public void onSuccess(ApplyWithdraw result) {
                super.onSuccess(result);
                showConfirm(result);
            }
        });
    }

    void showConfirm(final ApplyWithdraw applied) {
        amountField.setEnabled(false);
        nextButton.setEnabled(false);
        PageViews.text(column, "手续费  ￥" + AmountFormatter.format(applied.getCharge())
                + "\n实际到账  ￥" + AmountFormatter.format(applied.getRealAmount())
                + "\n预计到账时间  " + applied.getExpectTime());
        final EditText passwordField = PageViews.passwordField(column, ViewWrapper.getString(this, R.string.sp_pmt_verifypmtpwd_hint));
        PageViews.button(column, "确认提现", v -> {
            if (TextUtils.isEmpty(passwordField.getText())) {
                MessageDialogUtil.showToast(this, ViewWrapper.getString(this, R.string.sp_toast_nopmtpwd));
                return;
            }
            ConfirmWithdrawRequest.confirmWithdraw(PayChannelChecker.encodePassword(passwordField.getText().toString()),
                    applied.getToken(), new BaseApiCallback<ConfirmWithdraw>(this) {
                        @Override
                        public void onSuccess(ConfirmWithdraw result) {
                            super.onSuccess(result);
                            MessageDialogUtil.showToast(WithdrawActivity.this, "提现申请已提交");
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
        });
    }
}
