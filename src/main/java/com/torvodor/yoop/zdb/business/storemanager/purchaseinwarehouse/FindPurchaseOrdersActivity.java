/*
 * Lists purchase orders for warehouse intake in a paged list, filtered by a date range and a
 * vendor chosen from a dropdown popup, and opens PurchaseInWarehouseActivity for a tapped order.
 * The filter state (mStartDate, mEndDate, mVenderId) is written by the popup handlers and read by
 * queryStoreOrderList, which builds each request from it. search() restarts at page one and clears
 * the list, while searchNext() (scroll to bottom) appends the next page until isLastPage is set.
 * Before opening an order, LitePal is checked for saved GoodsInfoBean rows of that sheet so the
 * user can resume or discard them.
 */
package com.torvodor.yoop.zdb.business.storemanager.purchaseinwarehouse;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.commonutils.DateUtil;
import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.QueryMyVenderRequest;
import com.torvodor.yoop.zdb.business.analysis.request.QueryOrdersTypeListRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMyVenderResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryOrdersTypeListResponse;
import com.torvodor.yoop.zdb.business.storemanager.ListPopupWindow;
import com.torvodor.yoop.zdb.business.storemanager.StringSelectBean;
import com.torvodor.yoop.zdb.business.storemanager.adapter.SelectQueryDateAdapter;
import com.torvodor.yoop.zdb.business.storemanager.model.ShopManagementService;
import com.torvodor.yoop.zdb.dialog.DateDialog;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.ui.DividerItemDecoration;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.ui.lrecyclerview.adapter.CommonAdapter;
import com.torvodor.yoop.zdb.ui.lrecyclerview.adapter.base.ViewHolder;
import com.torvodor.yoop.zdb.ui.lrecyclerview.interfaces.OnItemClickListener;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LRecyclerView;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LinearLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 零售商采购入库界面
 */
