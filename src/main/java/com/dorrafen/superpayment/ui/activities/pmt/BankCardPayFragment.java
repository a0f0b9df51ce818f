/*
 * Bank-card payment screen: it shows the order details and a card-number input as child fragments
 * and collects name, certificate number and phone. The pay button checks those inputs in a fixed
 * order, then sends a four-element verification request, and a successful response opens the SMS
 * step. Order data, partner config and prefilled extra params all come from the shared
 * GlobalDataStore, not from fragment arguments. initViews must run before onActivityCreated and
 * onResume, because those write to the views and the card fragment it creates. The InputControl
 * methods set the flag that validation checks first.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.request.FourElementVerifyRequest;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.ExtraParams;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.AmountFormatter;
import com.dorrafen.superpayment.utils.ClearButtonWatcher;
import com.dorrafen.superpayment.utils.MessageDialogUtil;
import com.dorrafen.superpayment.utils.PayChannelChecker;
import com.dorrafen.card.CardNoInputFragment;
import com.dorrafen.card.InputControl;
import com.dorrafen.trade.TradeInfoFragment;
import com.dorrafen.trade.TradeInfoListFragment;

/**
 * 银行卡支付.
 */
public class BankCardPayFragment extends BaseActivityFragment implements InputControl {


    private TitleBar titleBar;

    /**
     * Package-private so CardInfoChangedListener can make the user-info rows visible; it holds the
     * name, certificate and phone rows.
     */
    LinearLayout userInfoLayout;
    private EditText userNameField;
    private ImageView userNameClearButton;
    private EditText certNoField;
    private ImageView certNoClearButton;
    private EditText phoneField;
    private ImageView phoneClearButton;

    private TextView protocolText;
    private CheckBox protocolCheckBox;

    private TextView amountText;
    private Button payButton;

    /**
     * Created in showCardNoFragment. It supplies the card number to validation and submission and
     * receives the prefilled number in onResume.
     */
    private CardNoInputFragment cardNoFragment;

    /**
     * Read from the store in onActivityCreated.
     */
    private TradeInfo tradeInfo;
    private QueryPartnerConfig partnerConfig;
    /**
     * Re-read from the store on every onResume. fillFromExtraParams reads this field, so prefills
     * reflect the value seen at the last resume.
     */
    private ExtraParams extraParams;

    /**
     * Assigned only when the merged order has more than one trade.
     */
    private TradeInfoListFragment tradeInfoFragment;
    /**
     * Merged order query result, read from the store in initViews; its total count decides which
     * trade-info fragment is shown.
     */
    private MultipleTradeMergeQueryResult tradeMergeResult;

    /**
     * Starts false, so the pay button is refused with the invalid-card toast until enableInput has
     * been called.
     */
    private boolean inputEnabled = false;

    public static BankCardPayFragment newInstance() {
        return new BankCardPayFragment();
    }

    /**
     * Entry point of the pay button. It returns silently after a failed check, because
     * validateInputs has already shown the toast. On success it sends card number, certificate
     * number, phone and name together with the stored tradeNOS, and SendCodeCallback continues the
     * flow.
     */
    final void submitPayment() {
        // check arguments
        final boolean success = validateInputs();
        if (!success) {
            return;
        }
        // Values are read only after validation passed, so the certificate and phone sent are the
        // ones just checked.
        final String cardNo = cardNoFragment.getCardNo();
        final String certNo = certNoField.getText().toString();
        // Also handed to SendCodeCallback, so the SMS screen uses the number that was verified
        // even if the field is edited afterwards.
        final String phoneNo = phoneField.getText().toString();

        //四要素认证<证件号,手机号>
        FourElementVerifyRequest.verifyFourElements(cardNo, certNo, phoneNo, userNameField.getText().toString(),
                (String) GlobalDataStore.getInstance().get("tradeNOS"),
                new SendCodeCallback(this, getActivity(), phoneNo));
    }

