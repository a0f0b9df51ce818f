/*
 * Shows one supplier's goods as five tabbed pages (all, promoted, new, hot-selling, history)
 * beneath an advert banner, all driven by the supplier object read from the fragment arguments.
 * onCreateView binds the views, reads the supplier, zeroes the count labels and wires the tabs;
 * onActivityCreated then creates the presenter, sets up the banner, requests the goods counts,
 * builds the child pages and registers a local broadcast receiver, which onDestroyView removes.
 * Tab clicks keep currentPage, the highlighted tab and the pager position in step. The fragment is
 * also the presenter's SupplierGoodsView, receiving messages, counts and banner calls.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.business.home.adapter.HomeViewPagerAdapter;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchGoodsParamBean;
import com.torvodor.yoop.zdb.business.mg.mggoods.view.SearchGoodsResultActivity;
import com.torvodor.yoop.zdb.business.mg.mghome.ImageHolderView;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.RedpackactBean;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SearchGoodsaCountResponse;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierInfoBean;
import com.torvodor.yoop.zdb.business.mg.mgstore.presenter.MGSupplierPresenter;
import com.torvodor.yoop.zdb.ui.NoScrollViewPager;
import com.torvodor.yoop.zdb.ui.ToastShow;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应商-商品Fragment
 */

public class SupplierGoodsFragment extends BaseFragment implements View.OnTouchListener , SupplierGoodsView{

    /**
     * Log tag holding the fully qualified class name; used when the receiver is unregistered.
     */
    private final String TAG = SupplierGoodsFragment.class.getName();

    /**
     * Banner above the tabs; its pages come from showAds, and its visibility is set by initData
     * and by the red-packet broadcast.
     */
    @BindView(R.id.suppliergoods_convenientBanner)
    ConvenientBanner suppliergoodsConvenientBanner;//广告栏
    @BindView(R.id.suppliergoods_rellayout_allgoods)
    RelativeLayout rellayout_allgoods;//全部商品布局
    @BindView(R.id.suppliergoods_text_allgoods)
    TextView text_allgoods;//全部商品名称
    @BindView(R.id.suppliergoods_line_allgoods)
    View line_allgoods;//全部商品横线
    @BindView(R.id.suppliergoods_rellayout_promgoods)
    RelativeLayout rellayout_promgoods;//促销商品布局
    @BindView(R.id.suppliergoods_text_promgoods)
    TextView text_promgoods;//促销商品名称
    /**
     * Only the promoted, new and hot tabs have count labels; each shows "(n)" and starts at "(0)".
     */
    @BindView(R.id.suppliergoods_text_promgoodscount)
    TextView text_promgoodscount;//促销商品数量
    @BindView(R.id.suppliergoods_line_promgoods)
    View line_promgoods;//促销横线
    @BindView(R.id.suppliergoods_rellayout_newgoods)
    RelativeLayout rellayout_newgoods;//新品布局
    @BindView(R.id.suppliergoods_text_newgoods)
    TextView text_newgoods;//新品名称
    @BindView(R.id.suppliergoods_text_newgoodscount)
    TextView text_newgoodscount;//新品数量
    @BindView(R.id.suppliergoods_line_newgoods)
    View line_newgoods;//新品横线
    @BindView(R.id.suppliergoods_rellayout_hotgoods)
    RelativeLayout rellayout_hotgoods;//热销商品布局
    @BindView(R.id.suppliergoods_text_hotgoods)
    TextView text_hotgoods;//热销商品名称
    @BindView(R.id.suppliergoods_text_hotgoodscount)
    TextView text_hotgoodscount;//热销商品数量
    @BindView(R.id.suppliergoods_line_hotgoods)
    View line_hotgoods;//热销商品横线
    @BindView(R.id.suppliergoods_rellayout_history)
    RelativeLayout rellayout_history;//历史商品布局
    @BindView(R.id.suppliergoods_text_history)
    TextView text_history;//历史商品名称
    @BindView(R.id.suppliergoods_line_history)
    View line_history;//历史商品横线
    /**
     * Holds the five child pages, in the order initViewPagerData adds them.
     */
    @BindView(R.id.suppliergoods_viewpager)
    NoScrollViewPager suppliergoods_viewpager;//商品ViewPager

