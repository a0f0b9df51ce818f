/*
 * Shows the details of a completed payment and decides what happens when the user leaves. onCreate
 * marks the trade as paid and loads the user info and payment result from the shared store.
 * initView fills the views from the first trade in the merged query result. The finish button goes
 * through onFinishClicked, which may open a quota dialog or a password-free payment offer before
 * finishing. The listener and callback classes call back into forwardFragment, getActivity and
 * mUserInfo.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.dialog.AlertDialogBuilder;
import com.dorrafen.dialog.PaymentChoiceDialog;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.PaymentResult;
import com.dorrafen.superpayment.model.SingleTradeInfo;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.AmountFormatter;
import com.dorrafen.superpayment.utils.EventTracker;
import com.dorrafen.superpayment.utils.MicroPayPrefs;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 交易成功界面
 *
 */
public class PaymentSuccessActivity extends BaseActivityFragment {
    private TitleBar mTitleBar;
    private TextView mTvProductName;
    private TextView mTvAmount;
    private TextView mTvSellerName;
    private TextView mTvTradeNo;
    private TextView mTvTime;
    private TextView mTvStatus;

    /**
     * Package-private because PaymentChoiceCallback reads the user id from it. When it is null,
     * onFinishClicked finishes at once.
     */
    UserInfo mUserInfo;
    private TradeInfo tradeInfo;
    /**
     * This is the same object that sits in the store. showPromoteQuotaDialog changes it and writes
     * it back under PAYMENT.
     */
    private PaymentResult mPayResult;
    private MultipleTradeMergeQueryResult mTradeMergeQueryResult;
    private List<SingleTradeInfo> mSingleTradeInfos;

    public static PaymentSuccessActivity newInstance() {
        return new PaymentSuccessActivity();
    }

    /**
     * fragment布局
     */
    @Override
    public void initView() {
        setContentLayout(R.layout.sp_pmt_resultsuccess_factivity);
        tradeInfo = (TradeInfo) GlobalDataStore.getInstance().get("trade_info");
        mTradeMergeQueryResult = (MultipleTradeMergeQueryResult) GlobalDataStore.getInstance().get("trade_infos");
        mTitleBar = (TitleBar) findView(R.id.sp_pmt_resultsuccess_factivity_titlebar);
        mTvProductName = (TextView) findView(R.id.sp_pmt_resultsuccess_factivity_productname_tv);
        mTvAmount = (TextView) findView(R.id.sp_pmt_resultsuccess_factivity_amount_tv);
        mTvSellerName = (TextView) findView(R.id.sp_pmt_resultsuccess_factivity_sellername_tv);
        mTvTradeNo = (TextView) findView(R.id.sp_pmt_resultsuccess_factivity_tradeno_tv);
        mTvTime = (TextView) findView(R.id.sp_pmt_resultsuccess_factivity_time_tv);
        mTvStatus = (TextView) findView(R.id.sp_pmt_resultsuccess_factivity_status_tv);
        //标题
        mTitleBar.setTitleText(R.string.sp_pmt_trade_result_info);
        mTitleBar.setRightText(R.string.sp_finish);
        mTitleBar.setLeftTextVisible(false);
        //设置右侧点击方法
        mTitleBar.setRightOnClickListener(new FinishClickListener(this));
        //商品名称
        mSingleTradeInfos = mTradeMergeQueryResult.getSingleTradeInfos();
        mTvProductName.setText(mSingleTradeInfos.get(0).getGoodsName());
        //商品金额
        String oriPayAmount = AmountFormatter.format(mSingleTradeInfos.get(0).getPayAmount());
        mTvAmount.setText(String.format("¥ %s", oriPayAmount));
        //商家名
        mTvSellerName.setText(mSingleTradeInfos.get(0).getSellerRealName());
        //商户订单号
        mTvTradeNo.setText(mSingleTradeInfos.get(0).getMerchOrderNo());
        //交易时间
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mTvTime.setText(sdf.format(date));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //调用此时说明支付成功
        TradeStatusUtil.tradePaySuccess(getActivity());
        mUserInfo = (UserInfo) GlobalDataStore.getInstance().get("user_info");
        mPayResult = (PaymentResult) GlobalDataStore.getInstance().get("PAYMENT");
    }

    /**
     * 支付确认点击
     */
    void onFinishClicked() {
        //埋点
        EventTracker.getInstance(getActivity()).onEvent("831");
        // The order of checks matters, because the quota prompt wins over the password-free offer.
        // With promoteAccount "1", the quota dialog opens. With promoteAccount "0", no recorded
        // refusal and a micro pay status of "0", the offer dialog opens. In every other case the
        // activity finishes.
        if (mUserInfo == null) {
            getActivity().finish();
        } else {
            // Assumes a non-null micro pay status, since equals is called on it below.
            String microStatus = mUserInfo.getMicroPayStatus();
            if (mPayResult != null && mPayResult.getPromoteAccount() != null && mPayResult.getPromoteAccount().equals("1")) {
                showPromoteQuotaDialog();
            } else if (!MicroPayPrefs.isPromptDeclined(mUserInfo.getUserId()) && !microStatus.equals("1")) {
                showMicroPayDialog();
            } else {
                getActivity().finish();
            }
        }
    }

    private void showPromoteQuotaDialog() {
        // Resetting the flag to "0" and storing the object again means a second tap on finish
        // skips this dialog and goes on to the next check.
        mPayResult.setPromoteAccount("0");
        GlobalDataStore.getInstance().put("PAYMENT", mPayResult);
        String quota = mPayResult.getBalanceQuota();
        AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
        // The quota is inserted as given, so a quota of 200.00 reads as 200.00 yuan remaining. The
        // buttons lead to real-name verification or to closing the activity. The description link
        // opens the account description page.
        builder.setMessage("余额支付额度剩余" + quota + "元,建议您提升余额支付额度").setPositiveButton("提升额度", new UpgradeQuotaClickListener(this))
                .setNegativeButton("关闭", new CloseDialogClickListener(this))
                .setDescriptionLink(true, new AccountDescriptionClickListener(this))
                .create()
                .show();
    }

    /**
     * 显示提示开通小额免密直接完成支付
     */
    private void showMicroPayDialog() {
        PaymentChoiceDialog paymentChoiceDialog = new PaymentChoiceDialog(getActivity());
        //去除默认背景
        paymentChoiceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The callback is given the dialog so it can dismiss it before acting.
        paymentChoiceDialog.setOnChoiceListener(new PaymentChoiceCallback(this,paymentChoiceDialog));
        paymentChoiceDialog.show();
    }

    /**
     * 返回键
     */
    @Override
    public boolean handleBackPressed() {
        //埋点
        EventTracker.getInstance(getActivity()).onEvent("832");
        // Back finishes the activity at once, without the prompts of onFinishClicked.
        getActivity().finish();
        return true;
    }
}
