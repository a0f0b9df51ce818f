/*
 * Hosts the home screen: four tab fragments in a view pager driven by a bottom bar, plus back-key
 * and login gating. Tapping a tab other than the first while logged out opens NewLoginActivity
 * with request code 1. The tab index is kept in currentIndex until onActivityResult clears it.
 * Back presses depend on the base class fragment stack. If the stack is not empty, the activity
 * jumps to tab 0 and clears the stack. If it is empty, HomeExit runs a two-press exit using the
 * shared mExit and startExit state. onCreate must bind views and read the intent before
 * initViewPager runs.
 */
package com.torvodor.yoop.zdb.business.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.commonutils.ApplicationUtil;
import com.torvodor.commonutils.LogUtils;
import com.torvodor.commonutils.UiHelpUtils;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.base.ZdbActivityManager;
import com.torvodor.yoop.zdb.business.analysis.response.QuerySiteInfoResponse;
import com.torvodor.yoop.zdb.business.home.adapter.HomeViewPagerAdapter;
import com.torvodor.yoop.zdb.business.home.fragment.HomeMGMallFragment;
import com.torvodor.yoop.zdb.business.home.fragment.HomeMicroShopFragment;
import com.torvodor.yoop.zdb.business.home.fragment.HomeMyFragment;
import com.torvodor.yoop.zdb.business.home.fragment.HomeStoreManageFragment;
import com.torvodor.yoop.zdb.business.login.NewLoginActivity;
import com.torvodor.yoop.zdb.model.InterfaceFileServiceResponse;
import com.torvodor.yoop.zdb.ui.BottomBar;
import com.torvodor.yoop.zdb.ui.LazyViewPager;
import com.torvodor.yoop.zdb.ui.NoScrollViewPager;
import com.torvodor.yoop.zdb.util.PreferManagerUtil;
import com.torvodor.yoop.zdb.util.StatusBarUtil;
import com.torvodor.yoop.zdb.util.business.LoginUtil;

