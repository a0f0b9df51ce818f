/*
 * Hosts four goods pages (all, promotion, new, hot) in a pager driven by a custom tab bar, plus a
 * search field with barcode scanning. Mall info read from the arguments is passed, together with
 * the search keyword, to each child page. The keyword is sent as a local broadcast with action
 * action_searchgoods when a tab is tapped, when Enter or Search is pressed, and when a scan of at
 * least three characters returns. currentPage and searchWord are state shared by the tab listeners
 * and the key listener. Setup in onCreateView must keep its order: bind the views, read the
 * arguments, then build the pager.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.commonutils.PermissionUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.business.home.adapter.HomeViewPagerAdapter;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchGoodsParamBean;
import com.torvodor.yoop.zdb.business.mg.mggoods.view.AllGoodsFragment;
import com.torvodor.yoop.zdb.business.mg.mggoods.view.HotGoodsFragment;
import com.torvodor.yoop.zdb.business.mg.mggoods.view.NewGoodsFragment;
import com.torvodor.yoop.zdb.business.mg.mggoods.view.PromGoodsFragment;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgInfo;
import com.torvodor.yoop.zdb.ui.NoScrollViewPager;
import com.torvodor.yoop.zdb.ui.SearchScanBar;
import com.torvodor.yoop.zdb.ui.ToastShow;

import java.util.ArrayList;
import java.util.List;

// 商圈Fragment-商品管理
public class MGGoodsFragment extends BaseFragment implements View.OnTouchListener, SearchScanBar.OnSearchScanBarClickListener {

    private final String TAG = "MGGoodsFragment";
    /**
     * Mall info read from the arguments under "key_mginfo". It may stay null, and is then passed
     * on as null to every child page.
     */
    private MgInfo mgInfo;
    // 搜索栏
    @BindView(R.id.fragment_mggoods_searchscanbar)
    SearchScanBar mggoods_searchscanbar;
    // 全部商品布局
    @BindView(R.id.fragment_mggoods_rellayout_allgoods)
    RelativeLayout rellayout_allgoods;
    // 全部商品文字
    @BindView(R.id.fragment_mggoods_text_allgoods)
    TextView text_allgoods;
    // 全部商品文字下面的线
    @BindView(R.id.fragment_mggoods_line_allgoods)
    View line_allgoods;
    // 促销商品布局
    @BindView(R.id.fragment_mggoods_rellayout_promgoods)
    RelativeLayout rellayout_promgoods;
    // 促销商品文字
    @BindView(R.id.fragment_mggoods_text_promgoods)
    TextView text_promgoods;
    // 促销商品文字下面的线
    @BindView(R.id.fragment_mggoods_line_promgoods)
    View line_promgoods;
    // 新品布局
    @BindView(R.id.fragment_mggoods_rellayout_newgoods)
    RelativeLayout rellayout_newgoods;
    // 新品文字
    @BindView(R.id.fragment_mggoods_text_newgoods)
    TextView text_newgoods;
    // 新品文字下面的线
    @BindView(R.id.fragment_mggoods_line_newgoods)
    View line_newgoods;
    // 热销单品布局
    @BindView(R.id.fragment_mggoods_rellayout_hotgoods)
    RelativeLayout rellayout_hotgoods;
    // 热销单品文字
    @BindView(R.id.fragment_mggoods_text_hotgoods)
    TextView text_hotgoods;
    // 热销单品文字下面的线
    @BindView(R.id.fragment_mggoods_line_hotgoods)
    View line_hotgoods;
    // viewpager
    @BindView(R.id.fragment_mggoods_viewpager)
    NoScrollViewPager mggoods_viewpager;

    /**
     * Tab indices. They must match the order in which initViewPagerData adds the child pages,
     * because setCurrentItem(currentPage) uses them as pager positions.
     */
    private final int PAGE_ALLGOODS = 0;
    private final int PAGE_PROMGOODS = 1;
    private final int PAGE_NEWGOODS = 2;
    private final int PAGE_HOTGOODS = 3;

    /**
     * Child pages in pager order. initViewPagerData fills this list and hands it to the adapter.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private HomeViewPagerAdapter fragmentAdapter;
    /**
     * Tab currently selected. It starts at 0, so the all-goods tab is highlighted and shown first.
     */
    private int currentPage = 0;

    /**
     * Keyword last committed with Enter or Search. Tab taps resend it so the newly shown page gets
     * the same filter. It starts empty, so a tap before any search sends an empty keyword.
     */
    private String searchWord = "";

    /**
     * Pager position shown when the adapter is set; 0 keeps it in step with currentPage.
     */
    private int index = 0;
    private int currentIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_mggoods, container, false);
        // The root consumes all touches (see onTouch), so taps on blank areas do not fall through
        // to views behind this fragment.
        view.setOnTouchListener(this);
        // Binding must come before every init call below, since each of them uses the bound
        // fields.
        ButterKnife.bind(this, view);
        // receiveData runs before initViewPager because the child pages are given mgInfo in their
        // arguments.
        receiveData();
        initUi();
        initData();
        initListener();
        initViewPager();
        return view;
    }

    private void receiveData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mgInfo = (MgInfo) bundle.getSerializable("key_mginfo");
        }
        // A missing bundle or key only shows a toast. Setup still continues, and the child pages
        // then get a null mgInfo.
        if (mgInfo == null) {
            ToastShow.showToast(getActivity(), "获取商圈信息失败!", Toast.LENGTH_SHORT);
        }
    }

    private void initUi() {
        mggoods_searchscanbar.getEditTextView().setHint("商品信息");
    }

    private void initData() {
        // Highlights the tab for currentPage, which is 0 on first creation.
        setBarView(currentPage);
    }

    private void initListener() {
        rellayout_allgoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab tap selects the tab, switches the pager to the same index and
                // rebroadcasts the current keyword. For example, tapping the promotion tab with
                // searchWord "milk" shows page 1 and sends a broadcast carrying "milk".
                currentPage = PAGE_ALLGOODS;
                setBarView(currentPage);
                mggoods_viewpager.setCurrentItem(currentPage);
                SearchGoodsParamBean searchGoodsParamBean = new SearchGoodsParamBean();
                searchGoodsParamBean.setSearchWord(searchWord);
                sendBroadcast(searchGoodsParamBean);
            }
        });
        rellayout_promgoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPage = PAGE_PROMGOODS;
                setBarView(currentPage);
                mggoods_viewpager.setCurrentItem(currentPage);
                SearchGoodsParamBean searchGoodsParamBean = new SearchGoodsParamBean();
                searchGoodsParamBean.setSearchWord(searchWord);
                sendBroadcast(searchGoodsParamBean);
            }
        });
        rellayout_newgoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPage = PAGE_NEWGOODS;
                setBarView(currentPage);
                mggoods_viewpager.setCurrentItem(currentPage);
                SearchGoodsParamBean searchGoodsParamBean = new SearchGoodsParamBean();
                searchGoodsParamBean.setSearchWord(searchWord);
                sendBroadcast(searchGoodsParamBean);
            }
        });
        rellayout_hotgoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPage = PAGE_HOTGOODS;
                setBarView(currentPage);
                mggoods_viewpager.setCurrentItem(currentPage);
                SearchGoodsParamBean searchGoodsParamBean = new SearchGoodsParamBean();
                searchGoodsParamBean.setSearchWord(searchWord);
                sendBroadcast(searchGoodsParamBean);
            }
        });
        // Taps on the scan button arrive in onScanBarClick.
        mggoods_searchscanbar.setSearchScanBarClickListener(this);
        mggoods_searchscanbar.getEditTextView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Acts only on ACTION_DOWN, so one key press sends one broadcast and the key-up
                // event adds no second one.
                if (((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_SEARCH))
                        && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) view.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    // The trimmed text becomes the shared keyword, so later tab taps reuse it.
                    searchWord = mggoods_searchscanbar.getEditTextView().getText().toString().trim();

                    SearchGoodsParamBean searchGoodsParamBean = new SearchGoodsParamBean();
                    searchGoodsParamBean.setSearchWord(searchWord);
                    sendBroadcast(searchGoodsParamBean);
                }
                // Returning false leaves the event unconsumed, so the edit text still handles the
                // key itself.
                return false;
            }
        });
    }

    /**
     * Exactly one label is marked selected and exactly one underline is shown. INVISIBLE keeps the
     * space of the other underlines, so the tab bar does not shift. A value outside 0..3 matches
     * no case and leaves the bar unchanged.
     */
    private void setBarView(int currentPage) {
        switch (currentPage) {
            case PAGE_ALLGOODS:
                text_allgoods.setSelected(true);
                line_allgoods.setVisibility(View.VISIBLE);
                text_promgoods.setSelected(false);
                line_promgoods.setVisibility(View.INVISIBLE);
                text_newgoods.setSelected(false);
                line_newgoods.setVisibility(View.INVISIBLE);
                text_hotgoods.setSelected(false);
                line_hotgoods.setVisibility(View.INVISIBLE);
                break;
            case PAGE_PROMGOODS:
                text_allgoods.setSelected(false);
                line_allgoods.setVisibility(View.INVISIBLE);
                text_promgoods.setSelected(true);
                line_promgoods.setVisibility(View.VISIBLE);
                text_newgoods.setSelected(false);
                line_newgoods.setVisibility(View.INVISIBLE);
                text_hotgoods.setSelected(false);
                line_hotgoods.setVisibility(View.INVISIBLE);
                break;
            case PAGE_NEWGOODS:
                text_allgoods.setSelected(false);
                line_allgoods.setVisibility(View.INVISIBLE);
                text_promgoods.setSelected(false);
                line_promgoods.setVisibility(View.INVISIBLE);
                text_newgoods.setSelected(true);
                line_newgoods.setVisibility(View.VISIBLE);
                text_hotgoods.setSelected(false);
                line_hotgoods.setVisibility(View.INVISIBLE);
                break;
            case PAGE_HOTGOODS:
                text_allgoods.setSelected(false);
                line_allgoods.setVisibility(View.INVISIBLE);
                text_promgoods.setSelected(false);
                line_promgoods.setVisibility(View.INVISIBLE);
                text_newgoods.setSelected(false);
                line_newgoods.setVisibility(View.INVISIBLE);
                text_hotgoods.setSelected(true);
                line_hotgoods.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // 消费所有触摸事件
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the scan started in onScan. Other codes and cancelled scans are
        // ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // 处理扫描结果（在界面上显示）
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The scanner returns its text in the extras under "result".
                String barcodeId = bundle.getString("result");
                // The scanned text is always put into the search field, even when it is too short
                // to search for.
                mggoods_searchscanbar.getEditTextView().setText(barcodeId);

                // Codes shorter than three characters are shown but not sent: "12" only fills the
                // field, while "123" also broadcasts. searchWord is not changed here, so a later
                // tab tap sends the keyword from the last Enter, not the scanned code.
                if (barcodeId != null && barcodeId.length() >= 3) {
                    SearchGoodsParamBean searchGoodsParamBean = new SearchGoodsParamBean();
                    searchGoodsParamBean.setSearchWord(barcodeId);
                    sendBroadcast(searchGoodsParamBean);
                }
            } else {
                Toast.makeText(this.getActivity(), "抱歉,未扫描到结果", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 2 matches the camera request made in onScanBarClick.
        if (requestCode == 2) {
            // 2 请求单个权限后回调
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Only the first result is checked, because a single permission was requested.
                onScan();
            } else {
                // On denial, or on an empty result array, showPermissionSetDialog from the base
                // fragment is shown instead of scanning.
                showPermissionSetDialog(getActivity());
            }
        }
    }

    // 条形码
    @Override
    public void onScanBarClick(View button_scan) {
        // When PermissionUtil.isMNC() is false, scanning starts without a camera check. Otherwise
        // the camera permission is checked and, if absent, requested with code 2; the scan then
        // starts from onRequestPermissionsResult.
        if (PermissionUtil.isMNC()) {
            if (PermissionUtil.checkPermissionStatus(getActivity(), Manifest.permission.CAMERA)) {
                // 1 权限状态验证
                onScan();
            } else {
                // 2 无权限，则去请求权限
                PermissionUtil.requestPermission(getActivity(), Manifest.permission.CAMERA, 2);
            }
        } else {
            onScan();
        }
    }

    @Override
    public void getSearchBarString(String searchBarString) {

    }

    private void initViewPager() {
        mggoods_viewpager.setOffscreenPageLimit(-1);
        // The list is built here, after receiveData, so every child page's bundle holds the loaded
        // mgInfo.
        List<BaseFragment> list_fragment = initViewPagerData();
        //创建ViewPager适配器
        fragmentAdapter = new HomeViewPagerAdapter(getChildFragmentManager(), list_fragment);
        mggoods_viewpager.setAdapter(fragmentAdapter);
        // index is 0, matching currentPage, so the visible page agrees with the highlighted tab.
        mggoods_viewpager.setCurrentItem(index);
    }

    //初始化ViewPager数据
    private List<BaseFragment> initViewPagerData() {
        // One Bundle is shared by all four pages and carries mgInfo and the keyword as they are at
        // creation. Later keyword changes reach the pages only through the broadcast.
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_mginfo", mgInfo);
        bundle.putSerializable("searchWord", searchWord);

        AllGoodsFragment allGoodsFragment = new AllGoodsFragment();
        allGoodsFragment.setArguments(bundle);
        PromGoodsFragment promGoodsFragment = new PromGoodsFragment();
        promGoodsFragment.setArguments(bundle);
        NewGoodsFragment newGoodsFragment = new NewGoodsFragment();
        newGoodsFragment.setArguments(bundle);
        HotGoodsFragment hotGoodsFragment = new HotGoodsFragment();
        hotGoodsFragment.setArguments(bundle);

        //将fragment装进列表中
        fragmentList.add(allGoodsFragment);
        fragmentList.add(promGoodsFragment);
        fragmentList.add(newGoodsFragment);
        fragmentList.add(hotGoodsFragment);

        return fragmentList;
    }

    // 扫描
    private void onScan() {
        // setPackage limits the scan intent to this app's own package, so only a scan activity
        // inside the app can answer. Request code 1 is matched in onActivityResult.
        Intent intentScan = new Intent("com.google.zxing.client.android.SCAN");
        intentScan.addCategory(Intent.CATEGORY_DEFAULT);
        intentScan.setPackage(getActivity().getApplicationContext().getPackageName());//包名
        startActivityForResult(intentScan, 1);
    }

    /**
     * Uses the in-process LocalBroadcastManager, so only receivers registered in this app for
     * action_searchgoods get the parameters, under key_searchgoods.
     */
    private void sendBroadcast(SearchGoodsParamBean paramBean) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        Intent intent = new Intent("action_searchgoods");
        intent.putExtra("key_searchgoods", paramBean);
        localBroadcastManager.sendBroadcast(intent);
    }
}
