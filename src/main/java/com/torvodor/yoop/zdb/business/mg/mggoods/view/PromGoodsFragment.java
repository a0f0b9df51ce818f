/*
 * Shows a paged, searchable list of promotional goods for the MgInfo passed in the fragment
 * arguments, with pull-to-refresh, load-more, per-row price and promotion display, and an
 * add-to-cart or restock-notice button on each row. A search is built by setRequest from the
 * fragment's fields and sent through MGGoodsPresenter.searchPromGoods; results come back to
 * showGoodsList and failures to showMessage, which this fragment implements as the GoodsListView.
 * Searches start from pull-to-refresh, from a local "action_searchgoods" broadcast carrying a new
 * search word, or from a load-more request. pageNum is the shared paging state: doSearch resets it
 * to 1, onLoadMoreRequested raises it before asking for the next page, and showMessage lowers it
 * again when that request fails. The receiver and presenter are set up in onActivityCreated, so no
 * search can run before that point, and the receiver is removed in onDestroyView.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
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
import com.torvodor.yoop.zdb.business.mg.mgstore.view.GoodsListView;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;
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
 * 促销商品列表Fragment
 */
public class PromGoodsFragment extends BaseFragment implements View.OnTouchListener, GoodsListView, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    private final String TAG = PromGoodsFragment.class.getName();
    /**
     * Cart and back-to-top control; initUi attaches it to the list, and showGoodsList gives it the
     * current page and, on page 1, the total page count.
     */
    @BindView(R.id.supplierspecialgoods_GoCart)
    GoCartAndToTopView goCart;
    @BindView(R.id.supplierspecialgoods_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.supplierspecialgoods_swiperefreshlayout)
    SwipeRefreshLayout mSwiperefreshlayout;
    /**
     * Taken from the "key_mginfo" argument; its mgid goes into every request, add-to-cart call and
     * detail screen, so these paths all need it to be non-null.
     */
    private MgInfo mgInfo;
    private MGGoodsPresenter mgGoodsPresenter;
    private BaseSingleAdapter<GoodsInfoBean> goodsBaseSingleAdapter;
    private View notDataView;
    /**
     * Created on first use and then reused, with setRequest overwriting each field before every
     * search.
     */
    private GoodsRequest request;
    /**
     * searchType, sortType and sortRule stay at 0 in this code and are copied into every request
     * as they are.
     */
    private int searchType = 0;
    private String searchWord = "";
    private int sortType = 0;
    private int sortRule = 0;
    /**
     * Rows per request, and also the threshold for ending load-more: a page with fewer rows, e.g.
     * 7 against 10, means there are no more pages.
     */
    private int pageSize = 10;
    /**
     * One-based number of the page most recently requested; 1 means the next response replaces the
     * list instead of extending it.
     */
    private int pageNum = 1;
    /**
     * Backing list for the adapter; the item click handler indexes it by row position.
     */
    private List<GoodsInfoBean> list_gib = new ArrayList<>();
    /**
     * Compared with the adapter's row count in onLoadMoreRequested to decide when paging stops.
     */
    private long total_counter = 0;                                  // 记录数 服务器返回
    private int mCurrentCounter = 0;                                 //当前条数
    private boolean mLoadMoreEndGone = false;                         //隐藏没有更多的视图
    /**
     * Takes the search word from the broadcast's SearchGoodsParamBean and reruns the search from
     * page 1; an intent without that extra leaves the current search untouched.
     */
    private BroadcastReceiver searchGoodsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == "action_searchgoods") {
                SearchGoodsParamBean searchGoodsParamBean = (SearchGoodsParamBean) intent.getSerializableExtra("key_searchgoods");
                if (null != searchGoodsParamBean) {
                    Log.d(TAG, "searchWord:" + searchGoodsParamBean.getSearchWord());
                    searchWord = searchGoodsParamBean.getSearchWord();
                    doSearch();
                }
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view's touch listener is onTouch below, which consumes every touch that reaches
        // the root.
        View view = inflater.inflate(R.layout.fragment_supplierspecialgoods, container, false);
        view.setOnTouchListener(this);
        // Views must be bound before initUi and initListener, since both use the bound
        // RecyclerView and refresh layout.
        ButterKnife.bind(this, view);
        receiveData();
        // initUi runs before initListener because initListener sets the item click listener on the
        // adapter that initUi creates.
        initUi();
        initListener();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "注册广播");
        // Registration happens here and is undone in onDestroyView, so each new view of the
        // fragment registers the receiver once.
        registerReceiver();
        // Creates the presenter; doSearch and onLoadMoreRequested both call it, so a search before
        // this step would have no presenter to use.
        initData();
    }

    private void registerReceiver() {
        // Receives only broadcasts sent through LocalBroadcastManager in this app process with the
        // "action_searchgoods" action.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_searchgoods");
        broadcastManager.registerReceiver(searchGoodsReceiver, filter);
    }

    private void unregisterReceiver() {
        // Unregisters the same receiver instance that registerReceiver added.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        broadcastManager.unregisterReceiver(searchGoodsReceiver);
    }

    private void receiveData() {
        // If the arguments have no "searchWord" entry, Bundle.getString returns null, and that
        // null replaces the empty default and is sent in later requests.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mgInfo = (MgInfo) bundle.getSerializable("key_mginfo");
            searchWord = bundle.getString("searchWord");
            Log.d(TAG, "searchWord" + searchWord);
        }
        if (mgInfo == null) {
            return;
        }
    }

    private void initUi() {
        //设置刷新控件
        mSwiperefreshlayout.setProgressBackgroundColorSchemeResource(R.color.color_ffffff);
        mSwiperefreshlayout.setColorSchemeResources(R.color.color_ec4a3c);
        //设置空视图
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.layout_view_emptyview, (ViewGroup) recyclerview.getParent(), false);
        TextView tv = (TextView) notDataView.findViewById(R.id.emptyview_tv_norecord);
        tv.setText("没有找到符合条件的商品");
        //设置列表适配器
        goodsBaseSingleAdapter = new BaseSingleAdapter<GoodsInfoBean>(R.layout.item_suppliergoods, list_gib) {
            @Override
            public void convertCallback(final BaseViewHolder helper, final GoodsInfoBean item) {
                final ImageView image_goods = helper.getView(R.id.item_suppliergoods_image_goods);
                final ImageView image_promlable = helper.getView(R.id.item_suppliergoods_image_promlable);
                final ImageView image_saleofflable = helper.getView(R.id.item_suppliergoods_image_saleofflable);
                TextView text_goodsstock = helper.getView(R.id.item_suppliergoods_text_goodsstock);
                ImageView image_cancelattention = helper.getView(R.id.item_suppliergoods_image_cancelattention);
                LinearLayout linlayout_info = helper.getView(R.id.item_suppliergoods_linlayout_info);
                TextView text_supname = helper.getView(R.id.item_suppliergoods_text_supname);
                TextView text_monthsales = helper.getView(R.id.item_suppliergoods_text_monthsales);
                TextView text_goodsname = helper.getView(R.id.item_suppliergoods_text_goodsname);
                ImageView image_goodsredpack = helper.getView(R.id.item_suppliergoods_image_goodsredpack);
                TextView text_spec = helper.getView(R.id.item_suppliergoods_text_spec);
                TextView text_min = helper.getView(R.id.item_suppliergoods_text_min);
                ImageView image_isselect = helper.getView(R.id.item_suppliergoods_image_isselect);
                LinearLayout linlayout_prominfo = helper.getView(R.id.item_suppliergoods_linlayout_prominfo);
                final ImageView image_addcart = helper.getView(R.id.item_suppliergoods_image_addcart);
                if (item == null)                  //item为空不执行显示方法
                    return;
                image_cancelattention.setVisibility(View.GONE);
                text_goodsname.setText(item.getGoodsname());
                text_spec.setText("规格:" + item.getSpec());
                linlayout_info.setVisibility(View.VISIBLE);
                text_supname.setText(item.getEname());
                image_isselect.setVisibility(item.getIsselect() == 1 ? View.VISIBLE : View.GONE);
                // Shows the minimum order quantity followed by the bulk unit; a minimum of 0
                // clears the text.
                text_min.setText(item.getMinorderqty() != 0 ? FormatUtil.formatNum(item.getMinorderqty(), "####.####") + item.getBulkunit() + "起批" : "");
                // For sale type 2 the sold-out label shows when available stock is below one pack,
                // e.g. 3 available against a pack of 12; otherwise it shows only at exactly 0.
                if (item.getSaletype() == 2) {
                    image_saleofflable.setVisibility(item.getAvailableqty() < item.getPackunitqty() ? View.VISIBLE : View.GONE);
                } else {
                    image_saleofflable.setVisibility(item.getAvailableqty() == 0 ? View.VISIBLE : View.GONE);
                }
                // An available quantity of -1 hides the sold-out label whatever the sale type.
                if (item.getAvailableqty() == -1) {
                    image_saleofflable.setVisibility(View.GONE);
                }
                // The button icon follows the label: add-to-cart when the item is in stock and
                // restock reminder when it is not; the click handler tests the same visibility to
                // choose its action.
                image_addcart.setImageResource(image_saleofflable.getVisibility() == View.GONE ? R.drawable.selector_add_cart : R.drawable.selector_btn_add_remind);
                String picUrl = FileServiceUtil.getImgUrl(item.getGpicurl(), null, 0);
                DisplayImageUtils.display(picUrl, image_goods, -1);
                // The promotion row is hidden here when there is no promotion, because setPromInfo
                // only ever makes it visible.
                if (item.getProminfo() != null) {           //有促销活动
                    image_promlable.setVisibility(View.GONE);
                    linlayout_prominfo.setVisibility(View.VISIBLE);
                } else {                                    //没有促销活动
                    image_promlable.setVisibility(View.GONE);
                    linlayout_prominfo.setVisibility(View.GONE);
                }
                //是否显示加入购物车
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
                // Prices are set before the promotion because setPromInfo writes special prices
                // over the ones setPriceVisibility has just written.
                setPriceVisibility(helper, item);
                setPromInfo(helper, item);
                // In stock, the item is added to the cart and, on success, marked selected so the
                // selected icon appears after the refresh; sold out, a restock notice is
                // registered instead.
                image_addcart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(image_saleofflable.getVisibility() == View.GONE) {
                            if (item.getProminfo() != null &&
                                    item.getProminfo().getPromtype() == 4) {
                                // Fixed-package promotions (type 4) are added with promotion id
                                // and type 0; all other items pass their promotion id and type, or
                                // 0 for both when they have no promotion.
                                ShoppingCartHelper.getInstance().AddCart(item.getSaletype(), mgInfo.getMgid(), item.getEid(), item.getGoodsid(),
                                        item.getPackunit(), item.getBulkunit(), item.getPackunitqty(), 0L, 0,
                                        getActivity(), recyclerview, new ShoppingCartHelper.AddShopCartSuccessListener() {
                                            @Override
                                            public void success() {
                                                // Marking the bean selected and refreshing the whole
                                                // adapter shows the selected icon without reloading
                                                // from the server.
                                                item.setIsselect(1);
                                                goodsBaseSingleAdapter.notifyDataSetChanged();
                                            }
                                        });
                            } else {
                                ShoppingCartHelper.getInstance().AddCart(item.getSaletype(), mgInfo.getMgid(), item.getEid(), item.getGoodsid(),
                                        item.getPackunit(), item.getBulkunit(), item.getPackunitqty(),
                                        item.getProminfo() == null ? 0L : item.getProminfo().getPromid(),
                                        item.getProminfo() == null ? 0 : item.getProminfo().getPromtype(),
                                        getActivity(), recyclerview, new ShoppingCartHelper.AddShopCartSuccessListener() {
                                            @Override
                                            public void success() {
                                                item.setIsselect(1);
                                                goodsBaseSingleAdapter.notifyDataSetChanged();
                                            }
                                        });
                            }
                        }
                        else{
                            // Registers a restock notice for this seller and goods id; a
                            // successful response shows the arrival-reminder toast, and a failure
                            // shows the server's message.
                            new NoticeGoodsUtils(item.getEid(), item.getGoodsid(), new HttpDataInterface<BaseNewResponse>() {
                                @Override
                                public void onSeccess(BaseNewResponse baseNewResponse) {
                                    if (baseNewResponse.isSuccess()){
                                        Toast.makeText(getActivity(), "如果供应商30天内到货，会通过消息中心提醒您，敬请留意", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFail(String msg) {
                                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });
            }
        };
        // Load-more is tied to the RecyclerView, so scrolling near the end calls
        // onLoadMoreRequested.
        goodsBaseSingleAdapter.setEmptyView(notDataView);
        goodsBaseSingleAdapter.setOnLoadMoreListener(this, recyclerview);
        //设置RecyclerView
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Draws a 1-pixel divider between rows.
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.color_d9d9d9)));
        recyclerview.setAdapter(goodsBaseSingleAdapter);
        // Taken from the adapter's data at setup, before any search has filled it.
        mCurrentCounter = goodsBaseSingleAdapter.getData().size();

        goCart.initView(recyclerview, 1);
    }

    /**
     * 按showpricestatus显示价格
     */
    private void setPriceVisibility(BaseViewHolder helper, GoodsInfoBean goodsInfoBean) {
        LinearLayout linlayout_price = helper.getView(R.id.item_suppliergoods_linlayout_price);
        TextView titel_packPrice = helper.getView(R.id.item_suppliergoods_titel_packPrice);
        PriceView priceview_packPrice = helper.getView(R.id.item_suppliergoods_priceview_packPrice);
        TextView text_costpackprice = helper.getView(R.id.item_suppliergoods_text_costpackprice);
        LinearLayout linlayout_bulkprice = helper.getView(R.id.item_suppliergoods_linlayout_bulkprice);
        TextView titel_bulkprice = helper.getView(R.id.item_suppliergoods_titel_bulkprice);
        PriceView priceview_bulkprice = helper.getView(R.id.item_suppliergoods_priceview_bulkprice);
        TextView text_costbulkprice = helper.getView(R.id.item_suppliergoods_text_costbulkprice);
        titel_packPrice.setVisibility(View.VISIBLE);
        titel_bulkprice.setVisibility(View.VISIBLE);
        titel_packPrice.setText("件价：");
        titel_bulkprice.setText("散价：");
        linlayout_price.setVisibility(View.VISIBLE);
        priceview_packPrice.setVisibility(View.VISIBLE);
        priceview_bulkprice.setVisibility(View.VISIBLE);
        if (goodsInfoBean.getShowpricestatus() == 1) {   //正常显示
            // Sale type 2 hides the bulk price row and leaves only the pack price.
            linlayout_bulkprice.setVisibility(goodsInfoBean.getSaletype() == 2 ? View.GONE : View.VISIBLE);
            priceview_packPrice.setViewText(FormatUtil.formatNum(goodsInfoBean.getPackprice()), "/" + goodsInfoBean.getPackunit());
            priceview_bulkprice.setViewText(FormatUtil.formatNum(goodsInfoBean.getBulkprice(), "####.####"), "/" + goodsInfoBean.getBulkunit());
        } else if (goodsInfoBean.getShowpricestatus() == 0) {   //不显示
            // With prices hidden, only the pack title stays visible, and it carries the notice
            // text in place of a price.
            priceview_packPrice.setVisibility(View.GONE);
            priceview_bulkprice.setVisibility(View.GONE);
            text_costpackprice.setVisibility(View.GONE);
            text_costbulkprice.setVisibility(View.GONE);
            titel_packPrice.setVisibility(View.VISIBLE);
            titel_bulkprice.setVisibility(View.GONE);
            titel_packPrice.setText(Html.fromHtml("<font color =#ea1c1c>此商品价格未开放显示</font>"));
        } else {
            // Status values other than 0 and 1 get the same display as status 1.
            linlayout_bulkprice.setVisibility(goodsInfoBean.getSaletype() == 2 ? View.GONE : View.VISIBLE);
            priceview_packPrice.setViewText(FormatUtil.formatNum(goodsInfoBean.getPackprice()), "/" + goodsInfoBean.getPackunit());
            priceview_bulkprice.setViewText(FormatUtil.formatNum(goodsInfoBean.getBulkprice(), "####.####"), "/" + goodsInfoBean.getBulkunit());
        }
    }

    /**
     * Sets the promotion label, title and rule for the row. The struck-through original prices are
     * hidden first, so only the special-price case (type 1) shows them; a promotion type outside 1
     * to 7 leaves the type label unchanged.
     */
    private void setPromInfo(BaseViewHolder helper, GoodsInfoBean goodsInfoBean) {
        PromInfoBean infoBean = goodsInfoBean.getProminfo();
        LinearLayout linlayout_prominfo = helper.getView(R.id.item_suppliergoods_linlayout_prominfo);
        TextView text_promtype = helper.getView(R.id.item_suppliergoods_text_promtype);
        TextView text_promtitle = helper.getView(R.id.item_suppliergoods_text_promtitle);
        TextView text_promrule = helper.getView(R.id.item_suppliergoods_text_promrule);
        PriceView priceview_packPrice = helper.getView(R.id.item_suppliergoods_priceview_packPrice);
        TextView text_costpackprice = helper.getView(R.id.item_suppliergoods_text_costpackprice);
        PriceView priceview_bulkprice = helper.getView(R.id.item_suppliergoods_priceview_bulkprice);
        TextView text_costbulkprice = helper.getView(R.id.item_suppliergoods_text_costbulkprice);
        text_costbulkprice.setVisibility(View.GONE);
        text_costpackprice.setVisibility(View.GONE);
        if (infoBean != null) {
            linlayout_prominfo.setVisibility(View.VISIBLE);
            // Cleared up front so types 5, 6 and 7, which set only the type label, show no title
            // or rule from a recycled row.
            text_promtitle.setText("");
            text_promrule.setVisibility(View.GONE);
            switch (infoBean.getPromtype()) {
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
                    // Fixed packages show their title but hide the rule text, though it is still
                    // set.
                    text_promrule.setVisibility(View.GONE);
                    break;
                case 1:
                    text_promtype.setText("特价");
                    double packprice;
                    // A promotional price of 0 falls back to the regular price, e.g. pack promo
                    // price 0 and pack price 50 shows 50 as the special price.
                    if (infoBean.getPackpromprice() == 0) {
                        packprice = goodsInfoBean.getPackprice();
                    } else {
                        packprice = infoBean.getPackpromprice();
                    }
                    double bulkprice;
                    if (infoBean.getBulkpromprice() == 0) {
                        bulkprice = goodsInfoBean.getBulkprice();
                    } else {
                        bulkprice = infoBean.getBulkpromprice();
                    }
                    // Original prices are shown struck through next to the special price, unless
                    // the item's price is hidden (status 0).
                    text_costbulkprice.setVisibility(goodsInfoBean.getShowpricestatus() == 0 ? View.GONE : View.VISIBLE);
                    text_costpackprice.setVisibility(goodsInfoBean.getShowpricestatus() == 0 ? View.GONE : View.VISIBLE);
                    priceview_bulkprice.setViewText(FormatUtil.formatNum(bulkprice, "####.####"), "/" + goodsInfoBean.getBulkunit());
                    priceview_packPrice.setViewText(FormatUtil.formatNum(packprice), "/" + goodsInfoBean.getPackunit());
                    text_costpackprice.setText("¥ " + FormatUtil.formatNum(goodsInfoBean.getPackprice()));
                    text_costbulkprice.setText("¥ " + FormatUtil.formatNum(goodsInfoBean.getBulkprice(), "####.####"));
                    text_costbulkprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    text_costpackprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    text_promtitle.setText(infoBean.getTitile());
                    text_promrule.setVisibility(View.GONE);
                    break;
                case 6:
                    text_promtype.setText("返利");
                    break;
                case 5:
                    text_promtype.setText("自由组合");
                    break;
                case 7:
                    text_promtype.setText("换购");
                    break;
            }
        }
    }

    private void initData() {
        // The fragment passes itself, so the presenter reports results through showGoodsList and
        // showMessage.
        mgGoodsPresenter = new MGGoodsPresenter(this);
    }

    private void initListener() {
        // Pull-to-refresh calls onRefresh, which restarts the search from page 1.
        mSwiperefreshlayout.setOnRefreshListener(this);
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, logs canScrollVertically(-1), which is false only when the
                // list is at its top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    boolean canScrollUp = recyclerView.canScrollVertically(-1);
                    Log.d("p", "是否在顶部:" + String.valueOf(canScrollUp));
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        goodsBaseSingleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes list_gib, which showGoodsList sets to page 1's result list.
                GoodsInfoBean infoBean = list_gib.get(position);
                Intent intent = new Intent(getActivity(), TradeAreaGoodsDetilsActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen gets the mg id and alias name, the seller's eid and the goods
                // id; mgInfo must be non-null here.
                bundle.putInt("mgid", mgInfo.getMgid());
                bundle.putInt("sellereid", infoBean.getEid());
                bundle.putLong("goodsid", infoBean.getGoodsid());
                bundle.putString("mgName", mgInfo.getAliasname());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    private void setRequest() {
        // Brand, category and seller filters are always sent empty, so only the search word, sort
        // settings and paging narrow the result.
        if (request == null)
            request = new GoodsRequest();
        // Throws if mgInfo is null, which happens when the arguments had no "key_mginfo" entry.
        request.setMgid(mgInfo.getMgid());
        request.setBrandids("");
        request.setCateids("");
        request.setSearchword(searchWord);
        request.setSearchtype(searchType);
        request.setSellereids("");
        request.setSorttype(sortType);
        request.setSortrule(sortRule);
        request.setPageSize(pageSize);
        request.setPageNum(pageNum);
    }

    private void doSearch() {
        //从第一页重新搜索
        Base.getInstance().showProgressDialog(getActivity());
        // Resetting to page 1 makes showGoodsList replace the list instead of appending to it.
        pageNum = 1;
        setRequest();
        mgGoodsPresenter.searchPromGoods(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "注销广播");
        // Pairs with the registration in onActivityCreated, so a destroyed view no longer receives
        // search broadcasts.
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
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes the touch, so it does not fall through to whatever lies beneath
        // the fragment's root view.
        return true;
    }

    /**
     * Failure callback: closes the dialog, stops the spinner and turns load-more back on, then
     * undoes the page step of a failed load-more, e.g. pageNum 3 goes back to 2 so the next scroll
     * asks for page 3 again; a failed page 1 keeps pageNum at 1.
     */
    @Override
    public void showMessage(String msg) {
        Base.getInstance().closeProgressDialog();
        ToastShow.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
        goodsBaseSingleAdapter.setEnableLoadMore(true);
        mSwiperefreshlayout.setRefreshing(false);
        if (pageNum != 1) {
            pageNum--;
            goodsBaseSingleAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showGoodsList(GoodsResponse goodsResponse) {
        Base.getInstance().closeProgressDialog();
        // goCart gets the page just loaded; the total page count is updated only for page 1, in
        // the branch below.
        goCart.setCurrentPage(pageNum);
        // Load-more is switched off in onRefresh() while a pull-to-refresh search runs, so it is
        // re-enabled here when results arrive; a failure reported through showMessage() also
        // re-enables it and stops the refresh spinner.
        goodsBaseSingleAdapter.setEnableLoadMore(true);                                     //搜寻结束才允许加载更多
        mSwiperefreshlayout.setRefreshing(false);                                          //结束刷新
        if (pageNum == 1) {
            list_gib = goodsResponse.getResult();
            // The total page count comes from pageSize and the server's record total.
            goCart.setTotalPage(PageUtils.getTotalPage(pageSize, goodsResponse.getTotalRecord()));
        } else {
            // On later pages list_gib is the list passed to setNewData() on page 1, so adding
            // through the adapter also adds to list_gib and notifies the adapter of the new rows.
            goodsBaseSingleAdapter.addData(goodsResponse.getResult());
        }
        total_counter = goodsResponse.getTotalRecord();                                   //记录total
        // A short page ends load-more; with a full page, e.g. 10 of 20 records on page 2, it
        // completes instead, and the next request stops when the 20 rows reach the total.
        if (goodsResponse.getResult().size() < pageSize) {             //不足PageSize即为加载结束
            goodsBaseSingleAdapter.loadMoreEnd();
        } else {
            goodsBaseSingleAdapter.loadMoreComplete();
        }
        // Page 1 replaces the adapter's data; an empty result passes null, so the adapter holds no
        // rows and shows notDataView.
        if (goodsResponse.getResult() != null && pageNum == 1) {
            if (goodsResponse.getResult().size() > 0) {
                goodsBaseSingleAdapter.setNewData(goodsResponse.getResult());
            } else {
                goodsBaseSingleAdapter.setNewData(null);
            }
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Three cases: fewer rows than a page means the first page was already short; rows
        // reaching total_counter means everything is loaded; otherwise the next page is requested,
        // e.g. 10 rows of 23 raises pageNum from 1 to 2.
        final int size = goodsBaseSingleAdapter.getData().size();
        if (size < pageSize) {
            // Passes mLoadMoreEndGone (false), so the end-of-list footer stays visible.
            goodsBaseSingleAdapter.loadMoreEnd(mLoadMoreEndGone);
        } else if (goodsBaseSingleAdapter.getData().size() >= total_counter) {
            goodsBaseSingleAdapter.loadMoreEnd(mLoadMoreEndGone);
        } else {
            // pageNum is raised before the request and lowered again by showMessage if the request
            // fails.
            pageNum++;
            setRequest();
            mgGoodsPresenter.searchPromGoods(request);
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off so a scroll-triggered page request cannot move pageNum while
        // doSearch resets it to 1.
        goodsBaseSingleAdapter.setEnableLoadMore(false);
        doSearch();
    }
}
