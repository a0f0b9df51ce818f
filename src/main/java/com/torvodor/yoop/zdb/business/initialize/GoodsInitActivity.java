/*
 * Shows a paged list of goods fetched from a remote service and lets the user import every
 * matching good in one call. onCreate reads a GoodsInitPara from the intent extras into filter
 * fields, sets up the filter bar for the source value, then runs a first query. The filter fields
 * (keyword, categories, brands, vendors, sort order, page) are shared state. setRequest copies
 * them into one reused QueryGoodsInfoRequest before each queryGoodsInfo call; doSearch restarts at
 * page 1, nextPage moves forward, and each response appends to _list_gib for the adapter. Results
 * from the scan, search, brand and category screens arrive in onActivityResult, which updates a
 * filter and reruns doSearch.
 */
package com.torvodor.yoop.zdb.business.initialize;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.commonutils.PermissionUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.analysis.request.ImportAllGoodsRequest;
import com.torvodor.yoop.zdb.business.analysis.request.QueryGoodsInfoRequest;
import com.torvodor.yoop.zdb.business.analysis.request.QueryGoodsInfoResponse;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.goodssearch.bean.SearchBean;
import com.torvodor.yoop.zdb.business.initialize.adapter.GoodsInitAdapter;
import com.torvodor.yoop.zdb.business.initialize.model.GoodsInitPara;
import com.torvodor.yoop.zdb.dialog.PermissionTipDialog;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.InitialService;
import com.torvodor.yoop.zdb.ui.ComprehensiveFilterBar;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.SearchScanBar;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshBase;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshListView;
import com.torvodor.yoop.zdb.ui.pulltorefresh.custom.GridEmptyValue;
import com.torvodor.yoop.zdb.util.Constant;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 商品初始化页面
 */
public class GoodsInitActivity extends BaseActivity {
    @BindView(R.id.goodsinit_header)
    Header goodsinit_header;                                            //标题
    @BindView(R.id.goodsinit_searchscanbar)
    SearchScanBar goodsinit_searchscanbar;                              //自定义的包括搜索框和扫描
    @BindView(R.id.goodsinit_comprehensivefilterbar)
    ComprehensiveFilterBar goodsinit_comprehensivefilterbar;            //商品列表筛选
    @BindView(R.id.goodsinit_pullTorefreshlistView)
    PullToRefreshListView goodsinit_pullTorefreshlistView;              //商品列表
    @BindView(R.id.goodsinit_bottom_linlayout_allIntroduce)
    LinearLayout linlayout_allIntroduce;                                //全部引入
    /**
     * Created lazily by setRequest and reused for every query, so each setter there overwrites the
     * value sent by the previous query.
     */
    private QueryGoodsInfoRequest _request;                     //请求体
    Call<QueryGoodsInfoResponse> queryGoods;                        //查询商品接口
    Call<BaseNewResponse> allIntroduce;                             //全部引入商品
    private final int funId = 4;                         //功能ID
    private final int searchType = 1;                    //搜索类型

