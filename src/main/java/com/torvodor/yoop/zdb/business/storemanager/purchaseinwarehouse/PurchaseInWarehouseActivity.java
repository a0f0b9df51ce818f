/*
 * Receives the goods of one purchase sheet into stock. It loads the sheet's items from the server,
 * overlays the costs and quantities already entered and kept in the local LitePal table for that
 * sheet id, and lists them. Tapping a row opens ModifyInputNumActivity; the edited bean comes back
 * through onActivityResult, is saved locally as recorded, and is copied into the shown list by
 * synchronizationData. A typed search or a barcode scan marks the matching rows and sorts them to
 * the top. The two receive buttons call savePurInputOrder, which folds the recorded values into
 * the server list, builds the request items and, on success, deletes the local rows for the sheet
 * and opens HomeActivity.
 */
package com.torvodor.yoop.zdb.business.storemanager.purchaseinwarehouse;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.commonutils.CalcUtil;
import com.torvodor.commonutils.FormatUtil;
import com.torvodor.commonutils.LogUtils;
import com.torvodor.commonutils.PermissionUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.business.analysis.request.QueryInquiryDetailRequest;
import com.torvodor.yoop.zdb.business.analysis.request.SavePurInputOrderRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.QueryInquiryDetailResponse;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
import com.torvodor.yoop.zdb.business.storemanager.ModifyInputNumActivity;
import com.torvodor.yoop.zdb.business.storemanager.model.PurGoodsInfoBean;
import com.torvodor.yoop.zdb.business.storemanager.model.ShopManagementService;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.ui.DividerItemDecoration;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.SearchScanBar;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.ui.lrecyclerview.adapter.CommonAdapter;
import com.torvodor.yoop.zdb.ui.lrecyclerview.adapter.base.ViewHolder;
import com.torvodor.yoop.zdb.ui.lrecyclerview.interfaces.OnItemClickListener;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LRecyclerView;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LinearLayoutManagerWrapper;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功能描述：采购收货界面，搜索框支持条码扫描
 */
public class PurchaseInWarehouseActivity extends BaseActivity implements Header.OnNormalClickListener, SearchScanBar.OnSearchScanBarClickListener, View.OnClickListener {

    @BindView(R.id.purchase_in_warehouse_header)
    Header mHeader;
    @BindView(R.id.purchase_in_warehouse_search)
    SearchScanBar mSearchScanBar;
    @BindView(R.id.purchase_in_warehouse_product_list)
    LRecyclerView mLRvProductList;

    /**
     * Implicit action started by onScan; because onScan also limits the intent to this app's
     * package, only a scan activity inside this app can answer it.
     */
    private final String SCAN_INTENT = "com.google.zxing.client.android.SCAN";
    /**
     * Request code for scan results; row edits use the literal 2, and onActivityResult tells the
     * two apart by these values.
     */
    private final int REQUEST_CODE = 1000;
    private CommonAdapter mCommonAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Purchase sheet id from the launching intent, -1 when the extra is absent; it keys the local
     * table query, the local delete and the save request.
     */
    private long mSheetId = -1L;
    private long mCoEid = -1L;
    /**
     * Replaced in initData by the intent extra, which is null when the extra is absent; it is
     * written into saved local rows and into the save request.
     */
    private String mCoEname = "";
    /**
     * Sheet items as returned by the server; this list is shown, reordered by search, indexed by
     * row clicks and read when the save request is built.
     */
    private List<GoodsInfoBean> mGoodsInfoList = new ArrayList<>();
    /**
     * Request items for the save call, cleared and rebuilt by getParam on each save.
     */
    private List<PurGoodsInfoBean> mPurGoodsInfoList = new ArrayList<>();
    /**
     * Local rows for this sheet, read in initData and again after each mergeData; only rows whose
     * record flag is set change quantities at save time.
     */
    private List<GoodsInfoBean> mLocalGoodsInfoList = new ArrayList<>();
    @BindView(R.id.purchase_in_warehouse_all)
    TextView mTvTakeAllGoods;
    @BindView(R.id.purchase_in_warehouse_part)
    TextView mTvTakePartGoods;
    @BindView(R.id.activity_purchase_in_warehouse)
    LinearLayout mActivityPurchaseInWarehouse;

