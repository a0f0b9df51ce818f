/*
 * onCreate runs four steps in a set order. receiveData reads mgInfo from the intent, initListener
 * wires the bottom bar and header, initViewPager builds the five tab fragments with one shared
 * arguments bundle, and initData sets the title and asks the presenter for the mall's details. The
 * presenter reports back through queryMGDetail or showMessage. mgDetail is filled only by a
 * complete response and is the state that the header's right button and the home tab both depend
 * on.
 */
package com.torvodor.yoop.zdb.business.mg.mghome;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.business.home.adapter.HomeViewPagerAdapter;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.AdvDetailsBean;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.MGDetailResponse;
import com.torvodor.yoop.zdb.business.mg.mghome.presenter.MGHomePresenter;
import com.torvodor.yoop.zdb.business.mg.mghome.view.MGCouponsFragment;
import com.torvodor.yoop.zdb.business.mg.mghome.view.MGGoodsFragment;
import com.torvodor.yoop.zdb.business.mg.mghome.view.MGHomeFragment;
import com.torvodor.yoop.zdb.business.mg.mghome.view.MGHomeView;
import com.torvodor.yoop.zdb.business.mg.mghome.view.MGShopCartFragment;
import com.torvodor.yoop.zdb.business.mg.mghome.view.MGStoreFragment;
import com.torvodor.yoop.zdb.business.mg.mgmall.MGDetailsActivity;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgInfo;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.MGBottomBar;
import com.torvodor.yoop.zdb.ui.NoScrollViewPager;
import com.torvodor.yoop.zdb.ui.ToastShow;

import java.util.ArrayList;
import java.util.List;

/**
 * 商圈首页: one trade mall, opened from the mall list, the mall search or a "joined the mall"
 * message with the mall under "mgInfo" (a message gives only its id). Five tabs in the bottom bar's
 * order: home, shops, goods, promotions, cart; each gets the mall under "key_mginfo". The mall's
 * details are asked for on entry: they name the mall in the header, go to the home tab (which
 * counts the visit), and the header's right button shows them in MGDetailsActivity.
 */
public class MGHomeActivity extends BaseActivity implements MGBottomBar.OnItemChangedListener, MGHomeView {

    @BindView(R.id.mghome_header)
    Header mghome_header;
    @BindView(R.id.mghome_viewpager)
    NoScrollViewPager mghome_viewpager;
    @BindView(R.id.mghome_bottombar)
    MGBottomBar mghome_bottombar;

    /**
     * Stays null when the extra is missing; the tabs then get a null "key_mginfo", and no details
     * are requested.
     */
    private MgInfo mgInfo;
    /**
     * Null until queryMGDetail gets a response with both result and operattr; until then the right
     * button does nothing.
     */
    private MGDetailResponse mgDetail;
    /**
     * Created only when mgInfo is present.
     */
    private MGHomePresenter presenter;
    /**
     * Kept apart from the list so queryMGDetail can forward the details to it.
     */
    private MGHomeFragment mgHomeFragment;
    /**
     * The order is the pager's page order and must match the bottom bar, since onItemChanged uses
     * the bar position as the page index.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mghome);
        ButterKnife.bind(this);
        receiveData();
        initListener();
        initViewPager();
        initData();
    }

    private void receiveData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mgInfo = (MgInfo) bundle.getSerializable("mgInfo");
        }
        // Only a toast is shown: the activity stays open without a mall.
        if (mgInfo == null) {
            ToastShow.showToast(this, "获取商圈信息失败!", Toast.LENGTH_SHORT);
        }
    }

    private void initListener() {
        mghome_bottombar.setOnItemChangedListener(this);
        // Selects bar position 0, the same page initViewPager shows first, so the bar and the
        // pager start in step.
        mghome_bottombar.setItemStadus(0);
        mghome_header.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                // 商圈详情: shown once the details have come.
                if (mgDetail != null) {
                    Intent intent = new Intent(MGHomeActivity.this, MGDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MgDetail", mgDetail);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    private void initViewPager() {
        // One Bundle instance serves as the arguments of all five fragments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_mginfo", mgInfo);
        mgHomeFragment = new MGHomeFragment();
        MGStoreFragment mgStoreFragment = new MGStoreFragment();
        MGGoodsFragment mgGoodsFragment = new MGGoodsFragment();
        MGCouponsFragment mgCouponsFragment = new MGCouponsFragment();
        MGShopCartFragment mgShopCartFragment = new MGShopCartFragment();
        fragmentList.add(mgHomeFragment);
        fragmentList.add(mgStoreFragment);
        fragmentList.add(mgGoodsFragment);
        fragmentList.add(mgCouponsFragment);
        fragmentList.add(mgShopCartFragment);
        for (BaseFragment fragment : fragmentList) {
            fragment.setArguments(bundle);
        }
        mghome_viewpager.setOffscreenPageLimit(-1);
        mghome_viewpager.setAdapter(new HomeViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        mghome_viewpager.setCurrentItem(0);
    }

    private void initData() {
        if (mgInfo != null) {
            // A provisional title from mgInfo; queryMGDetail replaces it with the detail's
            // aliasname.
            mghome_header.setTitle(mgInfo.getAliasname());
            presenter = new MGHomePresenter(this);
            presenter.queryMGDetail(mgInfo.getMgid());
        }
    }

    /**
     * 底部切换
     */
    @Override
    public void onItemChanged(int position, int id) {
        // The bar position is the page index; for example, position 2 shows MGGoodsFragment, the
        // third entry in fragmentList.
        mghome_viewpager.setCurrentItem(position);
    }

    @Override
    public void showMessage(String message) {
        ToastShow.showToast(this, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void queryMGDetail(MGDetailResponse response) {
        // A response missing result or operattr is ignored, so mgDetail, the title and the home
        // tab stay as they were.
        if (response != null && response.getResult() != null && response.getResult().getOperattr() != null) {
            mgDetail = response;
            mghome_header.setTitle(response.getResult().getOperattr().getAliasname());
            // The details go to the home tab only if it is attached when the response arrives;
            // otherwise they are not passed on from here.
            if (mgHomeFragment.isAdded()) {
                mgHomeFragment.queryMGDetail(response);
            }
        }
    }

    @Override
    public void showAnnounce(List<String> announcelist) {
    }

    @Override
    public void showAdv(List<String> bannerlist, List<AdvDetailsBean> mainlist, List<AdvDetailsBean> sublist) {
    }
}
