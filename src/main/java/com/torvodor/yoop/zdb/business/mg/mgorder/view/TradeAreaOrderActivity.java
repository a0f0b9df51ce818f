/*
 * Shows a paged, filterable list of trade-area orders for one mgId, and lets the user reorder, pay
 * or cancel each one. The date, order-status and pay-status tabs share one list popup, and the
 * fourth tab opens a text popup for a goods keyword and an order number. Each choice writes its
 * filter field, resets paging to page 1 and calls reqOrderList, which hands every filter to the
 * presenter; the presenter answers through showOrderList or showNoDataLayout. Load-more adds pages
 * of pageSize rows until the loaded count reaches totalRecord, and total_BeanList keeps the rows
 * in adapter order so that clicks can find their order.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvodor.commonutils.DateUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
import com.torvodor.yoop.zdb.business.login.ServerUrlManager;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgInfo;
import com.torvodor.yoop.zdb.business.mg.mgorder.TradeAreaOrderAdapter;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.TradeAreaOrderService;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.TradeAreaOrderResponse;
import com.torvodor.yoop.zdb.business.mg.mgorder.presenter.TradeAreaOrderPresenter;
import com.torvodor.yoop.zdb.business.mg.mgorder.presenter.TradeAreaOrderPresenterImpl;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view.ShoppingCartActivity;
import com.torvodor.yoop.zdb.pay.OrderPayPrepareActivity;
import com.torvodor.yoop.zdb.pay.entity.OrderMessageBean;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.ui.CustomViewPopupWindow;
import com.torvodor.yoop.zdb.ui.DateTwoPopupWindow;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ListPopupBean;
import com.torvodor.yoop.zdb.ui.ListPopupWindow;
import com.torvodor.yoop.zdb.ui.RecycleViewDivider;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.Constant;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
* @desc 交易专区订单管理
* */
public class TradeAreaOrderActivity extends BaseActivity implements TradeAreaOrderView,
        SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.order_ui_header)
    Header mHeader;
    @BindView(R.id.order_text_date)
    TextView text_date;
    @BindView(R.id.order_text_orderState)
    TextView text_orderState;
    @BindView(R.id.order_text_payState)
    TextView text_payState;
    @BindView(R.id.order_text_more)
    TextView text_more;
    /**
     * Anchor under the tab row; every popup on this screen drops down below this view.
     */
    @BindView(R.id.order_line_one)
    View view_lineOne;
    @BindView(R.id.order_rv_orderlist)
    RecyclerView rv_orderList;
    @BindView(R.id.order_sr_refreshlayout)
    SwipeRefreshLayout sr_Refreshlayout;

    /**
     * A single popup instance serves the date, order-status and pay-status tabs; each tab click
     * swaps its items before it is shown.
     */
    private ListPopupWindow listPopupWindow;
    /**
     * Text popup for the fourth tab, which returns a goods keyword and an order number.
     */
    private CustomViewPopupWindow customPopup;
    private DateTwoPopupWindow dateTwoPopupWindow;
    private TradeAreaOrderAdapter orderAdapter;
    private View emptyView;
    private TradeAreaOrderPresenter presenter;
    /**
     * Items now loaded into listPopupWindow. The date tab rebuilds this field in place; the status
     * and pay tabs assign a freshly built list to it.
     */
    private List<ListPopupBean> _list_lpb;

    //支付相关目录
    private String payTypeUrl = "mall/pay/query/paytype";//查询支付类型地址
    /**
     * Like payTypeUrl above and payResultmUrl below, this is a relative path that getOrderParams
     * joins to the MG base URL.
     */
    private String payParamUrl = "mall/pay/createpayurl";  //获取支付参数地址
    private String payResultmUrl = "mall/pay/query/status"; //支付结果查询地址

    /**
     * Popup type ids; chooseView and queryProcessing switch on them.
     */
    private final int _type_date = 1;
    private final int _type_status = 2;
    private final int _type_payFlag = 3;
    private final int _type_more = 4;
    /**
     * Tab whose popup was last opened or picked from; the list popup's dismiss listener passes it
     * to chooseView to turn that tab's arrow back down. It starts at 0, which chooseView ignores.
     */
    private int _typeId = 0;
    /**
     * _selectpid, _state and _payFlag keep the chosen item id of the date, status and pay lists so
     * a reopened popup can mark the current choice; they mirror datetype, status and paystatus,
     * which go to the server.
     */
    private int _selectpid = 0;
    private int _state = -2;
    private int _payFlag = -1;
    /**
     * _sheetId and _goodsname prefill the fourth popup and mirror orderno and searchword; -1 here
     * means no order number.
     */
    private long _sheetId = -1;
    private String _goodsname = "";

    //------------参数信息---------------------------------
    private int mgId = -1;                  //微供编号
    private String searchword = "";              //搜索关键字
    /**
     * No code in this class changes this, so every request asks for all sellers.
     */
    private int providereid = -1;        //选中商家的商家eid（-1为全部）
    private short status = -2;            //（订单状态）-2：全部 0-已提交 1-卖家已确认 2-卖家已取消
    private short paystatus = -1;          //支付状态（-1：全部，0：未支付，2已支付）
    private long orderno = -1;            //根据订单号查询
    private short datetype = -1;           //日期筛选类型
    private String begindate = "";
    private String enddate = "";

    /**
     * pageNum is 1-based, and totalRecord is replaced by each response and checked by load-more.
     * Filter changes reset both fields, while pull refresh and reQuerryList reset only pageNum.
     */
    private int pageSize = 10;                  //每页加载多少条数据
    private int pageNum = 1;                    //第几页
    private long totalRecord = 0;            //一共多少记录
    /**
     * Rows in the same order as the adapter's data; click handlers index it by adapter position.
     * On page 1 it is the response list itself, while the adapter gets a copy.
     */
    private List<TradeAreaOrderResponse.OrderBean> total_BeanList = new ArrayList<>();


    /**
     * No list request is made here; the first load comes from onResume, which runs after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_trade_area_order);
        ButterKnife.bind(this);
        // Everything the screen needs, including the presenter that onResume calls, is set up only
        // when the launching intent carries extras.
        receiveData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with the current filters from page 1, so a change made on the detail or
        // payment screen shows up on return.
        pageNum = 1;
        reqOrderList();
    }

    //传递进来的参数
    private void receiveData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the extras lack this key.
            mgId = bundle.getInt("mgId");
            initOrder();
        }
    }

    //初始化页面
    private void initOrder() {
        // The order matters: initListener registers listeners on the popups that initUi creates.
        initUi();
        initData();
        initListener();
    }


    private void initUi() {
        mHeader.setTitle("订单管理");
        listPopupWindow = new ListPopupWindow(this);
        customPopup = new CustomViewPopupWindow(this);
        dateTwoPopupWindow = new DateTwoPopupWindow(this);

        sr_Refreshlayout.setProgressBackgroundColorSchemeResource(R.color.color_ffffff);
        sr_Refreshlayout.setColorSchemeResources(R.color.color_ec4a3c);
        rv_orderList.setHasFixedSize(true);
        rv_orderList.setLayoutManager(new LinearLayoutManager(this));
        rv_orderList.setItemAnimator(new DefaultItemAnimator());
        rv_orderList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                1, ContextCompat.getColor(this, R.color.color_d9d9d9)));

        // Inflated without a parent; the adapter shows it whenever its data is empty, for example
        // after setNewData(null).
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_view_emptyview, null);
        ((TextView) emptyView.findViewById(R.id.emptyview_tv_norecord)).setText("没有找到符合条件的订单");
        orderAdapter = new TradeAreaOrderAdapter(R.layout.item_tradearea_order);
        orderAdapter.setEmptyView(emptyView);
        rv_orderList.setAdapter(orderAdapter);

    }

    private void initData() {
        presenter = new TradeAreaOrderPresenterImpl(this);
    }

    private void initListener() {
        sr_Refreshlayout.setOnRefreshListener(this);
        mHeader.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                // Returns to HomeActivity, clearing the activities above it, and closes this
                // screen; onKeyDown does the same for the back key.
                Intent intent = new Intent(TradeAreaOrderActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
            @Override
            public void onRightButtonClick() {}
        });

        text_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _typeId = _type_date;
                // Marks this tab red with an up arrow before the popup opens; the dismiss listener
                // turns the arrow back down.
                chooseView(_typeId, true);
                getDatePopupData();
                // changeData swaps in the date items, then setData marks the item whose id equals
                // _selectpid.
                listPopupWindow.changeData(_list_lpb);
                listPopupWindow.setData(_selectpid, "");
                listPopupWindow.showAsDropDown(view_lineOne);
            }
        });

        text_orderState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _typeId = _type_status;
                chooseView(_typeId, true);
                _list_lpb = getStatusPopupData(_type_status);
                listPopupWindow.changeData(_list_lpb);
                // _state is the last chosen status id, for example -2 for all, so the list
                // highlights that row.
                listPopupWindow.setData(Integer.valueOf(_state), "");
                listPopupWindow.showAsDropDown(view_lineOne);
            }
        });
        text_payState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _typeId = _type_payFlag;
                chooseView(_typeId, true);
                // The pay list marks the row whose id equals _payFlag, the last chosen pay id.
                _list_lpb = getPayPopupData(_type_payFlag);
                listPopupWindow.changeData(_list_lpb);
                listPopupWindow.setData(_payFlag, "");
                listPopupWindow.showAsDropDown(view_lineOne);
            }
        });
        text_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _typeId = _type_more;
                chooseView(_typeId, true);
                // Prefills the popup with the last keyword and order number; String.valueOf turns
                // the default -1 into the text "-1".
                customPopup.setViewType(2, _goodsname, String.valueOf(_sheetId));
                customPopup.showAsDropDown(view_lineOne);
            }
        });
        listPopupWindow.setOnPopupWindowClickListener(new ListPopupWindow.OnPopupWindowClickListener() {
            @Override
            public void onPopupWindowItemClick(ListPopupBean lpb) {
                // The picked item carries the type its list was built with, and the dismiss
                // listener reads it from _typeId.
                _typeId = lpb.getTypeId();
                queryProcessing(lpb);
            }
        });
        listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                chooseView(_typeId, false);
            }
        });
        customPopup.setOnPopupWindowClickListener(new CustomViewPopupWindow.OnCustomViewPopupClickListener() {
            @Override
            public void onCustomViewPopupItemClick(String text1, String text2) {
                // Turns the fourth tab's arrow back down while keeping it red.
                chooseView(_type_more, false);
                _goodsname = text1;
                // Blank or whitespace-only text gives -1, the no-order-number value. Any other
                // text must parse as a long, or Long.valueOf throws NumberFormatException, which
                // is not caught here.
                if (text2 != null && !text2.trim().equals("")) {
                    _sheetId = Long.valueOf(text2);
                } else {
                    _sheetId = -1;
                }
                // Both values become live filters, and the request restarts at page 1 with
                // totalRecord cleared.
                searchword = _goodsname;
                orderno = _sheetId;
                pageNum = 1;
                totalRecord = 0;
                reqOrderList();
            }
        });

        customPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                chooseView(_type_more, false);
            }
        });
    }

    private void reqOrderList() {
        // The dialog stays up until showOrderList or showNoDataLayout closes it.
        Base.getInstance().showProgressDialog(this);
        // All filter fields go out together, so each request reflects every current choice and not
        // just the one that changed.
        presenter.searchOrderList(mgId,searchword,providereid,status,
                paystatus,orderno,datetype,begindate,enddate, pageSize,pageNum,totalRecord);
    }

    //筛选分类处理
    private void queryProcessing(ListPopupBean lpb) {

        // Keeps the picked tab red but flips its arrow down before the query starts.
        chooseView(lpb.getTypeId(), false);
        // Items for the fourth tab come from customPopup and never reach this switch; the default
        // case would ignore them.
        switch (lpb.getTypeId()) {
            case _type_date://日期
                getDate(lpb);
                break;
            case _type_status://订单状况
                getStatus(lpb);
                break;
            case _type_payFlag://支付状态
                getPayFlag(lpb);
                break;
            default:
                break;
        }
    }

    /**
     * isOpen true means the popup is open: the chosen tab turns red with an up arrow. False keeps it
     * red with a down arrow. The other three tabs always get grey text and a grey down arrow.
     */
    private void chooseView(int type, boolean isOpen) {
        // Any other type, such as the initial _typeId of 0, leaves every tab unchanged.
        switch (type) {
            case _type_date://时间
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
            case _type_status://订单状态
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
            case _type_payFlag://支付状态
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
            case _type_more://更多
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
            default:
                break;
        }

    }

    private void getStatus(ListPopupBean lpb) {
        // The item id is the server status code, for example 1 for seller confirmed; the cast to
        // short holds the range -2 to 2.
        if (lpb != null) {
            _state = lpb.getpId();
            status =(short)_state;
            pageNum = 1;
            totalRecord = 0;
            reqOrderList();
        }
    }

    private void getPayFlag(ListPopupBean lpb) {
        if (lpb != null) {
            // Ids are -1, 0 and 2, as built in getPayPopupData; no item uses 1.
            _payFlag = lpb.getpId();
            paystatus = (short)_payFlag;
            pageNum = 1;
            totalRecord = 0;
            reqOrderList();
        }
    }

    private void getDate(ListPopupBean lpb) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        // Cases 0 to 4 apply at once: each stores the item id as datetype, sets both dates, resets
        // paging and requests. Case 5 only opens the date picker, so nothing changes until a range
        // is confirmed.
        switch (lpb.getpId()) {
            case 0://全部
                begindate = "";
                enddate = "";
                _selectpid = lpb.getpId();
                datetype = (short) _selectpid;
                pageNum = 1;
                totalRecord = 0;
                reqOrderList();
                break;
            case 1://今日
                // Today: begin and end are the same formatted day.
                begindate = sdf.format(new Date());
                enddate = sdf.format(new Date());
                _selectpid = lpb.getpId();
                datetype = (short) _selectpid;
                pageNum = 1;
                totalRecord = 0;
                reqOrderList();
                break;
            case 2://本周
                // Week, month and year start on the first day that DateUtil returns and all end
                // today.
                begindate = sdf.format(DateUtil.getFirstDayOfWeek());
                enddate = sdf.format(new Date());
                _selectpid = lpb.getpId();
                datetype = (short) _selectpid;
                pageNum = 1;
                totalRecord = 0;
                reqOrderList();
                break;
            case 3://本月
                begindate = sdf.format(DateUtil.getFirstdayofMonth());
                enddate = sdf.format(new Date());
                _selectpid = lpb.getpId();
                datetype = (short) _selectpid;
                pageNum = 1;
                totalRecord = 0;
                reqOrderList();
                break;
            case 4://本年
                begindate = sdf.format(DateUtil.getFirstdayofYear());
                enddate = sdf.format(new Date());
                _selectpid = lpb.getpId();
                datetype = (short) _selectpid;
                pageNum = 1;
                totalRecord = 0;
                reqOrderList();
                break;
            case 5://自定义
                getCustomDate(lpb);
                break;
            default:
                break;
        }
    }

    //自定义日期查询
    public void getCustomDate(final ListPopupBean lpb) {
        // Each call replaces the OK listener, so only the latest picker session writes the
        // filters.
        dateTwoPopupWindow.showAsDropDown(view_lineOne);
        dateTwoPopupWindow.setOnItemOKDateLister(new DateTwoPopupWindow.OnItemOKDate() {
            @Override
            public void onItemOKDate(String date) {
                // A null or empty result is ignored, and no request is made.
                if (date != null && !"".equals(date)) {
                    try {
                        // Expects two dates joined by '-': dates[0] becomes begindate and dates[1]
                        // becomes enddate. split cuts at every '-', so the date parts themselves
                        // must contain none.
                        String[] dates = date.split("-");
                        begindate = dates[0];
                        enddate = dates[1];
                        _selectpid = lpb.getpId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This runs whether or not the try block finished, so any non-empty string
                    // sends a request.
                    datetype =(short)_selectpid;
                    pageNum = 1;
                    totalRecord = 0;
                    reqOrderList();
                }
            }
        });
    }

    //本地data date
    private void getDatePopupData() {
        // Ids 0 to 5 here are the cases that getDate switches on; keep the two in step.
        _list_lpb = new ArrayList<>();
        ListPopupBean lpb0 = new ListPopupBean();
        lpb0.setpId(0);
        lpb0.setpName("全部");
        lpb0.setTypeId(_type_date);
        _list_lpb.add(lpb0);
        ListPopupBean lpb1 = new ListPopupBean();
        lpb1.setpId(1);
        lpb1.setpName("今日");
        lpb1.setTypeId(_type_date);
        _list_lpb.add(lpb1);
        ListPopupBean lpb2 = new ListPopupBean();
        lpb2.setpId(2);
        lpb2.setpName("本周");
        lpb2.setTypeId(_type_date);
        _list_lpb.add(lpb2);
        ListPopupBean lpb3 = new ListPopupBean();
        lpb3.setpId(3);
        lpb3.setpName("本月");
        lpb3.setTypeId(_type_date);
        _list_lpb.add(lpb3);
        ListPopupBean lpb4 = new ListPopupBean();
        lpb4.setpId(4);
        lpb4.setpName("本年");
        lpb4.setTypeId(_type_date);
        _list_lpb.add(lpb4);
        ListPopupBean lpb5 = new ListPopupBean();
        lpb5.setpId(5);
        lpb5.setpName("自定义");
        lpb5.setTypeId(_type_date);
        _list_lpb.add(lpb5);
    }

    /**
     * The local list shadows the field of the same name; the caller stores the returned list in
     * that field.
     */
    private List<ListPopupBean> getStatusPopupData(int _type) {
        List<ListPopupBean> _list_lpb = new ArrayList<>();
        ListPopupBean lpb0 = new ListPopupBean();
        lpb0.setpId(-2);
        lpb0.setpName("全部");
        lpb0.setTypeId(_type);
        _list_lpb.add(lpb0);
        ListPopupBean lpb1 = new ListPopupBean();
        lpb1.setpId(0);
        lpb1.setpName("已提交");
        lpb1.setTypeId(_type);
        _list_lpb.add(lpb1);
        ListPopupBean lpb2 = new ListPopupBean();
        lpb2.setpId(1);
        lpb2.setpName("卖家已确认");
        lpb2.setTypeId(_type);
        _list_lpb.add(lpb2);
        ListPopupBean lpb3 = new ListPopupBean();
        lpb3.setpId(2);
        lpb3.setpName("卖家已取消");
        lpb3.setTypeId(_type);
        _list_lpb.add(lpb3);

        return _list_lpb;
    }

    /**
     * Returns a new list whose ids are the paystatus values sent to the server.
     */
    private List<ListPopupBean> getPayPopupData(int _type) {
        List<ListPopupBean> _list_lpb = new ArrayList<>();
        ListPopupBean lpb0 = new ListPopupBean();
        lpb0.setpId(-1);
        lpb0.setpName("全部");
        lpb0.setTypeId(_type);
        _list_lpb.add(lpb0);
        ListPopupBean lpb1 = new ListPopupBean();
        lpb1.setpId(0);
        lpb1.setpName("未支付");
        lpb1.setTypeId(_type);
        _list_lpb.add(lpb1);
        ListPopupBean lpb3 = new ListPopupBean();
        lpb3.setpId(2);
        lpb3.setpName("已支付");
        lpb3.setTypeId(_type);
        _list_lpb.add(lpb3);

        return _list_lpb;
    }

    @Override
    public void showOrderList(TradeAreaOrderResponse response) {
        // Runs for every page: it closes the dialog opened by reqOrderList, stops the pull-refresh
        // spinner and turns load-more back on after onRefresh turned it off.
        Base.getInstance().closeProgressDialog();
        sr_Refreshlayout.setRefreshing(false);
        orderAdapter.setEnableLoadMore(true);
        // A null response changes only the dialog, the spinner and the load-more flag.
        if (response != null) {
            totalRecord = response.getTotalRecord();
            // A short page means the end: with pageSize 10, a page of 7 rows calls loadMoreEnd,
            // while a full page of 10 leaves load-more open.
            if (response.getResult() == null || response.getResult().size() < pageSize) {
                orderAdapter.loadMoreEnd();
            } else {
                orderAdapter.loadMoreComplete();
            }
            if (pageNum == 1) {
                // Page 1 replaces everything. The adapter gets a copy, so the later addAll on
                // total_BeanList and addData on the adapter each add the page once.
                total_BeanList = response.getResult();
                if (total_BeanList != null && total_BeanList.size() > 0) {
                    orderAdapter.setNewData(new ArrayList<>(total_BeanList));
                } else {
                    // Passing null empties the adapter, so the empty view shows.
                    orderAdapter.setNewData(null);
                }
            } else {
                // Later pages go onto both lists, which keeps positions aligned for the click
                // handlers.
                total_BeanList.addAll(response.getResult());
                orderAdapter.addData(response.getResult());
            }
            // The listeners are registered again on every response and replace the previous ones.
            setItemListener();
        }
    }

    private void setItemListener() {
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Fewer rows than one page means everything is already loaded.
                if (orderAdapter.getData().size() < pageSize) {
                    orderAdapter.loadMoreEnd(false);
                } else {
                    // Otherwise asks for the next page until the adapter's count reaches
                    // totalRecord; for example, totalRecord 25 with 20 rows loaded moves pageNum
                    // from 2 to 3.
                    if (orderAdapter.getmCurrentCount() >= totalRecord) {
                        orderAdapter.loadMoreEnd(false);
                    } else {
                        pageNum++;
                        reqOrderList();
                    }
                }
            }
        }, rv_orderList);

        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position indexes total_BeanList, which holds the same rows in the
                // same order.
                TradeAreaOrderResponse.OrderBean orderBean = total_BeanList.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("mgId",orderBean.getMgid());
                bundle.putLong("sheetId",orderBean.getOrderno());
                bundle.putString("mgName",orderBean.getMgname());
                Intent in = new Intent(TradeAreaOrderActivity.this, TradeAreaOrderDetilsActivity.class);
                in.putExtras(bundle);
                startActivity(in);
            }
        });

        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                TradeAreaOrderResponse.OrderBean orderBean = total_BeanList.get(position);
                switch (view.getId()) {
                    case R.id.orderitem_tv_retOrder://再来一单
                        toReOrder(orderBean);
                        break;
                    case R.id.orderitem_tv_goPay://去支付
                        // Builds the payment parameters from this order and passes them to
                        // OrderPayPrepareActivity under payParams.
                        OrderMessageBean params= getOrderParams(orderBean);
                        Intent intent = new Intent();
                        intent.setClass(getApplication(), OrderPayPrepareActivity.class);
                        intent.putExtra("payParams",params);
                        startActivity(intent);
                        break;
                    case R.id.orderitem_tv_opOrder://取消订单
                        // The presenter handles the cancellation; this handler changes no list
                        // data itself.
                        presenter.cancleOrder(orderBean.getMgid(),total_BeanList.get(position).getOrderno(),Constant.ORDER_LIST);
                        break;
                    default: break;
                }
            }
        });
    }

    //再来一单(将订单商品加入购物车)
    private void toReOrder(final TradeAreaOrderResponse.OrderBean bean){
        // Asks the server to put this order's goods back in the cart; the reply arrives in the
        // callbacks below.
        Call<BaseNewResponse> reOrderGoodsCall= Engine.getRetrofitMGInstance().create(TradeAreaOrderService.class).reOrderGoods(bean.getMgid(),bean.getOrderno());
        reOrderGoodsCall.enqueue(new HttpCallback<BaseNewResponse>() {
            @Override
            public void onSuccess(BaseNewResponse response) {
                // Only a success flag opens the cart; a reply without it shows nothing.
                if(response.isSuccess()){
                    Intent intent = new Intent(TradeAreaOrderActivity.this,ShoppingCartActivity.class);
                    Bundle bundle = new Bundle();
                    // The cart screen receives the seller's id and name from the order, under
                    // key_mginfo.
                    MgInfo mgInfo = new MgInfo();
                    mgInfo.setMgid(bean.getMgid());
                    mgInfo.setAliasname(bean.getMgname());
                    //传递微供信息  ---购物车数据查询
                    bundle.putSerializable("key_mginfo",mgInfo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(String message) {
                Toast.makeText(TradeAreaOrderActivity.this, message, Toast.LENGTH_SHORT).show();;
            }
        });
    }

    @Override
    public void showNoDataLayout(String message) {
        // Leaves the list and pageNum as they were and only reports the message.
        Base.getInstance().closeProgressDialog();
        sr_Refreshlayout.setRefreshing(false);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void reQuerryList() {        //从第一页重新加载列表
        // Keeps the current filters and totalRecord; showOrderList replaces totalRecord when page
        // 1 arrives.
        pageNum = 1;
        reqOrderList();
    }

    @Override
    public void onRefresh() {     //刷新时禁止加载更多
        // Stops load-more while page 1 reloads; showOrderList turns it back on.
        orderAdapter.setEnableLoadMore(false);
        pageNum = 1;
        reqOrderList();
    }

    private OrderMessageBean getOrderParams(TradeAreaOrderResponse.OrderBean orderBean) {
        // The amount to pay is what remains: a paysum of 100.0 with a paidsum of 30.0 gives 70.0.
        double value = orderBean.getPaysum() - orderBean.getPaidsum();
        OrderMessageBean param = new OrderMessageBean();
        param.setMgId(orderBean.getMgid());
        param.setAppType(1);
        // eid, userId and sessionId come from the logged-in user in Session, not from the order.
        param.setEid( Session.getInstance().getUser().getEid());
        param.setPayValue(value);
        param.setVenderName(orderBean.getProvidername());
        param.setSheetId(orderBean.getOrderno());
        param.setUserId(Session.getInstance().getUser().getUserId());  //用户Id
        param.setVenderId(orderBean.getProvidereid());
        // Each pay URL is the MG base URL plus one of the relative paths declared above; the base
        // URL is also passed on its own.
        param.setReqPayTypeUrl(ServerUrlManager.getUrlByType(ServerUrlManager.TYPE_MG) + payTypeUrl);
        param.setReqPayParamUrl(ServerUrlManager.getUrlByType(ServerUrlManager.TYPE_MG) + payParamUrl);
        param.setReqPayResultUrl(ServerUrlManager.getUrlByType(ServerUrlManager.TYPE_MG) + payResultmUrl);
        param.setSessionId( Session.getInstance().getUser().getSessionId());
        param.setBaseUrl(ServerUrlManager.getUrlByType(ServerUrlManager.TYPE_MG));
        return param;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to HomeActivity like the header's left button, and the event is still
        // passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
