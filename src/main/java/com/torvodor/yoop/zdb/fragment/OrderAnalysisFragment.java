/*
 * Shows an order report for a date range chosen from preset tabs (today, this week, this month,
 * this year) or a custom dialog, and displays the returned rows in a pull-to-refresh list with
 * summed totals underneath. A tab click sets the shared _datetype, which drives both the tab
 * highlighting and the calculation of the _starDate/_endDate fields. doSeach then sends those
 * fields with the session user's ids as an RPC request. Its callback stores the rows in list_ord,
 * feeds them to the adapter or an empty-result view, and recomputes the bottom totals from the
 * same list.
 */
package com.torvodor.yoop.zdb.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.proto.YoopResponse;
import com.torvodor.yoop.proto.zdb.order.request.QueryOrderReportRequest;
import com.torvodor.yoop.proto.zdb.order.response.QueryOrderReportResponse;
import com.torvodor.yoop.pulltorefresh.library.PullToRefreshBase;
import com.torvodor.yoop.pulltorefresh.library.PullToRefreshListView;
import com.torvodor.yoop.pulltorefresh.ui.GridEmptyValue;
import com.torvodor.yoop.zdb.HomeActivity;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.adapter.OrderAnalysisAdapter;
import com.torvodor.yoop.zdb.analysis.request.Session;
import com.torvodor.yoop.zdb.dialog.DateDialog;
import com.torvodor.yoop.zdb.remote.ShopRemoteService;
import com.torvodor.yoop.zdb.rpc.RPCEngine;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.CodeUtil;
import com.torvodor.yoop.zdb.util.DateUtil;

