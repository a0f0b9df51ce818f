/*
 * Shows one supplier's goods as a paged, pull-to-refresh list with price, promotion and sold-out
 * state on each row, and lets the user add a row to the cart or ask for an arrival notice. The
 * supplier arrives in the fragment arguments. onCreateView binds the views, reads the supplier and
 * builds the adapter and listeners, and onActivityCreated creates the presenter and starts the
 * first search. Each search fills one reused GoodsRequest from the supplier and the paging fields.
 * Results come back through showGoodsList, and showMessage handles a request as failed. pageNum
 * ties the paging together: doSearch resets it to 1, onLoadMoreRequested advances it and a failed
 * later page rolls it back.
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
 * 供应商新品界面
 *
 */
public class SupplierNewGoodsFragment extends BaseFragment implements View.OnTouchListener, GoodsListView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    private final String TAG = SupplierPromGoodsFragment.class.getName();
    /**
     * Floating view tied to the list in initUi; showGoodsList gives it the current page and, on
     * page 1, the total page count.
     */
    @BindView(R.id.supplierspecialgoods_GoCart)
    GoCartAndToTopView goCart;
    @BindView(R.id.supplierspecialgoods_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.supplierspecialgoods_swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    /**
     * 供应商信息实体
     */
    private SupplierInfoBean supplierInfoBean;

    /**
     * Empty-state view the adapter shows when it has no rows; it is built once in initUi with a
     * fixed message.
     */
    private View notDataView;

    //搜索类型
    private int searchType = 1;
    //排序类型
    private int sortType = 0;
    //排序规则
    private int sortRule = 0;

    /**
     * Rows per request, and also the threshold for the last page: a page with fewer rows than this
     * ends load-more.
     */
    private int pageSize = 10;
    /**
     * 1-based page of the current or next request. doSearch sets it to 1, onLoadMoreRequested adds
     * 1 before requesting, and showMessage takes 1 back when a later page fails.
     */
    private int pageNum = 1;

    /**
     * On page 1 this is replaced by the response list and handed to the adapter. The item click
     * handler reads rows from it by adapter position, so it must stay the list the adapter shows.
     */
    private List<GoodsInfoBean> list_gib = new ArrayList<>();


    /**
     * Created in initUi; initListener and the paging callbacks use it, so initUi must run before
     * them.
     */
    private BaseSingleAdapter<GoodsInfoBean> goodsBaseSingleAdapter;

    /**
     * Created on first use in setRequest and reused afterwards; every field is rewritten before
     * each request.
     */
    private GoodsRequest request;
    /**
     * Created in initData; refresh and load-more call it, so it must exist before those can fire.
     */
    private MGGoodsPresenter mgGoodsPresenter;

    /**
     * Total matching records from the latest response; onLoadMoreRequested stops paging once the
     * adapter holds this many.
     */
    private long total_counter = 0;
    private int mCurrentCounter = 0;
    /**
     * Passed to loadMoreEnd; it stays false here.
     */
    private boolean mLoadMoreEndGone = false;

    /**
     * Android re-creates fragments through a public no-argument constructor, so input comes from
     * the arguments bundle, not from constructor parameters.
     */
    public SupplierNewGoodsFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supplierspecialgoods, container, false);
        // The root view gets this fragment as its touch listener; see onTouch.
        view.setOnTouchListener(this);
        // Binding must happen before initUi and initListener, which use the bound views.
        // initListener must also follow initUi, because it attaches to the adapter that initUi
        // creates.
        ButterKnife.bind(this, view);
        receiveData();
        initUi();
        initListener();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter and the first search start here, after onCreateView has built the views
        // and the adapter.
        initData();
    }

    /**
     * Reads the supplier stored under key_supplierinfo. setRequest, add-to-cart and the item click
     * read its mgid, eid and mgName, so the fragment needs this argument.
     */
    private void receiveData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            supplierInfoBean = (SupplierInfoBean) bundle.getSerializable("key_supplierinfo");
        }
        if (supplierInfoBean == null) {
        }
    }


    private void initUi() {
        swiperefreshlayout.setProgressBackgroundColorSchemeResource(R.color.color_ffffff);
        swiperefreshlayout.setColorSchemeResources(R.color.color_ec4a3c);


        // The list's parent is passed so the empty view gets that container's layout params;
        // attachToRoot is false because the adapter places the view itself.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.layout_view_emptyview, (ViewGroup) recyclerview.getParent(), false);
        TextView notdata_tv = (TextView) notDataView.findViewById(R.id.emptyview_tv_norecord);
        notdata_tv.setText("\u6ca1\u6709\u627e\u5230\u7b26\u5408\u6761\u4ef6\u7684\u5546\u54c1");
        // Row binder. RecyclerView reuses row views, so each bind sets visibility and text afresh
        // instead of relying on what the previous row left.
        goodsBaseSingleAdapter = new BaseSingleAdapter<GoodsInfoBean>(R.layout.item_suppliergoods, list_gib) {
            @Override
            public void convertCallback(BaseViewHolder helper, final GoodsInfoBean item) {
                if (item == null) {
                    return;
                }

                ImageView image_goods = (ImageView) helper.getView(R.id.item_suppliergoods_image_goods);
                ImageView image_promlable = (ImageView) helper.getView(R.id.item_suppliergoods_image_promlable);
                final ImageView image_saleofflable = (ImageView) helper.getView(R.id.item_suppliergoods_image_saleofflable);
                TextView text_goodsstock = (TextView) helper.getView(R.id.item_suppliergoods_text_goodsstock);
                final ImageView image_cancelattention = (ImageView) helper.getView(R.id.item_suppliergoods_image_cancelattention);//取消关注
                TextView text_supname = (TextView) helper.getView(R.id.item_suppliergoods_text_supname);
                TextView text_monthsales = (TextView) helper.getView(R.id.item_suppliergoods_text_monthsales);
                TextView text_goodsname = (TextView) helper.getView(R.id.item_suppliergoods_text_goodsname);
                ImageView image_goodsredpack = (ImageView) helper.getView(R.id.item_suppliergoods_image_goodsredpack);
                TextView text_spec = (TextView) helper.getView(R.id.item_suppliergoods_text_spec);
                TextView text_min = (TextView) helper.getView(R.id.item_suppliergoods_text_min);
                ImageView image_isselect = (ImageView) helper.getView(R.id.item_suppliergoods_image_isselect);
                LinearLayout linlayout_prominfo = (LinearLayout) helper.getView(R.id.item_suppliergoods_linlayout_prominfo);
                final ImageView image_addcart = (ImageView) helper.getView(R.id.item_suppliergoods_image_addcart);

                // The unfollow control is always hidden in this list.
                image_cancelattention.setVisibility(View.GONE);
                text_goodsname.setText(item.getGoodsname());
                text_spec.setText("\u89c4\u683c:" + item.getSpec());

                //1 已选
                image_isselect.setVisibility(item.getIsselect() == 1 ? View.VISIBLE : View.GONE);
                // A minimum order of 0 leaves the text empty; otherwise the formatted quantity,
                // the bulk unit and a suffix are joined.
                text_min.setText(item.getMinorderqty() == 0 ? "" : FormatUtil.formatNum(item.getMinorderqty(), "####.####") + item.getBulkunit() + "\u8d77\u6279");

                //是否售罄
                if (item.getSaletype() == 2) {
                    // The sold-out rule depends on the sale type. For sale type 2 the row is sold
                    // out when stock cannot fill one pack: with packunitqty 12 and availableqty 5
                    // the badge shows. Other types count as sold out only at exactly 0 stock.
                    image_saleofflable.setVisibility(item.getAvailableqty() < item.getPackunitqty() ? View.VISIBLE : View.GONE);
                } else {
                    image_saleofflable.setVisibility(item.getAvailableqty() == 0 ? View.VISIBLE : View.GONE);
                }
                // An available quantity of -1 hides the badge whatever the rules above decided, so
                // such a row never shows as sold out.
                if (item.getAvailableqty() == -1) {
                    image_saleofflable.setVisibility(View.GONE);
                }
                // The add-cart icon follows the badge, so this must come after the sold-out
                // checks; a sold-out row shows the remind icon instead.
                image_addcart.setImageResource(image_saleofflable.getVisibility() == View.GONE ? com.torvodor.yoop.zdb.R.drawable.selector_add_cart : com.torvodor.yoop.zdb.R.drawable.selector_btn_add_remind);

                // Builds the full image address from the stored picture path before displaying it.
                String picUrl = FileServiceUtil.getImgUrl(item.getGpicurl(), null, 0);
                DisplayImageUtils.display(picUrl, image_goods, -1);

                // The promotion label and block follow whether the row carries promotion info;
                // setPromInfo sets the same block again further down.
                if (item.getProminfo() != null) {
                    image_promlable.setVisibility(View.VISIBLE);
                    linlayout_prominfo.setVisibility(View.VISIBLE);
                } else {
                    image_promlable.setVisibility(View.GONE);
                    linlayout_prominfo.setVisibility(View.GONE);
                }

                // The user's own goods never get an add-cart button. For other sellers the button
                // shows unless prices are hidden (status 0).
                if (Session.getInstance().getUser().getEid() == item.getEid()) {
                    image_addcart.setVisibility(View.GONE);
                } else {
                    //0不显示价格
                    if (item.getShowpricestatus() == 0) {
                        image_addcart.setVisibility(View.GONE);
                    } else {
                        image_addcart.setVisibility(View.VISIBLE);
                    }
                }
                //是否参与红包活动，1参与
                if (item.getRpactmark() == 1) {
                    image_goodsredpack.setVisibility(View.VISIBLE);
                } else {
                    image_goodsredpack.setVisibility(View.GONE);
                }

                //设置价格显示
                setPriceVisibility(helper, item);

                // 设置优惠信息
                setPromInfo(helper, item);

                //售罄时到货提醒，否则添加购物车
                image_addcart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The choice is made from the badge's visibility at click time, which was
                        // set for this row during bind.
                        if (image_saleofflable.getVisibility() == View.VISIBLE) {
                            // A sold-out row registers an arrival notice for this seller and goods
                            // instead of adding to the cart. The confirmation toast appears only
                            // when the response reports success.
                            new NoticeGoodsUtils(item.getEid(), item.getGoodsid(), new HttpDataInterface<BaseNewResponse>() {
                                @Override
                                public void onSeccess(BaseNewResponse response) {
                                    if (response.isSuccess()) {
                                        Toast.makeText(getActivity(), "\u5982\u679c\u4f9b\u5e94\u554630\u5929\u5185\u5230\u8d27\uff0c\u4f1a\u901a\u8fc7\u6d88\u606f\u4e2d\u5fc3\u63d0\u9192\u60a8\uff0c\u656c\u8bf7\u7559\u610f", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFail(String message) {
                                    // On failure the message text is shown as given.
                                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            // Fixed-package promotions (type 4) are added with promotion id 0 and
                            // type 0. Other promoted rows pass their own id and type, and a row
                            // without promotion passes 0 and 0.
                            if (item.getProminfo() != null && item.getProminfo().getPromtype() == 4) {// 固定套餐;
                                ShoppingCartHelper.getInstance().AddCart(item.getSaletype(), supplierInfoBean.getMgid(), item.getEid(), item.getGoodsid(), item.getPackunit(), item.getBulkunit(), item.getPackunitqty(), 0L, 0, getActivity(), recyclerview, new ShoppingCartHelper.AddShopCartSuccessListener() {
                                    @Override
                                    public void success() {
                                        // On success the row is marked as selected and the whole
                                        // list rebinds, so the selected mark appears.
                                        item.setIsselect(1);
                                        goodsBaseSingleAdapter.notifyDataSetChanged();
                                    }
                                });
                            } else {
                                ShoppingCartHelper.getInstance().AddCart(item.getSaletype(), supplierInfoBean.getMgid(), item.getEid(), item.getGoodsid(), item.getPackunit(), item.getBulkunit(), item.getPackunitqty(),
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
                    }
                });
            }
        };


        // The adapter shows notDataView when it has no rows; load-more calls back into this
        // fragment for this list.
        goodsBaseSingleAdapter.setEmptyView(notDataView);//empty 界面
        goodsBaseSingleAdapter.setOnLoadMoreListener(this, recyclerview);

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.color_d9d9d9)));
        recyclerview.setAdapter(goodsBaseSingleAdapter);
        mCurrentCounter = goodsBaseSingleAdapter.getData().size();
        // Links the floating cart and to-top view to this list.
        goCart.initView(recyclerview, 1);

    }


    /**
     * 设置价格显示
     *
     * @param helper
     * @param goodsInfoBean
     */
    private void setPriceVisibility(BaseViewHolder helper, GoodsInfoBean goodsInfoBean) {
        // Every price widget is first reset to visible with the standard titles, because a reused
        // row may still hold the hidden state of a price-hidden row.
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
        titel_packPrice.setText("\u4ef6\u4ef7\uff1a");
        titel_bulkprice.setText("\u6563\u4ef7\uff1a");
        linlayout_price.setVisibility(View.VISIBLE);
        priceview_packPrice.setVisibility(View.VISIBLE);
        priceview_bulkprice.setVisibility(View.VISIBLE);

        //0不显示价格 ，1显示
        if (goodsInfoBean.getShowpricestatus() == 1) {

            // Status 1: sale type 2 hides the bulk price row, leaving only the pack price. The
            // pack price uses the default format and the bulk price uses the pattern ####.####.
            linlayout_bulkprice.setVisibility(goodsInfoBean.getSaletype() == 2 ? View.GONE : View.VISIBLE);
            priceview_packPrice.setViewText(FormatUtil.formatNum(goodsInfoBean.getPackprice()), "/" + goodsInfoBean.getPackunit());
            priceview_bulkprice.setViewText(FormatUtil.formatNum(goodsInfoBean.getBulkprice(), "####.####"), "/" + goodsInfoBean.getBulkunit());
        } else if (goodsInfoBean.getShowpricestatus() == 0) {
            // Status 0 hides all four price texts and turns the pack title into a red notice, with
            // the bulk title hidden.
            priceview_packPrice.setVisibility(View.GONE);
            priceview_bulkprice.setVisibility(View.GONE);
            text_costpackprice.setVisibility(View.GONE);
            text_costbulkprice.setVisibility(View.GONE);
            titel_packPrice.setVisibility(View.VISIBLE);
            titel_bulkprice.setVisibility(View.GONE);
            titel_packPrice.setText(Html.fromHtml("<font color =#ea1c1c>\u6b64\u5546\u54c1\u4ef7\u683c\u672a\u5f00\u653e\u663e\u793a</font>"));
        } else {
            // Any status other than 0 or 1 is shown the same way as status 1.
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
        // May be null; then only the cost prices are hidden and the promotion block keeps the
        // visibility set during bind.
        PromInfoBean infoBean = goodsInfoBean.getProminfo();

        LinearLayout linlayout_prominfo = (LinearLayout) helper.getView(R.id.item_suppliergoods_linlayout_prominfo);
        TextView text_promtype = (TextView) helper.getView(R.id.item_suppliergoods_text_promtype);
        TextView text_promtitle = (TextView) helper.getView(R.id.item_suppliergoods_text_promtitle);
        TextView text_promrule = (TextView) helper.getView(R.id.item_suppliergoods_text_promrule);


        PriceView priceview_packPrice = (PriceView) helper.getView(R.id.item_suppliergoods_priceview_packPrice);
        TextView text_costpackprice = (TextView) helper.getView(R.id.item_suppliergoods_text_costpackprice);
        PriceView priceview_bulkprice = (PriceView) helper.getView(R.id.item_suppliergoods_priceview_bulkprice);
        TextView text_costbulkprice = (TextView) helper.getView(R.id.item_suppliergoods_text_costbulkprice);

        // Cost prices start hidden on every bind; only the special-price case shows them again.
        text_costbulkprice.setVisibility(View.GONE);
        text_costpackprice.setVisibility(View.GONE);

        if (infoBean != null) {
            linlayout_prominfo.setVisibility(View.VISIBLE);
            // Cleared before the switch, so each branch starts from an empty title and a hidden
            // rule.
            text_promtitle.setText("");
            text_promrule.setVisibility(View.GONE);
            switch (infoBean.getPromtype()) {
                case 1:
                    // Special price (type 1): cost prices show unless prices are hidden (status
                    // 0), and the main prices are replaced by promotion prices.
                    text_costbulkprice.setVisibility(goodsInfoBean.getShowpricestatus() == 0 ? View.GONE : View.VISIBLE);
                    text_costpackprice.setVisibility(goodsInfoBean.getShowpricestatus() == 0 ? View.GONE : View.VISIBLE);
                    text_promtype.setText("\u7279\u4ef7");

                    //促销价为0时使用原价
                    double packPrice = infoBean.getPackpromprice() == 0 ? goodsInfoBean.getPackprice() : infoBean.getPackpromprice();
                    // A promotion price of 0 falls back to the normal price. For example,
                    // packpromprice 0 with packprice 30 shows 30 both as the price and as the
                    // struck cost. The bulk price follows the same rule with bulkprice.
                    double bulkPrice = infoBean.getBulkpromprice() == 0 ? goodsInfoBean.getBulkprice() : infoBean.getBulkpromprice();
                    priceview_bulkprice.setViewText(FormatUtil.formatNum(bulkPrice, "####.####"), "/" + goodsInfoBean.getBulkunit());
                    priceview_packPrice.setViewText(FormatUtil.formatNum(packPrice), "/" + goodsInfoBean.getPackunit());

                    //原价
                    text_costpackprice.setText("\u00a5 " + FormatUtil.formatNum(goodsInfoBean.getPackprice()));
                    text_costbulkprice.setText("\u00a5 " + FormatUtil.formatNum(goodsInfoBean.getBulkprice(), "####.####"));

                    //添加删除线
                    text_costbulkprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // Both cost prices are struck through to mark them as the price before the
                    // promotion.
                    text_costpackprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    text_promtitle.setText(infoBean.getTitile());
                    text_promrule.setVisibility(View.GONE);
                    break;
                // Types 2 and 3 show their title together with the rule description.
                case 2:
                    text_promtype.setText("\u6ee1\u51cf");
                    text_promtitle.setText(infoBean.getTitile());
                    text_promrule.setText(infoBean.getRuledsp());
                    text_promrule.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    text_promtype.setText("\u6ee1\u8d60");
                    text_promtitle.setText(infoBean.getTitile());
                    text_promrule.setText(infoBean.getRuledsp());
                    text_promrule.setVisibility(View.VISIBLE);
                    break;
                // Type 4 sets the rule text but keeps it hidden.
                case 4:
                    text_promtype.setText("\u56fa\u5b9a\u5957\u9910");
                    text_promtitle.setText(infoBean.getTitile());
                    text_promrule.setText(infoBean.getRuledsp());
                    text_promrule.setVisibility(View.GONE);

                    break;
                // Types 5 to 7 set only the label; the title and rule were cleared above.
                case 5:
                    text_promtype.setText("\u81ea\u7531\u7ec4\u5408");
                    break;
                case 6:
                    text_promtype.setText("\u8fd4\u5229");
                    break;
                case 7:
                    text_promtype.setText("\u6362\u8d2d");
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // The presenter takes this fragment as its view; search results come back through
        // showGoodsList and showMessage.
        mgGoodsPresenter = new MGGoodsPresenter(this);
        doSearch();
    }

    /**
     * 查询
     */
    private void doSearch() {
        // The progress dialog closes in showGoodsList or showMessage. pageNum returns to 1 before
        // the request is filled, so a search always starts from the first page.
        Base.getInstance().showProgressDialog(getActivity());
        pageNum = 1;
        setRequest();
        mgGoodsPresenter.searchGoods(request);
    }

    private void initListener() {
        //下拉刷新
        swiperefreshlayout.setOnRefreshListener(this);

        //滚动监听
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the list settles or a drag begins, it broadcasts whether it is at the top.
                // canScrollVertically(-1) is false at the top, so the flag sent there is true.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    boolean canScrollUp = recyclerView.canScrollVertically(-1);
                    sendBroadcast(!canScrollUp);
                    // Logs the raw can-scroll-up value, which is the opposite of the broadcast
                    // flag.
                    Log.d("p", "\u662f\u5426\u5728\u9876\u90e8:" + String.valueOf(canScrollUp));
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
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
                // The row is looked up in list_gib by adapter position, which relies on list_gib
                // being the adapter's list.
                GoodsInfoBean infoBean = list_gib.get(position);

                Intent intent = new Intent(getActivity(), TradeAreaGoodsDetilsActivity.class);
                Bundle bundle = new Bundle();
                // The details screen receives the supplier's mgid and name plus the row's seller
                // eid and goods id.
                bundle.putInt("mgid", supplierInfoBean.getMgid());
                bundle.putInt("sellereid", infoBean.getEid());
                bundle.putLong("goodsid", infoBean.getGoodsid());
                bundle.putString("mgName", supplierInfoBean.getMgName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }


    private void sendBroadcast(boolean showRedpack) {
        // Sends action_showredpack within this app only, with the flag stored under
        // key_showredpack.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        Intent intent = new Intent("action_showredpack");
        intent.putExtra("key_showredpack", showRedpack);
        broadcastManager.sendBroadcast(intent);
    }


    /**
     * 设置请求
     */
    private void setRequest() {
        if (request == null) {
            request = new GoodsRequest();
        }

        // Searches only this supplier: the seller ids hold the single supplier eid, and the brand,
        // category and keyword filters are empty.
        request.setMgid(supplierInfoBean.getMgid());
        request.setBrandids("");
        request.setCateids("");
        request.setSearchword("");
        request.setSearchtype(searchType);
        request.setSellereids(String.valueOf(supplierInfoBean.getEid()));
        request.setSorttype(sortType);
        request.setSortrule(sortRule);
        // Paging fields are copied at call time, so callers must change pageNum before calling
        // this.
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

        // Returning true consumes touches that reach the root view, so they do not pass through to
        // views behind this fragment.
        return true;
    }

    @Override
    public void showMessage(String message) {
        // The dialog is closed and the message is shown as a short toast.
        Base.getInstance().closeProgressDialog();
        ToastShow.showToast(getActivity(), message, Toast.LENGTH_SHORT);

        // On a failed page 1 the refresh spinner is stopped and load-more is switched back on. A
        // failed later page is requested again on the next load-more.
        swiperefreshlayout.setRefreshing(false);
        goodsBaseSingleAdapter.setEnableLoadMore(true);
        if (pageNum != 1) {
            // For example, load-more set pageNum to 3 and page 3 failed. pageNum drops back to 2,
            // so the next load-more asks for page 3 again, and loadMoreComplete lets the footer
            // accept another attempt.
            pageNum--;
            goodsBaseSingleAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showGoodsList(GoodsResponse response) {
        Base.getInstance().closeProgressDialog();

        // The current page goes to the floating view on every response; the total page count is
        // set from the first page's record total only.
        goCart.setCurrentPage(pageNum);
        goodsBaseSingleAdapter.setEnableLoadMore(true);
        swiperefreshlayout.setRefreshing(false);
        if (pageNum == 1) {
            // Page 1 replaces the rows; later pages are appended through the adapter.
            list_gib = response.getResult();
            goCart.setTotalPage(PageUtils.getTotalPage(pageSize, response.getTotalRecord()));
        } else {
            goodsBaseSingleAdapter.addData(response.getResult());
        }

        //设置总条数
        total_counter = response.getTotalRecord();

        //最后一页数据
        if (response.getResult().size() < pageSize) {
            // A short page ends load-more. With pageSize 10 and 25 records, pages 1 and 2 return
            // 10 rows each and complete, and page 3 returns 5 rows and ends paging.
            goodsBaseSingleAdapter.loadMoreEnd();
        } else {
            goodsBaseSingleAdapter.loadMoreComplete();
        }

        // On page 1 the adapter always gets the new rows, so an empty first page clears the rows
        // shown before.
        if (pageNum == 1) {
            goodsBaseSingleAdapter.setNewData(list_gib);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more ends when the list holds less than one full page, since the first page was
        // already short.
        if (goodsBaseSingleAdapter.getData().size() < pageSize) {
            goodsBaseSingleAdapter.loadMoreEnd(mLoadMoreEndGone);
        } else {
            // Load-more also ends once the list holds total_counter rows: with 20 of 20 loaded no
            // request is made, while 20 of 25 asks for page 3.
            if (goodsBaseSingleAdapter.getData().size() >= total_counter) {
                goodsBaseSingleAdapter.loadMoreEnd(mLoadMoreEndGone);
            } else {
                // pageNum advances before setRequest copies it; showMessage takes it back if this
                // page fails.
                pageNum++;
                setRequest();
                mgGoodsPresenter.searchGoods(request);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off during a refresh so a page request cannot run alongside the
        // reset to page 1; showGoodsList and showMessage switch it back on.
        goodsBaseSingleAdapter.setEnableLoadMore(false);
        doSearch();

    }

}
