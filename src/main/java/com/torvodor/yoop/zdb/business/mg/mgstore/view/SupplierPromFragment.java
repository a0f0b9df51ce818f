/*
 * Shows one supplier's promotions in a paged list with pull-to-refresh. onCreateView reads the
 * supplier ids from the arguments, binds the views, builds the adapter and attaches listeners.
 * onActivityCreated then creates the presenter and runs the first search. doSearch restarts at
 * page 1 with a request that setRequest fills from the filter fields. The presenter answers
 * through showCouponsList or showNodata, and both close the progress dialog and stop the refresh
 * spinner. The sort tabs, the type popup and swipe refresh all call doSearch, while load-more
 * raises pageNum. Each row's countdown is offset by mErrorTime, which comes from the server time
 * in the latest response.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.base.recyclerviewadapter.BaseSingleAdapter;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.MGCouponsRequest;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.MGCouponsResponse;
import com.torvodor.yoop.zdb.business.mg.mghome.presenter.MGCouponsPresenterImpl;
import com.torvodor.yoop.zdb.business.mg.mghome.view.MGCouponsView;
import com.torvodor.yoop.zdb.business.mg.mgproms.view.MgPromsDetailsActivity;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierInfoBean;
import com.torvodor.yoop.zdb.business.storemanager.ListPopupWindow;
import com.torvodor.yoop.zdb.business.storemanager.StringSelectBean;
import com.torvodor.yoop.zdb.business.storemanager.adapter.SelectQueryDateAdapter;
import com.torvodor.yoop.zdb.model.PromDateBean;
import com.torvodor.yoop.zdb.ui.ComprehensiveFilterBar;
import com.torvodor.yoop.zdb.ui.PromTypeView;
import com.torvodor.yoop.zdb.ui.RecycleViewDivider;
import com.torvodor.yoop.zdb.ui.TimerView;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.PromDateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SupplierPromFragment extends BaseFragment implements View.OnTouchListener, MGCouponsView, BaseQuickAdapter.RequestLoadMoreListener, ComprehensiveFilterBar.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener {
    private final String TAG = SupplierPromFragment.class.getName();
    @BindView(R.id.supplierprom_filterbar)
    ComprehensiveFilterBar filterbar;
    @BindView(R.id.supplierprom_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.supplierprom_swiperefreshlayout)
    SwipeRefreshLayout refreshlayout;
    /**
     * Created in initData with this fragment as its view, so doSearch and onLoadMoreRequested only
     * work after onActivityCreated has run.
     */
    private MGCouponsPresenterImpl mgCouponsPresenter;
    /**
     * Made once by setRequest and overwritten before every call; callers read the values back
     * through its getters.
     */
    private MGCouponsRequest request;
    /**
     * Holds the rows shown in the list; both click listeners look up the tapped row here by its
     * adapter position.
     */
    private List<MGCouponsResponse.CouponsBean> list_cb = new ArrayList<>();

    private View notDataView;

    private SupplierInfoBean supplierInfoBean;// 供应商信息

    private int eid;                                //供应商EID
    private int mgid;
    private String mgName;
    /**
     * Position chosen in the type popup, from 0 to 4, matching the order of PRO_TYPES; 0 is the
     * first entry.
     */
    private int promType = 0;
    private int status = 0;
    private int periodType = 0;
    private String searchword = "";
    private String searchdate = "";
    /**
     * Starts at 0 and becomes 1 or 2 when filter-bar tab 0 or 1 is checked.
     */
    private short sorttype = 0;
    private int pageSize = 10;
    /**
     * Pages count from 1; doSearch resets this to 1, onLoadMoreRequested raises it and showNodata
     * lowers it after a failed later page.
     */
    private int pageNum = 1;
    private static final String[] PRO_TYPES = {"所有", "特价", "满减", "满赠", "固定套餐"};
    private List<StringSelectBean> mProTypeList = new ArrayList<>();
    private BaseSingleAdapter<MGCouponsResponse.CouponsBean> couponsBeanBaseSingleAdapter;
    /**
     * Clock offset from PromDateUtil.getDifferTime, taken from the server time of the most recent
     * response; every countdown is computed with it.
     */
    private long mErrorTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supplierprom, container, false);
        // Returns true from onTouch, so touches that no child handles stop at this root and are
        // not passed on to whatever lies beneath.
        view.setOnTouchListener(this);
        // Binding has to come first because initUi uses the bound fields. initUi has to run before
        // initListener, which attaches a click listener to the adapter that initUi creates.
        ButterKnife.bind(this, view);
        receiveData();
        initUi();
        initListener();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first request is sent here, after the view has been built, because initData creates
        // the presenter that doSearch uses.
        initData();
    }

    private void receiveData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            supplierInfoBean = (SupplierInfoBean) bundle.getSerializable("key_supplierinfo");
            if (supplierInfoBean != null) {
                eid = supplierInfoBean.getEid();
                mgid = supplierInfoBean.getMgid();
                mgName = supplierInfoBean.getMgName();
            }
        }
        if (supplierInfoBean == null) {

        }
    }

    private void initUi() {
        refreshlayout.setProgressBackgroundColorSchemeResource(R.color.color_ffffff);// 设置加载中的显示
        refreshlayout.setColorSchemeResources(R.color.color_ec4a3c);//设置刷新框的颜色

        // Inflated with the list's parent for layout params but not attached; the adapter shows it
        // in place of rows whenever the data is empty.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.layout_view_emptyview, (ViewGroup) recyclerview.getParent(), false);
        TextView emptyview_tv_norecord = (TextView) notDataView.findViewById(R.id.emptyview_tv_norecord);
        ImageView emptyview_iv_norecord = (ImageView) notDataView.findViewById(R.id.emptyview_iv_norecord);
        emptyview_tv_norecord.setText("矮油，卖家好像还没发布促销活动~");
        emptyview_iv_norecord.setImageResource(R.drawable.plug_norecrod1);

        // Hides the third filter button, so onCheckedListener only handles indexes 0, 1 and 3.
        filterbar.findViewById(R.id.comprehensive_filter_three).setVisibility(View.GONE);

        // Each row sets its type badge and countdown. periodType 2 marks the badge as
        // time-limited. A row already flagged promEnd shows its timer at 0:0:0 in the ended style
        // before setTimerView runs.
        couponsBeanBaseSingleAdapter = new BaseSingleAdapter<MGCouponsResponse.CouponsBean>(R.layout.item_suppliers_promotion, list_cb) {
            @Override
            public void convertCallback(BaseViewHolder helper, final MGCouponsResponse.CouponsBean item) {
                final TimerView timerview = (TimerView) helper.getView(R.id.suppliers_prom_timerview);
                PromTypeView promTypeView = (PromTypeView) helper.getView(R.id.suppliers_prom_promTypeView);

                if (item.getPeriodType() == 2) {
                    promTypeView.isTimeLimitProm(true);
                } else {
                    promTypeView.isTimeLimitProm(false);
                }

                if (item.isPromEnd()) {
                    timerview.setActionType(3, 2);
                    timerview.setTimerText(0, 0, 0);
                    timerview.isEndTimer(true);
                    promTypeView.isEndProm(true);
                } else {
                    timerview.isEndTimer(false);
                    promTypeView.isEndProm(false);
                }
                promTypeView.setView(item.getPromType(), item.getTitle());
                setTimerView(timerview, item, mErrorTime);
                // When a timer finishes with type 1, the same row is recomputed from its dates and
                // the current offset. With type 2 the item is flagged ended and all rows are
                // redrawn, so the ended branch above takes effect.
                timerview.setTimerFinishListener(new TimerView.TimerFinishListener() {
                    @Override
                    public void onTimerFinish(int timerType, TimerView timerView) {
                        if (timerType == 1) {
                            setTimerView(timerView, item, mErrorTime);
                        } else if (timerType == 2) {
                            item.setPromEnd(true);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        };

        couponsBeanBaseSingleAdapter.setEmptyView(notDataView);
        // Scrolling near the bottom of recyclerview calls onLoadMoreRequested.
        couponsBeanBaseSingleAdapter.setOnLoadMoreListener(this, recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.color_d9d9d9)));
        recyclerview.setAdapter(couponsBeanBaseSingleAdapter);
        // The list is still empty here, so this records 0.
        mCurrentCounter = couponsBeanBaseSingleAdapter.getData().size();
    }

    private void initData() {
        // Clearing first keeps the type list at five entries if onActivityCreated runs again on a
        // recreated view.
        mProTypeList.clear();
        for (String TYPE : PRO_TYPES) {
            mProTypeList.add(new StringSelectBean(TYPE, false, ""));
        }
        mgCouponsPresenter = new MGCouponsPresenterImpl(this);
        doSearch();
    }

    private void initListener() {
        filterbar.onButtonClickListener(this);
        refreshlayout.setOnRefreshListener(this);

        // A tap on a child view of a row opens the promotion details with the market id, seller
        // eid, market name and the row's promId.
        recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MGCouponsResponse.CouponsBean couponsBean = list_cb.get(position);
                if (couponsBean != null) {
                    Intent intent = new Intent(getActivity(), MgPromsDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("mgId", mgid);
                    bundle.putInt("sellereId", eid);
                    bundle.putString("mgName", mgName);
                    bundle.putLong("promId", couponsBean.getProId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        // A tap on the whole row opens the same details screen with the same four extras.
        couponsBeanBaseSingleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MGCouponsResponse.CouponsBean couponsBean = list_cb.get(position);
                if (couponsBean != null) {
                    Intent intent = new Intent(getActivity(), MgPromsDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("mgId", mgid);
                    bundle.putInt("sellereId", eid);
                    bundle.putString("mgName", mgName);
                    bundle.putLong("promId", couponsBean.getProId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    /**
     * Builds a PromDateBean from the offset and the item's begin and end dates, and drives the
     * timer from its state and timer type. State 0 passes 1 as the second action argument, and
     * state 1 passes 2. Timer types 1 and 3 show only a day count. Types 2 and 4 show hours,
     * minutes and seconds and start ticking. For example, state 0, type 2 and 1h 5m 0s gives
     * setTimerText(1, 5, 0), setActionType(3, 1) and startTimer(). State 2 only sets (3, 2), and a
     * null bean leaves the view as it is.
     */
    private void setTimerView(TimerView timerview, MGCouponsResponse.CouponsBean item, long time) {
        PromDateBean pdb = new PromDateUtil(time, item.getbDate(), item.geteDate()).getTimer();
        if (pdb != null) {
            if (pdb.getState() == 0) {
                if (pdb.getTimerType() == 1) {
                    timerview.setDayText(String.valueOf(pdb.getDay()));
                    timerview.setActionType(2, 1);
                } else if (pdb.getTimerType() == 2) {
                    timerview.setTimerText(pdb.getHour(), pdb.getMinute(), pdb.getSecond());
                    timerview.setActionType(3, 1);
                    timerview.startTimer();
                }
            } else if (pdb.getState() == 1) {
                if (pdb.getTimerType() == 3) {
                    timerview.setDayText(String.valueOf(pdb.getDay()));
                    timerview.setActionType(2, 2);
                } else if (pdb.getTimerType() == 4) {
                    timerview.setTimerText(pdb.getHour(), pdb.getMinute(), pdb.getSecond());
                    timerview.setActionType(3, 2);
                    timerview.startTimer();
                }
            } else if (pdb.getState() == 2) {
                timerview.setActionType(3, 2);
            }
        }
    }

    @Override
    public void showCouponsList(MGCouponsResponse response) {
        // Runs before the null check, so even an empty response ends the dialog, the spinner and
        // the disabled load-more state.
        Base.getInstance().closeProgressDialog();
        couponsBeanBaseSingleAdapter.setEnableLoadMore(true);
        refreshlayout.setRefreshing(false);
        if (response != null) {
            // The server timestamp is formatted as "yyyy-MM-dd HH:mm:ss" in the default time zone
            // and passed to PromDateUtil to get the clock offset.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dt = new Date(response.getServertime());
            String sDateTime = sdf.format(dt);
            System.out.println(sDateTime);
            mErrorTime = new PromDateUtil(sDateTime).getDifferTime();
            if (pageNum == 1) {
                // Page 1 replaces the list by reference and setNewData() below hands the same list
                // to the adapter, so later addData() calls grow list_cb too.
                list_cb = response.getResult();
            } else {
                couponsBeanBaseSingleAdapter.addData(response.getResult());
            }
            // onLoadMoreRequested compares this total with the number of loaded rows.
            total_counter = response.getTotalRecord();
            // A short page means it was the last one. For example, 7 rows with pageSize 10 calls
            // loadMoreEnd, while 10 rows calls loadMoreComplete so the next scroll asks again.
            if (response.getResult().size() < pageSize) {
                couponsBeanBaseSingleAdapter.loadMoreEnd();//完成加载并不在显示加载更多
            } else {
                couponsBeanBaseSingleAdapter.loadMoreComplete();
            }
            // Only page 1 replaces the adapter's data; later pages were already appended above.
            if (response.getResult() != null && pageNum == 1) {
                couponsBeanBaseSingleAdapter.setNewData(response.getResult());
            }
        }
    }

    @Override
    public void showNodata(String msg) {
        Base.getInstance().closeProgressDialog();
        refreshlayout.setRefreshing(false);
        couponsBeanBaseSingleAdapter.setEnableLoadMore(true);
        // A failed later page rolls pageNum back, so the next load-more asks for the same page
        // again. For example, page 3 fails, pageNum returns to 2, and the retry requests 3. A
        // failure on page 1 only shows the toast.
        if (pageNum > 1) {
            pageNum--;
            couponsBeanBaseSingleAdapter.loadMoreFail();
        }
        ToastShow.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
    }

    /**
     * Total record count reported by the last response; it stays 0 until a response arrives.
     */
    private long total_counter = 0;
    private int mCurrentCounter = 0;
    /**
     * Passed to loadMoreEnd; false keeps the end footer visible.
     */
    private boolean mLoadMoreEndGone = false;

    @Override
    public void onLoadMoreRequested() {
        // If fewer than one page is loaded, the first page was already short, so there is nothing
        // more to fetch.
        if (couponsBeanBaseSingleAdapter.getData().size() < pageSize) {
            couponsBeanBaseSingleAdapter.loadMoreEnd(mLoadMoreEndGone);
        } else {
            // For example, with 25 records and 20 loaded, pageNum goes from 2 to 3 and page 3 is
            // requested; once 30 rows are loaded, 30 ≥ 25 and loading ends.
            if (couponsBeanBaseSingleAdapter.getData().size() >= total_counter) {
                couponsBeanBaseSingleAdapter.loadMoreEnd(mLoadMoreEndGone); //true is gone,false is visible
            } else {
                pageNum = pageNum + 1;
                setRequest();
                mgCouponsPresenter.reqCouponsList(
                        request.getEid(),
                        request.getPromType(),
                        request.getSearchword(),
                        request.getSearchdate(),
                        request.getSorttype(),
                        request.getMgid(),
                        request.getPageSize(),
                        request.getPageNum(),
                        0);
            }
        }
    }

    private void doSearch() {
        // The dialog is closed by showCouponsList or showNodata. Resetting to page 1 makes the
        // response replace the list instead of extending it.
        Base.getInstance().showProgressDialog(getActivity());
        pageNum = 1;
        setRequest();
        mgCouponsPresenter.reqCouponsList(request.getEid(), request.getPromType(), request.getSearchword(), request.getSearchdate(), request.getSorttype(), request.getMgid(), request.getPageSize(), request.getPageNum(), 0);
    }

    /**
     * Copies the current supplier, filter, sort and paging fields into the shared request;
     * promType is narrowed to a short.
     */
    private void setRequest() {
        if (request == null) {
            request = new MGCouponsRequest();
        }
        request.setEid(eid);
        request.setMgid(mgid);
        request.setPromType(new Integer(promType).shortValue());
        request.setSearchword(searchword);
        request.setSearchdate(searchdate);
        request.setSorttype(sorttype);
        request.setPageNum(pageNum);
        request.setPageSize(pageSize);
    }


    @Override
    public void onCheckedListener(int currentIndex) {
        // Tab 0 sorts with 1 and tab 1 with 2, and each restarts the search. Tab 3 opens the type
        // popup, and index 2 is ignored because that button is hidden.
        switch (currentIndex) {
            case 0:
                sorttype = 1;
                doSearch();
                break;
            case 1:
                sorttype = 2;
                doSearch();
                break;
            case 3:
                showPopupWindow(filterbar);
                break;
        }
    }

    private void showPopupWindow(View view) {
        // Reuses the pop_window layout with its redpacket_more section hidden; the list shows
        // mProTypeList with its selection flags.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_window, null);
        LinearLayout redpacket_more = (LinearLayout) contentView.findViewById(R.id.redpacket_more);
        redpacket_more.setVisibility(View.GONE);
        ListView selectListView = (ListView) contentView.findViewById(R.id.redpacket_select_date_list);
        SelectQueryDateAdapter queryDateAdapter = new SelectQueryDateAdapter(getContext(), mProTypeList);
        selectListView.setAdapter(queryDateAdapter);
        final ListPopupWindow popupWindow = new ListPopupWindow();
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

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
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.color_60000000));
        popupWindow.showAsDropDown(view);
        selectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps one selection: every flag is cleared, then the chosen one is set, so the
                // next popup shows the current choice. The filter button is relabelled and
                // promType becomes the position (0 to 4, anything else 0). The search restarts
                // before the popup closes.
                for (StringSelectBean selectBean : mProTypeList) {
                    selectBean.setSelected(false);
                }
                mProTypeList.get(position).setSelected(true);
                ((RadioButton) filterbar.findViewById(R.id.comprehensive_filter_four)).setText(mProTypeList.get(position).getTitle());
                promType = position == 0 ? 0 : position == 1 ? 1 : position == 2 ? 2 : position == 3 ? 3 : position == 4 ? 4 : 0;
                doSearch();
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        //下拉刷新 加载数据
        couponsBeanBaseSingleAdapter.setEnableLoadMore(false);
        doSearch();
    }
}