    Call<QueryInquiryDetailResponse> queryGoodsCall;
    Call<BaseNewResponse> saveInPutCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_in_warehouse);
        // Binding comes first because initUi and initListener use the annotated views.
        ButterKnife.bind(this);

        initData();
        initUi();
        initListener();
    }

    private void initData() {
        Intent intent = getIntent();
        mSheetId = intent.getLongExtra("sheetId", -1L);
        mCoEid = intent.getLongExtra("coEid", -1L);
        mCoEname = intent.getStringExtra("coEname");

        //从本地数据库读取该采购单已录入的商品
        mLocalGoodsInfoList = DataSupport.where("sheetid = ?", String.valueOf(mSheetId)).find(GoodsInfoBean.class);

        // The local rows above are read before this call because the success callback merges them
        // into the server list.
        queryGoodsList("");
    }

    /**
     * The adapter is not set here; it is created and attached only when the query succeeds.
     */
    private void initUi() {
        mLRvProductList.setLayoutManager(new LinearLayoutManagerWrapper(this));
        mLRvProductList.setItemAnimator(new DefaultItemAnimator());
        mLRvProductList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getDrawable(R.drawable.listview_divider_line)));
        mLRvProductList.setRefreshProgressStyle(22);//list下拉刷新样式
        mLRvProductList.setPullRefreshEnabled(false);//关闭下拉刷新
    }

    private void initListener() {
        mHeader.setOnButtonClickListener(this);
        mSearchScanBar.setSearchScanBarClickListener(this);
        mTvTakeAllGoods.setOnClickListener(this);
        mTvTakePartGoods.setOnClickListener(this);
    }

    /**
     * 查询采购单商品
     *
     * @param searchKay
     */
    private void queryGoodsList(String searchKay) {
        // Eid and user id are set on the request object, but only the sheet id is passed to the
        // service call.
        QueryInquiryDetailRequest request = new QueryInquiryDetailRequest();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        request.setPurSheetId(mSheetId);
        queryGoodsCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class).queryGoodsInOrderForInStockWhenBuy(request.getPurSheetId());
        Engine.request(this, queryGoodsCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                LogUtils.dBug("查询入库商品数据--->", response);
                QueryInquiryDetailResponse inquiryDetailResponse = (QueryInquiryDetailResponse) response.body();
                // A failed response, a null result or an empty item list all end in the toast with
                // the server message, and then no adapter is created.
                if (inquiryDetailResponse.isSuccess() && inquiryDetailResponse.getResult() != null && inquiryDetailResponse.getResult().getPurchaseItemList().size() > 0) {
                    // Appended rather than replaced; queryGoodsList runs once from initData, so
                    // the list starts empty. Local values are merged before the adapter is built,
                    // so the first render already shows recorded rows.
                    mGoodsInfoList.addAll(inquiryDetailResponse.getResult().getPurchaseItemList());
                    //数据同步
                    synchronizationData(mLocalGoodsInfoList, mGoodsInfoList);

                    mCommonAdapter = new CommonAdapter<GoodsInfoBean>(PurchaseInWarehouseActivity.this, R.layout.item_inwarehouse_product, mGoodsInfoList) {
                        @Override
                        protected void convert(ViewHolder holder, final GoodsInfoBean goodsInfo, int position) {
                            TextView goodsSize = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_spec);
                            TextView goodsName = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_name);
                            TextView goodsCode = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_code);
                            TextView goodsStorage = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_storage);
                            TextView goodsAmount = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_amount);
                            TextView goodsIn = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_in);
                            ImageView goodsImg = (ImageView) holder.getConvertView().findViewById(R.id.products_list_product_img);
                            ImageView isRecordtImg = (ImageView) holder.getConvertView().findViewById(R.id.products_list_product_is_record);
                            TextView product_unitprice = (TextView) holder.getConvertView().findViewById(R.id.products_list_product_unitprice);
                            goodsName.setText(goodsInfo.getGoodsName());
                            //查询操作后对列表字体高亮显示
                            if (goodsInfo.getSearchStatus() == 1) {//搜索的商品
                                // searchStatus 1 is set by likeSearch. Both branches set
                                // background and name color, so a recycled row view never keeps
                                // another row's highlight.
                                holder.getConvertView().setBackgroundResource(R.drawable.item_press_gray);
                                goodsName.setTextColor(getResources().getColor(R.color.color_ea1c1c));
                            } else {
                                holder.getConvertView().setBackgroundResource(R.drawable.bg_item);
                                goodsName.setTextColor(getResources().getColor(R.color.color_232326));
                            }

                            goodsSize.setText("规格: " + goodsInfo.getSpec());
                            goodsCode.setText("条码: " + goodsInfo.getBarcode());
                            product_unitprice.setText("¥" + FormatUtil.formatNum(goodsInfo.getCost(), "####.####"));//单价
                            goodsStorage.setText(FormatUtil.formatNum(goodsInfo.getStkQty(), "####.####") + goodsInfo.getUname());

                            //已录入的商品展示录入的数量
                            if (goodsInfo.isRecord()) {
                                // Amount is (packs × units per pack + loose units) × cost, e.g. 2
                                // packs of 12 plus 3 loose at 1.5 gives (24 + 3) × 1.5 = 40.5. It
                                // is stored on the bean each time the row is bound, from the
                                // recorded quantities.
                                double amount = CalcUtil.multiply(CalcUtil.plus(CalcUtil.multiply(goodsInfo.getRecordPackQty(), goodsInfo.getPackUnitQty()), goodsInfo.getRecordBulkQty()), goodsInfo.getCost());
                                goodsInfo.setAmount(amount);

                                goodsAmount.setText("¥" + FormatUtil.formatSum(FormatUtil.formatHalfUp(goodsInfo.getAmount(), 2)));
                                // Shows the pack count with the pack unit, followed by the loose
                                // quantity with the base unit.
                                goodsIn.setText(FormatUtil.formatInt(goodsInfo.getRecordPackQty(), "####.####") + goodsInfo.getPackUnit() + FormatUtil.formatNum(goodsInfo.getRecordBulkQty(), "####.####") + goodsInfo.getUname());
                            } else {
                                // Rows not yet recorded use the sheet's own pack and loose
                                // quantities in the same formula.
                                double amount = CalcUtil.multiply(CalcUtil.plus(CalcUtil.multiply(goodsInfo.getPackQty(), goodsInfo.getPackUnitQty()), goodsInfo.getBulkQty()), goodsInfo.getCost());
                                goodsInfo.setAmount(amount);

                                goodsAmount.setText("¥" + FormatUtil.formatSum(FormatUtil.formatHalfUp(goodsInfo.getAmount(), 2)));
                                goodsIn.setText(FormatUtil.formatInt(goodsInfo.getPackQty(), "####.####") + goodsInfo.getPackUnit() + FormatUtil.formatNum(goodsInfo.getBulkQty(), "####.####") + goodsInfo.getUname());
                            }

                            DisplayImageUtils.display(FileServiceUtil.getImgUrl(goodsInfo.getPicUrl(), null, 0), goodsImg, -1);
                            // The record marker is hidden on every row, recorded or not.
                            isRecordtImg.setVisibility(View.GONE);
                        }
                    };
                    mLRecyclerViewAdapter = new LRecyclerViewAdapter(PurchaseInWarehouseActivity.this, mCommonAdapter);
                    mLRvProductList.setAdapter(mLRecyclerViewAdapter);
                    mLRvProductList.refreshComplete();
                    mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Reads by position from mGoodsInfoList, which likeSearch reorders in
                            // place, so the lookup follows the current sorted order.
                            GoodsInfoBean goodsInfo = mGoodsInfoList.get(position);
                            Intent intent = new Intent(PurchaseInWarehouseActivity.this, ModifyInputNumActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("key_goods_from", ModifyInputNumActivity.FROM_PURCHASE_IN_WAREHOUSE);
                            bundle.putSerializable("key_goods_bean", goodsInfo);//传给修改件数界面的商品对象
                            intent.putExtras(bundle);
                            // Request code 2 sends the edited bean back to the second branch of
                            // onActivityResult.
                            startActivityForResult(intent, 2);
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                } else {
                    ToastShow.showToast(PurchaseInWarehouseActivity.this, inquiryDetailResponse.getRetMsg(), 2000);
                }
            }
        });
    }

    /**
     * 根据输入框内容更新商品信息
     *
     * @param goods
     * @param unitprice
     * @param pic
     * @param dis
     * @param amount
     */
    private void setGoodsInfo(GoodsInfoBean goods, EditText unitprice, EditText pic, EditText dis, TextView amount) {
        // Nothing is written unless a unit price is entered; then all four fields are set, and an
        // empty input becomes 0.
        if (!TextUtils.isEmpty(unitprice.getText().toString().trim())) {
            // substring(1) drops the leading ¥ that MyTextWatcher writes into the amount view.
            goods.setAmount(TextUtils.isEmpty(amount.getText().toString().trim()) ? 0d : Double.parseDouble(amount.getText().toString().trim().substring(1)));
            goods.setCost(TextUtils.isEmpty(unitprice.getText().toString().trim()) ? 0d : Double.parseDouble(unitprice.getText().toString().trim()));
            goods.setRecordPackQty(TextUtils.isEmpty(pic.getText().toString().trim()) ? 0 : Integer.parseInt(pic.getText().toString().trim()));
            goods.setRecordBulkQty(TextUtils.isEmpty(dis.getText().toString().trim()) ? 0 : Double.parseDouble(dis.getText().toString().trim()));
        } else {
            Toast.makeText(this, "单价不能为空！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 数据同步
     *
     * @param localGoodsList
     * @param goodsList
     */
    private void synchronizationData(List<GoodsInfoBean> localGoodsList, List<GoodsInfoBean> goodsList) {
        // Every local row is compared with every server row by goods id. If several local rows
        // share an id, the last one in query order wins. Cost, amount, recorded quantities and the
        // record flag come from the local row, while the sheet's packQty and bulkQty stay
        // unchanged.
        for (GoodsInfoBean localGoods : localGoodsList) {
            for (GoodsInfoBean goods : goodsList) {
                if (localGoods.getGoodsID() == (goods.getGoodsID())) {
                    goods.setCost(localGoods.getCost());
                    goods.setAmount(localGoods.getAmount());
                    goods.setRecordBulkQty(localGoods.getRecordBulkQty());
                    goods.setRecordPackQty(localGoods.getRecordPackQty());
                    goods.setRecord(localGoods.isRecord());
                }
            }
        }
    }

    /**
     * 保存采购入库单
     */
    private void savePurInputOrder(final int verifyTyp) {
        // Order matters: recorded quantities and cost are first copied into packQty, bulkQty and
        // cost, and getParam then reads those fields into the request.
        getReceivingList();
        // With no local rows, the server list itself becomes the local list.
        if (mLocalGoodsInfoList == null || mLocalGoodsInfoList.size() == 0) {
            assert mLocalGoodsInfoList != null;
            mLocalGoodsInfoList.addAll(mGoodsInfoList);
        }
        getParam();
        final SavePurInputOrderRequest request = new SavePurInputOrderRequest();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        request.setCoeid(mCoEid);
        request.setCoeName(mCoEname);
        request.setGoodsList(mPurGoodsInfoList);
        request.setVerifyType(verifyTyp);//1全部收货，2部分收货
        request.setRefSheetId(mSheetId);//采购单关联id

        saveInPutCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class).saveInPutRecordForShopManagementWhenBuy(request);

        Engine.request(this, saveInPutCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                BaseNewResponse baseResponse = (BaseNewResponse) response.body();
                if (baseResponse.isSuccess()) {
                    String messgae = "";
                    // Any verify type other than 1 or 2 leaves the success message empty.
                    if(verifyTyp == 1){
                        messgae = "采购单已全部收货!";
                    }else if(verifyTyp == 2) {
                        messgae = "部分收货成功!";
                    }

                    //成功后，清空数据库缓存的采购单货品
                    DataSupport.deleteAll(GoodsInfoBean.class, "sheetid = ?", String.valueOf(mSheetId));
                    // Opens HomeActivity with index 1 in its extras after the local cache for this
                    // sheet has been deleted, so a later visit starts from server values only.
                    Intent intent = new Intent(PurchaseInWarehouseActivity.this, HomeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    Toast.makeText(PurchaseInWarehouseActivity.this, messgae, Toast.LENGTH_SHORT).show();
                } else {
                    // The local rows are kept when the save fails, so the entered values survive a
                    // retry.
                    Toast.makeText(PurchaseInWarehouseActivity.this, baseResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 参数填写
     */
    private void getParam() {
        // With an empty server list nothing is rebuilt, and mPurGoodsInfoList keeps its previous
        // contents.
        if (mGoodsInfoList != null && mGoodsInfoList.size() > 0) {
            //每次点击一次请求按钮，将数组置空清空
            mPurGoodsInfoList.clear();
            for (GoodsInfoBean goodsInfoBean : mGoodsInfoList) {
                PurGoodsInfoBean purGoodsInfoBean = new PurGoodsInfoBean();
                // Only id, pack size, quantities and cost are sent. After getReceivingList these
                // hold the recorded values for recorded items and the sheet's values for the rest.
                purGoodsInfoBean.setGoodsId(goodsInfoBean.getGoodsID());
                purGoodsInfoBean.setPackUnitQty(goodsInfoBean.getPackUnitQty());
                purGoodsInfoBean.setBulkQty(goodsInfoBean.getBulkQty());
                purGoodsInfoBean.setPackQty(goodsInfoBean.getPackQty());
                purGoodsInfoBean.setCost(goodsInfoBean.getCost());
                mPurGoodsInfoList.add(purGoodsInfoBean);
            }
        }
    }

    /**
     * 组织收货商品数据
     */
    private void getReceivingList() {
        //组织收货商品数据
        if (mGoodsInfoList != null && mGoodsInfoList.size() > 0) {
            // Only local rows with the record flag set take part. Their recorded pack and loose
            // quantities replace packQty and bulkQty, so repeated saves send the same values.
            for (int i = 0; i < mGoodsInfoList.size(); i++) {
                for (int j = 0; j < mLocalGoodsInfoList.size(); j++) {
                    if (mGoodsInfoList.get(i).getGoodsID() == mLocalGoodsInfoList.get(j).getGoodsID() && mLocalGoodsInfoList.get(j).isRecord()) {
                        mGoodsInfoList.get(i).setCost(mLocalGoodsInfoList.get(j).getCost());
                        mGoodsInfoList.get(i).setBulkQty(mLocalGoodsInfoList.get(j).getRecordBulkQty());
                        mGoodsInfoList.get(i).setPackQty(mLocalGoodsInfoList.get(j).getRecordPackQty());
                    }
                }
            }
        }
    }

    /**
     * 将修改后的商品标记为已录入并保存到本地数据库，再重新读取本地商品列表
     *
     * @param goods
     */
    private void mergeData(GoodsInfoBean goods) {
        // Marks the bean as recorded and tags it with supplier and sheet, so the sheetid query can
        // find it.
        goods.setRecord(true);
        goods.setCoEName(mCoEname);
        goods.setCoEId(mCoEid);
        goods.setSheetId(mSheetId);
        // The LitePal save writes the row; the list is then read back so that later
        // synchronizations and saves see it.
        goods.save();
        mLocalGoodsInfoList = DataSupport.where("sheetid = ?", String.valueOf(mSheetId)).find(GoodsInfoBean.class);
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {
    }

    @Override
    public void getSearchBarString(String searchBarString) {
        // Null or empty text only shows a hint and leaves the list as it was.
        if (searchBarString == null || searchBarString.equals("")) {
            ToastShow.showToast(this, "请输入搜索内容!", 2000);
        } else {
            likeSearch(searchBarString);
            // The adapter stays null until the first query succeeds; a search before then only
            // updates the beans.
            if (mCommonAdapter != null) {
                mCommonAdapter.notifyDataSetChanged();
                mLRvProductList.refreshComplete();
            }
        }
    }

    @Override
    public void onScanBarClick(View view) {
        // On platforms where PermissionUtil.isMNC is true, the camera permission is checked first.
        // Its request code 2 does not clash with the row-edit code 2, because permission results
        // arrive in onRequestPermissionsResult.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The scanned code is read from the result extra, put into the search bar and then
        // searched like typed text.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String searchBarcode = bundle.getString("result");
                    if (searchBarcode == null || searchBarcode.equals("")) {
                        ToastShow.showToast(this, "请扫描商品条码!", 2000);
                    } else {
                        mSearchScanBar.getEditTextView().setText(searchBarcode);
                        likeSearch(searchBarcode);
                        if (mCommonAdapter != null) {
                            mCommonAdapter.notifyDataSetChanged();
                            mLRvProductList.refreshComplete();
                        }
                    }
                } else {
                    Toast.makeText(this, "抱歉,未扫描到结果", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 2) {//收货单商品修改件数转变
            // The edited bean is saved and the local list re-read, and its values are copied into
            // the matching rows of mGoodsInfoList before the refresh. The adapter exists here
            // because rows can only be clicked once it has been set.
            if (resultCode == RESULT_OK) {
                GoodsInfoBean goodsInfo = (GoodsInfoBean) data.getExtras().getSerializable("key_goods_bean");
                if (goodsInfo != null) {
                    mergeData(goodsInfo);
                    //同步数据
                    synchronizationData(mLocalGoodsInfoList, mGoodsInfoList);
                    mLRvProductList.refreshComplete();
                    mCommonAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 部分收货与全部收货
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.purchase_in_warehouse_all:  //全部收货
                savePurInputOrder(1);
                break;
            case R.id.purchase_in_warehouse_part://部分收货
                savePurInputOrder(2);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 2 matches the requestPermission call in onScanBarClick; only the first result is checked
        // because a single permission is requested.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onScan();
            } else {
                showPermissionSetDialog(this);
            }
        }
    }

    private void onScan() {
        // The scanner answers under REQUEST_CODE, and its code arrives in the result extra.
        Intent inScan = new Intent(SCAN_INTENT);
        inScan.addCategory(Intent.CATEGORY_DEFAULT);
        // setPackage limits resolution to activities of this app.
        inScan.setPackage(getApplicationContext().getPackageName());

        startActivityForResult(inScan, REQUEST_CODE);
    }

    private void likeSearch(String searchStr) {
        // For a null or empty list nothing is marked or sorted, and no toast is shown.
        if (mGoodsInfoList != null && mGoodsInfoList.size() > 0) {
            boolean hasMatchData = false;
            for (int i = 0; i < mGoodsInfoList.size(); i++) {
                GoodsInfoBean goodsInfo = mGoodsInfoList.get(i);
                // Statuses are reset first, so marks from an earlier search are cleared. Matching
                // is a case-sensitive substring test on name, barcode and help code.
                goodsInfo.setSearchStatus(0);
                if (goodsInfo.getGoodsName().indexOf(searchStr) != -1
                        || goodsInfo.getBarcode().indexOf(searchStr) != -1
                        || goodsInfo.getHelpCode().indexOf(searchStr) != -1) {
                    goodsInfo.setSearchStatus(1);
                    hasMatchData = true;
                } else {
                    goodsInfo.setSearchStatus(0);
                }
            }
            // With no match the order stays as it was, but every row is now unmarked.
            if (hasMatchData) {
                //对list进行排序
                ComparatorSort comparatorSort = new ComparatorSort();
                // Collections.sort is stable, so matches move to the top in their old relative
                // order; statuses 0,1,0,1 become 1,1,0,0.
                Collections.sort(mGoodsInfoList, comparatorSort);
            } else {
                ToastShow.showToast(this, "您的采购单中没有该商品", 2000);
            }
        }
    }

    /**
     * Orders by searchStatus, descending: the higher status sorts first, and equal statuses
     * compare as 0.
     */
    class ComparatorSort implements Comparator<GoodsInfoBean> {
        @Override
        public int compare(GoodsInfoBean o1, GoodsInfoBean o2) {
            if (o2.getSearchStatus() < o1.getSearchStatus()) {
                return -1;
            } else if (o1.getSearchStatus() == o2.getSearchStatus()) {
                return 0;
            }
            return 1;
        }
    }

    /**
     * Recomputes a row amount live from pack count, loose count and unit price; type selects the
     * length rule applied to the edited text before the recompute.
     */
    class MyTextWatcher implements TextWatcher {
        public static final int WACHER_TYPE_PIC = 1;//ep_pic件数监听
        public static final int WACHER_TYPE_DIS = 2;//ep_dis拆零数监听
        public static final int WACHER_TYPE_UNIT = 3;//单价监听
        private GoodsInfoBean goods;
        private EditText picEditText;
        private EditText disEditText;
        private EditText unitPriceEditText;//商品单价editText
        private TextView amountText;
        /**
         * A type of 0 matches no case, so the recompute runs with no length check.
         */
        private int type = 0;

        public MyTextWatcher(int type, GoodsInfoBean goodsBean, EditText picEditText, EditText disEditText, EditText unitPriceEditText, TextView amount) {
            this.goods = goodsBean;
            this.picEditText = picEditText;
            this.disEditText = disEditText;
            this.unitPriceEditText = unitPriceEditText;
            this.type = type;
            amountText = amount;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (type) {
                // Pack count has no length rule; it is parsed as an int below.
                case WACHER_TYPE_PIC:
                    break;
                case WACHER_TYPE_DIS:
                    // Loose count and unit price allow at most 4 integer and 4 decimal digits.
                    // When the text is trimmed, that edit fires afterTextChanged again, and that
                    // later pass, now within limits, does the recompute.
                    if (!isDotLengthRightAndLeft(s, 4, 4)) {
                        return;
                    }
                    break;
                case WACHER_TYPE_UNIT:
                    if (!isDotLengthRightAndLeft(s, 4, 4)) {
                        return;
                    }
                    break;
            }

            // Each field is read from its own view rather than from s, so the amount reflects all
            // three inputs whichever one changed; an empty field counts as 0.
            int pic;
            if (TextUtils.isEmpty(this.picEditText.getText().toString().trim())) {
                pic = 0;
            } else {
                pic = Integer.parseInt(this.picEditText.getText().toString().trim());
            }

            double dis;
            if (TextUtils.isEmpty(this.disEditText.getText().toString().trim())) {
                dis = 0;
            } else {
                dis = Double.parseDouble(this.disEditText.getText().toString().trim());
            }

            double unitPrice;
            if (TextUtils.isEmpty(this.unitPriceEditText.getText().toString().trim())) {
                unitPrice = 0;
            } else {
                unitPrice = Double.parseDouble(this.unitPriceEditText.getText().toString().trim());
            }
            //计算金额公式：(每件拆零数*件 + 零数) * 单价
            double amount = CalcUtil.multiply(CalcUtil.plus(CalcUtil.multiply(pic, goods.getPackUnitQty()), dis), unitPrice);
            LogUtils.dBug("采购入库-商品金额计算结果--->", "" + amount);

            // Rounded half-up to 2 decimals behind ¥; for example, 2 packs of 12 units plus 3
            // loose at 1.5 give 40.5 before formatting.
            this.amountText.setText("¥" + FormatUtil.formatSum(FormatUtil.formatHalfUp(amount, 2)));
        }

        /**
         * 限制editText中的最多允许输入的小数点右侧、左侧位数
         *
         * @param str
         * @param integerLength 整数位数
         * @param length        小数位数
         * @return
         */
        private boolean isDotLengthRightAndLeft(Editable str, int integerLength, int length) {
            // Returns false whenever it trims the text or finds it too long, so the caller skips
            // the recompute on that pass.
            boolean withinLimits = true;
            //控制输入小数点后几位的小数
            if (str.toString().contains(".")) {
                // Too many decimals: everything past `length` digits after the dot is deleted, so
                // 1.23456 with length 4 becomes 1.2345.
                if (getLengthAfterPoint(str.toString()) > length) {
                    int posDot = str.toString().indexOf(".");
                    str.delete(posDot + length + 1, str.length());
                    withinLimits = false;
                    ToastShow.showToast(TempletApplication.getInstance(), "小数点后最多" + length + "位" , 2000);
                } else if (getLengthBeforePoint(str.toString()) > integerLength) {
                    withinLimits = false;
                    ToastShow.showToast(TempletApplication.getInstance(), "小数点前最多" + integerLength + "位" , 2000);
                    String[] strings = str.toString().split("\\.");
                    String shortened = strings[0].substring(0, strings[0].length() - 1);
                    shortened += "." + strings[1];
                    str.replace(0, str.length(), shortened);
                }
            } else {
                // No dot: the last character is deleted, so 12345 becomes 1234.
                if (getLengthBeforePoint(str.toString()) > integerLength) {
                    str.delete(str.length() - 1, str.length());
                    withinLimits = false;
                    ToastShow.showToast(TempletApplication.getInstance(), "整数最多" + integerLength + "位" , 2000);
                }
            }
            return withinLimits;
        }

        /**
         * 获取.后面的长度
         *
         * @return
         */
        private int getLengthAfterPoint(String text) {
            // Counts the part between the first dot and the next one, so 12.345 gives 3; text with
            // no dot gives 0.
            int length = 0;
            if (text.contains(".")) {
                String[] strs = text.split("\\.");
                if (strs.length > 1) {
                    length = strs[1].length();
                }
            }
            return length;
        }

        /**
         * 获取.前面的长度
         *
         * @return
         */
        private int getLengthBeforePoint(String text) {
            // With a dot, the part before the first dot is counted, so 12345.6 gives 5; without a
            // dot, the whole text is counted.
            int length = 0;
            if (text.contains(".")) {
                String[] strs = text.split("\\.");
                if (strs.length > 1) {
                    length = strs[0].length();
                }
            } else {
                length = text.length();
            }
            return length;
        }
    }
}
