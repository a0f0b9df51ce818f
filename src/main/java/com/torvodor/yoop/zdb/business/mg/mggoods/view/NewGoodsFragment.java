/*
 * Shows a paged, sortable and filterable goods list for one mall, taken from the MgInfo argument,
 * in a pull-to-refresh RecyclerView. Each search starts in doSearch, which resets to page 1, fills
 * the shared GoodsRequest from the current filter fields and hands it to MGGoodsPresenter. The
 * presenter answers through showGoodsList or showMessage. A local search broadcast, the filter
 * bar's four buttons, results from the brand and category pickers, and pull-to-refresh each change
 * those fields and search again. Load-more raises pageNum and appends rows to the same list the
 * adapter shows. Each row shows prices, promotion, stock state and an add-to-cart or
 * restock-notice button.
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

public class NewGoodsFragment extends BaseFragment implements View.OnTouchListener, GoodsListView, BaseQuickAdapter.RequestLoadMoreListener, ComprehensiveFilterBar.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Log tag shared by the lifecycle, broadcast and argument logging below.
     */
    private final String TAG = NewGoodsFragment.class.getName();
    @BindView(R.id.supplierspecialgoods_comprehensivefilterbar)
    ComprehensiveFilterBar mFilterBar;
    @BindView(R.id.supplierspecialgoods_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.supplierspecialgoods_swiperefreshlayout)
    SwipeRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.supplierspecialgoods_GoCart)
    GoCartAndToTopView goCart;

    /**
     * Read from the "key_mginfo" argument; its mgid goes into every request, cart add, detail
     * screen and picker, so the fragment depends on that argument being supplied.
     */
    private MgInfo mgInfo;
    private View notDataView;

    //搜索商品入参参数
    private GoodsRequest request;
    /**
     * Sent as the search type on every request; nothing in this class changes it.
     */
    private int searchType = 1;//搜索类型
    private String searchWord = "";//搜索关键字
    /**
     * Stays 0 until a filter button is pressed: 综合 sets 1 and 价格 sets 4.
     */
    private int sortType = 0;//排序方式 4:按售价排序
    private int sortRule = 0;//0:降序 1:增序
    private int pageSize = 10;//每页展示的条数
    /**
     * One-based page index; doSearch resets it to 1, load-more raises it, and a failed later page
     * steps it back.
     */
    private int pageNum = 1;//页码
    private String brandids = "";//品牌ids
    private String cateids = "";//分类ids
    private String sellereids = "" ;//供应商ids

    private MGGoodsPresenter mgGoodsPresenter;
    /**
     * Backing list the adapter is built on; the item click handler reads rows from it by position,
     * so it has to stay the same list the adapter displays.
     */
    private List<GoodsInfoBean> list_gib=new ArrayList<>();
    private BaseSingleAdapter<GoodsInfoBean> goodsBaseSingleAdapter;
    /**
     * Total record count from the last response; load-more compares the loaded row count against
     * it to decide whether another page exists.
     */
    private long total_counter = 0;//记录总数

    private int mCurrentCounter = 0; //定义默认记录0
    /**
     * Passed to loadMoreEnd, and left false here, so the adapter's end-of-list footer stays
     * visible.
     */
    private boolean mLoadMoreEndGone = false;//定义是否隐藏加载完了控件

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root swallows touches through onTouch, so taps do not fall through to views
        // behind this fragment.
        View view = inflater.inflate(R.layout.fragment_specialgoods, container, false);
        view.setOnTouchListener(this); //防止点击事件穿透
        // Binding must come before initUi and initListener, because both use the bound views.
        ButterKnife.bind(this, view);
        // Arguments are read before the UI is built so that mgInfo and searchWord are already set
        // when any click handler runs.
        receiveData();
        initUi();
        // initListener registers on goodsBaseSingleAdapter, which initUi creates, so this order
        // must stay.
        initListener();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "注册广播");
        // The receiver is registered here and unregistered in onDestroyView, so it only listens
        // while this fragment's view exists.
        registerReceiver();
        // doSearch calls mgGoodsPresenter, which is only created here. No search can run until
        // onActivityCreated has finished, and nothing in this creation path starts one on its own.
        initData();
    }

    /**
     * 注册广播
     */
    private void registerReceiver() {
        // A LocalBroadcastManager stays inside this app's process; the same instance is used again
        // to unregister.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // 广播过滤器
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_searchgoods");
        // 注册广播
        broadcastManager.registerReceiver(searchGoodsReceiver, filter);
    }

    /**
     * 注销广播
     */
    private void unregisterReceiver() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // 注销广播
        broadcastManager.unregisterReceiver(searchGoodsReceiver);
    }

    /**
     * 设置广播字段，接收Activity编辑过来的数据
     */
    private BroadcastReceiver searchGoodsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only "action_searchgoods" is registered, but the action is still checked before the
            // extra is read.
            if ("action_searchgoods".equals(intent.getAction())) {
                SearchGoodsParamBean searchGoodsParamBean = (SearchGoodsParamBean) intent.getSerializableExtra("key_searchgoods");
                if (searchGoodsParamBean != null) {
                    Log.d(TAG, "searchWord:" + searchGoodsParamBean.getSearchWord());
                    // Only the keyword is replaced. Brand, category and sort settings carry over
                    // into the new search, which restarts at page 1.
                    searchWord = searchGoodsParamBean.getSearchWord();
                    doSearch();
                }
            }
        }
    };

    private void receiveData() {
        // When there are no arguments, mgInfo stays null and searchWord keeps its empty default.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.mgInfo = (MgInfo) bundle.getSerializable("key_mginfo");
            searchWord = bundle.getString("searchWord");
            Log.d(TAG, "searchWord" + searchWord);
        }
        if (mgInfo == null) {
        }
    }

    private void initData() {
        // The presenter takes this fragment as its GoodsListView and reports back through
        // showGoodsList and showMessage.
        mgGoodsPresenter = new MGGoodsPresenter(this);
    }

    private void initUi() {
        // Spinner background and arrow colours for pull-to-refresh.
        mSwiperefreshlayout.setProgressBackgroundColorSchemeResource(R.color.color_ffffff);
        mSwiperefreshlayout.setColorSchemeResources(R.color.color_ec4a3c);
        //设置数据无数据Emptyview
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.layout_view_emptyview, (ViewGroup) recyclerview.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.emptyview_tv_norecord)).setText("没有找到符合条件的商品");
        ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_one)).setText("综合");
        ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_two)).setText("价格");
        ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_three)).setText("品牌");
        ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_four)).setText("分类");
        //价格
        ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.screen_icon_down), null);

        //品牌
        ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_three)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.selector_screen_icon_brand), null);

        //分类
        ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_four)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.selector_screen_classify), null);

        // Rows are bound from list_gib through convertCallback. Recycled rows reuse their views,
        // so every branch below sets each view's visibility explicitly instead of relying on
        // defaults.
        goodsBaseSingleAdapter = new BaseSingleAdapter<GoodsInfoBean>(R.layout.item_suppliergoods, list_gib) {
            @Override
            public void convertCallback(BaseViewHolder helper, GoodsInfoBean item) {
                //商品图片
                ImageView image_goods = helper.getView(R.id.item_suppliergoods_image_goods);
                //促销标签
                ImageView image_promlable = helper.getView(R.id.item_suppliergoods_image_promlable);
                //缺货标签
                ImageView image_saleofflable = helper.getView(R.id.item_suppliergoods_image_saleofflable);
                //库存
                TextView text_goodsstock = helper.getView(R.id.item_suppliergoods_text_goodsstock);
                //取消关注
                ImageView image_cancelattention = helper.getView(R.id.item_suppliergoods_image_cancelattention);
                //商品名称,月销量
                LinearLayout linlayout_info = helper.getView(R.id.item_suppliergoods_linlayout_info);
                //供应商名称
                TextView text_supname = helper.getView(R.id.item_suppliergoods_text_supname);
                //月销量
                TextView text_monthsales = helper.getView(R.id.item_suppliergoods_text_monthsales);
                //商品名称
                TextView text_goodsname = helper.getView(R.id.item_suppliergoods_text_goodsname);
                //商品红包标识
                ImageView image_goodsredpack = helper.getView(R.id.item_suppliergoods_image_goodsredpack);
                //规格
                TextView text_spec = helper.getView(R.id.item_suppliergoods_text_spec);
                //起批量
                TextView text_min = helper.getView(R.id.item_suppliergoods_text_min);
                //商品是否选中显示
                ImageView image_isselect=helper.getView(R.id.item_suppliergoods_image_isselect);
                //促销
                LinearLayout linlayout_prominfo=helper.getView(R.id.item_suppliergoods_linlayout_prominfo);
                //添加购物车
                ImageView image_addcart=helper.getView(R.id.item_suppliergoods_image_addcart);
                // A null item leaves the recycled row exactly as it was last bound.
                if(item!=null){
                    image_cancelattention.setVisibility(View.GONE);
                    text_goodsname.setText(item.getGoodsname());
                    text_spec.setText("规格:"+item.getSpec());
                    linlayout_info.setVisibility(View.VISIBLE);
                    text_supname.setText(item.getEname());
                    // The tick shows when isselect is 1, which the add-to-cart success callbacks
                    // below set.
                    image_isselect.setVisibility(item.getIsselect()==1?View.VISIBLE:View.GONE);
                    //起批量
                    text_min.setText((item.getMinorderqty()!=0 ? FormatUtil.formatNum(item.getMinorderqty(), "####.####") + item.getBulkunit()+"起批":""));
                    // Out-of-stock rule. For sale type 2 the tag shows when fewer than one pack is
                    // available: for example, packunitqty 12 and availableqty 5 shows it. Any
                    // other sale type shows it only at exactly 0.
                    if(item.getSaletype()==2){
                        image_saleofflable.setVisibility(item.getAvailableqty()<item.getPackunitqty() ? View.VISIBLE : View.GONE);
                    }else{
                        image_saleofflable.setVisibility(item.getAvailableqty() == 0 ? View.VISIBLE : View.GONE);
                    }
                    // Overrides the result above: an available quantity of -1 hides the tag for
                    // every sale type. The tag's final visibility then picks the cart icon or the
                    // remind icon on the next line.
                    image_saleofflable.setVisibility(item.getAvailableqty() == -1 ? View.GONE : image_saleofflable.getVisibility());
                    //添加购物车
                    image_addcart.setImageResource(image_saleofflable.getVisibility() == View.GONE ? R.drawable.selector_add_cart : R.drawable.selector_btn_add_remind);
                    //组装图片
                    String picUrl = FileServiceUtil.getImgUrl(item.getGpicurl(),null,0);
                    // The image URL is built by FileServiceUtil from the item's picture path
                    // before being loaded into the row.
                    DisplayImageUtils.display(picUrl,image_goods,-1);
                    //是否带促销
                    if (item.getProminfo() != null) {
                        // The tag and the promotion strip follow the same null check on prominfo;
                        // setPromInfo fills in the strip's text below.
                        image_promlable.setVisibility(View.VISIBLE);
                        linlayout_prominfo.setVisibility(View.VISIBLE);
                    } else {
                        image_promlable.setVisibility(View.GONE);
                        linlayout_prominfo.setVisibility(View.GONE);
                    }
                    //自己的商品或无价不显示购物车
                    if (Session.getInstance().getUser().getEid() == item.getEid()) {
                        //自己的商品不显示
                        image_addcart.setVisibility(View.GONE);
                    }else if(item.getShowpricestatus() == 0){
                        //无价不显示
                        image_addcart.setVisibility(View.GONE);
                    }else{
                        // The cart button is hidden for the user's own goods and for goods whose
                        // price is not shown. It is visible in every other case.
                        image_addcart.setVisibility(View.VISIBLE);
                    }
                    // The red-packet mark shows only when rpactmark is exactly 1.
                    if (item.getRpactmark() == 1) {
                        //有红包标识
                        image_goodsredpack.setVisibility(View.VISIBLE);
                    } else {
                        image_goodsredpack.setVisibility(View.GONE);
                    }

                    //商品件价,根据status的状态判断
                    setPriceVisibility(helper, item);

                    //设置促销
                    setPromInfo(helper, item);

                    // A new listener is attached on every bind, so it always works with the item
                    // currently bound to this row.
                    image_addcart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the out-of-stock tag's visibility set during binding, so the
                            // button does the same thing its icon shows: add to cart, or ask for a
                            // restock notice.
                            if(image_saleofflable.getVisibility()==View.GONE){
                                //有货添加购物车
                                if(item.getProminfo()!=null &&item.getProminfo().getPromtype()==4){
                                    // For a fixed-package promotion (type 4), the promotion id and
                                    // type go to the cart as 0L and 0 instead of the promotion's
                                    // own values.
                                    ShoppingCartHelper.getInstance().AddCart(item.getSaletype(), mgInfo.getMgid(),item.getEid(),item.getGoodsid(),item.getPackunit(),item.getBulkunit(),item.getPackunitqty(),0L,0,getActivity(),recyclerview,new ShoppingCartHelper.AddShopCartSuccessListener() {
                                        @Override
                                        public void success() {
                                            // Marks the item as in the cart and redraws the list,
                                            // so the selected tick from the binding code appears.
                                            item.setIsselect(1);
                                            goodsBaseSingleAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }else{
                                    // Any other promotion passes its own id and type. Without a
                                    // promotion, both are sent as zero.
                                    ShoppingCartHelper.getInstance().AddCart(item.getSaletype(), mgInfo.getMgid(),item.getEid(),item.getGoodsid(),item.getPackunit(),item.getBulkunit(),item.getPackunitqty(),item.getProminfo()==null?0L:item.getProminfo().getPromid(),item.getProminfo()==null?0:item.getProminfo().getPromtype(),getActivity(),recyclerview,new ShoppingCartHelper.AddShopCartSuccessListener() {
                                        @Override
                                        public void success() {
                                            item.setIsselect(1);
                                            goodsBaseSingleAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }else{
                                //无货接口通知
                                new NoticeGoodsUtils(item.getEid(), item.getGoodsid(), new HttpDataInterface<BaseNewResponse>() {
                                    @Override
                                    public void onSeccess(BaseNewResponse goodsCargoResponse) {
                                        // The confirmation toast appears only when the response
                                        // reports success; a failure message arrives through
                                        // onFail instead.
                                        if(goodsCargoResponse.isSuccess()){
                                            Toast.makeText(getActivity(),"如果供应商30天内到货，会通过消息中心提醒您，敬请留意",Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFail(String msg) {
                                        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    });
                }
            }
        };

        // The empty view reads 没有找到符合条件的商品 and shows whenever the adapter has no rows.
        goodsBaseSingleAdapter.setEmptyView(notDataView);
        // Scrolling to the footer calls onLoadMoreRequested on this fragment.
        goodsBaseSingleAdapter.setOnLoadMoreListener(this, recyclerview);

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.addItemDecoration(new RecycleViewDivider(
                getActivity(), 0, 1, getResources().getColor(R.color.color_d9d9d9)));
        recyclerview.setAdapter(goodsBaseSingleAdapter);

        // Counts the rows the adapter holds right after setup, which is the size of list_gib at
        // this point.
        mCurrentCounter = goodsBaseSingleAdapter.getData().size();
        // goCart is tied to this RecyclerView here; showGoodsList later gives it the current and
        // total page numbers.
        goCart.initView(recyclerview, 1);
    }

    /**
     * 根据价格显示状态设置件价、散价
     */
    private void setPriceVisibility(BaseViewHolder baseViewHolder, GoodsInfoBean goodsInfoBean) {
        //价格
        LinearLayout linlayout_price=baseViewHolder.getView(R.id.item_suppliergoods_linlayout_price);
        //整件标签
        TextView titel_packPrice=baseViewHolder.getView(R.id.item_suppliergoods_titel_packPrice);
        //件价
        PriceView priceview_packPrice=baseViewHolder.getView(R.id.item_suppliergoods_priceview_packPrice);
        //原价下划线
        TextView text_costpackprice = baseViewHolder.getView(R.id.item_suppliergoods_text_costpackprice);
        //散件
        LinearLayout linlayout_bulkprice=baseViewHolder.getView(R.id.item_suppliergoods_linlayout_bulkprice);
        //散件标签
        TextView titel_bulkprice=baseViewHolder.getView(R.id.item_suppliergoods_titel_bulkprice);
        //散价
        PriceView priceview_bulkprice=baseViewHolder.getView(R.id.item_suppliergoods_priceview_bulkprice);
        //原价下划线
        TextView text_costbulkprice = baseViewHolder.getView(R.id.item_suppliergoods_text_costbulkprice);

        // Titles and price views are reset to visible first, because a recycled row may still have
        // them hidden from a no-price item.
        titel_packPrice.setVisibility(View.VISIBLE);
        titel_bulkprice.setVisibility(View.VISIBLE);
        titel_packPrice.setText("件价：");
        titel_bulkprice.setText("散价：");
        linlayout_price.setVisibility(View.VISIBLE);
        priceview_packPrice.setVisibility(View.VISIBLE);
        //散件价格
        priceview_bulkprice.setVisibility(View.VISIBLE);
        // Status 1 and any status other than 0 render the same way. The bulk price row is hidden
        // for sale type 2, and prices are formatted by FormatUtil with up to four decimals for the
        // bulk price.
        if (goodsInfoBean.getShowpricestatus() == 1) {
            //散件
            linlayout_bulkprice.setVisibility(goodsInfoBean.getSaletype() == 2 ? View.GONE : View.VISIBLE);
            priceview_packPrice.setViewText(FormatUtil.formatNum(goodsInfoBean.getPackprice()),"/" + goodsInfoBean.getPackunit());
            //散件
            priceview_bulkprice.setViewText(FormatUtil.formatNum(goodsInfoBean.getBulkprice(), "####.####"),"/" + goodsInfoBean.getBulkunit());
        } else if (goodsInfoBean.getShowpricestatus() == 0) {
            //不显示价格  件价
            priceview_packPrice.setVisibility(View.GONE);
            // Status 0 hides both prices and both struck-through originals, then reuses the pack
            // title to show a red 此商品价格未开放显示 notice in their place.
            priceview_bulkprice.setVisibility(View.GONE);
            text_costpackprice.setVisibility(View.GONE);
            text_costbulkprice.setVisibility(View.GONE);
            titel_packPrice.setVisibility(View.VISIBLE);
            titel_bulkprice.setVisibility(View.GONE);
            titel_packPrice.setText(Html.fromHtml("<font color =#ea1c1c>此商品价格未开放显示</font>"));
        } else {
            //散件
            linlayout_bulkprice.setVisibility(goodsInfoBean.getSaletype() == 2 ? View.GONE : View.VISIBLE);
            priceview_packPrice.setViewText(FormatUtil.formatNum(goodsInfoBean.getPackprice()),"/" + goodsInfoBean.getPackunit());
            //散件
            priceview_bulkprice.setViewText(FormatUtil.formatNum(goodsInfoBean.getBulkprice(), "####.####"),"/" + goodsInfoBean.getBulkunit());
        }
    }

    /**
     * 设置商品促销相关信息
     */
    private void setPromInfo(BaseViewHolder baseViewHolder, GoodsInfoBean goodsInfoBean) {
        // A null promotion leaves the strip's text untouched; the strip itself was already hidden
        // in convertCallback.
        PromInfoBean promInfoBean = goodsInfoBean.getProminfo();
        //促销详情
        LinearLayout linlayout_prominfo=baseViewHolder.getView(R.id.item_suppliergoods_linlayout_prominfo);
        //促销类型
        TextView text_promtype=baseViewHolder.getView(R.id.item_suppliergoods_text_promtype);
        //促销标题
        TextView text_promtitle=baseViewHolder.getView(R.id.item_suppliergoods_text_promtitle);
        //促销规则描述
        TextView text_promrule=baseViewHolder.getView(R.id.item_suppliergoods_text_promrule);
        //件价
        PriceView priceview_packPrice=baseViewHolder.getView(R.id.item_suppliergoods_priceview_packPrice);
        //原价下划线
        TextView text_costpackprice=baseViewHolder.getView(R.id.item_suppliergoods_text_costpackprice);
        //散价
        PriceView priceview_bulkprice=baseViewHolder.getView(R.id.item_suppliergoods_priceview_bulkprice);
        //散价原价下划线
        TextView text_costbulkprice=baseViewHolder.getView(R.id.item_suppliergoods_text_costbulkprice);

        // The struck-through originals are hidden by default and shown again only for a
        // special-price promotion, so recycled rows do not keep them.
        text_costbulkprice.setVisibility(View.GONE);
        text_costpackprice.setVisibility(View.GONE);
        if (promInfoBean != null) {
            linlayout_prominfo.setVisibility(View.VISIBLE);
            // The title is cleared and the rule hidden before the switch, so types 5 to 7 show
            // only their type label.
            text_promtitle.setText("");
            text_promrule.setVisibility(View.GONE);
            switch (promInfoBean.getPromtype()) {
                case 1:
                    // For a special price, the originals stay hidden when the price is not shown
                    // (status 0), matching setPriceVisibility.
                    text_costbulkprice.setVisibility(goodsInfoBean.getShowpricestatus() == 0 ? View.GONE : View.VISIBLE);
                    text_costpackprice.setVisibility(goodsInfoBean.getShowpricestatus() == 0 ? View.GONE : View.VISIBLE);
                    text_promtype.setText("特价");
                    // A promotional price of 0 falls back to the normal price. For example,
                    // packpromprice 0 with packprice 20 shows 20, while packpromprice 18 shows 18,
                    // and 20 is then shown struck through.
                    double packPrice=promInfoBean.getPackpromprice()==0 ?  goodsInfoBean.getPackprice():promInfoBean.getPackpromprice();
                    double bulkPrice=promInfoBean.getBulkpromprice()==0 ?  goodsInfoBean.getBulkprice():promInfoBean.getBulkpromprice();
                    priceview_bulkprice.setViewText(FormatUtil.formatNum(bulkPrice,"####.####"),"/" + goodsInfoBean.getBulkunit());
                    priceview_packPrice.setViewText(FormatUtil.formatNum(packPrice),"/" + goodsInfoBean.getPackunit());
                    text_costpackprice.setText("¥ " + FormatUtil.formatNum(goodsInfoBean.getPackprice()));
                    text_costbulkprice.setText("¥ " + FormatUtil.formatNum(goodsInfoBean.getBulkprice(),"####.####"));
                    // setFlags replaces the paint's flags with the strike-through flag, drawing a
                    // line across the original prices.
                    text_costbulkprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    text_costpackprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    text_promtitle.setText(promInfoBean.getTitile());
                    text_promrule.setVisibility(View.GONE);
                    break;
                // Full-reduction and gift promotions show both the title and the rule description.
                case 2:
                    text_promtype.setText("满减");
                    text_promtitle.setText(promInfoBean.getTitile());
                    text_promrule.setText(promInfoBean.getRuledsp());
                    text_promrule.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    text_promtype.setText("满赠");
                    text_promtitle.setText(promInfoBean.getTitile());
                    text_promrule.setText(promInfoBean.getRuledsp());
                    text_promrule.setVisibility(View.VISIBLE);
                    break;
                // A fixed package sets the rule text but keeps it hidden, so only the title shows.
                case 4:
                    text_promtype.setText("固定套餐");
                    text_promtitle.setText(promInfoBean.getTitile());
                    text_promrule.setText(promInfoBean.getRuledsp());
                    text_promrule.setVisibility(View.GONE);
                    break;
                // These types set only the type label, so the title stays empty and the rule stays
                // hidden.
                case 5:
                    text_promtype.setText("自由组合");
                    break;
                case 6:
                    text_promtype.setText("返利");
                    break;
                case 7:
                    text_promtype.setText("换购");
                    break;
                default:
                    break;
            }
        }
    }

    private void initListener() {
        // The filter bar reports the index of the pressed button to onCheckedListener.
        mFilterBar.onButtonClickListener(this);
        mSwiperefreshlayout.setOnRefreshListener(this);
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动停止时记录是否位于最顶端
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(-1) is false at the top of the list. The result is only
                    // logged.
                    boolean isTop = !recyclerView.canScrollVertically(-1);
                    Log.d("p", "是否在顶部:" + String.valueOf(isTop));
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
                // The position indexes list_gib, which stays the adapter's own list as long as
                // pages are added through setNewData and addData.
                GoodsInfoBean goodsInfoBean = list_gib.get(position);
                Intent intent=new Intent(getActivity(),TradeAreaGoodsDetilsActivity.class);
                Bundle bundle=new Bundle();
                // The detail screen receives the mall id and name, the supplier id and the goods
                // id.
                bundle.putInt("mgid",mgInfo.getMgid());
                bundle.putInt("sellereid",goodsInfoBean.getEid());
                bundle.putLong("goodsid",goodsInfoBean.getGoodsid());
                bundle.putString("mgName",mgInfo.getAliasname());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * The request object is created once and reused; each call overwrites every field from the
     * current filter state, so it always matches the latest settings.
     */
    private void setRequest() {
        if (request == null) {
            request = new GoodsRequest();
        }
        // Dereferences mgInfo, so any search needs the "key_mginfo" argument to have been
        // supplied.
        request.setMgid(mgInfo.getMgid());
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

    private void doSearch() {
        // The progress dialog is opened here and closed in showGoodsList or showMessage. Load-more
        // does not open it.
        Base.getInstance().showProgressDialog(getActivity());
        // Every new search or filter change starts again at page 1, which makes showGoodsList
        // replace the list instead of appending to it.
        pageNum = 1;
        setRequest();
        mgGoodsPresenter.searchGoods(request);
    }

    @Override
    public void onCheckedListener(int checkedIndex) {
        // Indexes 0 to 3 match the buttons labelled 综合, 价格, 品牌 and 分类 in initUi.
        switch (checkedIndex) {
            case 0:
                //综合
                //覆盖价格选择的图标
                ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.screen_icon_up), null);
                // Sort type becomes 1 while sortRule keeps its last value from the price button.
                sortType = 1;
                doSearch();
                break;
            case 1:
                //价格
                sortType = 4;
                // Each tap on price flips the direction. Starting from 0, the first tap sends 1
                // with the highlighted up arrow, and the next tap sends 0 with the highlighted
                // down arrow.
                sortRule = sortRule == 0 ? 1 : 0;
                ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(sortRule == 0 ? R.drawable.screen_icon_down_highlight : R.drawable.screen_icon_up_highlight), null);
                doSearch();
                break;
            case 2:
                //品牌
                ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.screen_icon_up), null);
                // The brand picker receives only the mall id, wrapped in a SupplierInfoBean.
                Intent intent2Brand = new Intent(getActivity(), SupplierBrandActivity.class);
                SupplierInfoBean supplierInfoBean = new SupplierInfoBean();
                supplierInfoBean.setMgid(mgInfo.getMgid());
                Bundle brandBundle = new Bundle();
                brandBundle.putSerializable("key_supplierinfo", supplierInfoBean);
                intent2Brand.putExtras(brandBundle);
                // Request code 1007 routes the picker's result to the brand case in
                // onActivityResult.
                this.startActivityForResult(intent2Brand, 1007);
                break;
            case 3:
                //分类
                ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.screen_icon_up), null);
                Intent intent2Cate = new Intent(getActivity(), SupplierCategoryActivity.class);
                SupplierInfoBean cateSupplierInfoBean = new SupplierInfoBean();
                cateSupplierInfoBean.setMgid(mgInfo.getMgid());
                Bundle cateBundle = new Bundle();
                cateBundle.putSerializable("key_supplierinfo", cateSupplierInfoBean);
                intent2Cate.putExtras(cateBundle);
                // Request code 1008 routes the picker's result to the category case in
                // onActivityResult.
                this.startActivityForResult(intent2Cate, 1008);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "注销广播");
        // Pairs with registerReceiver in onActivityCreated, so keyword broadcasts stop reaching a
        // fragment whose view is gone.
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
        return true; //拦截点击事件
    }

    @Override
    public void showMessage(String tip) {
        // Every request outcome closes the progress dialog, even if no dialog was opened for it.
        Base.getInstance().closeProgressDialog();
        ToastShow.showToast(getActivity(),tip,Toast.LENGTH_SHORT);
        // After a failed page beyond the first, the page number is stepped back and the load-more
        // footer is released so it can be tried again; a failed first page stops the refresh
        // spinner and turns load more back on.
        if(pageNum!=1){
            pageNum = pageNum - 1;
            goodsBaseSingleAdapter.loadMoreComplete();
        }else{
            mSwiperefreshlayout.setRefreshing(false);
            goodsBaseSingleAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showGoodsList(GoodsResponse goodsResponse) {
        // Both outcomes stop the refresh spinner and turn load-more back on, after onRefresh
        // turned it off.
        Base.getInstance().closeProgressDialog();
        // goCart is told the page that just arrived, and on page 1 also the total page count,
        // which PageUtils derives from pageSize and the record total.
        goCart.setCurrentPage(pageNum);
        mSwiperefreshlayout.setRefreshing(false);
        goodsBaseSingleAdapter.setEnableLoadMore(true);
        if(pageNum==1){
            // Page 1 replaces the backing list with the new result, and setNewData below gives the
            // adapter that same list. Later pages go through addData.
            list_gib=goodsResponse.getResult();
            goCart.setTotalPage(PageUtils.getTotalPage(pageSize,goodsResponse.getTotalRecord()));
        }else{
            goodsBaseSingleAdapter.addData(goodsResponse.getResult());
        }

        // Kept for onLoadMoreRequested. A short page, for example 7 rows when pageSize is 10, ends
        // load-more; a full page of 10 leaves it open.
        total_counter=goodsResponse.getTotalRecord();
        //判断当前返回的pagenum
        if (goodsResponse.getResult().size() < pageSize){
            //数据全部加载完毕
            goodsBaseSingleAdapter.loadMoreEnd();
        }else{
            //成功获取更多数据
            goodsBaseSingleAdapter.loadMoreComplete();
        }
        // Only the first page goes to setNewData; later pages are added through addData, which
        // appends to that same list, so list_gib keeps holding every row shown.
        if(goodsResponse.getResult()!=null && pageNum==1){
            // An empty first page clears the adapter, so the empty view is shown.
            if(goodsResponse.getResult().size()>0){
                goodsBaseSingleAdapter.setNewData(goodsResponse.getResult());
            }else{
                //清空数据
                goodsBaseSingleAdapter.setNewData(null);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        //判断是否是最后一页
        //当前请求过来的数据小于每页的数据
        if(goodsBaseSingleAdapter.getData().size()<pageSize){
            // Fewer rows than one page means nothing more is left to fetch. For example, 6 rows
            // with pageSize 10 ends the list.
            goodsBaseSingleAdapter.loadMoreEnd(mLoadMoreEndGone);
            return;
        }else if (goodsBaseSingleAdapter.getData().size()>=total_counter) {
            // Ends when the loaded rows reach the server total. For example, 30 rows loaded out of
            // 30 ends the list.
            goodsBaseSingleAdapter.loadMoreEnd(mLoadMoreEndGone);
            //已经加载完了所有数据
            return;
        } else {
            // Otherwise the next page is requested with the same filters. For example, 20 rows
            // loaded out of 25 requests page 3. If it fails, showMessage steps back to page 2.
            pageNum=pageNum+1;
            setRequest();
            mgGoodsPresenter.searchGoods(request);
            return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every filter and the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1007:
                    ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.screen_icon_up), null);
                    if (data != null) {
                        // The extra key has to match the one the picker activity writes, or the
                        // cast gets no bean.
                        SearchGoodsParamBean searchGoodsParamBeanBrand = (SearchGoodsParamBean) data.getExtras().getSerializable("kek_searchgoods");
                        brandids = searchGoodsParamBeanBrand.getBrandIds();
                        // A brand result also replaces the search keyword; a category result below
                        // changes only the category ids.
                        searchWord=searchGoodsParamBeanBrand.getSearchWord();
                        doSearch();
                    }
                    break;
                case 1008:
                    ((RadioButton) mFilterBar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.screen_icon_up), null);
                    if (data != null) {
                        SearchGoodsParamBean searchGoodsParamBeanCategory = (SearchGoodsParamBean) data.getExtras().getSerializable("kek_searchgoods");
                        cateids = searchGoodsParamBeanCategory.getCateIds();
                        doSearch();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while a pull-to-refresh runs, so a page-1 search and a
        // next-page request cannot overlap. showGoodsList and showMessage switch it back on.
        goodsBaseSingleAdapter.setEnableLoadMore(false);
        doSearch();
    }
}
