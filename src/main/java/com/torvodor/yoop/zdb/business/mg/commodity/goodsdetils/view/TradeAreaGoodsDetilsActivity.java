/*
 * Shows one trade-area product's details and handles the purchase actions on that screen. The
 * intent extras give the mall, seller and goods ids. The presenter fetches the details and calls
 * back into showGoodsDetils, which fills the image banner, stock, price and promotion views. That
 * call also records the stock, buy and follow state that the button handlers read later. A
 * broadcast receiver, registered while the activity is being created and unregistered in
 * onDestroy, keeps the cart count label current. Red-packet promotions arrive in a second
 * presenter callback and are appended to the promotions already shown.
 */
package com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.torvodor.commonutils.DeviceUtil;
import com.torvodor.commonutils.FormatUtil;
import com.torvodor.commonutils.JumpToOtherAppUtils;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
import com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.GoodsDetilsPromListApapter;
import com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.model.bean.TradeAreaGoodsDetilsBean;
import com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.presenter.GoodsDetilsPresenter;
import com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.presenter.GoodsDetilsPresenterImpl;
import com.torvodor.yoop.zdb.business.mg.mggoods.MGGoodsService;
import com.torvodor.yoop.zdb.business.mg.mggoods.NoticeGoodsUtils;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchGoodsParamBean;
import com.torvodor.yoop.zdb.business.mg.mggoods.view.SearchGoodsResultActivity;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgInfo;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.ShoppingCartHelper;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view.ShoppingCartActivity;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierInfoBean;
import com.torvodor.yoop.zdb.business.mg.mgstore.view.SupplierActivity;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ListViewForScrollView;
import com.torvodor.yoop.zdb.ui.PriceView;
import com.torvodor.yoop.zdb.util.FileServiceUtil;
import com.torvodor.yoop.zdb.util.business.BitmapUtils;
import com.torvodor.yoop.zdb.util.business.WeChatShare;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 商品详情控制层
 *
 */
public class TradeAreaGoodsDetilsActivity extends BaseActivity implements GoodsDetilsView {

    @BindView(R.id.header)
    Header header;
    @BindView(R.id.goodsdetails_ui_img)
    ConvenientBanner cb_img;
    //商品活动
    @BindView(R.id.goodsdetails_linlayout_prom)
    LinearLayout goodsdetails_LinlayoutProm;
    //商品价格
    @BindView(R.id.frm_good_price)
    RelativeLayout rl_GoodPrice;
    @BindView(R.id.frm_good_pack_price)
    PriceView pv_PackPrice; //箱单位价格
    @BindView(R.id.gooddetails_linlayout_bulkprice)
    LinearLayout ll_Bulkprice;
    @BindView(R.id.gooddetails_linlayout_packprice)
    LinearLayout ll_Packprice;
    @BindView(R.id.frm_good_bulk_price)
    PriceView pv_BulkPrice; //单位价格
    @BindView(R.id.gooddetails_bulkprice_info)
    TextView tv_priceInfo; //单位价格
    //商品名称
    @BindView(R.id.frm_good_details_name)
    TextView tv_goodsName;
    @BindView(R.id.goodsdetails_image_out)
    ImageView iv_ImageOut;
    //商品信息
    @BindView(R.id.gooddetails_linlayout_info)
    LinearLayout ll_layoutInfo;
    @BindView(R.id.frm_good_linecode)
    TextView tv_Linecode;
    @BindView(R.id.frm_good_vender)
    TextView tv_Vender;
    @BindView(R.id.frm_good_spec)
    TextView tv_Spec;
    @BindView(R.id.goodsdetails_tv_index1)
    TextView tv_Index1;//多张图片，下标1
    @BindView(R.id.goodsdetails_tv_index2)
    TextView tv_Index2; //多张图片，下标2
    @BindView(R.id.frm_good_brand)
    TextView tv_Brand; //品牌
    @BindView(R.id.frm_good_category)
    TextView tv_Category;//分类
    @BindView(R.id.frm_good_mintobuy)
    TextView tv_Mintobuy;//起批量
    @BindView(R.id.gooddetails_left_qty)
    TextView tv_LeftQty;//剩余库存数量
    @BindView(R.id.goods_listview_prom)
    ListViewForScrollView lv_ListviewProm;//活动详细信息
    //商品数量
    @BindView(R.id.frm_good_momthsale)
    TextView tv_Monthsale; //30天销量信息

