/*
 * Shows a paged list of goods flagged as running short of stock, fetched from the shortage-warning
 * endpoint and filtered by a key typed into the search bar or read from a scan. Returning to the
 * foreground, submitting a search and pull-to-refresh all go through search(), which resets to
 * page 1, clears the shared item list and calls reqData(); reaching the bottom calls
 * searchNextPage(), which raises the page number and calls reqData() again unless the last page
 * was already seen. Each response is appended to mStockWarnList, the same list the adapter reads,
 * so after the first page builds the adapter only a notify is needed.
 */
package com.torvodor.yoop.zdb.business.storemanager.outofstockwarning;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.commonutils.PermissionUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.QueryLeakStockWarnReportRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.QueryLeakStockWarnListResponse;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
import com.torvodor.yoop.zdb.business.storemanager.model.ShopManagementService;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.ui.DividerItemDecoration;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.SearchScanBar;
import com.torvodor.yoop.zdb.ui.lrecyclerview.adapter.CommonAdapter;
import com.torvodor.yoop.zdb.ui.lrecyclerview.adapter.base.ViewHolder;
import com.torvodor.yoop.zdb.ui.lrecyclerview.interfaces.OnItemClickListener;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LRecyclerView;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LinearLayoutManagerWrapper;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registers itself in initListener as the header's button listener, the search bar's search and
 * scan listener and the list's scroll listener; each callback routes into the search and paging
 * methods below.
 */
public class OutofStockWarningActivity extends BaseActivity implements Header.OnNormalClickListener, SearchScanBar.OnSearchScanBarClickListener,LRecyclerView.LScrollListener {
    @BindView(R.id.outofstock_header)
    Header outofstockHeader;

    @BindView(R.id.outofstock_goods_search)
    SearchScanBar outofstockGoodsSearch;
    @BindView(R.id.outofstock_goods_list)
    LRecyclerView outofstockGoodsList;
    /**
     * Shown instead of the list when nothing has been loaded and a page comes back empty, or
     * whenever the response reports failure.
     */
    @BindView(R.id.outofstock_goods_nogoods)
    LinearLayout GoodsNogoods;