    private GoodsInitAdapter _goodsInitAdapter = null;            //初始化商品适配器
    /**
     * Holds goods from every page loaded since the last doSearch: doSearch clears it, each
     * non-empty response appends to it, and both the adapter and allIntroduce read it.
     */
    private List<QueryGoodsInfoResponse.QueryGoodsInfoBean.GoodsInfoBean> _list_gib = new ArrayList<>();
    /**
     * Passed to each new GoodsInitAdapter; filter index 4 flips it between 1 and 2.
     */
    private int _viewType = 1;                           //显示方式,在1和2之间切换
    /**
     * Request code for the scan activity; the other screens report back under the literal codes
     * 1006, 1007 and 1008 in onActivityResult.
     */
    private final int REQUEST_CODE = 1000;
    private List<Integer> _catIds = new ArrayList<>();                   //商品所属分类id
    private int _catId = -1;                             //商品分类id
    private int _brandId = -1;                           //品牌ID
    private int _venderId = -1;                          //供应商ID
    private String _searchKey = "";                           //搜索关键字
    private String brandName = "";                            //在onActivityResult中使用,把拿到的品牌名称copy给_request的brandName
    /**
     * Set to -1 by the comprehensive button and to 1 by the price button, then sent as the
     * request's orderBy.
     */
    private int _orderBy = -1;                           //排序方式（综合-1，按价格1）
    private String _sortType = "asc";                     //排序(升序asc,倒序desc)
    private int _pageNo = 1;                             //页码
    private int _pageSize = 10;                          //显示条数
    private boolean _endPage = false;                          //是否是最后一页
    /**
     * While true, the next price tap sorts ascending instead of toggling; the comprehensive button
     * sets it back to true.
     */
    private boolean _isFristQuery = true;                      //价格第一次查询
    /**
     * Picks the filter-bar layout in initUi; value 1 also empties the vendor and brand id lists
     * before every query and import, so neither filter is sent.
     */
    private int _from = 1;                                //来源页面
    private String _venderName = "";                          //供应商名称
    /**
     * receiveData adds the incoming vendor id here; setRequest and allIntroduce send this list.
     */
    private List<Integer> _venderIds = new ArrayList<>();            //供应商集合
    private List<Integer> _brandIds = new ArrayList<>();                 //品牌ID集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_goodsinit);
        ButterKnife.bind(this);
        // Registers this screen in the shared stack; onDestroy clears that whole stack.
        Constant.initActivityStack.add(this);
        // receiveData must run first, because initUi reads _from and _venderName and initData
        // shows _searchKey and sends the first query.
        receiveData();
        initUi();
        initData();
        initListener();
    }

    /**
     * 接收数据
     */
    private void receiveData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            GoodsInitPara gip = (GoodsInitPara) bundle.getSerializable("key_init_goods");
            if (gip != null) {
                // Category ids arrive as strings and are parsed with Integer.valueOf, so a
                // non-numeric id throws NumberFormatException here.
                if (gip.getCatIds() != null && gip.getCatIds().size() > 0) {
                    _catIds.clear();
                    for (String catId : gip.getCatIds()) {
                        _catIds.add(Integer.valueOf(catId));
                    }
                }
                _venderId = gip.getVenderId();
                // An empty or null vendor name falls back to the default title text, which initUi
                // shows as the header for source 2.
                _venderName = TextUtils.isEmpty(gip.getVenderName()) ? "商品初始化" : gip.getVenderName();
                _searchKey = gip.getSearchKey();
                // The id is appended without a duplicate check; this runs once per onCreate, so
                // the list normally holds one entry.
                _venderIds.add(_venderId);
                _from = gip.getFrom();
            }
        }
    }

    /**
     * 初始化UI
     */
    private void initUi() {
        // The scan icon on the right of the search bar is hidden for every source value.
        goodsinit_searchscanbar.getRightImageView().setVisibility(View.GONE);
        switch (_from) {
            // For source 1 the brand and category buttons get labels and icons and are then
            // hidden, so only the comprehensive and price buttons show.
            case 1:        //只显示综合和价格筛选
                ((RadioButton) goodsinit_comprehensivefilterbar.findViewById(R.id.comprehensive_filter_one)).setText("综合");
                ((RadioButton) goodsinit_comprehensivefilterbar.findViewById(R.id.comprehensive_filter_two)).setText("价格");
                ((RadioButton) goodsinit_comprehensivefilterbar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(null, null, GoodsInitActivity.this.getResources().getDrawable(R.drawable.screen_icon_up), null);
                ((RadioButton) goodsinit_comprehensivefilterbar.findViewById(R.id.comprehensive_filter_three)).setText("品牌");
                ((RadioButton) goodsinit_comprehensivefilterbar.findViewById(R.id.comprehensive_filter_three)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.selector_screen_icon_brand), null);
                ((RadioButton) goodsinit_comprehensivefilterbar.findViewById(R.id.comprehensive_filter_four)).setText("分类");
                ((RadioButton) goodsinit_comprehensivefilterbar.findViewById(R.id.comprehensive_filter_four)).setCompoundDrawablesWithIntrinsicBounds(null, null, GoodsInitActivity.this.getResources().getDrawable(R.drawable.selector_screen_icon_classify), null);
                ((RadioButton) goodsinit_comprehensivefilterbar.findViewById(R.id.comprehensive_filter_three)).setVisibility(View.GONE);
                ((RadioButton) goodsinit_comprehensivefilterbar.findViewById(R.id.comprehensive_filter_four)).setVisibility(View.GONE);
                break;
            // Source 2 keeps all four buttons visible and uses the vendor name as the header
            // title.
            case 2:      //设置标题为供应商名称
                goodsinit_header.setTitle(_venderName);
                ((RadioButton) goodsinit_comprehensivefilterbar.findViewById(R.id.comprehensive_filter_one)).setText("综合");
                ((RadioButton) goodsinit_comprehensivefilterbar.findViewById(R.id.comprehensive_filter_two)).setText("价格");
                ((RadioButton) goodsinit_comprehensivefilterbar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(null, null, GoodsInitActivity.this.getResources().getDrawable(R.drawable.screen_icon_up), null);
                ((RadioButton) goodsinit_comprehensivefilterbar.findViewById(R.id.comprehensive_filter_three)).setText("品牌");
                ((RadioButton) goodsinit_comprehensivefilterbar.findViewById(R.id.comprehensive_filter_three)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.selector_screen_icon_brand), null);
                ((RadioButton) goodsinit_comprehensivefilterbar.findViewById(R.id.comprehensive_filter_four)).setText("分类");
                ((RadioButton) goodsinit_comprehensivefilterbar.findViewById(R.id.comprehensive_filter_four)).setCompoundDrawablesWithIntrinsicBounds(null, null, GoodsInitActivity.this.getResources().getDrawable(R.drawable.selector_screen_icon_classify), null);
                break;
            // Any other source leaves the filter bar as the layout defines it.
            default:
                break;
        }
        // Called before the first query; queryGoodsInfo calls displayGrid again whenever it reuses
        // an existing adapter.
        goodsinit_pullTorefreshlistView.displayGrid();
    }


    /**
     * 初始化数据
     */
    private void initData() {
        goodsinit_searchscanbar.getEditTextView().setText(_searchKey);
        doSearch();
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        /**
         * 标题的监听
         */
        goodsinit_header.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                // Unlike the left button, this one also calls Constant.finishInitStack after
                // finishing this screen.
                finish();
                Constant.finishInitStack();
            }
        });
        /**
         * 搜索框的输入监听
         */
        goodsinit_searchscanbar.getEditTextView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of Enter is handled, so one key press starts one search
                // rather than one for the down event and one for the up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // The trimmed text replaces the keyword, and doSearch then restarts from page
                    // 1.
                    _searchKey = goodsinit_searchscanbar.getEditTextView().getText().toString().trim();
                    doSearch();
                }
                // Returning false lets the EditText keep its own handling of the key.
                return false;
            }
        });
        /**
         * 扫描二维码
         */
        goodsinit_searchscanbar.getRightImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Where PermissionUtil.isMNC reports runtime permissions, camera access is checked
                // first; a request made here uses code 2, which onRequestPermissionsResult
                // matches.
                if (PermissionUtil.isMNC()) {
                    if (PermissionUtil.checkPermissionStatus(GoodsInitActivity.this, Manifest.permission.CAMERA)) {
                        onScan();
                    } else {
                        PermissionUtil.requestPermission(GoodsInitActivity.this, Manifest.permission.CAMERA, 2);
                    }
                } else {
                    onScan();
                }
            }
        });
        /**
         * 筛选条件的监听
         */
        goodsinit_comprehensivefilterbar.onButtonClickListener(new ComprehensiveFilterBar.OnCheckedChangeListener() {
            @Override
            public void onCheckedListener(int currentIndex) {
                // Indexes 0 to 3 are the four filter buttons and 4 is the view-type toggle.
                switch (currentIndex) {
                    case 0:             //综合
                        ((RadioButton) goodsinit_comprehensivefilterbar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(null, null, GoodsInitActivity.this.getResources().getDrawable(R.drawable.screen_icon_up), null);
                        // Restores the plain price arrow and resets the sort, so the next price
                        // tap starts again at ascending.
                        _orderBy = -1;
                        _sortType = "asc";
                        _isFristQuery = true;
                        doSearch();
                        break;
                    case 1:             //价格
                        _orderBy = 1;
                        // Trace after a reset: first tap sorts asc, second desc, third asc, and so
                        // on; each tap also swaps the highlighted arrow and reruns the search.
                        if (_isFristQuery) {
                            _sortType = "asc";
                            _isFristQuery = false;
                            ((RadioButton) goodsinit_comprehensivefilterbar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.screen_icon_up_highlight), null);
                        } else if (_sortType.equalsIgnoreCase("asc")) {
                            _sortType = "desc";
                            ((RadioButton) goodsinit_comprehensivefilterbar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.screen_icon_down_highlight), null);
                        } else if (_sortType.equalsIgnoreCase("desc")) {
                            _sortType = "asc";
                            ((RadioButton) goodsinit_comprehensivefilterbar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.screen_icon_up_highlight), null);
                        }
                        doSearch();
                        break;
                    // A brand tap changes nothing here; brand filters arrive only through
                    // onActivityResult code 1007.
                    case 2:             //品牌
                        break;
                    // Resets the price arrow icon only; sort fields stay as they are and no query
                    // runs.
                    case 3:             //分类
                        ((RadioButton) goodsinit_comprehensivefilterbar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.screen_icon_up), null);
                        break;
                    case 4:             //切换显示方式
                        if (_viewType == 1) {
                            _viewType = 2;
                        } else if (_viewType == 2) {
                            _viewType = 1;
                        }
                        // The adapter is rebuilt only when goods are shown and an adapter already
                        // exists; otherwise the new view type takes effect when queryGoodsInfo
                        // creates the first adapter.
                        if (_list_gib != null && _list_gib.size() > 0 && _goodsInitAdapter != null) {
                            _goodsInitAdapter = new GoodsInitAdapter(GoodsInitActivity.this, _list_gib, _viewType, _venderId,_from);
                            goodsinit_pullTorefreshlistView.setAdapter(_goodsInitAdapter);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        /**
         * 上拉下拉刷新的监听
         */
        goodsinit_pullTorefreshlistView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull down restarts from page 1 with the current filters; pull up loads the next
                // page.
                doSearch();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                nextPage();
            }
        });
        linlayout_allIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allIntroduce();
            }
        });
    }


    /**
     * 扫描二维码
     */
    private void onScan() {
        // Implicit scan intent limited by setPackage to this app's own package, so only a scanner
        // activity inside this app can answer; the result comes back under REQUEST_CODE.
        Intent intentScan = new Intent("com.google.zxing.client.android.SCAN");
        intentScan.addCategory("android.intent.category.DEFAULT");
        intentScan.setPackage(getApplicationContext().getPackageName());
        startActivityForResult(intentScan, REQUEST_CODE);
    }

    /**
     * 设置请求体的数据
     */
    private void setRequest() {
        if (_request == null) {
            _request = new QueryGoodsInfoRequest();
        }
        // Source 1 drops vendor and brand filters by emptying both lists before they are set on
        // the request.
        if (_from == 1) {
            _venderIds.clear();
            _brandIds.clear();
        }
        _request.setVenderIds(_venderIds);
        _request.setBrandIds(_brandIds);
        // Enterprise and user ids are read from the session on every call rather than stored in
        // fields.
        _request.setEid(Session.getInstance().getUser().getEid());
        _request.setUserId(Session.getInstance().getUser().getUserId());
        _request.setCatIds(_catIds);
        _request.setSearchKey(_searchKey);
        _request.setOrderBy(_orderBy);
        _request.setSortType(_sortType);
        // brandName stays empty until a brand is picked through onActivityResult code 1007.
        _request.setBrandName(brandName);
        _request.setPageNo(_pageNo);
        _request.setPageSize(_pageSize);
    }

    /**
     * 查询数据
     */
    private void doSearch() {
        // Resets paging, the local list, the adapter data and the end flag before building the
        // request, so the response fills an empty list instead of appending to old results.
        _pageNo = 1;
        if (_list_gib != null) {
            _list_gib.clear();
        }
        if (_goodsInitAdapter != null) {
            _goodsInitAdapter.clearData();
        }
        _endPage = false;
        setRequest();
        queryGoodsInfo();
    }

    /**
     * 翻页查询数据
     */
    private void nextPage() {
        // Once _endPage is true, pull-up makes no network call; it only stops the refresh
        // indicator and shows the last-page toast.
        if (!_endPage) {
            _pageNo++;
            setRequest();
            queryGoodsInfo();
        } else {
            goodsinit_pullTorefreshlistView.onRefreshComplete();
            _endPage = true;
            ToastShow.showToast(GoodsInitActivity.this, "已经是最后一页了!", 2000);
        }
    }

    /**
     * 查询商品
     */
    private void queryGoodsInfo() {
        // A new Call is built on every query and kept in queryGoods; the request object is the
        // shared one setRequest just filled.
        queryGoods = Engine.getRetrofitMGInstance().create(InitialService.class).queryGoods(_request);
        Engine.request(GoodsInitActivity.this, queryGoods, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                // The refresh indicator is stopped first, whatever the response holds.
                goodsinit_pullTorefreshlistView.onRefreshComplete();
                QueryGoodsInfoResponse queryGoodsInfoResponse = (QueryGoodsInfoResponse) response.body();
                if (queryGoodsInfoResponse.isSuccess()) {
                    // Only a non-empty goods list is appended; an empty or null list goes to the
                    // branch that decides between the empty view and the last page.
                    if (queryGoodsInfoResponse.getResult().getGoodsList() != null && queryGoodsInfoResponse.getResult().getGoodsList().size() > 0) {
                        if (_list_gib == null) {
                            _list_gib = queryGoodsInfoResponse.getResult().getGoodsList();
                        } else {
                            _list_gib.addAll(queryGoodsInfoResponse.getResult().getGoodsList());
                        }
                        // The first non-empty page creates and attaches the adapter; later pages
                        // hand it the whole accumulated list through setData.
                        if (_goodsInitAdapter == null) {
                            _goodsInitAdapter = new GoodsInitAdapter(GoodsInitActivity.this, _list_gib, _viewType, _venderId,_from);
                            goodsinit_pullTorefreshlistView.setAdapter(_goodsInitAdapter);
                        } else {
                            goodsinit_pullTorefreshlistView.displayGrid();
                            _goodsInitAdapter.setData(_list_gib);
                        }
                    } else {
                        // An empty first page shows the no-record view. An empty later page marks
                        // the end: with page size 10, if page 3 returns nothing, _pageNo stays 3
                        // and _endPage becomes true, so the next pull-up skips the request.
                        if (_pageNo == 1) {
                            GridEmptyValue gridEmptyValue = new GridEmptyValue(-1, R.drawable.skyline_result_null, "没有找到符合条件的商品");
                            try {
                                goodsinit_pullTorefreshlistView.emptyRecord(getNoReceordView(gridEmptyValue));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            _endPage = true;
                            ToastShow.showToast(GoodsInitActivity.this, "已经是最后一页了!", 2000);
                        }
                    }
                } else {
                    // When the service reports failure, its message is shown and the list stays as
                    // it was.
                    ToastShow.showToast(GoodsInitActivity.this, queryGoodsInfoResponse.getRetMsg(), 2000);
                }
            }
        });
    }

    /**
     * 总页数
     */
    private int getTotalPage(int total) {
        int totalPage;
        if (total % _pageSize == 0) {
            totalPage = total / _pageSize;
        } else {
            totalPage = total / _pageSize + 1;
        }
        return totalPage;
    }

    /**
     * 获取供应商的ID
     */
    public long getVenderId() {
        // The int vendor id is widened to long; it stays -1 unless receiveData set it.
        return _venderId;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the entire shared stack, not only this screen's entry.
        Constant.initActivityStack.clear();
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only successful scans are used, and barcodes shorter than 3 characters are ignored;
        // missing extras show a no-result toast.
        if (requestCode == REQUEST_CODE) {   //二维码扫描监听
            if (resultCode == RESULT_OK) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    String barcodeId = bundle.getString("result");
                    if (barcodeId != null && barcodeId.length() >= 3) {
                        goodsinit_searchscanbar.getEditTextView().setText(barcodeId);
                        _searchKey = barcodeId;
                        doSearch();
                    }
                } else {
                    Toast.makeText(this, "抱歉,未扫描到结果", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 1006) {    //搜索界面监听
            if (intent != null) {
                String str = intent.getStringExtra("edit_str");
                goodsinit_searchscanbar.getEditTextView().setText(str == null ? "" : str);
                // Puts the cursor after the restored text.
                goodsinit_searchscanbar.getEditTextView().setSelection(goodsinit_searchscanbar.getEditTextView().getText().toString().length());
                _searchKey = str;
                doSearch();
            }
        } else if (requestCode == 1007) {    //搜索品牌监听
            if (resultCode == RESULT_OK && intent != null) {
                SearchBean searchBean = (SearchBean) intent.getSerializableExtra("key_searchbrand");
                if (searchBean != null) {
                    brandName = searchBean.getBrandStr();
                    _brandId = searchBean.getBrandId();
                    _brandIds.clear();
                    _brandIds.add(_brandId);
                    doSearch();
                }
            }
        } else if (requestCode == 1008) {   //分类监听
            if (resultCode == RESULT_OK) {
                if (intent != null) {
                    SearchBean searchBean = (SearchBean) intent.getSerializableExtra("key_searchcategory");
                    if (searchBean != null) {
                        _catId = searchBean.getCatId();
                        _catIds.clear();
                        _catIds.add(_catId);
                        doSearch();
                    }
                }
            }
        }
    }


    /**
     * 全部引入
     */
    private void allIntroduce() {
        // Nothing is sent when no goods are loaded, which also means the adapter used in the
        // success callback exists, since it is created with the first non-empty page.
        if (_list_gib.size() <= 0) {
            Toast.makeText(GoodsInitActivity.this, "无商品可引入", Toast.LENGTH_SHORT).show();
            return;
        }
        // The import request uses the same category, keyword, vendor and brand filters as the list
        // query, but no paging or sort fields.
        final ImportAllGoodsRequest request = new ImportAllGoodsRequest();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        request.setCatIds(_catIds);
        request.setSearchKey(_searchKey);
        // Mirrors setRequest: source 1 empties the vendor and brand lists so neither filter is
        // sent.
        if(_from == 1){   //不按供应商和品牌过滤
            _venderIds.clear();
            _brandIds.clear();
            request.setVenderIds(_venderIds);
            request.setBrandIds(_brandIds);
        }else{
            request.setVenderIds(_venderIds);
            request.setBrandIds(_brandIds);
        }
        allIntroduce = Engine.getRetrofitMGInstance().create(InitialService.class).allIntroduce(request);
        Engine.request(GoodsInitActivity.this, allIntroduce, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                BaseNewResponse baseNewResponse = (BaseNewResponse) response.body();
                if (baseNewResponse.isSuccess()) {
                    ToastShow.showToast(GoodsInitActivity.this, "引入商品完成!", 2000);
                    // On success only the goods already loaded in this list are marked as imported
                    // locally, and the adapter is told to redraw.
                    for (int i = 0; i < _list_gib.size(); i++) {
                        _list_gib.get(i).setIsImport(1);
                    }
                    _goodsInitAdapter.notifyDataSetChanged();
                    goodsinit_pullTorefreshlistView.onRefreshComplete();
                } else {
                    ToastShow.showToast(GoodsInitActivity.this, baseNewResponse.getRetMsg(), 2000);
                }
            }
        });
    }


    /**
     * 没记录时显示的view
     */
    private View getNoReceordView(GridEmptyValue gridEmptyValue) throws Exception {
        // A null value is replaced by one with no drawable and no message, so the prompt falls
        // back to the grid_norecord string.
        if (null == gridEmptyValue) {
            gridEmptyValue = new GridEmptyValue(-1, -1, null);
        }
        String prompt = gridEmptyValue.getPromptMess() == null ? getResources().getString(R.string.grid_norecord) : gridEmptyValue.getPromptMess();
        View view = getLayoutInflater().inflate(R.layout.plug_norecord1, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_norecord);
        // The image is always plug_norecrod1; the drawable held by gridEmptyValue is not used.
        imageView.setImageResource(R.drawable.plug_norecrod1);
        TextView textView = (TextView) view.findViewById(R.id.tv_norecord);
        textView.setText(prompt);
        // Match-parent size lets the empty view fill the list area.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }


    /**
     * 权限请求
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 matches the camera request made by the scan click listener; a grant starts the
        // scan at once.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {   //成功
                onScan();
            } else {                                                                                  //失败
                // On denial a tip dialog is shown; choice 0 opens the app settings screen, and any
                // choice dismisses the dialog.
                final PermissionTipDialog dialog = new PermissionTipDialog(GoodsInitActivity.this);
                dialog.show();
                dialog.setOnClickChooseListener(new PermissionTipDialog.OnClickChooseListener() {
                    @Override
                    public void onClickChoose(int choice) {
                        if (choice == 0) {
                            PermissionUtil.startAppSettings(GoodsInitActivity.this);

                        }
                        dialog.dismiss();
                    }
                });
            }
        }
    }
}
