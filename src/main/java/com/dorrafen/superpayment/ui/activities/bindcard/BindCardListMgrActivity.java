/*
 * Shows the user's bound bank cards as one page and lets the user pick a card to unbind. Each time
 * the page builds its views it reads the user from the global store and asks the gateway for that
 * user's cards. It stores the answer under "bindCard" for other screens and redraws the rows.
 * Tapping a row asks for confirmation, then hands that card's pactNo to the payment-password
 * check. A missing user or user id shows only the no-card text, and no request is sent.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.dialog.AlertDialogBuilder;
import com.dorrafen.request.QueryBindCardRequest;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.activities.FragmentHostActivity;
import com.dorrafen.superpayment.ui.activities.pmt.VerifyPaymentPwdFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.PageViews;
import com.dorrafen.superpayment.utils.PayChannelChecker;
import com.dorrafen.superpayment.utils.ViewWrapper;

/**
 * 银行卡管理：用户（"user_info"）已绑定的银行卡，默认卡带"默认"标记。点一张卡可解除绑定，
 * 解绑前验证支付密码（VerifyPaymentPwdFragment）。
 */
public class BindCardListMgrActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFirstPage() {
        // This page is the only starting page; any later page is pushed from it through
        // forwardFragment.
        return new CardListPage();
    }

    /**
     * The list of cards, queried again each time the page shows.
     */
    public static class CardListPage extends BaseActivityFragment {

        /**
         * Rows are added to this container, and showCards clears it first, so a second query
         * replaces the rows instead of adding to them.
         */
        private ViewGroup cardList;

        @Override
        public void initView() {
            setContentLayout(R.layout.sp_bindcard_manager_factivity);
            ((TitleBar) findView(R.id.sp_bindcard_manager_factivity_titlebar)).setTitleText(getResString(R.string.sp_settings_managercard_titel));
            cardList = (ViewGroup) findView(R.id.sp_bindcard_manager_factivity_cardlistContainer_fl);
            UserInfo userInfo = (UserInfo) GlobalDataStore.getInstance().get("user_info");
            // A null user and an empty user id end in the same place: the no-card text, with no
            // gateway call.
            if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
                PageViews.text(cardList, 0, getResString(R.string.sp_toast_nobindcard));
                return;
            }
            QueryBindCardRequest.queryBindCards(null, userInfo.getUserId(), new BaseApiCallback<QueryBindCard>(getActivity()) {
                @Override
                public void onSuccess(QueryBindCard result) {
                    super.onSuccess(result);
                    // The cache is written before the isAdded check, so the stored cards are
                    // refreshed even when the user has already left this page.
                    GlobalDataStore.getInstance().put("bindCard", result);
                    // The answer can arrive after the fragment has been detached, when
                    // getContext() returns null and no rows can be inflated, so drawing is skipped
                    // then.
                    if (isAdded()) {
                        showCards(result);
                    }
                }
            });
        }

        void showCards(QueryBindCard result) {
            // When the list is empty, the container ends up holding only the no-card text.
            cardList.removeAllViews();
            if (result.getCardList().isEmpty()) {
                PageViews.text(cardList, 0, getResString(R.string.sp_toast_nobindcard));
                return;
            }
            for (final BindCard card : result.getCardList()) {
                View row = ViewWrapper.inflate(getContext(), R.layout.sp_bindcard_manager_item, cardList, false);
                WebImageView icon = (WebImageView) row.findViewById(R.id.sp_bindcard_manager_item_iv);
                // A card with no icon URL gets the bundled default bank drawable instead of a web
                // image.
                if (TextUtils.isEmpty(card.getSmallIcon())) {
                    icon.setImageDrawable(ViewWrapper.getDrawable(getContext(), R.drawable.sp_ic_defaultbank));
                } else {
                    icon.setUrl(card.getSmallIcon());
                }
                ((TextView) row.findViewById(R.id.sp_bindcard_manager_item_bankname_tv)).setText(card.getBankName());
                ((TextView) row.findViewById(R.id.sp_bindcard_manager_item_cardtype_tv)).setText(PayChannelChecker.getCardTypeName(card.getCardType()));
                // A null card number counts as empty. The substring keeps the last four
                // characters, or all of them when there are fewer: "6222021234" gives "1234", "12"
                // gives "12", and null gives "", leaving only the mask.
                String cardNo = card.getCardNo() == null ? "" : card.getCardNo();
                ((TextView) row.findViewById(R.id.sp_bindcard_manager_item_cardno_tv)).setText(
                        "**** **** **** " + cardNo.substring(Math.max(0, cardNo.length() - 4)));
                TextView defaultTag = (TextView) row.findViewById(R.id.sp_bindcard_manager_item_default_tv);
                // The default card is found by comparing pactNo with the query's defaultPactNo,
                // and a card with a null pactNo is never the default. INVISIBLE keeps the tag's
                // space, so every row lines up.
                boolean isDefault = card.getPactNo() != null && card.getPactNo().equals(result.getDefaultPactNo());
                defaultTag.setVisibility(isDefault ? View.VISIBLE : View.INVISIBLE);
                defaultTag.setSelected(isDefault);
                // Only the exact string "false" shows the unavailable tag; such a row is still
                // clickable.
                if ("false".equals(card.getAvailable())) {
                    row.findViewById(R.id.sp_bindcard_manager_item_unavailable_tv).setVisibility(View.VISIBLE);
                }
                // card is a fresh final variable on each pass, so every row's listener keeps its
                // own card.
                row.setOnClickListener(v -> confirmUnbind(card));
                cardList.addView(row);
            }
        }

        /**
         * No unbinding happens in this method. The positive button closes the dialog and forwards
         * the card's pactNo to VerifyPaymentPwdFragment, and the negative button only closes the
         * dialog.
         */
        private void confirmUnbind(final BindCard card) {
            new AlertDialogBuilder(getContext())
                    .setMessage("解除绑定" + card.getBankName() + "的这张卡？")
                    .setPositiveButton("解除绑定", (dialog, which) -> {
                        dialog.dismiss();
                        forwardFragment(VerifyPaymentPwdFragment.newInstance(card.getPactNo()));
                    })
                    .setNegativeButton(getResString(R.string.sp_cancel), (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
        }
    }
}
