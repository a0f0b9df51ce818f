/*
 * Shows a paged list of goods for the MgInfo passed in the fragment arguments and renders each
 * row's stock, price, promotion and add-to-cart state. Searches go through MGGoodsPresenter, and
 * its results come back through the GoodsListView callbacks showGoodsList and showMessage. Several
 * things start a search: an "action_searchgoods" local broadcast, the four filter-bar buttons
 * (sorting directly, or brand and category screens whose results return to onActivityResult), and
 * pull-to-refresh. Each new search restarts at page 1, while scrolling to the end asks for the
 * next page. All of these share the search fields, which setRequest copies into one reused
 * GoodsRequest. Views are bound and the adapter is built in onCreateView, but the presenter exists
 * only after onActivityCreated, which also registers the receiver that onDestroyView removes.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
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
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierInfoBean;
import com.torvodor.yoop.zdb.business.mg.mgstore.view.GoodsListView;
import com.torvodor.yoop.zdb.business.mg.mgstore.view.SupplierBrandActivity;
import com.torvodor.yoop.zdb.business.mg.mgstore.view.SupplierCategoryActivity;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;
import com.torvodor.yoop.zdb.ui.ComprehensiveFilterBar;
import com.torvodor.yoop.zdb.ui.GoCartAndToTopView;
import com.torvodor.yoop.zdb.ui.PriceView;
import com.torvodor.yoop.zdb.ui.RecycleViewDivider;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;
import com.torvodor.yoop.zdb.util.PageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as its own listener for touch, load-more, filter-bar and
 * refresh events, so all paging and filter state lives in this class's fields.
 */