    /**
     * initViewPagerData appends the five pages here without clearing the list, so each call adds
     * five more entries.
     */
    private List<BaseFragment> fragmentList = new ArrayList<BaseFragment>();//viewpager数据集合
    private HomeViewPagerAdapter fragmentAdapter;//viewpager数据适配器
    private HomeViewPagerAdapter advFragmentAdapter;//广告栏数据适配器

    /**
     * Index of the highlighted tab; it starts at PAGE_ALLGOODS and is changed only by the tab
     * click handlers.
     */
    private int currentPage = 0;//界面当前所在页，把全部商品作为首页
    /**
     * These values are both tab ids for setBarView and pager positions; they equal the order in
     * which initViewPagerData adds the children.
     */
    private final int PAGE_ALLGOODS = 0;//全部商品
    private final int PAGE_PROMGOODS = 1;//促销商品
    private final int PAGE_NEWGOODS = 2;//新品
    private final int PAGE_HOTGOODS = 3;//热销商品
    private final int PAGE_HISTORY = 4;//历史商品

    /**
     * Initial pager position used in initViewPager; 0 matches currentPage, so the tab shown as
     * selected is also the page shown.
     */
    private int index = 0;
    private int currentIndex = -1;

    /**
     * Created in initData with this fragment as its view.
     */
    private MGSupplierPresenter mgSupplierPresenter;

    /**
     * Set by receiveData; it stays null when there are no arguments or no value under
     * key_supplierinfo, and then initData skips the banner setup and the count request.
     */
    private SupplierInfoBean supplierInfoBean;

