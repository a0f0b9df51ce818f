/*
 * Shows paged goods search results for one mall (mgid), starting from a SearchGoodsParamBean in
 * the launch intent and letting the user change the keyword, sort order, brand or category. The
 * current query lives in fields. Each new search, sort, returned filter or pull-to-refresh sets
 * pageNum to 1 and calls reqResult, which copies the fields into one reused GoodsRequest and hands
 * it to MGGoodsPresenter. As the GoodsListView given to that presenter, the activity takes pages
 * in showGoodsList and messages in showMessage, which replace or append adapter rows and settle
 * the refresh and load-more states. Each row is drawn by convertCallback, setPriceVisibility and
 * setPromInfo, and its cart button either adds to the cart or asks for an arrival notice.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvodor.commonutils.FormatUtil;
import com.torvodor.commonutils.PermissionUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.base.recyclerviewadapter.BaseSingleAdapter;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.view.TradeAreaGoodsDetilsActivity;
import com.torvodor.yoop.zdb.business.mg.mggoods.NoticeGoodsUtils;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.GoodsInfoBean;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.GoodsRequest;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.GoodsResponse;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.PromInfoBean;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchGoodsParamBean;
import com.torvodor.yoop.zdb.business.mg.mggoods.presenter.MGGoodsPresenter;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgInfo;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.ShoppingCartHelper;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view.ShoppingCartActivity;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierInfoBean;
import com.torvodor.yoop.zdb.business.mg.mgstore.view.GoodsListView;
import com.torvodor.yoop.zdb.business.mg.mgstore.view.SupplierBrandActivity;
import com.torvodor.yoop.zdb.business.mg.mgstore.view.SupplierCategoryActivity;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;
import com.torvodor.yoop.zdb.ui.ComprehensiveFilterBar;
import com.torvodor.yoop.zdb.ui.GoCartAndToTopView;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.PriceView;
import com.torvodor.yoop.zdb.ui.RecycleViewDivider;
import com.torvodor.yoop.zdb.ui.SearchScanBar;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;
import com.torvodor.yoop.zdb.util.PageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果界面
 */
