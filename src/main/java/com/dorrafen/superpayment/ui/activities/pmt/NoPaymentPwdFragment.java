/*
 * Asks for the payment password before changing the password-free small payment setting. The
 * amount and the on/off choice arrive as arguments and are read in onCreate. The next button sends
 * them, with the encoded password, to the update API. UpdateMicroPayCallback then reads money back
 * from this fragment and calls navigateBack and popFragment on it once the server accepts the
 * change.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.request.UpdateMicroPayApi;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.fragments.PageIdentifier;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.ContextUtil;
import com.dorrafen.superpayment.utils.MessageDialogUtil;
import com.dorrafen.superpayment.utils.PayChannelChecker;

/**
 * 无支付密码输入
 *
 */
public class NoPaymentPwdFragment extends BaseActivityFragment{
    /**
     * The chosen on/off state is sent as "1" when true and "0" when false.
     */
    private boolean status;
    /**
     * Package-private so that UpdateMicroPayCallback can copy it into the cached user info as the
     * new maximum amount.
     */
    String money;
    private TitleBar titleBar;
    private EditText pwdEdit;
    private TextView forgetPwdView;
    private Button nextButton;

    /**
     *
     * @param money 小额免密金额
     * @param status 免密状态
     */
    public static NoPaymentPwdFragment newInstance(String money,boolean status) {
        NoPaymentPwdFragment noPaymentPwdFragment=new NoPaymentPwdFragment();
        Bundle bundle = new Bundle();
        bundle.putString("money", money);
        bundle.putBoolean("status", status);
        noPaymentPwdFragment.setArguments(bundle);
        return noPaymentPwdFragment;
    }

    /**
     * 去重置密码
     */
    void onForgetPwdClicked() {
        // Clearing the field first means the typed password is not left in it when the user comes
        // back from the reset page.
        pwdEdit.setText("");
        //重置密码
        forwardFragment(PageIdentifier.newInstance(getClass()));
    }

    /**
     * 下一步
     */
    void onNextClicked() {
        //支付密码
        if (TextUtils.isEmpty(pwdEdit.getText())) {
            // Empty input stops here with a toast, and no request is sent.
            MessageDialogUtil.showToast(getContext(), getStringRes(R.string.sp_toast_nopmtpwd));
        } else {
            String payPassword = pwdEdit.getText().toString();
            // Needs user_info in the shared store. Its user id goes into the request, and the same
            // object is handed to the callback to update.
            UserInfo userInfo = (UserInfo)GlobalDataStore.getInstance().get("user_info");
            String userId = userInfo.getUserId();
            String paymentPassword = PayChannelChecker.encodePassword(payPassword);
            String microStatus;
            if (status) {
                //开通微支付
                microStatus = "1";
            } else {
                //暂不开通微支付
                microStatus = "0";
            }
            //更新状态
            UpdateMicroPayApi.update(money,microStatus,paymentPassword,userId,new UpdateMicroPayCallback(this,getActivity(),userInfo,microStatus,paymentPassword));
        }
    }

    /**
     * Only hides the soft keyboard. The check guards against getActivity returning null after the
     * fragment is detached.
     */
    void navigateBack() {
        if (getActivity() != null) {
            ContextUtil.hideKeyboard(getActivity());
        }
    }

    @Override
    public boolean handleBackPressed() {
        // Here a back press only hides the keyboard and returns false, while the success page
        // finishes and returns true.
        navigateBack();
        return false;
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.sp_pmt_verifypmtpwd_nonepmtpwd_factivity);
        titleBar = (TitleBar) findView(R.id.sp_pmt_verifypmtpwd_nonepmtpwd_activity_titlebar);
        pwdEdit = (EditText) findView(R.id.sp_pmt_verifypmtpwd_nonepmtpwd_pwd_et);
        forgetPwdView = (TextView) findView(R.id.sp_pmt_verifypmtpwd_nonepmtpwd_fgtpwd_tv);
        nextButton = (Button) findView(R.id.sp_pmt_verifypmtpwd_nonepmtpwd_activity_next_btn);
        forgetPwdView.setOnClickListener(new NoPwdForgetClickListener(this));
        nextButton.setOnClickListener(new NoPwdNextClickListener(this));
        titleBar.setTitleText("支付设置");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read here, so money and status are set before any click handler runs.
        money =getArguments().getString("money");
        status = getArguments().getBoolean("status");
    }
}
