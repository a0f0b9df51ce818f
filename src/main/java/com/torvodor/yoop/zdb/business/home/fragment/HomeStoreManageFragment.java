/*
 * Builds the store-management home screen: a search/scan bar plus four grids of menu tiles, each
 * grid backed by a list of StoreManageMenuBean built from a label array and an icon array paired
 * index by index. onCreateView binds the views, fills the lists, hands them to adapters and then
 * attaches listeners, so the lists exist before any adapter or click handler reads them. A tile
 * click looks up the tile's label string and starts the matching activity. The red-packet tile
 * also forwards the mobile number and usable balance cached by the balance request that initData
 * starts. A goods scan launches a scanner for a result, looks the barcode up, and opens the first
 * match or offers to add the item when nothing matches.
 */
package com.torvodor.yoop.zdb.business.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.commonutils.PermissionUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.business.analysis.request.QueryGoodsListRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.QueryGoodsListResponse;
import com.torvodor.yoop.zdb.business.home.adapter.StoreManageAdapter;
import com.torvodor.yoop.zdb.business.initialize.FirstClassificationActivity;
import com.torvodor.yoop.zdb.business.initialize.GoodsInitialActivity;
import com.torvodor.yoop.zdb.business.login.LoginUtil;
import com.torvodor.yoop.zdb.business.login.NewLoginActivity;
import com.torvodor.yoop.zdb.business.login.bean.PreferenceAccountInfo;
import com.torvodor.yoop.zdb.business.mg.mggoods.view.MgattentionGoodsActivity;
import com.torvodor.yoop.zdb.business.mg.mgmine.MgMineService;
import com.torvodor.yoop.zdb.business.mg.mgmine.bean.MgAccountBalance;
import com.torvodor.yoop.zdb.business.orders.HomeOrderActivity;
import com.torvodor.yoop.zdb.business.persional.MyAccountFlowActivity;
import com.torvodor.yoop.zdb.business.storemanager.goodsinwarehouse.GoodsInWarehouseActivity;
import com.torvodor.yoop.zdb.business.storemanager.goodslist.GoodsInfoActivity;
import com.torvodor.yoop.zdb.business.storemanager.goodslist.GoodsListActivity;
import com.torvodor.yoop.zdb.business.storemanager.goodsoutwarehouse.GoodsOutWarehouseActivity;
import com.torvodor.yoop.zdb.business.storemanager.model.ShopManagementService;
import com.torvodor.yoop.zdb.business.storemanager.outofstockwarning.OutofStockWarningActivity;
import com.torvodor.yoop.zdb.business.storemanager.purchaseinwarehouse.FindPurchaseOrdersActivity;
import com.torvodor.yoop.zdb.business.storemanager.statisticalanalysis.StatisticalanalysisActivity;
import com.torvodor.yoop.zdb.business.wsc.WscPrizeActivity;
import com.torvodor.yoop.zdb.model.StoreManageMenuBean;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.ui.GridViewForScollview;
import com.torvodor.yoop.zdb.ui.SearchScanBar;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 首页, 店务管理模块
 */

public class HomeStoreManageFragment extends BaseFragment implements SearchScanBar.OnSearchScanBarClickListener {
    /**
     * Used with setPackage in onScan, so the scan intent only reaches an activity inside this
     * app's own package that handles this action.
     */
    public static final String SCAN_INTENT = "com.google.zxing.client.android.SCAN";
    /**
     * Request codes passed through dealScan to startActivityForResult; onActivityResult compares
     * against them to tell a supplier scan from a goods scan.
     */
    public static final int REQUEST_VENDER = 1;
    public static final int REQUEST_GOODS = 2;
    public static final int REQUEST_CODE = 1000;
    /**
     * Views are assigned by the generated binding class when ButterKnife.bind runs, and are set
     * back to null by its unbind.
     */
    @BindView(R.id.store_manager_search)
    SearchScanBar mSearchScanBar;
    @BindView(R.id.store_manager_list_0)
    GridViewForScollview mPurchasingManagementMenu;
    @BindView(R.id.store_manager_list_1)
    GridViewForScollview mSupplierImportMenu;
    @BindView(R.id.store_manager_list_2)
    GridViewForScollview mGoodsManageMenu;
    @BindView(R.id.store_manager_list_3)
    GridViewForScollview mOtherMenu;
    /**
     * Set only by a successful balance response in reqAccount; until then the mobile is null and
     * the balance 0.0, and those are the values the red-packet tile forwards.
     */
    private String managerMobile;
    private double usablevalue = 0.00d;
    /**
     * The adapters get these same list objects, and each click handler indexes them by grid
     * position, so grid position i is always the i-th label.
     */
    private List<StoreManageMenuBean> mPurchasingManagementBeanList = new ArrayList<>();
    private List<StoreManageMenuBean> mSupplierImportBeanList = new ArrayList<>();
    private List<StoreManageMenuBean> mGoodsManageBeanList = new ArrayList<>();
    private List<StoreManageMenuBean> mOtherBeanList = new ArrayList<>();

