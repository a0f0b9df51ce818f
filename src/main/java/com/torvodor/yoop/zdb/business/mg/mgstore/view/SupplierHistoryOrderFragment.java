/*
 * Shows a supplier's order history in one of two modes, picked by two tab labels: a list of past
 * orders, or ordered goods grouped by how many times each was ordered. A tab tap sets _queryId and
 * calls showView, which recolours the tabs, swaps the visible panel and runs doSearch. doSearch
 * opens a progress dialog and asks TradeAreaOrderPresenterImpl for the data. The
 * SupplierHistoryOrderView methods that take the results close the dialog and either fill their
 * list or show an empty placeholder. In the count mode a side bar lists the counts so that a touch
 * jumps to that group, and scrolling either list sends a local broadcast saying whether the top
 * has been reached.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.animation.flyinto.AdapterHolderInterface;
import com.torvodor.yoop.zdb.animation.flyinto.FlyIntoAnimation;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.CountGoodsBean;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.HistoryOrderBean;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.HistoryOrderResponse;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.HistoryOrderbyCountsRequest;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.HistoryOrderbyCountsResponse;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.OrderDetilsGoodsBean;
import com.torvodor.yoop.zdb.business.mg.mgorder.presenter.TradeAreaOrderPresenterImpl;
import com.torvodor.yoop.zdb.business.mg.mgstore.SupplierHistoryCountAdapter;
import com.torvodor.yoop.zdb.business.mg.mgstore.SupplierHistoryOrderAdapter;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierInfoBean;
import com.torvodor.yoop.zdb.ui.MySideBar;
import com.torvodor.yoop.zdb.util.Base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Serves as the view that TradeAreaOrderPresenterImpl is built with, and as the side bar's touch
 * listener.
 */
