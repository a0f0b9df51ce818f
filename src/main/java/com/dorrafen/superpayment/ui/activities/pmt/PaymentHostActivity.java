/*
 * Confirms a member payment and drives it up to the gateway call. initView reads the trade, the
 * trade list, the user, the cards, the partner config and any earlier payment choice from the
 * global store. It falls back to the default card when fast pay is supported, or to the balance
 * otherwise. The pay button runs pay(): balance checks first, then a fingerprint dialog if an
 * encoded password is already stored, or else the password dialog. A typed password is encoded,
 * stored under "PAY_PASSWORD" and passed to payWithPassword, which takes the SMS route or the
 * password-check route. Listener and callback classes in this package call back into the
 * package-private methods and fields.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.dorrafen.dialog.AlertDialogBuilder;
import com.dorrafen.dialog.FingerprintDialog;
import com.dorrafen.dialog.PayDialog;
import com.dorrafen.fingerprint.FingerprintHelper;
import com.dorrafen.request.SmsCodeRequest;
import com.dorrafen.request.VerifyPayPwdRequest;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.PaymentType;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.SingleTradeInfo;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.AmountFormatter;
import com.dorrafen.superpayment.utils.MessageDialogUtil;
import com.dorrafen.superpayment.utils.PayChannelChecker;
import com.dorrafen.superpayment.utils.PayChannelUtil;
import com.dorrafen.superpayment.utils.PaymentExecutor;
import com.dorrafen.trade.TradeInfoFragment;
import com.dorrafen.trade.TradeInfoListFragment;

import java.math.BigDecimal;
import java.util.List;

/**
 * 确认付款（会员）：交易信息、付款方式（余额或绑定的银行卡，点击可换，"paymentType"）和金额。
 * 付款时输入支付密码（本次已输入过且有指纹时可验证指纹），校验后支付；超过单笔限额（商户的
 * baseAmount）时先发交易短信，短信验证后支付。
 */
public class PaymentHostActivity extends BaseActivityFragment {

    /**
     * These fields are package-private so that listener and callback classes in this package can
     * read them.
     */
    MultipleTradeMergeQueryResult tradeMergeResult;
    /**
     * Taken from "trade_info" whether there is one trade or several. It is parsed with BigDecimal,
     * so it must be a plain number string.
     */
    String tradeAmount;
    UserInfo userInfo;
    QueryBindCard bindCardInfo;
    PaymentType paymentType;

    private TradeInfo tradeInfo;
    private QueryPartnerConfig partnerConfig;
    /**
     * Kept in a field so that disableInput can close the dialog when the user switches to typing.
     */
    private FingerprintDialog fingerprintDialog;

    public static PaymentHostActivity newInstance() {
        return new PaymentHostActivity();
    }

