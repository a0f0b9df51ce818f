/*
 * Shows one value for the current user: onCreate builds the layout, makes the header's left button
 * close the screen, and at once sends one request keyed by the session user's eid. The returned
 * thirdpartycode is written into tvCustId. A progress dialog from Base covers the request and is
 * closed on both the success and the failure path, so each showProgressDialog is paired with
 * exactly one close.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.mg.mgmine.MgMineService;
import com.torvodor.yoop.zdb.business.mg.mgmine.bean.MgBeeResponse;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.util.Base;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 蜜蜂金融：查询本企业在合作金融平台的客户编号
 */
public class BeeMoneyActivity extends BaseActivity {

    private TextView tvCustId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bee_money);
        tvCustId = (TextView) findViewById(R.id.bee_money_tv_custid);
        ((Header) findViewById(R.id.header)).setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // Called only after tvCustId is found, because the success callback writes into it.
        queryCustId();
    }

    private void queryCustId() {
        Map<String, Object> map = new HashMap<>();
        map.put("eid", Session.getInstance().getUser().getEid());
        Base.getInstance().showProgressDialog(this);
        Call<MgBeeResponse> call = Engine.getRetrofitMGInstance().create(MgMineService.class).QueryBeeCustid(map);
        call.enqueue(new HttpCallback<MgBeeResponse>() {
            @Override
            public void onSuccess(MgBeeResponse response) {
                Base.getInstance().closeProgressDialog();
                // A null result leaves the text view as the layout set it; the dialog is already
                // closed above.
                if (response.getResult() != null) {
                    tvCustId.setText(response.getResult().getThirdpartycode());
                }
            }

            @Override
            public void onFail(String message) {
                Base.getInstance().closeProgressDialog();
                // On failure the message goes to a short toast and the text view keeps its layout
                // default.
                Toast.makeText(BeeMoneyActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