public class SupplierHistoryOrderFragment extends BaseFragment implements
		MySideBar.OnTouchingLetterChangedListener,SupplierHistoryOrderView {

	/**sidebar显示（每次取的时间）**/
	@BindView(R.id.pregoods_mySideBar)
	MySideBar pregoods_mySideBar;

	/**购物车**/
	@BindView(R.id.pregoods_text_cartqty)
	TextView text_cartqty;

	/**回到顶部**/
	@BindView(R.id.pregoods_image_totop)
	ImageView image_totop;

	/**加入购物车动画的结束位置**/
	@BindView(R.id.pregoods_carimage)
	ImageView suppliergoods_carimage;

	@BindView(R.id.pregoods_linlayout_pageshow)
	LinearLayout linlayout_pageshow;

	/**返回显示当前页**/
	@BindView(R.id.pregoods_text_page)
	TextView text_page;

	/**总页数**/
	@BindView(R.id.pregoods_text_totalpage)
	TextView text_totalpage;

	/**按那种排序**/
	@BindView(R.id.pregoods_text_frequency)
	TextView text_frequency;

	@BindView(R.id.pregoods_text_time)
	TextView text_time;

	@BindView(R.id.pregoods_image_show_con)
	ImageView image_show_con;

	@BindView(R.id.pregoods_linlayout_querybar)
	LinearLayout pregoods_linlayout_querybar;

	/**
	 * Panel for mode _ONE; every place that shows this panel or rellayout_frequencyGoods hides the
	 * other one.
	 */
	@BindView(R.id.pregoods_rellayout_orderGoods)
	RelativeLayout rellayout_orderGoods;

	@BindView(R.id.pregoods_rellayout_frequencyGoods)
	RelativeLayout rellayout_frequencyGoods;

	/**
	 * Count-mode list: one group per distinct order count built by convertCountList, with every
	 * group expanded once it is filled.
	 */
	@BindView(R.id.pregoods_expandablelistview)
	ExpandableListView pregoods_expandablelistview;

	/**
	 * Placeholder shown when the count mode has no goods to list.
	 */
	@BindView(R.id.frequencyGoods_linlayout_result_nullinfo)
	LinearLayout frequencyGoods_linlayout_result_nullinfo;

	/**
	 * Order-mode list filled by showHistoryOrderList; the to-top button and the first scroll
	 * listener act on it while _queryId is _ONE.
	 */
	@BindView(R.id.pregoods_expandableListView_order)
	ExpandableListView pregoods_order;

	/**
	 * Placeholder shown when the order mode has no orders to list.
	 */
	@BindView(R.id.orderGoods_linlayout_result_nullinfo)
	LinearLayout orderGoods_linlayout_result_nullinfo;

	/**
	 * Built in initView with this fragment as its view.
	 */
	private TradeAreaOrderPresenterImpl orderPresenter;

	private SupplierHistoryOrderAdapter orderAdapter;

	private SupplierHistoryCountAdapter countAdapter;

	/**
	 * Passed unchanged into the adapter; nothing in this class changes it.
	 */
	private int _showType_order = 1;

	private int _showType_fre = 1;

	private SupplierInfoBean supplierInfoBean;

	/**
	 * These are final and set from constants, so they are compile-time constants, which lets
	 * showView use them as case labels; _queryId holds one of them.
	 */
	private final int _ONE = 1;
	private final int _TWO = 2;
	/**默认按最新下单时间排序**/
	private int _queryId = 1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.frag_venderpregoods,
				container, false);
		ButterKnife.bind(this, view);
		// Must run before initView, since initView's showView starts a query that reads
		// supplierInfoBean.
		receiveData();
		initView();
		initListener();
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs the setup a second time: the presenter is rebuilt, the listeners are set again and
		// showView queries the current mode again.
		initView();
		initListener();
	}

	/**
	 * The arguments must carry a SupplierInfoBean under "key_supplierinfo"; without one
	 * supplierInfoBean stays null and the first query dereferences it.
	 */
	private void receiveData(){
		Bundle bundle = this.getArguments();
		if(bundle != null) {
			supplierInfoBean = (SupplierInfoBean) bundle.getSerializable("key_supplierinfo");
			_venderId = supplierInfoBean.getEid();
		}
	}

	private void initView() {
		orderPresenter = new TradeAreaOrderPresenterImpl(this);
		pregoods_mySideBar.setOnTouchingLetterChangedListener(this);
		/**设置默认排序为下单时间**/

		rellayout_orderGoods.setVisibility(View.VISIBLE);
		rellayout_frequencyGoods.setVisibility(View.GONE);
		pregoods_mySideBar.setVisibility(View.GONE);
		showView(_queryId);
	}

	private void initListener() {
		// Switches to the count mode and queries it again, even when that mode is already showing.
		text_frequency.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				_queryId = _TWO;
				showView(_queryId);
			}
		});
		text_time.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				_queryId = _ONE;
				showView(_queryId);
			}
		});
		// Scrolls whichever list belongs to the current mode back to its first row.
		image_totop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(_queryId == _ONE) {
					pregoods_order.smoothScrollToPosition(0);
				} else {
					pregoods_expandablelistview.smoothScrollToPosition(0);
				}

			}
		});

		pregoods_order.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// A scroll that stops with row 0 visible broadcasts true, and a fling that starts
				// past row 0 broadcasts false; a drag by touch sends nothing. For example,
				// flinging from row 4 sends false, and settling back on row 0 sends true.
				int currentposition =  pregoods_order.getFirstVisiblePosition();
				switch (scrollState) {
					case SCROLL_STATE_IDLE:
						if(currentposition == 0) {
							sendBroadcast(true);
						}
						break;
					case SCROLL_STATE_TOUCH_SCROLL:
						break;
					case SCROLL_STATE_FLING:
						if(currentposition > 0) {
							sendBroadcast(false);
						}
						break;

					default:
						break;
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});

		// Same rule as the order list, applied to the count-mode list.
		pregoods_expandablelistview.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				int currentposition =  pregoods_expandablelistview.getFirstVisiblePosition();
				switch (scrollState) {
					case SCROLL_STATE_IDLE:
						if(currentposition == 0) {
							sendBroadcast(true);
						}
						break;
					case SCROLL_STATE_TOUCH_SCROLL:
						break;
					case SCROLL_STATE_FLING:
						if(currentposition > 0) {
							sendBroadcast(false);
						}
						break;

					default:
						break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
	}

	/**
	 * Sent through LocalBroadcastManager, so only receivers that this app registered for
	 * "action_showredpack" get the flag under "key_showredpack".
	 */
	private void sendBroadcast(boolean showRedpack) {
		LocalBroadcastManager broadcastManager =
				LocalBroadcastManager.getInstance(getActivity());
		Intent intent = new Intent(
				"action_showredpack");
		intent.putExtra(
				"key_showredpack",
				showRedpack);
		broadcastManager.sendBroadcast(intent);
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	/**
	 * click 1 highlights the time tab and shows the order panel, and click 2 highlights the
	 * frequency tab and shows the count panel; both cases then start a fresh query.
	 */
	public void showView(int click) {

		switch (click) {
			case _ONE:

				text_frequency
						.setTextColor(getResources().getColor(R.color.color_686868));
				text_time.setTextColor(getResources().getColor(
						R.color.color_ea1c1c));
				rellayout_orderGoods.setVisibility(View.VISIBLE);
				rellayout_frequencyGoods.setVisibility(View.GONE);
				doSearch();
				break;
			case _TWO:

				text_frequency.setTextColor(getResources().getColor(
						R.color.color_ea1c1c));
				text_time.setTextColor(getResources().getColor(
						R.color.color_686868));
				rellayout_orderGoods.setVisibility(View.GONE);
				rellayout_frequencyGoods.setVisibility(View.VISIBLE);
				doSearch();
				break;


			// Any other value changes nothing and starts no query.
			default:
				break;
		}
	}


	/**
	 * Only the count mode uses a request object; the order mode passes mgid and eid straight to
	 * the presenter in queryLastFiveOrderGoods.
	 */
	private void setRequest() {
		if (_queryId == _TWO) {
			orderbyCountsRequest = new HistoryOrderbyCountsRequest();
			orderbyCountsRequest.setMgid(supplierInfoBean.getMgid());
			// _pageNo is always 1 here because doSearch resets it first, and with a page size of
			// 999 one page is meant to hold the whole result.
			orderbyCountsRequest.setPageNum(_pageNo);
			orderbyCountsRequest.setPageSize(_pageSize);
			orderbyCountsRequest.setSellereid(supplierInfoBean.getEid());
			orderbyCountsRequest.setTotalRecord(0L);
		}
	}

	/**
	 * Flies the tapped goods image from startLocation to the cart image; both adapters reach this
	 * through the AdapterHolderInterface callback set right after each one is created.
	 */
	private void startAnimationInAct(Drawable picDrawable,int[] startLocation){
		FlyIntoAnimation fa = new FlyIntoAnimation(getActivity(), suppliergoods_carimage, picDrawable, startLocation);
		fa.doFlyIntoAnim();
	}

	/**
	 * choosen 1 shows the order panel with its placeholder, and choosen 2 shows the count panel
	 * with its placeholder; any other value only closes the dialog.
	 */
	@Override
	public void showMessage(String message, int choosen) {
		Base.getInstance().closeProgressDialog();
		if (choosen == 1) {
			rellayout_orderGoods.setVisibility(View.VISIBLE);
			rellayout_frequencyGoods.setVisibility(View.GONE);
			orderGoods_linlayout_result_nullinfo.setVisibility(View.VISIBLE);
		}
		if (choosen == 2) {
			rellayout_orderGoods.setVisibility(View.GONE);
			rellayout_frequencyGoods.setVisibility(View.VISIBLE);
			frequencyGoods_linlayout_result_nullinfo.setVisibility(View.VISIBLE);
		}
	}

	private List<HistoryOrderBean> orderBeanList;

	/**
	 * A null or empty result hides the list and shows the placeholder; otherwise a new adapter
	 * replaces the old one.
	 */
	@Override
	public void showHistoryOrderList(HistoryOrderResponse mgBeanResponse) {
		Base.getInstance().closeProgressDialog();
		if (mgBeanResponse.getResult() != null && mgBeanResponse.getResult().size() > 0) {
			orderBeanList = mgBeanResponse.getResult();
			if(orderBeanList != null && orderBeanList.size()  > 0){
				pregoods_order.setVisibility(View.VISIBLE);
            	orderGoods_linlayout_result_nullinfo.setVisibility(View.GONE);
				// The first order is marked selected before the adapter is given the list.
				orderBeanList.get(0).setSelect(true);
				orderAdapter = new SupplierHistoryOrderAdapter(
						getActivity(), orderBeanList, text_cartqty,_showType_order,pregoods_order,supplierInfoBean);
				pregoods_order.setAdapter(orderAdapter);
				//点击加号动画
				orderAdapter.setAdapterInterface(new AdapterHolderInterface() {
					@Override
					public void startAnimation(Drawable picDrawable, int[] startLocation) {
						startAnimationInAct(picDrawable, startLocation);
					}
				});
			}else{
				pregoods_order.setVisibility(View.GONE);
            	orderGoods_linlayout_result_nullinfo.setVisibility(View.VISIBLE);
			}


		} else {
			pregoods_order.setVisibility(View.GONE);
            orderGoods_linlayout_result_nullinfo.setVisibility(View.VISIBLE);
		}

	}

	private void queryLastFiveOrderGoods(){
		// The dialog opened here is closed by whichever callback handles the answer.
		Base.getInstance().showProgressDialog(getActivity());
		orderPresenter.queryHistoryOrder(supplierInfoBean.getMgid(), supplierInfoBean.getEid());
	}

	/**
	 * Resets the page to 1 before setRequest, because setRequest copies _pageNo into the request.
	 */
	private void doSearch() {
		_pageNo = 1;
		setRequest();
		if(_queryId == _ONE) {
			queryLastFiveOrderGoods();
		} else if(_queryId == _TWO) {
			queryPreGoods();
		}

	}

	/**
	 * Public entry point that reruns the query for the current mode.
	 */
	public void search() {
		doSearch();
	}


	// -----------------------------------频次开始--------------------------------------------
	private HistoryOrderbyCountsRequest orderbyCountsRequest;
	/**
	 * Set from the supplier's eid in receiveData; stays -1 when no arguments are passed.
	 */
	private int _venderId =-1;
	private int _pageNo = 1;
	private int _pageSize = 999;

	/**
	 * Groups built by convertCountList, in descending order of count; null until the first count
	 * result arrives, and read by onTouchingLetterChanged.
	 */
	private List<CountGoodsBean> _countList;

	@Override
	public void onTouchingLetterChanged(String s) {
		if(_countList != null){
			for (int i = 0; i < _countList.size(); i++) {
				// s is one of the labels that initSideBar passed to the side bar, each one a
				// decimal count, so it parses; the comparison unboxes to int and compares values.
				if(_countList.get(i).getOrderTimes() == Integer.valueOf(s)){
					pregoods_expandablelistview.setSelectedGroup(i);
					break;
				}
			}
		}
	}


	/**
	 * A successful result with goods fills the list and the side bar, and a successful empty
	 * result hides both and shows the count placeholder.
	 */
	@Override
	public void showHistoryOrderListbyCount(
			HistoryOrderbyCountsResponse goodsResponse) {
		Base.getInstance().closeProgressDialog();
		if (goodsResponse.isSuccess()) {
			if (goodsResponse.getResult() != null
					&& goodsResponse.getResult().size() > 0) {
				convertCountList(goodsResponse.getResult());
				if(_countList != null && _countList.size() > 0) {
					pregoods_expandablelistview.setVisibility(View.VISIBLE);
					pregoods_mySideBar.setVisibility(View.VISIBLE);
					frequencyGoods_linlayout_result_nullinfo.setVisibility(View.GONE);
					countAdapter = new SupplierHistoryCountAdapter(getActivity(), _countList, text_cartqty,_showType_fre,supplierInfoBean);
					pregoods_expandablelistview.setAdapter(countAdapter);
					// Expands every group so that all goods show without tapping the group
					// headers.
					for (int i = 0; i < _countList.size(); i++) {
						pregoods_expandablelistview.expandGroup(i);
					}
					//点击加号动画
					countAdapter.setAdapterInterface(new AdapterHolderInterface() {
						@Override
						public void startAnimation(Drawable picDrawable, int[] startLocation) {
							startAnimationInAct(picDrawable, startLocation);
						}
					});
				}
			} else {
				pregoods_expandablelistview.setVisibility(View.GONE);
                pregoods_mySideBar.setVisibility(View.GONE);
				frequencyGoods_linlayout_result_nullinfo.setVisibility(View.VISIBLE);
			}

		}else {
			pregoods_order.setVisibility(View.GONE);
            orderGoods_linlayout_result_nullinfo.setVisibility(View.VISIBLE);
		}
	}

	private void queryPreGoods() {
		Base.getInstance().showProgressDialog(getActivity());
		orderPresenter.queryHistoryOrderbyCount(orderbyCountsRequest);
	}

	/**
	 * Collects the distinct order counts, sorts them through initSideBar, then makes one group per
	 * count holding the goods with that count. For example, counts 3,5,3,1 give 5 [second item], 3
	 * [first, third] and 1 [fourth]. A null or empty list leaves _countList as it was.
	 */
	private void convertCountList(List<OrderDetilsGoodsBean> list_pgb) {
		if (list_pgb != null && list_pgb.size() > 0) {
			List<Integer> list = new ArrayList<Integer>();
			for (int i = 0; i < list_pgb.size(); i++) {
				OrderDetilsGoodsBean pgb = list_pgb.get(i);
				int orderTimes = pgb.getOrdertime();
				if (!list.contains(orderTimes))
					list.add(orderTimes);
			}

			// initSideBar sorts list in place, so the groups below come out in the same descending
			// order as the side bar labels.
			initSideBar(list);
			_countList = new ArrayList<CountGoodsBean>();
			if (list.size() > 0) {
				for (int m = 0; m < list.size(); m++) {
					CountGoodsBean bean = new CountGoodsBean();
					int orderTimes = list.get(m);
					List<OrderDetilsGoodsBean> new_list = new ArrayList<OrderDetilsGoodsBean>();
					for (int n = 0; n < list_pgb.size(); n++) {
						if (list_pgb.get(n).getOrdertime() == orderTimes)
							new_list.add(list_pgb.get(n));
					}
					bean.setOrderTimes(orderTimes);
					bean.setCount_goodList(new_list);
					_countList.add(bean);
				}
			}
		}
	}

	/**
	 * Sorts the counts in descending order and gives the side bar at most the first 10 as strings;
	 * with 12 distinct counts, the two smallest get no label.
	 */
	private void initSideBar(List<Integer> list) {
		Collections.sort(list, new Comparator() {

			@Override
			public int compare(Object lhs, Object rhs) {
				int rightCount = (Integer) rhs;
				int leftCount = (Integer) lhs;
				// Subtracting left from right puts larger counts first.
				return rightCount - leftCount;
			}

		});
		String[] strarr = null;
		if (list != null) {
			if (list.size() <= 10) {
				strarr = new String[list.size()];
				for (int i = 0; i < list.size(); i++) {
					strarr[i] = String.valueOf(list.get(i));
				}

			} else {
				strarr = new String[10];
				for (int i = 0; i < 10; i++) {
					strarr[i] = String.valueOf(list.get(i));
				}
			}

		}
		pregoods_mySideBar.setData(strarr);
	}

}