public class FindPurchaseOrdersActivity extends BaseActivity implements Header.OnNormalClickListener, RadioGroup.OnCheckedChangeListener,
													LRecyclerView.LScrollListener{
	@BindView(R.id.find_purchase_orders_header)
	Header mHeader;
	@BindView(R.id.find_purchase_orders_rg)
	RadioGroup mRg;
	@BindView(R.id.find_purchase_orders_company)
	RadioButton mRbOrdersCompany;
	@BindView(R.id.find_purchase_orders_date)
	RadioButton mRbOrdersDate;
	@BindView(R.id.find_purchase_orders_list)
	LRecyclerView mLRvList;
	@BindView(R.id.activity_find_purchase_orders)
	LinearLayout mActivityFindPurchaseOrders;
	@BindView(R.id.find_purchase_orders_nodata)
	LinearLayout mNoDataView;
	/**
	 * Date popup entries, one per DATES title in the same order; the popup's click position is
	 * interpreted through that order.
	 */
	private List<StringSelectBean> mDateBeanList = new ArrayList<>();
	private List<StringSelectBean> mVenderList = new ArrayList<>();
	/**
	 * Positions 0–5 map to all, today, this week, this month, this year and a custom range picked
	 * in DateDialog.
	 */
	private static final String[] DATES = {"全部", "本日", "本周", "本月", "本年", "自定义"};
	private String[] mVenderNames;
	private Call<QueryOrdersTypeListResponse> queryOrdersCall;
	private Call<QueryMyVenderResponse> queryVendersCall;
	/**
	 * Empty start and end dates mean no date filter; set ranges are yyyy-MM-dd strings ending
	 * today or at the custom end date.
	 */
	private String mStartDate = "";
	private String mEndDate = "";
	/**
	 * mPageNo is 1-based; together with mPageSize it decides isLastPage when a page comes back
	 * shorter than 10 rows.
	 */
	private int mPageNo = 1;
	private int mPageSize = 10;
	/**
	 * 0 selects all vendors, matching the coEid of the synthetic "全部" entry added at the head of
	 * mRowsBeanList.
	 */
	private long mVenderId = 0;
	private boolean isLastPage = false;
	private boolean haveLocalData = false;

	private LRecyclerViewAdapter mLRecyclerViewAdapter;
	private CommonAdapter mCommonAdapter;
	private List<QueryMyVenderResponse.Vender> mRowsBeanList = new ArrayList<>();
	/**
	 * One request object is reused for every page; queryStoreOrderList overwrites all its filter
	 * and paging fields before each call.
	 */
	private QueryOrdersTypeListRequest request = new QueryOrdersTypeListRequest();
	private List<QueryOrdersTypeListResponse.SheetBean> mOrderBeanList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_purchase_orders);
		ButterKnife.bind(this);
		// initData starts both network requests; their callbacks touch views only after a
		// response, by which time initUi and initListener have run.
		initData();
		initUi();
		initListener();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		mDateBeanList.clear();
		for (String DATE : DATES) {
			mDateBeanList.add(new StringSelectBean(DATE, false, ""));
		}
		// The vendor list is fetched only here, so the vendor popup stays empty until this
		// response arrives.
		queryCooperationSupplier();
		search();
	}

	/**
	 * 初始化UI
	 */
	private void initUi() {
		// initListener runs after this, so this initial check does not reach onCheckedChanged;
		// that is why initListener wires the date button's click by hand.
		mRg.check(R.id.find_purchase_orders_date);
		mLRvList.setLayoutManager(new LinearLayoutManagerWrapper(this));
		mLRvList.setItemAnimator(new DefaultItemAnimator());
		mLRvList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getDrawable(R.drawable.listview_divider_line)));
		mLRvList.setRefreshProgressStyle(22);//设置下拉刷新Progress的样式
	}

	private void initListener() {
		mHeader.setOnButtonClickListener(this);
		mRg.setOnCheckedChangeListener(this);
		mLRvList.setLScrollListener(this);
		// Gives the default-checked date button its popup handler; other buttons get theirs from
		// onCheckedChanged when they become checked.
		RadioButton radioButton = (RadioButton) findViewById(R.id.find_purchase_orders_date);
		radioButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showPopupWindow(mRg,mRg.getCheckedRadioButtonId());
			}
		});
	}

	/**
	 * 查询合作的供应商
	 */
	private void queryCooperationSupplier() {
		QueryMyVenderRequest request = new QueryMyVenderRequest();
		request.setEid(Session.getInstance().getUser().getEid());
		request.setUserId(Session.getInstance().getUser().getUserId());
		request.setVendType(0);
		ShopManagementService service = Engine.getRetrofitMGInstance().create(ShopManagementService.class);

		queryVendersCall = service.queryVendersForStoreManagment(request.getVendType(), request.getQueryKey(), 1000, 1);
		Engine.request(this, queryVendersCall, new HttpInterface() {
			@Override
			public <T> void onSeccess(Response<T> response) {
				QueryMyVenderResponse listResponse = (QueryMyVenderResponse) response.body();
				if (listResponse.isSuccess()) {
					if (listResponse.getResult() != null) {
						// Synthetic first entry with coEid 0, so choosing position 0 in the vendor
						// popup clears the vendor filter.
						QueryMyVenderResponse.Vender rowsBean = new QueryMyVenderResponse.Vender();
						rowsBean.setCoEid(0);
						rowsBean.setVendName("全部");
						mRowsBeanList.add(rowsBean);
						mRowsBeanList.addAll(listResponse.getResult());

						// mVenderNames and mVenderList follow mRowsBeanList in the same order, since the
						// selected position is later used to index mRowsBeanList.
						mVenderNames = new String[mRowsBeanList.size()];
						// Names are copied by index, so mVenderList position n always describes
						// mRowsBeanList position n; the vendor click handler relies on this.
						for (int i = 0; i < mRowsBeanList.size(); i++) {
							mVenderNames[i] = mRowsBeanList.get(i).getVendName();
						}
						mVenderList.clear();
						for (String venderName : mVenderNames) {
							mVenderList.add(new StringSelectBean(venderName, false, ""));
						}
					}
				} else {
					ToastShow.showToast(FindPurchaseOrdersActivity.this, listResponse.getRetMsg(), 2000);
				}
			}
		});
	}

	/**
	 * 根据对应条件检索
	 */
	private void search() {
		//请求查询订单接口
		mPageNo = 1;
		// A new search also re-enables paging, so onBottom can load page 2 again after a previous
		// result set ran out.
		isLastPage = false;
		mOrderBeanList.clear();
		queryStoreOrderList();
	}

	/**
	 * 加载下一页码
	 */
	private void searchNext() {
		// Once a short or empty page has set isLastPage, scrolling to the bottom only shows a
		// toast and sends no request.
		if (!isLastPage) {
			mPageNo++;
			queryStoreOrderList();
		} else {
			Toast.makeText(this, "没有更多订单啦！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 查询采购订单列表
	 */
	private void queryStoreOrderList() {
		// Copies the current filter and page into the shared request; a search() or searchNext()
		// started while a call is pending reads the same fields.
		request.setEid(Session.getInstance().getUser().getEid());
		request.setUserId(Session.getInstance().getUser().getUserId());
		request.setBeginDt(mStartDate);
		request.setEndDt(mEndDate);
		request.setVenderId(mVenderId);
		request.setPageNum(mPageNo);
		request.setPageSize(mPageSize);
		ShopManagementService service = Engine.getRetrofitMGInstance().create(ShopManagementService.class);
		queryOrdersCall = service.queryOrdersForInStockWhenBuy(request.getPageSize(), request.getPageNum(), request.getVenderId(),
				request.getQueryKey(), request.getBeginDt(), request.getEndDt());
		Engine.request(this, queryOrdersCall, new HttpInterface() {
			@Override
			public <T> void onSeccess(Response<T> response) {
				QueryOrdersTypeListResponse queryStoreOrderListResponse = (QueryOrdersTypeListResponse) response.body();
				if (queryStoreOrderListResponse.isSuccess()) {
					if (queryStoreOrderListResponse.getResult() != null && queryStoreOrderListResponse.getResult().size() > 0) {
						// A full page means more may follow: with mPageSize 10, 10 rows keeps
						// paging open while 7 rows marks the last page.
						isLastPage = !(queryStoreOrderListResponse.getResult().size() >= mPageSize);
						mOrderBeanList.addAll(queryStoreOrderListResponse.getResult());
						// The list was just appended to, so this branch is chosen whenever the
						// adapter already exists; the else branch builds it on the first non-empty
						// page.
						if (mCommonAdapter != null && mOrderBeanList.size() > 0) {
							mLRvList.refreshComplete();
							mCommonAdapter.notifyDataSetChanged();
							mNoDataView.setVisibility(View.GONE);
							mLRvList.setVisibility(View.VISIBLE);
						} else {
							mNoDataView.setVisibility(View.GONE);
							mLRvList.setVisibility(View.VISIBLE);
							// The adapter holds mOrderBeanList itself, so later addAll calls plus
							// notifyDataSetChanged show new pages without rebuilding it.
							mCommonAdapter = new CommonAdapter<QueryOrdersTypeListResponse.SheetBean>(
									FindPurchaseOrdersActivity.this, R.layout.item_find_purchase_order, mOrderBeanList) {
								@Override
								protected void convert(ViewHolder holder, QueryOrdersTypeListResponse.SheetBean orderBean, int position) {
									TextView acount = (TextView) holder.getConvertView().findViewById(R.id.item_find_purchase_orders_acount);
									TextView sheetid = (TextView) holder.getConvertView().findViewById(R.id.item_find_purchase_orders_sheetid);
									TextView company = (TextView) holder.getConvertView().findViewById(R.id.item_find_purchase_orders_company);
									TextView species = (TextView) holder.getConvertView().findViewById(R.id.item_find_purchase_orders_species);
									TextView time = (TextView) holder.getConvertView().findViewById(R.id.item_find_purchase_orders_time);
									// Payable amount is purchase value minus the crm and discount
									// values, e.g. 100 − 5 − 10 = 85 formatted after a "¥" sign.
									acount.setText("¥" + FormatUtil.formatSum(orderBean.getPurValue() - orderBean.getCrmValue() - orderBean.getDiscValue()));
									sheetid.setText(orderBean.getSheetId() + "");
									company.setText(orderBean.getCoEName());
									species.setText("种类数: " + orderBean.getGoodsCatQty());
									time.setText(orderBean.getEditDate());
								}
							};
							// The wrapping adapter is what LRecyclerView needs for refresh and
							// load-more; click positions come from it and index mOrderBeanList
							// directly.
							mLRecyclerViewAdapter = new LRecyclerViewAdapter(FindPurchaseOrdersActivity.this, mCommonAdapter);
							mLRvList.setAdapter(mLRecyclerViewAdapter);
							mLRvList.refreshComplete();
							mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
								@Override
								public void onItemClick(View view, final int position) {
									// position indexes mOrderBeanList, which matches the rows
									// shown because the adapter renders that same list.
									final QueryOrdersTypeListResponse.SheetBean sheetBean = mOrderBeanList.get(position);

									// 检查数据库是否存有本地数据，如有提示是否加载
									haveLocalData = DataSupport.where("sheetid = ?", String.valueOf(sheetBean.getSheetId())).
											find(GoodsInfoBean.class).size() > 0;
									// Saved rows exist: ask whether to continue with them;
									// otherwise the order opens directly below.
									if (haveLocalData) {
										final Dialog dialog = new Dialog(FindPurchaseOrdersActivity.this, R.style.DialogFilter);
										View v = LayoutInflater.from(FindPurchaseOrdersActivity.this).inflate(R.layout.dlg_load_data, null);
										Button negativeButton = (Button) v.findViewById(R.id.dlg_btn_negative);
										Button positiveButton = (Button) v.findViewById(R.id.dlg_btn_positive);

										TextView title = (TextView) v.findViewById(R.id.dlg_tv_title);
										title.setText("上次录入数据已自动保存，是否继续？");

										negativeButton.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												Intent intent = new Intent(FindPurchaseOrdersActivity.this, PurchaseInWarehouseActivity.class);
												intent.putExtra("sheetId", sheetBean.getSheetId());
												intent.putExtra("coEid", sheetBean.getCoEId());
												intent.putExtra("coEname", sheetBean.getCoEName());
												startActivity(intent);
												// Discarding: the saved rows for this sheet are
												// deleted so the opened screen does not keep the
												// earlier entries; the positive button keeps them.
												DataSupport.deleteAll(GoodsInfoBean.class,"sheetid = ?", String.valueOf(sheetBean.getSheetId()));
												dialog.dismiss();
											}
										});
										positiveButton.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												Intent intent = new Intent(FindPurchaseOrdersActivity.this, PurchaseInWarehouseActivity.class);
												intent.putExtra("sheetId", sheetBean.getSheetId());
												intent.putExtra("coEid", sheetBean.getCoEId());
												intent.putExtra("coEname", sheetBean.getCoEName());
												startActivity(intent);
												dialog.dismiss();
											}
										});
										dialog.setContentView(v);
										dialog.show();
									} else {
										// The same three extras (sheetId, coEid, coEname) are
										// passed in every branch that opens the intake screen.
										Intent intent = new Intent(FindPurchaseOrdersActivity.this, PurchaseInWarehouseActivity.class);
										intent.putExtra("sheetId", sheetBean.getSheetId());
										intent.putExtra("coEid", sheetBean.getCoEId());
										intent.putExtra("coEname", sheetBean.getCoEName());
										startActivity(intent);
									}
								}
								@Override
								public void onItemLongClick(View view, int position) {

								}
							});
						}
					} else {
						// An empty first page shows the no-data view; an empty later page keeps
						// the rows already shown and just stops further paging.
						if (mOrderBeanList.size() < 1) {
							isLastPage = true;
							mNoDataView.setVisibility(View.VISIBLE);
							mLRvList.setVisibility(View.GONE);
						} else if (queryStoreOrderListResponse.getResult() == null || queryStoreOrderListResponse.getResult().size() == 0) {
							isLastPage = true;
						}
					}
				} else {
					// A failed response replaces the whole list area with the no-data view, even
					// if earlier pages were shown.
					ToastShow.showToast(FindPurchaseOrdersActivity.this, queryStoreOrderListResponse.getRetMsg(), 2000);
					mNoDataView.setVisibility(View.VISIBLE);
					mLRvList.setVisibility(View.GONE);
				}
			}
		});
	}

	private void showPopupWindow(View view,final int buttonId){
		View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window, null);
		LinearLayout moreLinearLayout = (LinearLayout) contentView
				.findViewById(R.id.redpacket_more);
		// Hides the "more" area of the popup.
		moreLinearLayout.setVisibility(View.GONE);
		ListView selectListView = (ListView)contentView.findViewById(R.id.redpacket_select_date_list);
		SelectQueryDateAdapter queryDateAdapter = new SelectQueryDateAdapter(this,mDateBeanList);

		// The same adapter class renders either the date titles or the vendor names, chosen by
		// which radio button opened the popup.
		if (buttonId == R.id.find_purchase_orders_date){
			queryDateAdapter.setData(mDateBeanList);
		} else if(buttonId == R.id.find_purchase_orders_company){
			queryDateAdapter.setData(mVenderList);
		}

		selectListView.setAdapter(queryDateAdapter);

		final ListPopupWindow popupWindow = new ListPopupWindow();
		popupWindow.setContentView(contentView);
		// 设置弹出框的宽度
		popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		// 设置弹出框的高度
		popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
		// 设置弹出框的焦点
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
				// 这里如果返回true的话，touch事件将被拦截
				// 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
			}
		});
		// 设置弹出框的背景
		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.color.color_60000000));
		// 将弹出框显示在传入的视图下方
		popupWindow.showAsDropDown(view);
		selectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// buttonId is captured from the caller, so the text set below lands on the button
				// that opened this popup.
				RadioButton radioButton = (RadioButton)findViewById(buttonId);
				if (buttonId == R.id.find_purchase_orders_date){
					radioButton.setText(mDateBeanList.get(position).getTitle());
					for (StringSelectBean selectBean : mDateBeanList){
						selectBean.setSelected(false);
					}
					mDateBeanList.get(position).setSelected(true);
					//日期信息改变时，供应商信息需恢复
					((RadioButton)(findViewById(R.id.find_purchase_orders_company))).setText("供应商");
					// Cases 0–4 apply the filter at once and close the popup; case 5 waits for the
					// dialog, so the popup stays open until a range is confirmed.
					switch (position){
						case 0:
							// "All" clears the vendor filter as well as both dates, giving an
							// unfiltered search.
							mVenderId = 0;
							mEndDate = "";
							mStartDate = "";
							search();
							popupWindow.dismiss();
							break;
						case 1:
							// Each preset sets mEndDate to today and mStartDate to the start of
							// the period before search() reads them.
							setStartDateAndEndDate("DAY");
							search();
							popupWindow.dismiss();
							break;
						case 2:
							setStartDateAndEndDate("WEEK");
							search();
							popupWindow.dismiss();
							break;
						case 3:
							setStartDateAndEndDate("MONTH");
							search();
							popupWindow.dismiss();
							break;
						case 4:
							setStartDateAndEndDate("YEAR");
							search();
							popupWindow.dismiss();
							break;
						case 5:
							DateDialog dateDialog = new DateDialog(FindPurchaseOrdersActivity.this, R.style.DialogFilter);
							dateDialog.setOnItemOKDateLister(new DateDialog.OnItemOKDate() {
								@Override
								public void onItemOKDate(String date) {
									if (date == null || date.equals("")) {
									} else {
										try {
											// The dialog result is expected as two yyyy/MM/dd
											// parts joined by '-', each converted to yyyy-MM-dd;
											// fewer parts or a bad format throws and nothing is
											// applied.
											String[] dates = date.split("-");
											mStartDate = DateUtil.toDateTimeString(DateUtil.strToDate(dates[0], "yyyy/MM/dd"), "yyyy-MM-dd");
											mEndDate = DateUtil.toDateTimeString(DateUtil.strToDate(dates[1], "yyyy/MM/dd"), "yyyy-MM-dd");
											search();
											// Stores the chosen range on the "custom" entry after
											// search() has already been called with the new dates.
											mDateBeanList.get(position).setTime(mStartDate + " 至 " + mEndDate);
											popupWindow.dismiss(); //隐藏弹出窗口
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
							});
							dateDialog.show();
							break;
					}
				}else if (buttonId == R.id.find_purchase_orders_company){
					((RadioButton)(findViewById(R.id.find_purchase_orders_date))).setText("日期");
					// Works because mVenderList and mRowsBeanList share positions; position 0
					// yields coEid 0, meaning all vendors. The date fields are left as they were.
					mVenderId = mRowsBeanList.get(position).getCoEid();
					for (StringSelectBean selectBean : mVenderList){
						selectBean.setSelected(false);
					}
					mVenderList.get(position).setSelected(true);
					search();
					popupWindow.dismiss();
				}
			}
		});
	}

	private void setStartDateAndEndDate(String type){
		// The end date is always today in yyyy-MM-dd; an unknown type leaves mStartDate as it was.
		String todayDate = DateUtil.getFormaTimeByYMD();
		mEndDate = todayDate;
		switch (type){
			case "DAY":
				mStartDate = todayDate;
				break;
			case "WEEK":
				mStartDate = DateUtil.toDateTimeString(DateUtil.getFirstDayOfWeek(), "yyyy-MM-dd");
				break;
			case "MONTH":
				mStartDate = DateUtil.toDateTimeString(DateUtil.getFirstdayofMonth(), "yyyy-MM-dd");
				break;
			case "YEAR":
				mStartDate = DateUtil.toDateTimeString(DateUtil.getFirstdayofYear(), "yyyy-MM-dd");
				break;
		}
	}

	@Override
	public void onLeftButtonClick() {
		finish();
	}

	@Override
	public void onRightButtonClick() {

	}

	@Override
	public void onCheckedChanged(RadioGroup group, final int checkedId) {

		// Each newly checked button gets a click handler that opens the popup for its own id, so
		// tapping it again reopens its list.
		if (mRg.getCheckedRadioButtonId() == checkedId){
			RadioButton radioButton = (RadioButton)findViewById(mRg.getCheckedRadioButtonId());
			radioButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					showPopupWindow(mRg,checkedId);
				}
			});
		}
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh restarts from page one with the current filters.
		search();
	}

	@Override
	public void onScrollUp() {

	}

	@Override
	public void onScrollDown() {

	}

	@Override
	public void onBottom() {
		// Reaching the list bottom loads the next page unless isLastPage has been set.
		searchNext();
	}

	@Override
	public void onScrolled(int distanceX, int distanceY) {

	}
}
