/*
 * Runs a goods receiving screen. A left column lists categories, with a local search entry at
 * index 0, and a paged goods list on the right shows any quantities already entered for each item.
 * Entries are saved in the LitePal database as rows with type 1 and mirrored in mLocalGoodsList.
 * On start the user chooses to keep or discard rows left from before; then categories load from
 * the server, and either the saved rows or the first server category is shown. Category taps, text
 * searches and barcode scans all reset paging through search(), which feeds queryGoodsList, and
 * each response is appended to the selected entry's own list and overlaid with saved values by
 * goods id. Tapping a row opens ModifyInputNumActivity, whose returned bean is merged into the
 * database, and the next button hands the saved rows to GoodsInWarehouseConfirmActivity.
 */
package com.torvodor.yoop.zdb.business.storemanager.goodsinwarehouse;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.torvodor.yoop.zdb.business.storemanager.ModifyInputNumActivity;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 商品入库
 */
public class GoodsInWarehouseActivity extends BaseActivity implements
        Header.OnNormalClickListener, SearchScanBar.OnSearchScanBarClickListener,
        LRecyclerView.LScrollListener, AdapterView.OnItemClickListener {
    /**
     * The view fields below are filled by ButterKnife.bind in onCreate, so they are null until
     * that call has run.
     */
    @BindView(R.id.activity_goods_in_warehouse)
    LinearLayout mActivityGoodsInWarehouse;
    @BindView(R.id.goods_in_warehouse_header)
    Header mHeader;
    @BindView(R.id.goods_in_warehouse_search)
    SearchScanBar mSearchScanBar;//搜索
    @BindView(R.id.goods_in_warehouse_goods_category)
    ListView mLRvGoodsCategory;//商品分类
    @BindView(R.id.goods_in_warehouse_goods_list)
    LRecyclerView mLRvGoodsList;//商品列表
    @BindView(R.id.goods_in_warehouse_no_goods)
    LinearLayout mNoGoodsView;//没有商品
    @BindView(R.id.goods_in_warehouse_species_count)
    TextView mTvSpeciesCount;//商品种类数
    @BindView(R.id.goods_in_warehouse_next)
    TextView mTvNext;//下一步

    /**
     * Index 0 always holds the search entry added in initData, and server categories follow from
     * index 1. Each entry keeps its own goods list, and the right-hand adapter is built directly
     * on one of those lists.
     */
    private List<QueryMidCatResponse.CatListInfo> mCatListInfos = new ArrayList<>();//商品分类结果
    private GoodsCategoryAdapter mGoodsCategoryAdapter;//商品分类的adapter
    /**
     * Set to null whenever the category or query changes, so the next queryGoodsList response
     * builds a new adapter over the right list instead of only notifying the old one.
     */
    private CommonAdapter mGoodsListAdapter;//商品列表
    /**
     * Wraps mGoodsListAdapter for LRecyclerView and carries the row click listener; it is replaced
     * whenever mGoodsListAdapter is rebuilt.
     */
    private LRecyclerViewAdapter mLRvGoodsListAdapter;
    /**
     * Sent as catId by queryGoodsList; search() and searchNext() both read it, so it has to be set
     * before either is called.
     */
    private int mCatId = -1;//搜索是-1，其余分类id从服务器获取
    /**
     * 1-based page number sent with the next request; search() resets it to 1 and searchNext()
     * adds one.
     */
    private int mPageNo = 1;
    private int mPageSize = 10;
    /**
     * Index into mCatListInfos of the entry whose goods list receives query results. It starts at
     * 1 to match the first server category, which is selected when there is no saved data.
     */
    private int mCatListPosition = 1;//当前分类的位置
    /**
     * Set once a text search or scan has run. After that, tapping the search entry reruns the
     * search bar text instead of showing the saved entries.
     */
    private boolean isFirstSearch = false;//是否是第一次搜索
    private boolean isLastPage = false;
    /**
     * While true, pull refresh and load-more only end the refresh indicator, and results from
     * ModifyInputNumActivity are synced into entry 0's list.
     */
    private boolean isSearchLabel = false;//如果选中本地入库热词，则为true
    /**
     * Read by queryGoodsCategoryList to choose between showing the saved list and querying the
     * first category; the discard button in initData clears it.
     */
    private boolean haveLocalData = false;//true为有本地入库的数据
    private QueryGoodsListRequest mGoodsListRequest = new QueryGoodsListRequest();
    private QuerymidcatRequest mQuerymidcatRequest = new QuerymidcatRequest();
    Call<QueryMidCatResponse> queryMidCategoryCall;
    /**
     * Loaded from the database rows with type 1 and reloaded after each mergeData. Its size is the
     * species count, and it is the list that next() passes on.
     */
    private List<GoodsListGoodsBean> mLocalGoodsList = new ArrayList<>();//本地已入库的数据
    /**
     * The Handler uses the looper of the thread that creates the activity. A message sent from the
     * category callback therefore runs after that callback has returned and the category adapter
     * is attached.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                //显示本地已入库数据
                case 0:
                    // Message 0 is sent when saved entries exist: they are shown under the search
                    // entry and no network query runs.
                    initLocalDataView();
                    mCatId = mCatListInfos.get(0).getCatId();//重置mCatId
                    break;
                //默认首次展示第一个热词的商品列表
                case 1:
                    // Message 1 opens the first server category. mCatListPosition is already 1 at
                    // this point, so search() clears and fills that entry's list.
                    mCatId = mCatListInfos.get(1).getCatId();//重置mCatId
                    search();
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well, which adds nothing
            // here.
            return false;
        }
    });
    private Call<QueryGoodsListResponse> queryGoodsCall;//商品列表请求

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_in_warehouse);
        ButterKnife.bind(this);
        // initData adds the search entry and starts either the keep-or-discard dialog or the
        // category request. Views and listeners are then set up in the same call, before any
        // asynchronous response can be handled.
        initData();
        initView();
        initListener();
    }

    /**
     * Decides whether old entries are reused before any category is requested. This settles
     * haveLocalData and mLocalGoodsList by the time the category callback reads them.
     */
    private void initData() {
        QueryMidCatResponse.CatListInfo catListInfo = new QueryMidCatResponse.CatListInfo();
        catListInfo.setCatName("搜索");
        // Category id -1 marks the search entry; queryGoodsList sends it together with the search
        // text.
        catListInfo.setCatId(-1);
        mCatListInfos.add(catListInfo);
        //判断有无本地已入库数据
        haveLocalData = DataSupport.where("type = ?", "1").find(GoodsListGoodsBean.class).size() > 0;
        if (haveLocalData) {
            final Dialog dialog = new Dialog(this, R.style.DialogFilter);
            View filterView = LayoutInflater.from(GoodsInWarehouseActivity.this).inflate(R.layout.dlg_load_data, null);
            final Button btnNegative = (Button) filterView.findViewById(R.id.dlg_btn_negative);
            final Button btnPositive = (Button) filterView.findViewById(R.id.dlg_btn_positive);
            TextView tvContext = (TextView) filterView.findViewById(R.id.dlg_tv_title);
            tvContext.setText("上次录入数据已自动保存，是否继续？");
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Discard path: clearing the flag before the request makes the category
                    // callback open the first server category, and the deleted rows no longer
                    // reach mLocalGoodsList.
                    haveLocalData = false;
                    DataSupport.deleteAll(GoodsListGoodsBean.class, "type = ?", "1");
                    queryGoodsCategoryList();
                    dialog.dismiss();
                }
            });
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keep path: the saved rows are loaded into memory and haveLocalData stays
                    // true, so the category callback shows them under the search entry.
                    mLocalGoodsList = DataSupport.where("type = ?", "1").find(GoodsListGoodsBean.class);
                    queryGoodsCategoryList();
                    dialog.dismiss();
                }
            });
            dialog.setContentView(filterView);
            // The dialog cannot be cancelled, so the category request only starts through one of
            // the two buttons above.
            dialog.setCancelable(false);
            dialog.show();
        } else {
            queryGoodsCategoryList();
        }
    }

    private void initView() {
        mSearchScanBar.getEditTextView().setHint("商品名称/条码/助记码");
        mLRvGoodsList.setLayoutManager(new LinearLayoutManagerWrapper(this));
        mLRvGoodsList.setItemAnimator(new DefaultItemAnimator());
        mLRvGoodsList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getDrawable(R.drawable.listview_divider_line)));
        mLRvGoodsList.setRefreshProgressStyle(22);
        // Pull to refresh reaches onRefresh through the LScrollListener set in initListener.
        mLRvGoodsList.setPullRefreshEnabled(true);
    }

    /**
     * 初始化商品分类信息
     */
    private void queryGoodsCategoryList() {
        mQuerymidcatRequest.setEid(Session.getInstance().getUser().getEid());
        mQuerymidcatRequest.setUserId(Session.getInstance().getUser().getUserId());
        mQuerymidcatRequest.setQueryType(-1);
        queryMidCategoryCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class).queryMidCategoryForShopManagement();
        // Engine.request runs the call, and this code handles the response only in onSeccess.
        Engine.request(GoodsInWarehouseActivity.this, queryMidCategoryCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                // The body is cast to the type the call was created for. isSuccess separates a
                // business failure, whose message is toasted, from usable data.
                QueryMidCatResponse catResponse = (QueryMidCatResponse) response.body();
                if (catResponse.isSuccess()) {
                    if (catResponse.getResult() != null && catResponse.getResult().size() > 0) {
                        // Server categories are appended after the search entry, so the first
                        // server category lands at index 1.
                        mCatListInfos.addAll(catResponse.getResult());
                        mGoodsCategoryAdapter = new GoodsCategoryAdapter(GoodsInWarehouseActivity.this, mCatListInfos);
                        // The selection and the Handler message must match: index 1 with message 1
                        // for a server query, or index 0 with message 0 for saved entries.
                        if (!haveLocalData) {
                            //第一时间显示第一个热词的列表
                            mGoodsCategoryAdapter.setSelectedIndex(1);
                            mLRvGoodsCategory.setAdapter(mGoodsCategoryAdapter);
                            mHandler.sendEmptyMessage(1);
                        } else {
                            //判断如果有本地已入库的数据，则显示本地已入库列表
                            isSearchLabel = true;
                            mGoodsCategoryAdapter.setSelectedIndex(0);
                            mLRvGoodsCategory.setAdapter(mGoodsCategoryAdapter);
                            mHandler.sendEmptyMessage(0);
                        }
                    } else {
                        // Without categories mGoodsCategoryAdapter stays null, so
                        // getSearchBarString does nothing and scans only fill the search bar.
                        ToastShow.showToast(TempletApplication.getInstance(), "未获取到商品分类信息", 2000);
                    }
                } else {
                    ToastShow.showToast(TempletApplication.getInstance(), catResponse.getRetMsg(), 2000);
                }
            }
        });
    }

    /**
     * Requests one page for catId, using mPageNo, mPageSize and the query string held in
     * mGoodsListRequest. Results are appended to the goods list of the entry at mCatListPosition
     * rather than replacing it, so callers that want a fresh list go through search(), which
     * clears it first.
     */
    private void queryGoodsList(int catId) {
        mGoodsListRequest.setEid(Session.getInstance().getUser().getEid());
        mGoodsListRequest.setUserId(Session.getInstance().getUser().getUserId());
        mGoodsListRequest.setCatId(catId);
        mGoodsListRequest.setPageNo(mPageNo);
        mGoodsListRequest.setPageSize(mPageSize);
        queryGoodsCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class).queryGoodListForShopManagement(mGoodsListRequest.getCatId(), mGoodsListRequest.getQueryStr(), mGoodsListRequest.getPageSize(), mGoodsListRequest.getPageNo());
        Engine.request(GoodsInWarehouseActivity.this, queryGoodsCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                QueryGoodsListResponse goodsListResponse = (QueryGoodsListResponse) response.body();
                if (goodsListResponse.isSuccess()) {
                    if (goodsListResponse.getResult() != null && goodsListResponse.getResult().size() > 0) {
                        // A short page marks the end. With mPageSize 10, a page of 10 goods keeps
                        // isLastPage false and the next onBottom asks for page mPageNo+1, while a
                        // page of 7 goods sets it to true.
                        isLastPage = goodsListResponse.getResult().size() < mPageSize;
                        // Appending keeps the earlier pages. The adapter is bound to this same
                        // list object, so a notify is enough to show the new rows.
                        mCatListInfos.get(mCatListPosition).getGoodsBeanList().addAll(goodsListResponse.getResult());
                        // Saved prices and quantities are copied onto the freshly loaded goods, so
                        // rows already entered keep showing their entry.
                        synchronizationData(mLocalGoodsList, mCatListInfos.get(mCatListPosition).getGoodsBeanList());
                        // An existing adapter is only notified. When it was reset to null by a new
                        // category or query, the branch below builds a new one over the current
                        // entry's list.
                        if (mGoodsListAdapter != null && mCatListInfos.get(mCatListPosition).getGoodsBeanList().size() > 0) {
                            mNoGoodsView.setVisibility(View.GONE);
                            mLRvGoodsList.setVisibility(View.VISIBLE);
                            //刷新UI
                            mLRvGoodsList.refreshComplete();
                            mGoodsListAdapter.notifyDataSetChanged();
                        } else {
                            mNoGoodsView.setVisibility(View.GONE);
                            mLRvGoodsList.setVisibility(View.VISIBLE);
                            // The adapter receives the list object itself, so later appends to and
                            // clears of this entry's list are what it shows.
                            mGoodsListAdapter = new CommonAdapter<GoodsListGoodsBean>(GoodsInWarehouseActivity.this, R.layout.item_inwarehouse_product, mCatListInfos.get(mCatListPosition).getGoodsBeanList()) {
                                @Override
                                protected void convert(ViewHolder holder, GoodsListGoodsBean goods, int position) {
                                    TextView tvProductSpec = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_spec);
                                    TextView tvProductName = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_name);
                                    TextView tvProductBarcode = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_code);
                                    TextView tvType = (TextView) holder.getConvertView().findViewById(R.id.products_list_type);
                                    TextView tvStorage = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_storage);
                                    TextView tvProductAmount = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_amount);
                                    TextView tvUnitprice = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_unitprice);
                                    TextView tvProductIn = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_in);
                                    ImageView ivProductImg = (ImageView) holder.getConvertView().findViewById(R.id.products_list_product_img);
                                    LinearLayout layout_type = (LinearLayout) holder.getConvertView().findViewById(R.id.products_list_ll_type);
                                    RelativeLayout layout_amount = (RelativeLayout) holder.getConvertView().findViewById(R.id.products_list_rl_amount);
                                    ImageView is_record = (ImageView) holder.getConvertView().findViewById(R.id.products_list_product_is_record);
                                    LinearLayout ll_unitprice = (LinearLayout) holder.getConvertView().findViewById(R.id.products_list_ll_unitprice);

                                    tvType.setText("入库: ");
                                    tvProductName.setText(goods.getGoodsname());
                                    tvProductSpec.setText("规格: " + goods.getSpec());
                                    tvProductBarcode.setText("条码: " + goods.getBarcode());
                                    // The species count comes from the saved entries, not from
                                    // this page, and is rewritten each time a row is bound.
                                    mTvSpeciesCount.setText("种类数: " + mLocalGoodsList.size());
                                    tvStorage.setText(FormatUtil.formatNum(goods.getStkqty(), "####.####") + goods.getUname());
                                    tvUnitprice.setText("\u00a5" + FormatUtil.formatNum(goods.getCost(), "####.####"));
                                    // The unit cost row appears only for goods that carry an
                                    // entry.
                                    ll_unitprice.setVisibility(goods.isIsrecord() ? View.VISIBLE : View.GONE);
                                    is_record.setVisibility(View.GONE);
                                    String urlString = FileServiceUtil.getImgUrl(goods.getPicurl(), null, 0);
                                    DisplayImageUtils.display(urlString, ivProductImg, -1);

                                    // && binds tighter than ||, so the entry block is hidden when
                                    // the goods has no entry, or when both entered quantities are
                                    // zero. For example, a recorded goods with 2 packs and 0 loose
                                    // units shows the block.
                                    if (!goods.isIsrecord() || goods.getInputpackqty() == 0 && goods.getInputbulkqty() == 0) {
                                        is_record.setVisibility(View.GONE);
                                        layout_type.setVisibility(View.GONE);
                                        layout_amount.setVisibility(View.GONE);
                                    } else {
                                        tvProductAmount.setText("\u00a5" + FormatUtil.formatSum(FormatUtil.formatHalfUp(goods.getTotalprice(), 2)));
                                        // The entered quantity is the pack count and pack unit
                                        // followed by the formatted loose quantity and base unit,
                                        // joined with no separator.
                                        tvProductIn.setText(String.valueOf(goods.getInputpackqty()) + goods.getPackunit() + FormatUtil.formatNum(goods.getInputbulkqty(), "####.####") + goods.getUname());
                                        is_record.setVisibility(View.GONE);
                                        layout_type.setVisibility(View.VISIBLE);
                                        layout_amount.setVisibility(View.VISIBLE);
                                    }
                                }
                            };
                            mLRvGoodsListAdapter = new LRecyclerViewAdapter(GoodsInWarehouseActivity.this, mGoodsListAdapter);
                            mLRvGoodsList.setAdapter(mLRvGoodsListAdapter);
                            mLRvGoodsList.refreshComplete();
                            // Row clicks open ModifyInputNumActivity with the tapped goods, and
                            // request code 2 brings the edited bean back to onActivityResult.
                            mLRvGoodsListAdapter.setOnItemClickListener(new com.torvodor.yoop.zdb.ui.lrecyclerview.interfaces.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // mCatListPosition is read at click time, so the position
                                    // indexes the list of whichever entry is selected then.
                                    GoodsListGoodsBean goodsListGoodsBean = mCatListInfos.get(mCatListPosition).getGoodsBeanList().get(position);
                                    Intent intent = new Intent(GoodsInWarehouseActivity.this, ModifyInputNumActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("key_goods_from", ModifyInputNumActivity.FROM_GOODS_IN_WAREHOUSE);
                                    bundle.putSerializable("key_goods_bean", goodsListGoodsBean);
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 2);
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });
                        }
                    } else {
                        //如果返回数据为0，并且引进来的list为0，则显示无商品
                        if (mCatListInfos.get(mCatListPosition).getGoodsBeanList().size() == 0) {
                            // With nothing to show, load-more stops and the empty view replaces
                            // the list.
                            isLastPage = true;
                            mNoGoodsView.setVisibility(View.VISIBLE);
                            mLRvGoodsList.setVisibility(View.GONE);
                        } else {
                            //如果返回数据为0，并且引进来的list不为0，则不显示无商品
                            if (goodsListResponse.getResult() == null || goodsListResponse.getResult().size() == 0) {
                                // Earlier pages stay on screen; only further load-more is stopped.
                                isLastPage = true;
                            }
                        }
                    }
                } else {
                    // A failed response hides the list, even if earlier pages were shown.
                    ToastShow.showToast(TempletApplication.getInstance(), goodsListResponse.getRetMsg(), 2000);
                    mNoGoodsView.setVisibility(View.VISIBLE);
                    mLRvGoodsList.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 显示本地已入库
     */
    private void initLocalDataView() {
        // With no saved entries only the empty view is shown; no adapter is built, so whatever
        // adapter was attached before stays attached but hidden.
        if (mLocalGoodsList.size() <= 0) {
            mNoGoodsView.setVisibility(View.VISIBLE);
            mLRvGoodsList.setVisibility(View.GONE);
        } else {
            mCatListInfos.get(mCatListPosition).getGoodsBeanList().clear();
            // After mergeData reloads mLocalGoodsList with new objects, synchronizationData copies
            // values onto the beans added here, matching them by goods id.
            mCatListInfos.get(0).getGoodsBeanList().addAll(mLocalGoodsList);
            mNoGoodsView.setVisibility(View.GONE);
            mLRvGoodsList.setVisibility(View.VISIBLE);
            // Uses the same row binding as queryGoodsList, but the adapter is bound to entry 0's
            // list.
            mGoodsListAdapter = new CommonAdapter<GoodsListGoodsBean>(GoodsInWarehouseActivity.this, R.layout.item_inwarehouse_product, mCatListInfos.get(0).getGoodsBeanList()) {
                @Override
                protected void convert(ViewHolder holder, GoodsListGoodsBean goods, int position) {
                    TextView tvProductSpec = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_spec);
                    TextView tvProductName = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_name);
                    TextView tvProductBarcode = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_code);
                    TextView tvType = (TextView) holder.getConvertView().findViewById(R.id.products_list_type);
                    TextView tvStorage = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_storage);
                    TextView tvProductAmount = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_amount);
                    TextView tvProductIn = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_in);
                    ImageView ivProductImg = (ImageView) holder.getConvertView().findViewById(R.id.products_list_product_img);
                    ImageView is_record = (ImageView) holder.getConvertView().findViewById(R.id.products_list_product_is_record);
                    LinearLayout layout_type = (LinearLayout) holder.getConvertView().findViewById(R.id.products_list_ll_type);
                    RelativeLayout layout_amount = (RelativeLayout) holder.getConvertView().findViewById(R.id.products_list_rl_amount);
                    LinearLayout ll_unitprice = (LinearLayout) holder.getConvertView().findViewById(R.id.products_list_ll_unitprice);
                    TextView tvUnitprice = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_unitprice);

                    tvType.setText("入库: ");
                    tvProductName.setText(goods.getGoodsname());
                    tvProductSpec.setText("规格: " + goods.getSpec());
                    tvProductBarcode.setText("条码: " + goods.getBarcode());
                    mTvSpeciesCount.setText("种类数: " + mLocalGoodsList.size());
                    tvStorage.setText(FormatUtil.formatNum(goods.getStkqty(), "####.####") + goods.getUname());
                    tvUnitprice.setText("\u00a5" + FormatUtil.formatNum(goods.getCost(), "####.####"));
                    ll_unitprice.setVisibility(goods.isIsrecord() ? View.VISIBLE : View.GONE);
                    is_record.setVisibility(View.GONE);

                    if (!goods.isIsrecord() || goods.getInputpackqty() == 0 && goods.getInputbulkqty() == 0) {
                        is_record.setVisibility(View.GONE);
                        layout_type.setVisibility(View.GONE);
                        layout_amount.setVisibility(View.GONE);
                    } else {
                        tvProductAmount.setText("\u00a5" + FormatUtil.formatSum(FormatUtil.formatHalfUp(goods.getTotalprice(), 2)));
                        tvProductIn.setText(String.valueOf(goods.getInputpackqty()) + goods.getPackunit() + FormatUtil.formatNum(goods.getInputbulkqty(), "####.####") + goods.getUname());
                        is_record.setVisibility(View.GONE);
                        layout_type.setVisibility(View.VISIBLE);
                        layout_amount.setVisibility(View.VISIBLE);
                    }

                    String urlString = FileServiceUtil.getImgUrl(goods.getPicurl(), null, 0);
                    DisplayImageUtils.display(urlString, ivProductImg, -1);
                }
            };
            mLRvGoodsListAdapter = new LRecyclerViewAdapter(GoodsInWarehouseActivity.this, mGoodsListAdapter);
            mLRvGoodsList.setAdapter(mLRvGoodsListAdapter);
            mLRvGoodsList.refreshComplete();
            mLRvGoodsListAdapter.setOnItemClickListener(new com.torvodor.yoop.zdb.ui.lrecyclerview.interfaces.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Always reads entry 0, the list this adapter was built on.
                    GoodsListGoodsBean goodsListGoodsBean = mCatListInfos.get(0).getGoodsBeanList().get(position);
                    Intent intent = new Intent(GoodsInWarehouseActivity.this, ModifyInputNumActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_goods_from", ModifyInputNumActivity.FROM_GOODS_IN_WAREHOUSE);
                    bundle.putSerializable("key_goods_bean", goodsListGoodsBean);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2);
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
        }
    }

    /**
     * onRefresh and onBottom come from the LScrollListener, category taps from onItemClick, back
     * from onLeftButtonClick, and search and scan from the SearchScanBar listener.
     */
    private void initListener() {
        mLRvGoodsList.setLScrollListener(this);
        mLRvGoodsCategory.setOnItemClickListener(this);
        mHeader.setOnButtonClickListener(this);
        mSearchScanBar.setSearchScanBarClickListener(this);
    }

    /**
     * 设置商品信息
     *
     * @param goods          goods
     * @param etProductPrice etProductPrice
     * @param productPic     productPic
     * @param etDis          etDis
     * @param tvAmount       tvAmount
     */
    private void setGoodsInfo(GoodsListGoodsBean goods, EditText etProductPrice, EditText productPic, EditText etDis, TextView tvAmount) {
        goods.setTotalprice(TextUtils.isEmpty(tvAmount.getText().toString().trim()) ? 0.00 : Double.parseDouble(tvAmount.getText().toString().trim().substring(1)));
        goods.setCost(!TextUtils.isEmpty(etProductPrice.getText().toString().trim()) ? Double.parseDouble(etProductPrice.getText().toString().trim()) : 0.00);
        goods.setInputpackqty(TextUtils.isEmpty(productPic.getText().toString().trim()) ? goods.getInputpackqty() : Integer.parseInt(productPic.getText().toString().trim()) + goods.getInputpackqty());
        goods.setInputbulkqty(TextUtils.isEmpty(etDis.getText().toString().trim()) ? goods.getInputbulkqty() : Double.parseDouble(etDis.getText().toString().trim()) + goods.getInputbulkqty());
    }

    /**
     * 同步本地数据到展示的列表UI
     *
     * @param mProducts 本地已入库的数据
     * @param products  展示的列表数据
     */
    private void synchronizationData(List<GoodsListGoodsBean> mProducts, List<GoodsListGoodsBean> products) {
        // For every saved entry, each shown goods with the same id takes its cost, total, both
        // quantities and record flag, and unmatched shown goods are left as they are. The work
        // grows as saved times shown, so 5 saved and 20 shown give 100 comparisons.
        for (GoodsListGoodsBean localGoods : mProducts) {
            for (GoodsListGoodsBean shownGoods : products) {
                if (localGoods.getGoodsid() == shownGoods.getGoodsid()) {
                    shownGoods.setCost(localGoods.getCost());
                    shownGoods.setTotalprice(localGoods.getTotalprice());
                    shownGoods.setInputbulkqty(localGoods.getInputbulkqty());
                    shownGoods.setInputpackqty(localGoods.getInputpackqty());
                    shownGoods.setRecord(localGoods.isIsrecord());
                }
            }
        }
    }

    /**
     * 把入库数据插入数据库
     *
     * @param goods goods
     */
    private void mergeData(GoodsListGoodsBean goods) {
        // Looks up rows of type 1 with this goods id to decide between update and insert, so a
        // goods entered through here gets a second row only if it has none yet.
        List<GoodsListGoodsBean> list = DataSupport.where("goodsid = ? and type = ?", String.valueOf(goods.getGoodsid()), "1").find(GoodsListGoodsBean.class);
        if (list.size() > 0) {
            // updateAll writes the bean's fields onto every row matching the same conditions.
            goods.updateAll("goodsid = ? and type = ?", String.valueOf(goods.getGoodsid()), "1");
        } else {
            // A new row is marked recorded and type 1, so the type 1 queries in initData and below
            // find it.
            goods.setRecord(true);
            goods.setType(1);
            goods.save();
        }
        // Reloading keeps mLocalGoodsList equal to the database, which the species count and
        // next() rely on.
        mLocalGoodsList = DataSupport.where("type = ?", "1").find(GoodsListGoodsBean.class);
    }

    @OnClick(R.id.goods_in_warehouse_next)
    void next() {
        // Proceeds only when at least one entry is saved; the entries go to
        // GoodsInWarehouseConfirmActivity as a single serializable extra.
        if (mLocalGoodsList.size() > 0) {
            Intent intent = new Intent(this, GoodsInWarehouseConfirmActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("in_warehouse_goods_list", (Serializable) mLocalGoodsList);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            ToastShow.showToast(TempletApplication.getInstance(), "未选择商品，不能进行下一步操作", 2000);
        }
    }

    @Override
    public void onLeftButtonClick() {
        // Closing keeps the saved rows in the database, so initData offers them again the next
        // time the screen opens.
        finish();
    }

    @Override
    public void onRightButtonClick() {

    }

    @Override
    public void getSearchBarString(String searchBarString) {
        // Turns typed text into a search under entry 0. It selects that entry, records that a
        // search has run, stores the text in mGoodsListRequest and drops the adapter, so the first
        // result page builds a new one. Before categories load, the adapter is null and the text
        // is ignored.
        if (mGoodsCategoryAdapter != null) {
            mGoodsCategoryAdapter.setSelectedIndex(0);
            mGoodsCategoryAdapter.notifyDataSetChanged();
            isFirstSearch = true;
            isSearchLabel = false;
            mCatId = mCatListInfos.get(0).getCatId();
            mGoodsListRequest.setQueryStr(searchBarString);
            mCatListInfos.get(0).getGoodsBeanList().clear();
            mCatListPosition = 0;
            mGoodsListAdapter = null;
            search();
        }
    }

    /**
     * Starts a fresh query: clears the current category list and resets paging before requesting
     * page 1. The shown adapter may hold that list, so it is told.
     */
    private void search() {
        mCatListInfos.get(mCatListPosition).getGoodsBeanList().clear();
        if (mLRvGoodsListAdapter != null)
            mLRvGoodsListAdapter.notifyDataSetChanged();
        mPageNo = 1;
        isLastPage = false;
        queryGoodsList(mCatId);
    }

    private void searchNext() {
        // Load-more asks for the next page only while the previous response was a full page;
        // otherwise a toast says there is nothing more.
        if (!isLastPage) {
            mPageNo++;
            queryGoodsList(mCatId);
        } else {
            Toast.makeText(this, "没有更多商品啦！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onScanBarClick(View view) {
        // When PermissionUtil.isMNC() is true, the camera permission is checked and, if missing,
        // requested with code 2, which onRequestPermissionsResult handles. Otherwise the scanner
        // opens directly.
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
        // The scan action is limited by setPackage to this app's own package, so an activity
        // inside the app handles it. The code comes back in the extra "result" under request code
        // 1.
        Intent inScan = new Intent("com.google.zxing.client.android.SCAN");
        inScan.addCategory(Intent.CATEGORY_DEFAULT);
        inScan.setPackage(getApplicationContext().getPackageName());
        startActivityForResult(inScan, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //点击条码
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String keyString = bundle.getString("result");
                    mSearchScanBar.getEditTextView().setText(keyString);
                    // Before categories have loaded, the search entry and its adapter do not
                    // exist yet, so the scan only fills the search bar.
                    if (mGoodsCategoryAdapter == null) {
                        return;
                    }
                    // Applies the same reset as getSearchBarString, with the scanned code as the
                    // query.
                    mGoodsCategoryAdapter.setSelectedIndex(0);
                    mGoodsCategoryAdapter.notifyDataSetChanged();
                    isFirstSearch = true;
                    isSearchLabel = false;
                    mCatId = mCatListInfos.get(0).getCatId();
                    mGoodsListRequest.setQueryStr(keyString);
                    mCatListInfos.get(0).getGoodsBeanList().clear();
                    mCatListPosition = 0;
                    mGoodsListAdapter = null;
                    search();
                } else {
                    Toast.makeText(this, "抱歉,未扫描到结果", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 2) {
            // Any other result leaves the saved entries unchanged.
            if (resultCode == Activity.RESULT_OK) {
                // The edited bean arrives as a serializable extra, so it is a separate object from
                // the tapped row. mergeData saves it, and synchronizationData copies its values
                // onto the shown row by goods id.
                GoodsListGoodsBean goodsListGoodsBean = (GoodsListGoodsBean) data.getExtras().getSerializable("key_goods_bean");
                if (goodsListGoodsBean != null) {
                    mergeData(goodsListGoodsBean);
                    //如果选择搜索出来的结果，则显示热词搜索内容
                    synchronizationData(mLocalGoodsList, mCatListInfos.get(isSearchLabel ? 0 : mCatListPosition).getGoodsBeanList());
                    // No new response triggers a rebind here, so the count and the list are
                    // refreshed directly.
                    mTvSpeciesCount.setText("种类数: " + mLocalGoodsList.size());
                    mLRvGoodsList.refreshComplete();
                    mLRvGoodsListAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public void onRefresh() {
        // Saved entries have no server list to reload, so the refresh just ends.
        if (!isSearchLabel)
            search();
        else
            mLRvGoodsList.refreshComplete();
    }

    @Override
    public void onScrollUp() {

    }

    @Override
    public void onScrollDown() {

    }

    @Override
    public void onBottom() {
        // Load-more follows the same rule, since the saved entries are a single local list without
        // pages.
        if (!isSearchLabel)
            searchNext();
        else
            mLRvGoodsList.refreshComplete();
    }

    @Override
    public void onScrolled(int distanceX, int distanceY) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 matches the camera request in onScanBarClick; a denial shows the settings dialog
        // inherited from BaseActivity.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onScan();
            } else {
                showPermissionSetDialog(GoodsInWarehouseActivity.this);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A category tap drops the adapter, so the next response builds one over the tapped
        // entry's list, and then picks what to show.
        mGoodsListAdapter = null;
        mCatListPosition = position;
        mGoodsCategoryAdapter.setSelectedIndex(position);
        mGoodsCategoryAdapter.notifyDataSetChanged();
        mCatId = mCatListInfos.get(position).getCatId();//重置mCatId
        // Entry 0 shows the saved entries until a search has run, and after that it reruns the
        // text currently in the search bar.
        if (position == 0) {
            if (isFirstSearch) {
                isSearchLabel = false;
                mGoodsListRequest.setQueryStr(mSearchScanBar.getEditTextView().getText().toString());
                search();
            } else {
                isSearchLabel = true;
                initLocalDataView();
            }
        } else {
            isSearchLabel = false;
            // Server categories are queried without text, which clears any search string left in
            // the shared request object.
            mGoodsListRequest.setQueryStr("");
            search();
        }

    }
}
