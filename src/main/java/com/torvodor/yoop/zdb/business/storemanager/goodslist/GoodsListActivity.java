/*
 * Shows a store's goods by category, with a left list of categories, a paged pull-to-refresh goods
 * list, keyword search and barcode scanning. mCatListInfos starts with a local "搜索" entry whose
 * catId is -1, followed by the categories returned by the server, and each entry owns the goods
 * list the recycler adapter displays. Startup loads the categories first, and their callback posts
 * a Handler message that starts the first goods query. search() restarts at page 1 and
 * searchNext() fetches later pages; both go through queryGoodsList, whose callback appends results
 * and builds the adapter on first use. A scanned barcode instead goes through queryGoods, which
 * opens the first match's detail screen or offers to add a new item.
 */
package com.torvodor.yoop.zdb.business.storemanager.goodslist;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.commonutils.PermissionUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.business.analysis.request.QueryGoodsListRequest;
import com.torvodor.yoop.zdb.business.analysis.request.QuerymidcatRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.QueryGoodsListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMidCatResponse;
import com.torvodor.yoop.zdb.business.storemanager.GoodsCategoryAdapter;
import com.torvodor.yoop.zdb.business.storemanager.GoodsListGoodsBean;
import com.torvodor.yoop.zdb.business.storemanager.model.ShopManagementService;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.ui.DividerItemDecoration;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.SearchScanBar;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.ui.lrecyclerview.adapter.CommonAdapter;
import com.torvodor.yoop.zdb.ui.lrecyclerview.adapter.base.ViewHolder;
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
 * @desc:商品列表
 */
public class GoodsListActivity extends BaseActivity implements Header.OnNormalClickListener, SearchScanBar.OnSearchScanBarClickListener, LRecyclerView.LScrollListener, AdapterView.OnItemClickListener {

    @BindView(R.id.goods_list_header)
    Header mHeader;
    @BindView(R.id.goods_list_search)
    SearchScanBar mSearchScanBar;
    @BindView(R.id.goods_list_category)
    ListView mLRvProductsCategory;
    @BindView(R.id.goods_list_category_goods)
    LRecyclerView mLRvProductsList;
    @BindView(R.id.activity_products_list)
    LinearLayout mActivityProductsList;
    @BindView(R.id.goods_list_no_goods)
    LinearLayout mNoGoodsView;

    /**
     * Index 0 is the local search entry added in initData, and server categories follow from index
     * 1. While a category is shown, its goods list is the live backing list of mGoodsListAdapter.
     */
    private List<QueryMidCatResponse.CatListInfo> mCatListInfos = new ArrayList<>();
    private GoodsCategoryAdapter mGoodsCategoryAdapter;
    /**
     * Built on the first non-empty page for the current category and reset to null when another
     * category is picked, so the next result builds an adapter over the newly selected category's
     * list.
     */
    private CommonAdapter mGoodsListAdapter;
    private LRecyclerViewAdapter mLRvGoodsListAdapter;

