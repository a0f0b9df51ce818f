/*
 * Shows a paged list of prize redemption records for the session user, filtered by a date range
 * and a brand name, and starts a QR scan whose code is checked with the server. Every filter
 * change, pull-down and OK result from the redemption screen goes through doSearch, which resets
 * paging and rebuilds the one shared request. queryExpiryList then sends that request and appends
 * the returned rows to the single list the adapter shows. Pull-up runs nextPage, which asks for
 * further pages until an empty page marks the end. The filter fields are shared by the popup
 * listeners, getDate and setRequest, so the popups must exist before listeners are attached to
 * them.
 */
package com.torvodor.yoop.zdb.business.wsc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.torvodor.commonutils.DateUtil;
import com.torvodor.commonutils.DeviceUtil;
import com.torvodor.commonutils.PermissionUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.QueryExpiryListRequest;
import com.torvodor.yoop.zdb.business.analysis.request.QueryExpiryResultRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.ExpiryBean;
import com.torvodor.yoop.zdb.business.analysis.response.ExpiryDetailsBean;
import com.torvodor.yoop.zdb.business.analysis.response.QueryExpiryListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryExpiryResultResponse;
import com.torvodor.yoop.zdb.business.wsc.adapter.WscPrizeAdapter;
import com.torvodor.yoop.zdb.dialog.GuideDialog;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.MicroShopService;
import com.torvodor.yoop.zdb.ui.CustomVenderPopupWindow;
import com.torvodor.yoop.zdb.ui.DateTwoPopupWindow;
import com.torvodor.yoop.zdb.ui.ListPopupBean;
import com.torvodor.yoop.zdb.ui.ListPopupWindow;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshBase;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshListView;
import com.torvodor.yoop.zdb.ui.pulltorefresh.custom.GridEmptyValue;
import com.torvodor.yoop.zdb.util.FirstStartUpUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

