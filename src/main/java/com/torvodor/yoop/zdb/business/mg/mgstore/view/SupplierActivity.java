/*
 * Shows one supplier's storefront. The supplier bean arrives in the launch intent, a presenter
 * fetches the supplier's details, and the reply builds a four-page pager of goods, promotion,
 * brand and category fragments that the bottom bar switches between. The header's right button
 * opens a menu with supplier info, a QQ contact entry shown only when a QQ value exists, and a
 * WeChat mini-program share. The search bar and the barcode scanner both open the goods search
 * screen, scoped to this supplier and mall. A broadcast receiver keeps the cart badge current, and
 * supplierInfoBean, replaced by the server result, is read by most handlers.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.commonutils.DeviceUtil;
import com.torvodor.commonutils.JumpToOtherAppUtils;
import com.torvodor.commonutils.PermissionUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.home.adapter.HomeViewPagerAdapter;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchGoodsParamBean;
import com.torvodor.yoop.zdb.business.mg.mggoods.view.SearchGoodsResultActivity;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgInfo;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.ShoppingCartHelper;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view.ShoppingCartActivity;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierDetilsRequset;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierDetilsResponse;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierInfoBean;
import com.torvodor.yoop.zdb.business.mg.mgstore.presenter.MGSupplierPresenter;
import com.torvodor.yoop.zdb.ui.ChoosePopuoBean;
import com.torvodor.yoop.zdb.ui.ChoosePopuoWindow;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.LazyViewPager;
import com.torvodor.yoop.zdb.ui.NoScrollViewPager;
import com.torvodor.yoop.zdb.ui.SearchScanBar;
import com.torvodor.yoop.zdb.ui.SupplierBottomBar;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.StatusBarUtil;
import com.torvodor.yoop.zdb.util.business.WeChatShare;

import java.util.ArrayList;
import java.util.List;

public class SupplierActivity extends BaseActivity implements SupplierBottomBar.OnItemChangedListener,
        SupplierBottomBar.OnShoppingCartClickListener, SupplierDetilsView {

    private final String TAG = SupplierActivity.class.getName();

    @BindView(R.id.supplier_header)
    Header supplier_header;

    @BindView(R.id.supplier_searchbar)
    SearchScanBar supplier_searchbar;

    @BindView(R.id.supplier_viewpager)
    NoScrollViewPager supplier_viewpager;

    @BindView(R.id.supplier_bottombar)
    SupplierBottomBar supplier_bottombar;

    /**
     * Last page index chosen from the bottom bar; it is written in onItemChanged.
     */
    private int bottomBar_TAG = 0;
    /**
     * Page the pager opens on once it is built; it stays 0, so the goods page shows first.
     */
    private int index = 0;
    private int currentIndex = -1;

    private HomeViewPagerAdapter fragmentAdapter;

    private List<BaseFragment> fragmentList = new ArrayList<>();

    private SupplierInfoBean supplierInfoBean;
    private SupplierDetilsRequset detilsRequset;
    private MGSupplierPresenter presenter;

    /**
     * QQ contact taken from the intent and later overwritten by the details reply; an empty value
     * drops the contact entry from the menu.
     */
    private String mVenderQQ = "";
    /**
     * mgName and mgId are captured from the launch intent so they can be copied back onto the bean
     * the server returns, which replaces the original.
     */
    private String mgName="";

    private int mgId;

    /**
     * Set only once registerReceiver runs, so onDestroy skips unregistering when no supplier bean
     * arrived and the receiver was never registered.
     */
    private boolean receiverRegistered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier);

        // Binding must come before receiveData, which touches the header when the bean is missing.
        // receiveData must precede initData, which registers the receiver and fires the request
        // only when a bean was found.
        ButterKnife.bind(this);
        receiveData();
        initUi();
        initData();
        initListener();
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_shoppingcartqty");
        registerReceiver(shoppingCartGoodsQtyReceiver, intentFilter);
        receiverRegistered = true;
    }

    private void unregisterReceiver() {
        if (shoppingCartGoodsQtyReceiver != null && receiverRegistered)
            unregisterReceiver(shoppingCartGoodsQtyReceiver);
    }

    /**
     * Reads the cart quantity from the key_shoppingcartqty extra and shows it on the bottom bar; a
     * broadcast without extras is ignored.
     */
    private BroadcastReceiver shoppingCartGoodsQtyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_shoppingcartqty".equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    int goodsQty = bundle.getInt("key_shoppingcartqty");
                    supplier_bottombar.setShoppingCartGoodsQty(goodsQty);
                }
            }
        }
    };

    private void receiveData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            supplierInfoBean = (SupplierInfoBean) bundle.getSerializable("key_supplierinfo");
            if (supplierInfoBean != null) {
                mVenderQQ = supplierInfoBean.getQq();
                mgId = supplierInfoBean.getMgid();
                mgName = supplierInfoBean.getMgName();
            }
        }

        // Without a bean the screen stays open with a toast, and the header's right and middle
        // buttons are hidden, so the menu that reads the bean can't be opened.
        if (supplierInfoBean == null) {
            ToastShow.showToast(SupplierActivity.this, "获取店铺信息失败!", Toast.LENGTH_SHORT);
            supplier_header.setRightVisibility(View.GONE);
            supplier_header.setMiddleVisible(View.GONE);
        }

    }

    private void initUi() {
        supplier_searchbar.getEditTextView().setHint("商品信息");
    }

    private void initData() {
        // The presenter reports back through showSupplierDetils or showNoData; the progress dialog
        // opened below is closed in either callback.
        presenter = new MGSupplierPresenter(this);
        if (supplierInfoBean != null) {
            registerReceiver();
            supplier_header.setTitle(supplierInfoBean.getEname());
            Base.getInstance().showProgressDialog(SupplierActivity.this);
            setRequest(supplierInfoBean.getEid(), supplierInfoBean.getMgid());
            presenter.reqSuppilerDetils(detilsRequset);
        }
    }

    /**
     * Reuses one request object across calls, overwriting its seller eid and mgid each time.
     */
    private void setRequest(int sellereid, int mgId) {
        if (detilsRequset == null)
            detilsRequset = new SupplierDetilsRequset();
        detilsRequset.setSellereid(sellereid);
        detilsRequset.setMgid(mgId);
    }

    private void initListener() {
        supplier_bottombar.setOnItemChangedListener(this);
        supplier_bottombar.setOnShoppingCartClickListener(this);
        // Marks the first bottom item selected before the pager exists.
        supplier_bottombar.setItemStadus(0);
        supplier_header.setOnButtonClickListener(new Header.OnThreeButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                SupplierActivity.this.finish();
            }

            @Override
            public void onMiddleButtonClick() {
            }

            @Override
            public void onRightButtonClick() {
                setPopuoData();
            }
        });

        supplier_searchbar.setSearchScanBarClickListener(new SearchScanBar.OnSearchScanBarClickListener() {
            @Override
            public void getSearchBarString(String searchBarString) {
                Intent in = new Intent(SupplierActivity.this, SearchGoodsResultActivity.class);
                SearchGoodsParamBean bean = new SearchGoodsParamBean();
                // Scopes the search to this supplier's eid and this mall, with category and brand
                // ids passed as empty strings.
                bean.setSellereIds(String.valueOf(supplierInfoBean.getEid()));
                bean.setSearchWord(searchBarString);
                bean.setMgId(supplierInfoBean.getMgid());
                bean.setMgName(supplierInfoBean.getMgName());
                bean.setCateIds("");
                bean.setBrandIds("");
                Bundle bundle = new Bundle();
                bundle.putSerializable("kek_searchgoods", bean);
                in.putExtras(bundle);
                startActivity(in);
            }

            @Override
            public void onScanBarClick(View view) {
                // On devices that use runtime permissions the camera permission is checked first;
                // request code 2 is answered in onRequestPermissionsResult, which starts the scan
                // when it is granted.
                if (PermissionUtil.isMNC()) {
                    if (PermissionUtil.checkPermissionStatus(SupplierActivity.this, Manifest.permission.CAMERA)) {
                        onScan();
                    } else {
                        PermissionUtil.requestPermission(SupplierActivity.this, Manifest.permission.CAMERA, 2);
                    }
                } else {
                    onScan();
                }
            }
        });
    }

    /**
     * Builds two or three entries, because the QQ entry is added only when mVenderQQ is non-empty.
     */
    private void setPopuoData() {
        List<ChoosePopuoBean> mList = new ArrayList<>();
        ChoosePopuoBean pupouBean1 = new ChoosePopuoBean();
        pupouBean1.setImageResId(R.drawable.menu_icon_intruction);
        pupouBean1.setPopouName("批发商信息");
        mList.add(pupouBean1);

        if (!TextUtils.isEmpty(mVenderQQ)) {
            ChoosePopuoBean pupouBean2 = new ChoosePopuoBean();
            pupouBean2.setImageResId(R.drawable.menu_icon_qq);
            pupouBean2.setPopouName("联系客服");
            mList.add(pupouBean2);
        }

        ChoosePopuoBean pupouBean3 = new ChoosePopuoBean();
        pupouBean3.setImageResId(R.drawable.menu_icon_share);
        pupouBean3.setPopouName("分享商圈");
        mList.add(pupouBean3);

        ChoosePopuoWindow choosePopuoWindow = new ChoosePopuoWindow(this, mList);
        choosePopuoWindow.showAsDropDown(supplier_header);
        choosePopuoWindow.onItemClickListener(new ChoosePopuoWindow.OnChoosePopuoWindowClickListener() {
            @Override
            public void onChoosePopuoWindowClickListener(ChoosePopuoBean bean) {
                // Dispatches on the display name, so each case label must match exactly the name
                // set above.
                switch (bean.getPopouName()) {
                    case "批发商信息":
                        Intent intent = new Intent(SupplierActivity.this, SupplierDetilsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("sellereId", supplierInfoBean.getEid());
                        bundle.putInt("mgid", supplierInfoBean.getMgid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case "联系客服":
                        JumpToOtherAppUtils.skipToQQ(SupplierActivity.this, mVenderQQ);
                        break;
                    case "分享商圈":
                        // The share image is the window's current drawing cache, which is a
                        // snapshot of the storefront as it is shown.
                        SupplierActivity.this.getWindow().getDecorView().setDrawingCacheEnabled(true);
                        Bitmap bmp = SupplierActivity.this.getWindow().getDecorView().getDrawingCache();
                        // The mini-program path carries the mall id, the supplier eid, the
                        // logged-in org eid, the user id and a device id from DeviceUtil as query
                        // parameters.
                        WeChatShare.regToWx(SupplierActivity.this)
                                .setWhere(0)
                                .setType(5)
                                .addTitle("快来【" + supplierInfoBean.getEname() + "】看看吧")
                                .addDescription("示例企业")
                                .addMiniProgramId()
                                .addMiniProgramPath("pages/tradingArea/store/venderGoods/venderGoods?" +
                                        "mgid=" + mgId +
                                        "&eid=" + supplierInfoBean.getEid() +
                                        "&shareSource=Android" + "&logineid=" + Session.getInstance().getOrg().getEid()
                                        + "&userid=" + Session.getInstance().getUser().getUserId()
                                        + "&devid=" + DeviceUtil.getDeviceIMEI(SupplierActivity.this))
                                .addUrl("http://share.example:8081/appupdate/html/gx/purchase-sale.html")
                                .addImage(bmp).share();
                        break;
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
        // Pairs with registerReceiver in initData and is guarded by receiverRegistered.
        unregisterReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries the cart count each time the screen comes back to the foreground, for example
        // after returning from the cart screen.
        if (supplierInfoBean != null)
            ShoppingCartHelper.getInstance().getCartCount(SupplierActivity.this, supplierInfoBean.getMgid());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onItemChanged(int index, int id) {
        if (index != currentIndex) {
            // bottomBar_TAG records the choice, and the pager's onPageSelected then re-syncs the
            // bar and the status bar.
            bottomBar_TAG = index;
            supplier_viewpager.setCurrentItem(index);
        }
    }

    @Override
    public void OnShoppingCartClick() {
        // The cart screen gets a fresh MgInfo that holds only the mall id, with the mall name as
        // its alias.
        Intent intent = new Intent(SupplierActivity.this, ShoppingCartActivity.class);
        Bundle bundle = new Bundle();
        MgInfo mgInfo = new MgInfo();
        mgInfo.setMgid(supplierInfoBean.getMgid());
        mgInfo.setAliasname(supplierInfoBean.getMgName());
        bundle.putSerializable("key_mginfo", mgInfo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void initViewPager() {
        supplier_viewpager.setOffscreenPageLimit(-1);
        List<BaseFragment> list_fragment = initViewPagerData();
        fragmentAdapter = new HomeViewPagerAdapter(getSupportFragmentManager(), list_fragment);
        supplier_viewpager.setAdapter(fragmentAdapter);
        supplier_viewpager.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bottom bar in step with the page and tints the status bar: page 0 is
                // transparent, page 1 uses color_ec4a3c with 50 as the third argument, and pages 2
                // and 3 use the same color with 0.
                supplier_bottombar.setItemStadus(position);
                if (position == 0) {
                    StatusBarUtil.setColor(SupplierActivity.this, Color.TRANSPARENT);
                } else if (position == 1) {
                    StatusBarUtil.setColor(SupplierActivity.this, getResources().getColor(R.color.color_ec4a3c), 50);
                } else {
                    StatusBarUtil.setColor(SupplierActivity.this, getResources().getColor(R.color.color_ec4a3c), 0);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Set after the listener is attached, opening at index 0.
        supplier_viewpager.setCurrentItem(index);
    }

    private List<BaseFragment> initViewPagerData() {
        // All four fragments share one Bundle holding the merged supplier bean, and the list order
        // fixes the page indexes: 0 goods, 1 promotions, 2 brands, 3 categories.
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_supplierinfo", supplierInfoBean);
        SupplierGoodsFragment mGoodsFragment = new SupplierGoodsFragment();
        mGoodsFragment.setArguments(bundle);

        SupplierPromFragment supplierPromFragment = new SupplierPromFragment();
        supplierPromFragment.setArguments(bundle);

        SupplierBrandFragment supplierBrandFragment = new SupplierBrandFragment();
        supplierBrandFragment.setArguments(bundle);

        SupplierCategoryFragment supplierCategoryFragment = new SupplierCategoryFragment();
        supplierCategoryFragment.setArguments(bundle);

        fragmentList.add(mGoodsFragment);
        fragmentList.add(supplierPromFragment);
        fragmentList.add(supplierBrandFragment);
        fragmentList.add(supplierCategoryFragment);
        return fragmentList;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            // An empty grantResults array, as when the request is interrupted, counts as a denial
            // and opens the permission settings dialog.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onScan();
            } else {
                showPermissionSetDialog(SupplierActivity.this);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from onScan.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String barcodeId = bundle.getString("result");
                    if (barcodeId != null) {
                        // Scan results under three characters are dropped silently, so "12" opens
                        // nothing.
                        if (barcodeId.length() < 3) return;
                        SearchGoodsParamBean searchGoodsParamBean = new SearchGoodsParamBean();
                        searchGoodsParamBean.setMgId(supplierInfoBean.getMgid());
                        searchGoodsParamBean.setMgName(supplierInfoBean.getMgName());
                        searchGoodsParamBean.setSearchWord(barcodeId);
                        searchGoodsParamBean.setSellereIds(String.valueOf(supplierInfoBean.getEid()));

                        Intent intent = new Intent(SupplierActivity.this, SearchGoodsResultActivity.class);
                        Bundle searchBundle = new Bundle();
                        searchBundle.putSerializable("kek_searchgoods", searchGoodsParamBean);
                        intent.putExtras(searchBundle);
                        startActivity(intent);
                    }
                } else {
                    // A successful result with no extras bundle shows a no-result toast, while a
                    // cancelled scan shows nothing.
                    Toast.makeText(SupplierActivity.this, "抱歉,未扫描到结果", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void onScan() {
        // Targets the ZXing scan action but restricts it to this app's own package, so the scanner
        // must be an activity inside this app.
        Intent intentScan = new Intent("com.google.zxing.client.android.SCAN");
        intentScan.addCategory(Intent.CATEGORY_DEFAULT);
        intentScan.setPackage(getApplicationContext().getPackageName());
        startActivityForResult(intentScan, 1);
    }

    @Override
    public void showSupplierDetils(SupplierDetilsResponse response) {
        Base.getInstance().closeProgressDialog();
        // A null result leaves the pager without an adapter, though the progress dialog is still
        // closed.
        if (response.getResult() != null) {
            supplierInfoBean = response.getResult();
            // The returned bean replaces the intent's bean, so mgid and mgName captured in
            // receiveData are set on it before the fragments, search, cart and share read it.
            supplierInfoBean.setMgid(mgId);
            supplierInfoBean.setMgName(mgName);
            supplier_header.setTitle(supplierInfoBean.getEname());
            mVenderQQ = supplierInfoBean.getQq();
            // With no QQ value the middle header button becomes invisible but keeps its space.
            if (TextUtils.isEmpty(mVenderQQ))
                supplier_header.setMiddleVisible(View.INVISIBLE);
            // The pager is built only after the details arrive, so every fragment receives the
            // server bean.
            initViewPager();
        }
    }

    @Override
    public void showNoData(String msg) {
        // Closes the dialog opened in initData and shows the presenter's message.
        Base.getInstance().closeProgressDialog();
        ToastShow.showToast(this, msg, Toast.LENGTH_SHORT);
    }
}
