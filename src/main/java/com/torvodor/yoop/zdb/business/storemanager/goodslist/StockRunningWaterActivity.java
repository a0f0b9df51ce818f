/*
 * Shows the paged stock in and out records of one product, with a date range filter and an in/out
 * type filter chosen from a drop-down list. onCreate builds the filter lists, reads the product id
 * from the intent, wires the listeners and loads page 1. Every query passes through search (reset
 * to page 1) or searchNext (next page) into queryRunningWaterList, which sends the current filter
 * fields and appends each returned page to mWaterBeanList. setListView builds the adapter on first
 * use and later only refreshes it. The popup writes mStartDate, mEndDate and mRunningWaterType
 * before calling search, so those fields must be set first.
 */
package com.torvodor.yoop.zdb.business.storemanager.goodslist;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.request.StrockRunningWaterRequest;
import com.torvodor.yoop.zdb.business.analysis.response.StrockRunningWaterResponse;
import com.torvodor.yoop.zdb.business.storemanager.ListPopupWindow;
import com.torvodor.yoop.zdb.business.storemanager.StringSelectBean;
import com.torvodor.yoop.zdb.business.storemanager.adapter.SelectQueryDateAdapter;
import com.torvodor.yoop.zdb.business.storemanager.model.ShopManagementService;
import com.torvodor.yoop.zdb.dialog.DateDialog;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.ui.DividerItemDecoration;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.lrecyclerview.adapter.CommonAdapter;
import com.torvodor.yoop.zdb.ui.lrecyclerview.adapter.base.ViewHolder;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LRecyclerView;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LinearLayoutManagerWrapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as listener for the header buttons, the radio group, the list's refresh and scroll
 * callbacks and item clicks; only left header, refresh and bottom-reached do any work.
 */
