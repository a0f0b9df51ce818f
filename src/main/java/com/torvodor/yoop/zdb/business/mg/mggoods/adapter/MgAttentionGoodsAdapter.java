/*
 * Feeds a two-level expandable list of followed products. Each group is one entry of the response
 * list and is shown by its mall name; each child is one product, shown with its stock, prices,
 * promotion details and action buttons. Row views are recycled through holders stored as view
 * tags, so each bind resets the widgets it might have changed. Child rows get three click
 * handlers: add to cart or request a restock notice, cancel following after a confirmation dialog,
 * and open the product detail screen. Network results return either by marking the item selected
 * and redrawing, or by asking the hosting activity to reload.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.view.TradeAreaGoodsDetilsActivity;
import com.torvodor.yoop.zdb.business.mg.mggoods.MGGoodsService;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.AttentionGoodinfoBean;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.AttentionProminfoBean;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.MgattentionGoodsResponse;
import com.torvodor.yoop.zdb.business.mg.mggoods.view.MgattentionGoodsActivity;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.ShoppingCartHelper;
import com.torvodor.yoop.zdb.dialog.ChooseDialog;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.ui.PriceView;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.List;

import retrofit2.Call;

public class MgAttentionGoodsAdapter extends BaseExpandableListAdapter {

    /**
     * The hosting activity serves as the Context for inflating rows, toasts and dialogs. It is
     * also the object whose requerry runs after a cancel succeeds, which is why its concrete type
     * is required.
     */
    private MgattentionGoodsActivity context;
    /**
     * The click handlers read groups and items from this list by position at click time. Replacing
     * or reordering it while rows are on screen changes what those positions point to.
     */
    private List<MgattentionGoodsResponse.AttrntionGoodsBean> beanList;
    /**
     * Handed to the cart helper on each add-to-cart call.
     */
    private ExpandableListView mlistView;

    /**
     * Leaves every field null. getGroupCount then reports zero, but inflating any row needs a
     * non-null context, because LayoutInflater.from requires one.
     */
    public MgAttentionGoodsAdapter() {
    }

    public MgAttentionGoodsAdapter(MgattentionGoodsActivity context, List<MgattentionGoodsResponse.AttrntionGoodsBean> beanList, ExpandableListView view) {
        this.context = context;
        this.beanList = beanList;
        mlistView = view;
    }

    /**
     * Stores the given reference rather than a copy and triggers a redraw. Passing null empties
     * the view, since getGroupCount treats null as zero groups.
     */
    public void setBeanList(List<MgattentionGoodsResponse.AttrntionGoodsBean> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // Null is the only case handled as empty; the other accessors assume beanList is set.
        return beanList == null ? 0 : beanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Requires each group's item list to be non-null. An empty list gives a group that expands
        // to nothing.
        return beanList.get(groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return beanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return beanList.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are plain positions and change whenever groups are inserted or removed;
        // hasStableIds returning false declares exactly that.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are unique only within a group: the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewGHolder gHolder;
        if (convertView == null) {
            // Inflating with a null parent drops the root's layout parameters from the XML, and
            // the list view applies its own.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ordergoods, null);
            gHolder = new ViewGHolder(convertView);
            convertView.setTag(gHolder);
        } else {
            gHolder = (ViewGHolder) convertView.getTag();
        }
        // The second text of the group layout is hidden on every bind, recycled or new, so a group
        // row shows only the mall name.
        gHolder.tv_gone.setVisibility(View.GONE);
        MgattentionGoodsResponse.AttrntionGoodsBean goodsBean = beanList.get(groupPosition);
        // A null group entry leaves the name text as the recycled view last had it.
        if (goodsBean != null) {
            gHolder.tv_mgname.setText(goodsBean.getMallname());
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewCHolder cHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_prom_goods, null);
            cHolder = new ViewCHolder(convertView);
            convertView.setTag(cHolder);
        } else {
            cHolder = (ViewCHolder) convertView.getTag();
        }
        // The item list must contain childPosition. A null item skips every widget update below,
        // but listeners are still attached.
        AttentionGoodinfoBean goodinfoBean = beanList.get(groupPosition).getItems().get(childPosition);
        if (goodinfoBean != null) {
            //设置采购价，专供价/商品信息
            cHolder.promGoodsCostPiecePrice.setVisibility(View.GONE);
            // Both struck-through cost prices start hidden on every bind. Only the special-price
            // branch of setPromValue shows them again, which keeps a recycled row from showing the
            // previous product's old price.
            cHolder.promGoodsCostDispersePrice.setVisibility(View.GONE);
            cHolder.promGoodsVenderInfo.setVisibility(View.VISIBLE);
            cHolder.promGoodsMonthSales.setVisibility(View.GONE);
            cHolder.promGoodsVenderName.setText(goodinfoBean.getVendername());
            // Shown on every row, so each child can be unfollowed through the listener set in
            // setListener.
            cHolder.promGoodsCancelAttention.setVisibility(View.VISIBLE);


            cHolder.promGoodsName.setText(goodinfoBean.getGoodsname());
            // The label is joined with string concatenation, so a null spec displays as the text
            // "null".
            cHolder.promGoodsSize.setText("规格:" + goodinfoBean.getSpec());

            // Only the exact value 1 shows this badge; any other value hides it.
            if (goodinfoBean.getRpactmark() == 1) {
                cHolder.image_goodsredpack.setVisibility(View.VISIBLE);
            } else {
                cHolder.image_goodsredpack.setVisibility(View.GONE);
            }
            cHolder.prom_Line.setVisibility(View.VISIBLE);

            // A minimum of 0 hides the label. Otherwise the quantity, bulk unit and suffix are
            // joined: a minimum of 5 with unit X reads as 5X followed by the suffix.
            if (goodinfoBean.getMinorderqty() == 0) {
                cHolder.promGoodsMin.setVisibility(View.GONE);
            } else {
                cHolder.promGoodsMin.setVisibility(View.VISIBLE);
                cHolder.promGoodsMin.setText(goodinfoBean.getMinorderqty() + goodinfoBean.getBulkunit() + "起批");
            }

            //是否选中
            cHolder.promGoodsIsSelect.setVisibility(goodinfoBean.isselect() ? View.VISIBLE : View.GONE);
            //设置加入缺货

            cHolder.promGoods_Saleoff.setVisibility(View.GONE);
            // The sold-out image is set to hidden, with its fixed drawable, before the stock rules
            // run, so a recycled row never keeps the previous product's state.
            cHolder.promGoods_Saleoff.setImageResource(R.drawable.sold_label_ban);
            // With salepack 2 only pack stock counts, and the image shows when stockpackqty is
            // below 1. Otherwise both stocks must be zero, with bulk stock truncated to int. So
            // pack 0 and bulk 0.4 count as sold out, while pack 0 and bulk 1.2 do not.
            if (goodinfoBean.getSalepack() == 2) {
                if (goodinfoBean.getStockpackqty() < 1) {
                    cHolder.promGoods_Saleoff.setVisibility(View.VISIBLE);
                }
            } else {
                if (goodinfoBean.getStockpackqty() == 0 && (int) goodinfoBean.getStockbulkqty() == 0) {
                    cHolder.promGoods_Saleoff.setVisibility(View.VISIBLE);
                } else {
                    cHolder.promGoods_Saleoff.setVisibility(View.GONE);
                }
            }
            //在售状态
            if (goodinfoBean.getStockpackqty() == -1 || (int) goodinfoBean.getStockbulkqty() == -1) {
                // A stock of -1 in either field overrides the rules above and clears the sold-out
                // image, whatever salepack is.
                cHolder.promGoods_Saleoff.setVisibility(View.GONE);
            }
            // This must stay after the sold-out decision. The button switches to the
            // restock-notice icon exactly when the sold-out image ended up visible, and the click
            // handler uses that same visibility to choose between cart and notice.
            cHolder.promGoodsAddCart.setImageResource(cHolder.promGoods_Saleoff.getVisibility() == View.VISIBLE ? R.drawable.selector_btn_add_remind : R.drawable.selector_add_cart);
            //库存
            cHolder.promGoodsStock.setVisibility(goodinfoBean.getStockpackqty() <= 0 && !(goodinfoBean.getStockbulkqty() > 0) ? View.GONE : View.VISIBLE);
            // 无库存时
            if (goodinfoBean.getSalepack() == 2) {
                // For salepack 2, a pack stock below 1 hides the count even when bulk stock is
                // positive.
                if (goodinfoBean.getStockpackqty() < 1) {
                    cHolder.promGoodsStock.setVisibility(View.GONE);
                }
            }
            // Pack stock above 999 hides the label, and 1 to 998 shows the count with the pack
            // unit: 12 reads as the prefix, 12 and the unit. Below 1, a positive bulk stock is
            // shown truncated, so 3.7 reads as 3.
            if (goodinfoBean.getStockpackqty() > 999) {
                cHolder.promGoodsStock.setVisibility(View.GONE);
            } else if (goodinfoBean.getStockpackqty() < 999 && goodinfoBean.getStockpackqty() >= 1) {
                cHolder.promGoodsStock.setText("仅剩: " + goodinfoBean.getStockpackqty() + goodinfoBean.getPackunit());
            } else if (goodinfoBean.getStockbulkqty() > 0) {
                cHolder.promGoodsStock.setText("仅剩: " + (int) goodinfoBean.getStockbulkqty() + goodinfoBean.getBulkunit());
            }

            //设置采购价，专供价/价格
            cHolder.promGoodsPiecePriceview.setViewText(FormatUtil.formatNum(goodinfoBean.getPackprice()), "/" + goodinfoBean.getPackunit());
            // The bulk price uses a pattern allowing up to four decimals, while the pack price
            // uses the single-argument formatNum. setPromValue may overwrite both for
            // special-price items.
            cHolder.promGoodsDispersePriceview.setViewText(FormatUtil.formatNum(goodinfoBean.getBulkprice(), "####.####"), "/" + goodinfoBean.getBulkunit());
            //是否促销
            cHolder.promGoods_PromLable.setVisibility(goodinfoBean.isprom() ? View.VISIBLE : View.GONE);
            //商品图片
            String picUrl = FileServiceUtil.getImgUrl(goodinfoBean.getPicurl(), null, 0);
            DisplayImageUtils.display(picUrl, cHolder.promGoods_Img, -1);
            //添加购物车
            boolean differentEid = (goodinfoBean.getVenderid() != Session.getInstance().getUser().getEid());
            // The add button shows only when all three hold: the vendor id differs from the
            // session user's eid, isco is true, and showprice is non-zero. Any one failing hides
            // it.
            if (!differentEid || !goodinfoBean.isco() || goodinfoBean.getShowprice() == 0) {
                cHolder.promGoodsAddCart.setVisibility(View.GONE);
            } else {
                cHolder.promGoodsAddCart.setVisibility(View.VISIBLE);
            }

            if(goodinfoBean.getShowprice()==0){
                // With showprice 0, the price title becomes a red notice and the price views are
                // hidden. The other branch shows them again, which recycled rows depend on.
                cHolder.titel_PackPrice.setText(Html.fromHtml("<font color =#ea1c1c>此商品价格未开放显示</font>"));
                cHolder.promGoodsCostPiecePrice.setVisibility(View.GONE);
                cHolder.promGoodsPiecePriceview.setVisibility(View.GONE);
                cHolder.promGoodsDispersePrice.setVisibility(View.GONE);
            }else{
                cHolder.titel_PackPrice.setText("件价:");
                cHolder.promGoodsCostPiecePrice.setVisibility(View.GONE);
                cHolder.promGoodsPiecePriceview.setVisibility(View.VISIBLE);
                cHolder.promGoodsPiecePrice.setVisibility(View.VISIBLE);
                // With salepack 2 the bulk price row is hidden, in step with the stock rules that
                // ignore bulk stock for such items.
                cHolder.promGoodsDispersePrice.setVisibility(goodinfoBean.getSalepack() == 2 ? View.GONE : View.VISIBLE);
            }


            //促销信息
            if (goodinfoBean.isprom()) {
                // Details appear only when the item is flagged and carries promotion data.
                // setPromValue runs after the normal prices were written, so its special-price
                // values replace them.
                if (goodinfoBean.getProminfo() != null) {
                    cHolder.promGoodsPromInfo.setVisibility(View.VISIBLE);
                    setPromValue(cHolder, goodinfoBean);
                } else {
                    cHolder.promGoodsPromInfo.setVisibility(View.GONE);
                }
            } else {
                cHolder.promGoodsPromInfo.setVisibility(View.GONE);
            }
        }
        //设置监听器
        setListener(cHolder, goodinfoBean, groupPosition, childPosition);
        return convertView;
    }

    /**
     * Handlers are attached again on every bind, replacing those of the recycled view.
     * goodinfoBean is the object captured at bind time, while group data is read from beanList by
     * position when clicked.
     */
    private void setListener(final ViewCHolder cHolder, final AttentionGoodinfoBean goodinfoBean, final int groupPosition, final int childPosition) {
        //添加至购物车或者到货提醒
        cHolder.promGoodsAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decided at click time from the sold-out image: hidden means add to cart, visible
                // means register a restock notice.
                if (cHolder.promGoods_Saleoff.getVisibility() == View.GONE) {
                    long proid = 0;//活动Id
                    int promtype = 0;//活动类型
                    // The promotion id and type stay 0 unless the item is flagged as promoted and
                    // carries details.
                    if (goodinfoBean.isprom() && goodinfoBean.getProminfo() != null) {
                        proid = goodinfoBean.getProminfo().getProid();
                        promtype = goodinfoBean.getProminfo().getPromtype();
                    }
                    // For promotion type 4 the promotion id and type are sent as 0. Every other
                    // argument matches the branch below, including salepack, which is re-read
                    // through beanList rather than from the captured item.
                    if (goodinfoBean.isprom() && goodinfoBean.getProminfo() != null && goodinfoBean.getProminfo().getPromtype() == 4) {
                        ShoppingCartHelper.getInstance().AddCart(beanList.get(groupPosition).getItems().get(childPosition).getSalepack(),
                                beanList.get(groupPosition).getMgid(), goodinfoBean.getVenderid(), goodinfoBean.getGoodsid(), goodinfoBean.getPackunit(), goodinfoBean.getBulkunit(),
                                goodinfoBean.getPackunitqty(), 0, 0, context, mlistView, new ShoppingCartHelper.AddShopCartSuccessListener() {
                                    @Override
                                    public void success() {
                                        // Success marks the item selected and redraws the list,
                                        // which makes its selected marker visible.
                                        refreshValue(groupPosition, childPosition);
                                    }
                                });
                    } else {
                        ShoppingCartHelper.getInstance().AddCart(beanList.get(groupPosition).getItems().get(childPosition).getSalepack(),
                                beanList.get(groupPosition).getMgid(), goodinfoBean.getVenderid(), goodinfoBean.getGoodsid(), goodinfoBean.getPackunit(), goodinfoBean.getBulkunit(),
                                goodinfoBean.getPackunitqty(), proid, promtype, context, mlistView, new ShoppingCartHelper.AddShopCartSuccessListener() {
                                    @Override
                                    public void success() {
                                        refreshValue(groupPosition, childPosition);
                                    }
                                });
                    }
                } else {
                    arrivalNotice(goodinfoBean.getVenderid(), goodinfoBean.getGoodsid());
                }
            }
        });
        //删除关注的商品
        cHolder.promGoodsCancelAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ChooseDialog dialog = new ChooseDialog(context, "确定要取消关注吗?", "取消", "确定");
                dialog.setOnClickChooseLister(new ChooseDialog.OnClickChoose() {
                    @Override
                    public void onClickChoose(int reuslt) {
                        // The dialog reports which button was pressed. Only result 1 cancels the
                        // follow, and any other value does nothing.
                        switch (reuslt) {
                            case 1:
                                // The group's mgid is read at click time. After a successful
                                // cancel the activity reloads the data; this adapter never removes
                                // the row itself.
                                cancelAttentionGoods(goodinfoBean.getVenderid(), goodinfoBean.getGoodsid(), beanList.get(groupPosition).getMgid());
                                break;
                        }
                    }
                });
                dialog.show();
            }
        });
        //点击跳转到商品详情
        cHolder.item_PromGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras go under fixed keys with fixed types: mgid and sellereid as int, goodsid
                // as long, mgName as String. Changing a key or a type here breaks the lookup on
                // the receiving side.
                Intent intent = new Intent(context, TradeAreaGoodsDetilsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("mgid", beanList.get(groupPosition).getMgid());
                bundle.putInt("sellereid", goodinfoBean.getVenderid());
                bundle.putLong("goodsid", goodinfoBean.getGoodsid());
                bundle.putString("mgName", beanList.get(groupPosition).getMallname());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    private void refreshValue(int groupPosition, int childPosition) {
        // Only the flag changes here; the marker appears when notifyDataSetChanged makes the list
        // bind the row again.
        beanList.get(groupPosition).getItems().get(childPosition).setIsselect(true);
        notifyDataSetChanged();
    }

    /**
     * 到货提醒
     */
    private void arrivalNotice(int venderId, int goodsId) {
        // Both ids come from the current session user, so these calls assume a user is stored in
        // the session.
        int eid = Session.getInstance().getUser().getEid();
        int uesrId = Session.getInstance().getUser().getUserId();
        Call<BaseNewResponse> arrivalNoticeCall = Engine.getRetrofitMGInstance().create(MGGoodsService.class).noticeGoods(eid, uesrId, venderId, goodsId);
        // The call runs asynchronously. A response that is not a success shows nothing, and only
        // onFail shows a message.
        arrivalNoticeCall.enqueue(new HttpCallback<BaseNewResponse>() {
            @Override
            public void onSuccess(BaseNewResponse response) {
                if (response.isSuccess()) {
                    Toast.makeText(context, "如果供应商30天内到货，会通过消息中心提醒您，敬请留意", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 取消关注商品
     */
    private void cancelAttentionGoods(int venderId, int goodsId, int mgid) {
        int eid = Session.getInstance().getUser().getEid();
        int uesrId = Session.getInstance().getUser().getUserId();
        Call<BaseNewResponse> cancelAttentionCall = Engine.getRetrofitMGInstance().create(MGGoodsService.class).cancelAttentionGoods(eid, uesrId, venderId, mgid, goodsId, 2);
        cancelAttentionCall.enqueue(new HttpCallback<BaseNewResponse>() {
            @Override
            public void onSuccess(BaseNewResponse response) {
                // On success the whole list is requested again through the activity. A non-success
                // response leaves the list unchanged.
                if (response.isSuccess()) {
                    // 重新请求接口
                    context.requerry();
                }
            }

            @Override
            public void onFail(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 赋值活动商品属性
     */
    private void setPromValue(ViewCHolder cHolder, AttentionGoodinfoBean goodinfoBean) {
        // The caller checks that prominfo is non-null. Only types 1 to 4 write the labels; any
        // other type writes nothing, so the labels keep what the view last held.
        AttentionProminfoBean promBean = goodinfoBean.getProminfo();
        switch (promBean.getPromtype()) {
            case 1://特价
                cHolder.promGoodsPromType.setText("特价");
                cHolder.promGoodsPromTitle.setText(promBean.getTitle());
                cHolder.promGoodsPromRule.setText(promBean.getRuledsp());
                // For special price (type 1) the promo prices go into the price views and the
                // normal prices are shown struck through unless showprice is 0. Other types leave
                // the normal prices as set in getChildView.
                cHolder.promGoodsCostPiecePrice.setVisibility(goodinfoBean.getShowprice() == 0 ? View.GONE : View.VISIBLE);
                cHolder.promGoodsCostDispersePrice.setVisibility(goodinfoBean.getShowprice() == 0 ? View.GONE : View.VISIBLE);

                cHolder.promGoodsPiecePriceview.setViewText(FormatUtil.formatNum(promBean.getPackpromprice()), "/" + goodinfoBean.getPackunit());
                cHolder.promGoodsDispersePriceview.setViewText(FormatUtil.formatNum(promBean.getBulkpromprice(), "####.####"), "/" + goodinfoBean.getBulkunit());
                cHolder.promGoodsCostPiecePrice.setText(FormatUtil.formatNum(goodinfoBean.getPackprice()) + "/" + goodinfoBean.getPackunit());
                cHolder.promGoodsCostDispersePrice.setText(FormatUtil.formatNum(goodinfoBean.getBulkprice(), "####.####") + "/" + goodinfoBean.getBulkunit());
                //中划线
                cHolder.promGoodsCostPiecePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                cHolder.promGoodsCostDispersePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            case 2://满减
                cHolder.promGoodsPromType.setText("满减");
                cHolder.promGoodsPromTitle.setText(promBean.getTitle());
                cHolder.promGoodsPromRule.setText(promBean.getRuledsp());
                break;
            case 3://满赠
                cHolder.promGoodsPromType.setText("满赠");
                cHolder.promGoodsPromTitle.setText(promBean.getTitle());
                cHolder.promGoodsPromRule.setText(promBean.getRuledsp());
                break;
            case 4://固定套餐
                cHolder.promGoodsPromType.setText("固定套餐");
                cHolder.promGoodsPromTitle.setText(promBean.getTitle());
                cHolder.promGoodsPromRule.setText(promBean.getRuledsp());
                break;
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are never selectable, so taps reach only the row's own click listener set in
        // setListener.
        return false;
    }

    /**
     * Holds the child-row widgets. ButterKnife.bind in the constructor fills every annotated field
     * from the row view, so the fields must stay visible within the package for that binding to
     * write them.
     */
    static
    class ViewCHolder {
        @BindView(R.id.item_prom_goods)
        RelativeLayout item_PromGoods;
        @BindView(R.id.prom_goods_img)
        ImageView promGoods_Img;
        @BindView(R.id.prom_goods_prom_lable)//促销
                ImageView promGoods_PromLable;
        @BindView(R.id.prom_goods_saleoff)
        ImageView promGoods_Saleoff;
        @BindView(R.id.prom_goods_stock)//仅剩*库存
                TextView promGoodsStock;
        @BindView(R.id.prom_goods_cancel_attention)//取消关注
                ImageView promGoodsCancelAttention;
        @BindView(R.id.prom_goods_name)
        TextView promGoodsName;//商品名称
        @BindView(R.id.prom_image_goodsredpack)//红包商品
                ImageView image_goodsredpack;
        @BindView(R.id.prom_goods_vender_name)
        TextView promGoodsVenderName;
        @BindView(R.id.prom_goods_month_sales)
        TextView promGoodsMonthSales;
        @BindView(R.id.prom_goods_vender_info)
        LinearLayout promGoodsVenderInfo;
        @BindView(R.id.prom_goods_size)
        TextView promGoodsSize;
        @BindView(R.id.prom_goods_min)
        TextView promGoodsMin;//几件起批
        @BindView(R.id.prom_goods_is_select)//是否已加入购物车
                ImageView promGoodsIsSelect;
        @BindView(R.id.item_goods_titel_packPrice)//件价：
                TextView titel_PackPrice;
        @BindView(R.id.prom_goods_piece_priceview)
        PriceView promGoodsPiecePriceview;//件价
        @BindView(R.id.prom_goods_cost_piece_price)
        TextView promGoodsCostPiecePrice;//采购价
        @BindView(R.id.prom_goods_piece_price)
        LinearLayout promGoodsPiecePrice;
        /**
         * 拆零
         */
        @BindView(R.id.prom_goods_disperse_priceview)
        PriceView promGoodsDispersePriceview;
        @BindView(R.id.prom_goods_cost_disperse_price)
        TextView promGoodsCostDispersePrice;//采购拆零价
        @BindView(R.id.prom_goods_disperse_price)
        LinearLayout promGoodsDispersePrice;

        /**
         * 促销属性
         */
        @BindView(R.id.prom_goods_prom_type)//促销类型
                TextView promGoodsPromType;
        @BindView(R.id.prom_goods_prom_title)
        TextView promGoodsPromTitle;
        @BindView(R.id.prom_goods_prom_rule)
        TextView promGoodsPromRule;
        @BindView(R.id.prom_goods_prom_info)
        LinearLayout promGoodsPromInfo;
        @BindView(R.id.prom_goods_add_cart)
        ImageView promGoodsAddCart;
        @BindView(R.id.prom_goods_line)
        View prom_Line;


        ViewCHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Group-row holder; ButterKnife.bind fills both fields from the group layout in the
     * constructor.
     */
    static
    class ViewGHolder {
        @BindView(R.id.item_ordergoods_text_month)
        TextView tv_mgname;
        @BindView(R.id.item_ordergoods_text_sum)
        TextView tv_gone;

        ViewGHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
