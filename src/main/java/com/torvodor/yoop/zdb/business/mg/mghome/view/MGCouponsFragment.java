/*
 * Shows a paged list of coupon promotions for one shopping district. The list is filtered by one
 * of four day tabs (today and the next three days), a sort choice, a promotion-type popup and a
 * search word. Every filter change resets paging and calls reqList, which shows a progress dialog
 * and passes the shared filter fields to the presenter; the presenter answers through
 * showCouponsList or showNodata, which close the dialog, stop the refresh spinner and then
 * replace, append or roll back a page. Each row's countdown is built in dealTimerview from the
 * latest response's server time and the item's begin and end dates. onCreateView must run its
 * steps in order, because later steps use the district id and the popup window set up by earlier
 * ones.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.base.recyclerviewadapter.BaseSingleAdapter;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.MGCouponsResponse;
import com.torvodor.yoop.zdb.business.mg.mghome.presenter.MGCouponsPresenter;
import com.torvodor.yoop.zdb.business.mg.mghome.presenter.MGCouponsPresenterImpl;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgInfo;
import com.torvodor.yoop.zdb.business.mg.mgproms.view.MgPromsDetailsActivity;
import com.torvodor.yoop.zdb.model.PromDateBean;
import com.torvodor.yoop.zdb.ui.ComprehensiveFilterBar;
import com.torvodor.yoop.zdb.ui.ListPopupBean;
import com.torvodor.yoop.zdb.ui.ListPopupWindow;
import com.torvodor.yoop.zdb.ui.PromTypeView;
import com.torvodor.yoop.zdb.ui.RecycleViewDivider;
import com.torvodor.yoop.zdb.ui.SearchScanBar;
import com.torvodor.yoop.zdb.ui.TimerView;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.PromDateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 商圈首页-优惠券列表
 */
