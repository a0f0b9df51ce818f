/*
 * Shows a paged, filterable list of goods for one market (`mgInfo`) in a RecyclerView, and lets
 * the user add goods to the cart or ask to be told when sold-out goods return. The filter state
 * lives in fields (`searchWord`, `brandids`, `cateids`, `sortType`, `sortRule`, `pageNum`). Every
 * way of starting a search calls `doSearch` after updating those fields: the first load, the
 * filter bar, pull-to-refresh, a local search broadcast and the brand or category picker results.
 * `doSearch` goes back to page one, copies the fields into the shared `GoodsRequest` through
 * `setRequest`, and passes it to `MGGoodsPresenter`. The presenter answers through `showGoodsList`
 * or `showMessage`, which either replace or extend the adapter rows, while `onLoadMoreRequested`
 * steps `pageNum` and reuses `setRequest` for later pages. The adapter is built in `onCreateView`
 * (via `initUi`) before `onActivityCreated` registers the receiver, starts the first search and
 * attaches listeners.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.view;

import android.app.Activity;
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
 * The fragment is its own listener for several roles: root-view touches, load-more from the
 * adapter, presenter results (`GoodsListView`), filter-bar taps and swipe refresh. So each of
 * those callbacks reads and writes the same filter and paging fields.
 */
