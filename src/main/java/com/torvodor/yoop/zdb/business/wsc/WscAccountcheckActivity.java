/*
 * Lists a vendor's settlement orders in a pull-to-refresh expandable list, lets the user select
 * them, and submits the selection for account checking. Intent extras supply the orders already
 * loaded, the vendor, the status and the date range. Each pull fetches the next page and appends
 * it to the same list the adapter shows. The header and footer totals are recomputed from the pay
 * values of the selected orders. Status 1 shows the footer with choose-all and submit; any other
 * status hides the footer and shows the header total. A successful submit opens
 * WechatCheckBillActivity and closes this screen.
 */
package com.torvodor.yoop.zdb.business.wsc;

import android.app.ExpandableListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.request.CreateDeliverySettleRequest;
import com.torvodor.yoop.zdb.business.analysis.request.QueryMicSettleOrderRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMicSettleOrderResponse;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
import com.torvodor.yoop.zdb.business.wsc.adapter.WscAccountchecAdapter;
import com.torvodor.yoop.zdb.model.MicSettleOrderBean;
import com.torvodor.yoop.zdb.model.MicSettleOrderGoodsBean;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.MicroShopService;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshBase;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WscAccountcheckActivity extends ExpandableListActivity {

	private final String TAG = "WscAccountcheckActivity";
	
	//未结算状态:未对账状态
	private static final int STATE_UNCHECK = 1;
	//已结算状态:已回款状态
	private static final int STATE_CHECKED = 2;
	
	/**
	 * The list view of ExpandableListActivity itself, handed to the adapter.
	 */
	private ExpandableListView eview;
	
	/**
	 * The adapter shares _list_msob and gets the footer total text and the choose-all box, so it
	 * can update them when selections change.
	 */
	private WscAccountchecAdapter _waadapter;
	
	@BindView(R.id.accountcheck_text_vendername) TextView accountcheck_text_vendername;
	@BindView(R.id.accountcheck_rellayout_footer)RelativeLayout accountcheck_rellayout_footer;
	@BindView(R.id.accountcheck_head_text_totalValue) TextView accountcheck_head_text_totalValue;
	@BindView(R.id.accountcheck_footer_cb_chooseAll) CheckBox accountcheck_footer_cb_chooseAll;
	@BindView(R.id.accountcheck_footer_text_totalValue) TextView accountcheck_footer_text_totalValue;
	@BindView(R.id.accountcheck_footer_btn_up) TextView accountcheck_footer_btn_up;
	
	@BindView(R.id.accountcheck_expandablelistview) PullToRefreshExpandableListView   mPullRefreshListView;
	
	@BindView(R.id.header) Header mHeader;
	
	Call<QueryMicSettleOrderResponse> querySettleOrdersCall;//查询结算单
	
	/**
	 * Replaced by the "data" extra in receiveData; later pages are appended to that same instance,
	 * which the adapter also holds.
	 */
	private List<MicSettleOrderBean> _list_msob = new ArrayList<MicSettleOrderBean>();
	private String _vendername;
	/**
	 * Only STATE_UNCHECK shows the footer and allows submitting; any other value, including 0 when
	 * the extra is absent, gets the read-only header-total view.
	 */
	private int _status;
	private int _verderId;
	private String _startdate;
	private String _enddate;
	
	//是否处理全选事件
	private boolean handClickAllGoods = false;
	
	/**
	 * The first pull asks for page 2, after the orders that arrived with the intent.
	 */
	private int _pageNo = 2;
	private int _pageSize = 10;
	
	/**
	 * Set once an empty page comes back; after that, pulls no longer reach the server.
	 */
	private boolean _endPage = false;//是否是最后一页
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wsc_act_accountcheck);
		ButterKnife.bind(this);
		// receiveData must run first, because initUi and initData read the fields it fills.
		receiveData();
		initUi();
		initData();
		initListener();
	}
	
	
	/**
	 * 接收数据
	 */
	private void receiveData() {
		Bundle b = this.getIntent().getExtras();
		if(b != null){
			//需要序列化
			_list_msob = (ArrayList<MicSettleOrderBean>) b.getSerializable("data");
			_vendername = b.getString("vendername");
			_status = b.getInt("status");
			_verderId = b.getInt("venderid");
			_startdate = b.getString("startdate");
			_enddate = b.getString("enddate");
		}
	}
	
	
	/**
	 * 初始化控件
	 */
	private void initUi() {
		eview = this.getExpandableListView();
		accountcheck_text_vendername.setText(_vendername);
		setView(_status);
	
	}

	
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		// The status is passed on, so the adapter can also tell the unchecked view from the
		// checked one.
		_waadapter = new WscAccountchecAdapter(this,
				_list_msob,
				accountcheck_footer_text_totalValue, 
				accountcheck_footer_cb_chooseAll,
				eview,
				_status);
		setListAdapter(_waadapter);
		mPullRefreshListView.displayGrid();
	}


	
	/**
	 * 初始化事件监听
	 */
	private void initListener() {
		
		// Applies select-all only when a touch started the change, so setChecked calls made
		// elsewhere, for example by the adapter, do not select or clear every order.
		accountcheck_footer_cb_chooseAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(handClickAllGoods){
					cheakAll(isChecked);
				}
				
				// Cleared after every change, so a later change made in code is not taken for a
				// user tap.
				handClickAllGoods = false;
			}

		});
		
		accountcheck_footer_cb_chooseAll.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 追踪全选事件的处理句柄
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Returning false lets the checkbox still handle the touch and toggle itself.
					handClickAllGoods = true;
				}

				return false;
			}
		});
		
		accountcheck_footer_btn_up.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				accountChecking();
				
			}
		});
		
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
				// The page number moves on as soon as the request is sent: sending page 2 leaves
				// _pageNo at 3, and a failed response sets it back to 2.
				if(!_endPage){
					sendSeachYoopRPCRequest();
					_pageNo ++;
				}else{
					ToastShow.showToast(WscAccountcheckActivity.this, "已经是最后一页了!", 2000);
					mPullRefreshListView.onRefreshComplete();
					mPullRefreshListView.displayGrid();
				}
				
			}
		});
		
		mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {
			
			@Override
			public void onButtonClick(int clickButton) {
				switch (clickButton) {
				case Header.BUTTON_LEFT:
					finish();
					break;
				case Header.BUTTON_RIGHT:
					startActivity(new Intent(WscAccountcheckActivity.this, HomeActivity.class));
					break;				
				default:
					break;
				}
			}
		});
	}
	
	/**
	 * Asks for one page of the vendor's orders with the status and dates from the intent,
	 * _pageSize rows per page.
	 */
	public void sendSeachYoopRPCRequest(){
		QueryMicSettleOrderRequest request = new QueryMicSettleOrderRequest();
		request.setEid(Session.getInstance().getUser().getEid());
		request.setUserId(Session.getInstance().getUser().getUserId());
		request.setStatus(_status);
		request.setVenderId(_verderId);
		request.setStarDate(_startdate);
		request.setEndDate(_enddate);
		request.setPageNo(_pageNo);
		request.setPageSize(_pageSize);
		
		querySettleOrdersCall = Engine
				.getRetrofitMicroInstance()
				.create(MicroShopService.class)
				.querySettleOrders(request.getUrl(), new Gson().toJson(request));
		
		Engine.request(this, querySettleOrdersCall, new HttpInterface() {

			@Override
			public <T> void onSeccess(Response<T> response) {
				QueryMicSettleOrderResponse queryMicSettleOrderResponse = (QueryMicSettleOrderResponse) response.body();
				onSeachYoopResponse(queryMicSettleOrderResponse);
				
			}
		});
	}
	
	public void onSeachYoopResponse(QueryMicSettleOrderResponse response){
		if(response.isSuccess()){
			List<QueryMicSettleOrderResponse.MicSettleOrderBean> list_mod = response.getRows();
			
			// An empty page is the end of the data: see the else branch below.
			if(list_mod.size() > 0){
			// Converted orders are appended to the shared list and start selected, so they count
			// in the totals at once.
			for(int i = 0 ; i < list_mod.size() ; i ++){
				MicSettleOrderBean msob = new MicSettleOrderBean();
				QueryMicSettleOrderResponse.MicSettleOrderBean msod = list_mod.get(i);
				msob.setPayDate(msod.getPayDate());
				msob.setPayValue(msod.getPayValue());
				List<QueryMicSettleOrderResponse.MicSettleOrderBean.MicSettleOrderGoodsBean> list_msogd = msod.getItems();
				List<MicSettleOrderGoodsBean> list_msogb = new ArrayList<MicSettleOrderGoodsBean>();
				for(int j = 0 ; j < list_msogd.size() ; j++){
					MicSettleOrderGoodsBean msogb = new MicSettleOrderGoodsBean();
					QueryMicSettleOrderResponse.MicSettleOrderBean.MicSettleOrderGoodsBean msogd = list_msogd.get(j);
					msogb.setGoodsName(msogd.getGoodsName());
					msogb.setBulkQty(msogd.getBulkQty());
					msogb.setBulkUnit(msogd.getBulkUnit());
					msogb.setBulkSpec(msogd.getBulkSpec());
					msogb.setPicUrl(msogd.getPicUrl());
					msogb.setPicVersion(msogd.getPicVersion());
					msogb.setPayValue(msogd.getPayValue());
					list_msogb.add(msogb);
				}
				msob.setGoodsitem(list_msogb);
				msob.setSelect(true);
				_list_msob.add(msob);
			}
			
			// The adapter is refreshed before statsData, so the list and the totals show the same
			// data.
			_waadapter.notifyDataSetChanged();
			statsData();
			mPullRefreshListView.onRefreshComplete();
			mPullRefreshListView.displayGrid();
		}else{
			ToastShow.showToast(this, "已经是最后一页了!", 2000);
			mPullRefreshListView.onRefreshComplete();
			mPullRefreshListView.displayGrid();
			// An empty page marks the end of the data. After that, later pulls only show the
			// last-page toast and send no request.
			_endPage = true;
		}
		}else{
			// A failure shows the server's message and the failed page is asked again on the next
			// pull.
			ToastShow.showToast(this, response.getMessage(), 2000);
			mPullRefreshListView.onRefreshComplete();
			mPullRefreshListView.displayGrid();
			// Undoes the increment made when the pull sent this request.
			_pageNo--;
		}
	}
	
	private void updateItems() {
		// Refreshes the list and the totals together after a change to the selection.
		if (_list_msob != null && _waadapter != null) {
			_waadapter.notifyDataSetChanged();
			statsData();
		}
	}
	
	private void cheakAll(boolean check) {
		if (_list_msob.size() > 0) {
			for (int i = 0; i < _list_msob.size(); i++) {
				MicSettleOrderBean msob = _list_msob.get(i);
				msob.setSelect(check);
			}
			// The same list is handed back to the adapter, which then works on the changed
			// selection.
			_waadapter.setList(_list_msob);
			updateItems();
		}

	}
	
	/**
	 * Adds up the pay values of the selected orders: with 10.5 and 2.25 selected and 4 unselected,
	 * the total is 12.75. With an empty list, both labels keep their old text.
	 */
	private void statsData() {
		if (_list_msob.size() > 0) {
			double totalvlue = 0d;
			for (int i = 0; i < _list_msob.size(); i++) {
				MicSettleOrderBean msob = _list_msob.get(i);
				if(msob.isSelect()){
					totalvlue += msob.getPayValue();
				}
			}
			
			// The same total goes to the footer, with a label, and to the header as the amount
			// alone.
			accountcheck_footer_text_totalValue.setText("结算金额:"+"¥"+FormatUtil.formatSum(totalvlue));
			accountcheck_head_text_totalValue.setText("¥"+FormatUtil.formatSum(totalvlue));
			
		}
	}
	
	private void setView(int state){
		if(state == STATE_UNCHECK){
			accountcheck_rellayout_footer.setVisibility(View.VISIBLE);
			accountcheck_head_text_totalValue.setVisibility(View.GONE);
		}else{
			accountcheck_rellayout_footer.setVisibility(View.GONE);
			accountcheck_head_text_totalValue.setVisibility(View.VISIBLE);
			// The header total is only computed here for the read-only view; the footer view gets
			// its total through the adapter and statsData.
			statsData();
		}
	}

	private void accountChecking(){
		// Takes the list back from the adapter, so the selection made in the list is the one
		// checked and submitted.
		_list_msob = _waadapter.getList();
		if(!checkChoose()){
			ToastShow.showToast(this, "您没选择对账信息,不能进行对账!", 1000);
			return;
		}
		submitYoopRPCRequest();
		
	}
	
	/**
	 * 检查是否选择了结算信息
	 * 
	 * @return 有选中项时为true
	 */
	private boolean checkChoose() {
		// Scans every order; the result is true if at least one order is selected.
		boolean result = false;
		if (_list_msob.size() > 0) {
			for (int i = 0; i < _list_msob.size(); i++) {
				if (_list_msob.get(i).isSelect()) {
					result = true;
				}
			}
		}
		return result;
	}
	
	Call<BaseResponse> submitSettleCall;//提交对账

	/**
	 * 提交服务端
	 */
	private void submitYoopRPCRequest(){
		CreateDeliverySettleRequest request = new CreateDeliverySettleRequest();
		List<CreateDeliverySettleRequest.DeliveryDateBean> list_dedd = new ArrayList<CreateDeliverySettleRequest.DeliveryDateBean>();
		//将数据转换为 CreateDeliverySettleRequest.DeliveryDateBean类型
		for(int i = 0 ; i < _list_msob.size(); i++){
			// Unselected orders are skipped; each selected one becomes one item with its pay date
			// and this screen's vendor id.
			MicSettleOrderBean msob = _list_msob.get(i);
			if(msob.isSelect()){
				CreateDeliverySettleRequest.DeliveryDateBean dedd = new CreateDeliverySettleRequest.DeliveryDateBean();
				dedd.setDate(msob.getPayDate());
				dedd.setVenderId(_verderId);
				list_dedd.add(dedd);
			}
		}
		request.setEid(Session.getInstance().getUser().getEid());
		request.setUserId(Session.getInstance().getUser().getUserId());
		request.setItems(list_dedd);
		
		// As with the query, the URL comes from the request and the body is the request as JSON.
		submitSettleCall = Engine.getRetrofitMicroInstance()
				.create(MicroShopService.class)
				.submitSettle(request.getUrl(), new Gson().toJson(request));
		
		Engine.request(this, submitSettleCall, new HttpInterface() {

			@Override
			public <T> void onSeccess(Response<T> response) {
				BaseResponse baseResponse = (BaseResponse)response.body();
				onSubmitYoopResponse(baseResponse);
			}
		});
		
	}

	/**
	 * On success, the bill screen opens and this screen closes; on failure, the server's message
	 * is shown and the selection stays as it was.
	 */
	private void onSubmitYoopResponse(BaseResponse response) {
		if(response.isSuccess()){
			Intent intent = new Intent(this, WechatCheckBillActivity.class);
	
			startActivity(intent);
			finish();
		}else{
			ToastShow.showToast(this, response.getMessage(), 2000);
		}
	}
	

}