    @BindView(R.id.gooddetails_text_contact_shop)
    TextView tv_ContactShop; //联系店主
    @BindView(R.id.gooddetails_text_attention_goods)
    TextView tv_AttentionGoods; //关注
    /**
     * Mirrors whether the user follows this goods; seeded from the details response and flipped
     * only after a successful follow/unfollow request.
     */
    private boolean isAttention; //是否关注
    private int isbuy; //0：不能采购，1、可以采购，
    @BindView(R.id.gooddetails_linlayout_gocart)
    LinearLayout ll_Gocart; //前往购物车
    @BindView(R.id.gooddetails_text_carttotal)
    TextView tv_Carttotal;
    @BindView(R.id.gooddetails_text_addcart)
    TextView tv_Addcart;
    @BindView(R.id.gooddetails_text_contact_supplier)
    TextView tv_ContactSupplier;
    @BindView(R.id.gooddetails_no_stock_info)
    LinearLayout ll_NoStockInfo;
    @BindView(R.id.goodsdetails_scrollview)
    ScrollView sl_scrollview;
    @BindView(R.id.good_details_image_goodsredpack)
    ImageView image_goodsredpack;
    @BindView(R.id.area_one)
    View areaOne;
    @BindView(R.id.line_up_proms)
    View lineUpProms;
    @BindView(R.id.goodsdetails_image_prom)
    ImageView iv_ImageProm;
    /**
     * Set only by setLeftQty; stays 0 until details arrive, so tapping the add-cart button before
     * then takes the arrival-notice path.
     */
    private short isHasStock; //是否有货,1 有货  0 无货
    private long goodsid;
    private int mgid;
    private int sellereid;
    private GoodsDetilsPresenter presenter;
    /**
     * Stays null until the first details callback, so the share handler checks it before use.
     */
    private TradeAreaGoodsDetilsBean goodsDetilsBean;
    private String mgName = "";
    /**
     * Promotion id and type sent with add-to-cart; both stay 0 until setPromValue picks the first
     * promotion whose type is not 4.
     */
    private long proId = 0;
    private int promType = 0;
    /**
     * Seller QQ from the details response; when empty the contact-supplier button does nothing and
     * setQQBtn greys it out.
     */
    private String qq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tradearea_goodsdetils);
        ButterKnife.bind(this);
        // init reads the extras before initData so the cart-count and detail requests use the real
        // ids.
        init();
    }

    private void init() {
        // The extras must be read first because every later request and intent uses mgid,
        // sellereid and goodsid.
        reciveData();
        initUI();
        initData();
        initListener();
    }

    private void reciveData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras fall back to -1 for the ids, and Bundle.getString returns null for a
            // missing mgName. If there is no bundle at all, the fields keep 0 and an empty name.
            mgid = bundle.getInt("mgid", -1);
            sellereid = bundle.getInt("sellereid", -1);
            goodsid = bundle.getLong("goodsid", -1);
            mgName = bundle.getString("mgName");
        }
    }

    private void initUI() {
        header.getmImgMiddle().setVisibility(View.VISIBLE);
        header.getmImgMiddle().setImageResource(R.drawable.nav_icon_share);
        // The presenter holds this activity as its view and reports results through
        // showGoodsDetils, showGoodsProms and showMessage.
        presenter = new GoodsDetilsPresenterImpl(this);
    }

    private void initData() {
        //获取购物车数量
        ShoppingCartHelper.getInstance().getCartCount(this, mgid);
        // Registered here and unregistered in onDestroy, so count broadcasts from the cart helper
        // update the label only while this screen exists.
        registerShoppingCartReceiver();
        //显示商品详情信息
        displayGoodDetails();
    }

    private void displayGoodDetails() {
        requestGoodDetails();
    }

    private void initListener() {
        header.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                TradeAreaGoodsDetilsActivity.this.startActivity(new Intent(TradeAreaGoodsDetilsActivity.this, HomeActivity.class));
            }
        });
        header.getmImgMiddle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share image is a snapshot of the banner as currently drawn, so it shows
                // whichever picture page is visible.
                Bitmap bitmap = null;
                bitmap = BitmapUtils.loadBitmapFromView(cb_img);
                // Sharing is skipped until details have loaded, since the title needs the goods
                // name.
                if (goodsDetilsBean != null) {
                    String goodsName = goodsDetilsBean.getGoodsname();
                    WeChatShare.regToWx(TradeAreaGoodsDetilsActivity.this)
                            .setWhere(0)
                            .setType(5)
                            .addTitle("【" + goodsName + "】")
                            .addDescription("演示企业")
                            .addMiniProgramId()
                            // shareSource 为 android 分享字段
                            .addMiniProgramPath("commonPage/pages/goodsDetail/goodsDetail?" +
                                    "mgid=" + mgid +
                                    "&eid=" + sellereid +
                                    "&goodsid=" + goodsid +
                                    "&groupid=0&shareSource=Android" +
                                    "&logineid=" + Session.getInstance().getOrg().getEid() +
                                    "&userid=" + Session.getInstance().getUser().getUserId() +
                                    "&devid=" + DeviceUtil.getDeviceIMEI(TradeAreaGoodsDetilsActivity.this))
                            .addUrl("http://share.example:8081/appupdate/html/gx/purchase-sale.html")
                            .addImage(bitmap).share();
                }
            }
        });
        tv_ContactShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /* 联系店主 */
                GoSupplier();
            }
        });
        tv_AttentionGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关注商品
                attentionGoods();
            }
        });
        ll_Gocart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToShoppingCar();
            }
        });
        tv_Addcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isHasStock also decides the button label in setAddShopcarBtn, so the same button
                // adds to cart when in stock and asks for an arrival notice otherwise.
                if (isHasStock == 1) //有货添加商品
                {
                    addtoCar();
                } else {
                    //到货提醒
                    noticeGoods();
                }
            }
        });
        tv_ContactSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //联系供应商
                if (!TextUtils.isEmpty(qq)) {
                    JumpToOtherAppUtils.skipToQQ(TradeAreaGoodsDetilsActivity.this, qq);
                }
            }
        });
        tv_Brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search by brand: only the brand id is filled, while the keyword and category ids
                // are empty, and the search is limited to this seller in this mall.
                SearchGoodsParamBean fragmentDataBean = new SearchGoodsParamBean();
                fragmentDataBean.setMgId(mgid);
                fragmentDataBean.setMgName(mgName);
                fragmentDataBean.setSellereIds(String.valueOf(sellereid));
                fragmentDataBean.setSearchWord("");
                fragmentDataBean.setBrandIds(String.valueOf(goodsDetilsBean.getBrandid()));
                fragmentDataBean.setCateIds("");
                Intent intent = new Intent(TradeAreaGoodsDetilsActivity.this, SearchGoodsResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("kek_searchgoods", fragmentDataBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        tv_Category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same search as the brand link, but filtered by this goods' category id instead
                // of its brand.
                SearchGoodsParamBean fragmentDataBean = new SearchGoodsParamBean();
                fragmentDataBean.setMgId(mgid);
                fragmentDataBean.setMgName(mgName);
                fragmentDataBean.setSellereIds(String.valueOf(sellereid));
                fragmentDataBean.setSearchWord("");
                fragmentDataBean.setBrandIds("");
                fragmentDataBean.setCateIds(String.valueOf(goodsDetilsBean.getCatid()));
                Intent intent = new Intent(TradeAreaGoodsDetilsActivity.this, SearchGoodsResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("kek_searchgoods", fragmentDataBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // The vendor name is underlined in showGoodsDetils and opens the supplier page, just like
        // the contact-shop button.
        tv_Vender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoSupplier();
            }
        });
    }

    //添加购物车
    private void addtoCar() {
        //加入购物车，带上选中的活动信息
        ShoppingCartHelper.getInstance().AddCart(goodsDetilsBean.getSaletype(), mgid, sellereid, goodsid,
                goodsDetilsBean.getPackunit(), goodsDetilsBean.getBulkunit(),
                goodsDetilsBean.getPackunitqty(), proId, promType, this, header, new ShoppingCartHelper.AddShopCartSuccessListener() {
                    @Override
                    public void success() {

                    }
                });
    }

    //到货提醒
    private void noticeGoods() {

        // On success a notice is shown only when the response's success flag is set; on failure
        // the server message is shown as is.
        new NoticeGoodsUtils(sellereid, goodsid, new HttpDataInterface<BaseNewResponse>() {
            @Override
            public void onSeccess(BaseNewResponse data) {
                if (data.isSuccess()) {
                    Toast.makeText(TradeAreaGoodsDetilsActivity.this, "如果供应商30天内到货，会通过消息中心提醒您，敬请留意", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String msg) {
                Toast.makeText(TradeAreaGoodsDetilsActivity.this,msg,Toast.LENGTH_SHORT).show();
            }
        });


    }

    //联系店主
    private void GoSupplier() {
        //跳转供应商页面
        SupplierInfoBean supplierInfoBean = new SupplierInfoBean();
        Bundle bundle = new Bundle();
        supplierInfoBean.setMgid(mgid);
        supplierInfoBean.setMgName(mgName);
        supplierInfoBean.setEid(sellereid);
        bundle.putSerializable("key_supplierinfo", supplierInfoBean);
        Intent intent = new Intent(TradeAreaGoodsDetilsActivity.this, SupplierActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //关注商品操作
    private void attentionGoods() {
        // flag 1 asks the server to follow and 2 to unfollow, based on the current state. If the
        // user's own enterprise is the seller, no request is sent.
        int flag = isAttention ? 2 : 1; //flag为2：取消收藏，为1时收藏
        int eid = Session.getInstance().getUser().getEid();
        int uesrId = Session.getInstance().getUser().getUserId();

        if (eid == sellereid) {
            Toast.makeText(this, "无法关注自己的商品", Toast.LENGTH_SHORT).show();
        } else {
            Call<BaseNewResponse> cancelAttentionCall = Engine.getRetrofitMGInstance()
                    .create(MGGoodsService.class).cancelAttentionGoods(eid, uesrId, sellereid, mgid, goodsid, flag);
            cancelAttentionCall.enqueue(new HttpCallback<BaseNewResponse>() {
                @Override
                public void onSuccess(BaseNewResponse response) {
                    if (response.isSuccess()) {
                        // Local state and label change only after the server confirms. The label
                        // swaps by comparing its current text, so it stays in step with
                        // isAttention only while the two started out consistent.
                        tv_AttentionGoods.setSelected(!isAttention);
                        isAttention = !isAttention;
                        tv_AttentionGoods.setText(tv_AttentionGoods.getText().equals("关注") ? "已关注" : "关注");
                    }
                }

                @Override
                public void onFail(String msg) {
                    Toast.makeText(TradeAreaGoodsDetilsActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    //前往购物车
    private void goToShoppingCar() {
        //跳转购物车
        MgInfo mgInfo = new MgInfo();
        mgInfo.setMgid(mgid);
        mgInfo.setAliasname(mgName);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_mginfo", mgInfo);
        Intent in = new Intent(this, ShoppingCartActivity.class);
        in.putExtras(bundle);
        startActivity(in);
    }

    private void requestGoodDetails() {
        presenter.reqGoodsDetils(mgid, sellereid, goodsid);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    private void unregisterReceiver() {
        if (shoppingCartGoodsQtyReceiver != null) unregisterReceiver(shoppingCartGoodsQtyReceiver);
    }

    //接收添加购物车后，购物车更新的数量
    public void registerShoppingCartReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_shoppingcartqty");
        registerReceiver(shoppingCartGoodsQtyReceiver, intentFilter);
    }

    private BroadcastReceiver shoppingCartGoodsQtyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again because the receiver runs the same code for any intent
            // it gets. A missing quantity extra reads as 0.
            if ("action_shoppingcartqty".equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    int goodsQty = bundle.getInt("key_shoppingcartqty");
                    showCountValue(goodsQty);
                }
            }
        }
    };

    private void showCountValue(int goodsQty) {
        tv_Carttotal.setText(String.valueOf(goodsQty));
    }

    @Override
    public void showGoodsDetils(final TradeAreaGoodsDetilsBean detilsBean) {
        if (detilsBean != null) {
            // The bean is stored before the helpers run, because setPromValue, showGoodsProms and
            // the brand/category links read it from the field.
            goodsDetilsBean = detilsBean;
            //显示图片值
            setImgValue(detilsBean);
            isAttention = detilsBean.isconcern();
            isbuy = detilsBean.getIsbuy();
            // qq must be assigned before setQQBtn, which reads the field.
            qq = detilsBean.getQq();
            //qq默认样式
            setQQBtn();
            tv_AttentionGoods.setSelected(detilsBean.isconcern());
            tv_AttentionGoods.setText(detilsBean.isconcern() ? "已关注" : "关注");

            // goodsstatus 0 means the goods is off shelf, so the off-shelf image is shown;
            // setAddShopcarBtn uses the same flag.
            if (detilsBean.getGoodsstatus() == 0) {
                iv_ImageOut.setVisibility(View.VISIBLE);
            } else {
                iv_ImageOut.setVisibility(View.GONE);
            }
            tv_goodsName.setText(detilsBean.getGoodsname());
            if (detilsBean.getRpactmark() == 1) {
                image_goodsredpack.setVisibility(View.VISIBLE);
            } else {
                image_goodsredpack.setVisibility(View.GONE);
            }
            tv_Linecode.setText("条形码:" + detilsBean.getBarcode());
            tv_Vender.setText(Html.fromHtml("<u>" + detilsBean.getEname() + "</u>"));
            tv_Spec.setText("规    格:" + detilsBean.getSpec());
            tv_Brand.setText(Html.fromHtml("<u>" + detilsBean.getBrandname() + "</u>"));
            tv_Category.setText(Html.fromHtml("<u>" + detilsBean.getCatename() + "</u>"));
            String minOrderQtyInfo = "不限制";
            // A minimum order of 0 means no limit. Otherwise, for example, 1200 is grouped with
            // the "####,####" pattern and followed by the bulk unit and the wholesale suffix.
            if (detilsBean.getMinorderqty() != 0) {
                minOrderQtyInfo = FormatUtil.formatNum(detilsBean.getMinorderqty(), "####,####") + detilsBean.getBulkunit() + "起批";
            }
            tv_Mintobuy.setText("起批量：" + minOrderQtyInfo);
            //设置剩余数量信息
            setLeftQty(detilsBean);
            setAddShopcarBtn(detilsBean.getGoodsstatus());
            //活动信息，
            setPromValue(goodsDetilsBean.getPromlist());
            //请求商品优惠活动
            presenter.reqRedPackacts(sellereid, goodsid);
            //设置商品价格信息
            setPriceValue(detilsBean);
            sl_scrollview.setVisibility(View.VISIBLE);
            // The scroll view appears only once data exists, and is then moved 20px down from the
            // top.
            sl_scrollview.scrollTo(0, 20);
        }
    }

    @Override
    public void showGoodsProms(List<TradeAreaGoodsDetilsBean.PromsDto> redpackProms) {
        // Red-packet promotions are appended to the bean's own list, so the adapter sees them
        // together with the detail promotions, and the proId/promType choice can still fall on one
        // of them if none was chosen earlier.
        if (goodsDetilsBean.getPromlist() == null) {
            goodsDetilsBean.setPromlist(new ArrayList<TradeAreaGoodsDetilsBean.PromsDto>());
        }
        if (redpackProms != null) {
            goodsDetilsBean.getPromlist().addAll(redpackProms);
            setPromValue(goodsDetilsBean.getPromlist());
        }
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示图片值
     *
     * @param goodsDetilsBean
     */
    private void setImgValue(TradeAreaGoodsDetilsBean goodsDetilsBean) {
        List<String> list = new ArrayList<String>();
        // The bean's picture list is sorted in place by ascending index with a bubble sort. For
        // indexes 3,1,2 the first pass leaves 1,2,3.
        if (goodsDetilsBean.getPiclist() != null && goodsDetilsBean.getPiclist().size() > 0) {
            //按 index 冒泡排序
            for (int i = 0; i < goodsDetilsBean.getPiclist().size() - 1; i++) {
                for (int j = 0; j < goodsDetilsBean.getPiclist().size() - i - 1; j++) {
                    if (goodsDetilsBean.getPiclist().get(j).getIndex() > goodsDetilsBean.getPiclist().get(j + 1).getIndex()) {
                        TradeAreaGoodsDetilsBean.PicBean picEntity = goodsDetilsBean.getPiclist().get(j);
                        goodsDetilsBean.getPiclist().set(j, goodsDetilsBean.getPiclist().get(j + 1));
                        goodsDetilsBean.getPiclist().set(j + 1, picEntity);
                    }
                }
            }
            for (int i = 0; i < goodsDetilsBean.getPiclist().size(); i++) {
                TradeAreaGoodsDetilsBean.PicBean picBean = goodsDetilsBean.getPiclist().get(i);
                // Every picture URL is requested at 450x450 through FileServiceUtil; with no
                // picture list, the single picurl is used instead.
                String picUrl = FileServiceUtil.getImgUrl(picBean.getUrl(), "450x450", 0);
                list.add(picUrl);
            }
        } else if (!TextUtils.isEmpty(goodsDetilsBean.getPicurl())) {
            String picUrl = FileServiceUtil.getImgUrl(goodsDetilsBean.getPicurl(), "450x450", 0);
            list.add(picUrl);
        } else {
            // With no pictures at all, one empty entry is added so the banner still has one page
            // and the counter reads 1/1.
            list.add("");
        }

        // The counter is split into two views: tv_Index1 holds the current position plus slash and
        // is updated on page change, while tv_Index2 holds the total.
        tv_Index1.setText("1/");
        tv_Index2.setText(list.size() + "");

        if (list.size() > 0) {
            // Captured as final so the click listener can pass the same URL list to the
            // full-screen viewer.
            final List<String> img = list;
            cb_img.setPages(new CBViewHolderCreator() {
                @Override
                public ImageHolderDetilView createHolder() {
                    return new ImageHolderDetilView();
                }
            }, list).setPageIndicator(new int[]{R.drawable.dot_blur, R.drawable.dot_focus})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

            cb_img.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    Intent intent = new Intent(TradeAreaGoodsDetilsActivity.this, GoodsDetilsPicActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("Img_List", (ArrayList<String>) img);
                    // The viewer gets the current banner page rather than the clicked position. It
                    // is opened with request code 13, and onActivityResult restores the position
                    // it returns.
                    bundle.putInt("index", cb_img.getCurrentItem());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 13);
                }
            });
            cb_img.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Pages are zero-based, so page 0 shows as 1/.
                    tv_Index1.setText((position + 1) + "/");
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }
    }

    /**
     * 设置商品价格信息
     *
     * @param detilsBean
     */
    private void setPriceValue(TradeAreaGoodsDetilsBean detilsBean) {

        //默认显示箱规格
        pv_PackPrice.setViewText(FormatUtil.formatNum(detilsBean.getPackprice()), "/" + detilsBean.getPackunit());
        // Saletype 2 hides the bulk price row, so only the pack price and pack unit are shown.
        // Other sale types show both rows.
        short salepack = detilsBean.getSaletype();
        if (salepack == 2) {
            ll_Bulkprice.setVisibility(View.GONE);
        } else {
            ll_Bulkprice.setVisibility(View.VISIBLE);
            pv_BulkPrice.setViewText(FormatUtil.formatNum(detilsBean.getBulkprice(), "####.#####"), "/" + detilsBean.getBulkunit()); //流通单位
        }
        // isshowprice 1 keeps the prices visible. 0 hides both price rows and shows the info text
        // instead. Any other value leaves the defaults set above.
        if (detilsBean.getIsshowprice() == 1) {
            //有权限
            pv_PackPrice.setViewText(FormatUtil.formatNum(detilsBean.getPackprice()), "/" + detilsBean.getPackunit());
            if (salepack == 2) {
                ll_Bulkprice.setVisibility(View.GONE);
            } else {
                ll_Bulkprice.setVisibility(View.VISIBLE);
            }
        } else if (detilsBean.getIsshowprice() == 0) {
            //无权限
            rl_GoodPrice.setVisibility(View.VISIBLE); //显示价格区域
            tv_priceInfo.setVisibility(View.VISIBLE);
            ll_Bulkprice.setVisibility(View.GONE);
            ll_Packprice.setVisibility(View.GONE);
        }
    }

    /**
     * 活动信息
     *
     * @param dtoList
     */
    private void setPromValue(List<TradeAreaGoodsDetilsBean.PromsDto> dtoList) {
        if (dtoList != null && dtoList.size() > 0) {
            // A promotion is chosen only while proId and promType are both 0, so once chosen it
            // persists across the second call from showGoodsProms. The first entry with promType
            // other than 4 wins; if every entry is type 4, both stay 0.
            if (proId == 0 && promType == 0) {
                for (int i = 0; i < dtoList.size(); i++) {
                    if (dtoList.get(i).getPromType() != 4) {
                        proId = dtoList.get(i).getProId();
                        promType = dtoList.get(i).getPromType();
                        break;
                    }
                }
            }
            areaOne.setVisibility(View.VISIBLE);
            lineUpProms.setVisibility(View.VISIBLE);
            goodsdetails_LinlayoutProm.setVisibility(View.VISIBLE);
            iv_ImageProm.setVisibility(View.VISIBLE);

            // A new adapter is built on every call and always reads the bean's promotion list,
            // which is the same list passed in as dtoList.
            GoodsDetilsPromListApapter apapter = new GoodsDetilsPromListApapter(this, goodsDetilsBean.getPromlist(), goodsDetilsBean.getPackunit(),
                    goodsDetilsBean.getBulkunit(), goodsDetilsBean.getPackprice(), goodsDetilsBean.getBulkprice(), mgid, sellereid, mgName);
            lv_ListviewProm.setAdapter(apapter);
        } else {
            areaOne.setVisibility(View.GONE);
            lineUpProms.setVisibility(View.GONE);
            goodsdetails_LinlayoutProm.setVisibility(View.GONE);
            iv_ImageProm.setVisibility(View.GONE);
        }
    }

    /**
     * 设置 加入购物车按钮 是否可点击
     *
     * @param goodsstatus
     */
    private void setAddShopcarBtn(short goodsstatus) {
        //商品上下架标识： 0：下架，1：上架
        if (goodsstatus == 0) {
            // Off-shelf goods disable the button grey without changing its text.
            tv_Addcart.setEnabled(false);
            tv_Addcart.setBackgroundResource(R.color.color_bdbdbd);
        } else {
            //商品可以采购
            if (isbuy == 1) {
                if (isHasStock == 1) {
                    tv_Addcart.setEnabled(true);
                    tv_Addcart.setText("加入购物车");
                    tv_Addcart.setBackgroundResource(R.color.color_ea1c1c);
                } else {
                    tv_Addcart.setEnabled(true);
                    tv_Addcart.setText("到货提醒");
                    tv_Addcart.setBackgroundResource(R.color.color_ffbb00);
                }
            } else {
                tv_Addcart.setEnabled(false);
                tv_Addcart.setText("加入购物车");
                tv_Addcart.setBackgroundResource(R.color.color_bdbdbd);
            }

            // Sellers cannot buy their own goods, so this overrides any enabled state chosen
            // above, while the text chosen above is kept.
            if (sellereid == Session.getInstance().getUser().getEid()) {
                tv_Addcart.setEnabled(false);
                tv_Addcart.setBackgroundResource(R.color.color_bdbdbd);
            }
        }
    }

    private void setLeftQty(TradeAreaGoodsDetilsBean detilsBean) {
        // The stock text stays empty unless a positive stock case below sets it. An available
        // quantity of -1 therefore clears the label, and any other negative value leaves
        // isHasStock as it was.
        String textStock = "";
        //计算可用箱数
        int i_qty = (int) (detilsBean.getAvailableqty() / detilsBean.getPackunitqty());
        //取余 过滤无货显示
        double d_qty = detilsBean.getAvailableqty() - (i_qty) * detilsBean.getPackunitqty();
        //库存数量是-1，视为库存无限
        if (detilsBean.getAvailableqty() == -1) {
            isHasStock = 1;
            tv_LeftQty.setVisibility(View.GONE);
            ll_NoStockInfo.setVisibility(View.GONE);
        }
        //库存数量大于0，有货
        if (detilsBean.getAvailableqty() > 0) {
            isHasStock = 1;
            //库存有整箱也有零头，超过999箱时不显示
            if (i_qty > 0 && d_qty > 0) {
                // Only the mixed packs-plus-remainder case hides the label above 999 packs; the
                // whole-pack case below always shows it.
                if (i_qty > 999) {
                    tv_LeftQty.setVisibility(View.GONE);
                } else {
                    tv_LeftQty.setVisibility(View.VISIBLE);
                }
                textStock = "(仅剩" + i_qty + detilsBean.getPackunit() + FormatUtil.formatFore(d_qty) + detilsBean.getBulkunit() + ")";
            }
            //库存数量少于一箱时 返回商品最小销售单位数量 例仅剩1支
            if (i_qty <= 0 && d_qty > 0) {
                tv_LeftQty.setVisibility(View.VISIBLE);
                textStock = "(仅剩" + FormatUtil.formatFore(d_qty) + detilsBean.getBulkunit() + ")";
            }
            //库存刚好为整箱时  返回整箱示例：仅剩9箱
            if (i_qty > 0 && d_qty <= 0) {
                tv_LeftQty.setVisibility(View.VISIBLE);
                textStock = "(仅剩" + i_qty + detilsBean.getPackunit() + ")";
            }
            //销售类型为2 且 库存小于一箱时，视为无货
            if (detilsBean.getSaletype() == 2 && detilsBean.getAvailableqty() < detilsBean.getPackunitqty()) {
                isHasStock = 0;
                tv_LeftQty.setVisibility(View.GONE);
                ll_NoStockInfo.setVisibility(View.VISIBLE);
            }
        }
        //库存为0，无货
        if (detilsBean.getAvailableqty() == 0) {
            isHasStock = 0;
            tv_LeftQty.setVisibility(View.GONE);
            ll_NoStockInfo.setVisibility(View.VISIBLE);
        }
        tv_LeftQty.setText(textStock);
    }

    /**
     * qq按钮默认样式
     */
    private void setQQBtn() {
        // Only the empty case is restyled; with a QQ number the button keeps its layout look.
        // setBounds is required because setCompoundDrawables draws nothing for a drawable without
        // bounds.
        if (TextUtils.isEmpty(qq)) {//无qq信息时显示默认样式
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.detail_icon_qq_default);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_ContactSupplier.setCompoundDrawables(null, drawable, null, null);
            tv_ContactSupplier.setTextColor(ContextCompat.getColor(this, R.color.color_cccccc));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned index moves the banner back to the page the user last viewed in the
        // full-screen viewer.
        if (resultCode == RESULT_OK && data != null) {
            int index = data.getExtras().getInt("index");
            cb_img.setcurrentitem(index);
        }
    }
}
