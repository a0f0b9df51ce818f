/*
 * Binds an expandable list in which each group is a CountGoodsBean showing an order count, and
 * each child is an OrderDetilsGoodsBean goods row from that group's getCount_goodList.
 * getChildView inflates a child row or reuses its cached ViewHolderChild. It then sets the image,
 * name, spec, sold-out state, minimum order and prices, lets showProm overlay promotion labels and
 * prices, and has setListener wire the cart button. A release on the cart button reaches
 * addShopping, which adds the goods through ShoppingCartHelper or, when the row shows as sold out,
 * requests an arrival notice. The supplierInfoBean given to the constructor supplies the mgid and
 * eid used for the cart calls, the own-store check, arrival notices and the details screen.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.animation.flyinto.AdapterHolderInterface;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.view.TradeAreaGoodsDetilsActivity;
import com.torvodor.yoop.zdb.business.mg.mggoods.NoticeGoodsUtils;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.CountGoodsBean;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.OrderDetilsGoodsBean;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.ShoppingCartHelper;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierInfoBean;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;
import com.torvodor.yoop.zdb.ui.PriceView;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.List;

/**
 * 供应商频次
 */
public class SupplierHistoryCountAdapter extends BaseExpandableListAdapter {
    /**
     * The caller's list is held by reference, so changes to it appear after notifyDataSetChanged;
     * a null list gives zero groups.
     */
    private List<CountGoodsBean> _list_gb;
    private Context _context;
    /**
     * Handed to ShoppingCartHelper.AddCart on every add; the adapter itself never writes to it.
     */
    private TextView _text_qty;
    /**
     * Any value other than 1 makes getChildView skip all inflation and binding and return the
     * convertView it was given unchanged.
     */
    private int _type = 1;//为1时才绘制商品行
    /**
     * Must be non-null before any child row is bound, because its eid is compared with the
     * logged-in user's eid on every bind.
     */
    private SupplierInfoBean supplierInfoBean;
    private AdapterHolderInterface holderInterface;

    public SupplierHistoryCountAdapter(Context context, List<CountGoodsBean> list_gb, TextView text,int type,SupplierInfoBean supplierInfoBean) {
        this._context = context;
        this._list_gb = list_gb;
        this._text_qty = text;
        this._type=type;
        this.supplierInfoBean=supplierInfoBean;
    }

    public void setAdapterInterface(AdapterHolderInterface anInterface){
        holderInterface=anInterface;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null when the group has no goods list; an out-of-range childPosition still
        // throws from List.get.
        return _list_gb.get(groupPosition).getCount_goodList() == null ? null : _list_gb.get(groupPosition).getCount_goodList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (_type==1){
            ViewHolderChild tag;
            // View lookups run once per newly inflated row and are cached in the tag; recycled
            // rows reuse that holder, so every field below must be reset on each bind.
            if (convertView==null){
                convertView= LayoutInflater.from(_context).inflate(R.layout.item_prom_goods,null);
                tag = new ViewHolderChild();
                tag.item_prom_goods = (RelativeLayout) convertView.findViewById(R.id.item_prom_goods);
                tag.img_gooods_redpack = (ImageView) convertView.findViewById(R.id.prom_image_goodsredpack);
                tag.text_venderName = (TextView)convertView.findViewById(R.id.prom_goods_vender_name);
                tag.img_goods = (ImageView)convertView.findViewById(R.id.prom_goods_img);
                tag.linlayout_vender_info = (LinearLayout)convertView.findViewById(R.id.prom_goods_vender_info);
                tag.img_isprom = (ImageView)convertView.findViewById(R.id.prom_goods_prom_lable);
                tag.text_goodsName = (TextView)convertView.findViewById(R.id.prom_goods_name);
                tag.text_spec = (TextView)convertView.findViewById(R.id.prom_goods_size);
                tag.text_minOrderQty = (TextView)convertView.findViewById(R.id.prom_goods_min);
                tag.text_bulkPrice = (PriceView)convertView.findViewById(R.id.prom_goods_disperse_priceview);
                tag.text_costBulkPrice = (TextView)convertView.findViewById(R.id.prom_goods_cost_disperse_price);
                tag.linlayout_bulkPrice = (LinearLayout)convertView.findViewById(R.id.prom_goods_disperse_price);
                tag.text_packPrice = (PriceView)convertView.findViewById(R.id.prom_goods_piece_priceview);
                tag.text_costPackPrice = (TextView)convertView.findViewById(R.id.prom_goods_cost_piece_price);
                tag.image_shopping = (ImageView)convertView.findViewById(R.id.prom_goods_add_cart);
                tag.linlayout_prom = (LinearLayout)convertView.findViewById(R.id.prom_goods_prom_info);
                tag.text_promType = (TextView)convertView.findViewById(R.id.prom_goods_prom_type);
                tag.text_promTitle = (TextView)convertView.findViewById(R.id.prom_goods_prom_title);
                tag.text_promRule = (TextView)convertView.findViewById(R.id.prom_goods_prom_rule);
                tag.stock = (TextView)convertView.findViewById(R.id.prom_goods_stock);
                tag.img_goods_saleoff = (ImageView)convertView.findViewById(R.id.prom_goods_saleoff);
                tag.img_select=(ImageView) convertView.findViewById(R.id.prom_goods_is_select);
                tag.titel_packPrice=(TextView)convertView.findViewById(R.id.item_goods_titel_packPrice);
                tag.titel_bulkPrice=(TextView)convertView.findViewById(R.id.item_goods_titel_bulkPrice);
                convertView.setTag(tag);
            }else {
                tag = (ViewHolderChild) convertView.getTag();//重用Tag
            }
            // This is indexed without a null check on the goods list. For a null list,
            // getChildrenCount reports 0, so no child of that group is requested.
            final OrderDetilsGoodsBean pgb = _list_gb.get(groupPosition).getCount_goodList().get(childPosition);
            if (pgb != null) {
                // Listeners are replaced on every bind because the row view is recycled; the
                // captured pgb ties the click to the goods now shown.
                tag.item_prom_goods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转商品详情
                        goToGoodDetails(pgb);
                    }
                });

