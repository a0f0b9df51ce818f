/*
 * Screen for entering and saving the enterprise key. On open, it fills the key box with the eid
 * stored in the user preferences, and fills the address box with server A's brief URL when a
 * non-default server is stored. Save stores the trimmed key through UserInfoUtils and closes the
 * screen. A long press on one layout opens LoginSettingActivity, and the header's left button
 * closes the screen.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.response.QuerySiteInfoResponse;
import com.torvodor.yoop.zdb.business.login.LoginSettingActivity;
import com.torvodor.yoop.zdb.storage.ShopServerStorage;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.business.UserInfoUtils;
import com.torvodor.zdb.common.storage.entity.ServerInfo;
import com.torvodor.zdb.common.storage.impl.ServerStorage;

import retrofit2.Call;

/**
 * 保存和更新企业key
 */

public class SaveComanyKeyActivity extends BaseActivity {
    @BindView(R.id.frm_setting_edittext_key)
    EditText frm_setting_edittext_key;
    @BindView(R.id.frm_setting_edittext_address)
    AutoCompleteTextView frm_setting_edittext_address;
    @BindView(R.id.frm_setting_lyt_long)
    LinearLayout frm_setting_lyt_long;
    @BindView(R.id.frm_setting_lyt_key)
    LinearLayout frm_setting_lyt_key;
    @BindView(R.id.frm_setting_button_save)
    Button frm_setting_button_save;
    @BindView(R.id.header)
    Header mHeader;

    private Call<QuerySiteInfoResponse> eidCall;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_savecomanykey);
        ButterKnife.bind(this);
        initUI();
        initListener();
    }


    private void initUI() {
        // An empty default means a first visit shows an empty box with the caret at 0.
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        String eid = sharedPreferences.getString("eid", "");
        frm_setting_edittext_key.setText(eid);
        frm_setting_edittext_key.setSelection(eid.length());

        ServerInfo serverInfo = ShopServerStorage.instance().getServer("A");
        // A missing or default server leaves the address box at whatever the layout shows.
        if (serverInfo == null || ServerStorage.isDefaultAppServer(serverInfo)) {
        } else {
            String url = serverInfo.getBriefServerUrl();
            frm_setting_edittext_address.setText(url);
        }


    }

    private void initListener() {
        frm_setting_lyt_long.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startActivity(new Intent(SaveComanyKeyActivity.this, LoginSettingActivity.class));
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        /**
         * 保存和更新企业的KEY值
         */
        frm_setting_button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String setkey = frm_setting_edittext_key.getText().toString().trim();
                // Only a key that is non-empty after trimming is saved, so input of only spaces is
                // rejected with a toast; the duration is passed as 1000.
                if (TextUtils.isEmpty(setkey)) {
                    ToastShow.showToast(SaveComanyKeyActivity.this, "请输入企业key值", 1000);
                } else {
                    // The text is read and trimmed again, which gives the same value that passed
                    // the check above.
                    UserInfoUtils.saveUserEid(frm_setting_edittext_key.getText().toString().trim());
                    // The screen closes only after a save; on the empty case it stays open.
                    finish();
                }

            }
        });
        //返回finish
        mHeader.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }

}
