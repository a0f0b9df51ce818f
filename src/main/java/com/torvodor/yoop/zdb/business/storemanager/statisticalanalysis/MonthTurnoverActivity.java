/*
 * Shows a list of monthly sale items handed over by the launching screen, or an empty-state panel
 * when there are none. onCreate binds the views and reads the list from the intent extras. It then
 * chooses which of the two views to show and attaches a MonthTurnOverAdapter when there is data.
 * receiveData must run before initData, because initData reads the list it sets. The header's left
 * button closes the screen, and the right button does nothing.
 */
package com.torvodor.yoop.zdb.business.storemanager.statisticalanalysis;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.response.QueryOperateInfoResponse;
import com.torvodor.yoop.zdb.business.storemanager.statisticalanalysis.adapter.MonthTurnOverAdapter;
import com.torvodor.yoop.zdb.ui.Header;

import java.util.ArrayList;
import java.util.List;

public class MonthTurnoverActivity extends BaseActivity implements Header.OnNormalClickListener {
    @BindView(R.id.turnover_header)
    Header mHeader;
    @BindView(R.id.lv_turnover)
    ListView mLv;
    @BindView(R.id.turnover_nodata)
    LinearLayout turnoverNodata;
    private MonthTurnOverAdapter mAdapter;
    /**
     * Starts as an empty list, so a launch without extras shows the empty view; receiveData may
     * replace it with null when the bundle lacks the key.
     */
    private List<QueryOperateInfoResponse.QueryOperateInfo.SaleItem> turnOverList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_turnover);
        ButterKnife.bind(this);
        receiveData();
        initUI();
        initData();
        initListener();
    }

    private void initData() {
        // Null and empty are both treated as no data: the list is hidden, the empty panel is
        // shown, and no adapter is created, so mAdapter stays null.
        if (turnOverList==null||turnOverList.size()==0){
            mLv.setVisibility(View.GONE);
            turnoverNodata.setVisibility(View.VISIBLE);
        }else{
            mLv.setVisibility(View.VISIBLE);
            turnoverNodata.setVisibility(View.GONE);
            mAdapter = new MonthTurnOverAdapter(this, turnOverList);
            mLv.setAdapter(mAdapter);
        }


    }

    private void receiveData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extra is cast to the list type with no check on its elements; a missing key
            // gives null, which initData handles as no data.
            turnOverList = (List<QueryOperateInfoResponse.QueryOperateInfo.SaleItem>) bundle.getSerializable("key_saledata");
        }
    }

    private void initListener() {
        mHeader.setOnButtonClickListener(this);
    }

    private void initUI() {
    }

    @Override
    public void onLeftButtonClick() {
        // finish closes this screen and returns to the one that launched it.
        finish();
    }

    @Override
    public void onRightButtonClick() {

    }

}
