/*
 * Shows one supplier's goods as a paged, sortable list with pull-to-refresh, load-more,
 * add-to-cart and restock-notice actions. onCreateView binds the views, reads the supplier bean
 * from the arguments, and builds the adapter and listeners. onActivityCreated then creates the
 * presenter and runs the first search. The presenter answers through showGoodsList or showMessage.
 * pageNum, sortType, sortRule and the reused request object are shared by every search path: first
 * load, refresh, sort taps and load-more. Because onLoadMoreRequested and doSearch call
 * mgGoodsPresenter, no search can run before initData has created it.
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
 * Acts as its own view callback (GoodsListView), load-more listener and refresh listener, so each
 * paging step is handled here. It is also the root view's touch listener.
 */
public class SupplierAllGoodsFragment extends BaseFragment
        implements View.OnTouchListener,
        GoodsListView,
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    private final String TAG = SupplierAllGoodsFragment.class.getName();
    /**
     * SEARCH_COMP and SEARCH_PRICE are the two values of currentSearch, and setSearchView uses it
     * to pick which sort tab to highlight.
     */
    private final int SEARCH_COMP = 1;
    private final int SEARCH_PRICE = 2;
    private int currentSearch = SEARCH_COMP;        //当前的那种查询任务
    private int searchType = 0; //搜索类型
    private int sortType = 0; //0综合排序 4价格排序
    /**
     * Toggled between 0 and 1 by each tap on the price tab and sent as the request's sortrule. In
     * setSearchView, 0 shows the down arrow and 1 the up arrow.
     */
    private int sortRule = 0;//排列规则
    /**
     * Read once in receiveData. Its mgid and eid go into every request, every add-to-cart call and
     * the detail screen, so the arguments must carry it.
     */
    private SupplierInfoBean supplierInfoBean;//供应链对象
    @BindView(R.id.supplierallgoods_linlayout_comp)
    LinearLayout linlayout_comp;
    @BindView(R.id.supplierallgoods_linlayout_price)
    LinearLayout linlayout_price;
    @BindView(R.id.supplierallgoods_text_comp)
    TextView text_comp;
    @BindView(R.id.supplierallgoods_text_price)
    TextView text_price;
    @BindView(R.id.supplierallgoods_swiperefreshlayout)
    SwipeRefreshLayout supplierallgoods_swiperefreshlayout;
    @BindView(R.id.supplierallgoods_recyclerview)
    RecyclerView supplierallgoods_recyclerview;
    @BindView(R.id.supplierallgoods_GoCart)
    GoCartAndToTopView supplierallgoods_GoCart;
    private MGGoodsPresenter mgGoodsPresenter;
    /**
     * Created on the first setRequest call and then reused. Every field is overwritten on each
     * call, so no filter from an earlier search carries over.
     */
    private GoodsRequest request;
    private int pageSize = 10;//每页显示多少条记录
    private int pageNum = 1;//当前所在页码
    /**
     * The item click handler looks up the tapped row by position in this list.
     */
    private List<GoodsInfoBean> list_gib = new ArrayList<GoodsInfoBean>();
    private BaseSingleAdapter<GoodsInfoBean> allGoodsBaseSingleAdapter;
    /**
     * Set from the total record count of each response. onLoadMoreRequested compares the loaded
     * row count against it to decide when paging ends.
     */
    private long total_counter = 0;//总条目数 分页加载判断是否加载更多调用的参数
    private int mCurrentCounter = 0;//当前页面加载的条目数 分页加载判断是否加载更多调用的参数
    /**
     * Passed as the gone flag to loadMoreEnd; with false, the end-of-list footer stays shown
     * instead of being removed.
     */
    private boolean mLoadMoreEndGone = false;
    /**
     * Empty view shown by the adapter when a search returns no rows.
     */
    private View notDataView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supplierallgoods, container, false);
        // Returning true from onTouch consumes touches on the root, so taps on blank areas are not
        // passed on.
        view.setOnTouchListener(this);
        // Binding must come first, because receiveData, initUi and initListener all use the bound
        // fields.
        ButterKnife.bind(this, view);
        receiveData();
        initUi();
        // Must follow initUi, because it sets the item click listener on the adapter that initUi
        // creates.
        initListener();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first search starts here rather than in onCreateView. It shows a progress dialog on
        // the host activity.
        initData();
    }


    /**
     * 接收参数
     */
    private void receiveData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays null when the arguments lack this key. Later calls such as setRequest then
            // dereference it.
            supplierInfoBean = (SupplierInfoBean) bundle.getSerializable("key_supplierinfo");
        }
        if (supplierInfoBean == null) {

        }
    }

    private void initUi() {
        setSearchView();
        supplierallgoods_swiperefreshlayout.setProgressBackgroundColorSchemeResource(R.color.color_ffffff);
        supplierallgoods_swiperefreshlayout.setColorSchemeResources(R.color.color_ec4a3c);

        // The parent is passed only so the empty view gets proper layout params. With attachToRoot
        // false, the adapter decides where the view is placed.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.layout_view_emptyview, (ViewGroup) supplierallgoods_recyclerview.getParent(), false);
        TextView textView = (TextView) notDataView.findViewById(R.id.emptyview_tv_norecord);
        textView.setText("没有找到符合条件的商品");
        // The adapter is built over list_gib with one row layout. convertCallback fills each
        // recycled row, so every view it touches must be set on every path, not only on some.
        allGoodsBaseSingleAdapter = new BaseSingleAdapter<GoodsInfoBean>(R.layout.item_suppliergoods, list_gib) { //初始化Adapter
            @Override
            public void convertCallback(BaseViewHolder helper, final GoodsInfoBean item) {
                ImageView image_goods = (ImageView) helper.getView(R.id.item_suppliergoods_image_goods);//商品图片
                final ImageView image_promlable = (ImageView) helper.getView(R.id.item_suppliergoods_image_promlable);//促销标签
                final ImageView image_saleofflable = (ImageView) helper.getView(R.id.item_suppliergoods_image_saleofflable);//下架标签
                TextView text_goodsstock = (TextView) helper.getView(R.id.item_suppliergoods_text_goodsstock);//库存
                ImageView image_cancelattention = (ImageView) helper.getView(R.id.item_suppliergoods_image_cancelattention);//取消关注按钮
                TextView text_supname = (TextView) helper.getView(R.id.item_suppliergoods_text_supname);//供应商名称
                TextView text_monthsales = (TextView) helper.getView(R.id.item_suppliergoods_text_monthsales);//月售
                TextView text_goodsname = (TextView) helper.getView(R.id.item_suppliergoods_text_goodsname);//商品名称
                ImageView image_goodsredpack = (ImageView) helper.getView(R.id.item_suppliergoods_image_goodsredpack);//红包是否可用
                TextView text_spec = (TextView) helper.getView(R.id.item_suppliergoods_text_spec);//规格
                TextView text_min = (TextView) helper.getView(R.id.item_suppliergoods_text_min);//最小订量
                ImageView image_isselect = (ImageView) helper.getView(R.id.item_suppliergoods_image_isselect);//是否订货
                LinearLayout linlayout_prominfo = (LinearLayout) helper.getView(R.id.item_suppliergoods_linlayout_prominfo);//促销信息
                final ImageView image_addcart = (ImageView) helper.getView(R.id.item_suppliergoods_image_addcart);//加入购物车按钮
                // A null item leaves the recycled row showing its previous content.
                if (item != null) {
                    image_cancelattention.setVisibility(View.GONE);
                    text_goodsname.setText(item.getGoodsname());
                    text_spec.setText("规格:" + item.getSpec());
                    image_isselect.setVisibility(item.getIsselect() == 1 ? View.VISIBLE : View.GONE);
                    // Example: minorderqty 2.5 is formatted with "####.####" as 2.5, followed by
                    // the bulk unit and the wholesale suffix. A zero minimum gives empty text.
                    text_min.setText(item.getMinorderqty() != 0 ? (FormatUtil.formatNum(item.getMinorderqty(), "####.####") + item.getBulkunit() + "起批") : "");
                    //计算下架状态
                    //如果销售类型是件销，剩余库存不足1件则显示下架标签
                    //其他情况，库存为0则显示下架标签
                    if (item.getSaletype() == 2) {
                        // Example: with saletype 2, packunitqty 12 and availableqty 5, the
                        // off-sale label shows because not even one whole pack is left.
                        image_saleofflable.setVisibility(item.getAvailableqty() < item.getPackunitqty() ? View.VISIBLE : View.GONE);
                    } else {
                        image_saleofflable.setVisibility(item.getAvailableqty() == 0 ? View.VISIBLE : View.GONE);
                    }
                    // This check must come after both branches. Otherwise an unlimited -1 stock
                    // would count as below packunitqty and show the label.
                    if (item.getAvailableqty() == -1) {//如果是-1，代表无限库存
                        image_saleofflable.setVisibility(View.GONE);
                    }
                    // Depends on the off-sale label set just above. When the label is showing, the
                    // button switches to the restock-reminder icon.
                    image_addcart.setImageResource(image_saleofflable.getVisibility() == View.GONE ? R.drawable.selector_add_cart : R.drawable.selector_btn_add_remind);
                    String picUrl = FileServiceUtil.getImgUrl(item.getGpicurl(), null, 0);
                    DisplayImageUtils.display(picUrl, image_goods, -1);
                    // The promotion group's visibility is set here and again in setPromInfo, and
                    // both follow whether prominfo is null.
                    if (item.getProminfo() != null) {
                        image_promlable.setVisibility(View.VISIBLE);
                        linlayout_prominfo.setVisibility(View.VISIBLE);
                    } else {
                        image_promlable.setVisibility(View.GONE);
                        linlayout_prominfo.setVisibility(View.GONE);
                    }
                    // Goods from the logged-in user's own eid never show the cart button. For
                    // other sellers, the button is hidden only when showpricestatus is 0.
                    if (Session.getInstance().getUser().getEid() == item.getEid()) {//跟登录用户同一供应链，不能订货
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
                    // setPriceVisibility must run before setPromInfo. For a special-price
                    // promotion, setPromInfo overwrites the price texts that setPriceVisibility
                    // wrote.
                    setPriceVisibility(helper, item);
                    setPromInfo(helper, item);
                    // At tap time, the off-sale label decides the action: hidden means add to
                    // cart, shown means ask for a restock notice.
                    image_addcart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (image_saleofflable.getVisibility() == View.GONE) {
                                // A promotion of type 4 adds the goods with promid 0 and promtype
                                // 0, so they go in without that promotion. Other promotions pass
                                // their own id and type.
                                if (item.getProminfo() != null && item.getProminfo().getPromtype() == 4) {
                                    ShoppingCartHelper.getInstance().AddCart(item.getSaletype(), supplierInfoBean.getMgid(), item.getEid(),
                                            item.getGoodsid(), item.getPackunit(), item.getBulkunit(), item.getPackunitqty(), 0L, 0,
                                            getActivity(), supplierallgoods_recyclerview, new ShoppingCartHelper.AddShopCartSuccessListener() {
                                                @Override
                                                public void success() {
                                                    // On success the item is marked as ordered and all
                                                    // rows are redrawn, so the ordered mark appears on
                                                    // this row.
                                                    item.setIsselect(1);
                                                    allGoodsBaseSingleAdapter.notifyDataSetChanged();
                                                }
                                            });
                                } else {
                                    // Goods with no promotion send 0 for both promid and promtype.
                                    ShoppingCartHelper.getInstance().AddCart(item.getSaletype(), supplierInfoBean.getMgid(), item.getEid(),
                                            item.getGoodsid(), item.getPackunit(), item.getBulkunit(), item.getPackunitqty(),
                                            item.getProminfo() == null ? 0L : item.getProminfo().getPromid(), item.getProminfo() == null ? 0 : item.getProminfo().getPromtype(),
                                            getActivity(), supplierallgoods_recyclerview, new ShoppingCartHelper.AddShopCartSuccessListener() {
                                                @Override
                                                public void success() {
                                                    item.setIsselect(1);
                                                    allGoodsBaseSingleAdapter.notifyDataSetChanged();
                                                }
                                            });
                                }
                            } else {
                                // The restock-notice path builds a NoticeGoodsUtils for this
                                // seller and goods. A successful response shows a toast saying the
                                // message centre will give notice if the supplier restocks within
                                // 30 days. A failure shows the returned message.
                                NoticeGoodsUtils noticeGoodsUtils = new NoticeGoodsUtils(item.getEid(), item.getGoodsid(), new HttpDataInterface<BaseNewResponse>() {
                                    @Override
                                    public void onSeccess(BaseNewResponse response) {
                                        if (response.isSuccess()) {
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

        // The empty view only shows once the adapter's data is empty, which after a search happens
        // when the first page comes back with no rows.
        allGoodsBaseSingleAdapter.setEmptyView(notDataView); //设置空数据视图
        // Binding load-more to this RecyclerView makes the adapter call onLoadMoreRequested when
        // the footer is reached.
        allGoodsBaseSingleAdapter.setOnLoadMoreListener(this, supplierallgoods_recyclerview);
        supplierallgoods_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Draws a 1-pixel divider between rows in the colour resource color_d9d9d9.
        supplierallgoods_recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.color_d9d9d9)));//设置分割线
        supplierallgoods_recyclerview.setAdapter(allGoodsBaseSingleAdapter);
        // Taken before any data has loaded, so it reflects the initial size of list_gib.
        this.mCurrentCounter = allGoodsBaseSingleAdapter.getData().size();//初始化当前页面调用的加载页例表数据条目数
        // Ties the go-to-cart/back-to-top view to this list. showGoodsList later feeds it the
        // current and total page numbers.
        supplierallgoods_GoCart.initView(supplierallgoods_recyclerview, 1);
    }

    /**
     * 设置价格的显示
     *
     * @param helper
     * @param goodsInfoBean
     */
    private void setPriceVisibility(BaseViewHolder helper, GoodsInfoBean goodsInfoBean) {
        // Every price view is first reset to visible with default titles, because a recycled row
        // may carry hidden views from an earlier item.
        LinearLayout linlayout_price = helper.getView(R.id.item_suppliergoods_linlayout_price);//价格分组
        TextView titel_packPrice = helper.getView(R.id.item_suppliergoods_titel_packPrice);//件价Title
        PriceView priceview_packPrice = helper.getView(R.id.item_suppliergoods_priceview_packPrice);//件价
        TextView text_costpackprice = helper.getView(R.id.item_suppliergoods_text_costpackprice);//原件价
        LinearLayout linlayout_bulkprice = helper.getView(R.id.item_suppliergoods_linlayout_bulkprice);//散价分组
        TextView titel_bulkprice = helper.getView(R.id.item_suppliergoods_titel_bulkprice);//散价Title
        PriceView priceview_bulkprice = helper.getView(R.id.item_suppliergoods_priceview_bulkprice);//散价
        TextView text_costbulkprice = helper.getView(R.id.item_suppliergoods_text_costbulkprice);//原散价

        titel_packPrice.setVisibility(View.VISIBLE);
        titel_bulkprice.setVisibility(View.VISIBLE);

        titel_packPrice.setText("件价：");
        titel_bulkprice.setText("散价：");
        linlayout_price.setVisibility(View.VISIBLE);
        priceview_packPrice.setVisibility(View.VISIBLE);
        priceview_bulkprice.setVisibility(View.VISIBLE);
        // Status 1 and any status other than 0 show prices the same way. A saletype of 2 hides the
        // bulk-price group, leaving only the pack price.
        if (goodsInfoBean.getShowpricestatus() == 1) {
            linlayout_bulkprice.setVisibility(goodsInfoBean.getSaletype() != 2 ? View.VISIBLE : View.GONE);
            // The pack price uses formatNum's default format, while the bulk price allows up to
            // four decimals through "####.####".
            priceview_packPrice.setViewText(FormatUtil.formatNum(goodsInfoBean.getPackprice()), "/" + goodsInfoBean.getPackunit());
            priceview_bulkprice.setViewText(FormatUtil.formatNum(goodsInfoBean.getBulkprice(), "####.####"), "/" + goodsInfoBean.getBulkunit());
        } else if (goodsInfoBean.getShowpricestatus() == 0) {
            // Status 0 hides both prices and both original prices. It keeps only the pack title,
            // which now holds a red notice that the price is not shown.
            priceview_packPrice.setVisibility(View.GONE);
            priceview_bulkprice.setVisibility(View.GONE);
            text_costpackprice.setVisibility(View.GONE);
            text_costbulkprice.setVisibility(View.GONE);

            titel_packPrice.setVisibility(View.VISIBLE);
            titel_bulkprice.setVisibility(View.GONE);
            titel_packPrice.setText(Html.fromHtml("<font color =#ea1c1c>此商品价格未开放显示</font>"));
        } else {
            linlayout_bulkprice.setVisibility(goodsInfoBean.getSaletype() != 2 ? View.VISIBLE : View.GONE);
            priceview_packPrice.setViewText(FormatUtil.formatNum(goodsInfoBean.getPackprice()), "/" + goodsInfoBean.getPackunit());
            priceview_bulkprice.setViewText(FormatUtil.formatNum(goodsInfoBean.getBulkprice(), "####.####"), "/" + goodsInfoBean.getBulkunit());
        }
    }

    /**
     * 设置促销信息
     *
     * @param helper
     * @param goodsInfoBean
     */
    private void setPromInfo(BaseViewHolder helper, GoodsInfoBean goodsInfoBean) {
        PromInfoBean infoBean = goodsInfoBean.getProminfo();
        LinearLayout linlayout_prominfo = helper.getView(R.id.item_suppliergoods_linlayout_prominfo);//促销信息分组
        TextView text_promtype = helper.getView(R.id.item_suppliergoods_text_promtype);//促销类型
        TextView text_promtitle = helper.getView(R.id.item_suppliergoods_text_promtitle);//促销标题
        TextView text_promrule = helper.getView(R.id.item_suppliergoods_text_promrule);//促销规则
        PriceView priceview_packPrice = helper.getView(R.id.item_suppliergoods_priceview_packPrice);//件价
        TextView text_costpackprice = helper.getView(R.id.item_suppliergoods_text_costpackprice);//原件价
        PriceView priceview_bulkprice = helper.getView(R.id.item_suppliergoods_priceview_bulkprice);//散价
        TextView text_costbulkprice = helper.getView(R.id.item_suppliergoods_text_costbulkprice);//原散价


        // Both original prices are hidden before the switch, so only a special-price promotion
        // (type 1) can show them.
        text_costbulkprice.setVisibility(View.GONE);//原散价
        text_costpackprice.setVisibility(View.GONE);//原件价
        if (infoBean != null) {
            linlayout_prominfo.setVisibility(View.VISIBLE);
            // Title and rule are cleared first, so a recycled row never shows the previous item's
            // promotion text.
            text_promtitle.setText("");
            text_promrule.setVisibility(View.GONE);
            // Types outside 1 to 7 leave the type label untouched while the group stays visible.
            switch (infoBean.getPromtype()) {
                case 1://特价
                    // Original prices are shown unless showpricestatus is 0, so a hidden-price
                    // item never reveals its old price.
                    text_costbulkprice.setVisibility(goodsInfoBean.getShowpricestatus() != 0 ? View.VISIBLE : View.GONE);//原散价
                    text_costpackprice.setVisibility(goodsInfoBean.getShowpricestatus() != 0 ? View.VISIBLE : View.GONE);//原件价
                    text_promtype.setText("特价");
                    double packPrice, bulkPrice;
                    // A promotion price of 0 falls back to the regular price. Example: packprice
                    // 100 with packpromprice 0 and bulkprice 10 with bulkpromprice 8 gives 100 and
                    // 8, with struck-through 100 and 10 beside them.
                    if (infoBean.getPackpromprice() == 0) {
                        packPrice = goodsInfoBean.getPackprice();
                    } else {
                        packPrice = infoBean.getPackpromprice();
                    }
                    if (infoBean.getBulkpromprice() == 0) {
                        bulkPrice = goodsInfoBean.getBulkprice();
                    } else {
                        bulkPrice = infoBean.getBulkpromprice();
                    }
                    priceview_bulkprice.setViewText(FormatUtil.formatNum(bulkPrice, "####.####"), "/" + goodsInfoBean.getBulkunit());
                    priceview_packPrice.setViewText(FormatUtil.formatNum(packPrice), "/" + goodsInfoBean.getPackunit());
                    text_costpackprice.setText("¥ " + FormatUtil.formatNum(goodsInfoBean.getPackprice()));
                    text_costbulkprice.setText("¥ " + FormatUtil.formatNum(goodsInfoBean.getBulkprice(), "####.####"));
                    // The strike-through marks the regular prices as replaced by the promotional
                    // ones.
                    text_costbulkprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    text_costpackprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    text_promtitle.setText(infoBean.getTitile());
                    text_promrule.setVisibility(View.GONE);
                    break;
                case 2://满减
                    text_promtype.setText("满减");
                    text_promtitle.setText(infoBean.getTitile());
                    text_promrule.setText(infoBean.getRuledsp());
                    text_promrule.setVisibility(View.VISIBLE);
                    break;
                case 3://满赠
                    text_promtype.setText("满赠");
                    text_promtitle.setText(infoBean.getTitile());
                    text_promrule.setText(infoBean.getRuledsp());
                    text_promrule.setVisibility(View.VISIBLE);
                    break;
                case 4://固定套餐
                    text_promtype.setText("固定套餐");
                    text_promtitle.setText(infoBean.getTitile());
                    text_promrule.setText(infoBean.getRuledsp());
                    // The rule text is set but kept hidden for fixed packages, unlike types 2 and
                    // 3.
                    text_promrule.setVisibility(View.GONE);
                    break;
                // Types 5 to 7 set only the type label; the title and rule were cleared above.
                case 5://自由组合
                    text_promtype.setText("自由组合");
                    break;
                case 6://返利
                    text_promtype.setText("返利");
                    break;
                case 7://换购
                    text_promtype.setText("换购");
                    break;
            }
        }
    }

    private void initData() {
        // The presenter takes this fragment as its view, so search results come back through
        // showGoodsList and showMessage.
        mgGoodsPresenter = new MGGoodsPresenter(this);
        doSearch();
    }

    private void doSearch() {
        // The dialog is closed by whichever callback answers, showGoodsList or showMessage.
        Base.getInstance().showProgressDialog(getActivity());
        this.pageNum = 1;//跟随页面初始化时候设置 保证第一页，刷新，搜索，都是查询第一页
        // pageNum must be reset before setRequest, because setRequest copies the current page
        // number into the request.
        setRequest();
        mgGoodsPresenter.searchGoods(request);
    }

    private void initListener() {
        supplierallgoods_swiperefreshlayout.setOnRefreshListener(this);

        // When the list stops or starts being dragged, a broadcast tells listeners whether it is
        // at the top. The flag is true only when the list cannot scroll further up.
        supplierallgoods_recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                final LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastCompletelyVisiblePosition = mLayoutManager.findLastCompletelyVisibleItemPosition();
                    boolean canScrollUp = recyclerView.canScrollVertically(-1);
                    sendBroadcast(canScrollUp ? false : true);
                    Log.d("p", "是否在顶部:" + String.valueOf(canScrollUp));
                    int totalItemCount = mLayoutManager.getItemCount();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {//拖动的时候改为不显示 状态开启
                    boolean canScrollUp = recyclerView.canScrollVertically(-1);
                    sendBroadcast(canScrollUp ? false : true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        linlayout_comp.setOnClickListener(new View.OnClickListener() {//综合排序
            @Override
            public void onClick(View view) {
                // Only the sort type is reset. sortRule keeps its last value and is still sent
                // with the comprehensive search.
                currentSearch = SEARCH_COMP;
                sortType = 0;
                setSearchView();
                doSearch();
            }
        });
        linlayout_price.setOnClickListener(new View.OnClickListener() {//单品排序
            @Override
            public void onClick(View view) {
                currentSearch = SEARCH_PRICE;
                sortType = 4;
                // The rule flips on every tap, including the first tap after the comprehensive
                // tab. Example: starting from rule 0, the first price tap sends 1 and shows the up
                // arrow.
                if (sortRule == 0) {
                    sortRule = 1;
                } else {
                    sortRule = 0;
                }
                setSearchView();
                doSearch();
            }
        });

        allGoodsBaseSingleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//item点击监听
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes straight from the adapter and is used as an index into
                // list_gib.
                GoodsInfoBean infoBean = list_gib.get(position);
                Intent intent = new Intent(getActivity(), TradeAreaGoodsDetilsActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen gets the supplier's mgid and name, plus the seller eid and
                // goods id of the tapped row.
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
     * 发送广播流程
     *
     * @param show
     */
    private void sendBroadcast(boolean show) {
        // Sends a local broadcast with action action_showredpack and a boolean key_showredpack
        // extra. Only receivers registered in this app with LocalBroadcastManager get it.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        Intent intent = new Intent("action_showredpack");
        intent.putExtra("key_showredpack", show);
        broadcastManager.sendBroadcast(intent);
    }

    private void setSearchView() {
        // Only the highlighted state and arrow icons change here. Callers set currentSearch and
        // sortRule before calling.
        switch (currentSearch) {
            case SEARCH_COMP:
                text_comp.setSelected(true);
                text_price.setSelected(false);
                text_comp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.screen_icon_comprehensive_highlight, 0);
                text_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.screen_icon_drop_down, 0);
                break;
            case SEARCH_PRICE:
                text_comp.setSelected(false);
                text_price.setSelected(true);
                text_comp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.screen_icon_comprehensive, 0);
                if (sortRule == 0) {
                    text_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.screen_icon_drop_down_highlight, 0);
                } else {
                    text_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.screen_icon_up_highlight, 0);
                }
                break;
            default:
                text_comp.setSelected(false);
                text_price.setSelected(false);
                text_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.screen_icon_drop_down, 0);
                text_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.screen_icon_drop_down, 0);
                break;
        }
    }

    /**
     * Brand, category and keyword filters are always empty, and the seller list holds just this
     * supplier's eid. Callers must update pageNum first, since it is copied as is.
     */
    private void setRequest() {
        if (request == null) {
            request = new GoodsRequest();
        }
        request.setMgid(supplierInfoBean.getMgid());//商品群id号
        request.setBrandids("");//品牌id
        request.setCateids("");//分类id
        request.setSearchword("");//搜索关键字
        request.setSearchtype(searchType);//搜索类型
        request.setSellereids(String.valueOf(supplierInfoBean.getEid()));
        request.setSorttype(sortType);//排序类型
        request.setSortrule(sortRule);//排序规则。。升序或将序
        request.setPageSize(pageSize);//每页显示多少条记录
        request.setPageNum(pageNum);//当前所在页码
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

    /**
     * Consuming every touch on the root keeps blank-area touches from reaching views below it.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    @Override
    public void showMessage(String message) {
        // The progress dialog is closed on failure too, whether the request was a first page or a
        // load-more.
        Base.getInstance().closeProgressDialog();
        ToastShow.showToast(getActivity(), message, Toast.LENGTH_SHORT);
        // On failure, the refresh spinner is stopped and load-more is turned back on. A load-more
        // attempt also has its page number rolled back and its footer completed, so the user can retry.
        supplierallgoods_swiperefreshlayout.setRefreshing(false);
        allGoodsBaseSingleAdapter.setEnableLoadMore(true);
        if (pageNum != 1) {
            // Example: if loading page 3 fails, pageNum drops back to 2, so the next load-more
            // asks for page 3 again.
            pageNum--;
            allGoodsBaseSingleAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showGoodsList(GoodsResponse response) {
        Base.getInstance().closeProgressDialog();
        // The go-to-cart view is told the current page on every response. The total page count is
        // sent only on the first page, computed from pageSize and the total record count.
        this.supplierallgoods_GoCart.setCurrentPage(this.pageNum);
        allGoodsBaseSingleAdapter.setEnableLoadMore(true);
        supplierallgoods_swiperefreshlayout.setRefreshing(false);
        // The first page replaces the data, and later pages are appended through the adapter.
        if (pageNum == 1) {
            list_gib = response.getResult();
            this.supplierallgoods_GoCart.setTotalPage(PageUtils.getTotalPage(pageSize, response.getTotalRecord()));
        } else {
            allGoodsBaseSingleAdapter.addData(response.getResult());
        }
        total_counter = response.getTotalRecord();
        // A page shorter than pageSize ends paging. Example: 7 rows with pageSize 10 calls
        // loadMoreEnd, while a full 10 rows only completes this load.
        if (response.getResult().size() < pageSize) {
            allGoodsBaseSingleAdapter.loadMoreEnd();
        } else {
            allGoodsBaseSingleAdapter.loadMoreComplete();
        }
        // New data is handed to the adapter for every first page, so an empty first result clears
        // the previous rows.
        if (pageNum == 1) {
            allGoodsBaseSingleAdapter.setNewData(response.getResult());
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (allGoodsBaseSingleAdapter.getData().size() < this.pageSize) {
            allGoodsBaseSingleAdapter.loadMoreEnd(this.mLoadMoreEndGone);
        } else if (allGoodsBaseSingleAdapter.getData().size() >= this.total_counter) {
            allGoodsBaseSingleAdapter.loadMoreEnd(this.mLoadMoreEndGone);
        } else {
            // The page number is raised before setRequest copies it. showMessage lowers it again
            // if the request fails.
            pageNum++;
            setRequest();
            mgGoodsPresenter.searchGoods(request);
        }
    }
    private void onScan() {
        // Builds a scan intent limited to this app's own package and starts it with request code
        // 1.
        Intent intentScan = new Intent("com.google.zxing.client.android.SCAN");
        intentScan.addCategory(Intent.CATEGORY_DEFAULT);
        intentScan.setPackage(getActivity().getApplicationContext().getPackageName());
        startActivityForResult(intentScan, 1);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off so it cannot run alongside the refresh. Both showGoodsList and
        // showMessage turn it back on.
        allGoodsBaseSingleAdapter.setEnableLoadMore(false);
        doSearch();
    }
}