    /**
     * The trade numbers of the trades, comma separated, as one payment.
     */
    static String mergeTradeNos(List<SingleTradeInfo> trades) {
        // Commas go only between numbers: trades "A1", "B2", "C3" give "A1,B2,C3", a single trade
        // gives "A1", and an empty list gives "".
        StringBuilder sb = new StringBuilder();
        for (SingleTradeInfo trade : trades) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(trade.getTradeNo());
        }
        return sb.toString();
    }

    static String joinTradeNos(List<SingleTradeInfo> trades) {
        // Returns exactly what mergeTradeNos returns.
        return mergeTradeNos(trades);
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.sp_pmt_payment_fragment);
        GlobalDataStore store = GlobalDataStore.getInstance();
        tradeInfo = (TradeInfo) store.get("trade_info");
        tradeMergeResult = (MultipleTradeMergeQueryResult) store.get("trade_infos");
        userInfo = (UserInfo) store.get("user_info");
        bindCardInfo = (QueryBindCard) store.get("bindCard");
        partnerConfig = (QueryPartnerConfig) store.get("partnerConfig");
        // "trade_info" must be stored before this page builds; the method is called on it
        // directly.
        tradeAmount = tradeInfo.getTradeAmount();
        paymentType = (PaymentType) store.get("paymentType");
        // A choice stored earlier under "paymentType" wins. Without one, a default card is used
        // only if it exists and the partner supports fast pay; otherwise the payment uses the
        // balance, with a null pactNo.
        if (paymentType == null) {
            BindCard card = bindCardInfo == null ? null : bindCardInfo.getDefaultCard();
            paymentType = card != null && PayChannelUtil.supportsFastPay(partnerConfig)
                    ? new PaymentType(PaymentType.BIND_CARD, card.getPactNo())
                    : new PaymentType(PaymentType.BALANCE, null);
        }

        ((TitleBar) findView(R.id.sp_pmt_payment_fragment_title_titlebar)).setTitleText("确认付款");
        // The list needs at least one trade, because the single-trade branch reads index 0. Three
        // trades give the title "合并支付 3 笔" and the list fragment.
        List<SingleTradeInfo> trades = tradeMergeResult.getSingleTradeInfos();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (trades.size() > 1) {
            ((TextView) findView(R.id.sp_pmt_payment_fragment_productName_tv)).setText("合并支付 " + trades.size() + " 笔");
            transaction.replace(R.id.sp_pmt_payment_fragment_tradeInfoContainer_fl, new TradeInfoListFragment());
        } else {
            ((TextView) findView(R.id.sp_pmt_payment_fragment_productName_tv)).setText(trades.get(0).getGoodsName());
            transaction.replace(R.id.sp_pmt_payment_fragment_tradeInfoContainer_fl, TradeInfoFragment.newInstance());
        }
        // The commit is asynchronous, so the child trade fragment appears after initView returns.
        transaction.commit();

        TextView payTypeText = (TextView) findView(R.id.sp_pmt_payment_fragment_paytype_tv);
        payTypeText.setText(payTypeName());
        payTypeText.setOnClickListener(new FromPaymentClickListener(this));
        ((TextView) findView(R.id.sp_pmt_payment_fragment_amount_tv)).setText("￥" + AmountFormatter.format(tradeAmount));
        findView(R.id.sp_pmt_payment_fragment_payNow_btn).setOnClickListener(new PayClickListener(this));
    }

    private String payTypeName() {
        // A balance payment shows the formatted balance. Any other type reads bindCardInfo, which
        // must then be present, and shows the bank, the card type and the last four digits. For
        // example, a card number ending "5678" shows "（尾号5678）".
        if (PaymentType.BALANCE.equals(paymentType.getType())) {
            return "余额（可用￥" + AmountFormatter.format(userInfo.getBalance()) + "）";
        }
        BindCard card = bindCardInfo.getBindCard();
        String cardNo = card.getCardNo() == null ? "" : card.getCardNo();
        return card.getBankName() + PayChannelChecker.getCardTypeName(card.getCardType())
                + "（尾号" + cardNo.substring(Math.max(0, cardNo.length() - 4)) + "）";
    }

    /**
     * 立即支付: a balance payment needs the balance and the account's balance quota.
     */
    void pay() {
        // Only a balance payment is checked here; a card payment goes straight to the password
        // step.
        if (PaymentType.BALANCE.equals(paymentType.getType())) {
            // Example: an amount of 120.00 with a balance of 100.00 gives the toast. With a
            // balance of 500 and a quota of 100 it gives the quota dialog. Only an amount within
            // both limits reaches the password step.
            BigDecimal amount = new BigDecimal(tradeAmount);
            if (amount.compareTo(new BigDecimal(AmountFormatter.format(userInfo.getBalance()))) > 0) {
                MessageDialogUtil.showToast(getContext(), "余额不足，请选择其他付款方式");
                return;
            }
            if (amount.compareTo(new BigDecimal(AmountFormatter.format(userInfo.getBalanceQuota()))) > 0) {
                showQuotaDialog();
                return;
            }
        }
        // This is the encoded value that handlePasswordInput stored. It leads to the fingerprint
        // dialog only when the device also passes fingerprintReady(); otherwise the password is
        // typed.
        String savedPassword = (String) GlobalDataStore.getInstance().get("PAY_PASSWORD");
        if (savedPassword != null && fingerprintReady()) {
            showFingerprintDialog(savedPassword);
        } else {
            showPayDialog();
        }
    }

    /**
     * Over the balance quota: an account below the top level may raise it by real-name
     * authentication.
     */
    private void showQuotaDialog() {
        String quota = AmountFormatter.format(userInfo.getBalanceQuota());
        AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
        // An account at level "3" gets only the description link. Any other level also gets a
        // button to raise the level through real-name authentication. Every variant closes through
        // DialogDismissNavigator.
        if ("3".equals(userInfo.getAccountLevel())) {
            builder.setMessage(String.format(getResString(R.string.sp_pmt_outofbalance_level3), quota))
                    .setDescriptionLink(true, new AccountDescriptionClickListener2(this));
        } else {
            builder.setMessage(String.format(getResString(R.string.sp_pmt_outofbalance_level2), quota))
                    .setPositiveButton(getResString(R.string.sp_pmt_promotelevel), new RealNameDialogClickListener(this))
                    .setDescriptionLink(true, new AccountDescriptionLinkClickListener(this));
        }
        builder.setNegativeButton(getResString(R.string.sp_close), new DialogDismissNavigator(this)).create().show();
    }

    private boolean fingerprintReady() {
        // FingerprintManager exists only from API 23 (M), so older devices always type the
        // password.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        // A SecurityException, thrown for example when the fingerprint permission is not granted,
        // counts as not ready, so the password dialog is used.
        try {
            FingerprintManager manager = getContext().getSystemService(FingerprintManager.class);
            return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }

    private void showPayDialog() {
        // Both listeners receive the dialog itself, so they can act on this dialog instance.
        PayDialog dialog = new PayDialog(getActivity());
        dialog.setAmount("￥" + AmountFormatter.format(tradeAmount));
        dialog.setPasswordInputListener(new PasswordInputCallback(this, dialog));
        dialog.setDialogCloseListener(new ClosePayDialogAction(this, dialog));
        dialog.show();
    }

    /**
     * The password typed in this payment is confirmed by fingerprint instead of typed again.
     */
    private void showFingerprintDialog(String savedPassword) {
        fingerprintDialog = new FingerprintDialog(getActivity());
        fingerprintDialog.setOnDismissListener(new DialogDismissListener(this));
        fingerprintDialog.setInputPasswordListener(new DisableInputClickListener(this));
        fingerprintDialog.setRetryListener(new RetryCallback(this));
        // Authentication starts before the dialog appears. The listener receives the stored
        // password and the dialog, so a matched fingerprint can carry on with that password.
        FingerprintHelper.getInstance(getContext())
                .setListener(new ToastAndDismissCallback(this, savedPassword, fingerprintDialog))
                .authenticate();
        // Showing the dialog is posted to the main looper, so it runs after the current work on
        // that thread.
        new Handler(Looper.getMainLooper()).post(new ShowDialogRunnable(this, fingerprintDialog));
    }

    /**
     * The user would rather type the password than use the fingerprint.
     */
    void disableInput() {
        // The field is null if no fingerprint dialog has been shown yet; in that case only the
        // password dialog opens.
        if (fingerprintDialog != null) {
            fingerprintDialog.dismiss();
        }
        showPayDialog();
    }

    /**
     * Every retry opens a new PayDialog.
     */
    void retryPayment() {
        showPayDialog();
    }

    /**
     * The password as typed: it is sent encoded, and kept for a fingerprint confirmation later in
     * this payment.
     */
    void handlePasswordInput(String password) {
        String payPassword = PayChannelChecker.encodePassword(password);
        // The password is stored before any check. A later pay() in the same store therefore
        // offers the fingerprint path even when this verification fails.
        GlobalDataStore.getInstance().put("PAY_PASSWORD", payPassword);
        payWithPassword(payPassword);
    }

    /**
     * Above the partner's single-payment amount the payment needs the trade SMS first; otherwise
     * the password is checked, then the trades are paid.
     */
    void payWithPassword(String payPassword) {
        // Example: with baseAmount "5000", an amount of "6000.00" sends the trade SMS for all the
        // joined trade numbers, while "3000.00" goes to the password check. A null or empty
        // baseAmount always goes to the password check.
        String baseAmount = partnerConfig.getBaseAmount();
        if (baseAmount != null && baseAmount.length() > 0
                && new BigDecimal(tradeAmount).compareTo(new BigDecimal(baseAmount)) > 0) {
            SmsCodeRequest.sendMassTradeMsg(joinTradeNos(tradeMergeResult.getSingleTradeInfos()), userInfo.getUserId(),
                    new SendMassTradeMsgCallback(this, getActivity(), payPassword, ""));
        } else {
            // The user type is read from the store and passed as found, possibly null.
            VerifyPayPwdRequest.verifyPayPwd(payPassword, userInfo.getUserId(),
                    (String) GlobalDataStore.getInstance().get("userType"),
                    new VerifyPayPwdCallback2(this, getActivity(), payPassword));
        }
    }

    /**
     * Pays the trades the chosen way (balance or card).
     */
    void payByBankCard(String tradeNos, String userNo, String payPassword, String deviceId) {
        // Uses the stored paymentType, so the balance or the card follows the user's choice. The
        // result callback is told whether to show a result page.
        PaymentExecutor.pay(getActivity(), tradeInfo, tradeNos, userInfo, paymentType, null, payPassword, deviceId,
                new PaymentResultCallback2(this, showResultPage()));
    }

    /**
     * Pays with the bound card (the trade as queried when no numbers are given).
     */
    void payByBindCard(String tradeNos, QueryBindCard bindCard, String payPassword, String deviceId) {
        // Always builds a card payment from the pactNo that bindCard.getBindCard() returns. A null
        // tradeNos falls back to the single queried trade's number.
        PaymentType cardPayment = new PaymentType(PaymentType.BIND_CARD, bindCard.getBindCard().getPactNo());
        PaymentExecutor.pay(getActivity(), tradeInfo, tradeNos != null ? tradeNos : tradeInfo.getTradeNo(), userInfo,
                cardPayment, null, payPassword, deviceId, new PaymentResultCallback2(this, showResultPage()));
    }

    private boolean showResultPage() {
        // Only an explicit false hides the result page; a missing flag means show it.
        Boolean show = (Boolean) GlobalDataStore.getInstance().get("SHOW_RESULT_PAGE");
        return show == null || show;
    }

    /**
     * The gateway refused the password: the user may type it again, unless it was wrong too often.
     */
    void showApiError(String message, String detail) {
        // With the "THREE_TIMES_ERROR" detail the button reads OK instead of offering a retry. The
        // listener receives the detail so it can tell the two cases apart.
        boolean locked = "THREE_TIMES_ERROR".equals(detail);
        new AlertDialogBuilder(getContext())
                .setMessage(message)
                .setPositiveButton(getResString(locked ? R.string.sp_ok : R.string.sp_pmt_dialog_retrypwd),
                        new ErrorDialogClickListener(this, detail))
                .create()
                .show();
    }
}