public class AllGoodsFragment extends BaseFragment implements View.OnTouchListener, BaseQuickAdapter.RequestLoadMoreListener,
        GoodsListView, ComprehensiveFilterBar.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener{
    public final String TAG = AllGoodsFragment.class.getName();

    /**
     * Read from the arguments under "key_mginfo". Its mgid goes into every goods request, every
     * cart add and the detail, brand and category screens, and its aliasname goes to the detail
     * screen. Those paths therefore need it set before they run.
     */
    private MgInfo mgInfo;

    /**
     * Created in `initData`. Its results come back through `showGoodsList` and `showMessage`.
     */
    private MGGoodsPresenter mgGoodsPresenter ;

    @BindView(R.id.allgoods_recyclerview)
    RecyclerView allgoods_recyclerview;//列表控件

    @BindView(R.id.allgoods_comprehensivefilterbar)
    ComprehensiveFilterBar mFilterBar;

    @BindView(R.id.allgoods_swiperefreshlayout)
    SwipeRefreshLayout allgoods_swiperefreshlayout;

    /**
     * Given the RecyclerView in `initUi`, and told the current page and total pages each time a
     * page of results arrives.
     */
    @BindView(R.id.allgoods_GoCart)
    GoCartAndToTopView allgoods_GoCart;

    /**
     * Inflated once in `initUi` and set as the adapter's empty view, with its text replaced by the
     * no-matching-goods message.
     */
    private View notDataView;

    private BaseSingleAdapter<GoodsInfoBean> allGoodsBaseSingleAdapter;


    public AllGoodsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view consumes any touch its children leave unhandled, because `onTouch` returns
        // true. ButterKnife must bind before `receiveData` and `initUi`, since `initUi` uses the
        // bound views.
        View view = inflater.inflate(R.layout.fragment_allgoods, container, false);
        view.setOnTouchListener(this);
        ButterKnife.bind(this,view);
        receiveData();
        initUi();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG,"注册广播");
        // The receiver is registered before `initData`, so it is already listening when the first
        // search starts. `initListener` runs last because it attaches to the adapter built in
        // `initUi`.
        registerReceiver();
        initData();
        initListener();
    }

    //注册广播
    private void registerReceiver() {
        // `LocalBroadcastManager` delivers only broadcasts sent inside this app process. Here only
        // the "action_searchgoods" action is accepted, and `onDestroyView` removes the same
        // receiver.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_searchgoods");
        localBroadcastManager.registerReceiver(searchGoodsReceiver,intentFilter);
    }

    //销毁广播
    private void unregisterReceiver(){
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        localBroadcastManager.unregisterReceiver(searchGoodsReceiver);
    }

    //广播接收器
    private BroadcastReceiver searchGoodsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction() == "action_searchgoods"){
                //查询传递过来的当前查询词条
                SearchGoodsParamBean paramBean = (SearchGoodsParamBean) intent.getSerializableExtra("key_searchgoods");
                if(paramBean!= null){
                    Log.d(TAG,"searchWord:" + paramBean.getSearchWord());
                    searchWord = paramBean.getSearchWord();
                    pageNum = 1;
                    doSearch();
                }
            }
        }
    };

    /**
     * Reads the market and an optional starting search word from the fragment arguments. With no
     * arguments, `searchWord` keeps its "" initial value. If the bundle exists but has no
     * "searchWord" key, `Bundle.getString` returns null and that null is what `setRequest` later
     * sends.
     */
    private void receiveData() {
        Bundle bundle = getArguments();
        if(bundle != null){
            mgInfo = (MgInfo) bundle.getSerializable("key_mginfo");
            searchWord = bundle.getString("searchWord");
            Log.d(TAG,"searchWord"+searchWord);
        }
        if(mgInfo == null){

        }
    }

    /**
     * Styles the refresh spinner, prepares the empty view and filter-bar labels and icons, and
     * builds the row adapter over `list_gib`, which is still empty at this point.
     */
    private void initUi() {
        allgoods_swiperefreshlayout.setProgressBackgroundColorSchemeResource(R.color.color_ffffff);
        allgoods_swiperefreshlayout.setColorSchemeResources(R.color.color_ec4a3c);

        // The RecyclerView's parent is passed only for layout parameters. `attachToRoot` is false,
        // so the adapter decides where the empty view appears.
        notDataView =getActivity().getLayoutInflater().inflate(R.layout.layout_view_emptyview,(ViewGroup)allgoods_recyclerview.getParent(),false);

        TextView textView = notDataView.findViewById(R.id.emptyview_tv_norecord);
        textView.setText("没有找到符合条件的商品");
        //筛选控件的默认值
        ((RadioButton)mFilterBar.findViewById(R.id.comprehensive_filter_one)).setText("综合");
        ((RadioButton)mFilterBar.findViewById(R.id.comprehensive_filter_two)).setText("价格");
        ((RadioButton)mFilterBar.findViewById(R.id.comprehensive_filter_three)).setText("品牌");
        ((RadioButton)mFilterBar.findViewById(R.id.comprehensive_filter_four)).setText("分类");

        ((RadioButton)mFilterBar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.screen_icon_down), null);
        ((RadioButton)mFilterBar.findViewById(R.id.comprehensive_filter_three)).setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.selector_screen_icon_brand), null);
        ((RadioButton)mFilterBar.findViewById(R.id.comprehensive_filter_four)).setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.selector_screen_classify), null);

        // `convertCallback` runs for each bound row. Rows are reused, so every view it touches is
        // set on every call rather than only when a value is present.
        allGoodsBaseSingleAdapter = new BaseSingleAdapter<GoodsInfoBean>(R.layout.item_suppliergoods,list_gib) {

            @Override
            public void convertCallback(BaseViewHolder helper, GoodsInfoBean item) {
                ImageView image_goods = (ImageView) helper.getView(R.id.item_suppliergoods_image_goods);
                ImageView image_promlable = (ImageView) helper.getView(R.id.item_suppliergoods_image_promlable);
                ImageView image_saleofflable = (ImageView) helper.getView(R.id.item_suppliergoods_image_saleofflable);
                TextView text_goodsstock = (TextView) helper.getView(R.id.item_suppliergoods_text_goodsstock);
                ImageView image_cancelattention = (ImageView) helper.getView(R.id.item_suppliergoods_image_cancelattention);
                LinearLayout linlayout_info = (LinearLayout) helper.getView(R.id.item_suppliergoods_linlayout_info);
                TextView text_supname = (TextView)helper.getView(R.id.item_suppliergoods_text_supname);
                TextView text_monthsales = (TextView)helper.getView(R.id.item_suppliergoods_text_monthsales);
                TextView text_goodsname = (TextView)helper.getView(R.id.item_suppliergoods_text_goodsname);
                ImageView image_goodsredpack = (ImageView)helper.getView(R.id.item_suppliergoods_image_goodsredpack);
                TextView text_spec = (TextView)helper.getView(R.id.item_suppliergoods_text_spec);
                TextView text_min = (TextView)helper.getView(R.id.item_suppliergoods_text_min);
                ImageView image_isselect = (ImageView)helper.getView(R.id.item_suppliergoods_image_isselect);
                LinearLayout linlayout_prominfo = (LinearLayout)helper.getView(R.id.item_suppliergoods_linlayout_prominfo);
                ImageView image_addcart = (ImageView)helper.getView(R.id.item_suppliergoods_image_addcart);
                if(item != null){
                    image_cancelattention.setVisibility(View.GONE);
                    text_goodsname.setText(item.getGoodsname());
                    text_spec.setText("规格:"+item.getSpec());
                    linlayout_info.setVisibility(View.VISIBLE);
                    text_supname.setText(item.getEname());//网商名称
                    // The selected badge appears when `isselect` is 1, which the add-to-cart
                    // success callbacks below set.
                    image_isselect.setVisibility(item.getIsselect() == 1 ? View.VISIBLE : View.GONE);
                    // A `minorderqty` of 0 leaves the text empty. Otherwise it shows the formatted
                    // quantity, then the bulk unit, then "起批".
                    text_min.setText(item.getMinorderqty() != 0 ? FormatUtil.formatNum(item.getMinorderqty(),"####.####")+item.getBulkunit()+"起批" : "");
                    //可用数量为0 显示已经售罄
                    if(item.getSaletype() == 2){
                        image_saleofflable.setVisibility(item.getAvailableqty() < item.getPackunitqty()?  View.VISIBLE :View.GONE);
                    }else{
                        image_saleofflable.setVisibility(item.getAvailableqty() == 0?  View.VISIBLE :View.GONE);
                    }

                    // An `availableqty` of -1 overrides both rules above and always hides the
                    // sold-out label.
                    if(item.getAvailableqty() == -1){
                        image_saleofflable.setVisibility(View.GONE);
                    }
                    // The label's visibility decided above picks the icon here. The click handler
                    // later checks the same visibility to choose between adding to the cart and
                    // asking for an arrival notice.
                    image_addcart.setImageResource(image_saleofflable.getVisibility() == View.GONE ?
                            R.drawable.selector_add_cart : R.drawable.selector_btn_add_remind);
                    //显示商品Logo图
                    String picUrl = FileServiceUtil.getImgUrl(item.getGpicurl(),null,0);
                    DisplayImageUtils.display(picUrl,image_goods, -1);
                    // This only toggles the small promo tag and panel. `setPromInfo` fills the
                    // panel's texts.
                    if(item.getProminfo() != null){
                        image_promlable.setVisibility(View.VISIBLE);
                        linlayout_prominfo.setVisibility(View.VISIBLE);
                    }else{
                        image_promlable.setVisibility(View.GONE);
                        linlayout_prominfo.setVisibility(View.GONE);
                    }


                    // The add button is hidden when the session user's eid equals the item's eid.
                    // Otherwise it is hidden only when `showpricestatus` is 0.
                    if(Session.getInstance().getUser().getEid()== item.getEid()){
                        image_addcart.setVisibility(View.GONE);
                    }else{
                        //价格显示状态为0时隐藏加入购物车按钮
                        if(item.getShowpricestatus() == 0){
                            image_addcart.setVisibility(View.GONE);
                        }else{

                            image_addcart.setVisibility(View.VISIBLE);
                        }
                    }

                    if(item.getRpactmark() == 1){
                        image_goodsredpack.setVisibility(View.VISIBLE);
                    }else{
                        image_goodsredpack.setVisibility(View.GONE);
                    }

                    // Order matters: `setPriceVisibility` writes the regular prices first, then
                    // `setPromInfo` may overwrite them with special-offer prices (type 1).
                    // Swapping the calls would leave the regular price showing for special offers.
                    setPriceVisibility(helper,item);
                    setPromInfo(helper,item);
                    //加入购物车
                    image_addcart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(image_saleofflable.getVisibility() == View.GONE) {
                                //固定套餐活动的促销id和类型传入0
                                if(item.getProminfo() != null){
                                    // Other promotion types take their id and type from
                                    // `prominfo`. Goods with no promotion reach the last branch,
                                    // where the null checks also yield 0 and 0.
                                    if(item.getProminfo().getPromtype() == 4 ) {
                                        ShoppingCartHelper.getInstance().AddCart(
                                                item.getSaletype(),
                                                mgInfo.getMgid(),
                                                item.getEid(),
                                                item.getGoodsid(),
                                                item.getPackunit(),
                                                item.getBulkunit(),
                                                item.getPackunitqty(),
                                                0,
                                                0,
                                                getActivity(),allgoods_recyclerview, new ShoppingCartHelper.AddShopCartSuccessListener() {
                                                    @Override
                                                    public void success() {
                                                        // On a successful add the item is marked selected
                                                        // and the whole list is redrawn, so this row's
                                                        // selected badge appears.
                                                        item.setIsselect(1);
                                                        allGoodsBaseSingleAdapter.notifyDataSetChanged();
                                                    }
                                                });

                                    }else{
                                        ShoppingCartHelper.getInstance().AddCart(
                                                item.getSaletype(),
                                                mgInfo.getMgid(),
                                                item.getEid(),
                                                item.getGoodsid(),
                                                item.getPackunit(),
                                                item.getBulkunit(),
                                                item.getPackunitqty(),
                                                item.getProminfo() == null ? 0 : item.getProminfo().getPromid(),
                                                item.getProminfo() == null ? 0 : item.getProminfo().getPromtype(),
                                                getActivity(), allgoods_recyclerview, new ShoppingCartHelper.AddShopCartSuccessListener() {
                                                    @Override
                                                    public void success() {
                                                        item.setIsselect(1);
                                                        allGoodsBaseSingleAdapter.notifyDataSetChanged();
                                                    }
                                                });

                                    }
                                }else{
                                    ShoppingCartHelper.getInstance().AddCart(
                                            item.getSaletype(),
                                            mgInfo.getMgid(),
                                            item.getEid(),
                                            item.getGoodsid(),
                                            item.getPackunit(),
                                            item.getBulkunit(),
                                            item.getPackunitqty(),
                                            item.getProminfo() == null ? 0 : item.getProminfo().getPromid(),
                                            item.getProminfo() == null ? 0 : item.getProminfo().getPromtype(),
                                            getActivity(), allgoods_recyclerview, new ShoppingCartHelper.AddShopCartSuccessListener() {
                                                @Override
                                                public void success() {
                                                    item.setIsselect(1);
                                                    allGoodsBaseSingleAdapter.notifyDataSetChanged();
                                                }
                                            });

                                }

                            }else{
                                // Sold-out goods ask for an arrival notice instead. The
                                // confirmation toast shows only when the response reports success,
                                // and a failure shows the error text returned.
                                new NoticeGoodsUtils(item.getEid(), item.getGoodsid(), new HttpDataInterface<BaseNewResponse>() {
                                    @Override
                                    public void onSeccess(BaseNewResponse baseNewResponse) {
                                        if(baseNewResponse.isSuccess()){
                                            Toast.makeText(getActivity(),"如果供应商30天内到货，会通过消息中心提醒您，敬请留意",Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        Toast.makeText(getActivity(),error,Toast.LENGTH_SHORT).show();
                                    }
                                });

                            }
                        }//end onClick
                    });
                }
            }
        };
        // The empty view appears whenever the adapter has no rows, including after page one
        // returns nothing. Load-more is tied to this RecyclerView and calls back into
        // `onLoadMoreRequested`.
        allGoodsBaseSingleAdapter.setEmptyView(notDataView);
        allGoodsBaseSingleAdapter.setOnLoadMoreListener(this, allgoods_recyclerview);
        allgoods_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        allgoods_recyclerview.addItemDecoration(
                new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, this.getResources().getColor(R.color.color_d9d9d9)));
        allgoods_recyclerview.setAdapter(allGoodsBaseSingleAdapter);
        // Taken once, while the adapter still holds the initially empty `list_gib`.
        mCurrentCounter = allGoodsBaseSingleAdapter.getData().size();
        allgoods_GoCart.initView(allgoods_recyclerview, 1);
    }

    /**
     * Lays out the pack and bulk price area of one row according to `showpricestatus`: status 0
     * hides the prices, and any other value shows them. Because rows are reused, it first puts
     * every view back into the shown state that the status-0 branch may have changed.
     */
    private void setPriceVisibility(BaseViewHolder helper, GoodsInfoBean goodsInfoBean){
        LinearLayout linearLayout_price = helper.getView(R.id.item_suppliergoods_linlayout_price);
        TextView titel_packprice = helper.getView(R.id.item_suppliergoods_titel_packPrice);
        PriceView priceview_packPrice = helper.getView(R.id.item_suppliergoods_priceview_packPrice);
        TextView text_costpackprice = helper.getView(R.id.item_suppliergoods_text_costpackprice);
        LinearLayout linlayout_bulkprice = helper.getView(R.id.item_suppliergoods_linlayout_bulkprice);
        TextView titel_bulkprice = helper.getView(R.id.item_suppliergoods_titel_bulkprice);
        PriceView priceview_bulkprice = helper.getView(R.id.item_suppliergoods_priceview_bulkprice);
        TextView text_costbulkprice = helper.getView(R.id.item_suppliergoods_text_costbulkprice);

        titel_packprice.setVisibility(View.VISIBLE);
        titel_bulkprice.setVisibility(View.VISIBLE);
        titel_packprice.setText("件价：");
        titel_bulkprice.setText("散价：");
        linearLayout_price.setVisibility(View.VISIBLE);
        priceview_packPrice.setVisibility(View.VISIBLE);
        priceview_bulkprice.setVisibility(View.VISIBLE);

        //价格显示状态：0隐藏价格，其他显示价格
        if(goodsInfoBean.getShowpricestatus() == 1){
            linlayout_bulkprice.setVisibility(goodsInfoBean.getSaletype() != 2 ? View.VISIBLE : View.GONE);
            priceview_packPrice.setViewText(FormatUtil.formatNum(goodsInfoBean.getPackprice()),"/"+goodsInfoBean.getPackunit());
            priceview_bulkprice.setViewText(FormatUtil.formatNum(goodsInfoBean.getBulkprice(),"####.####"),"/"+goodsInfoBean.getBulkunit());
        }else if(goodsInfoBean.getShowpricestatus() == 0){
            // Status 0 hides both prices and struck-through costs, leaves only the pack title, and
            // turns that title into a red "price not shown" notice. The bulk title is hidden.
            priceview_packPrice.setVisibility(View.GONE);
            priceview_bulkprice.setVisibility(View.GONE);
            text_costpackprice.setVisibility(View.GONE);
            text_costbulkprice.setVisibility(View.GONE);
            titel_packprice.setVisibility(View.VISIBLE);
            titel_bulkprice.setVisibility(View.GONE);
            titel_packprice.setText(Html.fromHtml("<font color =#ea1c1c>此商品价格未开放显示</font>"));
        }else{//show price in this page
            linlayout_bulkprice.setVisibility(goodsInfoBean.getSaletype() != 2 ? View.VISIBLE : View.GONE);
            priceview_packPrice.setViewText(FormatUtil.formatNum(goodsInfoBean.getPackprice()),"/"+goodsInfoBean.getPackunit());
            priceview_bulkprice.setViewText(FormatUtil.formatNum(goodsInfoBean.getBulkprice(),"####.####"),"/"+goodsInfoBean.getBulkunit());
        }
    }

    /**
     * Fills the promotion panel of one row from `prominfo` and, for special offers, replaces the
     * prices with promotion prices. The struck-through cost views are hidden first, so only type 1
     * shows them. With no promotion nothing else changes here, since `convertCallback` already hid
     * the panel.
     */
    private void setPromInfo(BaseViewHolder helper, GoodsInfoBean goodsInfoBean){
        PromInfoBean promInfoBean = goodsInfoBean.getProminfo();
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

        if(promInfoBean != null){
            linlayout_prominfo.setVisibility(View.VISIBLE);
            // The title is cleared and the rule hidden before the switch. Types that set neither
            // (5 to 7) therefore show only their label, not text left over from a reused row.
            text_promtitle.setText("");
            text_promrule.setVisibility(View.GONE);
            switch (promInfoBean.getPromtype()){
                case 1:
                    // The original-price views stay hidden when prices are not shown (status 0),
                    // yet the price texts below are still written.
                    text_costbulkprice.setVisibility(goodsInfoBean.getShowpricestatus() == 0 ? View.GONE : View.VISIBLE);
                    text_costpackprice.setVisibility(goodsInfoBean.getShowpricestatus() == 0 ? View.GONE : View.VISIBLE);
                    text_promtype.setText("特价");
                    // A promotion price of 0.00 means none was given, so the regular price is
                    // used. Example: `packpromprice` 0.00 and `packprice` 120 show 120.
                    // `bulkpromprice` 8.5 and `bulkprice` 10 show 8.5, with "¥ 10" struck through.
                    double packPrice = promInfoBean.getPackpromprice() == 0.00 ? goodsInfoBean.getPackprice() : promInfoBean.getPackpromprice();
                    double bulkPrice = promInfoBean.getBulkpromprice() == 0.00 ? goodsInfoBean.getBulkprice() : promInfoBean.getBulkpromprice();
                    priceview_bulkprice.setViewText(FormatUtil.formatNum(bulkPrice,"####.####"),"/"+goodsInfoBean.getBulkunit());
                    priceview_packPrice.setViewText(FormatUtil.formatNum(packPrice),"/"+goodsInfoBean.getPackunit());
                    text_costpackprice.setText("¥ "+FormatUtil.formatNum(goodsInfoBean.getPackprice()));
                    text_costbulkprice.setText("¥ "+FormatUtil.formatNum(goodsInfoBean.getBulkprice(),"####.####"));
                    // Both cost views are drawn with a line through them, marking them as the
                    // price before the offer.
                    text_costbulkprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    text_costpackprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    text_promtitle.setText(promInfoBean.getTitile());
                    text_promrule.setVisibility(View.GONE);
                    break;
                case 2:
                    text_promtype.setText("满减");
                    text_promtitle.setText(promInfoBean.getTitile());
                    // Types 2 and 3 show the title plus the rule description.
                    text_promrule.setText(promInfoBean.getRuledsp());
                    text_promrule.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    text_promtype.setText("满赠");
                    text_promtitle.setText(promInfoBean.getTitile());
                    text_promrule.setText(promInfoBean.getRuledsp());
                    text_promrule.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    text_promtype.setText("固定套餐");
                    text_promtitle.setText(promInfoBean.getTitile());
                    // Type 4 sets the rule text but keeps it hidden, so only the label and title
                    // show.
                    text_promrule.setText(promInfoBean.getRuledsp());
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
                default:
                    break;
            }
        }
    }

    /**
     * Backs the adapter at creation and is replaced by the first page of each new search. The item
     * click handler reads it by position.
     */
    private List<GoodsInfoBean> list_gib = new ArrayList<>();
    //商品请求对象
    private GoodsRequest request;
    //商品筛选项
    private int currentSearch = 0;
    /**
     * Sent as the search word. It may be replaced by the arguments, the search broadcast or the
     * brand picker result.
     */
    private String searchWord = "";
    private int searchType = 0;
    private String brandids = "";
    private String cateids = "";
    private String sellereids = "";
    /**
     * Sort type is 0 until the filter bar sets 1 (comprehensive) or 4 (price). `sortRule` flips
     * between 0 and 1 on each price tap.
     */
    private int sortType = 0;
    private int sortRule = 0;
    /**
     * Page size of 10 rows. `showGoodsList` and `onLoadMoreRequested` use it to decide whether
     * more pages exist. Page numbers start at 1.
     */
    private int pageSize = 10;
    private int pageNum = 1;

    /**
     * Total matching records reported by the last response. Load-more stops once the adapter holds
     * this many rows.
     */
    private long total_counter = 0;
    private int mCurrentCounter = 0;

    /**
     * Passed as the gone flag each time `onLoadMoreRequested` ends load-more.
     */
    private boolean mLoadMoreEndGone = false;

    /**
     * The presenter is created before the first search because `doSearch` uses it. The flag makes
     * only the first `onActivityCreated` of this fragment instance search automatically. A later
     * recreated view gets a new presenter but no automatic search.
     */
    private void initData() {
        mgGoodsPresenter = new MGGoodsPresenter(this);
        if(!isFristSearch){
            doSearch();
            isFristSearch = true;
        }
    }

    private void initListener() {
        mFilterBar.onButtonClickListener(this);
        allgoods_swiperefreshlayout.setOnRefreshListener(this);
       // Opens the goods detail screen for the tapped row, passing market id and name plus the
       // row's seller eid and goods id.
       allGoodsBaseSingleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               GoodsInfoBean goodsInfoBean =list_gib.get(position);
               Intent intent = new Intent(getActivity(), TradeAreaGoodsDetilsActivity.class);
               Bundle bundle = new Bundle();
               bundle.putInt("mgid",mgInfo.getMgid());
               bundle.putInt("sellereid",goodsInfoBean.getEid());
               bundle.putLong("goodsid",goodsInfoBean.getGoodsid());
               bundle.putString("mgName", mgInfo.getAliasname());

               intent.putExtras(bundle);
               startActivity(intent);
           }
       });
    }

    //设置请求数据
    private void setRequest() {
        if(request == null){
            request = new GoodsRequest();
        }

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

    //查询商品
    private void doSearch() {
        // The progress dialog opened here is closed by either `showGoodsList` or `showMessage`.
        // Load-more does not come through here, so it shows no dialog.
        Base.getInstance().showProgressDialog(getActivity());
        // Any new search or filter change starts over at page one. Page-one results replace the
        // list rather than being appended.
        pageNum = 1;
        setRequest();
        mgGoodsPresenter.searchGoods(request);
    }

    @Override
    public void onCheckedListener(int currentIndex) {
        switch (currentIndex){
            case 0:
                ((RadioButton)mFilterBar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.screen_icon_up), null);
                // Comprehensive sort leaves `sortRule` as it was.
                sortType = 1;
                doSearch();
                break;
            case 1:
                sortType = 4;
                // Each price tap flips the direction. The first tap turns 0 into 1 and shows the
                // highlighted up arrow; the next turns 1 into 0 and shows the highlighted down
                // arrow.
                sortRule =sortRule == 0 ? 1 : 0;
                ((RadioButton)mFilterBar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(sortRule == 0 ? R.drawable.screen_icon_down_highlight: R.drawable.screen_icon_up_highlight), null);
                doSearch();
                break;
            case 2:
                ((RadioButton)mFilterBar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.screen_icon_up), null);
                Intent brand = new Intent(getActivity(),SupplierBrandActivity.class);
                // The picker receives a `SupplierInfoBean` carrying only the market id. Request
                // code 1007 routes its answer to the brand case in `onActivityResult`.
                SupplierInfoBean brandinfobean = new SupplierInfoBean();
                brandinfobean.setMgid(mgInfo.getMgid());
                Bundle brandbundle = new Bundle();
                brandbundle.putSerializable("key_supplierinfo",brandinfobean);
                brand.putExtras(brandbundle);
                startActivityForResult(brand,1007);
                break;
            case 3:
                ((RadioButton)mFilterBar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.screen_icon_up), null);
                Intent category = new Intent(getActivity(),SupplierCategoryActivity.class);
                SupplierInfoBean categorySupplierinfobean = new SupplierInfoBean();
                categorySupplierinfobean.setMgid(mgInfo.getMgid());
                Bundle categorybundle = new Bundle();
                categorybundle.putSerializable("key_supplierinfo",categorySupplierinfobean);
                category.putExtras(categorybundle);
                // Request code 1008 routes the category picker's answer to the category case in
                // `onActivityResult`.
                startActivityForResult(category,1008);
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "注销广播");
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
        return true;
    }

    @Override
    public void showMessage(String message) {
        // Closes the dialog opened by `doSearch`, then shows the presenter's error text.
        Base.getInstance().closeProgressDialog();
        ToastShow.showToast(getActivity(),message,Toast.LENGTH_SHORT);

        // A failure while loading a later page must end the load-more spinner, or it keeps
        // spinning, and the page number goes back so the same page is requested again. Any failure
        // also ends the refresh spinner and turns load-more back on.
        allgoods_swiperefreshlayout.setRefreshing(false);
        allGoodsBaseSingleAdapter.setEnableLoadMore(true);
        // Example: a failed request for page 3 leaves `pageNum` at 2. The next load-more raises it
        // to 3 again.
        if (pageNum != 1) {
            pageNum--;
            allGoodsBaseSingleAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showGoodsList(GoodsResponse goodsResponse) {
        Base.getInstance().closeProgressDialog();
        allgoods_GoCart.setCurrentPage(pageNum);
        allgoods_swiperefreshlayout.setRefreshing(false);
        allGoodsBaseSingleAdapter.setEnableLoadMore(true);
        if(pageNum == 1){
            // Page one replaces the list; later pages append to it. Page one reaches the adapter
            // via setNewData below; later pages are appended through the adapter.
            list_gib = goodsResponse.getResult();
            allgoods_GoCart.setTotalPage(PageUtils.getTotalPage(pageSize,goodsResponse.getTotalRecord()));
        }else{
            allGoodsBaseSingleAdapter.addData(goodsResponse.getResult());
        }
        total_counter = goodsResponse.getTotalRecord();
        // A short page means there is nothing after it. For example, with 25 records the pages
        // hold 10, 10 and 5, and the third page ends load-more. A full page lets the next scroll
        // to the bottom ask for another page.
        if(goodsResponse.getResult().size()< pageSize){
            allGoodsBaseSingleAdapter.loadMoreEnd();
        }else{
            allGoodsBaseSingleAdapter.loadMoreComplete();
        }
        if(goodsResponse.getResult() != null && pageNum == 1){
           if(goodsResponse.getResult().size()>0){
               allGoodsBaseSingleAdapter.setNewData(goodsResponse.getResult());
           }else{
               // An empty first page clears the rows, so the empty view set up in `initUi` can
               // show.
               allGoodsBaseSingleAdapter.setNewData(null);
           }
        }
    }



    //加载更多
    @Override
    public void onLoadMoreRequested() {
        if (allGoodsBaseSingleAdapter.getData().size() < pageSize) {
            allGoodsBaseSingleAdapter.loadMoreEnd(mLoadMoreEndGone);
        } else {
            if (allGoodsBaseSingleAdapter.getData().size() >= total_counter) {
                allGoodsBaseSingleAdapter.loadMoreEnd(mLoadMoreEndGone);
            } else {
                pageNum++;
                setRequest();
                mgGoodsPresenter.searchGoods(request);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 1008:
                    ((RadioButton)mFilterBar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.screen_icon_up), null);
                    if(data!=null){
                        SearchGoodsParamBean paramBean = (SearchGoodsParamBean)data.getExtras().getSerializable("kek_searchgoods");
                        // The category picker changes only the category ids. The brand and search
                        // filters already set are kept.
                        cateids = paramBean.getCateIds();
                        doSearch();
                    }
                    break;
                case 1007:
                    ((RadioButton)mFilterBar.findViewById(R.id.comprehensive_filter_two)).setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.screen_icon_up), null);
                    if(data!=null){
                        SearchGoodsParamBean paramBean = (SearchGoodsParamBean)data.getExtras().getSerializable("kek_searchgoods");
                        // The brand picker's result also carries a search word, and that word
                        // replaces the current one along with the brand ids.
                        brandids = paramBean.getBrandIds();
                        searchWord = paramBean.getSearchWord();
                        doSearch();
                    }
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        allGoodsBaseSingleAdapter.setEnableLoadMore(false);
        doSearch();
    }

    /**
     * Set after the first automatic search in `initData`. Because it is a field of the fragment,
     * it stays set while the fragment instance lives.
     */
    private boolean isFristSearch = false;
}
