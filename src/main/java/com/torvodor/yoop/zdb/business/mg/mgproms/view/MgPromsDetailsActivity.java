/*
 * Shows the details of one promotion for a trading area and seller, taking the ids and area name
 * from the launching intent. On create it requests the first page of details from the presenter;
 * showPromsDetils then builds a header for the promotion type, the countdown timer, the status
 * flag and the goods adapter. Later pages are appended through the adapter's load-more callback.
 * The status flag _promState, set by setValue, setTimer and setTimerView, decides whether a fixed
 * package (type 4) may be added to the cart. getFixPackagecount and getCanSaleCount derive how
 * many sets stock allows, which setHeadViewValue weighs against the promotion's total limit. The
 * cart badge is refreshed on resume and kept current by a broadcast receiver.
 */
package com.torvodor.yoop.zdb.business.mg.mgproms.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvodor.commonutils.DeviceUtil;
import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.view.TradeAreaGoodsDetilsActivity;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgInfo;
import com.torvodor.yoop.zdb.business.mg.mgproms.MGPromsDetilsAdapter;
import com.torvodor.yoop.zdb.business.mg.mgproms.MGPromsDetilsGiftAdapter;
import com.torvodor.yoop.zdb.business.mg.mgproms.bean.LimitInfoBean;
import com.torvodor.yoop.zdb.business.mg.mgproms.bean.MgPromsDetilsResponse;
import com.torvodor.yoop.zdb.business.mg.mgproms.bean.ProminfoBean;
import com.torvodor.yoop.zdb.business.mg.mgproms.bean.PromsDetilsBean;
import com.torvodor.yoop.zdb.business.mg.mgproms.bean.PromsGoodBean;
import com.torvodor.yoop.zdb.business.mg.mgproms.presenter.MGPromsPresenter;
import com.torvodor.yoop.zdb.business.mg.mgproms.presenter.MGPromsPresenterImpl;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.ShoppingCartHelper;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view.ShoppingCartActivity;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierInfoBean;
import com.torvodor.yoop.zdb.business.mg.mgstore.view.SupplierActivity;
import com.torvodor.yoop.zdb.business.promotion.PromotionUtils;
import com.torvodor.yoop.zdb.model.PromDateBean;
import com.torvodor.yoop.zdb.ui.GoCartAndToTopView;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ListViewForScrollView;
import com.torvodor.yoop.zdb.ui.PriceView;
import com.torvodor.yoop.zdb.ui.PromDescribView;
import com.torvodor.yoop.zdb.ui.PromLimitView;
import com.torvodor.yoop.zdb.ui.PromotionBackgroundView;
import com.torvodor.yoop.zdb.ui.RecycleViewDivider;
import com.torvodor.yoop.zdb.ui.TimerView;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.PromDateUtil;
import com.torvodor.yoop.zdb.util.business.WeChatShare;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as the view for the presenter, which calls back showPromsDetils or showMessage, and as
 * the adapter's load-more listener, which drives paging.
 */
