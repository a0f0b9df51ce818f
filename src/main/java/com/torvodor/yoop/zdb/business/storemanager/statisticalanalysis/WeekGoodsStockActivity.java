/*
 * Shows the weekly goods-stock ranking. The layout ids and the "key_saledata" extra key are the
 * same ones the sales screen uses, and so is GoodSaleAdapter. The differences are a header title
 * set in initUI() and adapter mode 1, which relabels the price and count columns for stock.
 * onCreate binds the views, reads the extras and sets the title in that order before filling the
 * list. A null or empty list shows the no-data layout, and the header's left button finishes the
 * activity.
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

public class WeekGoodsStockActivity extends BaseActivity implements Header.OnNormalClickListener{
	@BindView(R.id.weekgoodsales_header)
	Header mHeader;
	@BindView(R.id.weekgoodsales_lv)
	ListView weekgoodsalesList;
	@BindView(R.id.weekgoodsales_nodata)
	LinearLayout weekgoodNodata;
	/**
	 * Replaced by whatever the extras hold, which may be null if the key is absent.
	 */
	private List<QueryOperateInfoResponse.QueryOperateInfo.SaleItem> stockList=new ArrayList<>();
	private GoodSaleAdapter mAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_week_goods_stock);
		// Must precede initUI(), initData() and initListener(), since all three touch bound views.
		ButterKnife.bind(this);
		receiveData();
		initUI();
		initData();
		initListener();
	}

	private void receiveData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Unchecked raw cast; the list's element type is not verified here.
			stockList = (List) bundle.getSerializable("key_saledata");


		}
	}

	private void initData() {
		if (stockList!=null &&stockList.size()>0) {
			weekgoodsalesList.setVisibility(View.VISIBLE);
			weekgoodNodata.setVisibility(View.GONE);
			// Mode 1 makes every row overwrite its price and count labels with the stock wording.
			mAdapter = new GoodSaleAdapter(stockList, WeekGoodsStockActivity.this,1);
			weekgoodsalesList.setAdapter(mAdapter);

		} else {
			weekgoodsalesList.setVisibility(View.GONE);
			weekgoodNodata.setVisibility(View.VISIBLE);

		}
	}

	private void initListener() {
		mHeader.setOnButtonClickListener(this);
	}

	private void initUI() {
		// Fixed title string for the stock screen.
		mHeader.setTitle("本周商品进货");
	}

	@Override
	public void onLeftButtonClick() {
		finish();
	}

	@Override
	public void onRightButtonClick() {

	}
}