//兑奖记录
public class WscPrizeActivity extends BaseActivity {
    @BindView(R.id.header_img_home)
    ImageView header_img_home;
    @BindView(R.id.header_img_return)
    ImageView header_img_return;
    @BindView(R.id.header_tv_title)
    TextView header_tv_title;
    @BindView(R.id.header_txt_finish)
    TextView header_txt_finish;
    @BindView(R.id.wscprize_text_date)
    TextView text_date;
    @BindView(R.id.wscprize_text_vender)
    TextView text_vender;
    @BindView(R.id.wscprize_line)
    View wscprize_line;
    @BindView(R.id.wscprize_listview)
    PullToRefreshListView wscprize_listview;
    /**
     * Request code for the redemption screen opened by queryExpiryResult; an OK result under this
     * code reloads the list from page 1 in onActivityResult.
     */
    private final int _refresh_code = 1;
    private ListPopupWindow listPopupWindow;
    /**
     * Rows shown by the adapter; null until the first non-empty page arrives, then the same list
     * is cleared and appended to on later loads.
     */
    private List<ExpiryBean> _list_eb;
    private final int _type_date = 1;
    private final int _type_vender = 2;
    /**
     * Which header popup was opened last (_type_date or _type_vender), so the dismiss listeners
     * know which header to restyle.
     */
    private int _type = 0;
    private String _brandName = "";
    private String _beginDate = "";
    /**
     * Starts null, unlike the empty-string fields, so the first request is serialized by a default
     * Gson, which leaves out null fields, without an endDate entry.
     */
    private String _endDate;
    private int _pageNo = 1;
    private int _pageSize = 10;
    /**
     * Set once an empty page comes back after page 1; nextPage then stops calling the server until
     * doSearch clears it.
     */
    private boolean _endPage = false;
    private List<ListPopupBean> _list_lpb;
    /**
     * The picked date option's pId and text, handed back to the date popup each time it opens so
     * it can show the current choice.
     */
    private String _middleText = "";
    private int _selectpid = 0;
    private DateTwoPopupWindow dateTwoPopupWindow;
    private CustomVenderPopupWindow customPopup;
    private QueryExpiryListRequest _request;
    private WscPrizeAdapter _wscPrizeAdapter = null;
    /**
     * The list call in flight, kept so a new query can cancel it before replacing it.
     */
    Call<QueryExpiryListResponse> queryExpiryList;
    Call<QueryExpiryResultResponse> queryIsPrizes;
    /**
     * True until a successful list response arrives; it picks which empty-list message the first
     * page shows.
     */
    private boolean _isStartIn=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wscprize);
        // Views must be bound before initUi and the listeners touch them.
        ButterKnife.bind(this);
        initUi();
        // initData creates the three popups before initListener registers listeners on them; the
        // reverse order would call methods on null fields.
        initData();
        initListener();


    }

    private void initUi() {
        header_img_home.setVisibility(View.GONE);
        header_txt_finish.setVisibility(View.VISIBLE);
        header_tv_title.setText("兑奖记录");
        header_txt_finish.setText("扫码兑奖");
        // The scan header text ends up hidden after being set visible, but its text and click
        // listener are still configured.
        header_txt_finish.setVisibility(View.GONE);
        wscprize_listview.displayGrid();
        //第一次加载界面加载引导图
        if (FirstStartUpUtil.firstStartUp(this, TAG)) {
            GuideDialog dg = new GuideDialog(this, R.layout.dlg_guide_wscprize);
            dg.show();
        }
    }


    private void initData() {
        listPopupWindow = new ListPopupWindow(this);
        customPopup = new CustomVenderPopupWindow(this);
        dateTwoPopupWindow = new DateTwoPopupWindow(this);
        // The first load, unfiltered; _isStartIn tells its empty answer apart.
        doSearch();
    }

    private void initListener() {
        header_txt_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When PermissionUtil.isMNC() is true, camera permission is checked at runtime and
                // requested with code 2 if missing, which onRequestPermissionsResult handles;
                // otherwise the scanner opens directly.
                if (PermissionUtil.isMNC()) {
                    boolean permission = PermissionUtil.checkPermissionStatus(WscPrizeActivity.this,
                            Manifest.permission.CAMERA);
                    if (permission) {
                        onScan();
                    } else {
                        PermissionUtil.requestPermission(WscPrizeActivity.this, Manifest.permission.CAMERA, 2);
                    }
                } else {
                    onScan();
                }
            }
        });
        header_img_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        text_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _type = _type_date;
                chooseView(_type, true);
                // The option list is rebuilt on each click before being passed to the popup, and
                // the saved pId and text mark the current selection.
                getDatePopupData();
                listPopupWindow.changeData(_list_lpb);
                listPopupWindow.setData(_selectpid, _middleText);
                listPopupWindow.showAsDropDown(wscprize_line);
            }
        });
        text_vender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _type = _type_vender;
                chooseView(_type, true);
                // Prefills the vendor popup with the brand filter in use, so confirming without
                // edits repeats the same search.
                customPopup.setText(_brandName);
                customPopup.showAsDropDown(wscprize_line);
            }
        });
        listPopupWindow.setOnPopupWindowClickListener(new ListPopupWindow.OnPopupWindowClickListener() {
            @Override
            public void onPopupWindowItemClick(ListPopupBean lpb) {
                getDate(lpb);
            }
        });

        listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                chooseView(_type, false);

            }
        });
        customPopup.setOnPopupWindowClickListener(new CustomVenderPopupWindow.OnCustomViewPopupClickListener() {
            @Override
            public void onCustomViewPopupItemClick(String text) {
                // The new brand name replaces the filter and the list reloads from page 1 with the
                // date range kept.
                _brandName = text;
                doSearch();
            }
        });
        customPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                chooseView(_type, false);
            }
        });
        //列表的item的点击事件
        wscprize_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // The position is used directly as an index into _list_eb, the same list the
                // adapter was given.
                ExpiryBean eb = _list_eb.get(position);
                if (eb != null) {
                    // Only the eight copied fields reach the details screen, passed as a
                    // Serializable extra under "detail".
                    ExpiryDetailsBean edb = convertBean(eb);
                    Intent intent = new Intent(WscPrizeActivity.this, ExpiryDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("detail", edb);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        wscprize_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Pull-down reloads from page 1 with the current filters; pull-up asks for the
                // next page.
                doSearch();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                nextPage();
            }
        });
    }

    /**
     * When open is true, the selected header shows an up arrow while its popup is open; the other
     * header is always reset to grey with a down arrow.
     */
    private void chooseView(int type, boolean open) {
        // Only _type_date and _type_vender have cases; any other value leaves both headers
        // unchanged.
        switch (type) {
            case _type_date:
                text_date.setTextColor(getResources().getColor(R.color.color_ea1c1c));
                text_vender.setTextColor(getResources().getColor(R.color.color_555555));
                if (open) {
                    text_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_up_ico, 0);
                } else {
                    text_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_down_ico, 0);
                }
                text_vender.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
                break;

            case _type_vender:
                text_vender.setTextColor(getResources().getColor(R.color.color_ea1c1c));
                text_date.setTextColor(getResources().getColor(R.color.color_555555));
                if (open) {
                    text_vender.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_up_ico, 0);
                } else {
                    text_vender.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_down_ico, 0);
                }
                text_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
                break;
        }
    }

    private void setRequest() {
        // One request object is reused and every field is overwritten on each call, so it always
        // carries the current filters and page number.
        if (_request == null) {
            _request = new QueryExpiryListRequest();
        }
        // The enterprise and user ids are read from the session on every call rather than cached.
        _request.setEid(Session.getInstance().getUser().getEid());
        _request.setUserId(Session.getInstance().getUser().getUserId());
        _request.setBrandName(_brandName);
        _request.setBeginDate(_beginDate);
        _request.setEndDate(_endDate);
        _request.setPageNo(_pageNo);
        _request.setPageSize(_pageSize);
    }

    private void doSearch() {
        // Resets to page 1 and empties both the row list and the adapter before the request, so
        // the response replaces rather than extends what is shown.
        _pageNo = 1;
        if (_list_eb != null) {
            _list_eb.clear();
        }
        if (_wscPrizeAdapter != null) {
            _wscPrizeAdapter.clearData();
        }
        _endPage = false;
        setRequest();
        queryExpiryList();

    }

    private void nextPage() {
        // Example: with page size 10, page 1 returns 10 rows and a pull-up asks for page 2; if
        // page 2 is empty, _endPage becomes true and later pull-ups only end the refresh and show
        // the last-page toast.
        if (!_endPage) {
            _pageNo = _pageNo + 1;
            setRequest();
            queryExpiryList();
        } else {
            wscprize_listview.onRefreshComplete();
            _endPage = true;
            ToastShow.showToast(this, "已经是最后一页了!", 2000);
        }
    }

    private void queryExpiryList() {
        // Cancels the previous list call before replacing the field.
        if (queryExpiryList != null) {
            queryExpiryList.cancel();
        }
        queryExpiryList = Engine.getRetrofitInstance().create(MicroShopService.class)
                .queryExpiryList(_request.getUrl(), new Gson().toJson(_request));
        Engine.request(this, queryExpiryList, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                //成功的回调
                QueryExpiryListResponse queryExpiryListResponse = (QueryExpiryListResponse) response.body();
                // Three outcomes: rows are appended and shown, an empty answer shows an empty view
                // on page 1 or marks the end on later pages, and a failure shows the server
                // message.
                if (queryExpiryListResponse.isSuccess()) {
                    if (queryExpiryListResponse.getRows() != null && queryExpiryListResponse.getRows().size() > 0) {
                        if (_list_eb == null) {
                            // The first non-empty page adopts the response's own list; later pages
                            // are appended to it.
                            _list_eb = queryExpiryListResponse.getRows();

                        } else {
                            _list_eb.addAll(queryExpiryListResponse.getRows());
                        }
                        wscprize_listview.onRefreshComplete();
                        // The adapter is created once and bound to _list_eb; later loads pass the
                        // same list to setData.
                        if (_wscPrizeAdapter == null) {
                            _wscPrizeAdapter = new WscPrizeAdapter(WscPrizeActivity.this, _list_eb);
                            wscprize_listview.setAdapter(_wscPrizeAdapter);
                            wscprize_listview.displayGrid();
                        } else {
                            _wscPrizeAdapter.setData(_list_eb);
                            wscprize_listview.displayGrid();
                        }
                        _isStartIn = false;
                    } else {
                        //没有数据的时候
                        if (!_isStartIn) {
                            _isStartIn = false;
                            wscprize_listview.onRefreshComplete();
                            // An empty first page swaps in the empty view; an empty later page
                            // means the previous page was the last.
                            if (_pageNo == 1) {
                                GridEmptyValue gridEmptyValue = new GridEmptyValue(-1, R.drawable.expirylist_null, "没有符合条件的兑奖记录！");
                                try {
                                    wscprize_listview.emptyRecord(getNoReceordView(gridEmptyValue));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                _endPage = true;
                                ToastShow.showToast(WscPrizeActivity.this, "已经是最后一页了!", 2000);
                            }
                        } else {
                            _isStartIn = false;
                            wscprize_listview.onRefreshComplete();
                            if (_pageNo == 1) {
                                GridEmptyValue gridEmptyValue = new GridEmptyValue(-1, R.drawable.expirylist_null, "您还没有兑过奖！");
                                try {
                                    wscprize_listview.emptyRecord(getNoReceordView(gridEmptyValue));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                _endPage = true;
                                ToastShow.showToast(WscPrizeActivity.this, "已经是最后一页了!", 2000);
                            }
                        }
                    }
                } else {
                    wscprize_listview.onRefreshComplete();
                    // Steps the page number back after a failed page load, so with page 3 failing
                    // the next pull-up asks for page 3 again; page 1 is never lowered.
                    if (_pageNo > 1) {
                        _pageNo = _pageNo - 1;
                    }
                    ToastShow.showToast(WscPrizeActivity.this, queryExpiryListResponse.getMessage(), 2000);
                }
            }
        });
    }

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

    // 此方法为调用摄像头扫描后的回调方法--获得的Intent对象就是扫描后的结果，
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 表示从摄像头回来
        if (requestCode == 1000) {
            // A missing bundle gives the "nothing scanned" toast, and a code shorter than three
            // characters is dropped without any message.
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = intent.getExtras();
                // 拿到传过来的数据key.result
                if (bundle != null) {
                    // 获取码
                    String barcodeId = bundle.getString("result");
                    if (barcodeId != null && barcodeId.length() >= 3) {
                        queryExpiryResult(barcodeId);
                    }
                } else {
                    Toast.makeText(this, "抱歉,未扫描到结果", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == _refresh_code) {
            // An OK result from the redemption screen reloads page 1 so the new record appears.
            if (resultCode == RESULT_OK) {
                doSearch();
            }
        }
    }

    /**
     * 打开二维码扫描画面
     */
    private void onScan() {
        // The scan intent is limited to this app's own package, and its result comes back under
        // request code 1000.
        Intent intentScan = new Intent("com.google.zxing.client.android.SCAN");
        intentScan.putExtra("enable_qrcode", true);
        /* 加入Category */
        intentScan.addCategory(Intent.CATEGORY_DEFAULT);
        intentScan.setPackage(getApplicationContext().getPackageName());
        startActivityForResult(intentScan, 1000);

    }

    /**
     * Fills defaults for any part not given: a layout or image id of zero or less, or a null
     * prompt, falls back to the plug_norecord1 resources and the grid_norecord string. For example
     * GridEmptyValue(-1, R.drawable.expirylist_null, text) uses the default layout with the given
     * image and text. Exceptions are declared, and both callers catch them.
     */
    private View getNoReceordView(GridEmptyValue gridEmptyValue) throws Exception {
        int layouRId;
        int imgRId;
        String prompt;
        if (gridEmptyValue == null) {
            gridEmptyValue = new GridEmptyValue(-1, -1, null);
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
            prompt = getResources().getString(R.string.grid_norecord);
        } else {
            prompt = gridEmptyValue.getPromptMess();
        }
        // Inflating with a null parent drops the layout's root parameters, which is why they are
        // set explicitly below.
        View view = getLayoutInflater().inflate(layouRId, null);
        ImageView iv = (ImageView) (view.findViewById(R.id.iv_norecord));
        iv.setImageResource(imgRId);
        TextView tv = (TextView) (view.findViewById(R.id.tv_norecord));
        tv.setText(prompt);
        // MATCH_PARENT for both width and height, so the empty view fills the list area.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * 记载popupwindow的item的数据
     */
    private void getDate(ListPopupBean lpb) {
        // Dates are sent as "yyyy/MM/dd" text. For options 1 to 4 the range ends today and starts
        // today, on the first day of the week, month or year as returned by DateUtil.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        switch (lpb.getpId()) {
            // Option 0 clears both dates, which sends empty strings rather than null, so the range
            // is unfiltered.
            case 0:
                _beginDate = "";
                _endDate = "";
                _selectpid = lpb.getpId();
                _middleText = lpb.getMiddleText();
                doSearch();
                break;
            case 1:
                _beginDate = sdf.format(new Date());
                _endDate = sdf.format(new Date());
                _selectpid = lpb.getpId();
                _middleText = lpb.getMiddleText();
                doSearch();
                break;
            case 2:
                _beginDate = sdf.format(DateUtil.getFirstDayOfWeek());
                _endDate = sdf.format(new Date());
                _selectpid = lpb.getpId();
                _middleText = lpb.getMiddleText();
                doSearch();
                break;
            case 3:
                _beginDate = sdf.format(DateUtil.getFirstdayofMonth());
                _endDate = sdf.format(new Date());
                _selectpid = lpb.getpId();
                _middleText = lpb.getMiddleText();
                doSearch();
                break;
            case 4:
                _beginDate = sdf.format(DateUtil.getFirstdayofYear());
                _endDate = sdf.format(new Date());
                _selectpid = lpb.getpId();
                _middleText = lpb.getMiddleText();
                doSearch();
                break;
            // Option 5 only opens the two-date picker; the selection and a new search happen when
            // the picker confirms.
            case 5:
                getCustomDate(lpb);
                break;
        }
    }

    /**
     * 获取时间
     */
    public void getCustomDate(final ListPopupBean lpb) {
        dateTwoPopupWindow.showAsDropDown(wscprize_line);
        // The listener captures lpb so that the custom option's pId is stored as the selection
        // only once a range is picked.
        dateTwoPopupWindow.setOnItemOKDateLister(new DateTwoPopupWindow.OnItemOKDate() {
            @Override
            public void onItemOKDate(String date) {
                // An empty or null confirmation leaves the filters and the list as they were.
                if (date == null || "".equals(date)) {
                } else {
                    try {
                        // The picked range is expected as "begin-end" split on '-'; a string
                        // without '-' throws on range[1], which is caught, yet the search still
                        // runs with whatever was assigned before the failure.
                        String[] range = date.split("-");
                        _middleText = date;
                        _beginDate = range[0];
                        _endDate = range[1];
                        _selectpid = lpb.getpId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    doSearch();
                }
            }
        });


    }

    private void getDatePopupData() {
        // Six fixed options whose pIds 0 to 5 match the cases in getDate; each carries type id -1.
        _list_lpb = new ArrayList<ListPopupBean>();
        ListPopupBean lpb0 = new ListPopupBean();
        lpb0.setpId(0);
        lpb0.setpName("全部");
        lpb0.setTypeId(-1);
        _list_lpb.add(lpb0);
        ListPopupBean lpb1 = new ListPopupBean();
        lpb1.setpId(1);
        lpb1.setpName("今日");
        lpb1.setTypeId(-1);
        _list_lpb.add(lpb1);
        ListPopupBean lpb2 = new ListPopupBean();
        lpb2.setpId(2);
        lpb2.setpName("本周");
        lpb2.setTypeId(-1);
        _list_lpb.add(lpb2);
        ListPopupBean lpb3 = new ListPopupBean();
        lpb3.setpId(3);
        lpb3.setpName("本月");
        lpb3.setTypeId(-1);
        _list_lpb.add(lpb3);
        ListPopupBean lpb4 = new ListPopupBean();
        lpb4.setpId(4);
        lpb4.setpName("本年");
        lpb4.setTypeId(-1);
        _list_lpb.add(lpb4);
        ListPopupBean lpb5 = new ListPopupBean();
        lpb5.setpId(5);
        lpb5.setpName("自定义");
        lpb5.setTypeId(-1);
        _list_lpb.add(lpb5);
    }

    /**
     * ExpiryBean转换为ExpiryDetailsBean
     */
    private ExpiryDetailsBean convertBean(ExpiryBean eb) {
        // Returns null for null input; otherwise a new bean with the eight display fields copied
        // over.
        ExpiryDetailsBean ebd = null;
        if (eb != null) {
            ebd = new ExpiryDetailsBean();
            ebd.setBrandName(eb.getBrandName());
            ebd.setActiveName(eb.getActiveName());
            ebd.setBrandLogo(eb.getBrandLogo());
            ebd.setCardDes(eb.getCardDes());
            ebd.setCardExpires(eb.getCardExpires());
            ebd.setCardTitle(eb.getCardTitle());
            ebd.setCrateTime(eb.getCrateTime());
            ebd.setProductName(eb.getProductName());
        }
        return ebd;
    }

    /**
     * Sends the scanned code together with the session ids and the device IMEI as the POS id, then
     * always opens ExpiryActivity with the response in the "data" extra.
     */
    private void queryExpiryResult(String qrcode) {
        QueryExpiryResultRequest request = new QueryExpiryResultRequest();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        request.setQrcode(qrcode);
        request.setPosId(DeviceUtil.getDeviceIMEI(this));
        queryIsPrizes = Engine.getRetrofitInstance().create(MicroShopService.class)
                .queryIsPrizes(request.getUrl(), new Gson().toJson(request));
        Engine.request(this, queryIsPrizes, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                //成功的回调
                QueryExpiryResultResponse queryExpiryResultResponse = (QueryExpiryResultResponse) response.body();
                if (queryExpiryResultResponse.isSuccess()) {
                    // Flag 0 opens the redemption screen for a result under _refresh_code, so an
                    // OK result reloads the list.
                    if (queryExpiryResultResponse.getFlag() == 0) {
                        queryExpiryResultResponse.setInfo(queryExpiryResultResponse.getMessage());
                        Intent intent = new Intent(WscPrizeActivity.this, ExpiryActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", queryExpiryResultResponse);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, _refresh_code);
                    } else {
                        // Any other flag, like a failed response below, is forced to -1 with the
                        // server message as info, and the screen opens without asking for a
                        // result, so no reload follows.
                        queryExpiryResultResponse.setFlag(-1);
                        queryExpiryResultResponse.setInfo(queryExpiryResultResponse.getMessage());
                        Intent intent = new Intent(WscPrizeActivity.this, ExpiryActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", queryExpiryResultResponse);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else {
                    queryExpiryResultResponse.setFlag(-1);
                    queryExpiryResultResponse.setInfo(queryExpiryResultResponse.getMessage());
                    Intent intent = new Intent(WscPrizeActivity.this, ExpiryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", queryExpiryResultResponse);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
    }

    /*
       授权回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 is the camera request made by the scan header; if it is granted the scanner
        // opens, and if it is refused or the result array is empty the permission settings dialog
        // is shown.
        switch (requestCode) {
            case 2:
                if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    onScan();
                } else {
                    showPermissionSetDialog(WscPrizeActivity.this);
                }
                break;

        }

    }
}
