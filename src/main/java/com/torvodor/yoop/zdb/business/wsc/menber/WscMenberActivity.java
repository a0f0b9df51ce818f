/*
 * Shows a paged member list that can be sorted by order value or by follow date. init builds the
 * request from the Session user, gives each of the two sort headers an ItemStatus and loads page
 * one. A header click sets orderBy and sortType and reloads from page one. Pull-down also reloads,
 * and pull-up asks for the next page. Every load runs setRequest first, which copies the shared
 * fields _pageNo, _pageSize, orderBy and sortType into qwmlRequest. queryWscMemberList then sends
 * that request and appends the returned rows to _list_wmb, which backs the adapter.
 */
package com.torvodor.yoop.zdb.business.wsc.menber;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.QueryWscMemberListRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.QueryWscMemberListResponse;
import com.torvodor.yoop.zdb.business.wsc.adapter.WscMenberAdapter;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.MicroShopService;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshBase;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshListView;
import com.torvodor.yoop.zdb.ui.pulltorefresh.custom.GridEmptyValue;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WscMenberActivity extends BaseActivity {

	/**
	 * Stays -1 until a sort header is clicked, so the first load started from init sends orderBy
	 * -1.
	 */
	private int orderBy = -1; // 0 按订单额,1按关注时间
	/**
	 * This string is what the server receives; each header click keeps it in step with the clicked
	 * header's integer ItemStatus.sortType.
	 */
	private String sortType = "desc"; // desc(降序)/asc(升序)
	private int _pageNo = 1;// 请求页码
	private int _pageSize = 10;// 分页大小
	/**
	 * Set to true when a later page comes back empty; nextPage then stops sending requests until
	 * doSearch clears the flag.
	 */
	private boolean _endPage = false;// 是否最终页
	private QueryWscMemberListRequest qwmlRequest;
	@BindView(R.id.header)
	Header mHeader;

	@BindView(R.id.follow_number)
	TextView follow_number; // 关注人数
	@BindView(R.id.wsc_phone_number)
	TextView wsc_phone_number; // 手机号
	@BindView(R.id.wsc_id)
	TextView wsc_id;
	@BindView(R.id.wsc_order_value)
	TextView wsc_order_value; // 订单额
	@BindView(R.id.wsc_follow_date)
	TextView wsc_follow_date; // 关注时间

	@BindView(R.id.wsc_menber_goods_list)
	PullToRefreshListView wsc_menber_goods_list;

	private WscMenberAdapter _wscMenberAdapter;
	/**
	 * The first non-empty response's row list is assigned here and passed to the adapter's
	 * constructor; later pages are appended to it with addAll.
	 */
	private List<QueryWscMemberListResponse.WscMemberBean> _list_wmb;
	
	private Drawable drawable_red_up;
	private Drawable drawable_red_down;
	private Drawable drawable_black_up;

	/**
	 * valueStatus belongs to the order-value header and regStatus to the follow-date header; a
	 * click gives focus to one and removes it from the other.
	 */
	private ItemStatus valueStatus;
	private ItemStatus regStatus;

	/**
	 * Sort state for one header. The default sortType of 1 is never used for a request, because
	 * the first click on an unfocused header always sets 0.
	 */
	class ItemStatus {
		private int sortType = 1;// 0 为降序 1为升序
		private boolean isOnFocus = false; // 获得焦点

		public int getSortType() {
			return sortType;
		}

		public void setSortType(int sortType) {
			this.sortType = sortType;
		}

		public boolean isOnFocus() {
			return isOnFocus;
		}

		public void setOnFocus(boolean isOnFocus) {
			this.isOnFocus = isOnFocus;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wsc_act_menber);
		ButterKnife.bind(this);
		init();
	}

	private void init() {
		qwmlRequest = new QueryWscMemberListRequest();
		qwmlRequest.setEid(Session.getInstance().getUser().getEid());
		qwmlRequest.setUserId(Session.getInstance().getUser().getUserId());
		valueStatus = new ItemStatus();
		regStatus = new ItemStatus();
		wsc_order_value.setTag(valueStatus);
		wsc_follow_date.setTag(regStatus);
		wsc_menber_goods_list.displayGrid();

		initHeader();
		// The first query goes out before the listeners and drawables are set up. That order is
		// fine, because the drawables are used only in click handlers, which run after
		// initDrawable.
		doSearch();
		initListeners();
		initDrawable();

	}

	private void initHeader() {
		mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {

			@Override
			public void onButtonClick(int clickButton) {
				switch (clickButton) {
				case Header.BUTTON_LEFT:
					finish();
					break;
				default:
					break;
				}
			}

		});
	}

	private void initListeners() {

		wsc_order_value.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A click on an unfocused header always starts with descending order; further
				// clicks on the same header toggle it. Example: value → desc(0), value → asc(1),
				// date → desc(0), value → desc(0) again.
				orderBy = 0;

				if (!valueStatus.isOnFocus) {
					sortType = "desc";
					valueStatus.setSortType(0);
				} else {
					if (valueStatus.getSortType() == 0) {
						sortType = "asc";
						valueStatus.setSortType(1);
					} else {
						sortType = "desc";
						valueStatus.setSortType(0);
					}
				}
				// Focus is moved before the query starts. The arrows are updated after doSearch
				// returns, while the request is still running.
				regStatus.setOnFocus(false);
				valueStatus.setOnFocus(true);
				doSearch();
				setItemRightImg(R.id.wsc_order_value, valueStatus.getSortType());
			}
		});

		wsc_follow_date.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				orderBy = 1;
				if (!regStatus.isOnFocus) {
					sortType = "desc";
					regStatus.setSortType(0);
				} else {
					if (regStatus.getSortType() == 0) {
						sortType = "asc";
						regStatus.setSortType(1);
					} else {
						sortType = "desc";
						regStatus.setSortType(0);
					}
				}
				valueStatus.setOnFocus(false);
				regStatus.setOnFocus(true);
				doSearch();
				setItemRightImg(R.id.wsc_follow_date, regStatus.getSortType());
			}
		});

		// Pull-down restarts from page one with the current sort; pull-up requests the next page.
		wsc_menber_goods_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				doSearch();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				nextPage();
			}
		});
	}

	private void initDrawable() {
		drawable_red_up = getResources().getDrawable(R.drawable.sykline_promotion_querybar_ico_up_red);
		// setCompoundDrawables draws a drawable using its existing bounds, so each icon gets its
		// intrinsic minimum size here; without bounds the icon would not show.
		drawable_red_up.setBounds(0, 0, drawable_red_up.getMinimumWidth(), drawable_red_up.getMinimumHeight());

		drawable_red_down = getResources().getDrawable(R.drawable.sykline_promotion_querybar_ico_down_red);
		drawable_red_down.setBounds(0, 0, drawable_red_down.getMinimumWidth(), drawable_red_down.getMinimumHeight());
		
		drawable_black_up = getResources().getDrawable(R.drawable.sykline_promotion_querybar_ico_up_default);
		drawable_black_up.setBounds(0, 0, drawable_black_up.getMinimumWidth(), drawable_black_up.getMinimumHeight());
	}

	/**
	 * The active header gets the color_ea1c1c color and a red arrow (up for 0, down for 1), while
	 * the other header gets color_3d3d3d and the default up arrow. A sortType other than 0 or 1
	 * changes only the text colors.
	 */
	private void setItemRightImg(int resId, int sortType) {
		if (resId == R.id.wsc_order_value) {
			wsc_order_value.setTextColor(getResources().getColor(R.color.color_ea1c1c));
			wsc_follow_date.setTextColor(getResources().getColor(R.color.color_3d3d3d));
			if (sortType == 0) {
				wsc_order_value.setCompoundDrawables(null, null, drawable_red_up, null);
				wsc_follow_date.setCompoundDrawables(null, null, drawable_black_up, null);
			} else if (sortType == 1) {
				wsc_order_value.setCompoundDrawables(null, null, drawable_red_down, null);
				wsc_follow_date.setCompoundDrawables(null, null, drawable_black_up, null);
			}

		} else if (resId == R.id.wsc_follow_date) {
			wsc_order_value.setTextColor(getResources().getColor(R.color.color_3d3d3d));
			wsc_follow_date.setTextColor(getResources().getColor(R.color.color_ea1c1c));
			if (sortType == 0) {
				wsc_follow_date.setCompoundDrawables(null, null, drawable_red_up, null);
				wsc_order_value.setCompoundDrawables(null, null, drawable_black_up, null);
			} else if (sortType == 1) {
				wsc_follow_date.setCompoundDrawables(null, null, drawable_red_down, null);
				wsc_order_value.setCompoundDrawables(null, null, drawable_black_up, null);
			}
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

	/**
	 * Reads eid and userId from Session again on every call, then copies the current paging and
	 * sort fields. It must run before queryWscMemberList, which sends qwmlRequest as it stands.
	 */
	private void setRequest() {
		if (qwmlRequest == null)
			qwmlRequest = new QueryWscMemberListRequest();

		qwmlRequest.setEid(Session.getInstance().getUser().getEid());
		qwmlRequest.setUserId(Session.getInstance().getUser().getUserId());
		qwmlRequest.setOrderBy(orderBy);
		qwmlRequest.setSortType(sortType);
		qwmlRequest.setPageNo(_pageNo);
		qwmlRequest.setPageSize(_pageSize);
	}

	private Call<QueryWscMemberListResponse> queryMenbersCall;

	private void queryWscMemberList() {
		// Cancels any call still in flight, so this field tracks at most one member query at a
		// time.
		if (queryMenbersCall != null) {
			queryMenbersCall.cancel();
		}
		// The endpoint path comes from qwmlRequest.getUrl(), and the whole request object is sent
		// as a JSON string built with Gson.
		queryMenbersCall = Engine.getRetrofitMicroInstance().create(MicroShopService.class).queryMenbers(qwmlRequest.getUrl(), new Gson().toJson(qwmlRequest));
		Engine.request(WscMenberActivity.this, queryMenbersCall, new HttpInterface() {
			@Override
			public <T> void onSeccess(Response<T> response) {
				QueryWscMemberListResponse queryWscMemberListResponse = (QueryWscMemberListResponse) response.body();

				if (queryWscMemberListResponse.isSuccess()) {

					if (queryWscMemberListResponse.getRows() != null && queryWscMemberListResponse.getRows().size() > 0) {
						// After doSearch the list exists but is empty, so addAll fills it. It is
						// null only before the first non-empty response.
						if (_list_wmb == null) {
							_list_wmb = queryWscMemberListResponse.getRows();
						} else {
							_list_wmb.addAll(queryWscMemberListResponse.getRows());
						}
						wsc_menber_goods_list.onRefreshComplete();

						// The adapter is created once; later responses hand it the same list
						// through setData.
						if (_wscMenberAdapter == null) {
							_wscMenberAdapter = new WscMenberAdapter(WscMenberActivity.this, _list_wmb);
							wsc_menber_goods_list.setAdapter(_wscMenberAdapter);
							wsc_menber_goods_list.displayGrid();
						} else {
							_wscMenberAdapter.setData(_list_wmb);
							wsc_menber_goods_list.displayGrid();
						}
						// The total count is written only for page one, so loading more pages does
						// not overwrite it.
						if (_pageNo == 1) {
							follow_number.setText("" + queryWscMemberListResponse.getTotal());
						}

					} else {
						wsc_menber_goods_list.onRefreshComplete();

						// An empty page one shows the empty-state view. An empty later page marks
						// the end of the list and shows a toast instead.
						if (_pageNo == 1) {

							GridEmptyValue gridEmptyValue = new GridEmptyValue(-1, R.drawable.skyline_result_null, "\u6ca1\u6709\u627e\u5230\u7b26\u5408\u6761\u4ef6\u7684\u5546\u54c1");
							// getNoReceordView declares Exception; if it throws, the trace is
							// printed and no empty-state view is set.
							try {
								wsc_menber_goods_list.emptyRecord(getNoReceordView(gridEmptyValue));
							} catch (Exception e) {
								e.printStackTrace();
							}

						} else {
							_endPage = true;
							ToastShow.showToast(WscMenberActivity.this, "\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u9875\u4e86!", Toast.LENGTH_SHORT);
						}

					}
				} else {
					// On a failed response, a page number above one is stepped back. Example: page
					// 3 fails, so _pageNo returns to 2, and the next pull-up asks for page 3
					// again.
					follow_number.setText("" + queryWscMemberListResponse.getTotal());
					wsc_menber_goods_list.onRefreshComplete();
					if (_pageNo > 1) {
						_pageNo--;
					}
					ToastShow.showToast(WscMenberActivity.this, queryWscMemberListResponse.getMessage(), Toast.LENGTH_SHORT);
				}
			}
		});

	}

	/**
	 * Restarts the list: page one, cleared rows and adapter data, and a cleared end flag. Then it
	 * sends a new request with the current sort.
	 */
	private void doSearch() {
		_pageNo = 1;
		if (_list_wmb != null) {
			_list_wmb.clear();
		}
		if (_wscMenberAdapter != null) {
			_wscMenberAdapter.clearData();
		}
		_endPage = false;
		setRequest();
		queryWscMemberList();
	}

	private void nextPage() {
		// Once the end flag is set, no request is sent; the refresh spinner is stopped and the
		// last-page toast is shown.
		if (!_endPage) {
			// The page number is advanced before the request and rolled back if the request fails.
			_pageNo++;
			setRequest();
			queryWscMemberList();
		} else {
			wsc_menber_goods_list.onRefreshComplete();
			_endPage = true;
			ToastShow.showToast(WscMenberActivity.this, "\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u9875\u4e86!", 2000);
		}
	}

	/**
	 * A null gridEmptyValue, a layout or image id of zero or less, or a null message each fall
	 * back to a default resource. Example: the call with layout -1 uses plug_norecord1 but keeps
	 * its own image and message. The layout must contain iv_norecord and tv_norecord.
	 */
	private View getNoReceordView(GridEmptyValue gridEmptyValue) throws Exception {
		int layoutId = 0;
		int imgId = 0;
		String promptMess = null;

		if (gridEmptyValue == null) {
			gridEmptyValue = new GridEmptyValue(-1, -1, null);
		}

		if (gridEmptyValue.getLayouRId() <= 0) {
			layoutId = R.layout.plug_norecord1;
		} else {
			layoutId = gridEmptyValue.getLayouRId();
		}
		if (gridEmptyValue.getImgRId() <= 0) {
			imgId = R.drawable.plug_norecrod1;
		} else {
			imgId = gridEmptyValue.getImgRId();
		}
		if (gridEmptyValue.getPromptMess() == null) {
			promptMess = getResources().getString(R.string.grid_norecord);
		} else {
			promptMess = gridEmptyValue.getPromptMess();
		}
		View view = getLayoutInflater().inflate(layoutId, null);
		ImageView imgView = (ImageView) view.findViewById(R.id.iv_norecord);
		imgView.setImageResource(imgId);
		TextView tvView = (TextView) view.findViewById(R.id.tv_norecord);
		tvView.setText(promptMess);
		// The view is inflated with no parent, so layout params are set here so that it fills its
		// container.
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		return view;
	}
}
