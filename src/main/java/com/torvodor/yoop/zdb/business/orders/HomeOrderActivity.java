/*
 * Shows a pageable list of purchase orders and lets the user narrow it by date range, order
 * status, payment flag, goods name, order number and vendor name. Each filter is held in its own
 * field, and every filter path writes those fields and then calls doSearch. doSearch resets to
 * page 1, copies the fields into the shared request through setRequest, and queryStoreOrderList
 * sends a Retrofit call whose rows are appended to _list_sob and shown through HomeOrderAdapter.
 * Pull-up paging calls nextPage instead, and responses from a superseded call are dropped. Single
 * rows are later patched in place from the detail screen's result or from an AppBus event.
 */
package com.torvodor.yoop.zdb.business.orders;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.commonutils.DateUtil;
import com.torvodor.commonutils.GsonUtil;
import com.torvodor.commonutils.LogUtils;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.QueryStoreOrderListRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.OrderDetailValue;
import com.torvodor.yoop.zdb.business.analysis.response.QueryStoreOrderListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.StoreOrderBean;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
import com.torvodor.yoop.zdb.business.storemanager.model.ShopManagementService;
import com.torvodor.yoop.zdb.business.storemanager.model.StoreOrderListResponse;
import com.torvodor.yoop.zdb.dialog.bean.DialogParam;
import com.torvodor.yoop.zdb.dialog.filterdialog.GoodAndOrderFilterDialog;
import com.torvodor.yoop.zdb.model.common.OrderDetailsValue;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.ui.CustomViewPopupWindow;
import com.torvodor.yoop.zdb.ui.DateTwoPopupWindow;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ListPopupBean;
import com.torvodor.yoop.zdb.ui.ListPopupWindow;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshBase;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshListView;
import com.torvodor.yoop.zdb.ui.pulltorefresh.custom.GridEmptyValue;
import com.torvodor.yoop.zdb.util.AppBus;
import com.torvodor.yoop.zdb.util.BusEvent;
import com.torvodor.yoop.zdb.util.Constant;
import com.torvodor.yoop.zdb.util.PayFlagUtil;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 下放采购单页面
 * @desc 实现采购单列表的查询，展示
 */