public class MgPromsDetailsActivity extends BaseActivity implements MgPromsDetailsView ,
        BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.mgproms_ui_header)
    Header header;
    @BindView(R.id.mgproms_pbv_background)
    PromotionBackgroundView pbv_Background;
    @BindView(R.id.mgproms_tv_name)
    TextView tv_Name;
    @BindView(R.id.mgproms_timerv_timerview)
    TimerView timerv_Timerview;
    @BindView(R.id.mgproms_iv_cooperation)
    ImageView iv_Cooperation;
    @BindView(R.id.mgproms_rv_promslist)
    RecyclerView rv_Promslist;
    @BindView(R.id.mgproms_tv_gocart)
    TextView tv_Gocart;
    @BindView(R.id.mgproms_tv_carttotal)
    TextView tv_Carttotal;
    @BindView(R.id.mgproms_tv_addcart)
    TextView tv_Addcart;
    @BindView(R.id.mgproms_lin_gocart)
    LinearLayout lin_Gocart;
    @BindView(R.id.mgproms_lin_package)
    LinearLayout lin_Package;
    @BindView(R.id.mgproms_ui_gocart)
    GoCartAndToTopView ui_Gocart;

    //促销明细头部View
    private PromLimitView mPromLimitView;
    /**
     * Header widgets are looked up by setHeadView for the current promotion type only, so widgets
     * belonging to other types stay null.
     */
    private PromDescribView mPromDescribView;
    private TextView mPromRule,mLimitInfo;
    private ListViewForScrollView mGiftList;
    private PriceView mSetPrice;
    private TextView mLimitTotal,mLimitOrder,mLimitCustomer,mOriginalPrice;
    private RelativeLayout mLimitView;
    /**
     * Replaced by the extras value in reciverData; Bundle.getString yields null there when the key
     * is absent.
     */
    private String mgName = "";
    private String mVenderName;
    /**
     * Stays -1 only when the intent has no extras; with extras but no "mgId" key, Bundle.getInt
     * gives 0.
     */
    private int mgid = -1;
    private int sellereid;
    private long promid;
    /**
     * Sent unchanged with every page request.
     */
    private short firstsearch = 1;
    /**
     * Paging: pageNum starts at 1 and is raised by onLoadMoreRequested; showPromsDetils treats
     * pageNum 1 as the first load that builds the screen.
     */
    private int pageSize = 10;
    private int pageNum = 1;

    /**
     * Passed with each request; nothing in this class assigns it again.
     */
    private long totalRecord = 0;
    /**
     * Server clock in milliseconds from the latest response, used by setValue to work out the
     * clock offset.
     */
    private long serveTime;
    /**
     * Offset between server and device time from PromDateUtil, given to every timer computation so
     * countdowns follow server time.
     */
    private long mErrorTime = 0;

    private MGPromsPresenter presenter;
    /**
     * Result of the latest response; each page replaces it, so after a load-more it holds only
     * that page's goods.
     */
    private PromsDetilsBean promsDetilsBean;
    /**
     * Created in setValue on the first page only; later pages append to it.
     */
    private MGPromsDetilsAdapter promsDetilsAdapter;
    //当前促销活动状态：-1=查询促销明细失败 0=即将开始，1=正在进行，2=已经结束
    private int _promState = -1;
    /**
     * Channel restriction from the promotion info, passed to the adapter; setHeadViewValue hides
     * the limit view for 3 and, for fixed packages, disables adding to the cart for 1.
     */
    private int appplyApp;
    /**
     * Seller eid from the promotion info, handed to the gift adapter for full-gift promotions.
     */
    private int mVenderId;
    //缺省View
    private View emptyView;
    /**
     * Original add-to-cart background, kept so a timer finish can restore it after disabled states
     * swapped it for a grey color.
     */
    private Drawable mAddcartBackground;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: extras are read first because initUi asks for the cart count by mgid and
        // initData sends the ids to the presenter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mgproms_details);
        ButterKnife.bind(this);
        reciverData();
        initUi();
        initData();
        initListener();
    }

    /**
     * Fills the ids and area name from the extras; without extras every field keeps its default.
     */
    private void reciverData(){
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            mgid = bundle.getInt("mgId");
            sellereid = bundle.getInt("sellereId");
            promid = bundle.getLong("promId");
            mgName = bundle.getString("mgName");
        }
    }


    private void initUi() {
        // The header's middle image becomes the share button handled in onMiddleButtonClick.
        header.getmImgMiddle().setVisibility(View.VISIBLE);
        header.getmImgMiddle().setImageResource(R.drawable.nav_icon_share);
        // Captured before any code can replace the background with the disabled grey.
        mAddcartBackground = tv_Addcart.getBackground();
        //主动请求购物车数量
        ShoppingCartHelper.getInstance().getCartCount(this, mgid);
        // The presenter is created here, before initData sends the first request through it.
        presenter = new MGPromsPresenterImpl(this);
        ui_Gocart.initView(rv_Promslist,3);
        rv_Promslist.setHasFixedSize(true);
        rv_Promslist.setLayoutManager(new LinearLayoutManager(this));
        rv_Promslist.setItemAnimator(new DefaultItemAnimator());//item动画效果
        rv_Promslist.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(this, R.color.color_d9d9d9)));
        //数据为空显示的View
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_view_emptyview,null);
        TextView empty_text = (TextView) emptyView.findViewById(R.id.emptyview_tv_norecord);
        ImageView empty_img = (ImageView) emptyView.findViewById(R.id.emptyview_iv_norecord);
        ((LinearLayout.LayoutParams)empty_img.getLayoutParams()).setMargins(0,0,0,100);
        ((LinearLayout.LayoutParams)empty_text.getLayoutParams()).setMargins(0,0,0,500);
    }

    @Override
    protected void onResume() {
        // Refreshes the cart count each time the page returns to the foreground and registers the
        // receiver that shows the answer.
        super.onResume();
        //刷新购物车数量
        ShoppingCartHelper.getInstance().getCartCount(this, mgid);
        registerReceiver();
    }

    private void initData() {
        reqPromsDetils();
    }

    private void initListener() {
        // Left finishes the page, middle shares it, right opens the seller's store page.
        header.setOnButtonClickListener(new Header.OnThreeButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                    finish();
            }

            @Override
            public void onMiddleButtonClick() {
                // The share image is a snapshot of the whole window taken from the decor view's
                // drawing cache.
                getWindow().getDecorView().setDrawingCacheEnabled(true);
                Bitmap bmp = getWindow().getDecorView().getDrawingCache();
                String promType = "";
                String promTitle = "";
                // Before details load, or with no promotion info, the type label and title stay
                // empty; a type outside 1 to 4 also leaves the label empty.
                if (promsDetilsBean != null&&promsDetilsBean.getProminfo()!=null){
                    switch (promsDetilsBean.getProminfo().getPromType()){
                        case 1:
                            promType = "特价";
                            break;
                        case 2:
                            promType = "满减";
                            break;
                        case 3:
                            promType = "满赠";
                            break;
                        case 4:
                            promType = "固定套餐";
                            break;
                    }
                    promTitle = promsDetilsBean.getProminfo().getTitle();
                }
                // Builds a share whose mini-program path carries the area, seller and promotion
                // ids together with the logged-in org eid, user id and device IMEI from the
                // session and device utilities.
                WeChatShare.regToWx(MgPromsDetailsActivity.this).setWhere(0).setType(5)
                        .addTitle("【"+promType+"】"+" 【"+promTitle+"】")
                        .addDescription("演示商户")
                        .addMiniProgramId()
                        .addMiniProgramPath("pages/tradingArea/promotion/promDetail/promDetail?mgid="+ mgid +"&eid="+
                                sellereid+"&promid="+promid +"&shareSource=Android&logineid="+Session.getInstance().getOrg().getEid()
                                +"&userid="+Session.getInstance().getUser().getUserId()+
                                "&devid="+ DeviceUtil.getDeviceIMEI(MgPromsDetailsActivity.this))
                        .addUrl("http://v3.example:8081/appupdate/html/gx/purchase-sale.html")
                        .addImage(bmp)
                        .share();
            }

            @Override
            public void onRightButtonClick() {
                //进入供应商
                SupplierInfoBean supplierInfoBean = new SupplierInfoBean();
                supplierInfoBean.setEid(sellereid);
                supplierInfoBean.setMgid(mgid);
                supplierInfoBean.setEname(mVenderName);
                supplierInfoBean.setMgName(mgName);
                Intent intent = new Intent(MgPromsDetailsActivity.this, SupplierActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_supplierinfo", supplierInfoBean);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
        //进入购物车
        lin_Gocart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same cart navigation as the floating cart button below: both pass an MgInfo
                // holding the area id and name.
                MgInfo mgInfo = new MgInfo();
                mgInfo.setMgid(mgid);
                mgInfo.setAliasname(mgName);
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_mginfo", mgInfo);
                Intent in = new Intent(MgPromsDetailsActivity.this, ShoppingCartActivity.class);
                in.putExtras(bundle);
                startActivity(in);
            }
        });
        tv_Addcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless the promotion is in progress; for fixed packages
                // setHeadViewValue may also disable the button outright.
                if (_promState == 1) {
                    ShoppingCartHelper.getInstance().AddCart(0, mgid, sellereid,promid, "", "", 0, promid, 4, MgPromsDetailsActivity.this, header, new ShoppingCartHelper.AddShopCartSuccessListener() {
                        @Override
                        public void success() {
                        }
                    });
                }
            }
        });
        // The floating go-cart view is shown for promotion types other than 4 and opens the same
        // cart page as the bottom bar.
        ui_Gocart.getmViewGoCart().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MgInfo mgInfo = new MgInfo();
                mgInfo.setMgid(mgid);
                mgInfo.setAliasname(mgName);
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_mginfo", mgInfo);
                Intent in = new Intent(MgPromsDetailsActivity.this, ShoppingCartActivity.class);
                in.putExtras(bundle);
                startActivity(in);
            }
        });
    }

    private void reqPromsDetils(){
        // The progress dialog is closed in showPromsDetils or showMessage.
        Base.getInstance().showProgressDialog(this);
        presenter.reqPromsDetils(mgid, sellereid, promid, firstsearch, pageSize, pageNum,totalRecord);
    }

    @Override
    public void showPromsDetils(MgPromsDetilsResponse response) {
        // A null response only closes the dialog and leaves the screen as it was.
        Base.getInstance().closeProgressDialog();
        if (response != null){

            promsDetilsBean = response.getResult();
            // The page count from total records over page size, plus one, is handed to the
            // floating go-cart view along with the current page.
            int number = Double.valueOf(Math.ceil(response.getTotalRecord() / response.getPageSize())).intValue();
            int fullnumber = (number+1);
            ui_Gocart.setTotalPage(fullnumber);
            ui_Gocart.setCurrentPage(response.getPageNum());
            // Kept so setValue can compare server time with device time on the first page.
            serveTime = response.getServerTime();
            //pageNum==1表示首次进来，需要对比服务器时间和用户本地时间，显示时间
            if (pageNum==1){
                // Stock-based set counts must be stored before setValue, since setHeadViewValue
                // reads them for fixed packages.
                getCanSaleCount();
                setValue();
            }else {
                // A short page ends loading: with pageSize 10, a page of 7 goods calls
                // loadMoreEnd, while a full page of 10 keeps load-more enabled.
                if (response.getResult().getGoodsList().size()<pageSize){
                    promsDetilsAdapter.loadMoreEnd();
                }else {
                    promsDetilsAdapter.loadMoreComplete();
                }
                promsDetilsAdapter.addData(promsDetilsBean.getGoodsList());
                promsDetilsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        Base.getInstance().closeProgressDialog();
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    private void setValue() {
        // Runs only for the first page and assumes the response holds promotion info.
        ProminfoBean infoBean = promsDetilsBean.getProminfo();

        //获取促销是否限定渠道信息
        appplyApp = infoBean.getApplyApp();
        setPromsImg(infoBean.getPromType());

        // The server time is formatted and fed to PromDateUtil, which yields the clock offset used
        // by every later timer.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt = new Date(serveTime);
        String sDateTime = sdf.format(dt);
        PromDateUtil promTime =new PromDateUtil(sDateTime);
        mErrorTime = promTime.getDifferTime();
        // An end date already passed by server time, or status 5, marks the promotion ended: the
        // timer shows zeros, the background switches to its ended look and the state becomes 2.
        if (PromotionUtils.isPromEnd(sDateTime, infoBean.geteDate()) || infoBean.getStatus() == 5) {
            timerv_Timerview.setActionType(3, 2);
            timerv_Timerview.setTimerText(0, 0, 0);
            timerv_Timerview.isEndTimer(true);
            pbv_Background.setPromotionBackGround(this, getPromsName(infoBean.getPromType()), true);
            _promState = 2;
        } else {
            // Otherwise setTimer chooses state 0, 1 or 2 from the start and end dates.
            setTimer(infoBean);
        }

        tv_Name.setText(infoBean.getEname());
        header.setTitle(infoBean.getTitle());
        mVenderId = infoBean.getEid();
        mVenderName = infoBean.getEname();
        // Fixed packages show the bottom package bar with the add-to-cart button instead of the
        // floating go-cart view.
        if (infoBean.getPromType()==4){
            lin_Package.setVisibility(View.VISIBLE);
            ui_Gocart.setVisibility(View.GONE);
        }else {
            lin_Package.setVisibility(View.GONE);
            ui_Gocart.setVisibility(View.VISIBLE);
        }
        // An empty or missing goods list gives the adapter null data so the empty view appears.
        if (promsDetilsBean.getGoodsList() != null&&promsDetilsBean.getGoodsList().size()>0) {
            // _promState is handed over at construction, so the timer and end checks above must
            // run first.
            promsDetilsAdapter = new MGPromsDetilsAdapter(R.layout.item_prom_goods, promsDetilsBean.getGoodsList(), infoBean.getPromType(), this,_promState,mgid,promid,rv_Promslist,appplyApp);
        } else {
            promsDetilsAdapter = new MGPromsDetilsAdapter(R.layout.item_prom_goods, null, infoBean.getPromType(), this,_promState,mgid,promid,rv_Promslist,appplyApp);
        }
        promsDetilsAdapter.openLoadAnimation();
        promsDetilsAdapter.setEmptyView(emptyView);
        // setHeadView assigns the header widgets that setHeadViewValue fills right after, so this
        // call must come first.
        promsDetilsAdapter.addHeaderView(setHeadView(infoBean.getPromType()));
        promsDetilsAdapter.setOnLoadMoreListener(this,rv_Promslist);
        rv_Promslist.setAdapter(promsDetilsAdapter);
        setHeadViewValue();
        // The click listener is bound to the first page's list.
        setListener(promsDetilsBean.getGoodsList());
    }

    /**
     * Maps promotion types 1 to 4 to the same number and any other type to 0.
     */
    private int getPromsName(short promType){
        int proms = 0;
        switch (promType) {
            case 1:
                proms = 1;
                break;
            case 2:
                proms = 2;
                break;
            case 3:
                proms = 3;
                break;
            case 4:
                proms = 4;
                break;
        }return proms;
    }

    private void setListener(List<PromsGoodBean> goodsList){
        // Opens the goods detail page for the goods at the clicked position in the list given
        // here, passing area id, seller eid, goods id and area name.
        promsDetilsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PromsGoodBean bean = goodsList.get(position);

                Bundle bun = new Bundle();
                bun.putInt("mgid",mgid);
                bun.putInt("sellereid",sellereid);
                bun.putLong("goodsid",bean.getGoodsid());
                bun.putString("mgName",mgName);
                Intent in = new Intent(MgPromsDetailsActivity.this,TradeAreaGoodsDetilsActivity.class);
                in.putExtras(bun);
                startActivity(in);
            }
        });
    }

    private View setFootView(){
        return LayoutInflater.from(this).inflate(R.layout.foot_view_add,null);
    }

    //给每个Header的View填值
    private void setHeadViewValue(){
        // Fills the header built by setHeadView for the same promotion type; setValue calls it
        // once, and a timer finish calls it again for fixed packages that have just started.
        ProminfoBean infoBean = promsDetilsBean.getProminfo();
        switch (infoBean.getPromType()){
            case 1:
                // Empty notes hide the description view rather than showing a blank one.
                if (!TextUtils.isEmpty(infoBean.getNotes())){
                    mPromDescribView.setDescribe(infoBean.getNotes());
                }else {
                    mPromDescribView.setVisibility(View.GONE);
                }

                // Channel value 3 hides the channel limit view; any other value is shown by
                // PromLimitView.
                if (infoBean.getApplyApp() == 3){
                    mPromLimitView.setVisibility(View.GONE);
                }else {
                    mPromLimitView.setPromLimits(infoBean.getApplyApp(),true);
                }


                break;
            case 2:
                if (!TextUtils.isEmpty(infoBean.getNotes())){
                    mPromDescribView.setDescribe(infoBean.getNotes());
                }else {
                    mPromDescribView.setVisibility(View.GONE);
                }
                // An empty rule description is shown as a fixed default text.
                mPromRule.setText(TextUtils.isEmpty(infoBean.getRuleDsp())?"无条件":infoBean.getRuleDsp());
                if (infoBean.getApplyApp() == 3){
                    mPromLimitView.setVisibility(View.GONE);
                }else {
                    mPromLimitView.setPromLimits(infoBean.getApplyApp(),true);
                }


                break;
            case 3:
                mPromRule.setText(TextUtils.isEmpty(infoBean.getRuleDsp())?"无条件":infoBean.getRuleDsp());
                if (infoBean.getApplyApp() == 3){
                    mPromLimitView.setVisibility(View.GONE);
                }else {
                    mPromLimitView.setPromLimits(infoBean.getApplyApp(),true);
                }
                // A missing limit info or a total limit of 0 hides the total limit line.
                if (promsDetilsBean.getLimitInfo()!=null&&promsDetilsBean.getLimitInfo().getTotalLimit()!=0){
                    mLimitInfo.setText("总限量: "+ FormatUtil.formatNum(promsDetilsBean.getLimitInfo().getTotalLimit())+"套");
                }else {
                    mLimitInfo.setVisibility(View.GONE);
                }
                // The gift list gets an adapter only when it holds at least one gift.
                if (promsDetilsBean.getGiftgoodeslist()!=null ){
                    if (promsDetilsBean.getGiftgoodeslist().size()>0){
                        mGiftList.setAdapter(new MGPromsDetilsGiftAdapter(this,promsDetilsBean.getGiftgoodeslist(),mVenderId, mgName,mgid,sellereid));
                    }
                }

                if (!TextUtils.isEmpty(infoBean.getNotes())){
                    mPromDescribView.setDescribe(infoBean.getNotes());
                }else {
                    mPromDescribView.setVisibility(View.GONE);
                }
                break;
            case 4:
                if (!TextUtils.isEmpty(infoBean.getNotes())){
                    mPromDescribView.setDescribe(infoBean.getNotes());
                }else {
                    mPromDescribView.setVisibility(View.GONE);
                }
                // Fixed packages rely on limit info for the set price, original price and limits.
                LimitInfoBean limitInfoBean = promsDetilsBean.getLimitInfo();
                assert (limitInfoBean!=null);
                mSetPrice.setViewText(FormatUtil.formatNum(limitInfoBean.getSetPrice()),"/套");
                mOriginalPrice.setText("原价¥"+FormatUtil.formatNum(limitInfoBean.getOrigPrice()));
                // Draws the original price struck through, with anti-aliasing.
                mOriginalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);// 设置中滑线,并去除锯齿
                // A per-order or per-customer limit of 0 is shown as unlimited.
                if (limitInfoBean.getSheetLimit() == 0){
                    mLimitOrder.setText("每单限量：不限量");
                }else {
                    mLimitOrder.setText("每单限量："+FormatUtil.formatNum(limitInfoBean.getSheetLimit())+"套");
                }
                if (limitInfoBean.getCustomerLimit() == 0){
                    mLimitCustomer .setText("每客户限量：不限量");
                }else {
                    mLimitCustomer .setText("每客户限量："+FormatUtil.formatNum(limitInfoBean.getCustomerLimit())+"套");
                }
//                限量情况：
//                =0，不限量
//                ＞0，总限量。
                if (_promState==1){
                    // Stock-based sets from getCanSaleCount; -1 means no stock limit, and the cast
                    // drops the fraction, so 5.2 sets become 5.
                    int canSaleCount = (int)promsDetilsBean.getProminfo().getMinPackages();
                    // With no total limit, -1 shows unlimited, 0 shows sold out and disables the
                    // button, and any other count is shown as sets still purchasable.
                    if (limitInfoBean.getTotalLimit() == 0){
                        if (canSaleCount == -1){
                            mLimitTotal.setText("总限量：不限量");
                        }else if (canSaleCount == 0){
                            mLimitTotal.setText(Html.fromHtml("<font color =#232326>总限量：不限量</font><font color =#ea1c1c>(已售完)</font>"));
                            tv_Addcart.setEnabled(false);
                            tv_Addcart.setBackgroundResource(R.color.color_bdbdbd);
                        }else {
                            mLimitTotal.setText(Html.fromHtml("<font color =#232326>总限量：不限量</font><font color =#ea1c1c>(可购"+canSaleCount+"套)</font>"));
                        }
                    }else {
                        // With a total limit, the remaining quota is total minus used.
                        mLimitTotal.setText("总限量："+FormatUtil.formatNum(limitInfoBean.getTotalLimit())+"套");
                        //可售数量不少于剩余限量或不限库存时，按剩余限量显示
                       if (canSaleCount>=( limitInfoBean.getTotalLimit() - limitInfoBean.getLimitUsed())||canSaleCount==-1){
                            if (limitInfoBean.getTotalLimit() - limitInfoBean.getLimitUsed()>0){
                                String totalLimitText = "总限量："+FormatUtil.formatNum(limitInfoBean.getTotalLimit())+"套";
                                canSaleCount = (int)(limitInfoBean.getTotalLimit() - limitInfoBean.getLimitUsed());
                                mLimitTotal.setText(Html.fromHtml("<font color =#232326>"+totalLimitText+"</font><font color =#ea1c1c>"+"(可购"+canSaleCount+"套)</font>"));

                            }else {
                                mLimitTotal.setText(Html.fromHtml("<font color =#232326>总限量："+FormatUtil.formatNum(limitInfoBean.getTotalLimit())+"套</font><font color =#ea1c1c>(已售完)</font>"));

                            }
                       }else {
                            // Here stock is below the remaining quota, so stock sets the
                            // purchasable count: total 100, used 30 and 20 sets in stock show 20.
                            String totalLimitText = "总限量："+FormatUtil.formatNum(limitInfoBean.getTotalLimit())+"套";
                            if (canSaleCount >= (limitInfoBean.getTotalLimit()- limitInfoBean.getLimitUsed())){
                                canSaleCount = (int)(limitInfoBean.getTotalLimit()- limitInfoBean.getLimitUsed());
                            }

                            mLimitTotal.setText(Html.fromHtml("<font color =#232326>"+totalLimitText+"</font><font color =#ea1c1c>(可购"+canSaleCount+"套)</font>"));
                            // A stock count of zero or less turns the text into sold out and
                            // disables the button.
                            if ( canSaleCount<=0){
                                mLimitTotal.setText(Html.fromHtml("<font color =#232326>总限量："+FormatUtil.formatNum(limitInfoBean.getTotalLimit())+"套</font><font color =#ea1c1c>(已售完)</font>"));
                                tv_Addcart.setEnabled(false);
                                tv_Addcart.setBackgroundResource(R.color.color_bdbdbd);
                            }
                        }
                    }
                }else {
                    tv_Addcart.setEnabled(false);
                    tv_Addcart.setBackgroundResource(R.color.color_bdbdbd);
                }

                //appplyApp
                if (infoBean.getApplyApp() == 3){
                    mPromLimitView.setVisibility(View.GONE);
                }else {
                    mPromLimitView.setPromLimits(infoBean.getApplyApp(),true);
                    if (infoBean.getApplyApp() == 1){
                        tv_Addcart.setEnabled(false);
                        tv_Addcart.setBackgroundResource(R.color.color_bdbdbd);
                    }
                }
                // A seller whose eid matches the logged-in user's eid cannot add its own package
                // to the cart.
                if (sellereid ==Session.getInstance().getUser().getEid()){
                    tv_Addcart.setEnabled(false);
                    tv_Addcart.setBackgroundResource(R.color.color_bdbdbd);
                }

                break;
        }
    }

    private void getCanSaleCount() {
        // No goods means no count is stored, so the promotion info keeps whatever min-package
        // value it already had.
        if (promsDetilsBean == null || promsDetilsBean.getGoodsList() == null || promsDetilsBean.getGoodsList().size() <= 0)
            return;
        // Fills each goods' package count first, which the loop below reads.
        getFixPackagecount();
        List<PromsGoodBean> goodsBeanList = new ArrayList<>();
        goodsBeanList.addAll(promsDetilsBean.getGoodsList());
        // Finds the smallest count while skipping -1 entries; the result stays -1 only if every
        // goods is -1. For counts -1, 5, 3 the start -1 is replaced by 5 at the second goods, then
        // 3 wins; for 4, -1, 6 the result is 4.
        double minPackage = goodsBeanList.get(0).getPackagesNum();
        for (int i = 0; i < goodsBeanList.size(); i++) {
            PromsGoodBean goodsBean = goodsBeanList.get(i);
            double currentpackage = goodsBean.getPackagesNum();
            if (minPackage == -1) {
                minPackage = currentpackage;
            } else {
                if (currentpackage != -1){
                    if (minPackage>currentpackage){
                        minPackage = currentpackage;
                    }
                }
            }
        }

        // Stored on the promotion info, where setHeadViewValue reads it as the number of sets
        // stock allows.
        promsDetilsBean.getProminfo().setMinPackages(minPackage);
    }


    /***
     * 查询套餐可售数量
     */
    private void getFixPackagecount(){
        // For each goods, how many sets its stock supports, where qty is the goods' quantity per
        // set. Whole-pack unit 1: stock 125, pack size 12 and qty 2 give 125 / 12 = 10.42 packs,
        // then 5.21 sets. Other units divide stock by qty directly: 120 / 24 = 5. Stock -1 gives
        // -1, and a pack size or qty of 0 or less leaves 0.
        for (int i = 0; i < promsDetilsBean.getGoodsList().size(); i++) {
            PromsGoodBean goodsBean = promsDetilsBean.getGoodsList().get(i);
            short unit = goodsBean.getUnit();
            double packunitqty = goodsBean.getPackunitqty();
            double availableQty = goodsBean.getAvailableqty();
            //可售整包
            double availableQty_pack = 0;
            if (packunitqty > 0) {
                availableQty_pack = availableQty / packunitqty;
            }
            //可售散包
            double availableQty_sub_pack = availableQty - availableQty_pack * packunitqty;
            double canSaleCount = 0;
            double packages = 0;
            double qty = goodsBean.getQty();

            // Unit 1 counts in whole packs, other units count stock directly; both still need a
            // positive pack size before qty is used.
            if (unit == 1) {
                //整包限购
                //可售整包
                if (packunitqty > 0) {
                    packages = qty;
                }
                //可以购买的套餐数量
                if (packages > 0) {
                    if (availableQty == -1) {
                        canSaleCount = -1;
                    } else {
                        canSaleCount = availableQty_pack / packages;
                    }
                }
            } else {
                //散包限购
                if (packunitqty > 0) {
                    packages = qty;
                }
                if (packages > 0) {
                    if (availableQty == -1) {
                        canSaleCount = -1;
                    } else {
                        canSaleCount = availableQty / packages;
                    }
                }
            }
            // Written back onto the shared goods list, where getCanSaleCount reads it.
            promsDetilsBean.getGoodsList().get(i).setPackagesNum(canSaleCount);
        }
    }


    /**
     * Sets the background for types 1 to 4 with the flag false; other types leave it unchanged.
     */
    private void setPromsImg(short promType){
        switch (promType) {
            case 1:
                pbv_Background.setPromotionBackGround(this, 1,false);
                break;
            case 2:
                pbv_Background.setPromotionBackGround(this, 2,false);
                break;
            case 3:
                pbv_Background.setPromotionBackGround(this, 3,false);
                break;
            case 4:
                pbv_Background.setPromotionBackGround(this, 4,false);
                break;
        }
    }
    /**
     * Same mapping but passes true, the flag setValue also passes for a promotion that has ended.
     */
    private void setPromsImgFalse(short promType){
        switch (promType) {
            case 1:
                pbv_Background.setPromotionBackGround(this, 1,true);
                break;
            case 2:
                pbv_Background.setPromotionBackGround(this, 2,true);
                break;
            case 3:
                pbv_Background.setPromotionBackGround(this, 3,true);
                break;
            case 4:
                pbv_Background.setPromotionBackGround(this, 4,true);
                break;
        }
    }

    private void setTimer(final ProminfoBean infoBean){
        // Computes the countdown from the start and end dates, corrected by the server offset.
        PromDateUtil promDateUtil = new PromDateUtil(mErrorTime,infoBean.getbDate(), infoBean.geteDate());
        PromDateBean pdb = promDateUtil.getTimer();
        // A null result leaves _promState as it was, -1 on the first load.
        if (pdb != null) {
            // State 0 is not started: timer type 1 shows a day count and type 2 starts an
            // hour-minute-second countdown.
            if (pdb.getState() == 0) {
                _promState = 0;
                if (pdb.getTimerType() == 1) {
                    timerv_Timerview.setDayText(String.valueOf(pdb.getDay()));
                    timerv_Timerview.setActionType(2, 1);
                } else if (pdb.getTimerType() == 2) {
                    timerv_Timerview.setTimerText(pdb.getHour(), pdb.getMinute(), pdb.getSecond());
                    timerv_Timerview.setActionType(3, 1);
                    timerv_Timerview.startTimer();
                }
            } else if (pdb.getState() == 1) {
                _promState = 1;
                if (pdb.getTimerType() == 3) {
                    timerv_Timerview.setDayText(String.valueOf(pdb.getDay()));
                    timerv_Timerview.setActionType(2, 2);
                } else if (pdb.getTimerType() == 4) {
                    timerv_Timerview.setTimerText(pdb.getHour(), pdb.getMinute(), pdb.getSecond());
                    timerv_Timerview.setActionType(3, 2);
                    timerv_Timerview.startTimer();
                }
            } else if (pdb.getState() == 2) {
                _promState = 2;
                setPromsImgFalse(infoBean.getPromType());
            }
        }
        // The listener is installed once here; later recomputation goes through setTimerView so no
        // second listener is added.
        timerv_Timerview.setTimerFinishListener(new TimerView.TimerFinishListener() {
            @Override
            public void onTimerFinish(int timerType, TimerView view) {
                // Finish type 1 recomputes the state; a fixed package that is now in progress gets
                // its button and original background back, and its header limits are worked out
                // again.
                if (timerType == 1) {
                    setTimerView(view, infoBean.getbDate(), infoBean.geteDate(),infoBean.getPromType());
                    if (infoBean.getPromType() == 4 && _promState == 1) {
                        tv_Addcart.setEnabled(true);
                        tv_Addcart.setBackgroundDrawable(mAddcartBackground);
                        setHeadViewValue();
                    }
                } else if (timerType == 2) {
                    // Finish type 2 marks the timer ended and switches the background.
                    timerv_Timerview.isEndTimer(true);
                    setPromsImgFalse(infoBean.getPromType());
                }
            }
        });
    }

    /**
     * Repeats setTimer's state and display logic on the given timer view without installing a
     * listener, for use from the finish callback.
     */
    private void setTimerView(TimerView timerview, String bdate, String edate ,short promType) {
        PromDateUtil promDateUtil = new PromDateUtil(mErrorTime, bdate, edate);
        PromDateBean pdb = promDateUtil.getTimer();
        if (pdb != null) {
            if (pdb.getState() == 0) {
                //未开始
                _promState = 0;
                if (pdb.getTimerType() == 1) {
                    timerview.setDayText(String.valueOf(pdb.getDay()));
                    timerview.setActionType(2, 1);
                } else if (pdb.getTimerType() == 2) {
                    //时，分，秒
                    timerview.setTimerText(pdb.getHour(), pdb.getMinute(), pdb.getSecond());
                    timerview.setActionType(3, 1);
                    timerview.startTimer();
                }
            } else if (pdb.getState() == 1) {
                _promState = 1;
                if (pdb.getTimerType() == 3) {
                    timerview.setDayText(String.valueOf(pdb.getDay()));
                    timerview.setActionType(2, 2);
                } else if (pdb.getTimerType() == 4) {
                    timerview.setTimerText(pdb.getHour(), pdb.getMinute(), pdb.getSecond());
                    timerview.setActionType(3, 2);
                    timerview.startTimer();
                }
            } else if (pdb.getState() == 2) {
                _promState = 2;
                setPromsImgFalse(promType);
            }
        }
    }
    private View setHeadView(short promType){
        // Inflates the header layout for the promotion type and stores its widgets in fields; any
        // other type returns null.
        View promsHeadView = null;
        switch (promType){
            case 1:
                promsHeadView = LayoutInflater.from(this).inflate(R.layout.header_prom_sale,null);
                mPromLimitView = (PromLimitView) promsHeadView.findViewById(R.id.header_prom_sale_apply);
                mPromDescribView = (PromDescribView) promsHeadView.findViewById(R.id.header_prom_sale_notes);
                break;
            case 2:
                promsHeadView = LayoutInflater.from(this).inflate(R.layout.header_prom_full_cut,null);
                mPromLimitView = (PromLimitView) promsHeadView.findViewById(R.id.header_prom_fullcut_apply);
                mPromDescribView = (PromDescribView) promsHeadView.findViewById(R.id.header_prom_fullcut_notes);
                mPromRule = (TextView) promsHeadView.findViewById(R.id.header_prom_fullcut_rule);
                break;
            case 3:
                promsHeadView = LayoutInflater.from(this).inflate(R.layout.header_prom_full_gift,null);
                mPromLimitView = (PromLimitView) promsHeadView.findViewById(R.id.header_prom_fullgift_apply);
                mPromDescribView = (PromDescribView) promsHeadView.findViewById(R.id.header_prom_fullgift_notes);
                mPromRule = (TextView) promsHeadView.findViewById(R.id.header_prom_fullgift_rule);
                mLimitInfo = (TextView) promsHeadView.findViewById(R.id.header_prom_fullgift_limit_info);
                mGiftList = (ListViewForScrollView) promsHeadView.findViewById(R.id.header_prom_fullgift_giftlist);
                break;
            case 4:
                promsHeadView = LayoutInflater.from(this).inflate(R.layout.header_prom_fixed_set,null);
                mPromLimitView = (PromLimitView) promsHeadView.findViewById(R.id.header_prom_fixedset_apply);
                mPromDescribView = (PromDescribView) promsHeadView.findViewById(R.id.header_prom_fixedset_notes);
                mOriginalPrice = (TextView) promsHeadView.findViewById(R.id.header_prom_fixedset_original_price);
                mLimitView = (RelativeLayout) promsHeadView.findViewById(R.id.header_prom_fixedset_limit);
                mSetPrice = (PriceView) promsHeadView.findViewById(R.id.header_prom_fixedset_priceview);
                mLimitTotal = (TextView) promsHeadView.findViewById(R.id.header_prom_fixedset_limit_total);
                mLimitOrder = (TextView) promsHeadView.findViewById(R.id.header_prom_fixedset_limit_one_order);
                mLimitCustomer = (TextView) promsHeadView.findViewById(R.id.header_prom_fixedset_limit_one_customer);
                break;
        }
        return promsHeadView;
    }

    /**
     * 显示购物车数量变化
     *
     * @param goodsQty
     */
    private void showCountValue(int goodsQty) {
        // Keeps the bottom bar count and the floating go-cart badge in step.
        tv_Carttotal.setText(String.valueOf(goodsQty));
        ui_Gocart.getCartCountText().setText(String.valueOf(goodsQty));
    }

    private void registerReceiver(){
        // Listens for the cart quantity broadcast that the cart helper's count requests are
        // answered with.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_shoppingcartqty");
        registerReceiver(shoppingCartGoodsQtyReceiver, filter);
    }
    private void unregisterReceiver() {
        // Removes the receiver registered in onResume.
        if (shoppingCartGoodsQtyReceiver != null)
            unregisterReceiver(shoppingCartGoodsQtyReceiver);
    }
    /**
     * Reads the quantity from the broadcast extras; Bundle.getInt gives 0 when the key is absent.
     */
    private BroadcastReceiver shoppingCartGoodsQtyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the cart quantity action is handled; an intent without extras is ignored.
            if ("action_shoppingcartqty".equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    int goodsQty = bundle.getInt("key_shoppingcartqty");
                    showCountValue(goodsQty);
                }
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the page, and the key event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        // Unregisters the cart quantity receiver when the page is destroyed.
        super.onDestroy();
        unregisterReceiver();
    }

    @Override
    public void onLoadMoreRequested() {
        // Fewer items than one page means everything already arrived; otherwise the next page is
        // requested, and showPromsDetils appends it. After a full first page of 10, pageNum
        // becomes 2.
        if (promsDetilsAdapter.getData().size()<pageSize){
            promsDetilsAdapter.loadMoreEnd(false);
        }else {
            pageNum++;
            reqPromsDetils();
        }

    }
}
