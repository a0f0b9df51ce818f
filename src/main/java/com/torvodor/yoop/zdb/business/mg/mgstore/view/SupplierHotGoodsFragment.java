/*
 * Shows one supplier's goods as a paged list with pull-to-refresh and load-more, and lets the user
 * add a row to the cart or ask for a restock notice when the row is sold out. onCreateView binds
 * views, reads the supplier from the arguments, builds the adapter and then wires listeners, in
 * that order because the listeners attach to the adapter. onActivityCreated creates the presenter
 * and starts the first search. The presenter answers through showGoodsList or showMessage. The
 * fields pageNum, request, list_gib and total_counter are shared between refresh, load-more and
 * those two callbacks.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import android.content.Intent;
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
import com.torvodor.yoop.zdb.business.mg.mggoods.presenter.MGGoodsPresenter;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.ShoppingCartHelper;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierInfoBean;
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
 * 供应商店铺-特价商品
 */
public class SupplierHotGoodsFragment extends BaseFragment implements View.OnTouchListener, GoodsListView , BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private final String TAG = SupplierPromGoodsFragment.class.getName();

    /**
     * The three views below are filled by ButterKnife.bind in onCreateView and are null before it,
     * so initUi and initListener must run after binding.
     */
    @BindView(R.id.supplierspecialgoods_recyclerview)
    RecyclerView recyclerview;// 商品列表
    @BindView(R.id.supplierspecialgoods_GoCart)
    GoCartAndToTopView goCart;// 回到顶部及虚拟购物车
    @BindView(R.id.supplierspecialgoods_swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;// swiperefreshlayout


    /**
     * Created in initData, which runs from onActivityCreated; doSearch and onLoadMoreRequested
     * call it without a check, so no search can start before that point.
     */
    private MGGoodsPresenter mgGoodsPresenter;
    /**
     * One request object is reused for every search; setRequest creates it on first use and
     * rewrites every field each time, so page requests differ only in pageNum.
     */
    private GoodsRequest request;
    private BaseSingleAdapter<GoodsInfoBean> goodsBaseSingleAdapter;
    private View notDataView;//无数据时的视图
    private SupplierInfoBean supplierInfoBean;//供应商信息实体类
    private int searchType = 2;//搜索类型(0:搜索商品，1：搜索品牌，2：搜索供应商)
    private int sortType = 0;//排序类型(0:综合，1：价格，2：销量，3：人气)
    private int sortRule = 0; //排序规则(0:降序，1：升序)
    /**
     * Sent as the page size, and also the threshold for the end of the list: a page with fewer
     * results than this ends load-more.
     */
    private int pageSize = 10;// 页大小
    /**
     * Page of the request in flight: 1 marks a refresh, load-more raises it before sending, and a
     * failed later page lowers it again in showMessage.
     */
    private int pageNum = 1;// 页数

    /**
     * Handed to the adapter at construction and replaced by the first page of every refresh; the
     * item click reads rows from it by position.
     */
    private List<GoodsInfoBean> list_gib = new ArrayList<>();// 商品信息集合


    /**
     * Total record count from the last response; load-more stops once the adapter holds at least
     * this many rows.
     */
    private long total_counter = 0;// 总条数
    private int mCurrentCounter = 0;// 默认加载条数
    /**
     * Passed to loadMoreEnd; false keeps the adapter's end-of-list footer visible instead of
     * removing it.
     */
    private boolean mLoadMoreEndGone = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supplierspecialgoods, container, false);
        // The root view consumes every touch that reaches it (onTouch returns true), so touches do
        // not fall through to views behind this fragment.
        view.setOnTouchListener(this);
        ButterKnife.bind(this, view);
        // Reads the supplier before initUi, whose row click handlers use it.
        receiveData();
        // Must precede initListener, which attaches the item click listener to the adapter created
        // here.
        initUi();
        initListener();
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first search starts here, after onCreateView, so the callbacks always find the bound
        // views and the adapter.
        initData();
    }


    /**
     * 获取参数 - 获取跳转传过来的数据
     */
    private void receiveData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Callers must put the supplier under this key; setRequest, the add-cart click and the
            // item click all read its fields without a null check.
            supplierInfoBean = (SupplierInfoBean) bundle.getSerializable("key_supplierinfo");
        }
        if (supplierInfoBean == null) {
        }
    }

    /**
     * 初始化UI
     */
    private void initUi() {

        swiperefreshlayout.setProgressBackgroundColorSchemeResource(R.color.color_ffffff);//设置下拉刷新 背景色
        swiperefreshlayout.setColorSchemeResources(R.color.color_ec4a3c);//设置下拉刷新 颜色
        // === 数据为空视图 ====
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.layout_view_emptyview, (ViewGroup) recyclerview.getParent(), false);
        TextView emptyview_tv_norecord = (TextView) notDataView.findViewById(R.id.emptyview_tv_norecord);
        emptyview_tv_norecord.setText("没有找到符合条件的商品");

        // ===商品列表适配器=====
        goodsBaseSingleAdapter = new BaseSingleAdapter<GoodsInfoBean>(R.layout.item_suppliergoods, list_gib) {
            @Override
            public void convertCallback(BaseViewHolder helper, final GoodsInfoBean item) {

                final ImageView image_goods = (ImageView) helper.getView(R.id.item_suppliergoods_image_goods);
                final ImageView image_promlable = (ImageView) helper.getView(R.id.item_suppliergoods_image_promlable);
                final ImageView image_saleofflable = (ImageView) helper.getView(R.id.item_suppliergoods_image_saleofflable);
                final TextView text_goodsstock = (TextView) helper.getView(R.id.item_suppliergoods_text_goodsstock);
                final ImageView image_cancelattention = (ImageView) helper.getView(R.id.item_suppliergoods_image_cancelattention);
                final TextView text_supname = (TextView) helper.getView(R.id.item_suppliergoods_text_supname);
                TextView text_monthsales = (TextView) helper.getView(R.id.item_suppliergoods_text_monthsales);
                TextView text_goodsname = (TextView) helper.getView(R.id.item_suppliergoods_text_goodsname);
                ImageView image_goodsredpack = (ImageView) helper.getView(R.id.item_suppliergoods_image_goodsredpack);
                TextView text_spec = (TextView) helper.getView(R.id.item_suppliergoods_text_spec);
                TextView text_min = (TextView) helper.getView(R.id.item_suppliergoods_text_min);
                final ImageView image_isselect = (ImageView) helper.getView(R.id.item_suppliergoods_image_isselect);
                LinearLayout linlayout_prominfo = (LinearLayout) helper.getView(R.id.item_suppliergoods_linlayout_prominfo);
                final ImageView image_addcart = (ImageView) helper.getView(R.id.item_suppliergoods_image_addcart);
                // A null item leaves the row as it was bound last.
                if (item != null) {
                    image_cancelattention.setVisibility(View.GONE);
                    text_goodsname.setText(item.getGoodsname());
                    text_spec.setText("规格:" + item.getSpec());
                    // Value 1 shows the selected mark; the add-cart success callbacks set it to 1
                    // and redraw the list.
                    image_isselect.setVisibility(item.getIsselect() == 1 ? View.VISIBLE : View.GONE);
                    // A minimum order quantity of 0 leaves the text empty; otherwise the formatted
                    // quantity is followed by the bulk unit and the wholesale suffix.
                    text_min.setText(item.getMinorderqty() != 0 ? FormatUtil.formatNum(item.getMinorderqty(), "####.####") + item.getBulkunit() + "起批" : "");
                    // 如果是按件售或者是散件售则可用库存只要小于包装规格 则 显示 已售罄
                    if (item.getSaletype() == 2) {
                        image_saleofflable.setVisibility(item.getAvailableqty() < item.getPackunitqty() ? View.VISIBLE : View.GONE);
                    } else {
                        image_saleofflable.setVisibility((item.getAvailableqty()) == 0 ? View.VISIBLE : View.GONE);
                    }
                    // Checked after the two cases above so that a stock of -1 always hides the
                    // label, whatever the sale type.
                    if (item.getAvailableqty() == -1) {//可用库存等于-1不显示
                        image_saleofflable.setVisibility(View.GONE);
                    }
                    // Reads the sold-out label set just above, so it must stay after that logic:
                    // visible rows get the reminder icon, others the add-cart icon.
                    image_addcart.setImageResource(
                            image_saleofflable.getVisibility() == View.GONE ? R.drawable.selector_add_cart : R.drawable.selector_btn_add_remind
                    );
                    String picUrl = FileServiceUtil.getImgUrl(item.getGpicurl(), null, 0);
                    DisplayImageUtils.display(picUrl, image_goods, -1);
                    if (item.getProminfo() != null) {
                        image_promlable.setVisibility(View.VISIBLE);
                        linlayout_prominfo.setVisibility(View.VISIBLE);
                    } else {
                        image_promlable.setVisibility(View.GONE);
                        linlayout_prominfo.setVisibility(View.GONE);
                    }
                    // 如果是 自己供应商则 加车按钮 不显示
                    if (Session.getInstance().getUser().getEid() == item.getEid()) {
                        image_addcart.setVisibility(View.GONE);
                    } else if (item.getShowpricestatus() == 0) {
                        image_addcart.setVisibility(View.GONE);//如果是0 则不显示加车按钮
                    } else {
                        image_addcart.setVisibility(View.VISIBLE);
                    }
                    if (item.getRpactmark() == 1) {
                        image_goodsredpack.setVisibility(View.VISIBLE);
                    } else {
                        image_goodsredpack.setVisibility(View.GONE);
                    }
                    // Price setup runs before setPromInfo because the special-price case
                    // overwrites the prices set here; in the other order regular prices would
                    // replace the promotional ones.
                    setPriceVisibility(helper, item);
                    setPromInfo(helper, item);
                    // 加车按钮
                    image_addcart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (image_saleofflable.getVisibility() == View.GONE) {
                                //=== 如果有商品促销信息 ===
                                if (item.getProminfo() != null && item.getProminfo().getPromtype() == 4) {
                                    // 固定套餐 加车
                                    ShoppingCartHelper.getInstance().AddCart(item.getSaletype(), supplierInfoBean.getMgid(), item.getEid(), item.getGoodsid(), item.getPackunit(), item.getBulkunit(), item.getPackunitqty(), 0L, 0, getActivity(), recyclerview, new ShoppingCartHelper.AddShopCartSuccessListener() {
                                        @Override
                                        public void success() {
                                            // Marks the row as selected and redraws the whole list
                                            // so the selected mark appears.
                                            item.setIsselect(1);
                                            goodsBaseSingleAdapter.notifyDataSetChanged();
                                        }
                                    });
                                } else {
                                    // 正常加车
                                    ShoppingCartHelper.getInstance().AddCart(
                                            item.getSaletype(),
                                            supplierInfoBean.getMgid(),
                                            item.getEid(),
                                            item.getGoodsid(),
                                            item.getPackunit(),
                                            item.getBulkunit(),
                                            item.getPackunitqty(),
                                            item.getProminfo() == null ? 0 : item.getProminfo().getPromid(),
                                            item.getProminfo() == null ? 0 : item.getProminfo().getPromtype(),
                                            getActivity(),
                                            recyclerview,
                                            new ShoppingCartHelper.AddShopCartSuccessListener() {
                                                @Override
                                                public void success() {
                                                    item.setIsselect(1);
                                                    goodsBaseSingleAdapter.notifyDataSetChanged();
                                                }
                                            });
                                }
                            } else {
                                // 如果是库存提醒
                                new NoticeGoodsUtils(item.getEid(), item.getGoodsid(), new HttpDataInterface<BaseNewResponse>() {
                                    @Override
                                    public void onSeccess(BaseNewResponse msg) {
                                        if (msg.isSuccess()) {
                                            Toast.makeText(getActivity(), "如果供应商30天内到货，会通过消息中心提醒您，敬请留意", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFail(String errorMsg) {
                                        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    });
                }
            }
        };
        // ====RecyclerView Adapter jar====Divider=====
        goodsBaseSingleAdapter.setEmptyView(notDataView);// 空视图
        // Ties load-more to this RecyclerView; the adapter calls onLoadMoreRequested when the
        // footer comes into view.
        goodsBaseSingleAdapter.setOnLoadMoreListener(this, recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // One-pixel divider between rows in the given colour.
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.color_d9d9d9)));
        recyclerview.setAdapter(goodsBaseSingleAdapter);
        mCurrentCounter = goodsBaseSingleAdapter.getData().size();
        // ==== go top SelectorPromView Cart View====
        goCart.initView(recyclerview, 1);// 初始化购物车及 回到顶部
    }


    /**
     * 根据商品的展价状态来设置商品价格显示
     *
     * @param helper
     * @param goodsInfoBean
     */
    private void setPriceVisibility(BaseViewHolder helper, GoodsInfoBean goodsInfoBean) {
        // Every visibility and title is reset before the status branches because a recycled row
        // may last have been bound for status 0, which hides prices and rewrites the pack title.
        LinearLayout linlayout_price = (LinearLayout) helper.getView(R.id.item_suppliergoods_linlayout_price);
        TextView titel_packPrice = (TextView) helper.getView(R.id.item_suppliergoods_titel_packPrice);
        PriceView priceview_packPrice = (PriceView) helper.getView(R.id.item_suppliergoods_priceview_packPrice);
        TextView text_costpackprice = (TextView) helper.getView(R.id.item_suppliergoods_text_costpackprice);
        LinearLayout linlayout_bulkprice = (LinearLayout) helper.getView(R.id.item_suppliergoods_linlayout_bulkprice);
        TextView titel_bulkprice = (TextView) helper.getView(R.id.item_suppliergoods_titel_bulkprice);
        PriceView priceview_bulkprice = (PriceView) helper.getView(R.id.item_suppliergoods_priceview_bulkprice);
        TextView text_costbulkprice=(TextView) helper.getView(R.id.item_suppliergoods_text_costbulkprice);
        titel_packPrice.setVisibility(View.VISIBLE);
        titel_bulkprice.setVisibility(View.VISIBLE);
        titel_packPrice.setText("件价：");
        titel_bulkprice.setText("散价：");

        linlayout_price.setVisibility(View.VISIBLE);
        priceview_packPrice.setVisibility(View.VISIBLE);
        priceview_bulkprice.setVisibility(View.VISIBLE);
        // 商品的展价状态 1，展示价格 0：不展示价格   其他数字：展示价格
        if (goodsInfoBean.getShowpricestatus() == 1) {
            linlayout_bulkprice.setVisibility(goodsInfoBean.getSaletype() == 2 ? View.GONE : View.VISIBLE);
            priceview_packPrice.setViewText(FormatUtil.formatNum(goodsInfoBean.getPackprice()), "/" + goodsInfoBean.getPackunit());
            priceview_bulkprice.setViewText(FormatUtil.formatNum(goodsInfoBean.getBulkprice(), "####.####"), "/" + goodsInfoBean.getBulkunit());
        } else if (goodsInfoBean.getShowpricestatus() == 0) {
            // Status 0 hides both prices and both original-price labels, and reuses the pack title
            // to show the red notice.
            priceview_packPrice.setVisibility(View.GONE);
            priceview_bulkprice.setVisibility(View.GONE);
            text_costpackprice.setVisibility(View.GONE);
            text_costbulkprice.setVisibility(View.GONE);
            titel_packPrice.setVisibility(View.VISIBLE);
            titel_bulkprice.setVisibility(View.GONE);
            titel_packPrice.setText(Html.fromHtml("<font color =#ea1c1c>此商品价格未开放显示</font>"));
        } else {
            linlayout_bulkprice.setVisibility(goodsInfoBean.getSaletype() == 2 ? View.GONE : View.VISIBLE);
            priceview_packPrice.setViewText(FormatUtil.formatNum(goodsInfoBean.getPackprice()), "/" + goodsInfoBean.getPackunit());
            priceview_bulkprice.setViewText(FormatUtil.formatNum(goodsInfoBean.getBulkprice(), "####.####"), "/" + goodsInfoBean.getBulkunit());
        }
    }

    /**
     * 设置优惠信息
     *
     * @param helper
     * @param goodsInfoBean
     */
    private void setPromInfo(BaseViewHolder helper, GoodsInfoBean goodsInfoBean) {
        // A null promotion changes nothing except hiding the original-price labels; the promotion
        // block's visibility is then left as convertCallback set it.
        PromInfoBean infoBean = goodsInfoBean.getProminfo();
        LinearLayout linlayout_prominfo = (LinearLayout) helper.getView(R.id.item_suppliergoods_linlayout_prominfo);
        TextView text_promtype = (TextView) helper.getView(R.id.item_suppliergoods_text_promtype);
        TextView text_promtitle = (TextView) helper.getView(R.id.item_suppliergoods_text_promtitle);
        TextView text_promrule = (TextView) helper.getView(R.id.item_suppliergoods_text_promrule);
        PriceView priceview_packPrice = (PriceView) helper.getView(R.id.item_suppliergoods_priceview_packPrice);
        TextView text_costpackprice = (TextView) helper.getView(R.id.item_suppliergoods_text_costpackprice);
        PriceView priceview_bulkprice = (PriceView) helper.getView(R.id.item_suppliergoods_priceview_bulkprice);
        TextView text_costbulkprice = (TextView) helper.getView(R.id.item_suppliergoods_text_costbulkprice);
        // Both original-price labels are hidden first, so a recycled row does not keep another
        // item's struck-through price. Only the special-price case shows them again, and only
        // when the item's prices may be shown.
        text_costbulkprice.setVisibility(View.GONE);
        text_costpackprice.setVisibility(View.GONE);
        if (infoBean != null) {
            linlayout_prominfo.setVisibility(View.VISIBLE);
            // Title and rule are cleared first so cases 0 and 5 to 7, which set only the type
            // label or nothing, do not show text from another item.
            text_promtitle.setText("");
            text_promrule.setVisibility(View.GONE);
            switch (infoBean.getPromtype()) {
                case 0:
                    // 没有优惠
                    break;
                case 1:
                    // 特价 散件原价及优惠价显示
                    if (goodsInfoBean.getShowpricestatus() != 0) {
                        text_costbulkprice.setVisibility(View.VISIBLE);
                        text_costpackprice.setVisibility(View.VISIBLE);
                    }
                    text_promtype.setText("特价");
                    // A promotional price of 0 falls back to the regular one. Example: packprice
                    // 10 with packpromprice 8.5 shows 8.5 and a struck 10; with packpromprice 0 it
                    // shows 10 over a struck 10.
                    double packPrice = infoBean.getPackpromprice() == 0 ? goodsInfoBean.getPackprice() : infoBean.getPackpromprice();
                    double bulkPrice = infoBean.getBulkpromprice() == 0 ? goodsInfoBean.getBulkprice() : infoBean.getBulkpromprice();
                    priceview_bulkprice.setViewText(FormatUtil.formatNum(bulkPrice, "####.####"), "/" + goodsInfoBean.getBulkunit());
                    priceview_packPrice.setViewText(FormatUtil.formatNum(packPrice), "/" + goodsInfoBean.getPackunit());
                    text_costpackprice.setText("¥ " + FormatUtil.formatNum(goodsInfoBean.getPackprice()));
                    text_costbulkprice.setText("¥ " + FormatUtil.formatNum(goodsInfoBean.getBulkprice(), "####.####"));
                    // The strike-through marks these labels as the original prices next to the
                    // special ones.
                    text_costbulkprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    text_costpackprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    text_promtitle.setText(infoBean.getTitile());
                    text_promrule.setVisibility(View.GONE);
                    break;
                case 2:
                    // 满减
                    text_promtype.setText("满减");
                    text_promtitle.setText(infoBean.getTitile());
                    text_promrule.setText(infoBean.getRuledsp());
                    text_promrule.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    // 满赠
                    text_promtype.setText("满赠");
                    text_promtitle.setText(infoBean.getTitile());
                    text_promrule.setText(infoBean.getRuledsp());
                    text_promrule.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    // 固定套餐
                    text_promtype.setText("固定套餐");
                    text_promtitle.setText(infoBean.getTitile());
                    text_promrule.setText(infoBean.getRuledsp());
                    text_promrule.setVisibility(View.GONE);
                    break;
                case 5:
                    // 自由组合
                    text_promtype.setText("自由组合");
                    break;
                case 6:
                    // 返利
                    text_promtype.setText("返利");
                    break;
                case 7:
                    // 换购
                    text_promtype.setText("换购");
                    break;
            }
        }
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // The presenter gets this fragment as its view; results come back through showGoodsList on
        // success and showMessage on failure.
        mgGoodsPresenter = new MGGoodsPresenter(this);
        doSearch();

    }

    /**
     * 搜索
     */
    private void doSearch() {
        // Both callbacks close this dialog, so every search must end in one of them.
        Base.getInstance().showProgressDialog(getActivity());
        // Resetting to page 1 makes showGoodsList treat the answer as a refresh and replace the
        // list rather than append to it.
        pageNum = 1;
        setRequest();
        mgGoodsPresenter.searchGoods(request);

    }

    /**
     * 初始化监听
     */
    private void initListener() {
        swiperefreshlayout.setOnRefreshListener(this);

        // Broadcasts whether the list is scrolled to the top whenever scrolling stops or a drag
        // starts.
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当RecyclerView的滑动状态为静止状态时，调用canScrollVertically(-1)判断是否能向下滑动，如果不能向下滑动，则是在顶部。
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//表示当前处于静止状态
                    // canScrollVertically(-1) is true when content lies above, so its negation
                    // means the list is at the top.
                    boolean canScrollUp = recyclerView.canScrollVertically(-1);
                    sendBroadcast(!canScrollUp);
                    Log.d("p", "是否在顶部:" + String.valueOf(canScrollUp));
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) //表示当前正在滑动
                {
                    boolean canScrollUp = recyclerView.canScrollVertically(-1);
                    sendBroadcast(!canScrollUp);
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
                // The position indexes list_gib, which is why the first page of each refresh is
                // stored there before the adapter gets it.
                GoodsInfoBean infoBean = list_gib.get(position);
                Intent intent = new Intent(getActivity(), TradeAreaGoodsDetilsActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen receives the market id and name from the supplier and the
                // seller id and goods id from the clicked row.
                bundle.putInt("mgid", supplierInfoBean.getMgid());
                bundle.putInt("sellereid", infoBean.getEid());
                bundle.putLong("goodsid", infoBean.getGoodsid());
                bundle.putString("mgName", supplierInfoBean.getMgName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * 发送广播告诉首页是否从新设置红包位置
     *
     * @param showRedpack
     */
    private void sendBroadcast(boolean showRedpack) {
        // Sent through the local broadcast manager, so only receivers registered in this app for
        // this action get the at-top flag.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        Intent intent = new Intent("action_showredpack");
        intent.putExtra("key_showredpack", showRedpack);
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * set搜索条件
     */
    private void setRequest() {
        if (request == null) {
            request = new GoodsRequest();
        }
        // The market and seller id limit the search to this supplier; brands, categories and the
        // search word are always sent empty.
        request.setMgid(supplierInfoBean.getMgid());
        request.setBrandids("");
        request.setCateids("");
        request.setSearchword("");
        request.setSearchtype(searchType);
        // The seller id is sent as a string in a field that takes a list of ids, here holding one.
        request.setSellereids(String.valueOf(supplierInfoBean.getEid()));
        request.setSorttype(sortType);
        request.setSortrule(sortRule);
        request.setPageSize(pageSize);
        request.setPageNum(pageNum);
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
        // Returning true consumes the event; see the registration in onCreateView.
        return true;
    }


    // ================子接口网络请求回调方法=================
    @Override
    public void showMessage(String msg) {
        // Shown for any failed search, on the first page or later ones.
        Base.getInstance().closeProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        goodsBaseSingleAdapter.setEnableLoadMore(true);
        ToastShow.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
        // Any failure stops the refresh spinner and turns load-more back on. Later pages also step
        // the page number back and release the load-more footer, or it stays in the loading state.
        if (pageNum != 1) {
            pageNum--;
            goodsBaseSingleAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showGoodsList(GoodsResponse goodsResponse) {
        // Success clears the dialog, the refresh spinner and the load-more lock set by onRefresh
        // before the result is applied.
        Base.getInstance().closeProgressDialog();
        goCart.setCurrentPage(pageNum);// 回到顶部，购物车 设置当前页数
        goodsBaseSingleAdapter.setEnableLoadMore(true);
        swiperefreshlayout.setRefreshing(false);
        boolean refresh = pageNum == 1;
        if (refresh) {
            // The first page replaces list_gib so item clicks index the new rows; the total page
            // count is also set only on a refresh.
            list_gib = goodsResponse.getResult();
            goCart.setTotalPage(PageUtils.getTotalPage(pageSize, goodsResponse.getTotalRecord()));// 设置回到顶部的购物车总页数
        } else {
            // Later pages are appended to the adapter's data.
            goodsBaseSingleAdapter.addData(goodsResponse.getResult());
        }
        total_counter = goodsResponse.getTotalRecord();
        // A short page means the end. Example with pageSize 10 and 23 records: pages 1 and 2
        // return 10 rows each and complete normally, page 3 returns 3 rows and ends load-more.
        if (goodsResponse.getResult().size() < pageSize) {
            goodsBaseSingleAdapter.loadMoreEnd();
        } else {
            goodsBaseSingleAdapter.loadMoreComplete();
        }
        // Every first page replaces the adapter's data, so a refresh that finds nothing shows the
        // empty view.
        if (refresh) {
            goodsBaseSingleAdapter.setNewData(goodsResponse.getResult());
        }
    }



 // =================加载更多=================

    @Override
    public void onLoadMoreRequested() {
        // Example with pageSize 10 and 23 records: fewer than 10 rows shown ends at once, 23 rows
        // shown ends by the total count, and 20 rows shown raises pageNum from 2 to 3 and requests
        // the next page.
        if (goodsBaseSingleAdapter.getData().size() < pageSize) {
            goodsBaseSingleAdapter.loadMoreEnd(mLoadMoreEndGone);
        } else {
            if (goodsBaseSingleAdapter.getData().size() >= total_counter) {
                goodsBaseSingleAdapter.loadMoreEnd(mLoadMoreEndGone);
            } else {
                pageNum++;
                // The request is rebuilt so it carries the new page number; every other field
                // keeps its usual value.
                setRequest();//重新设置参数
                mgGoodsPresenter.searchGoods(request);
            }
        }
    }


    // ================SwipeRefreshLayout刷新=================

    @Override
    public void onRefresh() {
        // Load-more stays off while a refresh runs so the two cannot request pages at the same
        // time; both result callbacks turn it back on.
        goodsBaseSingleAdapter.setEnableLoadMore(false);//swiperefreshlayout下拉刷新时要将加载更多设置为false
        doSearch();
    }
}