public class MGCouponsFragment extends BaseFragment implements MGCouponsView, View.OnTouchListener,
    SwipeRefreshLayout.OnRefreshListener {
    private final String TAG = "MGCouponsFragment";

    @BindView(R.id.mgcoupons_ui_searchbar)
    SearchScanBar mSearchbar;
    @BindView(R.id.mgcoupons_sr_refreshlayout)
    SwipeRefreshLayout sr_Refreshlayout;
    @BindView(R.id.mgcoupons_ui_filterbar)
    ComprehensiveFilterBar mFilterbar;
    @BindView(R.id.mgcoupons_rv_promlist)
    RecyclerView rv_Promlist;

    /**
     * Four day tabs, each with a label, a clickable container and an underline view, all selected
     * by _day from 0 to 3 in showDay.
     */
    @BindView(R.id.mgcoupons_tv_one)
    TextView tv_dayOne;
    @BindView(R.id.mgcoupons_tv_two)
    TextView tv_dayTwo;
    @BindView(R.id.mgcoupons_tv_three)
    TextView tv_dayThree;
    @BindView(R.id.mgcoupons_tv_four)
    TextView tv_dayFour;
    @BindView(R.id.mgcoupons_rl_one)
    RelativeLayout rl_dayOne;
    @BindView(R.id.mgcoupons_rl_two)
    RelativeLayout rl_dayTwo;
    @BindView(R.id.mgcoupons_rl_three)
    RelativeLayout rl_dayThree;
    @BindView(R.id.mgcoupons_rl_four)
    RelativeLayout rl_dayFour;
    @BindView(R.id.mgcoupons_vi_one)
    View view_dayOne;
    @BindView(R.id.mgcoupons_vi_two)
    View view_dayTwo;
    @BindView(R.id.mgcoupons_vi_three)
    View view_dayThree;
    @BindView(R.id.mgcoupons_vi_four)
    View view_dayFour;

    private int _day = 0;// 0代表今天 1代表第二天 2代表第三天 3代表第四天

    private MGCouponsPresenter presenter;
    private ListPopupWindow listPopupWindow;
    private List<ListPopupBean> _list_lpb;
    /**
     * Shared yyyy-MM-dd formatter, used only by getDay to build the date sent with each request;
     * the other methods declare their own local formatters.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
    private BaseSingleAdapter<MGCouponsResponse.CouponsBean> adapter;
    private View emptyView;

    /**
     * Server time from the most recent response; dealTimerview reads it whenever a row binds, so
     * showCouponsList sets it before the adapter receives new data.
     */
    private long serverTime;
    /**
     * Offset that PromDateUtil derives from serverTime; it is recomputed on every row bind and fed
     * into the countdown calculation.
     */
    private long mErrorTime;

    /**
     * Request filters sent by reqList: promType starts at 0, the id of the first popup entry, and
     * sorttype starts at 1, the value chosen by filter index 0.
     */
    private int eid = -1;
    private short promType;
    private String searchword = "";
    private short sorttype = 1;
    private int mgid = 0;
    /**
     * pageNum starts at 1 and every filter change resets it to 1; totalRecord is sent with each
     * request and reset to 0 alongside pageNum, while the server's reported total is kept in
     * total_count.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private long totalRecord = 0;
    private String mgName;// 商圈名称
    /**
     * Mirrors the adapter's rows by position so item clicks can look up the tapped coupon; page 1
     * replaces it and later pages append to both lists.
     */
    private List<MGCouponsResponse.CouponsBean> couponsList = new ArrayList<>();//绑定适配器的list集合
    /**
     * total_count is the server's total record count and current_count the rows currently shown;
     * load-more stops once current_count reaches total_count.
     */
    private long total_count;
    private int current_count;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // The root view consumes touches through onTouch. Binding must come before initUi because
        // it fills the view fields, reciverData before initData because the first request uses
        // mgid, and initData before initListener because it creates the popup window that
        // initListener attaches to.
        View view = inflater.inflate(R.layout.fragment_mgcoupons, container, false);
        view.setOnTouchListener(this);
        ButterKnife.bind(this, view);
        reciverData();
        initUi();
        initData();
        initListener();
        return view;
    }

    //获取acticity传递过来的数据
    private void reciverData() {
        Bundle bundle = getArguments();
        // Without arguments only a toast is shown and mgid stays 0, so the first request goes out
        // with that default.
        if (bundle != null) {
            MgInfo mgInfo = (MgInfo)bundle.getSerializable("key_mginfo");
            mgid = mgInfo.getMgid();
            mgName = mgInfo.getAliasname();
        }
        else {
            ToastShow.showToast(getActivity(), "获取商圈信息失败!", Toast.LENGTH_SHORT);
        }
    }

    private void initUi() {
        initDayItem();
        initRvList();
    }

    private void initRvList() {
        sr_Refreshlayout.setProgressBackgroundColorSchemeResource(R.color.color_ffffff);
        sr_Refreshlayout.setColorSchemeResources(R.color.color_ec4a3c);
        rv_Promlist.setHasFixedSize(true);
        rv_Promlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_Promlist.setItemAnimator(new DefaultItemAnimator());
        // Draws a 1-pixel divider in color_d9d9d9 between rows.
        rv_Promlist.addItemDecoration(new RecycleViewDivider(getActivity(),
            LinearLayoutManager.HORIZONTAL, 1,
            ContextCompat.getColor(getActivity(), R.color.color_d9d9d9)));

        //设置emptyview
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_view_emptyview, null);
        ((TextView)emptyView.findViewById(R.id.emptyview_tv_norecord)).setText("没有找到符合条件的促销");

        //优惠券列表
        adapter = new BaseSingleAdapter<MGCouponsResponse.CouponsBean>(R.layout.item_couponslist,
            null) {
            // Binds one coupon row: the vendor name, the promotion tag and the countdown, then
            // hooks the timer's finish callback so the row updates when a countdown runs out.
            @Override
            public void convertCallback(BaseViewHolder helper, final MGCouponsResponse.CouponsBean item) {
                TextView text_vendername = helper.getView(R.id.coupons_tv_vedername);
                final TimerView timerview = helper.getView(R.id.coupons_ui_timerview);
                final PromTypeView promTypeView = helper.getView(R.id.coupons_ui_promTypeView);
                if (item != null) {
                    text_vendername.setText(item.getEname());
                    setPromTypeViewe(promTypeView, item);
                    dealTimerview(timerview, item, promTypeView);
                    // A new listener is set on every bind because recycled rows reuse the same
                    // TimerView, so the callback always refers to the item currently bound. Type 1
                    // reruns dealTimerview to recompute the state from the dates; type 2 marks
                    // both the timer and the tag as ended.
                    timerview.setTimerFinishListener(new TimerView.TimerFinishListener() {
                        @Override
                        public void onTimerFinish(int timerType, TimerView timerView) {
                            if (timerView != null) {
                                if (timerType == 1) {
                                    dealTimerview(timerView, item, promTypeView);
                                }
                                else if (timerType == 2) {
                                    timerView.isEndTimer(true);
                                    promTypeView.isEndProm(true);
                                }
                            }
                        }
                    });
                }
            }
        };
        rv_Promlist.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
    }

    /**
     * 处理计时器的view
     */
    private void dealTimerview(TimerView timerview, MGCouponsResponse.CouponsBean item, PromTypeView promTypeView) {
        // 若结束标记为true
        if (item.isPromEnd()) {
            // An item flagged as ended is drawn as ended with a zeroed timer, but the date-based
            // switch below still runs and can set the action type again.
            timerview.setActionType(3, 2);
            timerview.setTimerText(0, 0, 0);
            timerview.isEndTimer(true);
            promTypeView.isEndProm(true);
        }
        else {
            // Clears any ended look left on this recycled row by a previous item.
            timerview.isEndTimer(false);
            promTypeView.isEndProm(false);
        }
        // Formats serverTime as a full timestamp string so PromDateUtil can derive the offset
        // stored in mErrorTime.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        Date dt = new Date(serverTime);
        String sDateTime = sdf.format(dt);
        mErrorTime = new PromDateUtil(sDateTime).getDifferTime();

        // The resulting PromDateBean gives the state (0 before start, 1 running, 2 ended, per the
        // case comments) and the remaining day, hour, minute and second, computed from the offset
        // and the item's begin and end dates.
        PromDateBean promDateBean =
            new PromDateUtil(mErrorTime, item.getbDate(), item.geteDate()).getTimer();
        int day = promDateBean.getDay();//剩余天数
        // Worked cases for states 0 and 1: day 150 shows only the begin and end dates, day 5 shows
        // the day count, and day 0 shows hours, minutes and seconds and starts the ticking timer.
        // The second argument of setActionType is 1 before the start and 2 while running.
        switch (promDateBean.getState()) {
            case 0:// 预热期
                if (day > 99) {// 活动还没开始时，并且间隔天数超过99
                    timerview.setActionType(1, 0);
                    // dealDate trims both timestamps to the date alone.
                    timerview.setRebateText(dealDate(item.getbDate()), dealDate(item.geteDate()));
                }
                else if (day > 0 && day < 100) {// 活动还没开始，并且间隔天数不超过99天
                    timerview.setDayText(promDateBean.getDay() + "");
                    timerview.setActionType(2, 1);
                }
                else {// 间隔时间不超过1天时
                    timerview.setTimerText(promDateBean.getHour(), promDateBean.getMinute(),
                        promDateBean.getSecond());
                    timerview.setActionType(3, 1);
                    timerview.startTimer();
                }
                break;
            case 1:// 正常时间段内
                if (day > 99) {
                    timerview.setActionType(1, 0);
                    timerview.setRebateText(dealDate(item.getbDate()), dealDate(item.geteDate()));
                }
                else if (day > 0 && day < 100) {
                    timerview.setDayText(promDateBean.getDay() + "");
                    timerview.setActionType(2, 2);
                }
                else {
                    timerview.setTimerText(promDateBean.getHour(), promDateBean.getMinute(),
                        promDateBean.getSecond());
                    timerview.setActionType(3, 2);
                    timerview.startTimer();
                }
                break;
            case 2:// 促销结束
                // An ended promotion only gets action type 3, 2 here; the ended flags themselves
                // come from isPromEnd above.
                timerview.setActionType(3, 2);
                break;
        }
    }

    /**
     * 处理时间格式
     */
    private String dealDate(String str_date) {
        // Converts a yyyy-MM-dd HH:mm:ss string to yyyy-MM-dd; a parse failure is only logged.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(str_date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        return format1.format(date);
    }

    /**
     * 设置促销标识的view
     */
    private void setPromTypeViewe(PromTypeView promTypeView, MGCouponsResponse.CouponsBean item) {
        // Period type 2 marks the tag as time-limited and any other value clears it, which matters
        // because tags are reused by recycled rows.
        if (item.getPeriodType() == 2) {
            promTypeView.isTimeLimitProm(true);
        }
        else {
            promTypeView.isTimeLimitProm(false);
        }
        promTypeView.setView(item.getPromType(), item.getTitle());
    }

    private void initDayItem() {
        // Labels tabs two to four with MM-dd for tomorrow and the two days after; tab one keeps
        // its layout text. Each add moves the same calendar one more day forward.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");// 设置日期格式
        Calendar calendar = Calendar.getInstance();// 今天
        calendar.add(Calendar.DATE, 1);// 把日期往后增加一天,整数往后推,负数往前移动
        tv_dayTwo.setText(format.format(calendar.getTime()));
        calendar.add(Calendar.DATE, 1);
        tv_dayThree.setText(format.format(calendar.getTime()));
        calendar.add(Calendar.DATE, 1);
        tv_dayFour.setText(format.format(calendar.getTime()));
    }

    private void initData() {
        // Creates the presenter before the first reqList, and the popup window that initListener
        // wires up afterwards.
        presenter = new MGCouponsPresenterImpl(this);
        listPopupWindow = new ListPopupWindow(getActivity());
        showDay();
        reqList();
    }

    private void reqList() {
        // The dialog opened here is closed in showCouponsList or showNodata, whichever one the
        // presenter calls.
        Base.getInstance().showProgressDialog(getActivity());
        // getDay turns the selected tab index into the requested date.
        presenter.reqCouponsList(eid, promType, searchword, getDay(), sorttype, mgid, pageSize,
            pageNum, totalRecord);
    }

    /**
     * 事件监听
     */
    private void initListener() {
        sr_Refreshlayout.setOnRefreshListener(this);

        // Each tab sets _day, reverts the filter bar, resets paging to page 1, refreshes the
        // highlight and requests the list again; the four handlers differ only in the _day value.
        rl_dayOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _day = 0;
                mFilterbar.revert();
                pageNum = 1;
                totalRecord = 0;
                showDay();
                reqList();
            }
        });
        rl_dayTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _day = 1;
                mFilterbar.revert();
                pageNum = 1;
                totalRecord = 0;
                showDay();
                reqList();
            }
        });
        rl_dayThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _day = 2;
                mFilterbar.revert();
                pageNum = 1;
                totalRecord = 0;
                showDay();
                reqList();
            }
        });
        rl_dayFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _day = 3;
                mFilterbar.revert();
                pageNum = 1;
                totalRecord = 0;
                showDay();
                reqList();
            }
        });

        // The chosen type id (0 to 4, from getPromTypePopupData) becomes promType and the list
        // reloads from page 1.
        listPopupWindow.setOnPopupWindowClickListener(new ListPopupWindow.OnPopupWindowClickListener() {
            @Override
            public void onPopupWindowItemClick(ListPopupBean lpb) {
                promType = (short)lpb.getpId();
                pageNum = 1;
                totalRecord = 0;
                reqList();
            }
        });
        mFilterbar.onButtonClickListener(new ComprehensiveFilterBar.OnCheckedChangeListener() {

            @Override
            public void onCheckedListener(int currentIndex) {
                setParamForOneday(currentIndex);
            }
        });
        // A scan tap does nothing here; a submitted search word replaces searchword and reloads
        // the list from page 1.
        mSearchbar.setSearchScanBarClickListener(new SearchScanBar.OnSearchScanBarClickListener() {
            @Override
            public void onScanBarClick(View v) {
            }

            @Override
            public void getSearchBarString(String searchBarString) {
                searchword = searchBarString;
                pageNum = 1;
                totalRecord = 0;
                reqList();
            }
        });

    }

    /**
     * Index 0 sorts with sorttype 1 and index 1 with sorttype 2, each reloading from page 1; index
     * 3 rebuilds the type popup and opens it below the filter bar, passing the current promType.
     * Index 2 and any other value do nothing.
     */
    private void setParamForOneday(int currentIndex) {
        switch (currentIndex) {
        case 0:
            sorttype = 1;
            pageNum = 1;
            totalRecord = 0;
            reqList();
            break;
        case 1:
            sorttype = 2;
            pageNum = 1;
            totalRecord = 0;
            reqList();
            break;
        case 3:
            getPromTypePopupData();
            listPopupWindow.changeData(_list_lpb);
            listPopupWindow.setData(promType, "");
            listPopupWindow.showAsDropDown(mFilterbar);
            break;
        }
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
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch that reaches the fragment's root view, so such
        // touches do not pass through to views behind it.
        return true;
    }

    @Override
    public void showCouponsList(MGCouponsResponse response) {
        Base.getInstance().closeProgressDialog();

        // serverTime must be updated before the adapter rebinds rows, because dealTimerview reads
        // it.
        serverTime = response.getServertime();
        total_count = response.getTotalRecord();

        sr_Refreshlayout.setRefreshing(false);//下拉刷新效果
        // Re-enables load-more, which onRefresh turns off. A short page ends paging: with pageSize
        // 10, a response of 7 results calls loadMoreEnd, while 10 results allow another request.
        adapter.setEnableLoadMore(true);
        if (response.getResult().size() < pageSize) {
            adapter.loadMoreEnd();
        }
        else {
            adapter.loadMoreComplete();
        }
        // Page 1 replaces the rows and hands the adapter its own copy; an empty page clears the
        // adapter so the empty view shows. Later pages append to both couponsList and the adapter
        // so their positions stay aligned.
        if (pageNum == 1) {
            couponsList = response.getResult();
            if (couponsList.size() > 0)
                adapter.setNewData(new ArrayList<>(couponsList));
            else
                adapter.setNewData(null);
        }
        else {
            couponsList.addAll(response.getResult());
            adapter.addData(response.getResult());
        }
        // The listeners are set again after every response; the load-more check uses the
        // current_count saved here.
        current_count = adapter.getData().size();
        setAdapertListener();
    }

    private void setAdapertListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), MgPromsDetailsActivity.class);
                Bundle bundle = new Bundle();
                // position indexes couponsList, which holds the same rows in the same order as the
                // adapter.
                bundle.putInt("sellereId", couponsList.get(position).getEid());
                bundle.putLong("promId", couponsList.get(position).getProId());
                bundle.putInt("mgId", mgid);
                bundle.putString("mgName", mgName);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Worked case with 25 records in total and pageSize 10: after pages 1 and 2, 20 is
                // less than 25, so pageNum becomes 3 and reqList runs. Page 3 brings 5 rows, so
                // showCouponsList ends paging, and any later call sees 25 >= 25 and stops. Fewer
                // than 10 rows overall stops at once.
                if (adapter.getData().size() < pageSize) {
                    adapter.loadMoreEnd(false);
                }
                else {
                    if (current_count >= total_count) {
                        adapter.loadMoreEnd(false);
                    }
                    else {
                        pageNum++;
                        reqList();
                    }
                }
            }
        }, rv_Promlist);
    }

    @Override
    public void showNodata(String msg) {
        Base.getInstance().closeProgressDialog();
        sr_Refreshlayout.setRefreshing(false);
        adapter.setEnableLoadMore(true);
        // After a failed page above 1, pageNum steps back so the next load-more asks for the same
        // page again: a failure on page 3 returns pageNum to 2, and the retry raises it to 3.
        if (pageNum > 1) {
            pageNum--;
            adapter.loadMoreFail();
        }
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
    private void showDay()
    {
        // Highlights the selected tab with color_ea1c1c and a visible underline and dims the
        // others with color_464533; INVISIBLE keeps each underline's space so the tabs don't
        // shift. A value outside 0 to 3 changes nothing.
        switch (_day)
        {
            case 0:
                tv_dayOne.setTextColor(getResources().getColor(R.color.color_ea1c1c));
                view_dayOne.setVisibility(View.VISIBLE);
                tv_dayTwo.setTextColor(getResources().getColor(R.color.color_464533));
                view_dayTwo.setVisibility(View.INVISIBLE);
                tv_dayThree.setTextColor(getResources().getColor(R.color.color_464533));
                view_dayThree.setVisibility(View.INVISIBLE);
                tv_dayFour.setTextColor(getResources().getColor(R.color.color_464533));
                view_dayFour.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tv_dayOne.setTextColor(getResources().getColor(R.color.color_464533));
                view_dayOne.setVisibility(View.INVISIBLE);
                tv_dayTwo.setTextColor(getResources().getColor(R.color.color_ea1c1c));
                view_dayTwo.setVisibility(View.VISIBLE);
                tv_dayThree.setTextColor(getResources().getColor(R.color.color_464533));
                view_dayThree.setVisibility(View.INVISIBLE);
                tv_dayFour.setTextColor(getResources().getColor(R.color.color_464533));
                view_dayFour.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tv_dayOne.setTextColor(getResources().getColor(R.color.color_464533));
                view_dayOne.setVisibility(View.INVISIBLE);
                tv_dayTwo.setTextColor(getResources().getColor(R.color.color_464533));
                view_dayTwo.setVisibility(View.INVISIBLE);
                tv_dayThree.setTextColor(getResources().getColor(R.color.color_ea1c1c));
                view_dayThree.setVisibility(View.VISIBLE);
                tv_dayFour.setTextColor(getResources().getColor(R.color.color_464533));
                view_dayFour.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tv_dayOne.setTextColor(getResources().getColor(R.color.color_464533));
                view_dayOne.setVisibility(View.INVISIBLE);
                tv_dayTwo.setTextColor(getResources().getColor(R.color.color_464533));
                view_dayTwo.setVisibility(View.INVISIBLE);
                tv_dayThree.setTextColor(getResources().getColor(R.color.color_464533));
                view_dayThree.setVisibility(View.INVISIBLE);
                tv_dayFour.setTextColor(getResources().getColor(R.color.color_ea1c1c));
                view_dayFour.setVisibility(View.VISIBLE);
                break;
        }
    }
    private void getPromTypePopupData()
    {
        // Builds a fresh five-entry list each time the popup opens; the ids 0 to 4 are what the
        // click handler stores in promType.
        _list_lpb = new ArrayList<>();
        ListPopupBean lpb0 = new ListPopupBean();
        lpb0.setpId(0);
        lpb0.setpName("所有");
        _list_lpb.add(lpb0);

        ListPopupBean lpb1 = new ListPopupBean();
        lpb1.setpId(1);
        lpb1.setpName("特价");
        _list_lpb.add(lpb1);

        ListPopupBean lpb2 = new ListPopupBean();
        lpb2.setpId(2);
        lpb2.setpName("满减");
        _list_lpb.add(lpb2);

        ListPopupBean lpb3 = new ListPopupBean();
        lpb3.setpId(3);
        lpb3.setpName("满赠");
        _list_lpb.add(lpb3);

        ListPopupBean lpb4 = new ListPopupBean();
        lpb4.setpId(4);
        lpb4.setpName("固定套餐");
        _list_lpb.add(lpb4);

    }

    private String getDay() {
        // Adds _day days to today and formats the result with the shared yyyy-MM-dd formatter, so
        // _day 0 gives today and _day 3 gives the fourth tab's date.
        Calendar calendar = Calendar.getInstance();// 今天
        calendar.add(Calendar.DATE, _day);
        return format.format(calendar.getTime());
    }

    @Override
    public void onRefresh() {
        // Load-more is disabled while refreshing and re-enabled by showCouponsList or showNodata;
        // pageNum goes back to 1 and the current filters are kept.
        adapter.setEnableLoadMore(false);
        pageNum = 1;
        reqList();
    }
}
