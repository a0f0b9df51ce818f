/*
 * Shows a paged, filterable list of micro-shop orders and opens a follow-up screen for a tapped
 * order. Four header labels open popups: a list popup for pay status, pick-up status and delivery
 * type, and a text popup for the customer phone. Choosing a value stores it in a filter field,
 * restyles the headers through changeView and calls doSearch. doSearch resets to page 1 and clears
 * the rows, setRequest copies every filter and the page into one reused request, and
 * queryMicOrderList posts it as JSON and appends the returned rows. Tapping a row fetches that
 * order's details and routes them by status.
 */
package com.torvodor.yoop.zdb.business.wsc;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.QueryMicOrderDetailsRequest;
import com.torvodor.yoop.zdb.business.analysis.request.QueryMicOrderListRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMicOrderDetailsResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMicOrderListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMicOrderListResponse.MicOrderListBean;
import com.torvodor.yoop.zdb.business.wsc.adapter.WechatOrderAdapter;
import com.torvodor.yoop.zdb.dialog.SeachDialog;
import com.torvodor.yoop.zdb.dialog.bean.DialogParam;
import com.torvodor.yoop.zdb.model.MicPackGoodsOrderBean;
import com.torvodor.yoop.zdb.model.MicPackGoodsOrderGoodsBean;
import com.torvodor.yoop.zdb.model.WscWechatOrderBean;
import com.torvodor.yoop.zdb.model.WscWechatOrderDetailsBean;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.MicroShopService;
import com.torvodor.yoop.zdb.ui.CustomViewPopupWindow;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ListPopupBean;
import com.torvodor.yoop.zdb.ui.ListPopupWindow;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshBase;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshListView;
import com.torvodor.yoop.zdb.ui.pulltorefresh.custom.GridEmptyValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements WscOrderUpdateDataInterface so that rows already on screen can be patched in place
 * through updateOrderDataInterface without reloading the list.
 */