    public SupplierGoodsFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_suppliergoods, container, false);
        // The root view consumes its own touches; see onTouch.
        view.setOnTouchListener(this);
        // Binding must come before initUi and initListener, which use the bound fields.
        ButterKnife.bind(this, view);
        // receiveData runs here, before onActivityCreated, so supplierInfoBean is already set when
        // initData and initViewPager read it.
        receiveData();
        initUi();
        initListener();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initData configures the banner and starts the count request,
        // initViewPager passes the supplier to the child pages, and the receiver that toggles the
        // banner is registered last.
        initData();
        initViewPager();
        registerReceiver();
    }

    private void registerReceiver(){
        // The receiver gets only local broadcasts within this app, filtered to action_showredpack.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_showredpack");
        localBroadcastManager.registerReceiver(isRedPackReceiver,intentFilter);
    }

    private void unregisterReceiver(){
        // Paired with registerReceiver; the same receiver instance must be passed for the
        // registration to be removed.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        localBroadcastManager.unregisterReceiver(isRedPackReceiver);
    }

    //接收传递过来的供应商数据
    private void receiveData(){
        Bundle bundle = getArguments();
        if (bundle!=null){
            // Reads the same key that initViewPagerData later uses to pass the supplier on to each
            // child page.
            supplierInfoBean = (SupplierInfoBean) bundle.getSerializable("key_supplierinfo");
        }
        if (supplierInfoBean == null){
        }
    }

    private void initUi(){
        // Placeholders in the same "(n)" form that showGoodsCount uses for the real values.
        text_promgoodscount.setText("(0)");
        text_newgoodscount.setText("(0)");
        text_hotgoodscount.setText("(0)");
        // Highlights the all-goods tab, since currentPage starts at PAGE_ALLGOODS.
        setBarView(currentPage);
    }

    private void initData(){
        // Created before the null check, so the presenter exists whether or not a supplier was
        // passed in.
        mgSupplierPresenter = new MGSupplierPresenter(this);
        // Inside this branch, showAds gets null because it ignores its list and builds its pages
        // from the supplier's two flags.
        if (supplierInfoBean!=null){
            //显示红包
            showAds(null);
            // Both flags 0 hides the banner, and either flag equal to 1 shows it; any other pair,
            // for example 0 and 2, leaves the visibility the layout gave it.
            if (supplierInfoBean.getRedpackmark()==0 && supplierInfoBean.getSupportrpact()==0){
                suppliergoodsConvenientBanner.setVisibility(View.GONE);
            }else if (supplierInfoBean.getRedpackmark()==1 || supplierInfoBean.getSupportrpact()==1){
                suppliergoodsConvenientBanner.setVisibility(View.VISIBLE);
            }
             //获取不同商品数量
            mgSupplierPresenter.searchGoodsaCount(supplierInfoBean.getMgid(),supplierInfoBean.getEid());
        }
    }

    private void initListener(){
        // All five handlers follow one pattern: set currentPage, restyle the tabs, then move the
        // pager to the same index. A new tab needs a constant, a setBarView case, a handler and a
        // child page at the matching position.
        rellayout_allgoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = PAGE_ALLGOODS;
                setBarView(currentPage);//设置tab状态
                suppliergoods_viewpager.setCurrentItem(currentPage);//关联ViewPager
            }
        });
        rellayout_promgoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = PAGE_PROMGOODS;
                setBarView(currentPage);//设置tab状态
                suppliergoods_viewpager.setCurrentItem(currentPage);//关联ViewPager
            }
        });
        rellayout_newgoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = PAGE_NEWGOODS;
                setBarView(currentPage);//设置tab状态
                suppliergoods_viewpager.setCurrentItem(currentPage);//关联ViewPager
            }
        });
        rellayout_hotgoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = PAGE_HOTGOODS;
                setBarView(currentPage);//设置tab状态
                suppliergoods_viewpager.setCurrentItem(currentPage);//关联ViewPager
            }
        });
        rellayout_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = PAGE_HISTORY;
                setBarView(currentPage);//设置tab状态
                suppliergoods_viewpager.setCurrentItem(currentPage);//关联ViewPager
            }
        });
    }

    /**
     * 设置界面Bar状态
     * @param page
     */
    private void setBarView(int page){
        // Each case selects one tab's name, and its count where it has one, shows its underline
        // and clears the other four tabs; hidden underlines use INVISIBLE, so they keep their
        // layout space. An unknown page changes nothing.
        switch (page){
            case PAGE_ALLGOODS:
                text_allgoods.setSelected(true);
                line_allgoods.setVisibility(View.VISIBLE);

                text_promgoods.setSelected(false);
                text_promgoodscount.setSelected(false);
                line_promgoods.setVisibility(View.INVISIBLE);

                text_newgoods.setSelected(false);
                text_newgoodscount.setSelected(false);
                line_newgoods.setVisibility(View.INVISIBLE);

                text_hotgoods.setSelected(false);
                text_hotgoodscount.setSelected(false);
                line_hotgoods.setVisibility(View.INVISIBLE);

                text_history.setSelected(false);
                line_history.setVisibility(View.INVISIBLE);
                break;
            case PAGE_PROMGOODS:
                text_allgoods.setSelected(false);
                line_allgoods.setVisibility(View.INVISIBLE);

                text_promgoods.setSelected(true);
                text_promgoodscount.setSelected(true);
                line_promgoods.setVisibility(View.VISIBLE);

                text_newgoods.setSelected(false);
                text_newgoodscount.setSelected(false);
                line_newgoods.setVisibility(View.INVISIBLE);

                text_hotgoods.setSelected(false);
                text_hotgoodscount.setSelected(false);
                line_hotgoods.setVisibility(View.INVISIBLE);

                text_history.setSelected(false);
                line_history.setVisibility(View.INVISIBLE);
                break;
            case PAGE_NEWGOODS:
                text_allgoods.setSelected(false);
                line_allgoods.setVisibility(View.INVISIBLE);

                text_promgoods.setSelected(false);
                text_promgoodscount.setSelected(false);
                line_promgoods.setVisibility(View.INVISIBLE);

                text_newgoods.setSelected(true);
                text_newgoodscount.setSelected(true);
                line_newgoods.setVisibility(View.VISIBLE);

                text_hotgoods.setSelected(false);
                text_hotgoodscount.setSelected(false);
                line_hotgoods.setVisibility(View.INVISIBLE);

                text_history.setSelected(false);
                line_history.setVisibility(View.INVISIBLE);
                break;
            case PAGE_HOTGOODS:
                text_allgoods.setSelected(false);
                line_allgoods.setVisibility(View.INVISIBLE);

                text_promgoods.setSelected(false);
                text_promgoodscount.setSelected(false);
                line_promgoods.setVisibility(View.INVISIBLE);

                text_newgoods.setSelected(false);
                text_newgoodscount.setSelected(false);
                line_newgoods.setVisibility(View.INVISIBLE);

                text_hotgoods.setSelected(true);
                text_hotgoodscount.setSelected(true);
                line_hotgoods.setVisibility(View.VISIBLE);

                text_history.setSelected(false);
                line_history.setVisibility(View.INVISIBLE);
                break;
            // The all-goods and history tabs have no count label, so only their name and underline
            // change.
            case PAGE_HISTORY:
                text_allgoods.setSelected(false);
                line_allgoods.setVisibility(View.INVISIBLE);

                text_promgoods.setSelected(false);
                text_promgoodscount.setSelected(false);
                line_promgoods.setVisibility(View.INVISIBLE);

                text_newgoods.setSelected(false);
                text_newgoodscount.setSelected(false);
                line_newgoods.setVisibility(View.INVISIBLE);

                text_hotgoods.setSelected(false);
                text_hotgoodscount.setSelected(false);
                line_hotgoods.setVisibility(View.INVISIBLE);

                text_history.setSelected(true);
                line_history.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "注销广播");
        // Removing the receiver with the view stops it from touching the banner after the view is
        // gone.
        unregisterReceiver();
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
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every event that reaches the root view itself, so taps on empty
        // areas do not fall through to views behind this fragment.
        return true;
    }

    @Override
    public void showMessage(String msg) {
        // Shows the message as a short toast in the host activity.
        ToastShow.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showGoodsCount(SearchGoodsaCountResponse bean) {
        // Each count is wrapped in brackets, so a promoted count of 12 becomes "(12)", matching
        // the "(0)" placeholders; bean and its result must be non-null.
        text_promgoodscount.setText("("+String.valueOf(bean.getResult().getPromgoodscount())+")");
        text_newgoodscount.setText("("+String.valueOf(bean.getResult().getNewgoodscount())+")");
        text_hotgoodscount.setText("("+String.valueOf(bean.getResult().getHotsalegoodscount())+")");
    }

    @Override
    public void showAds(List<RedpackactBean> beanList){
        // Banner pages are local drawables picked by the supplier's flags in a fixed order: the
        // supportrpact image first, then the redpackmark image.
        List<Integer> localImages = new ArrayList<>();
        if (supplierInfoBean.getSupportrpact()==1){//供应商有获取红包
            localImages.add(R.drawable.adv_redact);
        }
        if (supplierInfoBean.getRedpackmark()==1){//商家可以获取红包
            localImages.add(R.drawable.adv_red);
        }
        // If neither flag is 1, the list is empty and the banner is left unconfigured; initData
        // hides it when both flags are 0.
        if (localImages.size()!=0){
            // The pages rotate every 3000 ms, with two dot drawables as a centred page indicator.
            suppliergoodsConvenientBanner.setPages(new CBViewHolderCreator<ImageHolderView<Integer>>() {
                @Override
                public ImageHolderView<Integer> createHolder() {
                    return new ImageHolderView<Integer>();
                }
            }, localImages)
                .startTurning(3000)
                .setPageIndicator(new int[]{R.drawable.dot_blur, R.drawable.dot_focus})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            // A click acts only at position 0 with supportrpact at 1, because in that case that
            // page is the adv_redact image. For example, supportrpact 0 and redpackmark 1 give a
            // single page, adv_red, at position 0, and clicking it opens nothing.
            suppliergoodsConvenientBanner.setOnItemClickListener(new OnItemClickListener() {//注册监听
                @Override
                public void onItemClick(int position) {
                    if (position==0 && supplierInfoBean.getSupportrpact()==1){
                        Intent in = new Intent(getActivity(), SearchGoodsResultActivity.class);
                        SearchGoodsParamBean paramBean = new SearchGoodsParamBean();
                        // The supplier's eid becomes the seller id, as a string; the filled bean
                        // is passed under the key kek_searchgoods.
                        paramBean.setSellereIds(String.valueOf(supplierInfoBean.getEid()));
                        paramBean.setSearchWord("红包");
                        paramBean.setMgId(supplierInfoBean.getMgid());
                        paramBean.setMgName(supplierInfoBean.getMgName());
                        paramBean.setCateIds("");
                        paramBean.setBrandIds("");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("kek_searchgoods",paramBean);
                        in.putExtras(bundle);
                        startActivity(in);
                    }
                }
            });
        }
    }

    private void initViewPager() {
        suppliergoods_viewpager.setOffscreenPageLimit(-1);
        List<BaseFragment> list_fragment = initViewPagerData();
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        fragmentAdapter = new HomeViewPagerAdapter(getChildFragmentManager(), list_fragment);
        suppliergoods_viewpager.setAdapter(fragmentAdapter);
        // index is 0, the all-goods page, matching the tab that initUi selected.
        suppliergoods_viewpager.setCurrentItem(index);
    }

    //填充viewPager界面数据
    private List<BaseFragment> initViewPagerData(){
        // One Bundle instance is shared by all five pages, each receiving the supplier under
        // key_supplierinfo; a null supplier is passed on as null.
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_supplierinfo",supplierInfoBean);
        SupplierAllGoodsFragment allGoodsFragment = new SupplierAllGoodsFragment();
        allGoodsFragment.setArguments(bundle);
        SupplierPromGoodsFragment promGoodsFragment = new SupplierPromGoodsFragment();
        promGoodsFragment.setArguments(bundle);
        SupplierNewGoodsFragment newGoodsFragment = new SupplierNewGoodsFragment();
        newGoodsFragment.setArguments(bundle);
        SupplierHotGoodsFragment hotGoodsFragment = new SupplierHotGoodsFragment();
        hotGoodsFragment.setArguments(bundle);
        SupplierHistoryOrderFragment historyOrderFragment = new SupplierHistoryOrderFragment();
        historyOrderFragment.setArguments(bundle);
        // The order in which pages are added defines their pager positions and must match
        // PAGE_ALLGOODS through PAGE_HISTORY.
        fragmentList.add(allGoodsFragment);
        fragmentList.add(promGoodsFragment);
        fragmentList.add(newGoodsFragment);
        fragmentList.add(hotGoodsFragment);
        fragmentList.add(historyOrderFragment);
        return fragmentList;
    }

    /**
     * Reacts to action_showredpack only when the supplier's redpackmark is 1. The key_showredpack
     * extra, true when absent, shows the banner, and false hides it. A supplier with only
     * supportrpact at 1 keeps its banner whatever is broadcast.
     */
    private BroadcastReceiver isRedPackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_showredpack".equals(intent.getAction()) && supplierInfoBean.getRedpackmark()==1){
                boolean isRedPack = intent.getBooleanExtra("key_showredpack",true);
                if (isRedPack){
                    suppliergoodsConvenientBanner.setVisibility(View.VISIBLE);
                }else {
                    suppliergoodsConvenientBanner.setVisibility(View.GONE);
                }
            }
        }
    };

}