    /**
     * Reused for every paged query; queryGoodsList overwrites its category, query string and
     * paging before each call.
     */
    private QueryGoodsListRequest mGoodsListRequest;
    private Call<QueryGoodsListResponse> queryGoodsCall;
    private Call<QueryMidCatResponse> queryMidCategoryCall;
    private QuerymidcatRequest mQuerymidcatRequest;
    private String mkeyString = "";//搜索关键字
    /**
     * -1 matches the local search entry, and queryGoodsList sends the keyword only for this id.
     */
    private int mCatId = -1;
    /**
     * Counts from 1; search() resets it to 1 and searchNext() increments it.
     */
    private int mPageNo = 1;//页码
    private int mPageSize = 10;//每页大小
    /**
     * Index into mCatListInfos whose goods list receives query results. It starts at 1, the first
     * server category, because index 0 is the search entry.
     */
    private int mCatListPosition = 1;//选择分类
    /**
     * Set once a keyword has arrived from the home screen or the search bar; until then, picking
     * the search entry only shows the empty view.
     */
    private boolean isFirstSearch = false;//是否第一次使用搜索
    /**
     * Set when a page returns fewer than mPageSize items or nothing, and checked by searchNext
     * before it requests another page.
     */
    private boolean isLastPage = false;//是否是最后一页
    /**
     * True when the activity was started with extras carrying a home-screen keyword. Once
     * categories load, the search entry is selected instead of the first server category.
     */
    private boolean isFormHomeSearch = false;//是否用主页搜索跳转过来的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ButterKnife.bind(this);
        // initData must run after ButterKnife.bind because it writes into mSearchScanBar; it also
        // fires the category request.
        initData();
        initView();
        initListener();
    }

    private void initData() {
        mGoodsListRequest = new QueryGoodsListRequest();
        mQuerymidcatRequest = new QuerymidcatRequest();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isFormHomeSearch = true;
            // The "searchKey" extra seeds both the keyword and the search bar text.
            mkeyString = bundle.getString("searchKey");
            mSearchScanBar.getEditTextView().setText(mkeyString);
            isFirstSearch = true;
        }
        // Local pseudo-category for search results with catId -1. It is added before the category
        // request so the server categories land after it at index 1 onward.
        QueryMidCatResponse.CatListInfo catListInfo = new QueryMidCatResponse.CatListInfo();
        catListInfo.setCatName("搜索");
        catListInfo.setGoodsBeanList(new ArrayList<>());
        catListInfo.setCatId(-1);
        mCatListInfos.add(catListInfo);
        queryGoodsCategoryList();
    }

    private void initView() {
        mSearchScanBar.getEditTextView().setHint("商品名称/条码/助记码");
        mLRvProductsList.setLayoutManager(new LinearLayoutManagerWrapper(this));
        mLRvProductsList.setItemAnimator(new DefaultItemAnimator());
        mLRvProductsList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getDrawable(R.drawable.listview_divider_line)));
        // Numeric progress style passed straight to LRecyclerView.
        mLRvProductsList.setRefreshProgressStyle(22);

    }

    private void initListener() {

        mHeader.setOnButtonClickListener(this);
        mSearchScanBar.setSearchScanBarClickListener(this);
        mLRvProductsList.setLScrollListener(this);
        mLRvProductsCategory.setOnItemClickListener(this);
    }

    /**
     * 根据条件搜索商品列表
     */
    private void search() {
        // Results are appended to this list, so clearing it first keeps a refresh or a new search
        // from duplicating items.
        mCatListInfos.get(mCatListPosition).getGoodsBeanList().clear();
        mPageNo = 1;
        isLastPage = false;
        queryGoodsList(mCatId);
    }

    /**
     * 搜索下一页
     */
    private void searchNext() {

        // Example: with a page size of 10, a page of 7 items set isLastPage, so the next onBottom
        // only shows a toast.
        if (!isLastPage) {
            mPageNo++;
            queryGoodsList(mCatId);
        } else {
            Toast.makeText(this, "没有更多商品啦！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs the first goods search after the categories arrive. Message 0 selects the search entry
     * and applies the keyword, while message 1 selects the first server category. Returning false
     * lets the Handler's own handleMessage run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mGoodsListRequest.setQueryStr(mkeyString);
                    // Index 0 is the search entry, so mCatId becomes -1.
                    mCatId = mCatListInfos.get(0).getCatId();
                    search();
                    break;
                case 1:
                    mCatId = mCatListInfos.get(1).getCatId();
                    search();
                    break;
            }
            return false;
        }
    });

    /**
     * 商品分类请求
     */
    private void queryGoodsCategoryList() {
        mQuerymidcatRequest.setEid(Session.getInstance().getUser().getEid());
        mQuerymidcatRequest.setUserId(Session.getInstance().getUser().getUserId());
        mQuerymidcatRequest.setQueryType(2);
        queryMidCategoryCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class).queryMidCategoryForShopManagement();
        Engine.request(this, queryMidCategoryCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                QueryMidCatResponse listResponse = (QueryMidCatResponse) response.body();
                if (listResponse.isSuccess()) {
                    // A null or empty category list leaves only the search entry, sets no adapter
                    // and starts no goods query.
                    if (listResponse.getResult() == null || listResponse.getResult().size() <= 0) {
                        ToastShow.showToast(TempletApplication.getInstance(), "未获取到商品分类信息", 2000);
                    } else {
                        // The first server category lands at index 1, right after the search
                        // entry.
                        mCatListInfos.addAll(listResponse.getResult());
                        mGoodsCategoryAdapter = new GoodsCategoryAdapter(GoodsListActivity.this, mCatListInfos);
                        // The highlight must match the message posted below: index 0 for a
                        // home-screen search, index 1 for the first server category.
                        mGoodsCategoryAdapter.setSelectedIndex(isFormHomeSearch ? 0 : 1);
                        mLRvProductsCategory.setAdapter(mGoodsCategoryAdapter);
                        // Posting the message instead of searching directly lets the category
                        // adapter be attached before the first goods request goes out.
                        mHandler.sendEmptyMessage(isFormHomeSearch ? 0 : 1);
                    }
                } else {
                    ToastShow.showToast(TempletApplication.getInstance(), listResponse.getRetMsg(), 2000);
                }
            }
        });
    }


    private void queryGoodsList(int catId) {
        mGoodsListRequest.setEid(Session.getInstance().getUser().getEid());
        mGoodsListRequest.setUserId(Session.getInstance().getUser().getUserId());
        mGoodsListRequest.setCatId(catId);
        // Only the search entry (-1) sends the keyword; real categories send an empty query
        // string.
        mGoodsListRequest.setQueryStr(catId == -1 ? mkeyString : "");
        mGoodsListRequest.setPageNo(mPageNo);
        mGoodsListRequest.setPageSize(mPageSize);
        // The request object only holds the values; they are read back and passed to the service
        // call as arguments.
        queryGoodsCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class).queryGoodListForShopManagement(mGoodsListRequest.getCatId(), mGoodsListRequest.getQueryStr(), mGoodsListRequest.getPageSize(), mGoodsListRequest.getPageNo());
        Engine.request(this, queryGoodsCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                QueryGoodsListResponse listResponse = (QueryGoodsListResponse) response.body();
                if (listResponse.isSuccess()) {
                    // If the current category has no goods at all, the empty view replaces the
                    // list. Otherwise earlier pages stay visible and paging stops.
                    if (listResponse.getResult() == null || listResponse.getResult().size() <= 0) {
                        if (mCatListInfos.get(mCatListPosition).getGoodsBeanList().size() == 0) {
                            isLastPage = true;
                            mNoGoodsView.setVisibility(View.VISIBLE);
                            mLRvProductsList.setVisibility(View.GONE);
                        } else if (listResponse.getResult() == null || listResponse.getResult().size() == 0) {
                            isLastPage = true;
                        }
                    } else {
                        // Example: with a page size of 10, 10 returned items keep paging open,
                        // while 4 returned items mark the last page.
                        isLastPage = listResponse.getResult().size() < mPageSize;

                        // The adapter is backed by this same list, so appending here is what adds
                        // the rows.
                        mCatListInfos.get(mCatListPosition).getGoodsBeanList().addAll(listResponse.getResult());
                        // With an adapter already in place, it is enough to refresh it and end the
                        // pull-to-refresh animation.
                        if (mGoodsListAdapter != null && mCatListInfos.get(mCatListPosition).getGoodsBeanList().size() > 0) {
                            mNoGoodsView.setVisibility(View.GONE);
                            mLRvProductsList.setVisibility(View.VISIBLE);
                            mLRvProductsList.refreshComplete();
                            mGoodsListAdapter.notifyDataSetChanged();
                        } else {
                            mNoGoodsView.setVisibility(View.GONE);
                            mLRvProductsList.setVisibility(View.VISIBLE);
                            // First page for this category: build the adapter directly over the
                            // category's list.
                            mGoodsListAdapter = new CommonAdapter<GoodsListGoodsBean>(GoodsListActivity.this, R.layout.item_goods, mCatListInfos.get(mCatListPosition).getGoodsBeanList()) {
                                @Override
                                protected void convert(ViewHolder holder, GoodsListGoodsBean goods, int position) {
                                    TextView goodsSpec = (TextView) holder.getConvertView().findViewById(R.id.goods_list_goods_spec);
                                    TextView goodsName = (TextView) holder.getConvertView().findViewById(R.id.goods_list_goods_name);
                                    TextView goodsCode = (TextView) holder.getConvertView().findViewById(R.id.goods_list_goods_code);
                                    TextView goodsStorage = (TextView) holder.getConvertView().findViewById(R.id.goods_list_goods_stock);
                                    TextView goodsAmount = (TextView) holder.getConvertView().findViewById(R.id.goods_list_goods_price);
                                    ImageView goodsImg = (ImageView) holder.getConvertView().findViewById(R.id.goods_list_goods_img);
                                    ImageView upSale = (ImageView) holder.getConvertView().findViewById(R.id.goods_list_goods_upsale);
                                    // An upsale value of 2 shows the marker image; any other value
                                    // hides it.
                                    upSale.setVisibility(goods.getUpsale() == 2 ? View.VISIBLE : View.GONE);
                                    goodsName.setText(goods.getGoodsname());
                                    goodsSpec.setText("规格: " + goods.getSpec());
                                    goodsCode.setText("条码: " + goods.getBarcode());
                                    // Stock shows up to four decimals and price up to two, each
                                    // followed by the unit name.
                                    goodsStorage.setText(FormatUtil.formatNum(goods.getStkqty(), "####.####") + goods.getUname());
                                    goodsAmount.setText("¥ " + FormatUtil.formatNum(goods.getSaleprice(), "####.##") + "/" + goods.getUname());
                                    DisplayImageUtils.display(FileServiceUtil.getImgUrl(goods.getPicurl(), null, 0), goodsImg, -1);
                                }
                            };
                            mLRvGoodsListAdapter = new LRecyclerViewAdapter(GoodsListActivity.this, mGoodsListAdapter);
                            mLRvProductsList.setAdapter(mLRvGoodsListAdapter);
                            mLRvProductsList.refreshComplete();
                            // The position indexes the current category's list. The detail screen
                            // receives that item's goods id and upsale value.
                            mLRvGoodsListAdapter.setOnItemClickListener(new com.torvodor.yoop.zdb.ui.lrecyclerview.interfaces.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent = new Intent(GoodsListActivity.this, GoodsInfoActivity.class);
                                    intent.putExtra("goodsId", mCatListInfos.get(mCatListPosition).getGoodsBeanList().get(position).getGoodsid());
                                    intent.putExtra("upSale", mCatListInfos.get(mCatListPosition).getGoodsBeanList().get(position).getUpsale());
                                    startActivity(intent);
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });
                        }
                    }
                } else {
                    // On a failed response, the server message is shown and the empty view
                    // replaces the list.
                    ToastShow.showToast(TempletApplication.getInstance(), listResponse.getRetMsg(), 2000);
                    mNoGoodsView.setVisibility(View.VISIBLE);
                    mLRvProductsList.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * Launches the SCAN action restricted to this app's own package. Request code 1 is matched in
     * onActivityResult.
     */
    private void onScan() {
        Intent inScan = new Intent(
                "com.google.zxing.client.android.SCAN");
        inScan.addCategory(Intent.CATEGORY_DEFAULT);
        inScan.setPackage(this.getApplicationContext().getPackageName());
        startActivityForResult(inScan, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Bundle bundle;
            // The scanner returns the code in the "result" extra. It is shown in the search bar
            // and looked up directly, without filtering the list.
            if ((bundle = data.getExtras()) != null) {
                String keyString = bundle.getString("result");
                mSearchScanBar.getEditTextView().setText(keyString);
                queryGoods(keyString);

            } else {
                Toast.makeText(this, "抱歉,未扫描到结果", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {
        Intent intent = new Intent(GoodsListActivity.this, GoodsInfoActivity.class);
        // Passes -1 as the goods id instead of an existing item's id.
        intent.putExtra("goodsId", -1);
        startActivity(intent);
    }

    @Override
    public void getSearchBarString(String searchBarString) {
        // Ignored until the category adapter exists, since the search entry at index 0 is selected
        // through it.
        if (mGoodsCategoryAdapter != null) {
            mGoodsCategoryAdapter.setSelectedIndex(0);
            mGoodsCategoryAdapter.notifyDataSetChanged();
            mCatId = mCatListInfos.get(0).getCatId();
            mGoodsListRequest.setQueryStr(searchBarString);
            isFirstSearch = true;
            mkeyString = searchBarString;
            search();
            mCatListInfos.get(mCatListPosition).getGoodsBeanList().clear();
        }
    }

    @Override
    public void onScanBarClick(View view) {
        // Camera permission is checked only when PermissionUtil.isMNC() holds. Request code 2 is
        // answered in onRequestPermissionsResult.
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

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the current category from page 1.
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
        // Reaching the bottom of the list loads the next page unless the last page was already
        // reached.
        searchNext();
    }

    @Override
    public void onScrolled(int distanceX, int distanceY) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dropping the adapter makes the next result build a fresh one over the new category's
        // list. The old category's goods are cleared, so returning to it reloads from page 1.
        mGoodsListAdapter = null;
        mCatListInfos.get(mCatListPosition).getGoodsBeanList().clear();
        // mCatListPosition must change before search() so the results land in the newly chosen
        // category.
        mCatListPosition = position;
        mGoodsCategoryAdapter.setSelectedIndex(position);
        mGoodsCategoryAdapter.notifyDataSetChanged();
        mCatId = mCatListInfos.get(position).getCatId();
        if (position == 0) {
            // The search entry only queries once a keyword has been entered; otherwise it shows
            // the empty view.
            if (isFirstSearch) {
                mGoodsListRequest.setQueryStr(mSearchScanBar.getEditTextView().getText().toString());
                search();
            } else {
                mNoGoodsView.setVisibility(View.VISIBLE);
                mLRvProductsList.setVisibility(View.GONE);
            }
        } else {
            // queryGoodsList sends an empty query string for a server category, so it shows all
            // of the category's goods.
            mGoodsListRequest.setQueryStr("");
            search();
        }
    }

    /**
     * 动态设置权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //SDK版本23以上
        if (requestCode == 2) { //摄像头权限
            // An empty grantResults array, as from a cancelled request, is treated as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onScan();
            } else {
                showPermissionSetDialog(this);
            }
        }
    }

    /**
     * Looks up a scanned code with catId -1, page 1 and a page size of 10. It uses its own request
     * object, so the list's paging state stays untouched.
     */
    private void queryGoods(String barCode) {
        QueryGoodsListRequest queryProductsListRequest = new QueryGoodsListRequest();
        queryProductsListRequest.setEid(Session.getInstance().getUser().getEid());
        queryProductsListRequest.setUserId(Session.getInstance().getUser().getUserId());
        queryProductsListRequest.setQueryStr(barCode);
        queryProductsListRequest.setCatId(-1);
        queryProductsListRequest.setPageNo(1);
        queryProductsListRequest.setPageSize(10);
        queryGoodsCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class).queryGoodListForShopManagement(queryProductsListRequest.getCatId(), queryProductsListRequest.getQueryStr(), queryProductsListRequest.getPageSize(), queryProductsListRequest.getPageNo());
        Engine.request(this, queryGoodsCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                QueryGoodsListResponse queryGoodsListResponse = (QueryGoodsListResponse) response.body();
                if (queryGoodsListResponse.isSuccess()) {
                    // A null result list is treated the same as an empty one.
                    if (queryGoodsListResponse.getResult() != null && queryGoodsListResponse.getResult().size() > 0) {
                        // Only the first match is used.
                        int goodsId = queryGoodsListResponse.getResult().get(0).getGoodsid();
                        Intent intent = new Intent(GoodsListActivity.this, GoodsInfoActivity.class);
                        intent.putExtra("goodsId", goodsId);
                        startActivity(intent);
                    } else if (queryGoodsListResponse.getResult() == null || queryGoodsListResponse.getResult().size() == 0) {
                        hintDialog(barCode);
                    }
                } else {
                    ToastShow.showToast(TempletApplication.getInstance(), queryGoodsListResponse.getRetMsg(), 2000);
                }
            }
        });
    }

    /**
     * Asks whether to add the unknown item; confirming opens GoodsInfoActivity with the scanned
     * code in the "barCode" extra.
     */
    private void hintDialog(String barCode) {
        final Dialog dialog = new Dialog(this, R.style.DialogFilter);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dlg_load_data, null);

        Button cancel = (Button) view.findViewById(R.id.dlg_btn_negative);
        Button sure = (Button) view.findViewById(R.id.dlg_btn_positive);
        TextView text = (TextView) view.findViewById(R.id.dlg_tv_title);
        text.setText("未找到该商品,是否需要新增?");
        cancel.setText("取消");
        sure.setText("确定");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsListActivity.this, GoodsInfoActivity.class);
                intent.putExtra("barCode", barCode);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }
}
