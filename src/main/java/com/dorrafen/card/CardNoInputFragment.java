package com.dorrafen.card;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.request.BindCardBinRequest;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.BindCardBin;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.utils.ClearButtonWatcher;
import com.dorrafen.superpayment.utils.PayChannelChecker;

/**
 * 银行卡号输入：输入完整卡号后查询卡bin（发卡行、卡种）。卡号可用时告知所在页面（InputControl）
 * 可以支付，并告知需要填写持卡人信息（CardInfoCallback）。
 */
public class CardNoInputFragment extends BaseActivityFragment {

    /**
     * Card numbers have at least this many digits; a shorter number is not checked.
     */
    private static final int MIN_CARD_LENGTH = 16;

    private EditText cardNoField;
    private ImageView clearButton;
    private TextView bankNameText;
    private TextView cardTypeText;
    private CardInfoCallback cardInfoCallback;
    private String checkedCardNo;

    /**
     * @param page the page the card is typed on; it is told (InputControl) whether the card can pay
     */
    public static CardNoInputFragment newInstance(Class<?> page) {
        CardNoInputFragment fragment = new CardNoInputFragment();
        Bundle args = new Bundle();
        args.putSerializable("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCardInfoCallback(CardInfoCallback callback) {
        this.cardInfoCallback = callback;
    }

    public String getCardNo() {
        return cardNoField == null ? null : cardNoField.getText().toString().replace(" ", "");
    }

    /**
     * A stable card number cannot be changed.
     */
    public void setCardNo(String cardNo, boolean stable) {
        cardNoField.setText(cardNo);
        if (stable) {
            cardNoField.setEnabled(false);
            clearButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.sp_bindcard_inputnum_fragment);
        cardNoField = (EditText) findView(R.id.sp_bindcard_inputnum_fragment_cardnum_et);
        clearButton = (ImageView) findView(R.id.sp_bindcard_inputnum_fragment_clear_iv);
        bankNameText = (TextView) findView(R.id.sp_bindcard_inputnum_factivity_cardname_tv);
        cardTypeText = (TextView) findView(R.id.sp_bindcard_inputnum_factivity_cardtype_tv);
        cardNoField.addTextChangedListener(new ClearButtonWatcher(cardNoField, clearButton));
        cardNoField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onCardNoChanged(getCardNo());
            }
        });
    }

    private void onCardNoChanged(final String cardNo) {
        if (cardNo.equals(checkedCardNo)) {
            return;
        }
        checkedCardNo = null;
        bankNameText.setText("");
        cardTypeText.setText("");
        inputControl().disableInput();
        if (cardNo.length() < MIN_CARD_LENGTH) {
            return;
        }
        UserInfo userInfo = (UserInfo) GlobalDataStore.getInstance().get("user_info");
        String userId = userInfo != null ? userInfo.getUserId() : (String) GlobalDataStore.getInstance().get("PARTNER_USER_ID");
        BindCardBinRequest.checkCardBin(cardNo, "PAYMENT", userId, new BaseApiCallback<BindCardBin>(getActivity()) {
            @Override
            public void onSuccess(BindCardBin result) {
                super.onSuccess(result);
                if (!cardNo.equals(getCardNo()) || !isAdded()) {
                    return;
                }
                checkedCardNo = cardNo;
                bankNameText.setText(result.getBankName());
                cardTypeText.setText(PayChannelChecker.getCardTypeName(result.getCardType()));
                inputControl().enableInput();
                if (cardInfoCallback != null) {
                    cardInfoCallback.onCardInfoChanged(true);
                }
            }
        });
    }

    private InputControl inputControl() {
        Fragment page = getParentFragment();
        Class<?> pageClass = (Class<?>) getArguments().getSerializable("page");
        if (pageClass.isInstance(page) && page instanceof InputControl) {
            return (InputControl) page;
        }
        throw new IllegalStateException("card input outside its page " + pageClass.getName());
    }
}
