/*
 * Shows a paged list of one supplier's promotional goods, built from the supplier bean passed in
 * the fragment arguments. From a row the user can open the goods detail page, add the item to the
 * cart, or ask for an arrival reminder when it is out of stock. The fragment is the presenter's
 * view: doSearch and onLoadMoreRequested fill one shared GoodsRequest and call searchPromGoods,
 * and the answer comes back through showGoodsList or showMessage. The shared pageNum decides
 * whether a response replaces the list (page 1) or is appended, so it must still hold the
 * requested page when the answer arrives. Views are bound and the adapter built in onCreateView,
 * then the presenter is created and page 1 requested in onActivityCreated.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

/***
 * 供应商特价促销商品列表
 */
public class SupplierPromGoodsFragment extends BaseFragment implements View.OnTouchListener,GoodsListView,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private final String TAG = SupplierPromGoodsFragment.class.getName();

    /**
     * These view fields are null until ButterKnife.bind runs in onCreateView, so initUi and
     * initListener can only run after that bind.
     */
    @BindView(R.id.supplierspecialgoods_swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;//下拉刷新
    @BindView(R.id.supplierspecialgoods_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.supplierspecialgoods_GoCart)
    GoCartAndToTopView goCart;//购物车和到顶动画区域

    /**
     * Created in initData, which runs in onActivityCreated, so doSearch, onLoadMoreRequested and
     * the results they trigger all depend on that step having run first.
     */
    private MGGoodsPresenter mgGoodsPresenter;
    /**
     * Set only by receiveData from the "key_supplierinfo" argument. setRequest, the item click
     * handler and the add-cart handler read it without a null check, so the arguments must carry
     * it.
     */
    private SupplierInfoBean supplierInfoBean;//供应商（门店）信息
    private BaseSingleAdapter<GoodsInfoBean> goodsBaseSingleAdapter;
    private View notDataView;//无数据view
    /**
     * Created once by setRequest and then refilled on every call, so page 1 searches and load-more
     * calls reuse the same object.
     */
    private GoodsRequest request;

    /**
     * None of these four fields is assigned anywhere else in this class, so every request uses
     * search route 0, default sort, no sort rule and pages of 10.
     */
    private int searchType = 0; //搜索途径 0 特价促销实时级联、1 按供应商、2 按品牌、3 按分类
    private int sortType = 0;//分类排序类型：0 默认排序（库存量大的排在前面），1 价格排序，
    private int sortRule = 0;//排序规则：0 不排序，1升2降
    private int pageSize = 10;//每页条数
    /**
     * Reset to 1 by doSearch, raised by onLoadMoreRequested and lowered again by showMessage when
     * a later page fails. showGoodsList reads it to choose between replacing and appending.
     */
    private int pageNum = 1;//当前页

    /*** 适配数据源*/
    private List<GoodsInfoBean> list_gib = new ArrayList<>();

    /**
     * Taken from the total record count of each response. onLoadMoreRequested compares it with the
     * adapter's item count to decide whether another page exists.
     */
    private long total_counter = 0;    // 数据库数据总量
    private int mCurrentCounter = 0;    // 数据库数据加载个数
    /**
     * Passed to loadMoreEnd as false, so the end-of-list footer is left showing rather than
     * removed.
     */
    private boolean mLoadMoreEndGone = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_supplierspecialgoods, container, false);

        //设置触摸事件
        view.setOnTouchListener(this);
        // Binding must come before initUi, which uses the bound views at once.
        ButterKnife.bind(this, view);
        // The order matters: initListener sets a click listener on the adapter that initUi
        // creates, so swapping those two calls would fail on a null adapter.
        receiveData();
        initUi();
        initListener();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first search starts here rather than in onCreateView, after the views and adapter
        // exist, because showGoodsList and showMessage write to them.
        initData();
    }

    /**
     * 接收传入的参数
     */
    private void receiveData() {
        Bundle bundle = getArguments();
        // With no arguments, or no entry under the key, supplierInfoBean stays null.
        if (bundle != null) {
            supplierInfoBean = (SupplierInfoBean) bundle.getSerializable("key_supplierinfo");
        }

        if (supplierInfoBean == null) {
            return;
        }

    }

    /**
     * 初始化
     */
    private void initUi() {
        swiperefreshlayout.setProgressBackgroundColorSchemeResource(R.color.color_ffffff);
        swiperefreshlayout.setColorSchemeResources(R.color.color_ec4a3c);
        // The recycler's parent is passed only to supply layout params; with attachToRoot false
        // the empty view is not added to it but handed to the adapter below.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.layout_view_emptyview, (ViewGroup) recyclerview.getParent(), false);
        TextView notdatatv = (TextView) notDataView.findViewById(R.id.emptyview_tv_norecord);
        notdatatv.setText("没有找到符合条件的商品");
        // The adapter starts on list_gib, which is empty at this point. convertCallback binds one
        // row and runs again whenever a recycled holder is reused.
        goodsBaseSingleAdapter = new BaseSingleAdapter<GoodsInfoBean>(R.layout.item_suppliergoods, list_gib) {
            @Override
            public void convertCallback(BaseViewHolder helper, final GoodsInfoBean item) {
                ImageView image_goods = helper.getView(R.id.item_suppliergoods_image_goods);
                ImageView image_promlable = helper.getView(R.id.item_suppliergoods_image_promlable);
                ImageView image_saleofflable = helper.getView(R.id.item_suppliergoods_image_saleofflable);
                TextView text_goodsstock = helper.getView(R.id.item_suppliergoods_text_goodsstock);
                ImageView image_cancelattention = helper.getView(R.id.item_suppliergoods_image_cancelattention);
                TextView text_supname = helper.getView(R.id.item_suppliergoods_text_supname);
                TextView text_monthsales = helper.getView(R.id.item_suppliergoods_text_monthsales);
                TextView text_goodsname = helper.getView(R.id.item_suppliergoods_text_goodsname);
                ImageView image_goodsredpack = helper.getView(R.id.item_suppliergoods_image_goodsredpack);
                TextView text_spec = helper.getView(R.id.item_suppliergoods_text_spec);
                TextView text_min = helper.getView(R.id.item_suppliergoods_text_min);
                ImageView image_isselect = helper.getView(R.id.item_suppliergoods_image_isselect);
                LinearLayout linlayout_prominfo = helper.getView(R.id.item_suppliergoods_linlayout_prominfo);
                ImageView image_addcart = helper.getView(R.id.item_suppliergoods_image_addcart);
                if (item != null) {
                    //供应商的商品列表，没有关注选 项
                    image_cancelattention.setVisibility(View.GONE);

                    text_goodsname.setText(item.getGoodsname());
                    text_spec.setText("规格:" + item.getSpec());
                    image_isselect.setVisibility(item.getIsselect() == 1 ? View.VISIBLE : View.GONE);
                    // A zero minimum order gives empty text. Otherwise the quantity is formatted
                    // with up to four decimals and followed by the bulk unit, e.g. 2.50 with a
                    // given unit gives "2.5" plus that unit plus the suffix.
                    text_min.setText(item.getMinorderqty() != 0 ? FormatUtil.formatNum(item.getMinorderqty(), "####.####") + item.getBulkunit() + "起批" : "");

                    //商品销售类型 0不限 1 只可销售件 2 只可销售单
                    if (item.getSaletype() == 2) {
                        //判断可装箱的库存量是否足够
                        image_saleofflable.setVisibility(item.getAvailableqty() < item.getPackunitqty() ? View.VISIBLE : View.GONE);
                    } else {
                        // For sale type 2 the sold-out label shows when available stock is below
                        // one pack, e.g. 5 available with 12 per pack. For other types it shows
                        // only at exactly 0.
                        image_saleofflable.setVisibility(item.getAvailableqty() == 0 ? View.VISIBLE : View.GONE);
                    }

                    //如果返回的库存量为  -1 ，则直接显示为还有库存
                    if (item.getAvailableqty() == -1) {
                        // This runs after the checks above and overrides them. For example, sale
                        // type 2 with availableqty -1 and 12 per pack first shows the label, then
                        // hides it here.
                        image_saleofflable.setVisibility(View.GONE);
                    }

                    // The icon follows the sold-out label just settled above. The click handler
                    // below reads the same visibility at click time to choose between adding to
                    // the cart and asking for a reminder.
                    image_addcart.setImageResource(image_saleofflable.getVisibility() == View.GONE ? R.drawable.selector_add_cart : R.drawable.selector_btn_add_remind);
                    String picUrl = FileServiceUtil.getImgUrl(item.getGpicurl(), null, 0);
                    DisplayImageUtils.display(picUrl, image_goods, -1);

                    //促销信息区域显示控制
                    if (item.getProminfo() != null) {
                        // Both branches hide the promotion badge, so only the promotion area's
                        // visibility depends on prominfo. setPromInfo shows that area again for
                        // non-null prominfo.
                        image_promlable.setVisibility(View.GONE);
                        linlayout_prominfo.setVisibility(View.VISIBLE);
                    } else {
                        image_promlable.setVisibility(View.GONE);
                        linlayout_prominfo.setVisibility(View.GONE);
                    }

                    //当前用户自己的商品需要屏蔽 购物车操作按钮
                    if(Session.getInstance().getUser().getEid()==item.getEid()){
                        image_addcart.setVisibility(View.GONE);
                    }else {
                        if (item.getShowpricestatus() == 0) {
                            image_addcart.setVisibility(View.GONE);
                        } else {
                            image_addcart.setVisibility(View.VISIBLE);
                        }
                    }

                    //商品是否支持红包
                    //商品红包标记 （0非红包商品 1红包商品）
                    if (item.getRpactmark() == 1) {
                        image_goodsredpack.setVisibility(View.VISIBLE);
                    } else {
                        image_goodsredpack.setVisibility(View.GONE);
                    }

                    //设置是否显示商品的价格信息
                    setPriceVisibility(helper, item);
                    //设置促销信息
                    setPromInfo(helper, item);

                    // A new listener is set on each bind. It captures this row's item and sold-out
                    // label, so a recycled holder always acts on the item it currently shows.
                    image_addcart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (image_saleofflable.getVisibility() == View.GONE) {

                                // 固定套餐加入购物车

                                if (item.getProminfo() != null && item.getProminfo().getPromtype() == 4) {

                                    // For fixed packages (type 4) the promotion id and type are
                                    // sent as 0 and 0 instead of the values in prominfo. On
                                    // success the item is marked selected and the list redrawn,
                                    // which shows the selected mark from the isselect check above.
                                    ShoppingCartHelper.getInstance().AddCart(item.getSaletype(), supplierInfoBean.getMgid(),
                                            item.getEid(), item.getGoodsid(), item.getPackunit(), item.getBulkunit(),
                                            item.getPackunitqty(), 0L, 0, getActivity(), recyclerview,
                                            new ShoppingCartHelper.AddShopCartSuccessListener() {
                                                @Override
                                                public void success() {
                                                    item.setIsselect(1);
                                                    goodsBaseSingleAdapter.notifyDataSetChanged();
                                                }
                                            });

                                } else {

                                    // Every other case sends the promotion id and type when
                                    // prominfo exists and 0 otherwise. Success marks the item
                                    // selected in the same way as the type 4 branch.
                                    ShoppingCartHelper.getInstance().AddCart(item.getSaletype(), supplierInfoBean.getMgid(),
                                            item.getEid(), item.getGoodsid(), item.getPackunit(), item.getBulkunit(),
                                            item.getPackunitqty(), item.getProminfo() == null ? 0L : item.getProminfo().getPromid(),
                                            item.getProminfo() == null ? 0 : item.getProminfo().getPromtype(), getActivity(), recyclerview,
                                            new ShoppingCartHelper.AddShopCartSuccessListener() {
                                                @Override
                                                public void success() {
                                                    item.setIsselect(1);
                                                    goodsBaseSingleAdapter.notifyDataSetChanged();
                                                }
                                            });

                                }

                            } else {
                                // Reached when the sold-out label is visible. The callback shows a
                                // toast only when the result reports success. On failure it shows
                                // the message text passed to onFail.
                                new NoticeGoodsUtils(item.getEid(), item.getGoodsid(), new HttpDataInterface<BaseNewResponse>() {
                                    @Override
                                    public void onSeccess(@NonNull BaseNewResponse result) {
                                        if (result.isSuccess()) {
                                            Toast.makeText(getActivity(), "如果供应商30天内到货，会通过消息中心提醒您，敬请留意", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFail(String param) {
                                        Toast.makeText(getActivity(), param, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                        }
                    });
                }
            }
        };

        goodsBaseSingleAdapter.setEmptyView(notDataView);
        // Registering with the recycler makes the adapter call onLoadMoreRequested when the list
        // nears its end.
        goodsBaseSingleAdapter.setOnLoadMoreListener(this, recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        //Item条目内容下的分割线
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.color_d9d9d9)));
        recyclerview.setAdapter(goodsBaseSingleAdapter);
        mCurrentCounter = goodsBaseSingleAdapter.getData().size();
        // The recycler and 1 are passed to the cart and back-to-top view. showGoodsList later
        // updates its current and total page values.
        goCart.initView(recyclerview, 1);
    }

    /**
     * 设置是否显示 价格属性
     *
     * @param helper
     * @param goodsInfoBean
     */
    private void setPriceVisibility(BaseViewHolder helper, GoodsInfoBean goodsInfoBean) {

        // Rows are recycled, so every title, price view and price row is reset to visible and
        // default text before the status check. Without this, a holder last used for a
        // hidden-price item would keep its hidden views.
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

        // Status 1 and any status other than 0 render the same way. The bulk price row is hidden
        // when the sale type is 2, and the pack price uses the default number format while the
        // bulk price keeps up to four decimals.
        if (goodsInfoBean.getShowpricestatus() == 1) {
            linlayout_bulkprice.setVisibility(goodsInfoBean.getSaletype() != 2 ? View.VISIBLE : View.GONE);
            priceview_packPrice.setViewText(FormatUtil.formatNum(goodsInfoBean.getPackprice()), "/" + goodsInfoBean.getPackunit());
            priceview_bulkprice.setViewText(FormatUtil.formatNum(goodsInfoBean.getBulkprice(), "####.####"), "/" + goodsInfoBean.getBulkunit());
        } else if (goodsInfoBean.getShowpricestatus() == 0) {
            //价格隐藏
            priceview_packPrice.setVisibility(View.GONE);
            priceview_bulkprice.setVisibility(View.GONE);
            text_costpackprice.setVisibility(View.GONE);
            text_costbulkprice.setVisibility(View.GONE);
            // With prices hidden, only the pack title stays visible, and it is reused to carry the
            // red notice text in place of a price.
            titel_packPrice.setVisibility(View.VISIBLE);
            titel_bulkprice.setVisibility(View.GONE);

            //设置隐藏文字
            titel_packPrice.setText(Html.fromHtml("<font color =#ea1c1c>此商品价格未开放显示</font>"));
        } else {
            // Any status other than 0 or 1 falls here and shows prices exactly as status 1 does.
            linlayout_bulkprice.setVisibility(goodsInfoBean.getSaletype() != 2 ? View.VISIBLE : View.GONE);
            //显示价格 规则：业务控制 0不限 1 只可销售件 2 只可销售单（散购）
            priceview_packPrice.setViewText(FormatUtil.formatNum(goodsInfoBean.getPackprice()), "/" + goodsInfoBean.getPackunit());
            priceview_bulkprice.setViewText(FormatUtil.formatNum(goodsInfoBean.getBulkprice(), "####.####"), "/" + goodsInfoBean.getBulkunit());
        }
    }

    /**
     * 设置促销价格信息
     *
     * @param helper
     * @param goodsInfoBean
     */
    private void setPromInfo(BaseViewHolder helper, GoodsInfoBean goodsInfoBean) {
        // When prominfo is null, this method only hides the two struck-through original prices.
        // The promotion area keeps the GONE state set in convertCallback.
        PromInfoBean infoBean = goodsInfoBean.getProminfo();

        LinearLayout linlayout_prominfo = helper.getView(R.id.item_suppliergoods_linlayout_prominfo);
        TextView text_promtype = helper.getView(R.id.item_suppliergoods_text_promtype);
        TextView text_promtitle = helper.getView(R.id.item_suppliergoods_text_promtitle);
        TextView text_promrule = helper.getView(R.id.item_suppliergoods_text_promrule);
        PriceView priceview_packPrice = helper.getView(R.id.item_suppliergoods_priceview_packPrice);//件价
        TextView text_costpackprice = helper.getView(R.id.item_suppliergoods_text_costpackprice);//原件价
        PriceView priceview_bulkprice = helper.getView(R.id.item_suppliergoods_priceview_bulkprice);
        TextView text_costbulkprice = helper.getView(R.id.item_suppliergoods_text_costbulkprice);

        // Both original-price texts start hidden on every bind, so only the type 1 branch below
        // can show them.
        text_costbulkprice.setVisibility(View.GONE);
        text_costpackprice.setVisibility(View.GONE);
        if (infoBean != null) {
            linlayout_prominfo.setVisibility(View.VISIBLE);
            // Title and rule are cleared first because the holder may have been bound to another
            // promotion before.
            text_promtitle.setText("");
            text_promrule.setVisibility(View.GONE);
            // 促销类型 1:特价 2:满减 3:满赠 4:固定套餐 5:自由组合 6:返利  7：换购
            switch (infoBean.getPromtype()) {
                case 1://特价
                    // Original prices are shown for specials unless the goods' prices are hidden
                    // (status 0).
                    text_costbulkprice.setVisibility(goodsInfoBean.getShowpricestatus() == 0 ? View.GONE : View.VISIBLE);
                    text_costpackprice.setVisibility(goodsInfoBean.getShowpricestatus() == 0 ? View.GONE : View.VISIBLE);

                    text_promtype.setText("特价");

                    //活动价格
                    double packPrice, bulkPrice;
                    // A promotional price of 0 falls back to the regular price. For example, pack
                    // price 120 with pack promo 0 shows 120 as the special, while bulk price 10
                    // with bulk promo 9.5 shows 9.5 over a struck 10.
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

                    //显示活动价格
                    priceview_bulkprice.setViewText(FormatUtil.formatNum(bulkPrice, "####.####"), "/" + goodsInfoBean.getBulkunit());
                    priceview_packPrice.setViewText(FormatUtil.formatNum(packPrice), "/" + goodsInfoBean.getPackunit());
                    //原价
                    text_costpackprice.setText("¥ " + FormatUtil.formatNum(goodsInfoBean.getPackprice()));
                    text_costbulkprice.setText("¥ " + FormatUtil.formatNum(goodsInfoBean.getBulkprice(), "####.####"));
                    //中横线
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
                    // The rule text is filled but kept hidden for fixed packages, unlike types 2
                    // and 3.
                    text_promrule.setVisibility(View.GONE);
                    break;
                // Types 5 to 7 set only the label; the title and rule were cleared above.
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
        // The fragment passes itself as the view, so results arrive through showGoodsList and
        // showMessage.
        mgGoodsPresenter = new MGGoodsPresenter(this);
        doSearch();
    }

    private void doSearch() {
        // The dialog is closed by whichever of showGoodsList or showMessage answers the request.
        Base.getInstance().showProgressDialog(getActivity());
        // The page is reset before setRequest copies it, so a refresh always asks for page 1 and
        // its answer replaces the list.
        pageNum = 1;
        setRequest();
        mgGoodsPresenter.searchPromGoods(request);
    }


    private void initListener() {
        swiperefreshlayout.setOnRefreshListener(this);
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // At rest or while dragging, the list broadcasts true when it cannot scroll
                // further up, meaning it is at the top. The settling state sends nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    boolean _canScrollVertically = recyclerView.canScrollVertically(-1);
                    sendBroadcast(!_canScrollVertically);
                    Log.d("p", "是否在顶部:" + String.valueOf(_canScrollVertically));
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {//拖动时同样通知是否在顶部
                    boolean _canScrollVertically = recyclerView.canScrollVertically(-1);
                    sendBroadcast(!_canScrollVertically);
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
                // The row is read from list_gib by adapter position, which relies on list_gib
                // being the same list the adapter shows.
                GoodsInfoBean infoBean = list_gib.get(position);
                Intent intent = new Intent(getActivity(), TradeAreaGoodsDetilsActivity.class);
                Bundle bundle = new Bundle();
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
     * 控制红包布局是否可见
     * @param showRedpack
     */
    private void sendBroadcast(boolean showRedpack) {
        // LocalBroadcastManager delivers the intent only to receivers registered for
        // "action_showredpack" inside this app process.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        Intent intent = new Intent("action_showredpack");
        intent.putExtra("key_showredpack", showRedpack);
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * 设置请求参数
     */
    private void setRequest() {
        // The request object is created on the first call only, and every field is overwritten
        // each time, so no value carries over from the previous page except through pageNum.
        if (request == null) {
            request = new GoodsRequest();
        }
        request.setEid(supplierInfoBean.getEid());
        request.setMgid(supplierInfoBean.getMgid());

        request.setBrandids("");//品牌分类编号
        request.setCateids("");//手动分类分类编号
        request.setSearchword("");//搜索关键词
        request.setSearchtype(searchType);//搜索途径 0 特价促销实时级联、1 按供应商、2 按品牌、3 按分类、4 搜索
        // The supplier's eid goes both into eid and, as text, into the seller list, e.g. eid 1024
        // gives "1024".
        request.setSellereids(String.valueOf(supplierInfoBean.getEid()));//同searchtype 供应商：供应商的id  品牌：品牌Id 分类：手动分类Id
        request.setSorttype(sortType);//分类排序类型：0 默认排序（库存量大的排在前面），1 价格排序，
        request.setSortrule(sortRule);//排序规则：0 不排序，1升2降
        request.setPageSize(pageSize);//每页条数
        request.setPageNum(pageNum);//当前页
    }


    /**
     * This and the other lifecycle overrides below only call the superclass and add no behaviour
     * of their own.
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


    /**
     * Returning true consumes every touch that reaches the root view, so the event is not passed
     * back to its parent.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        //只是为了交由Fragment处理TouchEvent
        return true;
    }


    /**
     * 显示数据请求错误信息
     */
    @Override
    public void showMessage(String message) {
        // Clears every loading state a request may have started: the dialog, the refresh spinner,
        // and the load-more that onRefresh disabled.
        Base.getInstance().closeProgressDialog();
        ToastShow.showToast(getActivity(), message, Toast.LENGTH_SHORT);
        swiperefreshlayout.setRefreshing(false);
        goodsBaseSingleAdapter.setEnableLoadMore(true);
        // On a first-page failure there is no load-more footer to settle; on a later page it is
        // marked complete so the footer stops spinning. pageNum is rolled back, so the next
        // load-more asks for the same page again.
        if (pageNum != 1) {
            pageNum--;
            goodsBaseSingleAdapter.loadMoreComplete();
        }
    }

    /***
     * 显示商品列表
     */
    @Override
    public void showGoodsList(GoodsResponse response) {
        Base.getInstance().closeProgressDialog();
        // Every response updates the cart view's page, including appended ones. The total page
        // count is only updated from page 1.
        goCart.setCurrentPage(pageNum);
        goodsBaseSingleAdapter.setEnableLoadMore(true);
        swiperefreshlayout.setRefreshing(false);
        if (pageNum == 1) {
            // On the first page the field is replaced by the response's own list rather than
            // copied into, and setNewData below hands the same list to the adapter, so pages added
            // through the adapter append to it; the item click handler reads rows from this field
            // by position.
            list_gib = response.getResult();
            goCart.setTotalPage(PageUtils.getTotalPage(pageSize, response.getTotalRecord()));
        } else {
            goodsBaseSingleAdapter.addData(response.getResult());
        }

        // Pages shorter than pageSize end the list. With 10 per page and 35 records, pages 1 to 3
        // return 10 and complete, and page 4 returns 5 and ends it. With 30 records, page 3 still
        // completes, and the next request is stopped by onLoadMoreRequested.
        total_counter = response.getTotalRecord();
        //数据全部加载完毕,或者没有更多数据时
        if (response.getResult().size() < pageSize) {
            //无数据-不隐藏
            goodsBaseSingleAdapter.loadMoreEnd();
        } else {
            //成功获取数据更多数据时一页
            goodsBaseSingleAdapter.loadMoreComplete();
        }

        // Later pages were already added through the adapter above.
        if (pageNum == 1) {
            //更新数据列表
            goodsBaseSingleAdapter.setNewData(response.getResult());
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // A first page with fewer than 10 items, e.g. 7, means there is nothing more, so the end
        // footer is shown without a request.
        if (goodsBaseSingleAdapter.getData().size() < pageSize) {
            goodsBaseSingleAdapter.loadMoreEnd(mLoadMoreEndGone);
        } else {
            // This catches an exact multiple: with 30 records and 30 items loaded, the list ends
            // here instead of asking for an empty page 4.
            if (goodsBaseSingleAdapter.getData().size() >= total_counter) {
                goodsBaseSingleAdapter.loadMoreEnd(mLoadMoreEndGone);
            } else {
                // The page is raised before the request is built. If that page fails, showMessage
                // lowers it again.
                pageNum++;
                setRequest();
                mgGoodsPresenter.searchPromGoods(request);
            }
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Load-more is switched off while a refresh resets pageNum to 1, so a page request cannot
        // overlap it. showGoodsList or showMessage switches it back on.
        goodsBaseSingleAdapter.setEnableLoadMore(false);
        doSearch();
    }


}