import framework.utils.ViewUtils;
import framework.utils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderAnalysisFragment extends BaseFragment{
	@ViewInject(R.id.head_date_custom) private TextView	text_custom;
	@ViewInject(R.id.head_date_lyt_custom) private LinearLayout linlay_custom;	
	@ViewInject(R.id.head_date_lyt_today) private LinearLayout linlay_today;
	@ViewInject(R.id.head_date_lyt_thisweek) private LinearLayout linlay_thisweek;
	@ViewInject(R.id.head_date_lyt_thismonth) private LinearLayout linlay_thismonth;
	@ViewInject(R.id.head_date_lyt_thisyear) private LinearLayout linlay_thisyear;
	
	
	@ViewInject(R.id.head_date_today) private TextView text_today;
	@ViewInject(R.id.head_date_thisweek) private TextView text_thisweek;
	@ViewInject(R.id.head_date_thismonth) private TextView text_thismonth;
	@ViewInject(R.id.head_date_thisyear) private TextView text_thisyear;

	@ViewInject(R.id.orderanalysis_listview) private PullToRefreshListView   orderanalysis_listview;
	
	@ViewInject(R.id.bottom_text_total) private TextView 		bottom_text_total;//总金额
	@ViewInject(R.id.bottom_text_ordercount) private TextView 	bottom_text_ordercount;
	@ViewInject(R.id.bottom_text_goodscount) private TextView bottom_text_goodscount;
	
	/**
	 * Created lazily on the first non-empty response and then reused, so later searches only swap
	 * its data.
	 */
	private OrderAnalysisAdapter _adapter;
	/**
	 * Rows from the latest successful response; statisticData reads it, so it must be assigned
	 * before the totals are recomputed.
	 */
	private List<QueryOrderReportResponse.OrderReportDto> list_ord;
	
	private final String TAG ="OrderAnalysisFragment";
	/**
	 * These constants serve as case labels in both switch statements, so they must stay final with
	 * literal initializers to remain compile-time constants.
	 */
	private final int type_today = 0;
	private final int type_thisweek = 1;
	private final int type_thismonth = 2;
	private final int type_thisyear = 3;
	private final int type_custom = 4;

	/**
	 * Preset ranges are stored as "yyyy-MM-dd" strings; both fields stay empty until getDateRange
	 * first runs.
	 */
	private String _starDate ="";
	private String _endDate = "";
	/**
	 * Defaults to type_today, so the first load in initData queries today only.
	 */
	private int _datetype =0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Injection must precede initUi, which uses the injected list view, and the first search
		// in initData is issued before the tab listeners are attached.
		View v = inflater.inflate(R.layout.frm_orderanalysis, container, false);
		ViewUtils.inject(this, v);
		initUi(v);
		initData();
		initListener(v);
		return v;
	}
 
	private void initUi(View v) {
		// Hides the host activity's bottom bar whenever this view is created; nothing in this
		// class makes it visible again.
		HomeActivity.getInstance_2().getBottomBar().setVisibility(View.GONE);
		Base.getInstance().initHeadView(this, v, "订货分析", false, true, null, null);
		orderanalysis_listview.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);// 只允许手动刷新
		orderanalysis_listview.displayGrid();
	}
	
	private void initData() {
		doAction();
	}

	private void initListener(View v) {

		// Returning true consumes every touch that reaches the root view, so the event is not
		// handled any further.
		v.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				return true;
			}
		});
		linlay_today.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_datetype = type_today;
				doAction();
			}
		});	
		linlay_thisweek.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_datetype = type_thisweek;
				doAction();
			}
		});
		linlay_thismonth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_datetype = type_thismonth;
				doAction();
			}
		});
		linlay_thisyear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_datetype = type_thisyear;
				doAction();
			}
		});
		// Unlike the other tabs, this does not call doSeach directly, because the range is unknown
		// until the user confirms the dialog opened by getDateRange. The search then runs from the
		// dialog callback.
		linlay_custom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_datetype = type_custom;
				showChooseDateView(_datetype);
				getDateRange(_datetype);
			}
		});
	}
	
	/**
	 * The order matters: getDateRange must update _starDate/_endDate before doSeach copies them
	 * into the request.
	 */
	private void doAction() {
		showChooseDateView(_datetype);
		getDateRange(_datetype);
		doSeach();
	}
	
	/**
	 * Each known type gives exactly one tab the pressed background and highlight color and resets
	 * the other four. An unknown type falls to default and leaves the current styling unchanged.
	 */
	private void showChooseDateView(int _type){
		switch(_type){
		case type_today:
			linlay_today.setBackgroundDrawable(HomeActivity.getInstance_2().getResources().getDrawable(R.drawable.bg_head_plan_press));
			text_today.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_ea1c1c));
			linlay_thisweek.setBackgroundDrawable(null);
			text_thisweek.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_686868));
			linlay_thismonth.setBackgroundDrawable(null);
			text_thismonth.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_686868));
			linlay_thisyear.setBackgroundDrawable(null);
			text_thisyear.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_686868));
			linlay_custom.setBackgroundDrawable(null);
			text_custom.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_686868));
			break;
		case type_thisweek:
			linlay_today.setBackgroundDrawable(null);
			text_today.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_686868));
			linlay_thisweek.setBackgroundDrawable(HomeActivity.getInstance_2().getResources().getDrawable(R.drawable.bg_head_plan_press));
			text_thisweek.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_ea1c1c));
			linlay_thismonth.setBackgroundDrawable(null);
			text_thismonth.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_686868));
			linlay_thisyear.setBackgroundDrawable(null);
			text_thisyear.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_686868));
			linlay_custom.setBackgroundDrawable(null);
			text_custom.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_686868));
			break;
		case type_thismonth:
			linlay_today.setBackgroundDrawable(null);
			text_today.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_686868));
			linlay_thisweek.setBackgroundDrawable(null);
			text_thisweek.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_686868));
			linlay_thismonth.setBackgroundDrawable(HomeActivity.getInstance_2().getResources().getDrawable(R.drawable.bg_head_plan_press));
			text_thismonth.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_ea1c1c));
			linlay_thisyear.setBackgroundDrawable(null);
			text_thisyear.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_686868));
			linlay_custom.setBackgroundDrawable(null);
			text_custom.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_686868));
			break;
		case type_thisyear:
			linlay_today.setBackgroundDrawable(null);
			text_today.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_686868));
			linlay_thisweek.setBackgroundDrawable(null);
			text_thisweek.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_686868));
			linlay_thismonth.setBackgroundDrawable(null);
			text_thismonth.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_686868));
			linlay_thisyear.setBackgroundDrawable(HomeActivity.getInstance_2().getResources().getDrawable(R.drawable.bg_head_plan_press));
			text_thisyear.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_ea1c1c));
			linlay_custom.setBackgroundDrawable(null);
			text_custom.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_686868));
			break;
		case type_custom:
			linlay_today.setBackgroundDrawable(null);
			text_today.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_686868));
			linlay_thisweek.setBackgroundDrawable(null);
			text_thisweek.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_686868));
			linlay_thismonth.setBackgroundDrawable(null);
			text_thismonth.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_686868));
			linlay_thisyear.setBackgroundDrawable(null);
			text_thisyear.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_686868));
			linlay_custom.setBackgroundDrawable(HomeActivity.getInstance_2().getResources().getDrawable(R.drawable.bg_head_plan_press));
			text_custom.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_ea1c1c));
			break;
		 default :
			 break;
		}
	}
	
	/**
	 * The end date is always today, formatted with the device's default time zone. For this month,
	 * the range runs from DateUtil's first day of the month to today, both as "yyyy-MM-dd". The
	 * custom case sets nothing synchronously and fills the fields later from the dialog.
	 */
	private void getDateRange(int _datetype){
		//建立当天时间节点
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");  
		String date=sDateFormat.format(new Date());
		
		switch(_datetype){
		case type_today:
			this._starDate = date;//开始日期
			this._endDate = date;//结束日期
			break;
		case type_thisweek:
			Date weekDate =  DateUtil.getFirstDayOfWeek();
			this._starDate = sDateFormat.format(weekDate);//开始日期
			this._endDate = date;//结束日期
			break;
		case type_thismonth:
			Date monthDate =  DateUtil.getFirstdayofMonth();
			this._starDate = sDateFormat.format(monthDate);//开始日期
			this._endDate = date;//结束日期
			break;
		case type_thisyear:
			Date yearDate =  DateUtil.getFirstdayofYear();
			this._starDate = sDateFormat.format(yearDate);//开始日期
			this._endDate = date;
			break;
		case type_custom:
			DateDialog dd = new DateDialog(HomeActivity.getInstance_2(), R.style.DialogFilter);
			dd.setOnItemOKDateLister(new DateDialog.OnItemOKDate() {
				@Override
				public void onItemOKDate(String date) {
					// A null or empty dialog result leaves the previous range and list untouched.
					if (date == null || date.equals(""))return;
					try {
						// The dialog string is split on "-": the first piece becomes the start and
						// the second the end. Any exception, such as a missing second piece, is
						// printed and the search is skipped.
						String[] temp = date.split("-");
						OrderAnalysisFragment.this._starDate = temp[0];//开始日期
						OrderAnalysisFragment.this._endDate = temp[1];//截止日期
						doSeach();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			dd.show();
			break;
		 default :
			 break;
		}
	}
	
	/**
	 * Reads the current range fields at call time, so it sends whatever getDateRange or the dialog
	 * last stored. The request goes to the site service URL, and the listener handles the reply.
	 */
	private void doSeach(){
		
		QueryOrderReportRequest request = new QueryOrderReportRequest();
		request.setEid(Session.getInstance().getUser().getEid());
		request.setUserId(Session.getInstance().getUser().getUserId());
		request.setStarDate(_starDate);
		request.setEndDate(_endDate);
		RPCEngine.getInstance().sendRPCRequest(HomeActivity.getInstance_2(), request, new RPCEngine.YoopResponseListener() {
			@Override
			public void onResponse(YoopResponse response) {
				QueryOrderReportResponse queryResponse = (QueryOrderReportResponse)response;
				// On failure, only the server message is shown as a toast for 2000 ms; the list
				// and the bottom totals keep their previous values.
				if (queryResponse.isSuccess()) {
					list_ord=new ArrayList<QueryOrderReportResponse.OrderReportDto>();
					list_ord = queryResponse.getRows();
					
					// list_ord may be null here if the response has no rows, which counts as empty
					// and takes the else branch.
					if (list_ord != null && list_ord.size()>0) {
						if (_adapter== null) {
							_adapter = new OrderAnalysisAdapter(HomeActivity.getInstance_2(),list_ord);
							orderanalysis_listview.setAdapter(_adapter);
						} else {
							_adapter.setData(list_ord);
						}
						orderanalysis_listview.displayGrid();
						// Totals are recomputed from the rows; an empty result resets the
						// bottom texts to zero below.
						statisticData();
					}else{
						// With list_ord null or empty, statisticData shows zero for all three
						// totals before the empty-result view replaces the list.
						statisticData();
						// Passing -1 as the layout id makes getNoReceordView fall back to its
						// default layout, while the image and message given here are used as they
						// are.
						GridEmptyValue gridEmptyValue = new GridEmptyValue(-1, R.drawable.skyline_result_null,"没有找到符合条件的订单");
						try {
							orderanalysis_listview.emptyRecord(getNoReceordView(gridEmptyValue));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}	
				} else {
					ToastShow.showToast(HomeActivity.getInstance_2(),queryResponse.getMessage(), 2000);
				}
			}
		}, ShopRemoteService.instance().getSiteServiceUrl());
	}
	
	/**
	 * Sums the three counters over list_ord. For example, rows with pay values 10.5 and 4.5, order
	 * counts 2 and 1, and goods counts 3 and 4 give 15.0, 3 and 7. A null or empty list yields
	 * zeros.
	 */
	private void statisticData(){
		double totalvalue = 0;
		int ordercount = 0;
		int goodscount = 0;
		if (list_ord != null && list_ord.size() > 0) {
			for(QueryOrderReportResponse.OrderReportDto ord : list_ord){
				totalvalue +=ord.getPayValue();
				ordercount +=ord.getOrderNum();
				goodscount +=ord.getGoodsNum();
			}
		}
		showBottomView(totalvalue,ordercount,goodscount);
	}
	
	/**
	 * The amount passes through CodeUtil.formatNum before display, while both counts are shown as
	 * plain integers.
	 */
	private void showBottomView(double totalvalue ,int ordercount,int goodscount){
		bottom_text_total.setText("总金额: ¥"+CodeUtil.formatNum(totalvalue));
		bottom_text_ordercount.setText("订单数: "+ordercount);
		bottom_text_goodscount.setText("商品种类数: "+goodscount);
	}
	/**
	 * These lifecycle overrides only delegate to the superclass and add no behavior.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	/**
	 * A null argument is replaced by a value whose ids and message all trigger the defaults below.
	 */
	private View getNoReceordView(GridEmptyValue gridEmptyValue) throws Exception {
		if (gridEmptyValue == null) {
			gridEmptyValue = new GridEmptyValue(-1, -1, null);
		}

		// Any id of zero or less means "not given" and selects the built-in layout or image, and a
		// null message selects the grid_norecord string. The chosen layout must contain views with
		// ids iv_norecord and tv_norecord, or the casts below fail.
		int layouRId = (gridEmptyValue.getLayouRId() <= 0) ? R.layout.plug_norecord1 : gridEmptyValue.getLayouRId();
		int imgRId = (gridEmptyValue.getImgRId() <= 0) ? R.drawable.plug_norecrod1 : gridEmptyValue.getImgRId();
		String s = (gridEmptyValue.getPromptMess() == null) ? HomeActivity.getInstance_2().getResources().getString(R.string.grid_norecord) : gridEmptyValue.getPromptMess();
		View view = HomeActivity.getInstance_2().getLayoutInflater().inflate(layouRId,null);
		((ImageView) view.findViewById(R.id.iv_norecord)).setImageResource(imgRId);
		((TextView) view.findViewById(R.id.tv_norecord)).setText(s);
		// MATCH_PARENT in both directions lets the empty-result view fill the list area.
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		return view;
	}
}