    /**
     * Checks run in order: input flag, card number, name, certificate number, phone number,
     * agreement box. The first failure shows its toast and returns false, so each tap produces one
     * message; for example, an empty name together with a bad phone reports only the name.
     */
    private boolean validateInputs() {
        boolean passed = false;
        // Disabled card input reports the same invalid-card message as an empty card number.
        if (!inputEnabled) {
            MessageDialogUtil.showToast(getActivity(), getResString(R.string.sp_toast_bankNumNotValid));
            return passed;
        }
        if (TextUtils.isEmpty(cardNoFragment.getCardNo())) {
            MessageDialogUtil.showToast(getContext(), getResString(R.string.sp_toast_bankNumNotValid));
            return passed;
        }
        if (TextUtils.isEmpty(userNameField.getText())) {
            MessageDialogUtil.showToast(getContext(), getResString(R.string.sp_toast_userNameNotValid));
            // Reveals the user-info rows so the missing name can be entered.
            if (userInfoLayout.getVisibility() != View.VISIBLE) {
                userInfoLayout.setVisibility(View.VISIBLE);
            }
            return passed;
        }
        if (!PayChannelChecker.isValidCertNo(certNoField.getText().toString())) {
            MessageDialogUtil.showToast(getContext(), getResString(R.string.sp_toast_certNoNotValid));
            return passed;
        }
        if (!PayChannelChecker.isValidMobileNo(phoneField.getText().toString())) {
            MessageDialogUtil.showToast(getContext(), getResString(R.string.sp_toast_phoneNumNotValid));
            return passed;
        }
        if (!protocolCheckBox.isChecked()) {
            MessageDialogUtil.showToast(getActivity(), getResString(R.string.sp_toast_agreement));
            return passed;
        }
        passed = true;
        return passed;
    }


    /**
     * Fills the trade-info container first, then replaces the card container with a new
     * card-number fragment bound to this class and wires its change callback. Calling it again
     * swaps in a fresh card fragment.
     */
    private void showCardNoFragment() {
        showTradeInfoFragment();
        FragmentManager fragmentManager = getChildFragmentManager();

        cardNoFragment = CardNoInputFragment.newInstance(this.getClass());
        cardNoFragment.setCardInfoCallback(new CardInfoChangedListener(this));
        fragmentManager.beginTransaction().replace(R.id.sp_pmt_once_factivity_cardnoinfo_fl, cardNoFragment)
                .commit();
    }

    private void showTradeInfoFragment() {
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // getTotalCount is a string parsed as an int, and a non-numeric value throws
        // NumberFormatException. Example: "3" gives the list fragment, while "1" or "0" gives the
        // single-trade fragment.
        if (Integer.parseInt(tradeMergeResult.getTotalCount()) > 1) {//当多笔单时既“合并支付”
            // 合并支付
            tradeInfoFragment = new TradeInfoListFragment();
            transaction.replace(R.id.sp_pmt_once_factivity_tradeinfo_fl, tradeInfoFragment);
            transaction.commit();
        } else {
            TradeInfoFragment fragment = TradeInfoFragment.newInstance();
            transaction.replace(R.id.sp_pmt_once_factivity_tradeinfo_fl, fragment);
            transaction.commit();
        }
    }