    /**
     * Each label array is indexed in step with its icon array, with the label array's length as
     * the loop bound; a shorter icon array makes initData throw ArrayIndexOutOfBoundsException,
     * and extra icons are ignored. Labels must match the case strings in the click handlers
     * exactly, otherwise the tile does nothing.
     */
    private static final String[] PURCHASING_MANAGEMENT_STRINGS = new String[]{"采购订单", "订货红包"};
    private static final String[] SUPPLIER_IMPORT_STRINGS = new String[]{"推荐合作", "扫码合作"};
    private static final String[] GOODS_MANAGE_STRINGS = new String[]{"商品引入", "商品清单", "采购入库","商品入库",
                                                                    "商品出库","关注商品","缺货预警"};
    private static final String[] OTHER_STRINGS = new String[]{"扫码兑奖","统计分析"};
    private static final int[] PURCHASING_MANAGEMENT_ICONS = new int[]{R.drawable.management_icon_order,R.drawable.management_icon_red};
    private static final int[] SUPPLIER_IMPORT_ICONS = new int[]{R.drawable.management_icon_cooperation, R.drawable.management_icon_code};
    private static final int[] GOODS_MANAGE_ICONS = new int[]{R.drawable.management_icon_introduction,R.drawable.management_icon_list,
                                                    R.drawable.management_icon_purchase, R.drawable.management_icon_storage,
                                                    R.drawable.management_icon_library, R.drawable.management_icon_attention,
                                                    R.drawable.management_icon_warning};
    private static final int[] OTHER_ICONS = new int[]{R.drawable.management_icon_prize, R.drawable.management_icon_reports};
    Call<QueryGoodsListResponse> goodsCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frm_store_manage, container, false);
        // Must come before initView and initListener, which both dereference the bound views.
        ButterKnife.bind(this, view);
        // initData has to fill the lists before initView wraps them in adapters.
        initData();
        initView();
        initListener();
        return view;
    }




    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The lists are fields that live as long as the fragment instance, while onCreateView can run
     * again when the view is recreated; clearing first keeps the tiles from appearing twice.
     */
    private void initData() {
        //清空数据
        mPurchasingManagementBeanList.clear();
        mSupplierImportBeanList.clear();
        mGoodsManageBeanList.clear();
        mOtherBeanList.clear();
        //采购管理
        for (int i = 0; i < PURCHASING_MANAGEMENT_STRINGS.length; i++) {
            StoreManageMenuBean storeManageMenuBean = new StoreManageMenuBean();
            storeManageMenuBean.setIconId(PURCHASING_MANAGEMENT_ICONS[i]);
            storeManageMenuBean.setName(PURCHASING_MANAGEMENT_STRINGS[i]);
            // Only the label decides visibility; both purchasing labels reach the show-true case.
            switch (PURCHASING_MANAGEMENT_STRINGS[i]){
                case "采购订单":
                case "订货红包":
                    storeManageMenuBean.setShow(true);
                    break;
                default:
                    storeManageMenuBean.setShow(false);
                    break;
            }
            mPurchasingManagementBeanList.add(storeManageMenuBean);
        }
        //供应商引入
        for (int i = 0; i < SUPPLIER_IMPORT_STRINGS.length; i++) {
            StoreManageMenuBean storeManageMenuBean = new StoreManageMenuBean();
            storeManageMenuBean.setIconId(SUPPLIER_IMPORT_ICONS[i]);
            storeManageMenuBean.setName(SUPPLIER_IMPORT_STRINGS[i]);
            switch (SUPPLIER_IMPORT_STRINGS[i]){
                case "扫码合作":
                case "推荐合作":
                    storeManageMenuBean.setShow(true);
                    break;
                default:
                    storeManageMenuBean.setShow(false);
                    break;
            }
            mSupplierImportBeanList.add(storeManageMenuBean);
        }
        //商品引入与管理
        for (int i = 0; i < GOODS_MANAGE_STRINGS.length; i++) {
            StoreManageMenuBean storeManageMenuBean = new StoreManageMenuBean();
            storeManageMenuBean.setIconId(GOODS_MANAGE_ICONS[i]);
            storeManageMenuBean.setName(GOODS_MANAGE_STRINGS[i]);
            // In this group the listed cases and the default both set show to true, so every goods
            // tile is visible.
            switch (GOODS_MANAGE_STRINGS[i]){
                case "商品引入":
                case "关注商品":
                case "缺货预警":
                    storeManageMenuBean.setShow(true);
                    break;
                default:
                    storeManageMenuBean.setShow(true);
                    break;
            }
            mGoodsManageBeanList.add(storeManageMenuBean);
        }
        //其它模块
        for (int i = 0; i < OTHER_STRINGS.length; i++) {
            StoreManageMenuBean storeManageMenuBean = new StoreManageMenuBean();
            storeManageMenuBean.setIconId(OTHER_ICONS[i]);
            storeManageMenuBean.setName(OTHER_STRINGS[i]);
            switch (OTHER_STRINGS[i]){
                case "统计分析":
                case "扫码兑奖":
                    storeManageMenuBean.setShow(true);
                    break;
                default:
                    storeManageMenuBean.setShow(false);
                    break;
            }
            mOtherBeanList.add(storeManageMenuBean);
        }
        // Runs on every view creation, and the response arrives asynchronously, so a red-packet
        // tap before it lands still uses the older or default values.
        reqAccount();
    }

    private void initView() {
        mSearchScanBar.setVisibility(View.VISIBLE);
        mPurchasingManagementMenu.setAdapter(new StoreManageAdapter(getActivity(), this.mPurchasingManagementBeanList));
        mSupplierImportMenu.setAdapter(new StoreManageAdapter(getActivity(), this.mSupplierImportBeanList));
        mGoodsManageMenu.setAdapter(new StoreManageAdapter(getActivity(), this.mGoodsManageBeanList));
        mOtherMenu.setAdapter(new StoreManageAdapter(getActivity(), this.mOtherBeanList));
    }

    private void initListener() {
        mSearchScanBar.setSearchScanBarClickListener(this);
        mPurchasingManagementMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position maps straight to the list index because the adapter was built from
                // this same list.
                String moduleName = mPurchasingManagementBeanList.get(i).getName();
                switch (moduleName) {
                    case "采购订单":
                    toHomeOrder();
                    break;
                    case "订货红包":
                    PreferenceAccountInfo accountInfo = LoginUtil.getLocalAccountInfo(getActivity());
                    // Experience accounts get a toast and return before any activity is started.
                    if (accountInfo.isExperience()){
                        ToastShow.showToast(getActivity(),"体验账号不能提现！",Toast.LENGTH_SHORT);
                        return;
                    }
                    Intent intent = new Intent(getActivity(),MyAccountFlowActivity.class);
                    // These are whatever the last successful balance response stored, or null and
                    // 0.0 if none has arrived.
                    intent.putExtra("mobile",managerMobile);
                    intent.putExtra("usablevalue",usablevalue);
                    startActivity(intent);
                    break;
                    case "订货返利":
                    break;
                    default:
                }
            }
        });
        mSupplierImportMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String moduleName = mSupplierImportBeanList.get(i).getName();
                switch (moduleName) {
                    case "推荐合作":
                        startActivity(new Intent(getActivity(), FirstClassificationActivity.class));
                        break;
                    case "扫码合作":
                        // The supplier scan uses REQUEST_VENDER, so onActivityResult takes its
                        // supplier branch.
                        dealScan(REQUEST_VENDER);
                        break;
                    default:
                }
            }
        });
        mGoodsManageMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String moduleName = mGoodsManageBeanList.get(i).getName();
                switch (moduleName) {
                    case "商品引入":
                        startActivity(new Intent(getActivity(), GoodsInitialActivity.class));
                        break;
                    case "商品清单":
                        startActivity(new Intent(getActivity(), GoodsListActivity.class));
                        break;
                    case "采购入库":
                        startActivity(new Intent(getActivity(), FindPurchaseOrdersActivity.class));
                        break;
                    case "商品入库":
                        startActivity(new Intent(getActivity(), GoodsInWarehouseActivity.class));
                        break;
                    case "商品出库":
                        startActivity(new Intent(getActivity(), GoodsOutWarehouseActivity.class));
                        break;
                    case "关注商品":
                        startActivity(new Intent(getActivity(), MgattentionGoodsActivity.class));
                        break;
                    case "缺货预警":
                        startActivity(new Intent(getActivity(), OutofStockWarningActivity.class));
                        break;
                    default:
                }
            }
        });
        mOtherMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String moduleName = mOtherBeanList.get(i).getName();
                switch (moduleName) {
                    case "扫码兑奖":
                        startActivity(new Intent(getActivity(), WscPrizeActivity.class));
                        break;
                    case "统计分析":
                        startActivity(new Intent(getActivity(), StatisticalanalysisActivity.class));
                        break;
                    default:
                }
            }
        });
    }

    private void reqAccount() {
        // The progress dialog is closed in both onSuccess and onFail, so one of the two callbacks
        // must run for it to go away.
        Base.getInstance().showProgressDialog(getActivity());
        Call<MgAccountBalance> accountBanlanceCall = Engine.getRetrofitMGInstance().create(MgMineService.class)
                .banlanceQuery();
        accountBanlanceCall.enqueue(new HttpCallback<MgAccountBalance>() {
            @Override
            public void onSuccess(MgAccountBalance response) {
                Base.getInstance().closeProgressDialog();
                // The cached values change only when the response succeeds and carries a non-null
                // result; otherwise the previous values stay.
                if (response.isSuccess()) {
                    MgAccountBalance.BalanceBean balanceBean = response.getResult();
                    if (balanceBean != null){
                        usablevalue = balanceBean.getUsablevalue();
                        managerMobile = balanceBean.getManagermobile();
                    }
                }
            }

            @Override
            public void onFail(String message) {
                Base.getInstance().closeProgressDialog();
            }
        });
    }

    /**
     * The request code is the scan type, which is how onActivityResult knows what the returned
     * barcode is for.
     */
    private void onScan(int type) {
        Intent intentScan = new Intent(SCAN_INTENT);
        intentScan.addCategory(Intent.CATEGORY_DEFAULT);
        // CLEAR_TOP makes an existing scanner instance in the task come to the front, dropping any
        // activities above it, instead of a second scanner being stacked.
        intentScan.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentScan.setPackage(getActivity().getApplicationContext().getPackageName());
        startActivityForResult(intentScan, type);
    }

    /**
     * When PermissionUtil.isMNC() is true, the scan runs only if the camera permission is already
     * granted. If not, the permission is requested with code 2, and this call does not start the
     * scan in that case. When isMNC() is false, the scan starts at once.
     */
    private void dealScan(int type) {
        if (PermissionUtil.isMNC()) {
            if (PermissionUtil.checkPermissionStatus(getActivity(), Manifest.permission.CAMERA)) {
                onScan(type);
            } else {
                PermissionUtil.requestPermission(getActivity(), Manifest.permission.CAMERA, 2);
            }
        } else {
            onScan(type);
        }
    }

    public void toHomeOrder(){
        // Checks login through the fully qualified LoginUtil in the util.business package, not the
        // imported one. A logged-in user gets HomeOrderActivity with orderType 0; otherwise the
        // login screen opens.
        if (com.torvodor.yoop.zdb.util.business.LoginUtil.CheckLogin()){
            Intent intent=new Intent(getActivity(),HomeOrderActivity.class);
            intent.putExtra("orderType",0);
            getActivity().startActivity(intent);
        }else{
            Intent intent=new Intent(getActivity(),NewLoginActivity.class);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // A null data intent, such as a scan left without a result, is ignored for every request
        // code.
        if (data != null) {
            // A successful supplier scan ends here, and this fragment does nothing further with
            // it.
            if (requestCode == REQUEST_VENDER && resultCode == Activity.RESULT_OK) {
                return;
            }

            // For a goods scan the barcode is read from the "result" extra. A missing bundle shows
            // a toast, while a bundle without "result" does nothing.
            if (requestCode == REQUEST_GOODS && resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String barcodeId = bundle.getString("result");
                    if (barcodeId != null) {
                        queryGoods(barcodeId);
                    }
                } else {
                    Toast.makeText(getActivity(), "抱歉,未扫描到结果", Toast.LENGTH_SHORT).show();
                }
            }
        }


    }

    /**
     * The request object is filled from the session user and the barcode, but only its category
     * id, query string, page size and page number are passed to the service call.
     */
    private void queryGoods(final String barcodeId) {
        QueryGoodsListRequest queryGoodsListRequest = new QueryGoodsListRequest();
        queryGoodsListRequest.setEid(Session.getInstance().getUser().getEid());
        queryGoodsListRequest.setUserId(Session.getInstance().getUser().getUserId());
        queryGoodsListRequest.setQueryStr(barcodeId);
        queryGoodsListRequest.setCatId(-1);
        queryGoodsListRequest.setPageNo(1);
        // Asks for the first page of at most 10 goods, though only the first item is ever used.
        queryGoodsListRequest.setPageSize(10);
        goodsCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class).queryGoodListForShopManagement(queryGoodsListRequest.getCatId(),
                queryGoodsListRequest.getQueryStr(),
                queryGoodsListRequest.getPageSize(),
                queryGoodsListRequest.getPageNo());
        Engine.request(getContext(), goodsCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                // The cast holds because goodsCall is typed to QueryGoodsListResponse.
                QueryGoodsListResponse listResponse = (QueryGoodsListResponse) response.body();
                if (listResponse.isSuccess()) {
                    // With three matches, for example, only item 0's goodsid is opened. With zero
                    // matches the add-item dialog is offered instead.
                    if (listResponse.getResult().size() > 0) {
                        int goodsId = listResponse.getResult().get(0).getGoodsid();
                        //进入商品详情
                        Intent intent = new Intent(getActivity(), GoodsInfoActivity.class);
                        intent.putExtra("goodsId", goodsId);
                        startActivity(intent);
                    } else if (listResponse.getResult().size() == 0) {
                        hintDialog(barcodeId);
                    }
                } else {
                    // On a failed response the server's retMsg is shown, with 2000 passed as the
                    // duration argument to ToastShow.
                    ToastShow.showToast(TempletApplication.getInstance(), listResponse.getRetMsg(), 2000);
                }
            }
        });
    }

    /**
     * The same GoodsInfoActivity that shows an existing item is opened here, but it gets the
     * scanned code under "barCode" rather than a "goodsId". barCode is final so the click listener
     * can capture it.
     */
    private void hintDialog(final String barCode) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogFilter);
        // The root is null because the inflated view becomes the dialog's own content view.
        View viewLoadData = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_load_data, null);
        Button button_negative = (Button) viewLoadData
                .findViewById(R.id.dlg_btn_negative);
        Button button_positive = (Button) viewLoadData
                .findViewById(R.id.dlg_btn_positive);
        TextView textView_title = (TextView) viewLoadData.findViewById(R.id.dlg_tv_title);
        textView_title.setText("未找到该商品,是否需要新增?");
        button_negative.setText("取消");
        button_positive.setText("确定");
        button_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        button_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转商品新增界面
                Intent intent = new Intent(getActivity(), GoodsInfoActivity.class);
                intent.putExtra("barCode", barCode);
                startActivity(intent);
                // The dialog is dismissed after the activity starts; cancel only dismisses it.
                dialog.dismiss();
            }
        });
        dialog.setContentView(viewLoadData);
        dialog.show();
    }

    @Override
    public void getSearchBarString(String stringMessage) {
        Intent intent = new Intent(getActivity(), GoodsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", stringMessage);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onScanBarClick(View view) {
        // The scan icon uses REQUEST_GOODS, so its result goes to the barcode lookup in
        // queryGoods.
        dealScan(HomeStoreManageFragment.REQUEST_GOODS);
    }
}