public class WechatOrderActivity extends BaseActivity implements WscOrderUpdateDataInterface {
    @BindView(R.id.header)
    Header mHeader;
    @BindView(R.id.frm_order_line_one)
    ImageView frm_order_line_one;
    @BindView(R.id.frm_order_text_payState)
    TextView frm_order_text_payState;
    @BindView(R.id.frm_order_text_packgoodsState)
    TextView frm_order_text_packgoodsState;
    @BindView(R.id.frm_order_text_customerphone)
    TextView frm_order_text_customerphone;
    @BindView(R.id.frm_order_text_sendType)
    TextView frm_order_text_sendType;
    @BindView(R.id.frm_order_listview)
    PullToRefreshListView order_listview;
    /**
     * Set to this activity in initListener, giving code outside the activity a static handle on
     * which to call updateOrderDataInterface.
     */
    public static WscOrderUpdateDataInterface _wscOrderUpdateDataInterface = null;
    private ListPopupWindow listPopupWindow;
    private CustomViewPopupWindow customPopup;
    /**
     * Items of the list popup. Each get...PopupData method rebuilds it as a fresh list just before
     * the popup opens, so it only ever holds one header's choices.
     */
    private List<ListPopupBean> _list_lpb;
    /**
     * Type ids 1 to 4 name the four filter headers. They tag popup items, select the branch in
     * changeView and the dismiss handlers, and are stored in _typeId.
     */
    private final int _payStatus = 1;//支付状态
    private final int _status = 2;//提货状态
    private final int _inPut = 3;//客户电话
    private final int _sendType = 4;
    /**
     * Current filter values sent with every list request. -1 is their starting value and also the
     * id of each popup's 全部 entry, and it is sent to the server unchanged. An empty phone is sent
     * the same way.
     */
    private int _spayStatus = -1;//查找时使用的 支付状态
    private int _sstatus = -1;//查找时使用的配货状态
    private int _sType=-1; //查找时使用的提货方式
    private String _sphone = "";//查找时使用的客户电话
    /**
     * Header whose list popup was opened last. The list popup's dismiss handler reads it to reset
     * that header's arrow. It stays -1 until a header is tapped.
     */
    private int _typeId = -1;
    /**
     * 1-based page to request. doSearch resets it to 1, nextPage increments it, and a
     * server-reported failure steps it back by one.
     */
    private int _pageNo = 1;
    private int _pageSize = 10;
    /**
     * Set once a page after the first comes back empty. While it is true, nextPage sends no
     * request. Only doSearch clears it.
     */
    private boolean _endPage = false;
    /**
     * Created once and reused. setRequest overwrites all its filter and paging fields before each
     * list query.
     */
    private QueryMicOrderListRequest _request;
    /**
     * Rows shown in the list, accumulated page by page. It is null until the first non-empty page,
     * which adopts the response's own row list; later pages are appended to it.
     */
    private List<MicOrderListBean> _list_molb;
    private WechatOrderAdapter _wechatOrderAdapter;
    /**
     * Kept so that a new list query can cancel the one still in flight.
     */
    Call<QueryMicOrderListResponse> queryMicOrdersCall;
    Call<QueryMicOrderDetailsResponse> queryMicroOrderDetailsCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wechatorderactivity);
        // Views must be bound before initWechatOrder, which reads them and sets listeners on them.
        ButterKnife.bind(this);
        initWechatOrder();
    }

    private void initWechatOrder() {
        initWechatOrderView();
        initWechatOrderData();
        // Must follow initWechatOrderData, because it registers listeners on the two popups
        // created there and would dereference null otherwise.
        initListener();
    }

    private void initWechatOrderView() {
        order_listview.displayGrid();
    }

    private void initWechatOrderData() {
        // Requests the first page with all filters at their defaults: -1 for each status and an
        // empty phone.
        doSearch();
        listPopupWindow = new ListPopupWindow(this);
        customPopup = new CustomViewPopupWindow(this);
    }

    public void initListener() {
        _wscOrderUpdateDataInterface = this;
        listPopupWindow.setOnPopupWindowClickListener(new ListPopupWindow.OnPopupWindowClickListener() {
            @Override
            public void onPopupWindowItemClick(ListPopupBean lpb) {
                // The clicked item carries its header's type id, so _typeId still names the header
                // whose popup was opened.
                _typeId = lpb.getTypeId();
                queryProcessing(lpb);
            }
        });
        // Whether the popup closes after a pick or is simply dismissed, the header that opened it
        // gets the red down arrow. Its text stays red, because changeView already left it that
        // way.
        listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭pop窗口
                switch (_typeId) {
                    case _payStatus:
                        frm_order_text_payState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_down_ico, 0);
                        break;
                    case _status:
                        frm_order_text_packgoodsState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_down_ico, 0);
                        break;
                    case _inPut:
                        frm_order_text_customerphone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_down_ico, 0);
                        break;
                    case _sendType:
                        frm_order_text_sendType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_down_ico, 0);
                        break;
                }
            }
        });

        customPopup.setOnPopupWindowClickListener(new CustomViewPopupWindow.OnCustomViewPopupClickListener() {
            @Override
            public void onCustomViewPopupItemClick(String text1, String text2) {
                // Only text1 is used. It becomes the phone filter, and a new search starts from
                // page 1 after the header is set back to its closed arrow.
                changeView(_inPut, false);
                _sphone = text1;
                doSearch();
            }
        });
        customPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing the text popup still restyles with _inPut, so the phone header is
                // left red with the down arrow.
                changeView(_inPut, false);
            }
        });

        frm_order_text_payState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each header's click handler keeps the same order. It highlights its header with
                // the up arrow, rebuilds _list_lpb, hands that list to the popup, marks the
                // current filter value as selected, shows the popup below the divider, then
                // records the header in _typeId for the dismiss handler.
                changeView(_payStatus, true);
                getPayStatePopupData();
                listPopupWindow.changeData(_list_lpb);
                listPopupWindow.setData(_spayStatus, "");
                listPopupWindow.showAsDropDown(frm_order_line_one);
                _typeId = _payStatus;
            }
        });

        frm_order_text_packgoodsState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                changeView(_status, true);
                getStatusPopupData();
                listPopupWindow.changeData(_list_lpb);
                listPopupWindow.setData(_sstatus, "");
                listPopupWindow.showAsDropDown(frm_order_line_one);
                _typeId = _status;
            }
        });

        frm_order_text_sendType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeView(_sendType, true);
                getSendTypePopupData();
                listPopupWindow.changeData(_list_lpb);
                listPopupWindow.setData(_sType, "");
                listPopupWindow.showAsDropDown(frm_order_line_one);
                _typeId = _sendType;
            }
        });
        frm_order_text_customerphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeView(_inPut, true);
                // Prefills the text popup with the current phone filter.
                customPopup.setViewType(1, _sphone, "");
                customPopup.showAsDropDown(frm_order_line_one);
                _typeId = _inPut;
            }
        });
        mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {
            @Override
            public void onButtonClick(int clickButton) {
                switch (clickButton) {
                    // Only the left header button is handled; it closes the screen.
                    case Header.BUTTON_LEFT:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });

        // Pull-down reloads from page 1 with the current filters. Pull-up asks nextPage for the
        // following page.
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
        order_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into _list_molb, the same list the adapter
                // was given.
                MicOrderListBean mob = _list_molb.get(position);
                if (mob != null) {
                    onChooseOrder(mob);//请求订单明细
                }
            }
        });
    }


    /**
     * Opens a SeachDialog anchored at the bottom edge of the divider view as another way to pick a
     * filter. The chosen text is parsed into the matching filter field, the header label is
     * updated, and a new search runs from page 1.
     */
    private void doStateSeach(final int type, int choosestatus, String phone) {
        DialogParam dlgParam = new DialogParam();
        dlgParam.direction = 5;
        dlgParam.y = frm_order_line_one.getBottom();
        SeachDialog sd = new SeachDialog(WechatOrderActivity.this, R.style.DialogListView, dlgParam, type, choosestatus, phone);
        sd.setOnItemChooseStateLister(new SeachDialog.OnItemChooseState() {
            @Override
            public void onItemChooseState(int type, String text) {
                // The pay and pick-up types need non-empty text before anything happens. The phone
                // and delivery types accept any non-null text, so an empty string clears the phone
                // filter. Null text never does anything.
                if ((type == _payStatus || type == _status)?(text != null && !text.equals("")):(text != null)) {
                    changeView(type, false);
                    switch (type) {
                        case _payStatus:
                            // text must be a decimal number here, or Integer.valueOf throws
                            // NumberFormatException. Example: text "2" sets _spayStatus to 2 and
                            // the header label to 已支付.
                            _spayStatus = Integer.valueOf(text);
                            if (_spayStatus == -1) {
                                text = "支付状态";
                            } else if (_spayStatus == 0) {
                                text = "未支付";
                            }else if (_spayStatus == 1) {
                                text="部分支付";
                            } else if (_spayStatus == 2) {
                                text = "已支付";
                            }
                            // For a value that none of the branches above cover, such as 3, text
                            // keeps the raw number, and "3" becomes the label.
                            if(!"全部".equals(text)){
                                frm_order_text_payState.setText(text);
                            }
                            break;
                        case _status:
                            _sstatus = Integer.valueOf(text);
                            if (_sstatus == -1) {
                                text = "提货状态";
                            } else if (_sstatus == 1) {
                                text = "未提货";
                            } else if (_sstatus == 2) {
                                text = "已提货";
                            }
                            else if (_sstatus == 4) {
                                text = "未发货";
                            }
                            else if (_sstatus == 5) {
                                text = "已发货";
                            }
                            else if (_sstatus == 6) {
                                text = "已收货";
                            }
                            if(!"全部".equals(text)){
                                frm_order_text_packgoodsState.setText(text);
                            }
                            break;
                        case _inPut:
                            // The phone filter takes the text as typed and changes no header
                            // label.
                            _sphone = text;
                            break;
                        case _sendType:
                            _sType =Integer.valueOf(text);
                            if (_sType == -1) {
                                text = "配送";
                            } else if (_sType == 0) {
                                text = "自提";
                            } else if (_sType == 1) {
                                text = "送货";
                            } else if (_sType == 2) {
                                text = "快递";
                            }
                            if(!"全部".equals(text)){
                                frm_order_text_sendType.setText(text);
                            }
                            break;
                    }
                    // Runs only when the guard above passed, and always restarts at page 1 through
                    // doSearch.
                    doSearch();
                }
            }
        });

        // When the dialog closes, restores the red down arrow on the pay, pick-up or phone header.
        // The type captured from the method's argument decides which header.
        sd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                switch (type) {
                    case _payStatus:
                        frm_order_text_payState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_down_ico, 0);
                        break;
                    case _status:
                        frm_order_text_packgoodsState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_down_ico, 0);
                        break;
                    case _inPut:
                        frm_order_text_customerphone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_down_ico, 0);
                        break;
                }
            }
        });
        sd.show();
    }

    /**
     * The active header (type) turns red and every other header turns grey with a down arrow. open
     * selects the red up arrow (popup open) or the red down arrow (popup closed). Any other type
     * changes nothing.
     */
    private void changeView(int type, boolean open) {
        switch (type) {
            case _payStatus:
                // Each branch sets the text colour and arrow of all four headers, so no highlight
                // is left over from the type chosen earlier.
                frm_order_text_payState.setTextColor(getResources().getColor(R.color.color_ea1c1c));
                frm_order_text_packgoodsState.setTextColor(getResources().getColor(R.color.color_555555));
                frm_order_text_customerphone.setTextColor(getResources().getColor(R.color.color_555555));
                 frm_order_text_sendType.setTextColor(getResources().getColor(R.color.color_555555));
                if (open) {
                    frm_order_text_payState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_up_ico, 0);
                } else {
                    frm_order_text_payState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_down_ico, 0);
                }
                frm_order_text_packgoodsState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
                frm_order_text_customerphone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
                frm_order_text_sendType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
                break;
            case _status:
                frm_order_text_packgoodsState.setTextColor(getResources().getColor(R.color.color_ea1c1c));
                frm_order_text_payState.setTextColor(getResources().getColor(R.color.color_555555));
                frm_order_text_customerphone.setTextColor(getResources().getColor(R.color.color_555555));
                frm_order_text_sendType.setTextColor(getResources().getColor(R.color.color_555555));
                if (open) {
                    frm_order_text_packgoodsState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_up_ico, 0);
                } else {
                    frm_order_text_packgoodsState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_down_ico, 0);
                }
                frm_order_text_payState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
                frm_order_text_customerphone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
                frm_order_text_sendType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
                break;
            case _inPut:
                frm_order_text_customerphone.setTextColor(getResources().getColor(R.color.color_ea1c1c));
                frm_order_text_payState.setTextColor(getResources().getColor(R.color.color_555555));
                frm_order_text_packgoodsState.setTextColor(getResources().getColor(R.color.color_555555));
                frm_order_text_sendType.setTextColor(getResources().getColor(R.color.color_555555));
                if (open) {
                    frm_order_text_customerphone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_up_ico, 0);
                } else {
                    frm_order_text_customerphone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_down_ico, 0);
                }
                frm_order_text_payState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
                frm_order_text_packgoodsState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
                frm_order_text_sendType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
                break;
            case _sendType:
                frm_order_text_sendType.setTextColor(getResources().getColor(R.color.color_ea1c1c));
                frm_order_text_packgoodsState.setTextColor(getResources().getColor(R.color.color_555555));
                frm_order_text_payState.setTextColor(getResources().getColor(R.color.color_555555));
                frm_order_text_customerphone.setTextColor(getResources().getColor(R.color.color_555555));
                if (open) {
                    frm_order_text_sendType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_up_ico, 0);
                } else {
                    frm_order_text_sendType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_down_ico, 0);
                }
                frm_order_text_payState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
                frm_order_text_customerphone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
                frm_order_text_packgoodsState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
                break;

        }
    }

    /**
     * These lifecycle overrides only forward to the base class.
     */
    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Builds the pay-status choices with ids -1, 0 and 2. Each carries _payStatus as its type id,
     * so the click handler routes it to the pay branch of queryProcessing.
     */
    private void getPayStatePopupData() {
        _list_lpb = new ArrayList<>();
        ListPopupBean lpb0 = new ListPopupBean();
        lpb0.setpId(-1);
        lpb0.setpName("全部");
        lpb0.setTypeId(_payStatus);
        _list_lpb.add(lpb0);
        ListPopupBean lpb1 = new ListPopupBean();
        lpb1.setpId(0);
        lpb1.setpName("未支付");
        lpb1.setTypeId(_payStatus);
        _list_lpb.add(lpb1);
        ListPopupBean lpb3 = new ListPopupBean();
        lpb3.setpId(2);
        lpb3.setpName("已支付");
        lpb3.setTypeId(_payStatus);
        _list_lpb.add(lpb3);
    }

    /**
     * Pick-up status choices use ids -1, 1, 2, 4, 5 and 6, matching the branches in
     * queryProcessing. Id 3 is not offered.
     */
    private void getStatusPopupData() {
        _list_lpb = new ArrayList<>();
        ListPopupBean lpb0 = new ListPopupBean();
        lpb0.setpId(-1);
        lpb0.setpName("全部");
        lpb0.setTypeId(_status);
        _list_lpb.add(lpb0);
        ListPopupBean lpb1 = new ListPopupBean();
        lpb1.setpId(1);
        lpb1.setpName("未提货");
        lpb1.setTypeId(_status);
        _list_lpb.add(lpb1);
        ListPopupBean lpb2 = new ListPopupBean();
        lpb2.setpId(2);
        lpb2.setpName("已提货");
        lpb2.setTypeId(_status);
        _list_lpb.add(lpb2);
        ListPopupBean lpb4 = new ListPopupBean();
        lpb4.setpId(4);
        lpb4.setpName("未发货");
        lpb4.setTypeId(_status);
        _list_lpb.add(lpb4);
        ListPopupBean lpb5 = new ListPopupBean();
        lpb5.setpId(5);
        lpb5.setpName("已发货");
        lpb5.setTypeId(_status);
        _list_lpb.add(lpb5);
        ListPopupBean lpb6 = new ListPopupBean();
        lpb6.setpId(6);
        lpb6.setpName("已收货");
        lpb6.setTypeId(_status);
        _list_lpb.add(lpb6);

    }

    /**
     * Delivery type choices use ids -1, 0, 1 and 2, each tagged with _sendType.
     */
    private void getSendTypePopupData() {
        _list_lpb = new ArrayList<>();
        ListPopupBean lpb0 = new ListPopupBean();
        lpb0.setpId(-1);
        lpb0.setpName("全部");
        lpb0.setTypeId(_sendType);
        _list_lpb.add(lpb0);
        ListPopupBean lpb1 = new ListPopupBean();
        lpb1.setpId(0);
        lpb1.setpName("消费者自提");
        lpb1.setTypeId(_sendType);
        _list_lpb.add(lpb1);
        ListPopupBean lpb2 = new ListPopupBean();
        lpb2.setpId(1);
        lpb2.setpName("送货上门");
        lpb2.setTypeId(_sendType);
        _list_lpb.add(lpb2);
        ListPopupBean lpb3 = new ListPopupBean();
        lpb3.setpId(2);
        lpb3.setpName("快递运输");
        lpb3.setTypeId(_sendType);
        _list_lpb.add(lpb3);

    }

    /**
     * Handles a list popup pick. It restyles the header as closed, stores the item's id in the
     * filter named by its type id, sets a short header label for that id, then reloads from page
     * 1. Example: an item with type _status and id 5 sets _sstatus to 5 and the label to 已发货, then
     * requests page 1 with status 5.
     */
    private void queryProcessing(ListPopupBean lpb) {
        String text = "";
        changeView(lpb.getTypeId(), false);
        switch (lpb.getTypeId()) {
            case _payStatus:
                    _spayStatus = lpb.getpId();
                    if (_spayStatus == -1) {
                        text = "支付";
                    } else if (_spayStatus == 0) {
                        text = "未支付";
                    } else if (_spayStatus == 1) {
                        text = "部分支付";
                    } else if (_spayStatus == 2) {
                        text = "已支付";
                    }
                if(!"全部".equals(text)){
                    frm_order_text_payState.setText(text);
                }
                break;
            case _status:
                    _sstatus = lpb.getpId();
                    if (_sstatus == -1) {
                        text = "提货";
                    } else if (_sstatus == 1) {
                        text = "未提货";
                    } else if (_sstatus == 2) {
                        text = "已提货";
                    }else if (_sstatus == 4) {
                        text = "未发货";
                    }
                    else if (_sstatus == 5) {
                        text = "已发货";
                    }
                    else if (_sstatus == 6) {
                        text = "已收货";
                    }
                if(!"全部".equals(text)){
                    frm_order_text_packgoodsState.setText(text);
                }
                break;
            case _inPut:
                    // text is still empty at this point, so this branch would clear the phone
                    // filter. The three list builders above only tag items with types 1, 2 and 4.
                    _sphone = text;
                break;
            case _sendType:
                    _sType = lpb.getpId();
                    if (_sType == -1) {
                        text = "配送";
                    } else if (_sType == 0) {
                        text = "自提";
                    } else if (_sType == 1) {
                        text = "送货";
                    } else if (_sType == 2) {
                        text = "快递";
                    }
                if(!"全部".equals(text)){
                    frm_order_text_sendType.setText(text);
                }
                break;

        }
        // Runs for every type id, including ones that no case handles.
        doSearch();

    }

    @Override
    public void updateOrderDataInterface(List<MicOrderListBean> list_update) {
        if (list_update != null && list_update.size() > 0) {
            if (_list_molb != null && _list_molb.size() > 0) {
                for (int j = 0; j < list_update.size(); j++) {
                    long sheetId = list_update.get(j).getSheetId();
                    for (int i = 0; i < _list_molb.size(); i++) {
                        if (_list_molb.get(i).getSheetId() == sheetId) {
                            _list_molb.get(i).setStatus(list_update.get(j).getStatus());
                            _list_molb.get(i).setPayValue(list_update.get(j).getPayValue());
                        }
                    }
                }
                // Refreshes once after all updates rather than once per changed row.
                _wechatOrderAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Copies the session user's eid and userId, every current filter and the page into the shared
     * request. The session must already hold a user. It must run before queryMicOrderList, which
     * serializes _request as it stands.
     */
    private void setRequest() {
        if (_request == null)
            _request = new QueryMicOrderListRequest();
        _request.setEid(Session.getInstance().getUser().getEid());
        _request.setUserId(Session.getInstance().getUser().getUserId());
        _request.setMobilePhone(_sphone);
        _request.setStatus(_sstatus);
        _request.setPayStatus(_spayStatus);
        _request.setSendType(_sType);
        _request.setPageNo(_pageNo);
        _request.setPageSize(_pageSize);
    }

    private void queryMicOrderList() {
        // Cancels the previous list call, if there is one, so that only the newest query stays in
        // flight. Both the URL and the JSON body come from _request.
        if (queryMicOrdersCall != null)
            queryMicOrdersCall.cancel();
        queryMicOrdersCall = Engine.getRetrofitMicroInstance().create(MicroShopService.class)
                .queryMicOrders(_request.getUrl(), new Gson().toJson(_request));
        Engine.request(this, queryMicOrdersCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                // The response body is cast to the list response type, and its rows are appended
                // to _list_molb. While _list_molb is null, the response's own list becomes
                // _list_molb.
                QueryMicOrderListResponse queryMicOrderListResponse = (QueryMicOrderListResponse) response.body();
                if (queryMicOrderListResponse.isSuccess()) {
                    if (queryMicOrderListResponse.getRows() != null && queryMicOrderListResponse.getRows().size() > 0) {
                        if (_list_molb == null) {
                            _list_molb = queryMicOrderListResponse.getRows();
                        } else {
                            _list_molb.addAll(queryMicOrderListResponse.getRows());
                        }

                        order_listview.onRefreshComplete();
                        // The adapter is created on the first non-empty page. Later pages pass the
                        // grown list through setData.
                        if (_wechatOrderAdapter == null) {
                            _wechatOrderAdapter = new WechatOrderAdapter(WechatOrderActivity.this, _list_molb);
                            order_listview.setAdapter(_wechatOrderAdapter);
                            order_listview.displayGrid();
                        } else {
                            _wechatOrderAdapter.setData(_list_molb);
                            order_listview.displayGrid();
                        }

                    } else {
                        order_listview.onRefreshComplete();

                        // An empty first page means no order matches the filters, so the
                        // empty-result view is shown. An empty later page means the previous page
                        // was the last, so _endPage blocks further pull-ups. _pageNo stays at the
                        // empty page's number.
                        if (_pageNo == 1) {
                            GridEmptyValue gridEmptyValue = new GridEmptyValue(-1, R.drawable.skyline_result_null, "没有找到符合条件的订单");
                            // Any exception from building the empty view is printed and swallowed.
                            try {
                                order_listview.emptyRecord(getNoReceordView(gridEmptyValue));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            _endPage = true;
                            ToastShow.showToast(WechatOrderActivity.this, "已经是最后一页了!", 2000);
                        }
                    }

                } else {
                    order_listview.onRefreshComplete();
                    // On a server-reported failure, the page number steps back so the next pull-up
                    // asks for the same page again. Page 1 is never decremented. Example: page 3
                    // fails, _pageNo returns to 2, and the next nextPage requests page 3 again.
                    if (_pageNo > 1)
                        --_pageNo;
                    ToastShow.showToast(WechatOrderActivity.this, queryMicOrderListResponse.getMessage(), 2000);
                }

            }
        });
    }

    private void doSearch() {
        // Paging and stored rows are reset before setRequest, so the request goes out for page 1
        // and rows from an earlier search are not mixed with the new ones.
        _pageNo = 1;
        if (_list_molb != null)
            _list_molb.clear();
        if (_wechatOrderAdapter != null)
            _wechatOrderAdapter.clearData();
        _endPage = false;
        setRequest();
        queryMicOrderList();
    }

    private void nextPage() {
        // Once _endPage is set, no request is sent. The refresh indicator is stopped and the
        // last-page toast is shown instead.
        if (!_endPage) {
            ++_pageNo;
            setRequest();
            queryMicOrderList();
        } else {
            order_listview.onRefreshComplete();
            _endPage = true;
            ToastShow.showToast(WechatOrderActivity.this, "已经是最后一页了!", 2000);
        }
    }

    /**
     * Inflates the empty-result view, replacing any non-positive layout or image id and a null
     * prompt with defaults. Example: queryMicOrderList passes layout -1 with its own image and
     * prompt, so only the layout falls back to plug_norecord1. A null argument uses all three
     * defaults.
     */
    private View getNoReceordView(GridEmptyValue gridEmptyValue) throws Exception {
        if (gridEmptyValue == null) {
            gridEmptyValue = new GridEmptyValue(-1, -1, null);
        }
        int layouRId = gridEmptyValue.getLayouRId() <= 0 ? R.layout.plug_norecord1 : gridEmptyValue.getLayouRId();
        int imgRId = gridEmptyValue.getImgRId() <= 0 ? R.drawable.plug_norecrod1 : gridEmptyValue.getImgRId();
        String prompt = (gridEmptyValue.getPromptMess() == null) ? getResources().getString(R.string.grid_norecord) : gridEmptyValue.getPromptMess();
        // Inflated without a parent, so the layout params set below are the only ones the view
        // carries.
        View view = getLayoutInflater().inflate(layouRId, null);
        ((ImageView) view.findViewById(R.id.iv_norecord)).setImageResource(imgRId);
        ((TextView) view.findViewById(R.id.tv_norecord)).setText(prompt);
        // MATCH_PARENT for both width and height, so the empty view fills the list area.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    //请求订单明细
    private void onChooseOrder( MicOrderListBean order) {
        // Only the order's status and sheetId go into the details request.
        if (order != null) {
            int status = order.getStatus();
            long sheetId = order.getSheetId();
            seachYoopRPCRequest(sheetId, status);
        }
    }
    /**
     * Builds a fresh details request from the session user and the given order and posts it as
     * JSON. On success, it hands the response body to onDetailsYoopResponse. The call field is
     * overwritten on each tap.
     */
    public void seachYoopRPCRequest(long sheetId,int status){
        QueryMicOrderDetailsRequest request=new QueryMicOrderDetailsRequest();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        request.setSheetId(sheetId);
        request.setStatus(status);
        queryMicroOrderDetailsCall = Engine.getRetrofitMicroInstance().create(MicroShopService.class)
                .queryMicroOrderDetails(request.getUrl(), new Gson().toJson(request));
        Engine.request(this, queryMicroOrderDetailsCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
               QueryMicOrderDetailsResponse queryMicOrderDetailsRespons=(QueryMicOrderDetailsResponse)response.body();
                onDetailsYoopResponse(queryMicOrderDetailsRespons);
            }
        });

    }
    /**
     * Routes the fetched order by status. Statuses 1 and 4 open WechatPackGoodsActivity, and 2, 3,
     * 5 and 6 open WscWeChatSalesDetails. Any other status shows a toast. A successful response
     * with a null order does nothing, and a failed response toasts the server message.
     */
    private void onDetailsYoopResponse(QueryMicOrderDetailsResponse response)
    {
        if(response.isSuccess()){
         QueryMicOrderDetailsResponse.MicOrderDetailsBean modd=response.getOrder();
            if(modd!=null){
                int orderStatus=modd.getStatus();
                if(orderStatus==1||orderStatus==4){
                    // The pack-goods screen takes a list of orders, so the single order is wrapped
                    // in a one-element list. The order and every goods line are marked selected.
                    List<MicPackGoodsOrderBean> orderitem=new ArrayList<MicPackGoodsOrderBean>();
                    MicPackGoodsOrderBean mob=new MicPackGoodsOrderBean();
                    mob.setSheetId(modd.getSheetId());
                    mob.setEidtDate(modd.getEditDate());
                    mob.setPayment(modd.getPayStatus());
                    mob.setVenderId(modd.getVenderId());
                    mob.setVenderName(modd.getVenderName());
                    mob.setSendType(modd.getSendType());
                    mob.setContact(modd.getContact());
                    mob.setPhone(modd.getPhone());
                    mob.setAddress(modd.getAddress());
                    mob.setPostCode(modd.getPostCode());
                    mob.setNotes(modd.getNotes());
                    mob.setSendCharge(modd.getSendCharge());
                    mob.setStatus(modd.getStatus());
                    List<MicPackGoodsOrderGoodsBean> goodsitem=new ArrayList<MicPackGoodsOrderGoodsBean>();
                    // Goods lines are copied field by field. Each item's payValue becomes
                    // payPrice, and preferValue is always 0.00.
                    for(int i=0;i<modd.getItems().size();i++){
                             MicPackGoodsOrderGoodsBean mogb=new MicPackGoodsOrderGoodsBean();
                             mogb.setGoodsId(modd.getItems().get(i).getGoodsId());
                             mogb.setGoodsName(modd.getItems().get(i).getGoodsName());
                             mogb.setPayPrice(modd.getItems().get(i).getPayValue());
                             mogb.setPromPrice(modd.getItems().get(i).getPromPrice());
                             mogb.setBulkSpec(modd.getItems().get(i).getBulkSpec());
                             mogb.setBulkUnit(modd.getItems().get(i).getBulkUnit());
                             mogb.setBulkQty(modd.getItems().get(i).getBulkQty());
                             mogb.setPreferValue(0.00);
                             mogb.setRemainQty(modd.getItems().get(i).getRemainQty());
                             mogb.setBuyLimitQty(modd.getItems().get(i).getBuyLimitQty());
                             mogb.setPicUrl(modd.getItems().get(i).getPicUrl());
                             mogb.setPicVersion(modd.getItems().get(i).getPicVersion());
                             mogb.setRefSheetId(modd.getItems().get(i).getRefSheetId());
                             mogb.setSelect(true);
                             goodsitem.add(mogb);
                    }
                    mob.setGoodsitem(goodsitem);
                    mob.setSelect(true);
                    orderitem.add(mob);
                    Intent intent=new Intent(this,WechatPackGoodsActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("phone",modd.getMobilePhone());
                    // The pack-goods screen receives three extras: the customer's mobile phone,
                    // showType 2 and the order list.
                    bundle.putInt("showType",2);
                    // The cast holds for the ArrayList built above. Writing the bundle also needs
                    // its elements to be serializable.
                    bundle.putSerializable("order", (Serializable) orderitem);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                else if(orderStatus==2||orderStatus==3||orderStatus==5||orderStatus==6){//已提货、已发货以上的
                     WscWechatOrderBean wwob=new WscWechatOrderBean();
                    wwob.setMobilePhone(modd.getMobilePhone());
                    wwob.setSheetId(modd.getSheetId());
                    wwob.setEditDate(modd.getEditDate());
                    wwob.setDeliveryDate(modd.getDeliveryDate());
                    wwob.setPayValue(modd.getPayValue());
                    wwob.setGoodsTypes(modd.getGoodsTypes());
                    wwob.setRebateValue(modd.getRebateValue());
                    wwob.setStatus(modd.getStatus());
                    wwob.setVenderId(modd.getVenderId());
                    wwob.setVenderName(modd.getVenderName());
                    wwob.setSendType(modd.getSendType());
                    wwob.setContact(modd.getContact());
                    wwob.setPhone(modd.getPhone());
                    wwob.setAddress(modd.getAddress());
                    wwob.setPostCode(modd.getPostCode());
                    wwob.setNotes(modd.getNotes());
                    wwob.setSendCharge(modd.getSendCharge());
                     List<QueryMicOrderDetailsResponse.MicOrderDetailsBean.MicOrderDetailsGoodsBean> modgd_items = modd.getItems();
                     // The sales-details screen opens only when the order has at least one goods
                     // line. With none, nothing happens and no message is shown.
                     if (modgd_items.size() > 0) {
                         List<WscWechatOrderDetailsBean> wwodb_items = new ArrayList<>();
                         for (int i = 0; i < modgd_items.size(); i++) {
                             QueryMicOrderDetailsResponse.MicOrderDetailsBean.MicOrderDetailsGoodsBean modgd = modgd_items.get(i);
                             WscWechatOrderDetailsBean wwodb = new WscWechatOrderDetailsBean();
                             wwodb.setGoodsId(modgd.getGoodsId());
                             wwodb.setGoodsName(modgd.getGoodsName());
                             wwodb.setPayValue(modgd.getPayValue());
                             wwodb.setPromPrice(modgd.getPromPrice());
                             wwodb.setBulkSpec(modgd.getBulkSpec());
                             wwodb.setBulkUnit(modgd.getBulkUnit());
                             wwodb.setBulkQty(modgd.getBulkQty());
                             wwodb.setRebateValue(modgd.getRebateValue());
                             wwodb.setPicUrl(modgd.getPicUrl());
                             wwodb.setPicVersion(modgd.getPicVersion());
                             wwodb.setRemainQty(modgd.getRemainQty());
                             wwodb.setBuyLimitQty(modgd.getBuyLimitQty());
                             wwodb.setRefSheetId(modgd.getRefSheetId());
                             wwodb_items.add(wwodb);
                         }
                         wwob.setItems(wwodb_items);
                         Intent intent = new Intent(this, WscWeChatSalesDetails.class);
                         Bundle bundle = new Bundle();
                         // The order goes under the key order. putSerializable requires
                         // WscWechatOrderBean to be Serializable.
                         bundle.putSerializable("order", wwob);
                         intent.putExtras(bundle);
                         startActivity(intent);
                     }
                 }
                else{
                    // Reached only for statuses outside 1 to 6, since the two branches above cover
                    // all six.
                    ToastShow.showToast(this, "未获取到订单明细数据!", 1000);

                }
            }

        }else{
            // Shows the server's failure message for one second.
            ToastShow.showToast(this,response.getMessage(),1000);
        }
    }

}