import framework.utils.bitmapcache.BitmapCacheManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import retrofit2.Call;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity implements BottomBar.OnItemChangedListener {

    public String TAG = "HomeActivity";

    @BindView(R.id.act_hm_main_content)
    FrameLayout act_hm_main_content;
    @BindView(R.id.act_hm_main_bottom_bar)
    BottomBar bottomBar;

    private Call<QuerySiteInfoResponse> eidCall;
    /**
     * 底部 bottomBar_TAG
     */
    private int bottomBar_TAG = 0;
    /**
     * 用户名
     */
    private String msUser = "";

    @BindView(R.id.home_viewpager)
    NoScrollViewPager home_viewpager;
    HomeViewPagerAdapter fragmentAdapter;
    public String fragmentname;
    /**
     * Page to open at start. receiveData reads it from the "index" extra before initViewPager uses
     * it, and it stays 0 when the extra is absent.
     */
    private int index = 0;

    /**
     * Filled by initViewPagerData and handed to the adapter, so a position in this list is the
     * pager page number.
     */
    List<BaseFragment> fragmentList = new ArrayList<> ();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home);
        setMainThreadPolicy();
        // Binding must come before displayFooterBar and initViewPager, because both read the bound
        // bottomBar and home_viewpager fields.
        ButterKnife.bind(this);
        BitmapCacheManager.setmContext(ApplicationUtil.getContext());
        // The image-loading flag comes from the "is_downimg_no_wifi" preference and is true when
        // that preference was never stored.
        BitmapCacheManager.LOADIMG = PreferManagerUtil.getPreferBool("is_downimg_no_wifi", true);
        displayFooterBar(true);

        // 设置全局状态栏高度值
        TempletApplication.STATUSBARHEIGHT = UiHelpUtils.getStatusHeight(this);
        BottomBar.setMsgnum(0);
        getDefaultSiteUrl();
        // Must run before initViewPager so the requested start page is known when setCurrentItem
        // is called.
        receiveData();
        initViewPager();
    }

    /**
     * 接受数据
     */
    private void receiveData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            index = bundle.getInt("index", 0);
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Runs after super, so this color replaces whatever the base class set.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_ec4a3c), 0);
    }

    /**
     * 首页切换
     */
    private void initViewPager() {
        home_viewpager.setOffscreenPageLimit(-1);
        List<BaseFragment> list_fragment = initViewPagerData();
        fragmentAdapter = new HomeViewPagerAdapter(getSupportFragmentManager(), list_fragment);
        home_viewpager.setAdapter(fragmentAdapter);
        home_viewpager.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bottom bar highlight in step with the page; every branch currently
                // applies the same status bar color.
                bottomBar.setItemStadus(position);
                if (position == 0) {
                    StatusBarUtil.setColor(HomeActivity.this, getResources().getColor(R.color.color_ec4a3c), 0);
                } else if (position == 1) {
                    StatusBarUtil.setColor(HomeActivity.this, getResources().getColor(R.color.color_ec4a3c), 0);
                } else {
                    StatusBarUtil.setColor(HomeActivity.this, getResources().getColor(R.color.color_ec4a3c), 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Opens the page named by the launching intent, which is 0, the first tab, by default.
        home_viewpager.setCurrentItem(index);
    }

    /**
     * 加载首页四个栏目
     */
    private List<BaseFragment> initViewPagerData() {
        HomeMGMallFragment mgMallFragment = new HomeMGMallFragment();
        HomeStoreManageFragment homeStoreManageFragment = new HomeStoreManageFragment();
        HomeMyFragment personalFragment = new HomeMyFragment();
        HomeMicroShopFragment shopManaFragment = new HomeMicroShopFragment();

        // The order of these adds fixes the page positions: 0 mall, 1 store manage, 2 micro shop,
        // 3 my.
        fragmentList.add(mgMallFragment);
        fragmentList.add(homeStoreManageFragment);
        fragmentList.add(shopManaFragment);
        fragmentList.add(personalFragment);
        // Appends to the shared field, so a second call would add four more pages.
        return fragmentList;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 底部图标
     */
    public void displayFooterBar(boolean showFlag) {
        // When bottomBar is null, neither the listener nor the visibility is set.
        if (bottomBar != null) {
            bottomBar.setOnItemChangedListener(this);
            bottomBar.setVisibility(showFlag ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mExit = false;
    }

    /**
     * Tab index waiting on the login screen, or -1 when there is none. It blocks repeat taps in
     * onItemChanged. When it is neither -1 nor 0, it stops HomeExit from arming the exit.
     */
    int currentIndex = -1;

    /**
     * 点击底部图标切换页面
     */
    @Override
    public void onItemChanged(int index, int id) {
        // Any tab tap cancels a pending double-back exit.
        mExit = false;
        if (index != currentIndex) {
            bottomBar_TAG = index;
            // Only the first tab, matched by its view id rather than by index, opens without
            // login. Other tabs start the login screen with request code 1, and the pager is not
            // moved.
            if (id != R.id.frm_bbtm_tv_txt0 && !LoginUtil.CheckLogin()) {
                LogUtils.dBug("login", "未登录" + " fragmentname:" + fragmentname);
                Intent intent = new Intent(this, NewLoginActivity.class);
                intent.putExtra("fragmentname", fragmentname);
                startActivityForResult(intent, 1);
                // Recording the tab here means another tap on the same tab does nothing until the
                // login screen answers (onActivityResult clears it), so it cannot open twice.
                currentIndex = index;
            } else {
                home_viewpager.setCurrentItem(index);
            }
        }

    }

    //再按一次 退出
    boolean mExit = false;
    /**
     * Time of the first back press; HomeExit measures the second press against it.
     */
    long startExit = 0;
    long endExit = 0;

    /**
     * 屏蔽返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, either by HomeExit, which returns true, or by a jump to
        // tab 0 with the stack cleared; other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isHomeExit()) {
                return HomeExit();
            } else {
                gotoPage(0);
                // After this clear the stack is empty, so the next back press finds
                // isShowHomeGeneral true and takes the exit path.
                Stack<BaseFragment> stackfragments = getStackFragments();
                stackfragments.clear();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * True when the fragment stack is empty or the base class reports no current fragment; a stack
     * holding one fragment does not count.
     */
    public boolean isHomeExit() {
        String curFragmentstr = getCurrentFragment() == null ? null : getCurrentFragment().getClass().getSimpleName();
        boolean isShownHomeGeneral = isShowHomeGeneral();
        LogUtils.dBug("key_back", "curFragment:" + curFragmentstr + " isShownHomeGeneral:" +
                isShownHomeGeneral);
        if (isShownHomeGeneral || super.getCurrentFragment() == null) {
            return true;
        }
        return false;
    }

    /**
     * Two-press exit with a 3000 ms window. A first press at t=0 shows the toast. A second press
     * at t=2500 finishes this activity and every managed activity. A press at t=4000 only resets
     * the state, so a third press re-arms it. If currentIndex is neither -1 nor 0, or a fragment
     * is stacked, only a log line is written. The method always returns true.
     */
    public boolean HomeExit() {
        if (mExit) {
            endExit = System.currentTimeMillis();
            if ((endExit - startExit) <= 3 * 1000) {
                super.finish();
                ZdbActivityManager.getInstance().finishAllActivity();
            } else {
                startExit = 0;
                endExit = 0;
                mExit = false;
            }
            LogUtils.dBug("key_back", "mExit");
        } else if (((currentIndex == -1 || currentIndex == 0) && isShowHomeGeneral())) {
            startExit = System.currentTimeMillis();
            Toast.makeText(HomeActivity.this, "再按一次退出！", Toast.LENGTH_SHORT)
                    .show();
            mExit = true;
            LogUtils.dBug("key_back", "再按一次退出！");
        } else {
            LogUtils.dBug("key_back", "gotoPageHome");
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the login screen opened from onItemChanged. Clearing currentIndex lets the
        // same tab be tapped again, whatever the result.
        if (requestCode == 1) {
            currentIndex = -1;
        }

        // Every result, including login and the scan with code 1000, is also passed to the current
        // fragment when there is one.
        BaseFragment frm = getCurrentFragment();
        if (frm != null) {
            frm.onActivityResult(requestCode, resultCode, data);
        }
    }

    public boolean isShowHomeGeneral() {
        boolean homeShown = false;
        BaseFragment fragment;
        Stack<BaseFragment> stackfragments = getStackFragments();
        // Only an empty stack sets the result to true; a size of 1 or more returns false.
        if (stackfragments.size() == 1) {
            fragment = stackfragments.get(0);
        } else if (stackfragments.size() == 0) {
            homeShown = true;
        }
        return homeShown;
    }


    public void gotoPage(int tag, int id) {
        // Selection here is set by tag alone.
        bottomBar.setSelectedState(tag);
    }

    public void gotoPage(int tag) {

        int id = -1;
        // Tags 0 to 3 map to the bottom bar text view ids and update bottomBar_TAG. Any other tag
        // leaves id at -1 and bottomBar_TAG unchanged.
        switch (tag) {
            case 0:
                id = R.id.frm_bbtm_tv_txt0;
                bottomBar_TAG = tag;
                break;
            case 1:
                id = R.id.frm_bbtm_tv_txt1;
                bottomBar_TAG = tag;
                break;
            case 2:
                id = R.id.frm_bbtm_tv_txt2;
                bottomBar_TAG = tag;
                break;
            case 3:
                id = R.id.frm_bbtm_tv_txt3;
                bottomBar_TAG = tag;
                break;
        }

        gotoPage(tag, id);

    }

    /**
     * 开启推送服务
     */
    private void startPushService() {
        try {
            // The service class is loaded by the name in TempletApplication.pushServiceClassName.
            // If it cannot be found, the stack trace is printed and no service starts.
            Intent intent = new Intent(TempletApplication.getInstance(),
                    Class.forName(TempletApplication.pushServiceClassName));
            startService(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void getDefaultSiteUrl() {
        if (TempletApplication.isStandardAppType()) {
            new InterfaceFileServiceResponse () {
                @Override
                public void success ( boolean cache , String reqJson ) {

                }

                @Override
                public void onFail ( String JsonStr ) { }
            };
        }
    }

    /**
     * 允许主线程执行所有操作
     */
    private void setMainThreadPolicy() {
        // Above Gingerbread, permitAll lifts the StrictMode thread checks, so disk and network
        // calls on the main thread are not flagged.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }

    /**
     * 接收动态授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // Codes 1 and 2 are handled alike. A grant of the first permission opens the scanner. A
        // denial, or an empty result array from a cancelled request, shows the settings dialog.
        // Other codes are ignored.
        switch (requestCode) {
            case 1:
            case 2:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 授予了动态授权
                    onScan();
                } else {
                    showPermissionSetDialog(this);
                }
                break;
        }

    }

    private void onScan() {
        // 打开扫描界面扫描条码
        Intent intentScan = new Intent(
                "com.google.zxing.client.android.SCAN");
        intentScan.addCategory(Intent.CATEGORY_DEFAULT);
        intentScan.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Setting the package limits the intent to this app, so only a scan activity declared here
        // can answer; its result comes back with request code 1000.
        intentScan.setPackage(getApplicationContext().getPackageName());
        startActivityForResult(intentScan, 1000);
    }
}