    /**
     * Copies each prefilled value that is present and non-empty into its field, reveals the
     * user-info rows and applies the normal text colour. Absent or empty values leave the field as
     * it is. CardInfoChangedListener calls this on every card change.
     */
    final void fillFromExtraParams() {
        if (extraParams != null) {
            // username
            if (extraParams.getRealName() != null && !TextUtils.isEmpty(extraParams.getRealName().getValue())) {
                userInfoLayout.setVisibility(View.VISIBLE);
                userNameField.setText(extraParams.getRealName().getValue());
                userNameField.setTextColor(getResColor(R.color.sp_textColor));
                // Stable value is locked: the field is disabled and its clear button hidden.
                // Nothing in this class enables a field again once it is locked.
                if (extraParams.getRealName().isStable()) {
                    userNameField.setEnabled(false);
                    userNameClearButton.setVisibility(View.INVISIBLE);
                }
            }
            // cert no
            if (extraParams.getCertNo() != null && !TextUtils.isEmpty(extraParams.getCertNo().getValue())) {
                userInfoLayout.setVisibility(View.VISIBLE);
                certNoField.setText(extraParams.getCertNo().getValue());
                certNoField.setTextColor(getResColor(R.color.sp_textColor));
                if (extraParams.getCertNo().isStable()) {
                    certNoField.setEnabled(false);
                    certNoClearButton.setVisibility(View.INVISIBLE);
                }
            }
            // mobile no
            if (extraParams.getMobileNo() != null && !TextUtils.isEmpty(extraParams.getMobileNo().getValue())) {
                userInfoLayout.setVisibility(View.VISIBLE);
                phoneField.setText(extraParams.getMobileNo().getValue());
                phoneField.setTextColor(getResColor(R.color.sp_textColor));
                if (extraParams.getMobileNo().isStable()) {
                    phoneField.setEnabled(false);
                    phoneClearButton.setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    @Override
    public void initViews() {
        setContentLayout(R.layout.sp_pmt_once_factivity);
        // Must be read before the fragments are shown, because showTradeInfoFragment dereferences
        // it.
        tradeMergeResult = (MultipleTradeMergeQueryResult) GlobalDataStore.getInstance().get("trade_infos");
        titleBar = (TitleBar) findView(R.id.sp_pmt_once_factivity_titlebar);
        // fragments
        showTradeInfoFragment();
        // showCardNoFragment replaces the trade-info container once more before it adds the card
        // fragment.
        showCardNoFragment();
        // user info
        userInfoLayout = (LinearLayout) findView(R.id.sp_pmt_once_factivity_userinfo_ll);
        userNameField = (EditText) findView(R.id.sp_pmt_once_factivity_username_et);
        userNameClearButton = (ImageView) findView(R.id.sp_pmt_once_factivity_usernameclear_iv);
        certNoField = (EditText) findView(R.id.sp_pmt_once_factivity_certno_et);
        certNoClearButton = (ImageView) findView(R.id.sp_pmt_once_factivity_certnoclear_iv);
        phoneField = (EditText) findView(R.id.sp_pmt_once_factivity_phonenum_et);
        phoneClearButton = (ImageView) findView(R.id.sp_pmt_once_factivity_phonenumclear_iv);

        // agreement
        protocolText = (TextView) findView(R.id.sp_pmt_once_factivity_protocol_tv);
        protocolCheckBox = (CheckBox) findView(R.id.sp_pmt_once_factivity_protocol_cb);
        // amount
        amountText = (TextView) findView(R.id.sp_pmt_once_factivity_amount_tv);
        payButton = (Button) findView(R.id.sp_pmt_once_factivity_paynow_btn);

        //布置界面
        titleBar.setTitleText(R.string.sp_pmt_tradeInfo_title);
        // add listeners for user name, cert no and phone field
        userNameField.addTextChangedListener(new ClearButtonWatcher(userNameField, userNameClearButton));
        certNoField.addTextChangedListener(new ClearButtonWatcher(certNoField, certNoClearButton));
        phoneField.addTextChangedListener(new ClearButtonWatcher(phoneField, phoneClearButton));

        // 使用协议
        protocolText.setOnClickListener(new AgreementClickListener(this));

        //安全支付按钮
        payButton.setOnClickListener(new PayNowClickListener(this));
    }


    /**
     * InputControl callback that sets the flag validateInputs checks first; disableInput clears it
     * again.
     */
    @Override
    public void enableInput() {
        inputEnabled = true;
    }


    @Override
    public void disableInput() {
        inputEnabled = false;
    }

    /**
     * Reads the trade data and shows the buyer total. It writes to amountText, so initViews must
     * already have run, and a missing trade_infos entry throws here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tradeInfo = (TradeInfo) GlobalDataStore.getInstance().get("trade_info");
        MultipleTradeMergeQueryResult result = (MultipleTradeMergeQueryResult) GlobalDataStore.getInstance()
                .get("trade_infos");
        partnerConfig = (QueryPartnerConfig) GlobalDataStore.getInstance().get("partnerConfig");
        String amount;
        // The formatted total is displayed after the fullwidth currency sign U+FFE5.
        amount = AmountFormatter.format(result.getBuyerTotalAmount());

        //应付总金额
        amountText.setText("\uffe5" + amount);
        // On recreation, toasts the string saved under the key he, if any.
        if (savedInstanceState != null) {
            MessageDialogUtil.showToast(getContext(), savedInstanceState.getString("he"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // update card no
        extraParams = (ExtraParams) GlobalDataStore.getInstance().get("EXTRA_PARAMS");
        // Only a non-empty card number is pushed into the card fragment, together with its stable
        // flag.
        if (extraParams != null && extraParams.getCardNo() != null && !TextUtils
                .isEmpty(extraParams.getCardNo().getValue())) {
            cardNoFragment.setCardNo(extraParams.getCardNo().getValue(), extraParams.getCardNo().isStable());
        }
    }
}
