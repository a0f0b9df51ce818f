/*
 * Binds promotion goods into RecyclerView rows and wires each row's add-to-cart button. convert
 * fills in name, spec, minimum order and prices according to the adapter's fixed promotion type.
 * It also decides whether the goods can still be bought and stores that decision on the bean
 * through setBusType and setSoldOut. addToCar installs a listener that reads those flags at click
 * time: busType 1 adds to the cart through ShoppingCartHelper, and busType 2 requests a restock
 * notice through NoticeGoodsUtils. A successful add sets isselect to 1 and refreshes the list, so
 * the rebind shows the selected marker, while getLimitNumMin supplies the remaining quantity for
 * type 1.
 */
package com.torvodor.yoop.zdb.business.mg.mgproms;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.mg.mggoods.NoticeGoodsUtils;
import com.torvodor.yoop.zdb.business.mg.mgproms.bean.PromsGoodBean;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.ShoppingCartHelper;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;
import com.torvodor.yoop.zdb.ui.PriceView;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.List;

/**
 * mMg-促销  Adapter
 */
public class MGPromsDetilsAdapter extends BaseQuickAdapter<PromsGoodBean, BaseViewHolder> {

    /**
     * @param layoutResId      布局id
     * @param data             数据源
     * @param promType         类型===1混批团购促销 2一口价 3尝鲜价 4赠品
     * @param context          上下文
     * @param _promState       状态:1活动中
     * @param mgId             mgId
     * @param promid           促销id
     * @param recyclerView     recyclerview
     * @param applyApp         申购 1:申购 0:不是申购
     */
    private Context mContext;

    /**
     * Promotion type, documented as 1 mixed-batch group buy, 2 fixed price, 3 tasting price and 4
     * gift. It is set only in the constructor, so every row of one adapter takes the same branch
     * in convert and addToCar.
     */
    private short promType;

    /**
     * Passed unchanged as the second argument of every ShoppingCartHelper.AddCart call.
     */
    private int mgId;
    /**
     * Promotion state. Only the value 1 (active) lets a click add the goods under promid and
     * promType; any other value adds them with 0 for both.
     */
    private int _promState;
    /**
     * Promotion id sent to AddCart while the promotion is active.
     */
    private long promid;

    /**
     * Handed to ShoppingCartHelper.AddCart together with the context; the adapter itself does
     * nothing else with it.
     */
    private RecyclerView mrecyclerview;
    /**
     * When 1, the add-to-cart button is hidden on every non-gift row after the switch in convert.
     */
    private int applyApp;//申购

    /**
     * Only stores its arguments. Nothing is bound until the base adapter calls convert for each
     * item.
     */
    public MGPromsDetilsAdapter(@LayoutRes int layoutResId, @Nullable List<PromsGoodBean> data, short promType, Context context, int _promState, int mgId, long promid, RecyclerView recyclerView, int applyApp) {
        super(layoutResId, data);
        this.promType = promType;
        this.mContext = context;
        this._promState = _promState;
        this.mgId = mgId;
        this.promid = promid;
        this.mrecyclerview = recyclerView;
        this.applyApp = applyApp;
    }