                /**
                 * 商品图片
                 */
                String picUrl= FileServiceUtil.getImgUrl(pgb.getGoodspic(),null,0);
                // Passing the goods picture through FileServiceUtil.getImgUrl first turns it into
                // the URL handed to DisplayImageUtils.
                DisplayImageUtils.display(picUrl, tag.img_goods, -1);

                // The vendor block, red-packet mark and stock text are always hidden here, since
                // all rows belong to the one supplier in supplierInfoBean.
                tag.linlayout_vender_info.setVisibility(View.GONE);
                //商品名称
                tag.text_goodsName.setText(pgb.getGoodsname());
                //商品规格
                tag.text_spec.setText("规格: "+pgb.getSpec());
                //是否购物车选中
                tag.img_select.setVisibility(pgb.getIsselect()==1 ? View.VISIBLE:View.GONE);
                //库存
                tag.stock.setVisibility(View.GONE);
                // The sold-out badge shows on zero stock, and for pack-only goods (salePack 2)
                // also when stock is below one pack. For example, with salePack 2 and packunitqty
                // 12, availableqty 5 shows the badge, while availableqty -1 first passes the pack
                // check (-1 < 12) and is then hidden again below.
                if (pgb.getAvailableqty()==0){
                    tag.img_goods_saleoff.setVisibility(View.VISIBLE);
                }else {
                    tag.img_goods_saleoff.setVisibility(View.GONE);
                    if (pgb.getSalePack()==2){
                        //可售数量不足一件时显示售罄
                        if (pgb.getAvailableqty()<pgb.getPackunitqty()){
                            tag.img_goods_saleoff.setVisibility(View.VISIBLE);
                        }else {
                            tag.img_goods_saleoff.setVisibility(View.GONE);
                        }
                    }
                    // Runs after the pack check so that -1 always ends with the badge hidden.
                    if (pgb.getAvailableqty()==-1){
                        tag.img_goods_saleoff.setVisibility(View.GONE);
                    }

                }
                tag.img_gooods_redpack.setVisibility(View.GONE);
                // Relies on the badge visibility settled just above. addShopping reads that same
                // visibility to choose between adding to the cart and asking for an arrival
                // notice.
                tag.image_shopping.setImageResource(tag.img_goods_saleoff.getVisibility() == View.VISIBLE ? R.drawable.selector_btn_add_remind:R.drawable.selector_add_cart);

