/*
 * Confirms the payment password before unbinding a bank card agreement. initView reads the
 * agreement number and the stored user info. The next button sends the encoded password for
 * checking. VerifyPayPwdCallback calls submitPaymentPwd on success, which sends the unbinding
 * request, and that request's callback pops this page.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.request.UnSignApi;
import com.dorrafen.request.VerifyPayPwdRequest;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.fragments.PageIdentifier;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.MessageDialogUtil;
import com.dorrafen.superpayment.utils.PayChannelChecker;

/**
 * 银行卡管理验证支付密码界面
 *
 */
public class VerifyPaymentPwdFragment extends BaseActivityFragment {
    /**
     * The agreement number comes from the PACTNO argument and is read in initView, not in
     * onCreate.
     */
    private String pactNo;
    private UserInfo userInfo;

    private TitleBar titleBar;
    private EditText pwdEdit;
    private TextView forgetPwdView;
    private Button nextButton;

    /**
     *
     * @param pactNo 协议号
     */
    public static VerifyPaymentPwdFragment newInstance(String pactNo) {
        VerifyPaymentPwdFragment verifyPaymentPwdFragment = new VerifyPaymentPwdFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PACTNO", pactNo);
        verifyPaymentPwdFragment.setArguments(bundle);
        return verifyPaymentPwdFragment;
    }

    /**
     * 忘记支付密码点击
     */
    void onForgetPwdClicked() {
        // The field is cleared before leaving, the same as on the password-free setting page.
        pwdEdit.setText("");
        //会来到忘记支付密码或重置支付密码界面
        forwardFragment(PageIdentifier.newInstance(getClass()));
    }

    /**
     * 下一步点击
     */
    void onNextClicked() {
        // An empty field stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(pwdEdit.getText())) {
            //输入支付密码不能为空
            MessageDialogUtil.showToast(getContext(), getStringRes(R.string.sp_toast_nopmtpwd));
        } else {
            String userId = userInfo.getUserId();
            //校验支付密码
            VerifyPayPwdRequest.verifyPayPwd(PayChannelChecker.encodePassword(pwdEdit.getText().toString()),userId,"INNER",new VerifyPayPwdCallback(this,this.getActivity()));
        }
    }

    /**
     * 密码校验成功则解约
     */
    void submitPaymentPwd() {
        String userId = userInfo.getUserId();
        //解约请求
        String payPwd = PayChannelChecker.encodePassword(pwdEdit.getText().toString());
        UnSignApi.unSign(pactNo,payPwd,userId,new UnSignCallback(this));
    }


    @Override
    public void initView() {
        setContentLayout(R.layout.sp_pmt_verifypmtpwd_cardmgr_factivity);
        pactNo = getArguments().getString("PACTNO");
        titleBar = (TitleBar) findView(R.id.sp_pmt_verifypmtpwd_forcardmgr_activity_titlebar);
        pwdEdit = (EditText) findView(R.id.sp_pmt_verifypmtpwd_forcardmgr_pwd_et);
        forgetPwdView = (TextView) findView(R.id.sp_pmt_verifypmtpwd_forcardmgr_fgtpwd_tv);
        nextButton = (Button) findView(R.id.sp_pmt_verifypmtpwd_forcardmgr_activity_next_btn);
        //设置忘记支付密码、点击下一步监听
        forgetPwdView.setOnClickListener(new ForgetPwdClickListener(this));
        nextButton.setOnClickListener(new NextClickListener(this));
        // When no user info is stored, only a toast is shown and the title is not set. The click
        // listeners are already attached by then, and both request methods read userInfo.
        userInfo = (UserInfo) GlobalDataStore.getInstance().get("user_info");
        if (userInfo == null) {
            MessageDialogUtil.showToast(getContext(), getStringRes(R.string.sp_toast_noneuserinfo));
        } else {
            titleBar.setTitleText("银行卡管理");
        }
    }
}