public class SearchGoodsResultActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, GoodsListView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.searchresult_ui_header)
    Header mHeader; //标题
    @BindView(R.id.searchresult_ui_searchbar)
    SearchScanBar mSearchbar; //搜索栏
    @BindView(R.id.searchresult_ui_comprehensivefilterbar)
    ComprehensiveFilterBar mComprehensivefilterbar;
    @BindView(R.id.searchresult_rv_list)
    RecyclerView rv_goodList;

    @BindView(R.id.searchresult_ui_go)
    GoCartAndToTopView ui_Go;
    @BindView(R.id.searchresult_sr_refreshlayout)
    SwipeRefreshLayout sr_Refreshlayout;

    /**
     * Scanner action started by onScan; its result comes back under REQUEST_CODE, while the brand
     * and category pages use the literal codes 1007 and 1008 in onActivityResult.
     */
    private final String SCAN_INTENT = "com.google.zxing.client.android.SCAN";
    private final int REQUEST_CODE = 1000;
    //data
    private SearchGoodsParamBean searchGoodsParamBean;
    /**
     * Backing list given to the adapter at construction; showGoodsList reassigns it on page 1, and
     * onItemClick reads rows from it by position.
     */
    private List<GoodsInfoBean> goodsInfoList = new ArrayList<>();
    private BaseSingleAdapter<GoodsInfoBean> goodsListAdapter;
    //Presenter
    private MGGoodsPresenter mgGoodsPresenter;
    private GoodsRequest request;

    private View empty_view;

    private int mgid;
    /**
     * Filter values start empty and are overwritten from the launch bean; sellereids is later
     * parsed as one integer when the brand or category page is opened.
     */
    private String cateids = "";
    private String brandids = "";
    private String sellereids = "";
    /**
     * Stays 0 here; only setRequest reads it.
     */
    private int searchType = 0;
    private String searchWord = "";
    /**
     * sortType is 1 for the combined order and 4 for price; sortRule flips between 0 and 1 on each
     * price tap and picks the arrow icon.
     */
    private int sortType = 1;
    private int sortRule = 0;
    /**
     * Rows per request; also the threshold for treating a page as the last one in
     * onLoadMoreRequested and showGoodsList.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * Total record count from the latest response; loading more stops once the adapter holds this
     * many rows.
     */
    private long total_counter = 0;
    private int mCurrentCounter = 0;
    /**
     * Passed to loadMoreEnd; false keeps the end-of-list footer visible instead of hiding it.
     */
    private boolean mLoadMoreEndGone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_searchresult);
        ButterKnife.bind(this);
        init();
    }

    /**
     * reciverData must run first so mgid and searchWord are set before initUI asks for the cart
     * count and fills the search bar, and before initData sends the first request; initListener
     * comes last because it needs the adapter built in initUI.
     */
    private void init() {
        reciverData();
        initUI();
        initData();
        initListener();
    }

    /**
     * Without extras every filter keeps its default (mgid 0, empty strings) and the launch bean
     * stays null.
     */
    private void reciverData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // The same key carries the bean that the brand and category pages send back to
            // onActivityResult.
            searchGoodsParamBean = (SearchGoodsParamBean) bundle.getSerializable("kek_searchgoods");
            mgid = searchGoodsParamBean.getMgId();
            cateids = searchGoodsParamBean.getCateIds();
            brandids = searchGoodsParamBean.getBrandIds();
            sellereids = searchGoodsParamBean.getSellereIds();
            searchWord = searchGoodsParamBean.getSearchWord();
        }
    }

    private void initUI() {
        sr_Refreshlayout.setProgressBackgroundColorSchemeResource(R.color.color_ffffff);
        sr_Refreshlayout.setColorSchemeResources(R.color.color_ec4a3c);

        ((RadioButton) mComprehensivefilterbar.findViewById(R.id.comprehensive_filter_one)).setText("综合");
        ((RadioButton) mComprehensivefilterbar.findViewById(R.id.comprehensive_filter_two)).setText("价格");
        ((RadioButton) mComprehensivefilterbar.findViewById(R.id.comprehensive_filter_three)).setText("品牌");
        ((RadioButton) mComprehensivefilterbar.findViewById(R.id.comprehensive_filter_four)).setText("分类");

        ((RadioButton) mComprehensivefilterbar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.screen_icon_down), null);
        ((RadioButton) mComprehensivefilterbar.findViewById(R.id.comprehensive_filter_three)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.selector_screen_icon_brand), null);
        ((RadioButton) mComprehensivefilterbar.findViewById(R.id.comprehensive_filter_four)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.selector_screen_classify), null);

        // Asks for this mall's cart count; onResume asks again each time the screen returns.
        ShoppingCartHelper.getInstance().getCartCount(this, mgid);

        mSearchbar.getEditTextView().setText(searchWord);

        rv_goodList.setLayoutManager(new LinearLayoutManager(this));
        rv_goodList.setItemAnimator(new DefaultItemAnimator());
        rv_goodList.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(this, R.color.color_d9d9d9)));
        // Inflated with the list's parent only for layout parameters and not attached (false); the
        // adapter shows it when there are no rows.
        empty_view = LayoutInflater.from(this).inflate(R.layout.layout_view_emptyview, (ViewGroup) rv_goodList.getParent(), false);
        ((TextView) empty_view.findViewById(R.id.emptyview_tv_norecord)).setText("没有找到符合条件的商品");

        // Row binder for goodsInfoList; holders are recycled, so every branch below sets each
        // view's visibility both ways instead of relying on the layout default.
        goodsListAdapter = new BaseSingleAdapter<GoodsInfoBean>(R.layout.item_suppliergoods, goodsInfoList) {
            @Override
            public void convertCallback(BaseViewHolder helper, final GoodsInfoBean item) {
                ImageView image_goods = (ImageView) helper.getView(R.id.item_suppliergoods_image_goods);
                final ImageView image_promlable = (ImageView) helper.getView(R.id.item_suppliergoods_image_promlable);
                final ImageView image_saleofflable = (ImageView) helper.getView(R.id.item_suppliergoods_image_saleofflable);
                TextView text_goodsstock = helper.getView(R.id.item_suppliergoods_text_goodsstock);
                ImageView image_cancelattention =
                        (ImageView) helper.getView(R.id.item_suppliergoods_image_cancelattention);

                LinearLayout linlayout_info = (LinearLayout) helper.getView(R.id.item_suppliergoods_linlayout_info);
                TextView text_supname = (TextView) helper.getView(R.id.item_suppliergoods_text_supname);
                TextView text_monthsales = helper.getView(R.id.item_suppliergoods_text_monthsales);
                TextView text_goodsname = (TextView) helper.getView(R.id.item_suppliergoods_text_goodsname);
                ImageView image_goodsredpack = (ImageView) helper.getView(R.id.item_suppliergoods_image_goodsredpack);
                TextView text_spec = (TextView) helper.getView(R.id.item_suppliergoods_text_spec);
                TextView text_min = (TextView) helper.getView(R.id.item_suppliergoods_text_min);
                ImageView image_isselect = (ImageView) helper.getView(R.id.item_suppliergoods_image_isselect);


                LinearLayout linlayout_prominfo = (LinearLayout) helper.getView(R.id.item_suppliergoods_linlayout_prominfo);
                final ImageView image_addcart = (ImageView) helper.getView(R.id.item_suppliergoods_image_addcart);

                if (item != null) {
                    image_cancelattention.setVisibility(View.GONE);
                    text_goodsname.setText(item.getGoodsname());
                    text_spec.setText("规格:" + item.getSpec());
                    linlayout_info.setVisibility(View.VISIBLE);
                    text_supname.setText(item.getEname());
                    // The check mark reflects isselect, which the add-to-cart success callbacks
                    // set to 1.
                    image_isselect.setVisibility(item.getIsselect() == 1 ? View.VISIBLE : View.GONE);
                    //需要判断有没有起批量
                    text_min.setText(item.getMinorderqty() != 0 ?
                            FormatUtil.formatNum(item.getMinorderqty(), "####.####") + item.getBulkunit() + "起批" : "");//起批量未转化，这里转化下
                    // Sold-out rule: for saletype 2, whose bulk price row setPriceVisibility
                    // hides, goods count as sold out when less than one pack is left, e.g.
                    // packunitqty 12 and availableqty 5 shows the label; other sale types show it
                    // only at 0.
                    if (item.getSaletype() == 2) {
                        image_saleofflable.setVisibility(item.getAvailableqty() < item.getPackunitqty() ? View.VISIBLE : View.GONE);

                    } else {
                        image_saleofflable.setVisibility(item.getAvailableqty() == 0 ? View.VISIBLE : View.GONE);
                    }

                    // Runs after both branches, so an available quantity of -1 always hides the
                    // label, even for saletype 2 where -1 is below any positive pack size.
                    if (item.getAvailableqty() == -1) {
                        image_saleofflable.setVisibility(View.GONE);
                    }
                    //售完logo,设置购物车图标
                    image_addcart.setImageResource(image_saleofflable.getVisibility() == View.GONE ?
                            R.drawable.selector_add_cart : R.drawable.selector_btn_add_remind);
                    String picUrl = FileServiceUtil.getImgUrl(item.getGpicurl(), null, 0);
                    DisplayImageUtils.display(picUrl, image_goods, -1);
                    // Only the presence of a promotion decides the label and tab here; setPromInfo
                    // fills the tab's text.
                    if (item.getProminfo() != null) {
                        //需要展示promlable，展示tab
                        image_promlable.setVisibility(View.VISIBLE);
                        linlayout_prominfo.setVisibility(View.VISIBLE);
                    } else {
                        image_promlable.setVisibility(View.GONE);
                        linlayout_prominfo.setVisibility(View.GONE);
                    }
                    // Hides the cart button for goods of the signed-in user's own enterprise; for
                    // others it shows only when the price is not hidden (showpricestatus not 0).
                    if (Session.getInstance().getUser().getEid() == item.getEid()) {
                        image_addcart.setVisibility(View.GONE);
                    } else {
                        if (item.getShowpricestatus() == 0) {
                            image_addcart.setVisibility(View.GONE);
                        } else {
                            image_addcart.setVisibility(View.VISIBLE);
                        }
                    }

                    if (item.getRpactmark() == 1) {
                        image_goodsredpack.setVisibility(View.VISIBLE);
                    } else {
                        image_goodsredpack.setVisibility(View.GONE);
                    }
                    // Order matters: setPromInfo runs after the plain prices are written so a
                    // special-price promotion can overwrite them and show the struck-through
                    // originals.
                    setPriceVisibility(helper, item);
                    setPromInfo(helper, item);


                    // The sold-out label's visibility is read when the button is tapped, so the
                    // choice between adding to cart and asking for a notice follows the state set
                    // above.
                    image_addcart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (image_saleofflable.getVisibility() == View.GONE) {
                                //更新item
                                if (item.getProminfo() != null && item.getProminfo().getPromtype() == 4) {
                                    ShoppingCartHelper.getInstance().AddCart(item.getSaletype(), mgid, item.getEid(),
                                            item.getGoodsid(), item.getPackunit(), item.getBulkunit(),
                                            item.getPackunitqty(), 0L, 0, SearchGoodsResultActivity.this,
                                            rv_goodList, new ShoppingCartHelper.AddShopCartSuccessListener() {

                                                @Override
                                                public void success() {

                                                    // Marks the row as in the cart and redraws the list
                                                    // so the check mark appears.
                                                    item.setIsselect(1);
                                                    goodsListAdapter.notifyDataSetChanged();
                                                }
                                            });
                                } else {
                                    ShoppingCartHelper.getInstance().AddCart(item.getSaletype(), mgid, item.getEid(),
                                            item.getGoodsid(), item.getPackunit(), item.getBulkunit(),
                                            item.getPackunitqty(), (item.getProminfo() == null ? 0L : item.getProminfo().getPromid()),
                                            (item.getProminfo() == null ? 0 : item.getProminfo().getPromtype()),
                                            SearchGoodsResultActivity.this, rv_goodList, new ShoppingCartHelper.AddShopCartSuccessListener() {

                                                @Override
                                                public void success() {
                                                    item.setIsselect(1);
                                                    goodsListAdapter.notifyDataSetChanged();
                                                }
                                            });

                                }

                            } else {
                                //售完，不需要加入购物车
                                 new NoticeGoodsUtils(item.getEid(),item.getGoodsid(),(new HttpDataInterface<BaseNewResponse>(){

                                     @Override
                                     public void onSeccess(BaseNewResponse data) {
                                         if(data.isSuccess()){
                                             Toast.makeText(SearchGoodsResultActivity.this,"如果供应商30天内到货，会通过消息中心提醒您，敬请留意",Toast.LENGTH_SHORT).show();
                                         }
                                     }

                                     @Override
                                     public void onFail(String msg) {
                                         Toast.makeText(SearchGoodsResultActivity.this, msg, Toast.LENGTH_SHORT).show();
                                     }
                                 }));
                            }

                        }
                    });
                }
            }
        };
        goodsListAdapter.setEmptyView(empty_view);
        // Ties the load-more footer to rv_goodList so scrolling to the end calls
        // onLoadMoreRequested.
        goodsListAdapter.setOnLoadMoreListener(this, rv_goodList);
        rv_goodList.setAdapter(goodsListAdapter);

        mCurrentCounter = goodsListAdapter.getData().size();
        ui_Go.initView(rv_goodList, 3);
    }

    /**
     * Resets both titles and both price views to visible first because row views are reused.
     * Status 1 and any status other than 0 give the same result: the bulk row is hidden for
     * saletype 2, the pack price uses the default format and the bulk price shows up to four
     * decimals. Status 0 hides every price and puts a red notice in the pack title.
     */
    private void setPriceVisibility(BaseViewHolder helper, GoodsInfoBean goodsInfoBean) {
        LinearLayout linlayout_price = (LinearLayout) helper.getView(R.id.item_suppliergoods_linlayout_price);
        TextView titel_packPrice = (TextView) helper.getView(R.id.item_suppliergoods_titel_packPrice);
        PriceView priceview_packPrice = (PriceView) helper.getView(R.id.item_suppliergoods_priceview_packPrice);
        TextView text_costpackprice = (TextView) helper.getView(R.id.item_suppliergoods_text_costpackprice);
        LinearLayout linlayout_bulkprice = (LinearLayout) helper.getView(R.id.item_suppliergoods_linlayout_bulkprice);
        TextView titel_bulkprice = (TextView) helper.getView(R.id.item_suppliergoods_titel_bulkprice);
        PriceView priceview_bulkprice = (PriceView) helper.getView(R.id.item_suppliergoods_priceview_bulkprice);
        TextView text_costbulkprice = (TextView) helper.getView(R.id.item_suppliergoods_text_costbulkprice);
        titel_packPrice.setVisibility(View.VISIBLE);
        titel_bulkprice.setVisibility(View.VISIBLE);
        titel_packPrice.setText("件价：");
        titel_bulkprice.setText("散价：");
        linlayout_price.setVisibility(View.VISIBLE);

        //预设所有的属性
        priceview_packPrice.setVisibility(View.VISIBLE);
        priceview_bulkprice.setVisibility(View.VISIBLE);

        if (goodsInfoBean.getShowpricestatus() == 1) {
            linlayout_bulkprice.setVisibility(goodsInfoBean.getSaletype() == 2 ? View.GONE : View.VISIBLE);
            priceview_packPrice.setViewText(FormatUtil.formatNum(goodsInfoBean.getPackprice()),
                    "/" + goodsInfoBean.getPackunit());
            priceview_bulkprice.setViewText(FormatUtil.formatNum(goodsInfoBean.getBulkprice(),
                    "####.####"), "/" + goodsInfoBean.getBulkunit());
        } else if (goodsInfoBean.getShowpricestatus() == 0) {
            priceview_packPrice.setVisibility(View.GONE);
            priceview_bulkprice.setVisibility(View.GONE);
            text_costpackprice.setVisibility(View.GONE);
            text_costbulkprice.setVisibility(View.GONE);
            titel_packPrice.setVisibility(View.VISIBLE);
            titel_bulkprice.setVisibility(View.GONE);
            titel_packPrice.setText(Html.fromHtml("<font color =#ea1c1c>此商品价格未开放显示</font>"));

        } else {

            linlayout_bulkprice.setVisibility(goodsInfoBean.getSaletype()
                    == 2 ? View.GONE : View.VISIBLE);
            priceview_packPrice.setViewText(FormatUtil.formatNum(goodsInfoBean.getPackprice()), "/" + goodsInfoBean.getPackunit());
            priceview_bulkprice.setViewText(FormatUtil.formatNum(goodsInfoBean.getBulkprice(),
                    "####.####"), "/" + goodsInfoBean.getBulkunit());
        }

    }


    /**
     * Always hides the struck-through original prices first, so only the special-price case can
     * show them; with no promotion the method changes nothing else.
     */
    private void setPromInfo(BaseViewHolder helper, GoodsInfoBean goodsInfoBean) {
        PromInfoBean infoBean = goodsInfoBean.getProminfo();
        LinearLayout linlayout_prominfo = (LinearLayout) helper.getView(R.id.item_suppliergoods_linlayout_prominfo);

        TextView text_promtype = (TextView) helper.getView(R.id.item_suppliergoods_text_promtype);
        TextView text_promtitle = (TextView) helper.getView(R.id.item_suppliergoods_text_promtitle);
        TextView text_promrule = (TextView) helper.getView(R.id.item_suppliergoods_text_promrule);

        PriceView priceview_packPrice = (PriceView) helper.getView(R.id.item_suppliergoods_priceview_packPrice);
        TextView text_costpackprice = (TextView) helper.getView(R.id.item_suppliergoods_text_costpackprice);
        PriceView priceview_bulkprice = (PriceView) helper.getView(R.id.item_suppliergoods_priceview_bulkprice);
        TextView text_costbulkprice = (TextView) helper.getView(R.id.item_suppliergoods_text_costbulkprice);
        text_costbulkprice.setVisibility(View.GONE);
        text_costpackprice.setVisibility(View.GONE);
        if (infoBean != null) {
            linlayout_prominfo.setVisibility(View.VISIBLE);
            // The title is cleared and the rule hidden before the switch, so types 5 to 7, which
            // set only the label, show an empty title.
            text_promtitle.setText("");
            text_promrule.setVisibility(View.GONE);
            switch (infoBean.getPromtype()) {
                case 1:
                    //特价
                    text_costbulkprice.setVisibility(goodsInfoBean.getShowpricestatus() == 0 ? View.GONE : View.VISIBLE);
                    text_costpackprice.setVisibility(goodsInfoBean.getShowpricestatus() == 0 ? View.GONE : View.VISIBLE);
                    text_promtype.setText("特价");
                    // A promotional price of 0 means no special price at that level and falls back
                    // to the regular one, e.g. packpromprice 0 with packprice 30 shows 30 as the
                    // price and ¥ 30 struck through.
                    double packPrice = infoBean.getPackpromprice() == 0 ? goodsInfoBean.getPackprice() : infoBean.getPackpromprice();
                    double bulkPrice = infoBean.getBulkpromprice() == 0 ? goodsInfoBean.getBulkprice() : infoBean.getBulkpromprice();
                    priceview_bulkprice.setViewText(FormatUtil.formatNum(bulkPrice, "####.####"),
                            "/" + goodsInfoBean.getBulkunit());
                    priceview_packPrice.setViewText(FormatUtil.formatNum(packPrice), "/" + goodsInfoBean.getPackunit());
                    text_costpackprice.setText("¥ " + FormatUtil.formatNum(goodsInfoBean.getPackprice()));
                    text_costbulkprice.setText("¥ " + FormatUtil.formatNum(goodsInfoBean.getBulkprice(), "####.####"));
                    // Strikes through the original prices shown beside the special ones.
                    text_costbulkprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    text_costpackprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    text_promtitle.setText(infoBean.getTitile());
                    text_promrule.setVisibility(View.GONE);
                    break;
                case 2:
                    //满减
                    text_promtype.setText("满减");
                    text_promtitle.setText(infoBean.getTitile());
                    text_promrule.setText(infoBean.getRuledsp());
                    text_promrule.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    //满赠
                    text_promtype.setText("满赠");
                    text_promtitle.setText(infoBean.getTitile());
                    text_promrule.setText(infoBean.getRuledsp());
                    text_promrule.setVisibility(View.VISIBLE);
                    break;
                // The rule text is filled but kept hidden for fixed sets, unlike full-reduction
                // and full-gift.
                case 4:
                    //固定套餐
                    text_promtype.setText("固定套餐");
                    text_promtitle.setText(infoBean.getTitile());
                    text_promrule.setText(infoBean.getRuledsp());
                    text_promrule.setVisibility(View.GONE);
                    break;
                case 5:
                    //自由组合
                    text_promtype.setText("自由组合");
                    break;
                case 6:
                    //返利
                    text_promtype.setText("返利");
                    break;
                case 7:
                    //换购
                    text_promtype.setText("换购");
                    break;
                default:
                    break;
            }
        }
    }


    private void initData() {
        mgGoodsPresenter = new MGGoodsPresenter(this);
        reqResult();
    }

    /**
     * The progress dialog opened here is closed in showGoodsList or showMessage; load-more
     * requests skip it.
     */
    private void reqResult() {
        setRequest();
        Base.getInstance().showProgressDialog(this);
        mgGoodsPresenter.searchGoods(request);
    }

    private void initListener() {
        sr_Refreshlayout.setOnRefreshListener(this);
        /*头部*/
        mHeader.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        /*搜索栏*/
        mSearchbar.setSearchScanBarClickListener(new SearchScanBar.OnSearchScanBarClickListener() {
            @Override
            public void getSearchBarString(String searchBarString) {
                // A new keyword restarts at page 1 but keeps the current brand, category and sort
                // settings.
                searchWord = searchBarString;
                pageNum = 1;
                reqResult();
            }

            @Override
            public void onScanBarClick(View v) {
                // On Android 6 and later the camera permission is checked at run time; request
                // code 2 is matched in onRequestPermissionsResult, which starts the scan once it
                // is granted.
                if (PermissionUtil.isMNC()) {
                    if (PermissionUtil.checkPermissionStatus(SearchGoodsResultActivity.this, "android.permission.CAMERA")) {
                        onScan();
                    } else {
                        PermissionUtil.requestPermission(SearchGoodsResultActivity.this, "android.permission.CAMERA", 2);
                    }
                } else {
                    onScan();
                }

            }
        });
        /*综合过滤条 */
        mComprehensivefilterbar.onButtonClickListener(new ComprehensiveFilterBar.OnCheckedChangeListener() {
            @Override
            public void onCheckedListener(int currentIndex) {
                switch (currentIndex) {
                    // Returns the price arrow to its plain icon; sortRule is not reset, so the
                    // next price tap flips from its last value.
                    case 0:
                        //综合
                        ((RadioButton) mComprehensivefilterbar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(null,
                                null, getResources().getDrawable(R.drawable.screen_icon_up), null);
                        sortType = 1;
                        pageNum = 1;
                        reqResult();
                        break;
                    case 1:
                        //价格
                        sortType = 4;
                        // Each price tap reverses the order: first tap 0 to 1 with the highlighted
                        // up arrow, second tap 1 to 0 with the highlighted down arrow.
                        sortRule = sortRule == 0 ? 1 : 0;
                        ((RadioButton) mComprehensivefilterbar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(null, null,
                                getResources().getDrawable(sortRule == 0 ? R.drawable.screen_icon_down_highlight :
                                        R.drawable.screen_icon_up_highlight), null);
                        pageNum = 1;
                        reqResult();
                        break;
                    case 2:
                        //品牌
                        ((RadioButton) mComprehensivefilterbar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(null,
                                null, getResources().getDrawable(R.drawable.screen_icon_up), null);
                        //去到品牌页面
                        Intent brandIntent = new Intent(SearchGoodsResultActivity.this, SupplierBrandActivity.class);
                        SupplierInfoBean brandInfoBean = new SupplierInfoBean();
                        // sellereids must hold a single numeric id here; an empty value sends 0.
                        brandInfoBean.setEid(!TextUtils.isEmpty(sellereids) ? Integer.valueOf(sellereids) : 0);
                        brandInfoBean.setMgid(mgid);
                        Bundle brandBundle = new Bundle();
                        brandBundle.putSerializable("key_supplierinfo", brandInfoBean);
                        brandIntent.putExtras(brandBundle);
                        // The chosen brands come back under request code 1007 and are applied in
                        // onActivityResult.
                        startActivityForResult(brandIntent, 1007);
                        break;
                    case 3:
                        //分类
                        //去到分类页面
                        Intent categoryIntent = new Intent(SearchGoodsResultActivity.this, SupplierCategoryActivity.class);
                        SupplierInfoBean categoryInfoBean = new SupplierInfoBean();
                        categoryInfoBean.setEid(!TextUtils.isEmpty(sellereids) ? Integer.valueOf(sellereids) : 0);
                        categoryInfoBean.setMgid(mgid);
                        Bundle categoryBundle = new Bundle();
                        categoryBundle.putSerializable("key_supplierinfo", categoryInfoBean);
                        categoryIntent.putExtras(categoryBundle);
                        startActivityForResult(categoryIntent, 1008);
                        break;
                    default:
                        break;
                }
            }
        });

        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes goodsInfoList directly, so it must be the same list the adapter
                // shows.
                GoodsInfoBean infoBean = goodsInfoList.get(position);

                Intent intent = new Intent(SearchGoodsResultActivity.this, TradeAreaGoodsDetilsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("mgid", mgid);
                bundle.putInt("sellereid", infoBean.getEid());
                bundle.putLong("goodsid", infoBean.getGoodsid());
                bundle.putString("mgName", searchGoodsParamBean.getMgName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        ui_Go.getmViewGoCart().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MgInfo mgInfo = new MgInfo();
                mgInfo.setMgid(mgid);
                // The cart page gets the mall id and its alias from the launch bean.
                mgInfo.setAliasname(searchGoodsParamBean.getMgName());

                Bundle mBundle = new Bundle();
                mBundle.putSerializable("key_mginfo", mgInfo);

                Intent in = new Intent(SearchGoodsResultActivity.this, ShoppingCartActivity.class);
                in.putExtras(mBundle);
                startActivity(in);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are applied only on RESULT_OK with data; cancelled pages leave the current query
        // unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE:
                    Bundle bundle = data.getExtras();
                    // The scanned code replaces the keyword and is shown in the search bar before
                    // searching from page 1.
                    searchWord = bundle.getString("result");
                    mSearchbar.getEditTextView().setText(searchWord);
                    pageNum = 1;
                    reqResult();
                    break;
                case 1007:
                    //品牌
                    SearchGoodsParamBean brandParamBean = (SearchGoodsParamBean) data.getExtras().getSerializable("kek_searchgoods");
                    // Only the brand ids are taken from the returned bean; category, seller and
                    // keyword stay as they were.
                    brandids = brandParamBean.getBrandIds();
                    pageNum = 1;
                    reqResult();
                    break;
                case 1008:
                    //分类
                    SearchGoodsParamBean categoryParamBean = (SearchGoodsParamBean) data.getExtras().getSerializable("kek_searchgoods");
                    cateids = categoryParamBean.getCateIds();
                    pageNum = 1;
                    reqResult();
                    break;
                default:
                    break;
            }
        }

    }


    private void onScan() {
        Intent inScan = new Intent(SCAN_INTENT);
        inScan.addCategory(Intent.CATEGORY_DEFAULT);
        // Limits the scan intent to this app's own package so the in-app scanner handles it.
        inScan.setPackage(getApplicationContext().getPackageName());
        startActivityForResult(inScan, REQUEST_CODE);
    }

    /**
     * Reuses one GoodsRequest and overwrites every field each time, so the request always matches
     * the current filters and page.
     */
    private void setRequest() {
        if (request == null) {
            request = new GoodsRequest();
        }
        request.setMgid(mgid);
        request.setBrandids(brandids);
        request.setCateids(cateids);
        request.setSearchword(searchWord);
        request.setSearchtype(searchType);
        request.setSellereids(sellereids);
        request.setSorttype(sortType);
        request.setSortrule(sortRule);
        request.setPageSize(pageSize);
        request.setPageNum(pageNum);
    }

    /**
     * Stops when the loaded rows are fewer than one page or have reached total_counter; otherwise
     * asks for the next page, e.g. total 25 with 20 loaded requests page 3, and after 25 are
     * loaded the end footer shows.
     */
    @Override
    public void onLoadMoreRequested() {
        if (goodsListAdapter.getData().size() < pageSize) {
            goodsListAdapter.loadMoreEnd(mLoadMoreEndGone);
        } else {
            if (goodsListAdapter.getData().size() >= total_counter) {
                goodsListAdapter.loadMoreEnd(mLoadMoreEndGone);
            } else {
                pageNum++;
                setRequest();
                mgGoodsPresenter.searchGoods(request);
            }
        }
    }


    /**
     * Also re-enables load-more, which onRefresh turns off, and ends the refresh spinner.
     */
    @Override
    public void showMessage(String message) {
        Base.getInstance().closeProgressDialog();
        ToastShow.showToast(this, message, Toast.LENGTH_SHORT);
        sr_Refreshlayout.setRefreshing(false);
        goodsListAdapter.setEnableLoadMore(true);
        // A failed later page rolls pageNum back so the next load-more asks for the same page
        // again; page 1 is left as is.
        if (pageNum != 1) {
            pageNum--;
            goodsListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showGoodsList(GoodsResponse goodsInfoResponse) {
        Base.getInstance().closeProgressDialog();
        ui_Go.setCurrentPage(pageNum);
        // Stored on every page so onLoadMoreRequested compares against the latest total.
        total_counter = goodsInfoResponse.getTotalRecord();
        goodsListAdapter.setEnableLoadMore(true);
        sr_Refreshlayout.setRefreshing(false);
        if (pageNum == 1) {
            goodsInfoList = goodsInfoResponse.getResult();
            // The total page count shown by ui_Go is computed only from the first page's response.
            ui_Go.setTotalPage(PageUtils.getTotalPage(pageSize, goodsInfoResponse.getTotalRecord()));
        } else {
            goodsListAdapter.addData(goodsInfoResponse.getResult());
        }
        // A page shorter than pageSize, e.g. 7 rows, marks the end; a full page leaves load-more
        // open.
        if (goodsInfoResponse.getResult().size() < pageSize) {
            goodsListAdapter.loadMoreEnd();
        } else {
            goodsListAdapter.loadMoreComplete();
        }
        // Only page 1 resets the adapter data. Later pages are added through addData above, which
        // appends to the list that page 1 handed to setNewData. An empty first page passes null so
        // the empty view is shown.
        if (goodsInfoResponse.getResult() != null && pageNum == 1) {
            if (goodsInfoResponse.getResult().size() > 0) {
                goodsListAdapter.setNewData(goodsInfoResponse.getResult());
            } else {
                goodsListAdapter.setNewData(null);
            }
        }
    }


    /**
     * Updates the cart badge from the quantity carried in a cart-count broadcast.
     */
    private BroadcastReceiver shoppingCartGoodsQtyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == "action_shoppingcartqty") {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    int goodsQty = bundle.getInt("key_shoppingcartqty");
                    showCountValue(goodsQty);
                }
            }
        }
    };


    private void showCountValue(int goodsQty) {
        ui_Go.getCartCountText().setText(String.valueOf(goodsQty));
    }


    /**
     * Refreshes the cart count and registers the receiver every time the screen comes to the
     * foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ShoppingCartHelper.getInstance().getCartCount(this, mgid);
        registerReceiver();
    }


    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_shoppingcartqty");
        registerReceiver(shoppingCartGoodsQtyReceiver, filter);
    }


    /**
     * The receiver field is set at construction, so this unregisters it whenever the activity is
     * destroyed.
     */
    private void unregisterReceiver() {
        if (shoppingCartGoodsQtyReceiver != null) {
            unregisterReceiver(shoppingCartGoodsQtyReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onScan();
            } else {
                // A denied camera permission opens the settings dialog from BaseActivity instead
                // of scanning.
                showPermissionSetDialog(this);
            }
        }
    }

    /**
     * Load-more is disabled while page 1 reloads so a footer request cannot run at the same time;
     * showGoodsList and showMessage turn it back on.
     */
    @Override
    public void onRefresh() {
        goodsListAdapter.setEnableLoadMore(false);
        pageNum = 1;
        reqResult();
    }
}