public class HotGoodsFragment extends BaseFragment implements View.OnTouchListener,
        GoodsListView, BaseQuickAdapter.RequestLoadMoreListener, ComprehensiveFilterBar.OnCheckedChangeListener,
        SwipeRefreshLayout.OnRefreshListener {
    private final String TAG = HotGoodsFragment.class.getName();
    /**
     * The four bound views are null until ButterKnife.bind runs in onCreateView, so initUi and
     * initListener must come after that call.
     */
    @BindView(R.id.supplierspecialgoods_comprehensivefilterbar)
    ComprehensiveFilterBar mFilterBar;
    @BindView(R.id.supplierspecialgoods_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.supplierspecialgoods_swiperefreshlayout)
    SwipeRefreshLayout supplierspecialgoods_swiperefreshlayout;
    @BindView(R.id.supplierspecialgoods_GoCart)
    GoCartAndToTopView goCart;
    //region 基础变量
    private MgInfo mgInfo;
    //搜索方式
    private int searchType = 2;
    //搜索关键词
    private String searchWord = "";
    //排序方式
    private int sortType = 0;
    //升降序类型
    private int sortRule = 0;
    //页显示数量
    private int pageSize = 10;
    //当前页码
    private int pageNum = 1;
    //品牌id
    private String brandids = "";
    //分类id
    private String cateids = "";
    //endregion
    private List<GoodsInfoBean> list_gib = new ArrayList<>();
    /**
     * Created in initData from onActivityCreated; doSearch and onLoadMoreRequested both call it,
     * so neither may run before that point.
     */
    private MGGoodsPresenter mgGoodsPresenter;

    /**
     * Built lazily on the first setRequest and reused after that; each setRequest overwrites every
     * field it sets from the current search state.
     */
    private GoodsRequest request;

    /**
     * Starts out backed by list_gib. showGoodsList swaps its data with setNewData or appends with
     * addData, and onLoadMoreRequested counts rows through getData.
     */
    private BaseSingleAdapter<GoodsInfoBean> goodsBaseSingleAdapter;
    /**
     * Total record count from the most recent successful response; onLoadMoreRequested stops
     * paging once the adapter holds at least this many rows.
     */
    private long total_counter = 0;
    /**
     * Holds the adapter's row count at the moment initUi attaches the adapter.
     */
    private int mCurrentCounter = 0;
    /**
     * Passed to loadMoreEnd; while false, the adapter shows its end-of-list footer instead of
     * removing it.
     */
    private boolean mLoadMoreEndGone = false;

    //数据为空的view
    private View notDataView;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_specialgoods, container, false);
        // Because onTouch always returns true, touches that reach the root view are consumed there
        // rather than passing to views beneath the fragment.
        view.setOnTouchListener(this);
        // Binding must come first, because the three calls below read the bound views.
        ButterKnife.bind(this, view);
        // Arguments are read before the list is built, so mgInfo and searchWord are in place
        // before any row click or search reads them.
        receiveData();
        initUi();
        // Depends on initUi having created goodsBaseSingleAdapter, since it attaches the item
        // click listener to it.
        initListener();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "注册广播");
        // Registration here pairs with unregistration in onDestroyView, so broadcasts are received
        // only while this fragment's view exists.
        registerReceiver();
        // Runs after the receiver is registered; until it runs, mgGoodsPresenter is null.
        initData();
    }

    /**
     * Uses LocalBroadcastManager, so only broadcasts sent inside the app process with action
     * "action_searchgoods" reach searchGoodsReceiver.
     */
    private void registerReceiver() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_searchgoods");
        localBroadcastManager.registerReceiver(searchGoodsReceiver, intentFilter);
    }

    private void unregisterReceiver() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // Must run against the same LocalBroadcastManager instance as registerReceiver;
        // getInstance returns the app-wide one.
        localBroadcastManager.unregisterReceiver(searchGoodsReceiver);
    }

    /**
     * Without arguments, mgInfo stays null and searchWord keeps its empty default. With arguments
     * but no "searchWord" entry, Bundle.getString returns null and that null replaces the default.
     */
    private void receiveData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mgInfo = (MgInfo) bundle.getSerializable("key_mginfo");
            searchWord = bundle.getString("searchWord");
            Log.d(TAG, "searchWord" + searchWord);
        }
        if (mgInfo == null) {
        }
    }

    private void initUi() {
        //下拉刷新控件设置
        supplierspecialgoods_swiperefreshlayout.setProgressBackgroundColorSchemeResource(R.color.color_ffffff);
        supplierspecialgoods_swiperefreshlayout.setColorSchemeResources(R.color.color_ec4a3c);
        //获得空view
        notDataView = getActivity().getLayoutInflater().inflate(
                R.layout.layout_view_emptyview, (ViewGroup) recyclerview.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.emptyview_tv_norecord)).setText("没有找到符合条件的商品");
        ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_one)).setText("综合");
        ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_two)).setText("价格");
        ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_three)).setText("品牌");
        ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_four)).setText("分类");
        ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(
                null, null, getResources().getDrawable(R.drawable.screen_icon_down), null);
        ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_three)).setCompoundDrawablesWithIntrinsicBounds(
                null, null, getResources().getDrawable(R.drawable.selector_screen_icon_brand), null);
        ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_four)).setCompoundDrawablesWithIntrinsicBounds(
                null, null, getResources().getDrawable(R.drawable.selector_screen_classify), null);
        // convertCallback fills one row per bound item. Rows are recycled, so most views below get
        // their visibility set in both directions to avoid carrying state over from an earlier
        // item.
        goodsBaseSingleAdapter = new BaseSingleAdapter<GoodsInfoBean>(R.layout.item_suppliergoods, list_gib) {
            @Override
            public void convertCallback(BaseViewHolder helper, final GoodsInfoBean item) {
                ImageView image_goods = (ImageView) helper.getView(R.id.item_suppliergoods_image_goods);            //商品图
                final ImageView image_promlable = (ImageView) helper.getView(R.id.item_suppliergoods_image_promlable);    //促销标签
                final ImageView image_saleofflable = (ImageView) helper.getView(R.id.item_suppliergoods_image_saleofflable);    //缺货图标
                TextView text_goodsstock = (TextView) helper.getView(R.id.item_suppliergoods_text_goodsstock);      //库存信息

                ImageView image_cancelattention = (ImageView) helper.getView(R.id.item_suppliergoods_image_cancelattention);//取消关注图标
                LinearLayout linlayout_info = (LinearLayout) helper.getView(R.id.item_suppliergoods_linlayout_info);

                TextView text_supname = (TextView) helper.getView(R.id.item_suppliergoods_text_supname);    //供货商名称
                TextView text_monthsales = (TextView) helper.getView(R.id.item_suppliergoods_text_monthsales);//月销量

                TextView text_goodsname = (TextView) helper.getView(R.id.item_suppliergoods_text_goodsname); //商品名称
                ImageView image_goodsredpack = (ImageView) helper.getView(R.id.item_suppliergoods_image_goodsredpack);  //商品红包图
                TextView text_spec = (TextView) helper.getView(R.id.item_suppliergoods_text_spec);          //商品规格
                TextView text_min = (TextView) helper.getView(R.id.item_suppliergoods_text_min);          //起批量
                ImageView image_isselect = (ImageView) helper.getView(R.id.item_suppliergoods_image_isselect);      //标签

                final LinearLayout linlayout_prominfo = (LinearLayout) helper.getView(R.id.item_suppliergoods_linlayout_prominfo);    //促销行
                ImageView image_addcart = (ImageView) helper.getView(R.id.item_suppliergoods_image_addcart);      //添加到购物车
                // A null item skips every update below, so none of the row's views are touched for
                // it.
                if (item != null) {
                    image_cancelattention.setVisibility(View.GONE);
                    text_goodsname.setText(item.getGoodsname());
                    text_spec.setText("规格:" + item.getSpec());
                    linlayout_info.setVisibility(View.VISIBLE);
                    text_supname.setText(item.getEname());
                    // An isselect of 1 shows the tag; the add-to-cart success callbacks set it to
                    // 1 and redraw the list.
                    image_isselect.setVisibility(item.getIsselect() == 1 ? View.VISIBLE : View.GONE);
                    //设置起始量
                    text_min.setText(item.getMinorderqty() == 0.0 ? "" : (FormatUtil.formatNum(item.getMinorderqty(), "####.####") + item.getBulkunit() + "起批"));

                    // With saletype 2, an item counts as out of stock when less than one whole
                    // pack is available; otherwise only at exactly zero. For example, packunitqty
                    // 12 with availableqty 5 under saletype 2 shows the badge, while under any
                    // other saletype it does not.
                    if (item.getSaletype() == 2) {
                        image_saleofflable.setVisibility(item.getAvailableqty() < item.getPackunitqty() ? View.VISIBLE : View.GONE);
                    } else {
                        image_saleofflable.setVisibility(item.getAvailableqty() == 0.0 ? View.VISIBLE : View.GONE);
                    }
                    // An availability of -1 overrides both rules above and always hides the
                    // out-of-stock badge.
                    if (item.getAvailableqty() == -1) {
                        image_saleofflable.setVisibility(View.GONE);
                    }
                    // The badge's visibility picks the button icon here. The click handler reads
                    // it again to choose between adding to the cart and requesting a restock
                    // notice, so stock must be decided before this line.
                    image_addcart.setImageResource(image_saleofflable.getVisibility() == View.GONE ? R.drawable.selector_add_cart : R.drawable.selector_btn_add_remind);

                    String picUrl = FileServiceUtil.getImgUrl(item.getGpicurl(), null, 0);
                    DisplayImageUtils.display(picUrl, image_goods, -1);
                    // setPromInfo, called below, checks prominfo again and sets linlayout_prominfo
                    // itself as well.
                    if (item.getProminfo() != null) {
                        image_promlable.setVisibility(View.VISIBLE);
                        linlayout_prominfo.setVisibility(View.VISIBLE);
                    } else {
                        image_promlable.setVisibility(View.GONE);
                        linlayout_prominfo.setVisibility(View.GONE);
                    }
                    //本公司商品或价格不公开时隐藏加入购物车按钮

                    if (Session.getInstance().getUser().getEid() == item.getEid()) {
                        image_addcart.setVisibility(View.GONE); //本公司的商品
                    } else {
                        // Only showpricestatus 0 hides the button; 1 and any other value show it,
                        // matching setPriceVisibility, where every value except 0 displays prices.
                        if (item.getShowpricestatus() == 0) {
                            image_addcart.setVisibility(View.GONE); //价格未公开
                        } else {
                            image_addcart.setVisibility(View.VISIBLE); //价格公开
                        }
                    }

                    if (item.getRpactmark() == 1) {    //判断商品是否有红包
                        image_goodsredpack.setVisibility(View.VISIBLE);
                    } else {
                        image_goodsredpack.setVisibility(View.GONE);
                    }
                    //region 显示价格和促销方案
                    setPriceVisibility(helper, item);
                    // Must follow setPriceVisibility. For promotion type 1 it overwrites the price
                    // views with promotional prices and re-shows the struck-through cost prices
                    // that setPriceVisibility sets up or hides.
                    setPromInfo(helper, item);
                    //endregion

                    image_addcart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Stock is judged from the badge's current visibility rather than
                            // recomputed; a visible badge means the tap requests a restock notice.
                            if (image_saleofflable.getVisibility() == View.GONE) {
                                // A type 4 promotion is added with promotion id and type 0, so the
                                // fixed-set promotion is not attached. Every other case passes the
                                // promotion's id and type, or 0 and 0 when there is no promotion.
                                if (item.getProminfo() != null && item.getProminfo().getPromtype() == 4) {
                                    ShoppingCartHelper.getInstance().AddCart(item.getSaletype(), mgInfo.getMgid(), item.getEid(), item.getGoodsid(),
                                            item.getPackunit(), item.getBulkunit(), item.getPackunitqty(),
                                            0, 0,
                                            getActivity(), recyclerview, new ShoppingCartHelper.AddShopCartSuccessListener() {
                                                @Override
                                                public void success() {
                                                    // Marks the item locally and redraws all rows, so
                                                    // the selected tag appears without a new search.
                                                    item.setIsselect(1);
                                                    goodsBaseSingleAdapter.notifyDataSetChanged();
                                                }
                                            });
                                } else {
                                    ShoppingCartHelper.getInstance().AddCart(item.getSaletype(), mgInfo.getMgid(), item.getEid(), item.getGoodsid(),
                                            item.getPackunit(), item.getBulkunit(), item.getPackunitqty(),
                                            item.getProminfo() == null ? 0 : item.getProminfo().getPromid(),
                                            item.getProminfo() == null ? 0 : item.getProminfo().getPromtype(),
                                            getActivity(), recyclerview, new ShoppingCartHelper.AddShopCartSuccessListener() {
                                                @Override
                                                public void success() {
                                                    item.setIsselect(1);
                                                    goodsBaseSingleAdapter.notifyDataSetChanged();
                                                }
                                            });
                                }

                            } else {
                                // NoticeGoodsUtils is given the seller's eid, the goods id and a
                                // callback for the restock-notice result.
                                NoticeGoodsUtils noticeGoodsUtils = new NoticeGoodsUtils(item.getEid(), item.getGoodsid(), new HttpDataInterface<BaseNewResponse>() {
                                    @Override
                                    public void onSeccess(BaseNewResponse data) {
                                        // A response that arrives but reports no success shows
                                        // nothing; only onFail shows its message.
                                        if (data.isSuccess()) {
                                            Toast.makeText(getActivity(), "如果供应商30天内到货，会通过消息中心提醒您，敬请留意", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFail(String message) {
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    });

                }
            }

        };
        // Shown whenever the adapter has no rows, for example after showGoodsList passes null for
        // an empty first page.
        goodsBaseSingleAdapter.setEmptyView(notDataView);
        // Registers this fragment's onLoadMoreRequested for when the list is scrolled to its end.
        goodsBaseSingleAdapter.setOnLoadMoreListener(this, recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1,
                getResources().getColor(R.color.color_d9d9d9)));
        recyclerview.setAdapter(goodsBaseSingleAdapter);
        mCurrentCounter = goodsBaseSingleAdapter.getData().size();

        // goCart gets the list here; showGoodsList later feeds it the current page and the total
        // page count.
        goCart.initView(recyclerview, 1);

    }

    /**
     * Resets every price view to visible first, since rows are recycled, and then branches on
     * showpricestatus. Values 1 and any unknown value show the pack price, plus the bulk price
     * unless saletype is 2. A value of 0 hides the prices and puts a red notice in the pack-price
     * title instead.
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
        //region 显示价格
        titel_packPrice.setVisibility(View.VISIBLE);
        titel_bulkprice.setVisibility(View.VISIBLE);
        titel_packPrice.setText("件价：");
        titel_bulkprice.setText("散价：");
        linlayout_price.setVisibility(View.VISIBLE);
        priceview_packPrice.setVisibility(View.VISIBLE);
        priceview_bulkprice.setVisibility(View.VISIBLE);
        if (goodsInfoBean.getShowpricestatus() == 1) {
            linlayout_bulkprice.setVisibility(goodsInfoBean.getSaletype() == 2 ? View.GONE : View.VISIBLE);
            // The pack price uses FormatUtil's default format, while the bulk price uses the
            // "####.####" pattern, which allows up to four decimal places.
            priceview_packPrice.setViewText(FormatUtil.formatNum(goodsInfoBean.getPackprice()), "/" + goodsInfoBean.getPackunit());
            priceview_bulkprice.setViewText(FormatUtil.formatNum(goodsInfoBean.getBulkprice(), "####.####"), "/" + goodsInfoBean.getBulkunit());

        } else if (goodsInfoBean.getShowpricestatus() == 0) {
            priceview_packPrice.setVisibility(View.GONE);
            priceview_bulkprice.setVisibility(View.GONE);
            text_costpackprice.setVisibility(View.GONE);
            text_costbulkprice.setVisibility(View.GONE);
            titel_packPrice.setVisibility(View.VISIBLE);
            titel_bulkprice.setVisibility(View.GONE);
            titel_packPrice.setText(Html.fromHtml("<font color =" + "#ea1c1c>此商品价格未开放显示</font>"));

        } else {
            linlayout_bulkprice.setVisibility(goodsInfoBean.getSaletype() == 2 ? View.GONE : View.VISIBLE);
            priceview_packPrice.setViewText(FormatUtil.formatNum(goodsInfoBean.getPackprice()), "/" + goodsInfoBean.getPackunit());
            priceview_bulkprice.setViewText(FormatUtil.formatNum(goodsInfoBean.getBulkprice(), "####.####"), "/" + goodsInfoBean.getBulkunit());
        }

        //endregion
    }

    /**
     * Both struck-through original prices are hidden first, and only promotion type 1 shows them
     * again when prices are open. Types 5 to 7 set only the label, and unknown types add nothing.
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

        //显示促销信息
        if (infoBean != null) {
            linlayout_prominfo.setVisibility(View.VISIBLE);
            // The title is cleared and the rule hidden up front, so types 5 to 7 show no text left
            // over from an item previously bound to this row.
            text_promtitle.setText("");
            text_promrule.setVisibility(View.GONE);
            switch (infoBean.getPromtype()) {
                case 1:
                    text_costbulkprice.setVisibility(goodsInfoBean.getShowpricestatus() == 0 ? View.GONE : View.VISIBLE);
                    text_costpackprice.setVisibility(goodsInfoBean.getShowpricestatus() == 0 ? View.GONE : View.VISIBLE);
                    text_promtype.setText("特价");
                    // A promotional price of 0 falls back to the regular price. For example,
                    // packpromprice 0 with packprice 48 shows 48, while packpromprice 40 shows 40
                    // next to a struck-through "¥ 48".
                    double packPrice = infoBean.getPackpromprice() == 0 ? goodsInfoBean.getPackprice() : infoBean.getPackpromprice();
                    double bulkPrice = infoBean.getBulkpromprice() == 0 ? goodsInfoBean.getBulkprice() : infoBean.getBulkpromprice();
                    priceview_bulkprice.setViewText(FormatUtil.formatNum(bulkPrice, "####.####"), "/" + goodsInfoBean.getBulkunit());
                    priceview_packPrice.setViewText(FormatUtil.formatNum(packPrice), "/" + goodsInfoBean.getPackunit());
                    text_costpackprice.setText("¥ " + FormatUtil.formatNum(goodsInfoBean.getPackprice()));
                    text_costbulkprice.setText("¥ " + FormatUtil.formatNum(goodsInfoBean.getBulkprice(), "####.####"));
                    // Paint.setFlags replaces all paint flags with strike-through alone rather
                    // than adding strike-through to the existing flags.
                    text_costbulkprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    text_costpackprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    text_promtitle.setText(infoBean.getTitile());
                    text_promrule.setVisibility(View.GONE);
                    break;
                case 2:
                    text_promtype.setText("满减");
                    text_promtitle.setText(infoBean.getTitile());
                    text_promrule.setText(infoBean.getRuledsp());
                    text_promrule.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    text_promtype.setText("满赠");
                    text_promtitle.setText(infoBean.getTitile());
                    text_promrule.setText(infoBean.getRuledsp());
                    text_promrule.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    text_promtype.setText("固定套餐");
                    text_promtitle.setText(infoBean.getTitile());
                    text_promrule.setText(infoBean.getRuledsp());
                    // Type 4 fills in the rule text but keeps it hidden, unlike types 2 and 3.
                    text_promrule.setVisibility(View.GONE);
                    break;
                case 5:
                    text_promtype.setText("自由组合");
                    break;
                case 6:
                    text_promtype.setText("返利");
                    break;
                case 7:
                    text_promtype.setText("换购");
                    break;
            }
        }
    }

    private void initData() {
        mgGoodsPresenter = new MGGoodsPresenter(this);
    }


    private void initListener() {
        // Filter-bar button taps arrive in onCheckedListener with the button's index from 0 to 3.
        mFilterBar.onButtonClickListener(this);
        supplierspecialgoods_swiperefreshlayout.setOnRefreshListener(this);
        goodsBaseSingleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes list_gib, which after a first-page result is the
                // same list handed to setNewData.
                GoodsInfoBean item = list_gib.get(position);
                Intent intent = new Intent(getActivity(), TradeAreaGoodsDetilsActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen gets the market's mgid and alias along with the seller's eid
                // and the goods id, so mgInfo must be set.
                bundle.putInt("mgid", mgInfo.getMgid());
                bundle.putInt("sellereid", item.getEid());
                bundle.putLong("goodsid", item.getGoodsid());
                bundle.putString("mgName", mgInfo.getAliasname());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    /**
     * Copies every current search field into the shared request, always sending sellereids as an
     * empty string. Each search must call this after changing fields, or the request keeps the old
     * values.
     */
    private void setRequest() {
        if (request == null) {
            request = new GoodsRequest();
        }
        // Reads mgInfo directly, so a search needs the fragment to have received "key_mginfo".
        request.setMgid(mgInfo.getMgid());
        request.setBrandids(brandids);
        request.setCateids(cateids);
        request.setSearchword(searchWord);
        request.setSearchtype(searchType);
        request.setSellereids("");
        request.setSorttype(sortType);
        request.setSortrule(sortRule);
        request.setPageSize(pageSize);
        request.setPageNum(pageNum);
    }

    /**
     * Every new search restarts at page 1, so showGoodsList replaces the list instead of appending
     * to it.
     */
    private void doSearch() {
        // The dialog opened here is closed by showGoodsList on success or by showMessage on
        // failure.
        Base.getInstance().showProgressDialog(getActivity());
        pageNum = 1;
        setRequest();
        mgGoodsPresenter.searchGoods(request);
    }

    /**
     * Only the search word comes from the broadcast; brand and category ids and the sort choices
     * keep their current values.
     */
    private BroadcastReceiver searchGoodsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_searchgoods".equals(intent.getAction())) {
                SearchGoodsParamBean searchGoodsParamBean = (SearchGoodsParamBean) intent.getSerializableExtra("key_searchgoods");
                // A broadcast without a "key_searchgoods" extra is ignored, and no search starts.
                if (searchGoodsParamBean != null) {
                    Log.d(TAG, "searchWord:" + searchGoodsParamBean.getSearchWord());
                    searchWord = searchGoodsParamBean.getSearchWord();
                    doSearch();
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "注销广播");
        // Pairs with the registration in onActivityCreated, so a recreated view registers again
        // without stacking receivers.
        unregisterReceiver();
    }

    @Override
    public void onCheckedListener(int currentIndex) {
        // The indexes match the four buttons labelled in initUi: comprehensive, price, brand and
        // category.
        switch (currentIndex) {
            case 0:
                //region  综合
                ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(
                        null, null, getResources().getDrawable(R.drawable.screen_icon_up), null);
                // Comprehensive sort sends sortType 1 and leaves sortRule as the last price tap
                // set it. It also resets the price arrow to the plain up icon.
                sortType = 1;
                doSearch();
                //endregion

                break;
            case 1:
                //region  价格
                sortType = 4;
                // Each price tap flips sortRule between 0 and 1 and shows the matching highlighted
                // arrow. From the initial 0, the first tap sends sortType 4 with sortRule 1 under
                // the up arrow, and the second sends sortRule 0 under the down arrow.
                sortRule = sortRule == 0 ? 1 : 0;
                ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(
                        null, null, getResources().getDrawable(sortRule == 0 ? R.drawable.screen_icon_down_highlight : R.drawable.screen_icon_up_highlight), null);
                //endregion

                doSearch();
                break;
            // Brand and category taps reset the price arrow but do not search right away; the
            // search starts only when the chosen screen returns RESULT_OK.
            case 2:

                ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(
                        null, null, getResources().getDrawable(R.drawable.screen_icon_up), null);

                //region  品牌
                Intent brandIntent = new Intent(getActivity(), SupplierBrandActivity.class);
                SupplierInfoBean brandInfoBean = new SupplierInfoBean();
                brandInfoBean.setMgid(mgInfo.getMgid());
                Bundle brandBundle = new Bundle();
                brandBundle.putSerializable("key_supplierinfo", brandInfoBean);
                brandIntent.putExtras(brandBundle);
                // Request code 1007 routes the brand screen's result to the matching case in
                // onActivityResult.
                startActivityForResult(brandIntent, 1007);
                //endregion
                break;
            case 3:
                ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(
                        null, null, getResources().getDrawable(R.drawable.screen_icon_up), null);

                //分类
                Intent intent = new Intent(getActivity(), SupplierCategoryActivity.class);

                SupplierInfoBean infoBean = new SupplierInfoBean();
                infoBean.setMgid(mgInfo.getMgid());
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_supplierinfo", infoBean);
                intent.putExtras(bundle);

                // Request code 1008 routes the category screen's result to the matching case in
                // onActivityResult.
                startActivityForResult(intent, 1008);
                break;
        }
    }


    /**
     * These lifecycle overrides only call super; the receiver's lifetime is tied to
     * onActivityCreated and onDestroyView instead.
     */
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
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes every touch delivered to the root view.
        return true;
    }


    /**
     * Failure callback from the presenter. It ends every loading indicator and turns load-more
     * back on, so the user can retry by refreshing or scrolling again.
     */
    @Override
    public void showMessage(String message) {
        Base.getInstance().closeProgressDialog();
        ToastShow.showToast(getActivity(), message, Toast.LENGTH_SHORT);
        supplierspecialgoods_swiperefreshlayout.setRefreshing(false);
        goodsBaseSingleAdapter.setEnableLoadMore(true);
        // On page 1 the progress dialog and refresh spinner are the loading indicators. Later pages
        // must also end the adapter's load-more state, or the footer keeps spinning.
        if (pageNum != 1) {
            goodsBaseSingleAdapter.loadMoreComplete();
            // Undoes the increment from onLoadMoreRequested, so the next load-more asks for the
            // same page again; a failed page 3 leaves pageNum at 2.
            pageNum -= 1;
        }
    }

    /**
     * Success callback from the presenter. On page 1, the results replace the list and set
     * goCart's total page count; on later pages, they are appended.
     */
    @Override
    public void showGoodsList(GoodsResponse data) {
        Base.getInstance().closeProgressDialog();
        // goCart is told which page was just loaded, on every successful response.
        goCart.setCurrentPage(pageNum);
        supplierspecialgoods_swiperefreshlayout.setRefreshing(false);
        goodsBaseSingleAdapter.setEnableLoadMore(true);
        if (pageNum == 1) {
            list_gib = data.getResult();
            goCart.setTotalPage(PageUtils.getTotalPage(pageSize, data.getTotalRecord()));
        } else {
            goodsBaseSingleAdapter.addData(data.getResult());
        }
        // Refreshed on every successful page so that onLoadMoreRequested compares against the
        // latest total.
        total_counter = data.getTotalRecord();
        // With pageSize 10, a page of 3 results ends paging here. A full page of 10 only completes
        // this load and leaves the total_counter check to onLoadMoreRequested.
        if (data.getResult().size() < pageSize) {
            goodsBaseSingleAdapter.loadMoreEnd();
        } else {
            goodsBaseSingleAdapter.loadMoreComplete();
        }
        if (data.getResult() != null) {
            // Page 1 hands its list to the adapter; later pages are added through addData above.
            // An empty result is passed as null so that the empty view set in initUi is shown.
            if (pageNum == 1) {
                if (data.getResult().size() > 0) {
                    goodsBaseSingleAdapter.setNewData(data.getResult());
                } else {
                    goodsBaseSingleAdapter.setNewData(null);
                }
            }
        }
    }


    /**
     * Asks for another page only when the rows already held are at least one full page and still
     * fewer than total_counter. For example, with 23 records it requests page 2 at 10 rows and
     * page 3 at 20 rows; page 3 returns 3 rows and showGoodsList ends paging.
     */
    @Override
    public void onLoadMoreRequested() {

        // Fewer rows than pageSize means the first page was already short, so no further page
        // exists.
        if (goodsBaseSingleAdapter.getData().size() < pageSize) {
            goodsBaseSingleAdapter.loadMoreEnd(mLoadMoreEndGone);
        } else if (goodsBaseSingleAdapter.getData().size() >= total_counter) {
            goodsBaseSingleAdapter.loadMoreEnd(mLoadMoreEndGone);
        } else {
            // pageNum advances before the request goes out; showMessage rolls it back if the
            // request fails.
            pageNum += 1;
            setRequest();
            mgGoodsPresenter.searchGoods(request);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK applies; a cancelled brand or category screen leaves every filter
        // unchanged and starts no search.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1007:
                    ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(
                            null, null, getResources().getDrawable(R.drawable.screen_icon_up), null);
                    //品牌筛选结果
                    if (data != null) {
                        SearchGoodsParamBean bean = (SearchGoodsParamBean) data.getExtras().getSerializable("kek_searchgoods");
                        // A brand result replaces brandids and also searchWord, then a search
                        // starts from page 1.
                        brandids = bean.getBrandIds();
                        searchWord = bean.getSearchWord();
                        doSearch();
                    }
                    break;
                case 1008:
                    ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(
                            null, null, getResources().getDrawable(R.drawable.screen_icon_up), null);
                    //分类筛选结果
                    if (data != null) {
                        SearchGoodsParamBean bean = (SearchGoodsParamBean) data.getExtras().getSerializable("kek_searchgoods");
                        // A category result replaces only cateids, while searchWord and brandids
                        // keep their values.
                        cateids = bean.getCateIds();
                        doSearch();
                    }
                    break;
            }
        }
    }


    @Override
    public void onRefresh() {
        // Load-more stays off during a pull-to-refresh until showGoodsList or showMessage turns it
        // back on.
        goodsBaseSingleAdapter.setEnableLoadMore(false);
        // Restarts from page 1 with the current filters and sort, so a refresh repeats the last
        // search from the top.
        doSearch();
    }
}
