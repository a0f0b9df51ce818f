/*
 * Shows the weekly goods-sales ranking, a list of sale items handed over in the launching intent's
 * extras under the key "key_saledata". onCreate binds the views first, then reads the extras, then
 * fills the list, because filling needs both the bound views and the received data. A non-empty
 * list is shown through GoodSaleAdapter in mode 0, and an empty or missing one swaps in the
 * no-data layout. The header's left button closes the screen.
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
import com.torvodor.yoop.zdb.business.storemanager.statisticalanalysis.adapter.GoodSaleAdapter;
import com.torvodor.yoop.zdb.ui.Header;

import java.util.ArrayList;
import java.util.List;

public class WeekGoodsSalesActivity extends BaseActivity implements Header.OnNormalClickListener {

	@BindView(R.id.weekgoodsales_header)
	Header mHeader;
	@BindView(R.id.weekgoodsales_lv)
	ListView mWeekgoodsList;
	@BindView(R.id.weekgoodsales_nodata)
	LinearLayout weekgoodNodata;
	/**
	 * Starts empty, but receiveData() may replace it with null when the extras exist without this
	 * key.
	 */
	private List<QueryOperateInfoResponse.QueryOperateInfo.SaleItem> saleList=new ArrayList<>();
	private GoodSaleAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_week_goods_sales);
		// Must come before initData() and initListener(), which dereference the bound fields.
		ButterKnife.bind(this);
		receiveData();
		initUI();
		initData();
		initListener();
	}

	private void initData() {
			// The null check covers extras that lack the key, where the list was overwritten with
			// null.
			if (saleList!=null&&saleList.size()>0) {
			mWeekgoodsList.setVisibility(View.VISIBLE);
			weekgoodNodata.setVisibility(View.GONE);
			// Mode 0 leaves the row labels as the item layout defines them; only mode 1 rewrites
			// them.
			mAdapter = new GoodSaleAdapter(saleList, WeekGoodsSalesActivity.this,0);
			mWeekgoodsList.setAdapter(mAdapter);

		} else {
			mWeekgoodsList.setVisibility(View.GONE);
			weekgoodNodata.setVisibility(View.VISIBLE);

		}
	}

	private void receiveData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Raw cast with no element check; items of another type would fail only when a row
			// reads them.
			saleList = (List) bundle.getSerializable("key_saledata");
		}
	}

	private void initListener() {
		mHeader.setOnButtonClickListener(this);
	}

	private void initUI() {
	}

	@Override
	public void onLeftButtonClick() {
		finish();
	}

	@Override
	public void onRightButtonClick() {

	}
}
