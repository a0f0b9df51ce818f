/*
 * Builds a list of payment methods from the shared GlobalDataStore: an optional balance header
 * row, then the bound cards when fast pay is supported. The current "paymentType" in the store
 * decides which card shows as selected. A tap writes a new PaymentType back to the store, marks
 * the card on the stored QueryBindCard when a card is chosen, and then pops back. The caller reads
 * the choice from the store afterwards. The add-card row appears only when the store's
 * FROM_PAYMENT entry is "true" and fast pay is supported.
 */
package com.dorrafen.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrafen.adapter.BindCardChooseAdapter;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.PaymentType;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.activities.pmt.BankCardPayFragment;
import com.dorrafen.superpayment.utils.AmountFormatter;
import com.dorrafen.superpayment.utils.PageViews;
import com.dorrafen.superpayment.utils.PayChannelUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择付款方式：余额（商户支持余额支付时）或一张绑定的银行卡，选定后回到付款页（"paymentType"）。
 * 从付款页来时（"FROM_PAYMENT"）还可以用一张新卡付款。
 */
public class PaymentTypeFragment extends BaseActivityFragment {

    public static PaymentTypeFragment newInstance() {
        return new PaymentTypeFragment();
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.sp_pmt_pmttypechoose_fragment);
        final GlobalDataStore store = GlobalDataStore.getInstance();
        QueryPartnerConfig partner = (QueryPartnerConfig) store.get("partnerConfig");
        UserInfo userInfo = (UserInfo) store.get("user_info");
        final QueryBindCard bindCard = (QueryBindCard) store.get("bindCard");
        final List<BindCard> cards = new ArrayList<>();
        // Cards stay empty when no card query is stored or the partner lacks fast pay, which
        // leaves only the balance row, if there is one.
        if (bindCard != null && PayChannelUtil.supportsFastPay(partner)) {
            cards.addAll(bindCard.getCardList());
        }
        PaymentType current = (PaymentType) store.get("paymentType");

        ListView list = PageViews.list((ViewGroup) findView(R.id.sp_pmt_pmttypechoose_fragment_bindCardChooseContainer_fl), 0);
        final boolean balance = partner.getPayChannel().contains("balancePay");
        if (balance) {
            TextView balanceRow = PageViews.text(getContext(), "余额（可用￥" + AmountFormatter.format(userInfo.getBalance()) + "）");
            int margin = ResDimens.getDimen(R.dimen.sp_margin);
            balanceRow.setPadding(margin, margin, margin, margin);
            list.addHeaderView(balanceRow);
        }
        BindCardChooseAdapter adapter = new BindCardChooseAdapter(getContext(), cards);
        // -1 marks no card as selected; the loop then selects the card whose pact number matches
        // the current type, and the last match wins if several do.
        adapter.setSelectedIndex(-1);
        for (int i = 0; i < cards.size(); i++) {
            if (current != null && cards.get(i).getPactNo().equals(current.getPactNo())) {
                adapter.setSelectedIndex(i);
            }
        }
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The balance header takes position 0 and shifts the cards by one. With it, position 0
            // gives index -1 (balance) and position 2 gives card 1; without it, positions map
            // straight to card indexes.
            int index = balance ? position - 1 : position;
            if (index < 0) {
                store.put("paymentType", new PaymentType(PaymentType.BALANCE, null));
            } else {
                // bindCard is non-null here, because cards is only ever filled from it.
                bindCard.setBindCard(cards.get(index));
                store.put("paymentType", new PaymentType(PaymentType.BIND_CARD, cards.get(index).getPactNo()));
            }
            popFragment();
        });

        // Compared as the string "true", so only that exact string enables the add-card row.
        boolean fromPayment = "true".equals(store.get("FROM_PAYMENT"));
        if (fromPayment && PayChannelUtil.supportsFastPay(partner)) {
            findView(R.id.sp_pmt_pmttypechoose_fragment_addcard_ll).setOnClickListener(v ->
                    forwardFragment(BankCardPayFragment.newInstance()));
        } else {
            findView(R.id.sp_pmt_pmttypechoose_fragment_addcard_ll).setVisibility(View.GONE);
        }
    }
}