    /**
     * Action of the scan intent; onScan also pins the intent to this app's own package, so only an
     * activity inside this app can answer it.
     */
    private final String SCAN_INTENT = "com.google.zxing.client.android.SCAN";
    /**
     * Request code that onActivityResult checks to recognise the scan result; it is separate from
     * the camera permission request code 2.
     */
    private final int REQUEST_CODE = 1000;
    /**
     * Built on the first non-empty response and kept afterwards; later pages only notify it.
     */
    private CommonAdapter mleakStockListAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Reused for every request: reqData overwrites its fields before each call, and the call reads
     * page size, page number and key back from it.
     */
    private QueryLeakStockWarnReportRequest mStockWarnReq = new QueryLeakStockWarnReportRequest();
    private int mPageSize = 10;
    /**
     * Page number starting at 1; search resets it to 1 and searchNextPage increments it before
     * requesting.
     */
    private int mPageNo = 1;
    /**
     * Current filter text; the search bar and a scan result both replace it, and it starts empty.
     */
    private String queryKey = "";
    /**
     * Set from each response and read by searchNextPage to decide whether another page may be
     * requested.
     */
    private boolean isLastPage = false;
    /**
     * Accumulates rows across pages; the adapter holds this same instance, so clear and addAll
     * here change what it shows once it is notified.
     */
    private List<QueryLeakStockWarnListResponse.LeakStockItem> mStockWarnList = new ArrayList<>();
    /**
     * Latest request built by reqData; each call replaces it.
     */
    Call<QueryLeakStockWarnListResponse> queryLeakStockWarnList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must follow setContentView because ButterKnife looks the views up in the layout
        // just set, and initUi and initListener both use the bound fields. No request is made
        // here: onResume, which follows onCreate, starts the first search.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outof_stock_warning);
        ButterKnife.bind(this);
        initUi();
        initData();
        initListener();
    }


    private void initData() {
    }


    private void initListener() {
        outofstockHeader.setOnButtonClickListener(this);
        outofstockGoodsSearch.setSearchScanBarClickListener(this);
        outofstockGoodsList.setLScrollListener(this);
    }

    private void initUi() {
        outofstockGoodsList.setLayoutManager(new LinearLayoutManagerWrapper(this));
        outofstockGoodsList.setItemAnimator(new DefaultItemAnimator());
        outofstockGoodsList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(this, R.drawable.listview_divider_line)));
        outofstockGoodsList.setRefreshProgressStyle(22);
        initHeader();
    }

    private void initHeader() {
        outofstockHeader.getRightImg().setImageResource(R.drawable.nav_icon_shopping);
    }

    /**
     * Fills the shared request object and fires one page request; the onSeccess callback passed to
     * Engine.request then chooses between the list and the empty view and updates isLastPage.
     */
    private void reqData() {
        mStockWarnReq.setEid(Session.getInstance().getUser().getEid());
        mStockWarnReq.setUserId(Session.getInstance().getUser().getUserId());
        mStockWarnReq.setQueryKey(queryKey);
        mStockWarnReq.setPageNo(mPageNo);
        mStockWarnReq.setPageSize(mPageSize);
        // Only page size, page number and query key are sent as form fields, read back from the
        // request object just filled.
        queryLeakStockWarnList = Engine.getRetrofitMGInstance().create(ShopManagementService.class)
                .queryLeakStockWarnList(mStockWarnReq.getPageSize(), mStockWarnReq.getPageNo(), mStockWarnReq.getQueryKey());

        Engine.request(this, queryLeakStockWarnList, new HttpInterface(){
            @Override
            public <T> void onSeccess(Response<T> response) {
                QueryLeakStockWarnListResponse listResponse = (QueryLeakStockWarnListResponse) response.body();
                if (listResponse.isSuccess()) {
                    outofstockGoodsList.setVisibility(View.VISIBLE);
                    GoodsNogoods.setVisibility(View.GONE);
                    // A null or empty result goes to the else branch, which ends paging. Worked
                    // example: with mPageSize 10, a page of 7 rows sets isLastPage to true, while
                    // a full page of 10 leaves it false, so one more request is made and, if that
                    // returns nothing, the else branch stops paging.
                    if (listResponse.getResult()!=null&&listResponse.getResult().size()>0) {
                        // a short page means there is nothing further to load
                        isLastPage = listResponse.getResult().size() < mPageSize;
                        // Rows are appended, not replaced; search clears the list before
                        // requesting, so page 1 starts fresh while later pages extend it.
                        mStockWarnList.addAll(listResponse.getResult());
                        // After the first page the adapter already exists, so it only needs
                        // notifying, and refreshComplete tells the list its refresh has finished.
                        if (mleakStockListAdapter != null && mStockWarnList.size() > 0) {
                            outofstockGoodsList.refreshComplete();
                            mleakStockListAdapter.notifyDataSetChanged();
                        } else {
                            // First non-empty page: the adapter is created over mStockWarnList
                            // itself and wrapped in an LRecyclerViewAdapter, and that wrapper is
                            // what the list is given.
                            mleakStockListAdapter = new CommonAdapter<QueryLeakStockWarnListResponse.LeakStockItem>(OutofStockWarningActivity.this, R.layout.item_outofstock, mStockWarnList) {
                                @Override
                                protected void convert(ViewHolder holder, QueryLeakStockWarnListResponse.LeakStockItem leakStockItem, int position) {
                                    ImageView goodsPic = (ImageView) holder.getConvertView().findViewById(R.id.iv_outofstock_pic);
                                    TextView goodsname = (TextView) holder.getConvertView().findViewById(R.id.tv_outofstock_goodsname);
                                    TextView saleQty = (TextView) holder.getConvertView().findViewById(R.id.tv_outofstock_salecount);
                                    TextView saleQtyEachDay = (TextView) holder.getConvertView().findViewById(R.id.tv_outofstock_avesalecount);
                                    TextView stkQty = (TextView) holder.getConvertView().findViewById(R.id.tv_outofstock_stock);
                                    TextView adviseInQty = (TextView) holder.getConvertView().findViewById(R.id.tv_outofstock_replenishment);

                                    goodsname.setText(leakStockItem.getGoodsName());
                                    saleQty.setText(FormatUtil.formatNum(leakStockItem.getSaleQty(), "####.####") + leakStockItem.getUname());
                                    saleQtyEachDay.setText(FormatUtil.formatNum(leakStockItem.getSaleQtyEachDay(), "####.####") + leakStockItem.getUname());
                                    stkQty.setText(FormatUtil.formatNum(leakStockItem.getStkQty(), "####.####") + leakStockItem.getUname());
                                    adviseInQty.setText(FormatUtil.formatNum(leakStockItem.getAdviseInQty(), "####.####") + leakStockItem.getUname());

                                    DisplayImageUtils.display(FileServiceUtil.getImgUrl(leakStockItem.getPicUrl(), null, 0), goodsPic, -1);
                                }
                            };
                            mLRecyclerViewAdapter = new LRecyclerViewAdapter(OutofStockWarningActivity.this, mleakStockListAdapter);
                            outofstockGoodsList.setAdapter(mLRecyclerViewAdapter);
                            mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });
                        }
                    }else {
                        // Empty page: paging stops. The empty view appears only when nothing was
                        // loaded at all, so an empty later page keeps the rows already shown.
                        isLastPage=true;
                        if (mStockWarnList.size() == 0){
                            outofstockGoodsList.setVisibility(View.GONE);
                            GoodsNogoods.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    // On a failed response the server message is shown and the list is hidden
                    // behind the empty view, even when earlier pages were loaded.
                    Toast.makeText(OutofStockWarningActivity.this, listResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
                    outofstockGoodsList.setVisibility(View.GONE);
                    GoodsNogoods.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {
        // Opens HomeActivity on top of this screen; this activity is not finished.
        Intent in = new Intent(this, HomeActivity.class);
        startActivity(in);
    }

    @Override
    public void getSearchBarString(String searchBarString) {
        // A new search key restarts from page 1 with an empty list.
        queryKey = searchBarString;
        search();
    }

    @Override
    public void onScanBarClick(View view) {
        // Runtime permission checks only run when PermissionUtil.isMNC() is true; otherwise the
        // scanner starts directly. Request code 2 must match the check in
        // onRequestPermissionsResult.
        if (PermissionUtil.isMNC()) {
            if (PermissionUtil.checkPermissionStatus(this, Manifest.permission.CAMERA)) {
                onScan();
            } else {
                PermissionUtil.requestPermission(this, Manifest.permission.CAMERA, 2);
            }
        } else {
            onScan();
        }
    }

    private void onScan() {
        Intent inScan = new Intent(SCAN_INTENT);
        inScan.addCategory(Intent.CATEGORY_DEFAULT);
        inScan.setPackage(getApplicationContext().getPackageName());
        startActivityForResult(inScan, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The scanned text replaces queryKey and fills the search box, but no request is sent
        // here; Android calls onResume after this method when the screen returns, and onResume
        // runs search() with the new key.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                queryKey = bundle.getString("result");
                outofstockGoodsSearch.getEditTextView().setText(queryKey == null ? "" : queryKey);
            } else {
                Toast.makeText(this, "抱歉,未扫描到结果", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void search() {
        // Page and list are reset before reqData so that the response is appended to an empty list
        // as page 1.
        mPageNo = 1;
        mStockWarnList.clear();
        reqData();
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
        searchNextPage();
    }

    private void searchNextPage() {
        // Example: after a full first page of 10, isLastPage is false, so page 2 is requested;
        // once a page returns fewer than 10 rows or none, later bottom hits only set the no-more
        // state and show a toast.
        if (!isLastPage) {
            mPageNo++;
            reqData();
        } else {
            outofstockGoodsList.setNoMore(true);
            Toast.makeText(this, "没有更多将缺货的商品咯！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onScrolled(int distanceX, int distanceY) {

    }

    @Override
    protected void onResume() {
        // Runs a fresh page-1 search each time the screen becomes visible, including the first
        // time after onCreate and the return from the scanner, so results and any scanned key take
        // effect.
        search();
        super.onResume();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 2 is the code passed with the camera request in onScanBarClick; a grant starts the
        // scanner, and anything else, including an empty result array, calls
        // showPermissionSetDialog.
        if (requestCode==2){
            if (grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                onScan();
            }else{
                showPermissionSetDialog(this);
            }
        }
    }
}
