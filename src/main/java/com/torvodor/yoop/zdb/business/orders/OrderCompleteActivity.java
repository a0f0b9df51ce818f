/*
 * Shows the orders just submitted in a list, with a summed total, and lets the user open an
 * order's details or start paying it. initGrid reads the extras (mgId, mgName and a JSON string
 * under "key_ordercompelete"), fills the list and computes the total. Rows with pay rule 1 get a
 * pay icon that launches OrderPayPrepareActivity with an OrderMessageBean built from the row and
 * the current Session user. A matching result from that screen returns to HomeActivity and
 * finishes this screen. The header button 2, the back key and the bt_goToOrder button also lead to
 * HomeActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.torvodor.yoop.zdb.business.orders;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.commonutils.JsonStrSerial;
import com.torvodor.commonutils.LogUtils;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
import com.torvodor.yoop.zdb.business.login.ServerUrlManager;
import com.torvodor.yoop.zdb.business.mg.mgorder.view.TradeAreaOrderDetilsActivity;
import com.torvodor.yoop.zdb.business.mg.mgpay.bean.ChangeOrderStatusRequest;
import com.torvodor.yoop.zdb.business.mg.mgpay.presenter.MGPayPresenter;
import com.torvodor.yoop.zdb.business.mg.mgpay.view.ToAccountsView;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.OrderSubmitResponse.SubmitInfoBean;
import com.torvodor.yoop.zdb.pay.OrderPayPrepareActivity;
import com.torvodor.yoop.zdb.pay.config.PayConfig;
import com.torvodor.yoop.zdb.pay.entity.OrderMessageBean;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.ui.pulltorefresh.custom.SimpleLVAdapter;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.PayFlagUtil;
import com.torvodor.yoop.zdb.util.business.ParaUtil;

import java.util.List;

public class OrderCompleteActivity extends BaseActivity implements ToAccountsView {

	@BindView(R.id.header)
	Header mHeader;
	@BindView(R.id.lv_orders)
	ListView lv_orders;
	@BindView(R.id.tv_totalOrderValue)
	TextView tv_totalOrderValue;

	private int mgId;// 商盟代码
	private MGPayPresenter mgPayPresenter;

	private String payTypeUrl = "mall/pay/query/paytype";// 支付最新支付方式
	private String payParamUrl = "mall/pay/createpayurl";// 获取最新支付参数
	private String payResultmUrl = "mall/pay/query/status";// 交易结果查询

	private String mgName = "";//商盟名称

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frm_ordercomplete);
		ButterKnife.bind(this);
		init();
	}

	public void init() {
		// Registers this instance in the static PayFlagUtil.payActivityStack before any views are
		// filled.
		PayFlagUtil.payActivityStack.add(OrderCompleteActivity.this);
		mgPayPresenter = new MGPayPresenter(this);
		mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {
			@Override
			public void onButtonClick(int clickButton) {
				// Only header button index 2 is handled; other indexes do nothing.
				switch (clickButton) {
					case 2:
						Intent mainIntent = new Intent(OrderCompleteActivity.this, HomeActivity.class);
						mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						OrderCompleteActivity.this.startActivity(mainIntent);
						break;
					default:
						break;
				}
			}
		});
		// Any exception from reading extras or parsing the JSON is only logged, so the list and
		// total may be left unfilled.
		try {
			initGrid();
		} catch (Exception e) {
			LogUtils.dBug(TAG, e + "初始化异常");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initGrid() throws Exception {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {

			// getInt yields 0 if "mgId" is absent, and that 0 then goes into pay params, detail
			// extras and status requests.
			mgId = bundle.getInt("mgId");
			mgName = bundle.getString("mgName");

			List<SubmitInfoBean> datas = null;
			String orderDataStr = (String) bundle.get("key_ordercompelete");
			// datas stays null when the string is missing or empty; setItems and comTotal both
			// receive that null.
			if (orderDataStr != null && orderDataStr.length() > 0) {
				JsonStrSerial jss = new JsonStrSerial(orderDataStr);
				if (jss != null) {
					datas = jss.getList("orders", SubmitInfoBean.class);
				}
			}
			// The adapter is bound to lv_orders; rows are built by getViewOrders, and a row tap
			// opens that order's details.
			SimpleLVAdapter<SubmitInfoBean> ordersAdapter = new SimpleLVAdapter<SubmitInfoBean>(lv_orders) {

				@Override
				public View getCustView(int position, View convertView, ViewGroup parent) {
					return getViewOrders(this, position, convertView, parent);
				}

				@Override
				public void onItemSelect(View v, int position) {
					SubmitInfoBean item = getItem(position);
					goToOrderDetail(item);
				}
			};
			ordersAdapter.setItems(datas);
			comTotal(datas);
		}
	}

	// 计算商品总额
	private void comTotal(List<SubmitInfoBean> datas) {
		// A null or empty list leaves the total at 0.0. For orders with pay values 10.5 and 4.5
		// the sum is 15.0, formatted by FormatUtil.
		double total = 0.0;
		if (datas != null && !datas.isEmpty()) {
			for (SubmitInfoBean item : datas) {
				total += item.getPayValue();
			}
		}
		tv_totalOrderValue.setText(FormatUtil.formatValue(total));
	}

	private View getViewOrders(SimpleLVAdapter<SubmitInfoBean> ordersAdapter, int position, View convertView,
			ViewGroup parent) {
		// A recycled row view is reused as is, so every branch below must set text and visibility
		// again.
		if (convertView == null)
			convertView = getLayoutInflater().inflate(R.layout.frm_ordercomplete_orders_lv_row, null);
		// Rows alternate backgrounds: position 0 gets color_ffffff, position 1 gets color_fbfbfb,
		// position 2 gets color_ffffff again.
		if (position % 2 != 0)
			convertView.setBackgroundResource(R.color.color_fbfbfb);
		else
			convertView.setBackgroundResource(R.color.color_ffffff);

		// item is final so the click listener below can capture it.
		final SubmitInfoBean item = ordersAdapter.getItem(position);
		TextView idTV = (TextView) convertView.findViewById(R.id.tv_entryId);
		idTV.setText(String.valueOf(item.getSheetId()));

		TextView totalValueTV = (TextView) convertView.findViewById(R.id.tv_totalValue);
		totalValueTV.setText(FormatUtil.formatValue(item.getPayValue()));

		TextView venderNametv = (TextView) convertView.findViewById(R.id.tv_venderName);
		venderNametv.setText(item.getVenderName());

		TextView timeOutTv = (TextView) convertView.findViewById(R.id.tv_billing_timeOut);
		timeOutTv.setText("(请在"+item.getTimeOut()+"小时内完成支付,否则订单将取消)");

		// Pay rule 1 shows the pay icon and hides the billing type; any other rule hides the icon
		// and shows the name ParaUtil gives for that rule. Both branches hide the timeout text.
		if (item.getPayRules() == 1) {
			((TextView) convertView.findViewById(R.id.tv_billing_type)).setVisibility(View.GONE);
			convertView.findViewById(R.id.orderdetails_icon_gopay).setVisibility(View.VISIBLE);
			ImageView goPayIV = (ImageView) convertView.findViewById(R.id.orderdetails_icon_gopay);
			((TextView) convertView.findViewById(R.id.tv_billing_timeOut)).setVisibility(View.GONE);
			goPayIV.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					OrderMessageBean params = getOrderParams(item);
					Intent intent = new Intent();
					intent.setClass(getApplication(), OrderPayPrepareActivity.class);
					intent.putExtra("payParams", params);
					// The request code is checked in onActivityResult to detect a finished
					// payment.
					startActivityForResult(intent, PayConfig.ACTIVITY_REQUEESTCODE_ZDBPAY);
				}
			});
		} else {
			((TextView) convertView.findViewById(R.id.tv_billing_type)).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.orderdetails_icon_gopay).setVisibility(View.GONE);
			((TextView) convertView.findViewById(R.id.tv_billing_type)).setText(ParaUtil.getPayTypeName(item.getPayRules()));
			((TextView) convertView.findViewById(R.id.tv_billing_timeOut)).setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Combines the row's order fields, the screen's mgId and the Session user's eid, userId and
	 * sessionId with server URLs; appType is always 1.
	 */
	private OrderMessageBean getOrderParams(SubmitInfoBean item) {
		OrderMessageBean params = new OrderMessageBean();
		params.setMgId(mgId);
		params.setAppType(1);
		params.setEid(Session.getInstance().getUser().getEid());
		params.setPayValue(item.getPayValue());
		params.setVenderName(item.getVenderName());
		params.setSheetId(item.getSheetId());
		params.setUserId(Session.getInstance().getUser().getUserId());
		params.setVenderId(item.getVenderId());
		// Each request URL is the TYPE_MG base URL followed by one of the relative paths held in
		// the fields above.
		params.setReqPayTypeUrl(ServerUrlManager.getUrlByType(ServerUrlManager.TYPE_MG) + payTypeUrl);
		params.setReqPayParamUrl(ServerUrlManager.getUrlByType(ServerUrlManager.TYPE_MG) + payParamUrl);
		params.setReqPayResultUrl(ServerUrlManager.getUrlByType(ServerUrlManager.TYPE_MG) + payResultmUrl);
		params.setSessionId(Session.getInstance().getUser().getSessionId());
		params.setBaseUrl(ServerUrlManager.getUrlByType(ServerUrlManager.TYPE_MG));
		return params;
	}

	/**
	 * A null order is ignored; otherwise the detail screen receives mgId, mgName and the order's
	 * sheetId as a long.
	 */
	private void goToOrderDetail(SubmitInfoBean returnOrder) {
		if (returnOrder != null) {
			try {
				Intent detailIntent = new Intent(this, TradeAreaOrderDetilsActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("mgId", mgId);
				bundle.putString("mgName", mgName);
				bundle.putLong("sheetId", returnOrder.getSheetId());
				detailIntent.putExtras(bundle);
				startActivity(detailIntent);
			} catch (Exception e) {
				LogUtils.dBug(TAG, e + "切换场景");
			}
		}
	}

	@OnClick(R.id.bt_goToOrder)
	public void goToOrder(View v) {
		Intent intent = new Intent(this, HomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back starts HomeActivity with CLEAR_TOP, then still passes the event to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent mainIntent = new Intent(OrderCompleteActivity.this, HomeActivity.class);
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			OrderCompleteActivity.this.startActivity(mainIntent);
		}
		return super.onKeyDown(keyCode, event);
	}

	// 更新需在线支付订单的状态
	private void payDelivery(List<SubmitInfoBean> datas) {
		if (datas != null && datas.size() > 0) {
			for (SubmitInfoBean bean : datas) {
				// Only orders with pay rule 1 get a status request, each sent separately with
				// status 0 and the sheetId as order number.
				if (bean.getPayRules() == 1) {
					ChangeOrderStatusRequest request = new ChangeOrderStatusRequest();
					request.setMgid(mgId);
					request.setOrderno(String.valueOf(bean.getSheetId()));
					request.setStatus(new Integer(0).shortValue());
					mgPayPresenter.changeOrderStatus(request);
				}
			}
		}
	}

	@Override
	public void showMesaage(String message) {
		// Closes the shared progress dialog before showing the message as a short toast.
		Base.getInstance().closeProgressDialog();
		ToastShow.showToast(OrderCompleteActivity.this, message, Toast.LENGTH_SHORT);
	}

	@Override
	public void changeOrderStatusSuccess() {
		Base.getInstance().closeProgressDialog();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both the request code and the pay response code must match; other results leave this
		// screen open.
		if (requestCode == PayConfig.ACTIVITY_REQUEESTCODE_ZDBPAY && resultCode == PayConfig.ACTIVITY_RESPONSECODE_ZDBPAY) {
			Intent intent = new Intent(OrderCompleteActivity.this, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			OrderCompleteActivity.this.finish();
		}
	}
}
