package com.dorrafen.superpayment.ui.activities.bindcard;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.request.QueryBindCardRequest;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.utils.PageViews;
import com.dorrafen.superpayment.utils.PayChannelChecker;
import com.dorrafen.superpayment.utils.ViewWrapper;

/**
 * 银行卡管理：用户已绑定的银行卡（"user_info" 的用户），默认卡带"默认"标记。
 */
public class BindCardListMgrActivity extends Activity {

    private LinearLayout column;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        column = PageViews.page(this, ViewWrapper.getString(this, R.string.sp_settings_managercard_titel));
        UserInfo userInfo = (UserInfo) GlobalDataStore.getInstance().get("user_info");
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
            PageViews.text(column, ViewWrapper.getString(this, R.string.sp_toast_nobindcard));
            return;
        }
        QueryBindCardRequest.queryBindCards(null, userInfo.getUserId(), new BaseApiCallback<QueryBindCard>(this) {
            @Override
            public void onSuccess(QueryBindCard result) {
                super.onSuccess(result);
                GlobalDataStore.getInstance().put("bindCard", result);
                showCards(result);
            }
        });
    }

    void showCards(QueryBindCard result) {
        if (result.getCardList().isEmpty()) {
            PageViews.text(column, ViewWrapper.getString(this, R.string.sp_toast_nobindcard));
            return;
        }
        for (BindCard card : result.getCardList()) {
            View row = ViewWrapper.inflate(this, R.layout.sp_bindcard_manager_item, column, false);
            WebImageView icon = (WebImageView) row.findViewById(R.id.sp_bindcard_manager_item_iv);
            if (TextUtils.isEmpty(card.getSmallIcon())) {
                icon.setImageDrawable(ViewWrapper.getDrawable(this, R.drawable.sp_ic_defaultbank));
            } else {
                icon.setUrl(card.getSmallIcon());
            }
            ((TextView) row.findViewById(R.id.sp_bindcard_manager_item_bankname_tv)).setText(card.getBankName());
            ((TextView) row.findViewById(R.id.sp_bindcard_manager_item_cardtype_tv)).setText(PayChannelChecker.getCardTypeName(card.getCardType()));
            String cardNo = card.getCardNo() == null ? "" : card.getCardNo();
            ((TextView) row.findViewById(R.id.sp_bindcard_manager_item_cardno_tv)).setText(
                    "**** **** **** " + cardNo.substring(Math.max(0, cardNo.length() - 4)));
            TextView defaultTag = (TextView) row.findViewById(R.id.sp_bindcard_manager_item_default_tv);
            boolean isDefault = card.getPactNo() != null && card.getPactNo().equals(result.getDefaultPactNo());
            defaultTag.setVisibility(isDefault ? View.VISIBLE : View.INVISIBLE);
            defaultTag.setSelected(isDefault);
            if ("false".equals(card.getAvailable())) {
                row.findViewById(R.id.sp_bindcard_manager_item_unavailable_tv).setVisibility(View.VISIBLE);
            }
            column.addView(row);
        }
    }
}