public class StockRunningWaterActivity extends BaseActivity implements Header.OnNormalClickListener, RadioGroup.OnCheckedChangeListener, LRecyclerView.LScrollListener,
        com.torvodor.yoop.zdb.ui.lrecyclerview.interfaces.OnItemClickListener {

    /**
     * Order matters: the index of each entry is the switch case handled in the popup's item click,
     * 0 to 5.
     */
    private static final String[] DATES = {"全部", "本日", "本周", "本月", "本年", "自定义"};
    /**
     * Indexes 0 to 2 map to mRunningWaterType values -1, 1 and 2 in the popup's item click.
     */
    private static final String[] TYPES = {"全部", "入库", "出库"};

    @BindView(R.id.stock_running_water_header)
    Header mHeader;
    @BindView(R.id.stock_running_water_date)
    RadioButton mRbDate;
    @BindView(R.id.stock_running_water_type)
    RadioButton mRbType;
    @BindView(R.id.stock_running_water_rg)
    RadioGroup mRg;
    @BindView(R.id.stock_running_water_list)
    LRecyclerView mLRvList;
    @BindView(R.id.activity_stock_running_water)
    LinearLayout mActivityStockRunningWater;
    @BindView(R.id.stock_running_water_no_record)
    LinearLayout mNoRecordView;

    /**
     * Null until the first non-empty page arrives; after that it is only notified of changes.
     */
    private CommonAdapter mCommonAdapter;

    private String mStartDate = "";// 起始时间
    private String mEndDate = "";//结束时间
    private int mRunningWaterType = -1;// 查询类型 -1:全部，1：入库，2：出库
    /**
     * One bean per DATES entry, carrying the selected flag and, for the custom entry, the chosen
     * range text shown in the popup.
     */
    private List<StringSelectBean> mDateBeanList = new ArrayList<>();
    private List<StringSelectBean> mTypeList = new ArrayList<>();
    private int mGoodsId = -1;//商品Id
    private StrockRunningWaterRequest mRunningWaterRequest;
    /**
     * Starts at 1; search resets it to 1 and searchNext moves it up by one.
     */
    private int mPageNo = 1;//当前页
    private int mPageSize = 10;//每页条数
    /**
     * Set from each response; onBottom stops asking for pages once it is true.
     */
    private boolean isLastPage = false;//标致是否为最后一页
    /**
     * Shared with the adapter, which reads this same list, so clearing or appending here changes
     * what the list shows after a notify.
     */
    private List<StrockRunningWaterResponse.RunningWaterBean> mWaterBeanList = new ArrayList();//流水列表
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Holds the most recent request call; each query replaces it.
     */
    private Call<StrockRunningWaterResponse> stockWaterCall;
    private String[] mInCauses;
    private String[] mOutCauses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_running_water);
        ButterKnife.bind(this);
        initData();
        initUi();
        initListener();
        search();
    }

    private void initData() {
        mDateBeanList.clear();
        mTypeList.clear();
        for (String date : DATES) {
            mDateBeanList.add(new StringSelectBean(date, false, ""));
        }
        for (String type : TYPES) {
            mTypeList.add(new StringSelectBean(type, false, ""));
        }
        // Without extras, or without a goodsId key, the id stays -1 and is sent as is.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mGoodsId = bundle.getInt("goodsId",-1);
        }
        mInCauses = getResources().getStringArray(R.array.in_warehouse_cause);
        mOutCauses = getResources().getStringArray(R.array.out_warehouse_cause);
    }

    private void initUi() {
        // The date button is checked before the change listener is set in initListener, so
        // onCheckedChanged does not run for it; that is why initListener gives it its own click
        // listener.
        mRg.check(R.id.stock_running_water_date);
        mLRvList.setLayoutManager(new LinearLayoutManagerWrapper(this));
        mLRvList.setItemAnimator(new DefaultItemAnimator());
        mLRvList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getDrawable(R.drawable.listview_divider_line)));
        mLRvList.setRefreshProgressStyle(22);
    }

    private void initListener() {
        mHeader.setOnButtonClickListener(this);
        mRg.setOnCheckedChangeListener(this);
        mLRvList.setLScrollListener(this);
        // Clicking the date button opens the popup for whichever button is checked at that moment.
        RadioButton radioButton = (RadioButton) findViewById(R.id.stock_running_water_date);
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindow(mRg, mRg.getCheckedRadioButtonId());
            }
        });
    }

    /**
     * Starting again at page 1 with an empty list keeps results from an old filter from mixing
     * with the new ones.
     */
    private void search() {
        mPageNo = 1;
        mWaterBeanList.clear();
        queryRunningWaterList();
    }

    /**
     * When the last page is reached, no request is sent and a short toast is shown instead.
     */
    private void searchNext() {
        if (!isLastPage) {
            mPageNo++;
            queryRunningWaterList();
        } else {
            Toast.makeText(this, "没有更多的流水记录啦", Toast.LENGTH_SHORT).show();
        }

    }

    // 分页获取当前商品的出入库流水记录
    private void queryRunningWaterList() {
        // Created once and reused; every field is written again on each call, so no value from the
        // last query is kept.
        if (mRunningWaterRequest == null) {
            mRunningWaterRequest = new StrockRunningWaterRequest();
        }
        mRunningWaterRequest.setEid(Session.getInstance().getUser().getEid());
        mRunningWaterRequest.setGoodsId(mGoodsId); // 商品id
        mRunningWaterRequest.setUserId(Session.getInstance().getUser().getUserId());
        mRunningWaterRequest.seteDate(mEndDate); // eDate	结束日期
        mRunningWaterRequest.setbDate(mStartDate);//bDate	起始日期
        mRunningWaterRequest.setDirectFlag(mRunningWaterType);//directFlag  进出类型（1->进,2->出）
        mRunningWaterRequest.setPageNum(mPageNo);//pageNum	当前页
        mRunningWaterRequest.setPageSize(mPageSize);//pageSize	每页数量
        // The service takes the values back out of the request object as separate arguments, page
        // size first and direction flag last.
        stockWaterCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class).queryStockWater(mRunningWaterRequest.getPageSize(), mRunningWaterRequest.getPageNum(),
                mRunningWaterRequest.getGoodsId(), mRunningWaterRequest.getbDate(), mRunningWaterRequest.geteDate(), mRunningWaterRequest.getDirectFlag());
        // Only the success callback is given here; the response body is cast to the stock record
        // response type.
        Engine.request(this, stockWaterCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                StrockRunningWaterResponse stockRunningWaterResponse = (StrockRunningWaterResponse) response.body();
                if (stockRunningWaterResponse.isSuccess()) {
                    mNoRecordView.setVisibility(View.GONE);
                    mLRvList.setVisibility(View.VISIBLE);
                    // A page with fewer rows than mPageSize is taken as the last one: with a page
                    // size of 10, a page of 7 rows sets isLastPage true and a page of 10 leaves it
                    // false.
                    if (stockRunningWaterResponse.getResult() != null && stockRunningWaterResponse.getResult().size() > 0) {
                        isLastPage = stockRunningWaterResponse.getResult().size() >= mPageSize ? false : true;
                        mWaterBeanList.addAll(stockRunningWaterResponse.getResult());
                        setListView();
                    } else {
                        // Nothing came back and nothing was loaded before, so the empty view takes
                        // the place of the list and paging stops.
                        if (mWaterBeanList.size() < 1) { // 当前没有流水记录
                            isLastPage = true;
                            mNoRecordView.setVisibility(View.VISIBLE);
                            mLRvList.setVisibility(View.GONE);
                        } else if (stockRunningWaterResponse.getResult() == null
                                || stockRunningWaterResponse.getResult().size() == 0) { // 加载更多为空则为已加载全部
                            isLastPage = true;
                        }
                    }
                } else {
                    // A failed response hides the list even when earlier pages were loaded, and
                    // shows the server's message.
                    mNoRecordView.setVisibility(View.VISIBLE);
                    mLRvList.setVisibility(View.GONE);
                    Toast.makeText(StockRunningWaterActivity.this, stockRunningWaterResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // 设置adapter
    private void setListView() {
        // Reuses the adapter that already wraps mWaterBeanList; refreshComplete ends the
        // pull-to-refresh state before the redraw.
        if (mCommonAdapter != null && mWaterBeanList.size() > 0) {
            mLRvList.refreshComplete();
            mCommonAdapter.notifyDataSetChanged();
            mNoRecordView.setVisibility(View.GONE);
            mLRvList.setVisibility(View.VISIBLE);
        } else {
            // Built only when no adapter exists yet; it binds each record to one row of
            // item_stock_running_water.
            mCommonAdapter = new CommonAdapter<StrockRunningWaterResponse.RunningWaterBean>(this, R.layout.item_stock_running_water, mWaterBeanList) {
                @Override
                protected void convert(ViewHolder holder, StrockRunningWaterResponse.RunningWaterBean waterResponse, int position) {
                    TextView balance = (TextView) holder.getConvertView().findViewById(R.id.item_stock_runningwater_balance);
                    TextView cause = (TextView) holder.getConvertView().findViewById(R.id.item_stock_runningwater_cause);
                    TextView company = (TextView) holder.getConvertView().findViewById(R.id.item_stock_runningwater_company);
                    TextView num = (TextView) holder.getConvertView().findViewById(R.id.item_stock_runningwater_num);
                    TextView time = (TextView) holder.getConvertView().findViewById(R.id.item_stock_runningwater_time);
                    TextView type = (TextView) holder.getConvertView().findViewById(R.id.item_stock_runningwater_type);
                    balance.setText("结余: " + FormatUtil.formatNum(waterResponse.getCloseQty(), "####.####"));
                    cause.setText(waterResponse.getReason());
                    company.setText(waterResponse.getPeerName());
                    // A direction flag of 1 is shown as an in record with a plain quantity; any
                    // other value is shown as an out record with a minus sign.
                    num.setText(waterResponse.getDirectFlag() == 1 ? ":" + FormatUtil.formatNum(waterResponse.getQty(), "####.####")
                            : ": - " + FormatUtil.formatNum(waterResponse.getQty(), "####.####"));
                    type.setText(waterResponse.getDirectFlag() == 1 ? "入库" : "出库");
                    // The server time carries milliseconds; it is parsed with that pattern and
                    // then printed again without the millisecond part.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINESE);
                    try {
                        Date sDate = sdf.parse(waterResponse.getsDate());
                        sdf.applyPattern("yyyy-MM-dd HH:mm:ss");
                        time.setText(sdf.format(sDate));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        time.setText(waterResponse.getsDate());
                    }
                }
            };
            // The wrapper adapter is what the list view holds, and item clicks come back to this
            // activity.
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(this, mCommonAdapter);
            mLRvList.setAdapter(mLRecyclerViewAdapter);
            mLRecyclerViewAdapter.setOnItemClickListener(this);
            mLRvList.refreshComplete();
        }
    }

    /**
     * One popup layout serves both filters; buttonId decides whether the date list or the type
     * list is shown and which branch handles the pick.
     */
    private void showPopupWindow(View parent, final int buttonId) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window, null);
        LinearLayout moreView = (LinearLayout) contentView.findViewById(R.id.redpacket_more);
        // The extra section of the shared pop_window layout is hidden for this screen.
        moreView.setVisibility(View.GONE);
        ListView selectListView = (ListView) contentView.findViewById(R.id.redpacket_select_date_list);
        // Built with the date list and then given the list that matches buttonId; any other id
        // keeps the date list.
        SelectQueryDateAdapter queryDateAdapter = new SelectQueryDateAdapter(this, mDateBeanList);
        if (buttonId == R.id.stock_running_water_date) {
            queryDateAdapter.setData(mDateBeanList);
        } else if (buttonId == R.id.stock_running_water_type) {
            queryDateAdapter.setData(mTypeList);
        }
        selectListView.setAdapter(queryDateAdapter);

        final ListPopupWindow popupWindow = new ListPopupWindow();
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Returning false leaves every touch to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.color_60000000));
        popupWindow.showAsDropDown(parent);
        selectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int positon, long id) {
                RadioButton radioButton = (RadioButton) findViewById(buttonId);
                if (buttonId == R.id.stock_running_water_date) {
                    // Picking a date range clears the selection and custom range text of every
                    // entry before marking the chosen one.
                    radioButton.setText(mDateBeanList.get(positon).getTitle());
                    for (StringSelectBean bean : mDateBeanList) {
                        bean.setSelected(false);
                        bean.setTime("");
                    }
                    mDateBeanList.get(positon).setSelected(true);
                    RadioButton secButton = (RadioButton) findViewById(R.id.stock_running_water_type);
                    // The type button label goes back to its default text when a date range is
                    // picked.
                    secButton.setText("类型");
                    switch (positon) {
                        case 0: // 全部
                            // All clears both dates and the type, so the next query has no filter.
                            mEndDate = "";
                            mStartDate = "";
                            mRunningWaterType = -1;
                            search();
                            break;
                        case 1:// 本日
                            setStartDateAndEndDate("DAY");
                            search();
                            break;
                        case 2:// 本周
                            setStartDateAndEndDate("WEEK");
                            search();
                            break;
                        case 3:// 本月
                            setStartDateAndEndDate("MONTH");
                            search();
                            break;
                        case 4:// 本年
                            setStartDateAndEndDate("YEAR");
                            search();
                            break;
                        case 5:// 自定义
                            // Custom range: nothing is searched until the dialog returns a range,
                            // and the popup stays open until then.
                            DateDialog dateDialog = new DateDialog(StockRunningWaterActivity.this, R.style.DialogFilter);
                            dateDialog.setOnItemOKDateLister(new DateDialog.OnItemOKDate() {
                                @Override
                                public void onItemOKDate(String date) {
                                    // The dialog result is split on a dash into a start and end
                                    // day in yyyy/MM/dd form; each is turned into the yyyy-MM-dd
                                    // form the other cases use.
                                    if (date != null && !date.equals("")) {
                                        try {
                                            String[] dates = date.split("-");
                                            mStartDate = DateUtil.toDateTimeString(DateUtil.strToDate(dates[0], "yyyy/MM/dd"), "yyyy-MM-dd");
                                            mEndDate = DateUtil.toDateTimeString(DateUtil.strToDate(dates[1], "yyyy/MM/dd"), "yyyy-MM-dd");
                                            search();
                                            // The chosen range is stored on the custom entry so
                                            // the popup can show it the next time it opens.
                                            mDateBeanList.get(positon).setTime(mStartDate + " 至 " + mEndDate);
                                            popupWindow.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                            dateDialog.show();
                            break;
                    }
                } else if (buttonId == R.id.stock_running_water_type) {
                    for (StringSelectBean bean : mTypeList) {
                        bean.setSelected(false);
                    }
                    mTypeList.get(positon).setSelected(true);
                    // Picking a type resets the date button label to its default text.
                    RadioButton secButton = (RadioButton) findViewById(R.id.stock_running_water_date);
                    secButton.setText("日期");
                    switch (positon) {
                        case 0: // 全部
                            // All clears the date range as well as the type.
                            mEndDate = "";
                            mStartDate = "";
                            mRunningWaterType = -1;
                            radioButton.setText("全部");
                            search();
                            break;
                        case 1:// 入库
                            mRunningWaterType = 1;
                            radioButton.setText("入库");
                            search();
                            break;
                        case 2:// 出库
                            radioButton.setText("出库");
                            mRunningWaterType = 2;
                            search();
                            break;
                    }
                }
                // Only the custom date entry, index 5, keeps the popup open; it is closed from the
                // dialog callback. The type list has only 3 entries, so a type pick always closes
                // it.
                if (positon != 5) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * The end date is always today; the start date is the first day of the given period, or today
     * for DAY. An unknown period leaves mStartDate as it was.
     */
    private void setStartDateAndEndDate(String period) {
        String todayDate = DateUtil.getFormaTimeByYMD();
        mEndDate = todayDate;
        switch (period) {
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
        // The left header button closes the screen.
        finish();
    }

    @Override
    public void onRightButtonClick() {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, final int checkedId) {
        if (mRg.getCheckedRadioButtonId() == checkedId) {
            RadioButton radioButton = (RadioButton) findViewById(mRg.getCheckedRadioButtonId());
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPopupWindow(mRg, checkedId);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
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
        searchNext();
    }

    @Override
    public void onScrolled(int distanceX, int distanceY) {

    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