                // A minimum of 0 hides the line. Otherwise it shows the formatted quantity, then
                // the bulk unit (empty when blank), then the suffix.
                if (pgb.getMinorderqty() == 0) {
                    tag.text_minOrderQty.setVisibility(View.GONE);
                }else{
                    tag.text_minOrderQty.setVisibility(View.VISIBLE);
                    tag.text_minOrderQty.setText(FormatUtil.formatFore(pgb.getMinorderqty()) + (StringUtil.isBlank(pgb.getBulkunit()) ? "" : pgb.getBulkunit()) + "起批");
                }
                // The cart button is hidden when the goods can't be bought, when the supplier's
                // eid equals the logged-in user's eid, when isupsale isn't 1, or when prices are
                // hidden.
                if (pgb.getIsbuy()==0||supplierInfoBean.getEid()== Session.getInstance().getUser().getEid()||pgb.getIsupsale()!=1||pgb.getIsshowprice() == 0){
                    tag.image_shopping.setVisibility(View.GONE);
                }else{
                    tag.image_shopping.setVisibility(View.VISIBLE);
                }
                // With prices hidden, the pack-price title carries the red notice text and both
                // the bulk row and the pack price lines are hidden.
                if (pgb.getIsshowprice() == 0) {
                    tag.linlayout_bulkPrice.setVisibility(View.GONE);
                    tag.titel_packPrice.setText(Html.fromHtml("<font color =#ea1c1c>此商品价格未开放显示</font>"));
                    tag.text_packPrice.setVisibility(View.GONE);
                    tag.text_costPackPrice.setVisibility(View.GONE);
                } else {
                    tag.linlayout_bulkPrice.setVisibility(View.VISIBLE);
                    tag.titel_packPrice.setText("件价:");
                    tag.text_packPrice.setVisibility(View.VISIBLE);
                    tag.text_costPackPrice.setVisibility(View.VISIBLE);
                    // salePack 2 sells by pack only, so only the pack price shows. Otherwise both
                    // prices show, with the bulk price formatted with the "####.####" pattern and
                    // each followed by its unit.
                    if (pgb.getSalePack()==2){
                        tag.linlayout_bulkPrice.setVisibility(View.GONE);
                        //只显示件价
                        tag.text_bulkPrice.setVisibility(View.GONE);
                        tag.text_costBulkPrice.setVisibility(View.GONE);
                        tag.text_costPackPrice.setVisibility(View.GONE);
                        tag.titel_packPrice.setText("件价:");
                        tag.titel_bulkPrice.setText("散价:");
                        tag.text_packPrice.setViewText(FormatUtil.formatNum(pgb.getRealpackprice()), "/" + pgb.getPackunit());
                    }else {
                        tag.linlayout_bulkPrice.setVisibility(View.VISIBLE);
                        tag.text_bulkPrice.setVisibility(View.VISIBLE);
                        // The original-price lines are hidden here; showProm turns them back on
                        // for special-price promotions when prices are shown.
                        tag.text_costBulkPrice.setVisibility(View.GONE);
                        tag.text_costPackPrice.setVisibility(View.GONE);
                        tag.titel_packPrice.setText("件价:");
                        tag.titel_bulkPrice.setText("散价:");
                        tag.text_bulkPrice.setViewText(FormatUtil.formatNum(pgb.getRealbulkprice(), "####.####"), "/" + pgb.getBulkunit());
                        tag.text_packPrice.setViewText(FormatUtil.formatNum(pgb.getRealpackprice()), "/" + pgb.getPackunit());
                    }
                }
                // This must run after the price block, because promotion type 1 overwrites the
                // prices just set.
                showProm(tag, pgb);
                setListener(tag,pgb);
            }

        }
        return convertView;
    }
    /**
     * addShopping fires on ACTION_UP. Returning false leaves the event unconsumed, so the view's
     * own touch handling still runs.
     */
    private void setListener(final ViewHolderChild tag, final OrderDetilsGoodsBean pgb) {
        tag.image_shopping.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_UP){
                    addShopping(pgb,_text_qty, tag);
                }
                return false;
            }
        });
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null goods list reports no children, which keeps getChildView from
        // indexing into it.
        return _list_gb.get(groupPosition).getCount_goodList() == null ? 0 : _list_gb.get(groupPosition).getCount_goodList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {

        // This checks only the list for null; a position out of range still throws.
        return _list_gb == null ? null : _list_gb.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return _list_gb == null ? 0 : _list_gb.size();
    }

    @Override
    public long getGroupId(int groupPosition) {

        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup holdergroup;
        if (convertView == null) {
            // Group rows cache their single text view in the tag, in the same way as child rows.
            convertView = LayoutInflater.from(_context).inflate(R.layout.group_pregoodsfrequency, null);
            holdergroup = new ViewHolderGroup();
            holdergroup.text_orderTimes=(TextView) convertView.findViewById(R.id.text_orderTimes);
            convertView.setTag(holdergroup);
        } else {
            holdergroup = (ViewHolderGroup) convertView.getTag();
        }
        final CountGoodsBean gb = _list_gb.get(groupPosition);
        if (gb!=null){
            // Shows the group's order count followed by a suffix. A null group leaves whatever
            // text the recycled view last held.
            holdergroup.text_orderTimes.setText(String.valueOf(gb.getOrderTimes())+"次");
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {

        // Ids are positions, as returned by getGroupId and getChildId.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return true;
    }

    /**
     * 是否显示促销标识;
     *
     * @param tag
     */
    private void showProm(ViewHolderChild tag, OrderDetilsGoodsBean pgb) {
        // A promotion type of 0 hides the promotion mark and panel; any other value shows them and
        // fills the panel through showPromType.
        if (Integer.valueOf(pgb.getPromtype()) != 0) {
            tag.img_isprom.setVisibility(View.VISIBLE);
            tag.linlayout_prom.setVisibility(View.VISIBLE);
            showPromType(tag, pgb);
        } else {
            tag.img_isprom.setVisibility(View.GONE);
            tag.linlayout_prom.setVisibility(View.GONE);
        }
    }

    /**
     * 促销类型
     *
     * @param tag
     * @param pgb
     */
    private void showPromType(ViewHolderChild tag, OrderDetilsGoodsBean pgb) {
        // Only types 1 to 4 set any text; only type 1 also changes the displayed prices.
        switch (Integer.valueOf(pgb.getPromtype())) {
            case 1:
                //特价
                tag.text_costBulkPrice.setVisibility(pgb.getIsshowprice() == 0 ? View.GONE : View.VISIBLE);
                tag.text_costPackPrice.setVisibility(pgb.getIsshowprice() == 0 ? View.GONE : View.VISIBLE);
                tag.text_promType.setText("特价");
                // A promotional price of 0 means none was given, so the real price is shown
                // instead. For example, packpromprice 0 and realpackprice 12.5 display 12.5 as the
                // pack price.
                double packPrice = pgb.getPackpromprice() == 0 ? pgb.getRealpackprice() : pgb.getPackpromprice();
                double bulkPrice = pgb.getBulkpromprice() == 0 ? pgb.getRealbulkprice() : pgb.getBulkpromprice();
                tag.text_bulkPrice.setViewText(FormatUtil.formatNum(bulkPrice, "####.####"), "/" + pgb.getBulkunit());
                tag.text_packPrice.setViewText(FormatUtil.formatNum(packPrice), "/" + pgb.getPackunit());
                // The real prices appear struck through as the original price beside the
                // promotional one.
                tag.text_costPackPrice.setText("¥ " + FormatUtil.formatNum(pgb.getRealpackprice()));
                tag.text_costBulkPrice.setText("¥ " + FormatUtil.formatNum(pgb.getRealbulkprice(), "####.####"));
                tag.text_costBulkPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                tag.text_costPackPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                tag.text_promTitle.setText(pgb.getPromtitle());
                // Special-price rows have no rule line; full-reduction and full-gift rows show the
                // rule text from getRuledsp.
                tag.text_promRule.setVisibility(View.GONE);
                break;
            case 2:
                //满减
                tag.text_promType.setText("满减");
                tag.text_promTitle.setText(pgb.getPromtitle());
                tag.text_promRule.setText(pgb.getRuledsp());
                tag.text_promRule.setVisibility(View.VISIBLE);
                break;
            case 3:
                //满赠
                tag.text_promType.setText("满赠");
                tag.text_promTitle.setText(pgb.getPromtitle());
                tag.text_promRule.setText(pgb.getRuledsp());
                tag.text_promRule.setVisibility(View.VISIBLE);
                break;
            case 4:
                //固定套餐
                tag.text_promType.setText("固定套餐");
                tag.text_promTitle.setText(pgb.getPromtitle());
                tag.text_promRule.setText(pgb.getRuledsp());
                // The rule text is set for this type but kept hidden.
                tag.text_promRule.setVisibility(View.GONE);
                break;
        }
    }

    class ViewHolderGroup {
        public TextView text_orderTimes;
    }

    /**
     * Caches every view of a goods row so that binding avoids repeated findViewById calls;
     * txt_hotsales is never looked up in getChildView.
     */
    class ViewHolderChild {
        public RelativeLayout item_prom_goods;
        public ImageView img_gooods_redpack;
        public ImageView img_select;//选中
        public TextView text_venderName;
        public ImageView img_goods;
        public LinearLayout linlayout_vender_info;
        public ImageView img_isprom;//是否促销
        public ImageView img_goods_saleoff;//售罄
        public TextView text_goodsName;
        public TextView text_spec;
        public TextView text_minOrderQty;
        public TextView txt_hotsales;
        public TextView stock;//库存
        public PriceView text_bulkPrice;
        public TextView text_costBulkPrice;
        public PriceView text_packPrice;
        public TextView text_costPackPrice;
        public ImageView image_shopping;
        public LinearLayout linlayout_bulkPrice;
        public LinearLayout linlayout_prom;
        public TextView text_promType;
        public TextView text_promTitle;
        public TextView text_promRule;
        public TextView titel_packPrice;
        public TextView titel_bulkPrice;
    }

    /**
     * The sold-out badge's visibility decides the action. When the badge is hidden the goods are
     * added to the cart; when it is visible an arrival notice is requested for the supplier's eid
     * and the goods id.
     */
    public void addShopping(final OrderDetilsGoodsBean pgb, TextView tv, final ViewHolderChild tag) {
        if (tag.img_goods_saleoff.getVisibility() == View.GONE) {
            // Package goods (type 4) are added with promid 0 and promotion type 0; all other goods
            // pass the row's own promid and type.
            if (Integer.valueOf(pgb.getPromtype()) == 4) {//套餐
                ShoppingCartHelper.getInstance().AddCart(pgb.getSalePack(),supplierInfoBean.getMgid(), supplierInfoBean.getEid(), pgb.getGoodsid(), pgb.getPackunit(), pgb.getBulkunit(), pgb.getPackunitqty(), 0L, 0, _context, tv, new ShoppingCartHelper.AddShopCartSuccessListener() {

                    @Override
                    public void success() {
                        // On success the bean is marked selected and the list refreshed, so the
                        // next bind shows the cart-selected mark.
                        pgb.setIsselect((short)1);
                        notifyDataSetChanged();
                    }
                });
            } else {
                ShoppingCartHelper.getInstance().AddCart(pgb.getSalePack(),supplierInfoBean.getMgid(), supplierInfoBean.getEid(), pgb.getGoodsid(), pgb.getPackunit(), pgb.getBulkunit(), pgb.getPackunitqty(), pgb.getPromid(), Integer.valueOf(pgb.getPromtype()), _context, tv, new ShoppingCartHelper.AddShopCartSuccessListener() {

                    @Override
                    public void success() {
                        pgb.setIsselect((short)1);
                        notifyDataSetChanged();
                    }
                });
            }
        } else {
            // The goods id from the bean is passed to an int parameter here, while goToGoodDetails
            // stores it as a long.
            arrivalNotice(supplierInfoBean.getEid(), pgb.getGoodsid());
        }
    }

    /**
     * The request is made by constructing NoticeGoodsUtils with the callback. The confirmation
     * toast appears only when the response reports success, and onFail shows the message it
     * receives.
     */
    private void arrivalNotice(int VenderId, int GoodsId) {
        new NoticeGoodsUtils(VenderId, GoodsId, new HttpDataInterface<BaseNewResponse>() {
            @Override
            public void onSeccess(BaseNewResponse response) {
                if (response.isSuccess()) {
                    Toast.makeText(_context, "如果供应商30天内到货，会通过消息中心提醒您，敬请留意", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String message) {
                Toast.makeText(_context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
    //跳转商品详情
    private void goToGoodDetails(OrderDetilsGoodsBean gb){
        // Opens the goods details screen with mgid, sellereid, goodsid and mgName under these
        // bundle keys, taking the ids and the name from supplierInfoBean and the goods id from the
        // row.
        Intent intent = new Intent(_context, TradeAreaGoodsDetilsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("mgid", supplierInfoBean.getMgid());
        bundle.putInt("sellereid", supplierInfoBean.getEid());
        bundle.putLong("goodsid", gb.getGoodsid());
        bundle.putString("mgName", supplierInfoBean.getMgName());
        intent.putExtras(bundle);
        _context.startActivity(intent);
    }
}
