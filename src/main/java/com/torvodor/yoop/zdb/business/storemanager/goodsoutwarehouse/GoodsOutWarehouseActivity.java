/*
 * Builds the goods stock-out screen: the user picks goods by category or by search, records
 * quantities and prices for each, and moves the recorded goods on to a confirmation screen.
 * Recorded goods are stored as LitePal rows with type "2" and mirrored in mLocalGoodsList, so a
 * draft left from an earlier visit can be resumed or discarded at startup. mCatListInfos holds a
 * local search entry at index 0 followed by the server categories, and each entry owns the goods
 * list shown for it. mCatListPosition chooses which of those lists paged server results fill, and
 * synchronizationData overlays recorded values onto those rows. Startup runs initData, then the
 * category request, then a handler message that either loads the first category or shows the saved
 * draft.
 */
package com.torvodor.yoop.zdb.business.storemanager.goodsoutwarehouse;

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
 * Function :门店进销管理-商品出库
 */

public class GoodsOutWarehouseActivity extends BaseActivity implements Header.OnNormalClickListener,
        SearchScanBar.OnSearchScanBarClickListener, LRecyclerView.LScrollListener,AdapterView.OnItemClickListener{
    @BindView(R.id.goods_out_warehouse_header)
    Header mHeader;
    @BindView(R.id.goods_out_warehouse_search)
    SearchScanBar mSearchScanBar;
    @BindView(R.id.activity_goods_out_warehouse)
    LinearLayout mActivityGoodsInWarehouse;
    @BindView(R.id.goods_out_warehouse_goods_category)
    ListView mLRvGoodsCategory;
    @BindView(R.id.goods_out_warehouse_goods_list)
    LRecyclerView mLRvGoodsList;
    @BindView(R.id.goods_out_warehouse_species_count)
    TextView mTvSpeciesCount;
    @BindView(R.id.goods_out_warehouse_next)
    TextView mTvNext;
    @BindView(R.id.goods_out_warehouse_no_goods)
    LinearLayout mNoGoodsView;
    /**
     * Created only after the category request succeeds, so it stays null until then;
     * getSearchBarString and the scan result check for null before touching it.
     */
    private GoodsCategoryAdapter mGoodsCategoryAdapter;
    /**
     * Callers set this to null to make the next non-empty response in queryGoodsList build a fresh
     * adapter over the current category's list, instead of notifying an adapter bound to another
     * list.
     */
    private CommonAdapter mGoodsListAdapter;
    private LRecyclerViewAdapter mLRvGoodsListAdapter;
    /**
     * Index 0 is always the local search entry with id -1 added in initData; server categories are
     * appended from index 1. Each entry's goods list is filled, cleared and shown in place by this
     * activity.
     */
    private List<QueryMidCatResponse.CatListInfo> mCatListInfos = new ArrayList<>();
    private String mkeyString = "";
    /**
     * Category id sent with the next goods query; it is -1 whenever index 0 is selected.
     */
    private int mCatId = -1;
    /**
     * One-based page number; search resets it to 1 and searchNext increments it before each
     * further request.
     */
    private int mPageNo = 1;
    /**
     * Index into mCatListInfos whose goods list receives query results and item clicks. It starts
     * at 1 to match the category selected by default when there is no saved draft.
     */
    private int mCatListPosition = 1;
    /**
     * Set once a text or scan search has run; after that, tapping index 0 repeats the server
     * search instead of showing the saved draft entries.
     */
    private boolean isFirstSearch = false;
    /**
     * True once a page returns fewer than 10 goods or none, which stops searchNext from requesting
     * more.
     */
    private boolean isLastPage = false;
    /**
     * True only while index 0 shows the saved draft entries rather than server results; in that
     * state pull-to-refresh and load-more only stop the spinner.
     */
    private boolean isSearchLabel = false;
    /**
     * Decided in initData from the stored rows, and cleared if the user discards the draft; it
     * picks which branch runs after categories load.
     */
    private boolean haveLocalData = false;
    private Call<QueryGoodsListResponse> queryGoodsCall;
    Call<QueryMidCatResponse> queryMidCategoryCall;
    //查询商品列表参数
    private QueryGoodsListRequest mGoodsListRequest = new QueryGoodsListRequest();
    /**
     * Filled with the user's ids and query type -1 before each category request.
     */
    private QuerymidcatRequest mQuerymidcatRequest = new QuerymidcatRequest();
    /**
     * Recorded goods for this stock-out; mergeData replaces it with a fresh query after every
     * save, so the shown lists hold separate objects that synchronizationData must update.
     */
    private List<GoodsListGoodsBean> mLocalGoodsList = new ArrayList<>();
    /**
     * Runs the follow-up of the category request as a separate message on the main looper, after
     * the network callback has returned. Message 0 shows the saved draft; message 1 loads the
     * first server category.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Builds the draft view over index 0 first; mCatId is then set to -1 so that
                    // later requests target the search entry.
                    initLocalDataView();
                    mCatId = mCatListInfos.get(0).getCatId();
                    break;
                case 1:
                    // Index 1 is the first server category, selected by default when no draft is
                    // resumed.
                    mCatId = mCatListInfos.get(1).getCatId();
                    search();
                    break;

            }

            // Returning false reports the message as unhandled, so the Handler also runs its own
            // handleMessage, which does nothing here.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_out_warehouse);
        // Binding must come before initView and initListener, which use the bound views directly.
        ButterKnife.bind(this);
        initData();
        initView();
        initListener();
    }

    /**
     * Seeds the search entry at index 0, then checks for a saved draft. With a draft, the category
     * request waits until the user answers the dialog; without one, it starts at once.
     */
    private void initData() {
        QueryMidCatResponse.CatListInfo catListInfo = new QueryMidCatResponse.CatListInfo();
        catListInfo.setCatName("搜索");
        catListInfo.setCatId(-1);
        mCatListInfos.add(catListInfo);
        // Any stored row with type "2" counts as an unfinished draft from an earlier visit.
        haveLocalData = DataSupport.where("type = ?", "2").find(GoodsListGoodsBean.class).size() > 0;
        if (haveLocalData) {
            final Dialog dialog = new Dialog(this, R.style.DialogFilter);
            View dlgView = LayoutInflater.from(this).inflate(R.layout.dlg_load_data, null);
            Button btnNegative = (Button) dlgView.findViewById(R.id.dlg_btn_negative);
            Button btnPositive = (Button) dlgView.findViewById(R.id.dlg_btn_positive);
            TextView tvTitle = (TextView) dlgView.findViewById(R.id.dlg_tv_title);
            tvTitle.setText("上次录入数据已自动保存，是否继续？");
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Discarding deletes every type "2" row and clears the flag, so categories
                    // then load with index 1 selected and no local overlay.
                    DataSupport.deleteAll(GoodsListGoodsBean.class, "type = ?", "2");
                    haveLocalData = false;
                    queryGoodsCategoryList();
                    dialog.dismiss();
                }
            });
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keeping loads the stored rows into mLocalGoodsList before the category
                    // request, so recorded values can be overlaid on server results.
                    mLocalGoodsList = DataSupport.where("type = ?", "2").find(GoodsListGoodsBean.class);
                    queryGoodsCategoryList();
                    dialog.dismiss();
                }
            });
            // The dialog cannot be cancelled, so one of its two buttons must be pressed, and both
            // of them start the category request.
            dialog.setCancelable(false);
            dialog.setContentView(dlgView);
            dialog.show();
        } else {
            queryGoodsCategoryList();
        }
    }

    private void initView() {
        mSearchScanBar.getEditTextView().setHint("商品名称/条码/助记码");
        // The wrapper layout manager comes from the project's own LRecyclerView package, which
        // this list uses for pull-to-refresh and load-more.
        mLRvGoodsList.setLayoutManager(new LinearLayoutManagerWrapper(this));
        mLRvGoodsList.setItemAnimator(new DefaultItemAnimator());
        mLRvGoodsList.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL, getResources().getDrawable(R.drawable.listview_divider_line)));
        mLRvGoodsList.setRefreshProgressStyle(22);
        mLRvGoodsList.setPullRefreshEnabled(true);
        // Taps on the category list go to onItemClick below, which switches the shown goods list.
        mLRvGoodsCategory.setOnItemClickListener(this);
    }

    /**
     * Requests the goods categories and appends them after the search entry. On success it selects
     * index 1 and loads goods when there is no draft, or selects index 0 and shows the draft when
     * there is one. An empty result or a failed response only shows a toast.
     */
    private void queryGoodsCategoryList() {
        mQuerymidcatRequest.setEid(Session.getInstance().getUser().getEid());
        mQuerymidcatRequest.setUserId(Session.getInstance().getUser().getUserId());
        mQuerymidcatRequest.setQueryType(-1);
        queryMidCategoryCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class).queryMidCategoryForShopManagement();
        Engine.request(this, queryMidCategoryCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                QueryMidCatResponse queryMidCatResponse = (QueryMidCatResponse) response.body();
                if (queryMidCatResponse.isSuccess()) {
                    if (queryMidCatResponse.getResult() != null && queryMidCatResponse.getResult().size() > 0) {
                        // Appending keeps the search entry at index 0, so server category n ends
                        // up at index n + 1.
                        mCatListInfos.addAll(queryMidCatResponse.getResult());
                        mGoodsCategoryAdapter = new GoodsCategoryAdapter(GoodsOutWarehouseActivity.this, mCatListInfos);
                        if (!haveLocalData) {
                            mGoodsCategoryAdapter.setSelectedIndex(1);
                            mLRvGoodsCategory.setAdapter(mGoodsCategoryAdapter);
                            mHandler.sendEmptyMessage(1);
                        } else {
                            // Marks index 0 as the draft view before message 0 builds it, so
                            // refresh and paging gestures leave it alone.
                            isSearchLabel = true;
                            mGoodsCategoryAdapter.setSelectedIndex(0);
                            mLRvGoodsCategory.setAdapter(mGoodsCategoryAdapter);
                            mHandler.sendEmptyMessage(0);
                        }
                    } else {
                        ToastShow.showToast(GoodsOutWarehouseActivity.this, "未获取到商品分类信息", 2000);
                    }
                } else {
                    ToastShow.showToast(GoodsOutWarehouseActivity.this, queryMidCatResponse.getRetMsg(), 2000);
                }
            }
        });

    }

    /**
     * Requests one page of 10 goods for catId, using the query text already set on
     * mGoodsListRequest, and appends the results to the goods list at mCatListPosition. It then
     * overlays recorded values and either refreshes the current adapter or builds a new one.
     * Callers reset the list and page first (search) or advance the page (searchNext).
     */
    private void queryGoodsList(int catId) {
        mGoodsListRequest.setEid(Session.getInstance().getUser().getEid());
        mGoodsListRequest.setUserId(Session.getInstance().getUser().getUserId());
        mGoodsListRequest.setCatId(catId);
        mGoodsListRequest.setPageNo(mPageNo);
        mGoodsListRequest.setPageSize(10);
        // The Retrofit call takes its category, query text, page size and page number from
        // mGoodsListRequest, so those fields must be set before this line.
        queryGoodsCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class).queryGoodListForShopManagement(mGoodsListRequest.getCatId(), mGoodsListRequest.getQueryStr(), mGoodsListRequest.getPageSize(), mGoodsListRequest.getPageNo());
        Engine.request(this, queryGoodsCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                QueryGoodsListResponse queryGoodsListResponse = (QueryGoodsListResponse) response.body();
                if (queryGoodsListResponse.isSuccess()) {
                    if (queryGoodsListResponse.getResult() != null && queryGoodsListResponse.getResult().size() > 0) {
                        // A short page marks the end: for example, 7 results set isLastPage, while
                        // exactly 10 do not, and then the next page may come back empty and reach
                        // the else branch below.
                        isLastPage = queryGoodsListResponse.getResult().size() < 10;
                        mCatListInfos.get(mCatListPosition).getGoodsBeanList().addAll(queryGoodsListResponse.getResult());
                        // Copies recorded prices and quantities onto matching rows, so goods
                        // already entered show their counts even after a fresh server page.
                        synchronizationData(mLocalGoodsList, mCatListInfos.get(mCatListPosition).getGoodsBeanList());
                        //刷新adapter
                        if (mGoodsListAdapter != null && mCatListInfos.get(mCatListPosition).getGoodsBeanList().size() > 0) {
                            mNoGoodsView.setVisibility(View.GONE);
                            mLRvGoodsList.setVisibility(View.VISIBLE);
                            mLRvGoodsList.refreshComplete();
                            mGoodsListAdapter.notifyDataSetChanged();
                        } else {
                            mNoGoodsView.setVisibility(View.GONE);
                            mLRvGoodsList.setVisibility(View.VISIBLE);
                            //第一次进入或者换query的时候
                            mGoodsListAdapter = new CommonAdapter<GoodsListGoodsBean>(GoodsOutWarehouseActivity.this, R.layout.item_inwarehouse_product, mCatListInfos.get(mCatListPosition).getGoodsBeanList()) {
                                @Override
                                protected void convert(ViewHolder holder, GoodsListGoodsBean goodsBean, int position) {
                                    TextView tvGoodsSpec = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_spec);
                                    TextView tvGoodsName = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_name);
                                    TextView tvBarcode = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_code);
                                    TextView tvType = (TextView) holder.getConvertView().findViewById(R.id.products_list_type);
                                    TextView tvStock = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_storage);
                                    TextView tvTotalPrice = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_amount);
                                    TextView tvCount = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_in);
                                    ImageView ivGoods = (ImageView) holder.getConvertView().findViewById(R.id.products_list_product_img);
                                    ImageView ivRecord = (ImageView) holder.getConvertView().findViewById(R.id.products_list_product_is_record);
                                    LinearLayout llType = (LinearLayout) holder.getConvertView().findViewById(R.id.products_list_ll_type);
                                    RelativeLayout rlTotalPrice = (RelativeLayout) holder.getConvertView().findViewById(R.id.products_list_rl_amount);
                                    //商品单价
                                    LinearLayout ll_unitprice = (LinearLayout) holder.getConvertView().findViewById(R.id.products_list_ll_unitprice);
                                    TextView tvUnitPrice = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_unitprice);
                                    tvType.setText("出库: ");
                                    tvGoodsName.setText(goodsBean.getGoodsname());
                                    tvGoodsSpec.setText("规格: " + goodsBean.getSpec());
                                    tvBarcode.setText("条码: " + goodsBean.getBarcode());
                                    // The species count is rewritten on every row bind from the
                                    // size of mLocalGoodsList, so it tracks saves without a
                                    // separate update.
                                    mTvSpeciesCount.setText("种类数: " + mLocalGoodsList.size());
                                    tvStock.setText(FormatUtil.formatNum(goodsBean.getStkqty(), "####.####") + goodsBean.getUname());
                                    tvUnitPrice.setText("￥" + FormatUtil.formatNum(goodsBean.getSaleprice(), "####.####"));
                                    // Unit price shows only for recorded goods; the amount and
                                    // count rows also need a non-zero pack or bulk quantity.
                                    ll_unitprice.setVisibility(goodsBean.isIsrecord() ? View.VISIBLE : View.GONE);
                                    ivRecord.setVisibility(View.GONE);
                                    if (goodsBean.isIsrecord() && ((goodsBean.getInputpackqty() != 0 || goodsBean.getInputbulkqty() != 0))) {
                                        tvTotalPrice.setText("¥" + FormatUtil.formatSum(FormatUtil.formatHalfUp(goodsBean.getTotalprice(), 2)));
                                        // Count text joins pack quantity, pack unit, formatted
                                        // bulk quantity and base unit; for example 2, "box", 3.5
                                        // and "pc" give "2box3.5pc".
                                        tvCount.setText(goodsBean.getInputpackqty() + goodsBean.getPackunit() + FormatUtil.formatNum(goodsBean.getInputbulkqty(), "####.####") + goodsBean.getUname());
                                        ivRecord.setVisibility(View.GONE);
                                        llType.setVisibility(View.VISIBLE);
                                        rlTotalPrice.setVisibility(View.VISIBLE);
                                    } else {
                                        ivRecord.setVisibility(View.GONE);
                                        llType.setVisibility(View.GONE);
                                        rlTotalPrice.setVisibility(View.GONE);
                                    }
                                    // Image URL is built from the goods picture path and shown
                                    // with the shared image loader.
                                    String imgUrl = FileServiceUtil.getImgUrl(goodsBean.getPicurl(), null, 0);
                                    DisplayImageUtils.display(imgUrl, ivGoods, -1);
                                }
                            };
                            mLRvGoodsListAdapter = new LRecyclerViewAdapter(GoodsOutWarehouseActivity.this, mGoodsListAdapter);
                            mLRvGoodsList.setAdapter(mLRvGoodsListAdapter);
                            mLRvGoodsList.refreshComplete();
                            mLRvGoodsListAdapter.setOnItemClickListener(new com.torvodor.yoop.zdb.ui.lrecyclerview.interfaces.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Positions at or beyond the end of the goods list are
                                    // ignored, so only real goods rows open the editor.
                                    if (position >= mCatListInfos.get(mCatListPosition).getGoodsBeanList().size()) {
                                        return;
                                    }
                                    GoodsListGoodsBean goodsListGoodsBean = mCatListInfos.get(mCatListPosition).getGoodsBeanList().get(position);
                                    Intent intent = new Intent(GoodsOutWarehouseActivity.this, ModifyInputNumActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("key_goods_from", ModifyInputNumActivity.FROM_GOODS_OUT_WAREHOUSE);
                                    bundle.putSerializable("key_goods_bean", goodsListGoodsBean);
                                    intent.putExtras(bundle);
                                    // Request code 2 brings the edited goods back to
                                    // onActivityResult, which saves it and refreshes the list.
                                    startActivityForResult(intent, 2);
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });
                        }
                    } else {
                        //第一页或者搜索之后没有数据
                        if (mCatListInfos.get(mCatListPosition).getGoodsBeanList().size() == 0) {
                            isLastPage = true;
                            mNoGoodsView.setVisibility(View.VISIBLE);
                            mLRvGoodsList.setVisibility(View.GONE);
                        } else if (queryGoodsListResponse.getResult() == null || queryGoodsListResponse.getResult().size() == 0) {
                            //最后一页
                            isLastPage = true;
                        }
                    }
                } else {
                    // A failed response shows the server message and the empty view, but leaves
                    // isLastPage and the page number as they were.
                    ToastShow.showToast(TempletApplication.getInstance(), queryGoodsListResponse.getRetMsg(), 2000);
                    mNoGoodsView.setVisibility(View.VISIBLE);
                    mLRvGoodsList.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * Wires scroll paging and refresh, the header buttons and the search/scan bar to this
     * activity's callbacks.
     */
    private void initListener() {
        mLRvGoodsList.setLScrollListener(this);
        mHeader.setOnButtonClickListener(this);
        mSearchScanBar.setSearchScanBarClickListener(this);
    }

    private void setGoodsInfo(GoodsListGoodsBean bean, EditText etUnitPrice, EditText etPackQty, EditText etBulkQty, TextView tvAmount) {
        bean.setTotalprice(TextUtils.isEmpty(tvAmount.getText().toString().trim()) ? 0 : Double.parseDouble(tvAmount.getText().toString().trim().substring(1)));
        bean.setSaleprice(!TextUtils.isEmpty(etUnitPrice.getText().toString().trim()) ? Double.parseDouble(etUnitPrice.getText().toString().trim()) : 0);
        bean.setInputpackqty(TextUtils.isEmpty(etPackQty.getText().toString().trim()) ? bean.getInputpackqty() : Integer.parseInt(etPackQty.getText().toString().trim()) + bean.getInputpackqty());
        bean.setInputbulkqty(TextUtils.isEmpty(etBulkQty.getText().toString().trim()) ? bean.getInputbulkqty() : Double.parseDouble(etBulkQty.getText().toString().trim()) + bean.getInputbulkqty());
    }

    /**
     * Shows the saved draft entries under index 0 with their own adapter, or the empty view when
     * there are none. It is used at startup when a draft is resumed, and when index 0 is tapped
     * before any search has run.
     */
    private void initLocalDataView() {
        if (mLocalGoodsList.size() <= 0) {
            mNoGoodsView.setVisibility(View.VISIBLE);
            mLRvGoodsList.setVisibility(View.GONE);
        } else {
            // Clears the list at mCatListPosition, which is index 0 when called from onItemClick;
            // index 0's list then receives the same bean objects held in mLocalGoodsList.
            mCatListInfos.get(mCatListPosition).getGoodsBeanList().clear();
            mCatListInfos.get(0).getGoodsBeanList().addAll(mLocalGoodsList);
            mNoGoodsView.setVisibility(View.GONE);
            mLRvGoodsList.setVisibility(View.VISIBLE);
            //第一次进入或者换query的时候
            mGoodsListAdapter = new CommonAdapter<GoodsListGoodsBean>(GoodsOutWarehouseActivity.this, R.layout.item_inwarehouse_product, mCatListInfos.get(0).getGoodsBeanList()) {
                @Override
                protected void convert(ViewHolder holder, GoodsListGoodsBean goodsBean, int position) {
                    TextView tvGoodsSpec = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_spec);
                    TextView tvGoodsName = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_name);
                    TextView tvBarcode = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_code);
                    TextView tvType = (TextView) holder.getConvertView().findViewById(R.id.products_list_type);
                    TextView tvStock = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_storage);
                    TextView tvTotalPrice = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_amount);
                    TextView tvCount = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_in);
                    ImageView ivGoods = (ImageView) holder.getConvertView().findViewById(R.id.products_list_product_img);
                    ImageView ivRecord = (ImageView) holder.getConvertView().findViewById(R.id.products_list_product_is_record);
                    LinearLayout llType = (LinearLayout) holder.getConvertView().findViewById(R.id.products_list_ll_type);
                    RelativeLayout rlTotalPrice = (RelativeLayout) holder.getConvertView().findViewById(R.id.products_list_rl_amount);
                    LinearLayout ll_unitprice = (LinearLayout) holder.getConvertView().findViewById(R.id.products_list_ll_unitprice);
                    TextView tvUnitPrice = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_unitprice);
                    tvType.setText("出库: ");
                    tvGoodsName.setText(goodsBean.getGoodsname());
                    tvGoodsSpec.setText("规格: " + goodsBean.getSpec());
                    tvBarcode.setText("条码: " + goodsBean.getBarcode());
                    // Same species count rule as in queryGoodsList: the size of mLocalGoodsList at
                    // bind time.
                    mTvSpeciesCount.setText("种类数: " + mLocalGoodsList.size());
                    tvStock.setText(FormatUtil.formatNum(goodsBean.getStkqty(), "####.####") + goodsBean.getUname());
                    tvUnitPrice.setText("￥" + FormatUtil.formatNum(goodsBean.getSaleprice(), "####.####"));
                    ll_unitprice.setVisibility(goodsBean.isIsrecord() ? View.VISIBLE : View.GONE);
                    ivRecord.setVisibility(View.GONE);
                    if (goodsBean.isIsrecord() && ((goodsBean.getInputpackqty() != 0 || goodsBean.getInputbulkqty() != 0))) {
                        tvTotalPrice.setText("¥" + FormatUtil.formatSum(FormatUtil.formatHalfUp(goodsBean.getTotalprice(), 2)));
                        tvCount.setText(goodsBean.getInputpackqty() + goodsBean.getPackunit() + FormatUtil.formatNum(goodsBean.getInputbulkqty(), "####.####") + goodsBean.getUname());
                        ivRecord.setVisibility(View.GONE);
                        llType.setVisibility(View.VISIBLE);
                        rlTotalPrice.setVisibility(View.VISIBLE);
                    } else {
                        ivRecord.setVisibility(View.GONE);
                        llType.setVisibility(View.GONE);
                        rlTotalPrice.setVisibility(View.GONE);
                    }
                    String imgUrl = FileServiceUtil.getImgUrl(goodsBean.getPicurl(), null, 0);
                    DisplayImageUtils.display(imgUrl, ivGoods, -1);
                }
            };
            mLRvGoodsListAdapter = new LRecyclerViewAdapter(GoodsOutWarehouseActivity.this, mGoodsListAdapter);
            mLRvGoodsList.setAdapter(mLRvGoodsListAdapter);
            mLRvGoodsList.refreshComplete();
            mLRvGoodsListAdapter.setOnItemClickListener(new com.torvodor.yoop.zdb.ui.lrecyclerview.interfaces.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Clicks here read from index 0's list, the list this adapter was built over.
                    GoodsListGoodsBean goodsListGoodsBean = mCatListInfos.get(0).getGoodsBeanList().get(position);
                    Intent intent = new Intent(GoodsOutWarehouseActivity.this, ModifyInputNumActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_goods_from", ModifyInputNumActivity.FROM_GOODS_OUT_WAREHOUSE);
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
     * 同步本地数据与请求回来的数据
     *
     * @param mLocalGoodsList
     * @param mGoodsList
     */
    private void synchronizationData(List<GoodsListGoodsBean> mLocalGoodsList, List<GoodsListGoodsBean> mGoodsList) {
        for (GoodsListGoodsBean localGoods : mLocalGoodsList) {
            for (GoodsListGoodsBean shownGoods : mGoodsList) {
                if (localGoods.getGoodsid() == shownGoods.getGoodsid()) {
                    shownGoods.setSaleprice(localGoods.getSaleprice());
                    shownGoods.setTotalprice(localGoods.getTotalprice());
                    shownGoods.setInputbulkqty(localGoods.getInputbulkqty());
                    shownGoods.setInputpackqty(localGoods.getInputpackqty());
                    shownGoods.setRecord(localGoods.isIsrecord());
                }
            }
        }
    }

    private void mergeData(List<GoodsListGoodsBean> mLocalGoodsList, GoodsListGoodsBean goodsBean) {
        if (mLocalGoodsList.size() > 0) {
            for (int i = 0; i < mLocalGoodsList.size(); i++) {
                if (mLocalGoodsList.get(i).getGoodsid() == goodsBean.getGoodsid() && goodsBean.isIsrecord()) {
                    mLocalGoodsList.get(i).setSaleprice(mLocalGoodsList.get(i).getSaleprice() + goodsBean.getSaleprice());
                    mLocalGoodsList.get(i).setInputbulkqty(mLocalGoodsList.get(i).getInputbulkqty() + goodsBean.getInputbulkqty());
                    mLocalGoodsList.get(i).setInputpackqty(mLocalGoodsList.get(i).getInputpackqty() + goodsBean.getInputpackqty());
                    mLocalGoodsList.get(i).setRecord(goodsBean.isIsrecord());
                } else if (!goodsBean.isIsrecord()) {
                    goodsBean.setRecord(true);
                    mLocalGoodsList.add(goodsBean);
                    return;
                }
            }
        } else {
            goodsBean.setRecord(true);
            mLocalGoodsList.add(goodsBean);
        }
    }

    /**
     * Saves the goods returned from the editor into the type "2" rows: existing rows with the same
     * goods id are overwritten with its values, otherwise it is marked recorded, given type 2 and
     * inserted. mLocalGoodsList is then reloaded from the database, so it always reflects the
     * stored draft.
     */
    private void mergeData(GoodsListGoodsBean goodsBean) {
        if (goodsBean.getSaleprice() == 0) {
            goodsBean.setSaleprice(0);
        }
        List<GoodsListGoodsBean> goodsListGoodsBeanList = DataSupport.where("goodsid = ? and type = ?",
                String.valueOf(goodsBean.getGoodsid()), "2").find(GoodsListGoodsBean.class);
        if (goodsListGoodsBeanList.size() > 0) {
            // The update is limited to rows of type "2", so rows with other type values for the
            // same goods are left alone.
            goodsBean.updateAll("goodsid = ? and type = ?", String.valueOf(goodsBean.getGoodsid()), "2");
        } else {
            goodsBean.setRecord(true);
            goodsBean.setType(2);
            goodsBean.save();
        }
        // Reloading yields new objects, which is why onActivityResult then calls
        // synchronizationData to carry the saved values onto the shown rows.
        mLocalGoodsList = DataSupport.where("type = ?", "2").find(GoodsListGoodsBean.class);
    }

    /**
     * Moves to the confirmation screen with every recorded entry; with none recorded it shows a
     * toast and stays.
     */
    @OnClick(R.id.goods_out_warehouse_next)
    void next() {
        if (mLocalGoodsList.size() > 0) {
            Intent intent = new Intent(this, GoodsOutWarehouseConfirmActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("out_warehouse_goods_list", (Serializable) mLocalGoodsList);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            ToastShow.showToast(TempletApplication.getInstance(), "未选择商品，不能进行下一步操作", 2000);
        }
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {

    }

    /**
     * Runs a server search for the submitted text under index 0: it selects index 0, enables
     * refresh and paging, clears the old results, and forces a new adapter before search starts
     * page 1.
     */
    @Override
    public void getSearchBarString(String queryString) {
        if (mGoodsCategoryAdapter != null) {
            mGoodsCategoryAdapter.setSelectedIndex(0);
            mGoodsCategoryAdapter.notifyDataSetChanged();
        }
        // Marks that a search has run, so that tapping index 0 later repeats it instead of showing
        // the draft.
        isFirstSearch = true;
        isSearchLabel = false;
        mCatId = mCatListInfos.get(0).getCatId();
        mGoodsListRequest.setQueryStr(queryString);
        mCatListInfos.get(0).getGoodsBeanList().clear();
        mCatListPosition = 0;
        // A null adapter makes queryGoodsList bind a new adapter to index 0's list instead of
        // notifying one bound to another category.
        mGoodsListAdapter = null;
        search();
    }

    /**
     * Restarts the current category or search from page 1 with an emptied list, so the response
     * replaces rather than extends what was shown.
     */
    private void search() {
        mCatListInfos.get(mCatListPosition).getGoodsBeanList().clear();
        mPageNo = 1;
        isLastPage = false;
        queryGoodsList(mCatId);
    }

    /**
     * Loads the next page into the same list, or shows a toast once the last page has been seen.
     */
    private void searchNext() {
        if (!isLastPage) {
            mPageNo++;
            queryGoodsList(mCatId);
        } else {
            Toast.makeText(this, "没有更多商品啦！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * From Android 6.0, camera permission must be granted at runtime; when it is missing, the
     * request result arrives in onRequestPermissionsResult with code 2.
     */
    @Override
    public void onScanBarClick(View view) {
        if (PermissionUtil.isMNC()) {//6.0以上
            if (PermissionUtil.checkPermissionStatus(this, Manifest.permission.CAMERA)) {
                onScan();
            } else {
                PermissionUtil.requestPermission(this, Manifest.permission.CAMERA, 2);
            }
        } else {
            onScan();
        }
    }

    /**
     * Starts the ZXing scan action with request code 1; the result arrives in onActivityResult.
     */
    private void onScan() {
        Intent inScan = new Intent("com.google.zxing.client.android.SCAN");
        inScan.addCategory(Intent.CATEGORY_DEFAULT);
        // Limiting the intent to this app's package means only a scanner activity inside this app
        // can answer it.
        inScan.setPackage(this.getApplicationContext().getPackageName());
        this.startActivityForResult(inScan, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 is the barcode scan result; on success it repeats the same reset as
        // getSearchBarString, using the scanned code as the query and showing it in the search
        // box.
        if (requestCode == 1) {//条形码扫描回调
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String keyString = bundle.getString("result");//扫描到的条码
                    mSearchScanBar.getEditTextView().setText(keyString);
                    if (mGoodsCategoryAdapter != null) {
                        mGoodsCategoryAdapter.setSelectedIndex(0);
                        mGoodsCategoryAdapter.notifyDataSetChanged();
                    }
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
            // Code 2 is the editor result: the edited goods are saved, then the recorded values
            // are copied onto the list on screen.
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                GoodsListGoodsBean goodsListGoodsBean = (GoodsListGoodsBean) bundle.getSerializable("key_goods_bean");
                if (goodsListGoodsBean != null) {
                    mergeData(goodsListGoodsBean);
                    // In the draft view the shown list is at index 0; otherwise it is the list at
                    // mCatListPosition.
                    synchronizationData(mLocalGoodsList, mCatListInfos.get(isSearchLabel ? 0 : mCatListPosition).getGoodsBeanList());
                    mTvSpeciesCount.setText("种类数: " + mLocalGoodsList.size());
                    mLRvGoodsList.refreshComplete();
                    mGoodsListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Pull-to-refresh reloads page 1 for server results; in the draft view it only stops the
     * refresh spinner.
     */
    @Override
    public void onRefresh() {
        if (!isSearchLabel) {
            search();
        } else {
            mLRvGoodsList.refreshComplete();
        }
    }

    @Override
    public void onScrollUp() {

    }

    @Override
    public void onScrollDown() {

    }

    /**
     * Reaching the bottom loads the next page for server results; in the draft view there is
     * nothing to page, so it only stops the spinner.
     */
    @Override
    public void onBottom() {
        if (!isSearchLabel) {
            searchNext();
        } else {
            mLRvGoodsList.refreshComplete();
        }
    }

    @Override
    public void onScrolled(int distanceX, int distanceY) {

    }

    /**
     * 商品分类
     *
     * @param adapterView
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Handles a category tap; nulling the adapter makes the next non-empty response bind a new
        // adapter to the newly selected list.
        mGoodsListAdapter = null;
        mCatListPosition = position;
        mGoodsCategoryAdapter.setSelectedIndex(position);
        mGoodsCategoryAdapter.notifyDataSetChanged();
        mCatId = mCatListInfos.get(position).getCatId();
        // Index 0 repeats the search with the current box text once a search has run, or else
        // shows the saved draft. Any other index clears the query text and loads that category
        // from page 1.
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
            mGoodsListRequest.setQueryStr("");
            search();
        }
    }

    /**
     * Request code 2 here belongs to the camera permission request in onScanBarClick. It is a
     * separate callback from the editor's activity request code 2, so the two do not clash.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            // A grant in the first result starts the scanner; an empty result array or a denial
            // leads to showPermissionSetDialog instead.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onScan();
            } else {
                showPermissionSetDialog(this);
            }
        }

    }
}