    /**
     * Called for each item shown, including rows on recycled views. It first resets shared views
     * and then runs one promotion-type branch that may mutate the bean (busType, soldOut). It
     * finishes with overrides that hold for all types: own goods and applyApp hide the cart
     * button, and isshowprice 0 hides prices. Because these overrides come last, they win over
     * anything the switch set.
     */
    @Override
    protected void convert(BaseViewHolder helper, final PromsGoodBean goodsBean) {
        TextView goodsSize = helper.getView(R.id.prom_goods_size);
        final TextView goodsName = helper.getView(R.id.prom_goods_name);
        ImageView image_goodsredpack = helper.getView(R.id.prom_image_goodsredpack);

        TextView startMin = helper.getView(R.id.prom_goods_min);

        final TextView text_stock = helper.getView(R.id.prom_goods_stock);
        TextView text_packtitle = helper.getView(R.id.item_goods_titel_packPrice);
        PriceView packPrice = helper.getView(R.id.prom_goods_piece_priceview);
        PriceView bulkPrice = helper.getView(R.id.prom_goods_disperse_priceview);
        TextView bulkNum = helper.getView(R.id.prom_goods_cost_disperse_price);
        TextView packNum = helper.getView(R.id.prom_goods_cost_piece_price);
        LinearLayout packPriceLayout = helper.getView(R.id.prom_goods_piece_price);
        LinearLayout bulkPriceLayout = helper.getView(R.id.prom_goods_disperse_price);

        ImageView goodsImg = helper.getView(R.id.prom_goods_img);
        final ImageView image_saleoff = helper.getView(R.id.prom_goods_saleoff);
        final ImageView addCart = helper.getView(R.id.prom_goods_add_cart);//添加购物车
        final ImageView image_select = helper.getView(R.id.prom_goods_is_select);//是否加入购物车

        LinearLayout proms_layout = helper.getView(R.id.prom_goods_prom_info);//整个促销的infolayout

        // Builds the full image address from the bean's relative path; the extra arguments are
        // passed to the helpers unchanged.
        String picUrl = FileServiceUtil.getImgUrl(goodsBean.getPicurl(), null, 0);
        DisplayImageUtils.display(picUrl, goodsImg, -1);
        // Views are recycled by the adapter, so any view that a branch can hide must be reset on
        // every bind. startMin, for example, is hidden for a zero minimum order and is made
        // visible again here.
        proms_layout.setVisibility(View.GONE);
        startMin.setVisibility(View.VISIBLE);
        addCart.setVisibility(View.VISIBLE);
        // The red-packet badge appears only when rpactmark is exactly 1.
        if (goodsBean.getRpactmark() == 1) {
            image_goodsredpack.setVisibility(View.VISIBLE);
        } else {
            image_goodsredpack.setVisibility(View.GONE);
        }
        switch (promType) {
            case 1:
                goodsName.setText(goodsBean.getGoodsname());
                goodsSize.setText("规格:" + goodsBean.getSpec());

                // The label joins quantity, bulk unit and the 起批 suffix, so a minimum of 5 reads
                // 5, then the unit, then 起批. A minimum of 0 hides the label instead.
                if (goodsBean.getMinorderqty() != 0) {
                    startMin.setText(goodsBean.getMinorderqty() + goodsBean.getBulkunit() + "起批");
                } else {
                    startMin.setVisibility(View.GONE);
                }
                // A buy price of 0 means no promotional pack price is set, so the regular pack
                // price is shown in the PriceView.
                if (goodsBean.getPackbuyprice() == 0) {
                    packPrice.setViewText(FormatUtil.formatNum(goodsBean.getPackprice()), "/" + goodsBean.getPackunit());
                } else {
                    packPrice.setViewText(FormatUtil.formatNum(goodsBean.getPackbuyprice()), "/" + goodsBean.getPackunit());
                }
                // The bulk price uses the same fallback and is formatted with up to four decimals
                // by the ####.#### pattern.
                if (goodsBean.getBulkbuyprice() == 0) {
                    bulkPrice.setViewText(FormatUtil.formatNum(goodsBean.getBulkprice(), "####.####"), "/" + goodsBean.getBulkunit());
                } else {
                    bulkPrice.setViewText(FormatUtil.formatNum(goodsBean.getBulkbuyprice(), "####.####"), "/" + goodsBean.getBulkunit());
                }
                // The regular prices are written here and struck through. When no promotional
                // price is set, the struck-through text repeats the PriceView value.
                packNum.setText("¥" + FormatUtil.formatNum(goodsBean.getPackprice()) + "/" + goodsBean.getPackunit());
                bulkNum.setText("¥" + FormatUtil.formatNum(goodsBean.getBulkprice(), "####.####") + "/" + goodsBean.getBulkunit());
                bulkNum.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                packNum.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Sale type 2 sells by the pack only, so the bulk price row is hidden; any other
                // sale type shows both rows.
                if (goodsBean.getSaletype() == 2) {
                    packPriceLayout.setVisibility(View.VISIBLE);
                    bulkPriceLayout.setVisibility(View.GONE);
                } else {
                    packPriceLayout.setVisibility(View.VISIBLE);
                    bulkPriceLayout.setVisibility(View.VISIBLE);
                }

                // remainingLimit is compared exactly against -1 and 0. A remaining limit that works
                // out to exactly -1 is handled as if there were no limit at all.
                double remainingLimit = getLimitNumMin(goodsBean);
                // The button is reset to the normal cart drawable before branching, because a
                // recycled view may still carry the remind drawable from a sold-out row.
                addCart.setBackgroundResource(R.drawable.selector_add_cart);
                if (remainingLimit == -1) {
                    goodsBean.setBusType(1);
                    addCart.setVisibility(View.VISIBLE);
                    image_saleoff.setVisibility(View.GONE);
                } else if (remainingLimit == 0) {
                    // Nothing is left to buy. The bean is marked sold out with busType 2, so its
                    // listener would request a restock notice rather than add to the cart, and the
                    // button is hidden here.
                    image_saleoff.setVisibility(View.VISIBLE);
                    goodsBean.setSoldOut(true);
                    goodsBean.setBusType(2);
                    addCart.setBackgroundResource(R.drawable.selector_btn_add_remind);
                    addCart.setVisibility(View.GONE);
                } else {
                    // A limited but positive remainder starts the row as orderable and clears
                    // soldOut; the pack rule below may set it again.
                    goodsBean.setBusType(1);
                    goodsBean.setSoldOut(false);
                    image_saleoff.setVisibility(View.GONE);
                    text_stock.setVisibility(View.GONE);
                    addCart.setVisibility(View.VISIBLE);
                    // For pack-only goods, less than one full pack left counts as sold out. For
                    // example, packunitqty 12 and remainingLimit 8 give 8 < 12, so busType becomes
                    // 2 and the remind drawable is shown.
                    if (goodsBean.getSaletype() == 2) {
                        if (remainingLimit < goodsBean.getPackunitqty()) {
                            image_saleoff.setVisibility(View.VISIBLE);
                            goodsBean.setSoldOut(true);
                            goodsBean.setBusType(2);
                            addCart.setBackgroundResource(R.drawable.selector_btn_add_remind);
                        }
                    }
                }
                // isselect 1 shows the in-cart marker; a successful add in addToCar sets it and
                // refreshes the list.
                if (goodsBean.getIsselect() == 1) {
                    image_select.setVisibility(View.VISIBLE);
                } else {
                    image_select.setVisibility(View.GONE);
                }
                // The listener is rebuilt on each bind, so it captures the bean now bound to this
                // row.
                addToCar(addCart,goodsBean);
                break;
            case 2://一口价显示判断
                goodsSize.setText("规格:" + goodsBean.getSpec());
                if (goodsBean.getMinorderqty() != 0) {
                    startMin.setText(goodsBean.getMinorderqty() + goodsBean.getBulkunit() + "起批");
                } else {
                    startMin.setVisibility(View.GONE);
                }
                // Prices come straight from packprice and bulkprice; the buy-price fallback and
                // struck-through regular prices of type 1 are not used here.
                packPrice.setViewText(FormatUtil.formatNum(goodsBean.getPackprice()), "/" + goodsBean.getPackunit());
                bulkPrice.setViewText(FormatUtil.formatNum(goodsBean.getBulkprice(), "####.####"), "/" + goodsBean.getBulkunit());
                if (goodsBean.getSaletype() == 2) {
                    packPriceLayout.setVisibility(View.VISIBLE);
                    bulkPriceLayout.setVisibility(View.GONE);
                } else {
                    packPriceLayout.setVisibility(View.VISIBLE);
                    bulkPriceLayout.setVisibility(View.VISIBLE);
                }
                goodsName.setText(goodsBean.getGoodsname());
                // Stock is read from availableqty directly, and totallimit and limitused are not
                // consulted. A value of 0 means sold out (busType 2), and -1 means stock is not
                // capped (busType 1).
                if (goodsBean.getAvailableqty() == 0) {
                    image_saleoff.setVisibility(View.VISIBLE);
                    text_stock.setVisibility(View.GONE);
                    addCart.setBackgroundResource(R.drawable.selector_btn_add_remind);
                    goodsBean.setBusType(2);
                } else if (goodsBean.getAvailableqty() == -1) {
                    image_saleoff.setVisibility(View.GONE);
                    text_stock.setVisibility(View.GONE);
                    addCart.setBackgroundResource(R.drawable.selector_add_cart);
                    goodsBean.setBusType(1);
                } else {
                    image_saleoff.setVisibility(View.GONE);
                    text_stock.setVisibility(View.GONE);
                    addCart.setBackgroundResource(R.drawable.selector_add_cart);
                    goodsBean.setBusType(1);
                    // The same pack rule as type 1 applies: availableqty 5 with packunitqty 6
                    // makes the row sold out.
                    if (goodsBean.getSaletype() == 2) {
                        if (goodsBean.getAvailableqty() < goodsBean.getPackunitqty()) {
                            image_saleoff.setVisibility(View.VISIBLE);
                            text_stock.setVisibility(View.GONE);
                            addCart.setBackgroundResource(R.drawable.selector_btn_add_remind);
                            goodsBean.setBusType(2);
                        }
                    }
                }
                if (goodsBean.getIsselect() == 1) {
                    image_select.setVisibility(View.VISIBLE);
                } else {
                    image_select.setVisibility(View.GONE);
                }
                addToCar(addCart,goodsBean);
                break;
            // Tasting-price rows are bound exactly as the fixed-price rows above.
            case 3://尝鲜价判断
                goodsSize.setText("规格:" + goodsBean.getSpec());
                if (goodsBean.getMinorderqty() != 0) {
                    startMin.setText(goodsBean.getMinorderqty() + goodsBean.getBulkunit() + "起批");
                } else {
                    startMin.setVisibility(View.GONE);
                }
                packPrice.setViewText(FormatUtil.formatNum(goodsBean.getPackprice()), "/" + goodsBean.getPackunit());
                bulkPrice.setViewText(FormatUtil.formatNum(goodsBean.getBulkprice(), "####.####"), "/" + goodsBean.getBulkunit());
                if (goodsBean.getSaletype() == 2) {
                    packPriceLayout.setVisibility(View.VISIBLE);
                    bulkPriceLayout.setVisibility(View.GONE);
                } else {
                    packPriceLayout.setVisibility(View.VISIBLE);
                    bulkPriceLayout.setVisibility(View.VISIBLE);
                }
                goodsName.setText(goodsBean.getGoodsname());
                if (goodsBean.getAvailableqty() == 0) {
                    image_saleoff.setVisibility(View.VISIBLE);
                    text_stock.setVisibility(View.GONE);
                    addCart.setBackgroundResource(R.drawable.selector_btn_add_remind);
                    goodsBean.setBusType(2);
                } else if (goodsBean.getAvailableqty() == -1) {
                    image_saleoff.setVisibility(View.GONE);
                    text_stock.setVisibility(View.GONE);
                    addCart.setBackgroundResource(R.drawable.selector_add_cart);
                    goodsBean.setBusType(1);
                } else {
                    image_saleoff.setVisibility(View.GONE);
                    text_stock.setVisibility(View.GONE);
                    addCart.setBackgroundResource(R.drawable.selector_add_cart);
                    goodsBean.setBusType(1);
                    if (goodsBean.getSaletype() == 2) {
                        if (goodsBean.getAvailableqty() < goodsBean.getPackunitqty()) {
                            image_saleoff.setVisibility(View.VISIBLE);
                            text_stock.setVisibility(View.GONE);
                            addCart.setBackgroundResource(R.drawable.selector_btn_add_remind);
                            goodsBean.setBusType(2);
                        }
                    }
                }
                if (goodsBean.getIsselect() == 1) {
                    image_select.setVisibility(View.VISIBLE);
                } else {
                    image_select.setVisibility(View.GONE);
                }
                addToCar(addCart,goodsBean);
                break;
            case 4://赠品
                image_saleoff.setVisibility(View.GONE);
                text_stock.setVisibility(View.GONE);
                // Gift rows show quantities in red instead of struck-through prices. Since
                // promType is fixed per adapter, these colors are not mixed with other row types.
                bulkNum.setTextColor(ContextCompat.getColor(mContext, R.color.color_ea1c1c));
                packNum.setTextColor(ContextCompat.getColor(mContext, R.color.color_ea1c1c));
                // Unit 1 gives the gift in packs, showing the pack price and a quantity such as X2
                // followed by the pack unit. Any other unit shows the bulk price and quantity
                // instead.
                if (goodsBean.getUnit() == 1) {
                    packPrice.setViewText(FormatUtil.formatNum(goodsBean.getPackprice()));
                    packNum.setText("X" + FormatUtil.formatNum(goodsBean.getQty(), "####.####") + goodsBean.getPackunit());
                    bulkPriceLayout.setVisibility(View.GONE);
                    packPriceLayout.setVisibility(View.VISIBLE);
                } else {
                    bulkPrice.setViewText(FormatUtil.formatNum(goodsBean.getBulkprice(), "####.####"));
                    bulkNum.setText("X" + FormatUtil.formatNum(goodsBean.getQty(), "####.####") + goodsBean.getBulkunit());
                    packPriceLayout.setVisibility(View.GONE);
                    bulkPriceLayout.setVisibility(View.VISIBLE);
                }

                // Gifts cannot be ordered, so the minimum-order label and the cart button are
                // hidden and addToCar is not called.
                startMin.setVisibility(View.GONE);
                goodsSize.setText("规格:" + goodsBean.getSpec());
                addCart.setVisibility(View.GONE);
                goodsName.setText(goodsBean.getGoodsname());
                break;
        }
        // For orderable types, the button is hidden when the seller's eid equals the logged-in
        // user's eid, so users cannot add their own goods.
        if (promType != 4) {
            if (goodsBean.getSellereid() == Session.getInstance().getUser().getEid()) {
                addCart.setVisibility(View.GONE);
            }
            //申购 隐藏
            if (applyApp == 1) {
                addCart.setVisibility(View.GONE);
            }
        }
        // The price is not open for display, so a red notice replaces the pack title and the price
        // views and cart button are hidden for every type.
        if (goodsBean.getIsshowprice() == 0) {
            text_packtitle.setText(Html.fromHtml("<font color =#ea1c1c>此商品价格未开放显示</font>"));
            bulkPriceLayout.setVisibility(View.GONE);
            bulkNum.setVisibility(View.GONE);
            packPrice.setVisibility(View.GONE);
            packNum.setVisibility(View.GONE);
            addCart.setVisibility(View.GONE);
        } else {
            // Restores the price views on recycled rows but leaves the cart button as the code
            // above set it.
            text_packtitle.setText("件价:");
            bulkPriceLayout.setVisibility(View.VISIBLE);
            bulkNum.setVisibility(View.VISIBLE);
            packPrice.setVisibility(View.VISIBLE);
            packNum.setVisibility(View.VISIBLE);
            // The bulk-row choice is applied again, because the visible setting just above would
            // otherwise undo the sale-type decision made in the switch.
            if (goodsBean.getSaletype() == 2) {
                bulkPriceLayout.setVisibility(View.GONE);
            } else {
                bulkPriceLayout.setVisibility(View.VISIBLE);
            }
            // For gifts the unit decides last, so a gift with unit 2 shows its bulk row even when
            // saletype is 2.
            if (promType == 4) {
                if (goodsBean.getUnit() == 1) {
                    bulkPriceLayout.setVisibility(View.GONE);
                } else {
                    bulkPriceLayout.setVisibility(View.VISIBLE);
                }
            }
        }

    }
    //添加到购物车
    private void addToCar(final ImageView addCart, final PromsGoodBean goodsBean) {
        // Sets the click behavior of the cart button for types 1 to 3; type 4 gets no listener.
        // Each listener checks busType when clicked, not when bound. After a successful add it
        // marks the bean selected and calls notifyDataSetChanged, which rebinds every row.
        switch (promType) {
            case 1://混批
                addCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goodsBean.getBusType() == 1) {
                            // Goods are added under the promotion only while it is active and
                            // convert has not marked the bean sold out; otherwise the else branch
                            // adds them as ordinary goods.
                            if (_promState == 1 && !goodsBean.isSoldOut()) {
                                ShoppingCartHelper.getInstance().AddCart(goodsBean.getSaletype(), mgId
                                        , goodsBean.getSellereid(), goodsBean.getGoodsid(), goodsBean.getPackunit(), goodsBean.getBulkunit(), goodsBean.getPackunitqty(), promid, promType, mContext, mrecyclerview, new ShoppingCartHelper.AddShopCartSuccessListener() {
                                    @Override
                                    public void success() {
                                        // Runs after the cart helper reports success, so the
                                        // marker appears only for goods actually added.
                                        goodsBean.setIsselect((short) 1);
                                        MGPromsDetilsAdapter.this.notifyDataSetChanged();
                                    }
                                });
                            } else {
                                // Passing 0 for both promotion id and promotion type adds the
                                // goods without promotion terms.
                                ShoppingCartHelper.getInstance().AddCart(goodsBean.getSaletype(), mgId
                                        , goodsBean.getSellereid(), goodsBean.getGoodsid(), goodsBean.getPackunit(), goodsBean.getBulkunit(), goodsBean.getPackunitqty(), 0, 0, mContext, mrecyclerview, new ShoppingCartHelper.AddShopCartSuccessListener() {
                                    @Override
                                    public void success() {
                                        goodsBean.setIsselect((short) 1);
                                        MGPromsDetilsAdapter.this.notifyDataSetChanged();
                                    }
                                });
                            }
                        } else if (goodsBean.getBusType() == 2) {
                            // busType 2 registers a restock notice for this seller and goods. The
                            // success toast appears only when the response reports success, while
                            // onFail shows the failure string as given.
                            new NoticeGoodsUtils(goodsBean.getSellereid(), goodsBean.getGoodsid(), new HttpDataInterface<BaseNewResponse>() {
                                @Override
                                public void onSeccess(BaseNewResponse data) {
                                    if (data.isSuccess()) {
                                        Toast.makeText(mContext, "如果供应商30天内到货，会通过消息中心提醒您，敬请留意", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFail(String fail) {
                                    Toast.makeText(mContext, fail, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });
                break;
            // Fixed-price and tasting rows share one listener. Unlike type 1, only the promotion
            // state is checked and soldOut is not consulted.
            case 2://一口价
            case 3://尝鲜价
                addCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goodsBean.getBusType() == 1) {
                            if (_promState == 1) {
                                ShoppingCartHelper.getInstance().AddCart(goodsBean.getSaletype(),
                                        mgId, goodsBean.getSellereid(), goodsBean.getGoodsid(), goodsBean.getPackunit(), goodsBean.getBulkunit(), goodsBean.getPackunitqty()
                                        , promid, promType, mContext, mrecyclerview, new ShoppingCartHelper.AddShopCartSuccessListener() {
                                            @Override
                                            public void success() {
                                                goodsBean.setIsselect((short) 1);
                                                MGPromsDetilsAdapter.this.notifyDataSetChanged();
                                            }
                                        });
                            } else {
                                ShoppingCartHelper.getInstance().AddCart(goodsBean.getSaletype(), mgId, goodsBean.getSellereid(), goodsBean.getGoodsid(), goodsBean.getPackunit(), goodsBean.getBulkunit(), goodsBean.getPackunitqty()
                                        , 0, 0, mContext, mrecyclerview, new ShoppingCartHelper.AddShopCartSuccessListener() {
                                            @Override
                                            public void success() {
                                                goodsBean.setIsselect((short) 1);
                                                MGPromsDetilsAdapter.this.notifyDataSetChanged();
                                            }
                                        });
                            }
                        } else if (goodsBean.getBusType() == 2) {
                            new NoticeGoodsUtils(goodsBean.getSellereid(), goodsBean.getGoodsid(), new HttpDataInterface<BaseNewResponse>() {
                                @Override
                                public void onSeccess(BaseNewResponse data) {
                                    if (data.isSuccess()) {
                                        Toast.makeText(mContext, "如果供应商30天内到货，会通过消息中心提醒您，敬请留意", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFail(String fail) {
                                    Toast.makeText(mContext, fail, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });
                break;
        }
    }

    /**
     * 获取剩余限购
     *
     * @return 结果为-1 表示不限购，0表示无库存、其他为剩余库存
     */
    private double getLimitNumMin(PromsGoodBean goods) {
        // Returns the quantity that can still be bought: -1 when neither a limit nor a stock cap
        // applies, otherwise the smaller of the remaining limit and the stock. For example, a
        // limit of 5 in boxes of 12, with 20 used and 100 in stock, gives 5 * 12 - 20 = 40.
        double finalCount;
        double totallimit = goods.getTotallimit();
        double limitUsed = goods.getLimitused();
        int tlUnit = goods.getTotallimitunit();
        double packUnitQty = goods.getPackunitqty();
        double availableqty = goods.getAvailableqty();
        // A limit of 0 or below means no purchase limit, so the stock alone decides, including its
        // value of -1.
        if (totallimit <= 0) {//无限购
            finalCount = availableqty;
        } else {//有限购
            // totallimitunit 1 gives the limit in boxes. It is converted here to units by
            // packunitqty so it can be compared with limitused and stock.
            if (tlUnit == 1) {   //限购单位为箱
                totallimit *= packUnitQty;
            }
            //剩余限购
            double limitMin = totallimit - limitUsed;
            // Negative stock means no stock cap, so the remaining limit is used. With 30 in stock
            // and 40 left on the limit, the stock of 30 is returned instead. If limitused exceeds
            // the limit, the result is negative.
            if (availableqty < 0 || limitMin < availableqty) {
                finalCount = limitMin;
            } else {
                finalCount = availableqty;
            }
        }

        return finalCount;
    }
}