public class HomeOrderActivity extends BaseActivity {
	@BindView(R.id.header)
	Header mHeader;
	@BindView(R.id.frm_order_layout_bg)
	FrameLayout frm_order_layout_bg;
	@BindView(R.id.search_bar_right_img) // 头部右边过滤图标
	ImageView img_rfilter;
	@BindView(R.id.search_bar_img_icon) // 供货商名称前的放大镜图标
	ImageView search_bar_img_icon;
	@BindView(R.id.search_bar_right_scan) // 扫一扫按钮
	TextView search_bar_right_scan;
	@BindView(R.id.search_bar_right_txt) // 搜索按钮需要设置Visibity
	Button search_bar_right_txt;
	@BindView(R.id.search_bar_left_lyt) // 搜索框
	LinearLayout search_bar_left_lyt;
	@BindView(R.id.search_bar_txt_name) // 搜索输入框
	EditText search_bar_txt_name;
	@BindView(R.id.frm_order_listview) // 订单列表
	PullToRefreshListView order_listview;
	@BindView(R.id.frm_order_text_date)
	TextView text_date;
	@BindView(R.id.frm_order_text_orderState)
	TextView text_orderState;
	@BindView(R.id.frm_order_text_payState)
	TextView text_payState;
	@BindView(R.id.frm_order_text_more)
	TextView text_more;
	@BindView(R.id.frm_order_line_one)
	View line_one;
	/**
	 * 查看采购单搜索条件弹窗
	 */
	private ListPopupWindow listPopupWindow;
	/**
	 * Options currently shown in listPopupWindow; the date tab refills it through
	 * getDatePopupData, while the status and payment tabs replace it with a new list on each
	 * click.
	 */
	private List<ListPopupBean> _list_lpb;
	/**
	 * 自定义视图弹窗
	 */
	private CustomViewPopupWindow customPopup;
	/**
	 * 日期选框
	 */
	private DateTwoPopupWindow dateTwoPopupWindow;
	private Call<QueryStoreOrderListResponse> queryOrderCall;
	/**
	 * The most recently sent list call; both callbacks compare their own call against it, so an
	 * older search that answers after a newer one is ignored.
	 */
	private Call<StoreOrderListResponse> storeOrderListCall;
	/**
	 * These four ids link the tab headers, the typeId stored in each ListPopupBean, and the switch
	 * cases in chooseView and queryProcessing.
	 */
	private final int _type_date = 1;
	private final int _type_status = 2;
	private final int _type_payFlag = 3;
	private final int _type_more = 4;
	/**
	 * Tab whose popup was last opened or picked; the list popup's dismiss listener uses it to turn
	 * that tab's arrow back to pointing down.
	 */
	private int _typeId = 0;
	/*采购单查询Request*/
	private QueryStoreOrderListRequest request = new QueryStoreOrderListRequest();
	/*查询社采购单结果*/
	private List<StoreOrderBean> _list_sob;
	/*查询条件*/
	private String _goodsname = "";
	/**
	 * -2 means every status; it matches the pId of the "全部" entry in getStatusPopupData.
	 */
	private int _state = -2;
	/**
	 * Empty begin and end dates mean no date bound, as set for the "全部" choice.
	 */
	private String _beginDt = "";
	private String _endDt = "";
	private String _venderName = "";
	/**
	 * -1 means no order-number filter; clearResult, setOrderQueryBean and the custom popup
	 * listener reset it to this value.
	 */
	private long _sheetId = -1;
	/**
	 * -1 means every payment state, matching the "全部" entry in getPayPopupData.
	 */
	private int _payFlag = -1;
	private GoodAndOrderFilterDialog dlg_filter;
	/**
	 * Last result of the filter dialog, keyed goodsname, orderno, date, state and payState. It is
	 * also handed to each new dialog. While the map is empty, setOrderQueryBean changes nothing.
	 */
	private HashMap<String,Object> querymap = new HashMap<>();
	private HomeOrderAdapter _homeOrderAdapter;
	/**
	 * One-based page number; doSearch sets it to 1, nextPage raises it, and a failed later page
	 * lowers it again.
	 */
	private int _pageNo = 1;
	private int _pageSize = 10;
	/**
	 * Set once a later page comes back empty; nextPage then sends no more requests until doSearch
	 * clears it.
	 */
	private boolean _endPage = false;
	/**
	 * Remembered date-popup choice, passed back through setData so the popup reopens on it; for a
	 * custom range, _middleText holds the picked range text.
	 */
	private String _middleText = "";
	private int _selectpid = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frm_order);
		ButterKnife.bind(this);
		// Registration lets dealBusEvent receive events; onDestroy unregisters.
		AppBus.getInstance().register(this);
		receiveData();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		AppBus.getInstance().unregister(this);
	}

	/**
	 * Setup only runs when the launching Intent carries extras, though none of them are read.
	 * Without extras, no listeners are attached and no search is sent.
	 */
	private void receiveData() {
		try {
			Bundle bundle = getIntent().getExtras();
			if (bundle!=null) {
				initOrder();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The order matters: initData creates the popup windows that initListener attaches listeners
	 * to, so swapping them would hand null popups to initListener.
	 */
	private void initOrder() {
		initUi();
		initData();
		initListener();
	}

	public void initUi() {
		mHeader.setTitle("采购订单");
		search_bar_right_txt.setVisibility(View.VISIBLE);
		img_rfilter.setVisibility(View.GONE);// 采购单隐藏筛选图标
		search_bar_right_scan.setVisibility(View.GONE);// 扫一扫按钮
		search_bar_left_lyt.setVisibility(View.GONE);// 搜索框
		search_bar_txt_name.setHint("请输入供应商名称");
		// Shows the loading state until the first response replaces it.
		order_listview.displayGrid();// 显示正在加载
	}

	public void initData() {
		listPopupWindow = new ListPopupWindow(this);
		customPopup = new CustomViewPopupWindow(this);
		dateTwoPopupWindow = new DateTwoPopupWindow(this);
		// querymap is still empty here, so setOrderQueryBean leaves the defaults; doSearch calls
		// setRequest again after resetting the page.
		setOrderQueryBean();
		setRequest();
		doSearch();
	}

	public void initListener() {
		// 点击搜索按钮时弹出筛选的窗口(供货商名称,订单编号,日期,订单状态,支付状态)
		search_bar_right_txt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				setViewSx();
			}
		});

		// 供货商处输入文字，当点击手机上的确定按钮时，出现对应条件下的结果。在键盘的字符键按下时触发
		search_bar_txt_name.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if ((keyCode == KeyEvent.KEYCODE_ENTER)
						&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
					// Enter starts a vendor-name search from scratch: every other filter and the
					// dialog map are cleared first, so the new search carries no older conditions.
					clearResult();// 先清空数据
					querymap.clear();
					_venderName = search_bar_txt_name.getText().toString().trim();
					setOrderQueryBean();// 初始化参数
					doSearch();
					InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(v.getContext().INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
				}
				// Returning false lets the EditText still handle the key itself.
				return false;
			}
		});

		// 头部按钮：关闭页面或返回主页面
		mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {

			@Override
			public void onButtonClick(int clickButton) {
				switch (clickButton) {
					case 1:
						finish();
						break;
					case 2:
						startActivity(new Intent(HomeOrderActivity.this, HomeActivity.class));
						break;

				}
			}
		});

		//活动监听
		order_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				doSearch();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				nextPage();
			}
		});
		//列表选项点击事件
		order_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes _list_sob directly. Request code 1 brings the edited order
				// back through onActivityResult, which swaps it into the list.
				StoreOrderBean sob = _list_sob.get(position);
				Map<String, Object> datas = new HashMap<String, Object>();
				datas.put("items", null);
				String JsonStr =GsonUtil.getInstance().toJson(datas);
				Intent intent = new Intent(HomeOrderActivity.this,OrderDetailActivity.class);
				OrderDetailsValue value = new OrderDetailsValue(sob.getSheetId(), JsonStr);
				value.setSob(sob);
				intent.putExtra("key_orderdetails", value);
				HomeOrderActivity.this.startActivityForResult(intent, 1);
			}
		});
		/**
		 * 日期监听
		 */
		text_date.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// getDatePopupData assigns _list_lpb itself, and the remembered _selectpid and
				// _middleText preselect the last date choice.
				_typeId = _type_date;
				chooseView(_type_date,true);
				getDatePopupData();
				listPopupWindow.changeData(_list_lpb);
				listPopupWindow.setData(_selectpid, _middleText);
				listPopupWindow.showAsDropDown(line_one);
			}
		});
		/**
		 * 状态监听
		 */
		text_orderState.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				_typeId = _type_status;
				chooseView(_type_status,true);
				// The current _state preselects its entry; the payment tab below does the same
				// with _payFlag.
				_list_lpb = getStatusPopupData(_type_status);
				listPopupWindow.changeData(_list_lpb);
				listPopupWindow.setData(_state, "");
				listPopupWindow.showAsDropDown(line_one);
			}
		});
		/**
		 * 支付方式监听
		 */
		text_payState.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				_typeId = _type_payFlag;
				chooseView(_type_payFlag,true);
				_list_lpb = getPayPopupData(_type_payFlag);
				listPopupWindow.changeData(_list_lpb);
				listPopupWindow.setData(_payFlag, "");
				listPopupWindow.showAsDropDown(line_one);
			}
		});
		/**
		 * 更多监听
		 */
		text_more.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				_typeId = _type_more;
				chooseView(_type_more,true);
				// The order number is passed as text, so with no number filter the popup receives
				// "-1".
				customPopup.setViewType(2, _goodsname, String.valueOf(_sheetId));
				customPopup.showAsDropDown(line_one);
			}
		});
		//日期/状态/支付方式弹窗监听
		listPopupWindow.setOnPopupWindowClickListener(new ListPopupWindow.OnPopupWindowClickListener() {
			public void onPopupWindowItemClick(ListPopupBean lpb) {
				// Taking the type from the bean keeps _typeId pointing at the tab that owns the
				// list, for the dismiss listener.
				_typeId = lpb.getTypeId();
				queryProcessing(lpb);
			}
		});
		/**
		 * 恢复选项的原样式/颜色
		 */
		listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
			public void onDismiss() {
				// Dismissing leaves the tab red but turns its arrow back to pointing down.
				chooseView(_typeId,false);
			}
		});
		//采购单号弹窗监听
		customPopup.setOnPopupWindowClickListener(new CustomViewPopupWindow.OnCustomViewPopupClickListener() {
			public void onCustomViewPopupItemClick(String text1, String text2) {
				chooseView(_type_more,false);
				_goodsname = text1;
				// A blank second field clears the order-number filter.
				if (text2!=null && !text2.trim().equals("")) {
					_sheetId = Long.valueOf(text2); // 单号
				} else {
					_sheetId = -1;
				}
				doSearch();
			}
		});

		/**
		 * 恢复选项的原样式/颜色
		 */
		customPopup.setOnDismissListener(new PopupWindow.OnDismissListener(){
			public void onDismiss() {
				chooseView(_type_more,false);
			}
		});
	}

	/**
	 * 对于状态的处理：
	 * 1.当前选项文字为红色，其他选项为灰色
	 * 2.弹窗打开时当前选项显示向上箭头
	 * 3.弹窗关闭时当前选项显示向下箭头
	 * @param type
	 * @param isOpen
	 */
	private void chooseView(int type,boolean isOpen){
		// Paints the chosen tab red and the other three grey with plain down arrows; isOpen picks
		// the red up or red down arrow for the chosen tab. Any other type leaves all four tabs
		// unchanged.
		switch (type) {
			case _type_date:
				text_date.setTextColor(getResources().getColor(R.color.color_ea1c1c));
				text_orderState.setTextColor(getResources().getColor(R.color.color_555555));
				text_payState.setTextColor(getResources().getColor(R.color.color_555555));
				text_more.setTextColor(getResources().getColor(R.color.color_555555));

				if (isOpen) {
					text_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_up_ico, 0);
				} else {
					text_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_down_ico, 0);
				}
				text_orderState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
				text_payState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
				text_more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
				break;
			case _type_status:
				text_orderState.setTextColor(getResources().getColor(R.color.color_ea1c1c));
				text_date.setTextColor(getResources().getColor(R.color.color_555555));
				text_payState.setTextColor(getResources().getColor(R.color.color_555555));
				text_more.setTextColor(getResources().getColor(R.color.color_555555));

				if (isOpen) {
					text_orderState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_up_ico, 0);
				} else {
					text_orderState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_down_ico, 0);
				}
				text_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
				text_payState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
				text_more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
				break;
			case _type_payFlag:
				text_payState.setTextColor(getResources().getColor(R.color.color_ea1c1c));
				text_orderState.setTextColor(getResources().getColor(R.color.color_555555));
				text_more.setTextColor(getResources().getColor(R.color.color_555555));
				text_date.setTextColor(getResources().getColor(R.color.color_555555));

				if (isOpen) {
					text_payState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_up_ico, 0);
				} else {
					text_payState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_down_ico, 0);
				}
				text_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
				text_orderState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
				text_more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
				break;
			case _type_more:  //更多
				text_more.setTextColor(getResources().getColor(R.color.color_ea1c1c));
				text_date.setTextColor(getResources().getColor(R.color.color_555555));
				text_orderState.setTextColor(getResources().getColor(R.color.color_555555));
				text_payState.setTextColor(getResources().getColor(R.color.color_555555));

				if (isOpen) {
					text_more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_up_ico, 0);
				} else {
					text_more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_down_ico, 0);
				}
				text_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
				text_orderState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
				text_payState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
				break;
		}
	}
	/**
	 * 点击搜索按钮视图切换
	 */
	public void setViewSx() {
		// A new dialog is built on each click and given the current querymap. Its result replaces
		// the whole map with five entries, is applied through setOrderQueryBean, and starts a
		// search.
		DialogParam dlgParam=new DialogParam();
		dlgParam.type = 2;
		dlgParam.ordertype=1;
		dlg_filter = new GoodAndOrderFilterDialog(
				HomeOrderActivity.this,
				R.style.DialogFilter,dlgParam,querymap,null);
		dlg_filter.setOrderResultLister(new GoodAndOrderFilterDialog.OrderResultLister(){
			@Override
			public void backResult(String goodsname, String orderno, String date, String state, String payState) {
				querymap.clear();
				querymap.put("goodsname", goodsname);
				querymap.put("orderno", orderno);
				querymap.put("date", date);
				querymap.put("state", state);
				querymap.put("payState", payState);
				setOrderQueryBean();
				doSearch();
			}
		});
		dlg_filter.show();
	}

	/**
	 * Copies the dialog map into the filter fields. If the order number is not an integer, a toast
	 * is shown and the method returns before the date, status and payment texts are applied. For
	 * example, "12a" keeps the earlier date, status and payment filters, and the caller's doSearch
	 * still runs with them. The vendor name is not touched here.
	 */
	public void setOrderQueryBean(){
		if (querymap.size()>0) {
			String goodsname = querymap.get("goodsname").toString();
			String orderno = querymap.get("orderno").toString();
			String date = querymap.get("date").toString();
			String state = querymap.get("state").toString();
			String payState = querymap.get("payState").toString();
			/********** 设置sheetId/GoodsName **********/
			if (goodsname.length()>0) {
				_goodsname = goodsname;
			} else {
				_goodsname = "";
			}

			if (orderno.length()>0) {
				// 需要判断单号是否是数字，如果不是就弹出提示
				if (StringUtil.isInteger(orderno)) {
					_sheetId = Integer.parseInt(orderno);
				} else {
					Toast toast = Toast.makeText(HomeOrderActivity.this, "订单单号必须为数字", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					return;
				}
			} else {
				_sheetId = -1;
			}

			/********** 时间段 **********/
			setDate(date);
			/********** 订单状态 **********/
			setState(state);
			/********** 支付状态 **********/
			setPayState(payState);
		}
	}
	
	/******* 初始化Request用于后台查询使用    ********/
	private void setRequest(){
		// The enterprise and user ids are read from Session on every call. All filter fields and
		// the page are copied in, so queryStoreOrderList always sends the latest state.
		if(request==null){
			request = new QueryStoreOrderListRequest();
		}
		request.setEid(Session.getInstance().getUser().getEid());
		request.setUserId(Session.getInstance().getUser().getUserId());
		request.setSheetId(_sheetId);
		request.setVenderName(_venderName);
		request.setGoodsName(_goodsname);
 		request.setBeginDt(_beginDt);
		request.setEndDt(_endDt);
		request.setStatus(_state);
		request.setPayFlag(_payFlag);
		request.setPageNo(_pageNo);
		request.setPageSize(_pageSize);
	}
	
	/*日期统一的格式为yyyy/MM/dd*/
	public void setDate(String datetext){
		// Null or empty text leaves both dates unchanged. The named ranges map to fixed bounds;
		// here "本周", "本月" and "本年" end on the last day of the period. Any other text is split on
		// '-' into begin and end, so "A-B" gives begin A and end B. The yyyy/MM/dd pattern uses
		// '/', which keeps '-' free as the separator.
		if (datetext==null||"".equals(datetext)) {
			return;
		}
		SimpleDateFormat sdf =  new SimpleDateFormat("yyyy/MM/dd");
		if (datetext.equals("全部")) {
			_beginDt = "";
			_endDt = "";
		}else if (datetext.equals("今日")) {
			_beginDt = sdf.format(new Date());
			_endDt = sdf.format(new Date());
		}else if (datetext.equals("本周")) {
			_beginDt = sdf.format(DateUtil.getFirstDayOfWeek()); //取得本周的第一天
			_endDt = sdf.format(DateUtil.getLastDayOfWeek()); //取得本周的最后一天
		}else if (datetext.equals("本月")) {
			_beginDt = sdf.format(DateUtil.getFirstdayofMonth()); //取得到本月的第一天
			_endDt = sdf.format(DateUtil.getLastdayofMonth()); //取得到本月的最后一天
		}else if (datetext.equals("本年")) {
			_beginDt = sdf.format(DateUtil.getFirstdayofYear()); //取得本年的第一天
			_endDt = sdf.format(DateUtil.getLastdayofYear()); //取得本年的最后一天
		}
		else{
			String[] dates = datetext.split("-");
			_beginDt = dates[0];
			_endDt = dates[1];
		}
	}

	/**
	 * 设置订单状态
	 */
	private void setState(String state){
		// The dialog's state text is one of getStatusPopupData's names; its pId is the status.
		// Unknown text leaves _state as it was.
		for (ListPopupBean lpb : getStatusPopupData(_type_status)) {
			if (lpb.getpName().equals(state)) {
				_state = lpb.getpId();
			}
		}
	}

	/**
	 * 设置支付方式
	 */
	private void setPayState(String payState){
		// Maps the four PayFlagUtil texts to -1, 0, 1 and 2; any other text leaves _payFlag as it
		// was.
		if (payState.equals(PayFlagUtil.state_text0)) {
			_payFlag = -1;
		} else if(payState.equals(PayFlagUtil.state_text1)) {
			_payFlag = 0;
		} else if(payState.equals(PayFlagUtil.state_text2)) {
			_payFlag = 1;
		} else if(payState.equals(PayFlagUtil.state_text3)){
			_payFlag = 2;
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens HomeActivity with CLEAR_TOP, and the key is still passed to super afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键时回到主页面
			Intent intent = new Intent(this,HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Restores every filter to its starting value. querymap and the page number are left for
	 * callers to handle.
	 */
	public void clearResult(){
		_goodsname = "";
		_state = -2;
		_beginDt = "";
		_endDt = "";
		_venderName = "";
		_sheetId = -1;
		_payFlag = -1;
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 comes from the list item click: the returned order replaces the row with
		// the same sheet id, and the adapter is refreshed. Request code 1002 hands the refresh to
		// the adapter's own queryStoreOrder.
		switch (requestCode) {
			case 1:
				if (resultCode == RESULT_OK && data != null) {
					StoreOrderBean sob = (StoreOrderBean)data.getSerializableExtra("JSONSTR");
					if (sob != null && this._list_sob != null && this._list_sob.size() > 0) {
						for (int i = 0; i < this._list_sob.size(); i++) {
							if (this._list_sob.get(i).getSheetId() == sob.getSheetId()) {
								this._list_sob.set(i, sob);
								break;
							}
						}
						if (this._homeOrderAdapter != null) {
							this._homeOrderAdapter.setData(this._list_sob);
						}
					}
				}
				break;

			case 1002:
				if (this._homeOrderAdapter != null) {
					this._homeOrderAdapter.queryStoreOrder();
				}
				break;
		}
	}

	private void queryStoreOrderList(){
		// All arguments come from request, so setRequest must run before this. Page size is passed
		// before page number, in the order of the service method's parameters.
		Call<StoreOrderListResponse> storeOrderListResponseCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class)
				.querryOrderList(
						request.getVenderName(),
						request.getGoodsName(),
						request.getSheetId(),
						request.getBeginDt(),
						request.getEndDt(),
						request.getStatus(),
						request.getPayFlag(),
						request.getPageSize(),
						request.getPageNo()
				);
		storeOrderListCall = storeOrderListResponseCall;
		storeOrderListResponseCall.enqueue(new HttpCallback<StoreOrderListResponse>() {
			@Override
			public void onSuccess(StoreOrderListResponse response) {
				// Any call other than the latest is ignored, so a slow earlier search cannot add
				// its rows to a newer list.
				if (storeOrderListResponseCall != storeOrderListCall) {
					return;
				}
				if (response.isSuccess()){
					// Rows are appended. doSearch empties the list first, so page 1 replaces the
					// list and later pages extend it. With a page size of 10, page 1 gives 10
					// rows; if page 2 gives 4 the list holds 14; if page 3 gives none, _endPage is
					// set and the last-page toast shows.
					if(response.getRows()!=null&&response.getRows().size()>0){
						if(_list_sob == null){
							// Until the first non-empty page, the response's own list becomes
							// _list_sob and the adapter shares that same reference.
							_list_sob = response.getRows();
						}else{
							_list_sob.addAll(response.getRows());
						}
						order_listview.onRefreshComplete();
						if (_homeOrderAdapter == null) {  // 适配器
							_homeOrderAdapter = new HomeOrderAdapter(HomeOrderActivity.this, _list_sob);
							order_listview.setAdapter(_homeOrderAdapter);
							order_listview.displayGrid();
						}else{
							_homeOrderAdapter.setData(_list_sob);
							order_listview.displayGrid();
						}
					}else{
						order_listview.onRefreshComplete();
						// An empty first page shows the no-record view; an empty later page marks
						// the end of paging.
						if (_pageNo==1) {
							GridEmptyValue gridEmptyValue =new GridEmptyValue(-1,R.drawable.plug_norecrod1,"没有找到符合条件的订单");
							try {
								order_listview.emptyRecord(getNoReceordView(gridEmptyValue));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}else{
							_endPage = true;
							ToastShow.showToast(HomeOrderActivity.this,"已经是最后一页了!", 2000);
						}
					}
				}else{
					ToastShow.showToast(HomeOrderActivity.this,"没有查询到订单", 2000);
				}
			}
			@Override
			public void onFail(String message) {
				if (storeOrderListResponseCall != storeOrderListCall) {
					return;
				}
				order_listview.onRefreshComplete();
				// Undoing the increment from nextPage means the next pull-up asks for the same
				// page again; page 1 is never lowered.
				if (_pageNo > 1) {
					_pageNo--;
				}
				ToastShow.showToast(HomeOrderActivity.this,message, 2000);
			}
		});
	}

	private void doSearch(){
		// Every new search restarts at page 1 with an empty list and adapter and paging
		// re-enabled, and only then builds and sends the request.
		_pageNo = 1;
		if(_list_sob!=null){
			_list_sob.clear();
		}
		if (_homeOrderAdapter != null) {
			_homeOrderAdapter.clearData();
		}
		_endPage = false;
		setRequest();
		queryStoreOrderList();
	}

	private void nextPage(){
		// Once the end is reached no request is sent; only the pull-to-refresh indicator is
		// stopped.
		if (!_endPage) {
			_pageNo++;
			setRequest();
			queryStoreOrderList();
		}else{
			order_listview.onRefreshComplete();
			_endPage = true;
			ToastShow.showToast(HomeOrderActivity.this,"已经是最后一页了!", 2000);
		}
	}
	/**
	 * A non-positive layout or image id or a null message falls back to the default layout, image
	 * and string. Whichever layout is used must contain iv_norecord and tv_norecord. The caller
	 * passes layout -1, so the default plug_norecord1 layout is used.
	 */
	private View getNoReceordView(GridEmptyValue gridEmptyValue) throws Exception{
		int layouRId,imgRId;
		String promptText;
		if (gridEmptyValue == null) {
			gridEmptyValue = new GridEmptyValue(-1,-1,null);
		}
		if (gridEmptyValue.getLayouRId() <= 0) {
			layouRId = R.layout.plug_norecord1;
		} else {
			layouRId = gridEmptyValue.getLayouRId();
		}
		if (gridEmptyValue.getImgRId() <= 0) {
			imgRId = R.drawable.plug_norecrod1;
		} else {
			imgRId = gridEmptyValue.getImgRId();
		}
		if (gridEmptyValue.getPromptMess() == null) {
			promptText = getResources().getString(R.string.grid_norecord);
		} else {
			promptText = gridEmptyValue.getPromptMess();
		}
		View view=  getLayoutInflater().inflate(layouRId, null);
		ImageView iv_norecord = (ImageView)view.findViewById(R.id.iv_norecord);
		iv_norecord.setImageResource(imgRId);

		TextView tv_norecord = (TextView)view.findViewById(R.id.tv_norecord);
		tv_norecord.setText(promptText);
		view.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		return view;
	}
	/**
	 * 查询条件的处理 (日期/状态/支付方式/更多)
	 */
	private void queryProcessing(ListPopupBean lpb){
		// The tab arrow is reset before the filter is applied. There is no "more" case, because
		// that tab uses customPopup and its own listener.
		chooseView(lpb.getTypeId(),false);

		switch (lpb.getTypeId()) {
			case _type_date: // 日期
				this.getDate(lpb);
				break;
			case _type_status: // 状态
				this.getStatus(lpb);
				break;
			case _type_payFlag: // 支付方式
				this.getPayFlag(lpb);
				break;
		}
	}

	/**
	 * 获取日期时间以后刷新视图
	 */
	private void getDate(ListPopupBean lpb){
		// The pIds 0 to 5 are those built by getDatePopupData. The week, month and year choices
		// end today rather than at the end of the period as setDate does, and only these cases
		// update the remembered _selectpid and _middleText before searching.
		SimpleDateFormat sdf =  new SimpleDateFormat("yyyy/MM/dd");
		switch (lpb.getpId()) {
			case 0: // 全部
				this._beginDt = "";
				this._endDt = "";
				_selectpid = lpb.getpId();
				_middleText = lpb.getMiddleText();
				doSearch();
				break;
			case 1: // 今天
				this._beginDt = sdf.format(new Date());
				this._endDt = sdf.format(new Date());
				_selectpid = lpb.getpId();
				_middleText = lpb.getMiddleText();
				doSearch();
				break;
			case 2: // 本周
				this._beginDt = sdf.format(DateUtil.getFirstDayOfWeek()); //取得本周的第一天
				this._endDt = sdf.format(new Date());
				_selectpid = lpb.getpId();
				_middleText = lpb.getMiddleText();
				doSearch();
				break;
			case 3: // 本月
				this._beginDt = sdf.format(DateUtil.getFirstdayofMonth()); //取得到本月的第一天
				this._endDt = sdf.format(new Date());
				_selectpid = lpb.getpId();
				_middleText = lpb.getMiddleText();
				doSearch();
				break;
			case 4: // 本年
				this._beginDt = sdf.format(DateUtil.getFirstdayofYear()); //取得本年的第一天
				this._endDt = sdf.format(new Date());
				_selectpid = lpb.getpId();
				_middleText = lpb.getMiddleText();
				doSearch();
				break;
			case 5: // 自定义(开始时间，最后时间)
				// The custom range waits for the date picker; the search runs only after a date is
				// confirmed.
				getCustomDate(lpb);
				break;
		}
	}

	/***
	 * 获取自定义的时间
	 * @desc 开始和结束日期之间以"-"分隔
	 */
	public void getCustomDate(ListPopupBean lpb) {
		// The picker's confirmed text is split on '-' into begin and end, like setDate's fallback.
		// An empty confirmation starts no search.
		dateTwoPopupWindow.showAsDropDown(line_one);
		dateTwoPopupWindow.setOnItemOKDateLister(new DateTwoPopupWindow.OnItemOKDate() {
			@Override
			public void onItemOKDate(String date) {
				if (date != null && !"".equals(date)) {
					try {
						String[] dates = date.split("-");
						_middleText = date;
						_beginDt = dates[0];
						_endDt = dates[1];
						_selectpid = lpb.getpId();
					} catch (Exception e) {
						e.printStackTrace();
					}
					doSearch();
				}
			}
		});
	}

	/**
	 * 订单状态处理
	 */
	private void getStatus(ListPopupBean lpb){
		// A bean's pId becomes the status filter directly, for example "已收货" gives 5. A null bean
		// starts no search.
		if (lpb!=null) {
			this._state = lpb.getpId();
			doSearch();
		} 
	}
	/**
	 * 支付方式处理
	 */
	private void getPayFlag(ListPopupBean lpb){
		// The pId becomes the payment filter directly, so "已支付" gives 2.
		if (lpb!=null) {
			this._payFlag = lpb.getpId();
			doSearch();
		} 
	}

	/**
	 * 获取时间选择的日期范围
	 */
	private void getDatePopupData() {
		// Fills the _list_lpb field instead of returning a list. The pIds 0 to 5 are the cases
		// getDate switches on.
		_list_lpb = new ArrayList<>();
		//全部
		ListPopupBean  lpb0 = new ListPopupBean();
		lpb0.setpId(0);
		lpb0.setpName("全部");
		lpb0.setTypeId(_type_date);
		_list_lpb.add(lpb0);
		//今日
		ListPopupBean  lpb1 = new ListPopupBean();
		lpb1.setpId(1);
		lpb1.setpName("今日");
		lpb1.setTypeId(_type_date);
		_list_lpb.add(lpb1);
		//本周
		ListPopupBean  lpb2 = new ListPopupBean();
		lpb2.setpId(2);
		lpb2.setpName("本周");
		lpb2.setTypeId(_type_date);
		_list_lpb.add(lpb2);
		//本月
		ListPopupBean  lpb3 = new ListPopupBean();
		lpb3.setpId(3);
		lpb3.setpName("本月");
		lpb3.setTypeId(_type_date);
		_list_lpb.add(lpb3);
		//本年
		ListPopupBean  lpb4 = new ListPopupBean();
		lpb4.setpId(4);
		lpb4.setpName("本年");
		lpb4.setTypeId(_type_date);
		_list_lpb.add(lpb4);
		//自定义
		ListPopupBean  lpb5 = new ListPopupBean();
		lpb5.setpId(5);
		lpb5.setpName("自定义");
		lpb5.setTypeId(_type_date);
		_list_lpb.add(lpb5);
	}
	/**
	 * 获取订单状态下拉内容
	 */
	private List<ListPopupBean> getStatusPopupData(int _type) {
		// The local list shadows the field. setState also uses it to turn the filter dialog's
		// status text into an id: -2, 0, 1 or 5.
		List<ListPopupBean> _list_lpb = new ArrayList<ListPopupBean>();
		//全部
		ListPopupBean  lpb_2 = new ListPopupBean();
		lpb_2.setpId(-2);
		lpb_2.setpName("全部");
		lpb_2.setTypeId(_type);
		_list_lpb.add(lpb_2);

		//已提交
		ListPopupBean  lpb_1 = new ListPopupBean();
		lpb_1.setpId(0);
		lpb_1.setpName("已提交");
		lpb_1.setTypeId(_type);
		_list_lpb.add(lpb_1);

		//已审核
		ListPopupBean  lpb0 = new ListPopupBean();
		lpb0.setpId(1);
		lpb0.setpName("已审核");
		lpb0.setTypeId(_type);
		_list_lpb.add(lpb0);
		
		//已收货
		ListPopupBean  lpb1 = new ListPopupBean();
		lpb1.setpId(5);
		lpb1.setpName("已收货");
		lpb1.setTypeId(_type);
		_list_lpb.add(lpb1);
		return _list_lpb;
	}
	/**
	 * 获取支付方式下拉内容
	 */
	private List<ListPopupBean> getPayPopupData(int _type) {
		// Offers -1, 0 and 2 only; setPayState can also produce 1 from the filter dialog.
		List<ListPopupBean> _list_lpb = new ArrayList<ListPopupBean>();
		//全部
		ListPopupBean  lpb0 = new ListPopupBean();
		lpb0.setpId(-1);
		lpb0.setpName("全部");
		lpb0.setTypeId(_type);
		_list_lpb.add(lpb0);
		//未支付
		ListPopupBean  lpb1 = new ListPopupBean();
		lpb1.setpId(0);
		lpb1.setpName("未支付");
		lpb1.setTypeId(_type);
		_list_lpb.add(lpb1);
		//已支付
		ListPopupBean  lpb3 = new ListPopupBean();
		lpb3.setpId(2);
		lpb3.setpName("已支付");
		lpb3.setTypeId(_type);
		_list_lpb.add(lpb3);
		return _list_lpb;
	}
	/***
	 * 接收订单状态更新消息，刷新列表中对应订单的状态
	 */
	@Subscribe
	public void dealBusEvent(BusEvent event) {
		// Only the order-detail update event is handled. Its JSON message is parsed, and only the
		// status is copied onto the row with the same sheet id before the adapter is refreshed.
		// Other event ids are ignored.
		if (event != null) {
			if (event.getEventId() == Constant.APP_EVENT_MSG_ID.UPDATE_ORDER_DETAIL_DATA_MSG_ID) {
				LogUtils.dBug("更新订单状态后更新订单列表数据---->","true");
				OrderDetailValue orderDetail = (OrderDetailValue) GsonUtil.getInstance().fromJson(event.getEventMsg(), OrderDetailValue.class);
				if (orderDetail != null) {
					if (_list_sob != null && !_list_sob.isEmpty()) {
						for (StoreOrderBean order : _list_sob) {
							if (order.getSheetId() == orderDetail.getSheetId()) {
								order.setStatus(orderDetail.getStatus());
								break;
							}
						}
					}
					if (_homeOrderAdapter != null) {
						_homeOrderAdapter.setData(_list_sob);
						order_listview.displayGrid();
					}
				}
			}
		}
	}
}
