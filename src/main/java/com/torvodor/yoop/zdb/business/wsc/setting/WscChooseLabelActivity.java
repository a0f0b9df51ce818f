/*
 * Lets the user pick shop labels. The already chosen labels come in through the starting intent,
 * and every label category for the signed-in user's eid and userId is fetched from the micro-shop
 * service; both lists then go to WscShopLabelAdapter. The header's right button returns the chosen
 * list under "shopLabels" with result code 100, and the left button closes with the default
 * cancelled result.
 */
package com.torvodor.yoop.zdb.business.wsc.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.LoadWscOrgCateListRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.LoadWscOrgCateListResponse;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.MicroShopService;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WscChooseLabelActivity extends BaseActivity {

    @BindView(R.id.header)
    Header mHeader;
    @BindView(R.id.wsc_label_list)
    ListView wsc_label_list;

    /**
     * Chosen labels; this starts empty in init but is replaced by the intent extra, which is null
     * when the caller sent no "shopLabels".
     */
    private List<WscShopLabelDto> labelDtos;
    /**
     * Every label from the server reply; it is filled once per successful reply and is never
     * cleared.
     */
    private List<WscShopLabelDto> allLabelDtos;
    private Call<LoadWscOrgCateListResponse> queryLabelsCall;
    private WscShopLabelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wsc_act_choose_label);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Both lists are created before receiveData and the request so that the reply handler has
     * allLabelDtos to append to; initListView does nothing, so the list only gets an adapter when
     * the reply succeeds.
     */
    private void init() {
        labelDtos = new ArrayList<>();
        allLabelDtos = new ArrayList<>();
        initHeader();
        receiveData();
        initListView();
        reqShopLabels();
    }

    private void initHeader() {
        mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {
            @Override
            public void onButtonClick(int clickButton) {
                switch (clickButton) {
                    case Header.BUTTON_LEFT:
                        finish();
                        break;
                    case Header.BUTTON_RIGHT:
                        Intent intent = new Intent();
                        // Sends the same list object that was handed to the adapter, or null if
                        // the starting intent had no "shopLabels" extra.
                        intent.putExtra("shopLabels", (Serializable) labelDtos);
                        setResult(100, intent);
                        finish();
                        break;
                }
            }
        });
    }

    private void initListView() {
    }


    private void receiveData() {
        Intent intent = getIntent();
        if (intent != null) {
            labelDtos = (List<WscShopLabelDto>) intent.getSerializableExtra("shopLabels");
        }
    }

    //--查询系统中已有的商店标签
    private void reqShopLabels() {
        LoadWscOrgCateListRequest lwoclRequest = new LoadWscOrgCateListRequest();
        lwoclRequest.setEid(Session.getInstance().getUser().getEid());
        lwoclRequest.setUserId(Session.getInstance().getUser().getUserId());

        // The request's own URL and its Gson JSON form are passed to queryLabels, and
        // Engine.request then delivers the reply to the callback below.
        queryLabelsCall = Engine.getRetrofitMicroInstance().create(MicroShopService.class).queryLabels(lwoclRequest.getUrl(), new Gson().toJson(lwoclRequest));
        Engine.request(WscChooseLabelActivity.this, queryLabelsCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                LoadWscOrgCateListResponse lwoctResponse = (LoadWscOrgCateListResponse) response.body();
                // Only a successful reply builds the adapter; otherwise the server message is
                // shown and the list stays without an adapter.
                if (lwoctResponse.isSuccess()) {
                    //--把获取到的数据转换为标签
                    translateToSerizableLabels(lwoctResponse);
                    adapter = new WscShopLabelAdapter(WscChooseLabelActivity.this, labelDtos, allLabelDtos);
                    wsc_label_list.setAdapter(adapter);
                } else {
                    ToastShow.showToast(WscChooseLabelActivity.this, lwoctResponse.getMessage(), 2000);
                }
            }
        });
    }

    /**
     * Copies the catId and catName of each response row into a new WscShopLabelDto appended to
     * allLabelDtos, so three rows add three labels and an empty rows list adds none.
     */
    private void translateToSerizableLabels(LoadWscOrgCateListResponse lwoctResponse) {
        List<LoadWscOrgCateListResponse.CategoryDto> dtos = lwoctResponse.getRows();
        for (int i = 0; i < dtos.size(); i++) {
            WscShopLabelDto label = new WscShopLabelDto();
            label.setCatId(dtos.get(i).getCatId());
            label.setCatName(dtos.get(i).getCatName());
            allLabelDtos.add(label);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
