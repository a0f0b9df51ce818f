/*
 * Shows one supplier's past orders in an ExpandableListView. Each order is a group row with its
 * date, total, kind count, an expand toggle and a reorder link, and its goods are child rows with
 * image, spec, prices, promotion and sold-out state. Each order's select flag decides whether its
 * group is expanded: clicks flip the flag and call notifyDataSetChanged, and getGroupView then
 * expands or collapses the group to match. From a goods row the user can open goods details, add
 * the item to the cart, or ask for an arrival notice when it is sold out. Reorder sends the order
 * number to the order service and opens the shopping cart on success.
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
import android.widget.ExpandableListView;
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
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgInfo;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.TradeAreaOrderService;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.HistoryOrderBean;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.OrderDetilsGoodsBean;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.ShoppingCartHelper;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view.ShoppingCartActivity;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierInfoBean;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;
import com.torvodor.yoop.zdb.ui.PriceView;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * Adapter with one group per HistoryOrderBean and one child per OrderDetilsGoodsBean in that
 * order's goods list. The supplier bean supplies the mgid, eid and name used by every network call
 * and every screen launched from here.
 */
public class SupplierHistoryOrderAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate rows, show toasts and start the details and cart activities.
     */
    private Context _context;
    /**
     * The caller's list, kept by reference. Click handlers change the select flags of its
     * elements, and a null list gives zero groups.
     */
    private List<HistoryOrderBean> _list_pob;
    /**
     * Passed unchanged to ShoppingCartHelper.AddCart on every add-to-cart.
     */
    private TextView _text_qty;
    /**
     * getChildView fills child rows only when this is 1; setType changes it.
     */
    private int _type = 1;
    /**
     * Kept because getGroupView and openGroup expand and collapse groups on the list view
     * directly, not only through the adapter.
     */
    private ExpandableListView _pregoods_order;
    /**
     * One-shot flag set by openGroup and cleared by the next bind of group 0.
     */
    private boolean _isSet = false;
    /**
     * Its eid is also compared with the logged-in user's eid to hide the cart button on the user's
     * own goods.
     */
    private SupplierInfoBean supplierInfoBean;
    private AdapterHolderInterface holderInterface;

    /**
     * Stores every argument by reference. Nothing is copied, so later changes the caller makes to
     * the list show up after notifyDataSetChanged.
     */
    public SupplierHistoryOrderAdapter(Context context,List<HistoryOrderBean> list_pob,TextView text_qty,int type,ExpandableListView pregoods_order ,SupplierInfoBean infoBean){
        _context = context;
        _list_pob = list_pob;
        _text_qty = text_qty;
        _type = type;
        _pregoods_order = pregoods_order;
        this.supplierInfoBean = infoBean;
    }
    public void setAdapterInterface(AdapterHolderInterface aiface){
        holderInterface = aiface;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // An order whose goods list is null gives a null child; otherwise the child is read from
        // that list by index.
        return _list_pob.get(groupPosition).getGoodslist() == null ? null : _list_pob.get(groupPosition).getGoodslist().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Other type values skip all binding and return the given convertView.
        if(_type == 1){
            ViewHolderChild holderChild = null;
            // View holder pattern: the layout is inflated and its views looked up once, cached in
            // the tag, and reused when the list recycles the row.
            if(convertView == null){
                convertView = LayoutInflater.from(_context).inflate(R.layout.item_prom_goods,null);
                holderChild = new ViewHolderChild();
                holderChild.item_prom_goods = (RelativeLayout)convertView.findViewById(R.id.item_prom_goods);
                holderChild.img_gooods_redpack = (ImageView)convertView.findViewById(R.id.prom_image_goodsredpack);
                holderChild.text_venderName = (TextView)convertView.findViewById(R.id.prom_goods_vender_name);
                holderChild.img_goods = (ImageView)convertView.findViewById(R.id.prom_goods_img);
                holderChild.linlayout_vender_info = (LinearLayout)convertView.findViewById(R.id.prom_goods_vender_info);
                holderChild.img_isprom = (ImageView)convertView.findViewById(R.id.prom_goods_prom_lable);
                holderChild.text_goodsName = (TextView)convertView.findViewById(R.id.prom_goods_name);
                holderChild.text_spec = (TextView)convertView.findViewById(R.id.prom_goods_size);
                holderChild.text_minOrderQty = (TextView)convertView.findViewById(R.id.prom_goods_min);
                holderChild.text_bulkPrice = (PriceView)convertView.findViewById(R.id.prom_goods_disperse_priceview);
                holderChild.text_costBulkPrice = (TextView)convertView.findViewById(R.id.prom_goods_cost_disperse_price);
                holderChild.linlayout_bulkPrice = (LinearLayout)convertView.findViewById(R.id.prom_goods_disperse_price);
                holderChild.text_packPrice = (PriceView)convertView.findViewById(R.id.prom_goods_piece_priceview);
                holderChild.text_costPackPrice = (TextView)convertView.findViewById(R.id.prom_goods_cost_piece_price);
                holderChild.image_shopping = (ImageView)convertView.findViewById(R.id.prom_goods_add_cart);
                holderChild.linlayout_prom = (LinearLayout)convertView.findViewById(R.id.prom_goods_prom_info);
                holderChild.text_promType = (TextView)convertView.findViewById(R.id.prom_goods_prom_type);
                holderChild.text_promTitle = (TextView)convertView.findViewById(R.id.prom_goods_prom_title);
                holderChild.text_promRule = (TextView)convertView.findViewById(R.id.prom_goods_prom_rule);
                holderChild.titel_packPrice = (TextView)convertView.findViewById(R.id.item_goods_titel_packPrice);
                holderChild.titel_bulkPrice = (TextView)convertView.findViewById(R.id.item_goods_titel_bulkPrice);
                holderChild.stock = (TextView)convertView.findViewById(R.id.prom_goods_stock);
                holderChild.img_goods_saleoff = (ImageView)convertView.findViewById(R.id.prom_goods_saleoff);
                holderChild.img_select = (ImageView)convertView.findViewById(R.id.prom_goods_is_select);
                convertView.setTag(holderChild);
            }else{
                holderChild = (ViewHolderChild)convertView.getTag();
            }
            // getChildrenCount reports 0 children for an order with a null goods list, so this
            // lookup is only reached for orders that have goods.
            final OrderDetilsGoodsBean pgb = _list_pob.get(groupPosition).getGoodslist().get(childPosition);
            if(pgb != null){
                // The listener is set again on every bind so that a recycled row opens its current
                // goods, not the goods it showed before.
                holderChild.item_prom_goods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToGoodDetails(pgb);
                    }
                });
                String picUrl = FileServiceUtil.getImgUrl(pgb.getGoodspic(), null, 0);
                DisplayImageUtils.display(picUrl,holderChild.img_goods,-1);
                // These rows all belong to one supplier, so vendor info, stock and the red-pack
                // badge stay hidden.
                holderChild.linlayout_vender_info.setVisibility(View.GONE);
                holderChild.text_goodsName.setText(pgb.getGoodsname());
                holderChild.text_spec.setText("规格: " +pgb.getSpec());
                // isselect is set to 1 after a successful add in addShopping, so this marker shows
                // which goods are already in the cart.
                holderChild.img_select.setVisibility(pgb.getIsselect() == 1?View.VISIBLE:View.GONE);
                holderChild.stock.setVisibility(View.GONE);
                // Sold-out overlay rules. A stock of 0 always shows it. For pack-only goods
                // (salePack 2), it shows when stock is below one pack: for example, 10 left with
                // 12 per pack is sold out. A stock of -1 means unlimited and hides it, checked
                // last so it wins over the pack test. For other sale modes with stock greater than
                // 0, the overlay is hidden.
                if(pgb.getAvailableqty()==0.0){//库存为0
                    holderChild.img_goods_saleoff.setVisibility(View.VISIBLE);
                }else{
                    holderChild.img_goods_saleoff.setVisibility(View.GONE);
                    if(pgb.getSalePack() == 2){//只售件
                        if(pgb.getAvailableqty()<pgb.getPackunitqty()){
                            holderChild.img_goods_saleoff.setVisibility(View.VISIBLE);
                        }else{
                            holderChild.img_goods_saleoff.setVisibility(View.GONE);
                        }
                    }
                    if(pgb.getAvailableqty()==-1){//库存-1 不限制
                        holderChild.img_goods_saleoff.setVisibility(View.GONE);
                    }
                }
                // Must run after the overlay logic above. A visible overlay swaps the cart icon
                // for the remind icon, and addShopping reads the same visibility to choose between
                // adding to cart and requesting an arrival notice.
                holderChild.image_shopping.setImageResource(holderChild.img_goods_saleoff.getVisibility() == View.GONE ? R.drawable.selector_add_cart : R.drawable.selector_btn_add_remind);
                holderChild.text_minOrderQty.setVisibility(View.GONE);
                holderChild.img_gooods_redpack.setVisibility(View.GONE);
                // A minimum of 0 hides the label. Otherwise the label is the formatted quantity,
                // then the bulk unit (or nothing if blank), then a fixed suffix.
                if(pgb.getMinorderqty() == 0){
                    holderChild.text_minOrderQty.setVisibility(View.GONE);
                }else{
                    holderChild.text_minOrderQty.setVisibility(View.VISIBLE);
                    holderChild.text_minOrderQty.setText(FormatUtil.formatFore(pgb.getMinorderqty())+
                            (StringUtil.isBlank(pgb.getBulkunit())?"":pgb.getBulkunit())+"起批");
                }
                // The cart button is hidden if any one of these holds: the goods can't be bought,
                // the supplier is the logged-in enterprise, isupsale is anything but 1, or the
                // price is hidden. It needs a logged-in user in Session.
                if(pgb.getIsbuy() == 0 ||supplierInfoBean.getEid() == Session.getInstance().getUser().getEid() || pgb.getIsupsale() != 1||pgb.getIsshowprice()==0){
                    holderChild.image_shopping.setVisibility(View.GONE);
                }else{
                    holderChild.image_shopping.setVisibility(View.VISIBLE);
                }
                // With the price hidden, the pack title line shows a red notice in place of the
                // price and the bulk row is hidden.
                if(pgb.getIsshowprice()==0){
                    holderChild.linlayout_bulkPrice.setVisibility(View.GONE);
                    holderChild.titel_packPrice.setText(Html.fromHtml("<font color =#ea1c1c>此商品价格未开放显示</font>"));
                    holderChild.text_packPrice.setVisibility(View.GONE);
                    holderChild.text_costPackPrice.setVisibility(View.GONE);
                }else{
                    holderChild.linlayout_bulkPrice.setVisibility(View.VISIBLE);
                    holderChild.titel_packPrice.setText("件价:");
                    holderChild.text_packPrice.setVisibility(View.VISIBLE);
                    holderChild.text_costPackPrice.setVisibility(View.VISIBLE);
                    // Pack-only goods show just the pack price per pack unit. Other sale modes
                    // show the bulk price, with up to four decimals through the "####.####"
                    // pattern, and the pack price.
                    if(pgb.getSalePack() == 2){//salepack=2 只能按件购买
                        holderChild.linlayout_bulkPrice.setVisibility(View.GONE);
                        holderChild.text_bulkPrice.setVisibility(View.GONE);
                        holderChild.text_costBulkPrice.setVisibility(View.GONE);
                        holderChild.text_costPackPrice.setVisibility(View.GONE);
                        holderChild.titel_packPrice.setText("件价:");
                        holderChild.titel_bulkPrice.setText("散价:");
                        holderChild.text_packPrice.setViewText(FormatUtil.formatNum(pgb.getRealpackprice())+"","/"+pgb.getPackunit());
                    }else{
                        holderChild.linlayout_bulkPrice.setVisibility(View.VISIBLE);
                        holderChild.text_bulkPrice.setVisibility(View.VISIBLE);
                        // The struck-through cost prices start hidden here; showProm runs next and
                        // may change prices for a promotion.
                        holderChild.text_costBulkPrice.setVisibility(View.GONE);
                        holderChild.text_costPackPrice.setVisibility(View.GONE);
                        holderChild.titel_packPrice.setText("件价:");
                        holderChild.titel_bulkPrice.setText("散价:");

                        holderChild.text_bulkPrice.setViewText(FormatUtil.formatNum(pgb.getRealbulkprice(),"####.####")+"","/"+pgb.getBulkunit());
                        holderChild.text_packPrice.setViewText(FormatUtil.formatNum(pgb.getRealpackprice())+"","/"+pgb.getPackunit());
                    }
                }
                // Runs after the regular prices are set, so a special-price promotion overwrites
                // them.
                showProm(holderChild, pgb);
                setlistener(holderChild,pgb);
            }
        }
        return convertView;

    }

    /**
     * Acts on ACTION_UP and returns false. The touch is not consumed, so the button's own touch
     * handling still runs after the add.
     */
    private void setlistener(final ViewHolderChild holder,final OrderDetilsGoodsBean pgb){
        holder.image_shopping.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ImageView view = (ImageView) v;
                    addShopping(pgb,_text_qty,holder);
                }
                return false;
            }
        });
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An order with no goods list has no children, so it expands to nothing.
        return _list_pob.get(groupPosition).getGoodslist() == null ? 0 : _list_pob.get(groupPosition).getGoodslist().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return _list_pob == null ? null : _list_pob.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null list gives no groups, so getGroupView is never asked to bind.
        return _list_pob ==null ? 0 : _list_pob.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Same view holder pattern as the child rows, using the group layout.
        ViewHolderGroup holdergroup = null;
        if(convertView == null){
            convertView = LayoutInflater.from(_context).inflate(R.layout.group_pregoodsorder,null);
            holdergroup = new ViewHolderGroup();
            holdergroup.text_orderDate = (TextView)convertView.findViewById(R.id.text_orderDate);
            holdergroup.image_ico = (ImageView)convertView.findViewById(R.id.image_ico);
            holdergroup.text_payValue = (TextView)convertView.findViewById(R.id.text_payValue);
            holdergroup.text_goodsCount = (TextView)convertView.findViewById(R.id.text_goodsCount);
            holdergroup.text_repeatOrder = (TextView)convertView.findViewById(R.id.text_repeatOrder);
            holdergroup.linlayout_main = (LinearLayout)convertView.findViewById(R.id.linlayout_main);
            holdergroup.rellayout_orderInfo = (RelativeLayout)convertView.findViewById(R.id.rellayout_orderInfo);
            convertView.setTag(holdergroup);
        }else{
            holdergroup = (ViewHolderGroup)convertView.getTag();
        }
        final HistoryOrderBean gb = _list_pob.get(groupPosition);
        if(gb != null){
            // After openGroup, the first bind of group 0 clears the flag and, if the list view
            // already reports that group expanded, shows the open icon and order info. The
            // select-flag branch below runs next and sets the final state.
            if(groupPosition == 0 && _isSet){
                _isSet = false;
                boolean groupExpanded = _pregoods_order.isGroupExpanded(groupPosition);
                if(groupExpanded){
                    holdergroup.image_ico.setBackgroundResource(R.drawable.icon_open);
                    holdergroup.rellayout_orderInfo.setVisibility(View.VISIBLE);
                }
            }
            // Shows only the date part of the order date; see dealDate.
            holdergroup.text_orderDate.setText(dealDate(gb.getOrderdate()));
            holdergroup.text_payValue.setText("¥"+ FormatUtil.formatNum(gb.getOrdersum()));
            holdergroup.text_goodsCount.setText("商品种类数:"+gb.getKindcount());
            // The select flag decides the state. Every bind expands or collapses the list view
            // group to match it, so the state survives recycling and rebinds.
            if(gb.isSelect()){
                _pregoods_order.expandGroup(groupPosition);
                holdergroup.image_ico.setBackgroundResource(R.drawable.icon_open);
                holdergroup.rellayout_orderInfo.setVisibility(View.VISIBLE);
            }else{
                _pregoods_order.collapseGroup(groupPosition);
                holdergroup.image_ico.setBackgroundResource(R.drawable.icon_shut);
                holdergroup.rellayout_orderInfo.setVisibility(View.GONE);
            }
            // Reads the list view's real expansion, stores the opposite in the select flag, and
            // rebinds. The rebind does the expand or collapse. The main row below uses the same
            // logic.
            holdergroup.image_ico.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean groupExpanded = _pregoods_order.isGroupExpanded(groupPosition);
                    if(groupExpanded){
                        _list_pob.get(groupPosition).setSelect(false);
                    }else{
                        _list_pob.get(groupPosition).setSelect(true);
                    }
                    notifyDataSetChanged();
                }
            });
            holdergroup.text_repeatOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the order captured for this bind, not one looked up again by position.
                    reOrder(gb);
                }
            });
            holdergroup.linlayout_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean groupExpanded = _pregoods_order.isGroupExpanded(groupPosition);
                    if(groupExpanded){
                        _list_pob.get(groupPosition).setSelect(false);
                    }else{
                        _list_pob.get(groupPosition).setSelect(true);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are all 0 and marked unstable, so the list view must not use them to track rows
        // across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children can't be selected through the list view; rows act only through the listeners
        // set in getChildView and setlistener.
        return false;
    }

    /**
     * Promotion types 0 and -1 hide the promotion label and block. Any other value shows them, and
     * showPromType fills them for types 1 to 4.
     */
    private void showProm(ViewHolderChild holderChild,OrderDetilsGoodsBean mallGoodsBean){
        if(Integer.valueOf(mallGoodsBean.getPromtype())==0 || Integer.valueOf(mallGoodsBean.getPromtype())==-1){
            holderChild.img_isprom.setVisibility(View.GONE);
            holderChild.linlayout_prom.setVisibility(View.GONE);
        }else{
            holderChild.img_isprom.setVisibility(View.VISIBLE);
            holderChild.linlayout_prom.setVisibility(View.VISIBLE);
            showPromType(holderChild, mallGoodsBean);
        }
    }

    private void showPromType(ViewHolderChild holderChild,OrderDetilsGoodsBean mallGoodsBean){
        // The promotion type picks the label text and how the title and rule lines are filled.
        switch (Integer.valueOf(mallGoodsBean.getPromtype())) {
            case 1://特价
                holderChild.text_costBulkPrice.setVisibility(View.GONE);
                holderChild.text_costPackPrice.setVisibility(View.GONE);
                holderChild.text_promType.setText("特价");
                double packPrice;
                // A promotion price of 0 falls back to the regular price. For example, pack
                // promotion price 0 with real pack price 120 shows 120, and pack promotion price
                // 99 shows 99.
                if (mallGoodsBean.getPackpromprice() == 0) {
                    packPrice = mallGoodsBean.getRealpackprice();
                } else {
                    packPrice = mallGoodsBean.getPackpromprice();
                }
                double bulkPrice;
                if (mallGoodsBean.getBulkpromprice() == 0) {
                    bulkPrice = mallGoodsBean.getRealbulkprice();
                } else {
                    bulkPrice = mallGoodsBean.getBulkpromprice();
                }
                holderChild.text_bulkPrice.setViewText(FormatUtil.formatNum(bulkPrice,"####.####")+"","/"+mallGoodsBean.getBulkunit());
                holderChild.text_packPrice.setViewText(FormatUtil.formatNum(packPrice)+"","/"+mallGoodsBean.getPackunit());
                holderChild.text_costPackPrice.setText("¥ "+FormatUtil.formatNum(mallGoodsBean.getRealpackprice()));
                holderChild.text_costBulkPrice.setText("¥ "+FormatUtil.formatNum(mallGoodsBean.getRealbulkprice(),"####.####"));
                // setFlags replaces all paint flags on these views with only the strike-through
                // flag.
                holderChild.text_costBulkPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holderChild.text_costPackPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holderChild.text_promTitle.setText(mallGoodsBean.getPromtitle());
                holderChild.text_promRule.setVisibility(View.GONE);
                break;
            // Full-reduction and full-gift types show the rule description under the title.
            case 2://满减
                holderChild.text_promType.setText("满减");
                holderChild.text_promTitle.setText(mallGoodsBean.getPromtitle());
                holderChild.text_promRule.setText(mallGoodsBean.getRuledsp());
                holderChild.text_promRule.setVisibility(View.VISIBLE);
                break;
            case 3://满赠
                holderChild.text_promType.setText("满赠");
                holderChild.text_promTitle.setText(mallGoodsBean.getPromtitle());
                holderChild.text_promRule.setText(mallGoodsBean.getRuledsp());
                holderChild.text_promRule.setVisibility(View.VISIBLE);
                break;
            // Fixed set-meal type sets the rule text but keeps that line hidden.
            case 4://固定套餐
                holderChild.text_promType.setText("固定套餐");
                holderChild.text_promTitle.setText(mallGoodsBean.getPromtitle());
                holderChild.text_promRule.setText(mallGoodsBean.getRuledsp());
                holderChild.text_promRule.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * If the sold-out overlay is hidden, the goods are added to the cart. Otherwise an arrival
     * notice is requested. On a successful add the goods are marked selected and the list rebinds,
     * which shows the select marker.
     */
    public void addShopping(final OrderDetilsGoodsBean pgb,TextView tv,final ViewHolderChild holder){
        if(holder.img_goods_saleoff.getVisibility() == View.GONE){
            // Promotion type 4 is added with promotion id and type 0. Every other type passes the
            // goods' promotion id and type to the cart.
            if(Integer.valueOf(pgb.getPromtype())==4){
                ShoppingCartHelper.getInstance().AddCart(pgb.getSalePack(),
                        supplierInfoBean.getMgid(),
                        supplierInfoBean.getEid(),
                        pgb.getGoodsid(),
                        pgb.getPackunit(),
                        pgb.getBulkunit(),
                        pgb.getPackunitqty(),
                        0,
                        0,
                        _context,tv,new ShoppingCartHelper.AddShopCartSuccessListener() {
                    @Override
                    public void success() {
                        pgb.setIsselect((short) 1);
                        notifyDataSetChanged();
                    }
                });
            }else{
                ShoppingCartHelper.getInstance().AddCart(pgb.getSalePack(),
                        supplierInfoBean.getMgid(),
                        supplierInfoBean.getEid(),
                        pgb.getGoodsid(),
                        pgb.getPackunit(),
                        pgb.getBulkunit(),
                        pgb.getPackunitqty(),
                        pgb.getPromid(),
                        Integer.valueOf(pgb.getPromtype()),
                        _context,tv,new ShoppingCartHelper.AddShopCartSuccessListener() {
                    @Override
                    public void success() {
                        pgb.setIsselect((short) 1);
                        notifyDataSetChanged();
                    }
                });
            }
        }else{//到货提醒
            // Sold-out goods turn the cart tap into an arrival-notice request for this supplier
            // and goods.
            arrivalNotice(supplierInfoBean.getEid(), pgb.getGoodsid());
        }
    }

    /**
     * The success toast appears only when the response reports success. A failure shows the
     * message from the callback as given.
     */
    private void arrivalNotice(int VenderId,int GoodsId){
        new NoticeGoodsUtils(VenderId, GoodsId, new HttpDataInterface<BaseNewResponse>() {
            @Override
            public void onSeccess(BaseNewResponse response) {
                if(response.isSuccess()){
                    Toast.makeText(_context, "如果供应商30天内到货，会通过消息中心提醒您，敬请留意", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String message) {
                Toast.makeText(_context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens goods details with the supplier's mgid, eid and name and the goods id, stored as a
     * long.
     */
    private void goToGoodDetails(OrderDetilsGoodsBean pgb){
        Intent intent = new Intent(_context, TradeAreaGoodsDetilsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("mgid",supplierInfoBean.getMgid());
        bundle.putInt("sellereid",supplierInfoBean.getEid());
        bundle.putLong("goodsid",pgb.getGoodsid());
        bundle.putString("mgName", supplierInfoBean.getMgName());
        intent.putExtras(bundle);
        _context.startActivity(intent);
    }

    /**
     * Caches the views of one child row, filled once in getChildView when the row is inflated.
     */
    class ViewHolderChild{
        public RelativeLayout item_prom_goods;
        public ImageView img_gooods_redpack;
        public ImageView img_isprom;
        public TextView text_venderName;
        public TextView text_goodsName;
        public ImageView img_goods;
        public TextView text_spec;
        public TextView text_minOrderQty;
        public TextView text_costBulkPrice;
        public TextView text_costPackPrice;
        public ImageView image_shopping;
        public TextView titel_packPrice;
        public TextView titel_bulkPrice;
        public TextView txt_hotsales;
        public LinearLayout linlayout_vender_info;
        public LinearLayout linlayout_bulkPrice;
        public LinearLayout linlayout_prom;
        public TextView text_promType;
        public TextView text_promTitle;
        public TextView text_promRule;
        public PriceView text_bulkPrice;
        public PriceView text_packPrice;
        public TextView stock;
        public ImageView img_goods_saleoff;
        public ImageView img_select;
    }

    /**
     * Caches the views of one group row, filled once in getGroupView when the row is inflated.
     */
    class ViewHolderGroup{
        public LinearLayout linlayout_main;
        public TextView text_orderDate;
        public ImageView image_ico;
        public TextView text_payValue;
        public TextView text_goodsCount;
        public TextView text_repeatOrder;
        public RelativeLayout rellayout_orderInfo;
    }

    /**
     * Ignored while the list is null; otherwise stores the type and rebinds so child rows render
     * for the new type.
     */
    public void setType(int type){
        if(_list_pob != null){
            _type = type;
            notifyDataSetChanged();
        }
    }

    /**
     * Sends the reorder request asynchronously with the supplier's mgid and the order number. On a
     * reported success it opens the shopping cart with an MgInfo built from the supplier's mgid
     * and name. A response that is not a success does nothing, and a failed call shows its
     * message.
     */
    public void reOrder(HistoryOrderBean pob){
        Call<BaseNewResponse> reOrderGoodsCall = Engine.getRetrofitMGInstance().create(TradeAreaOrderService.class).
                reOrderGoods(supplierInfoBean.getMgid(),pob.getOrderno());
        reOrderGoodsCall.enqueue(new HttpCallback<BaseNewResponse>() {
            @Override
            public void onSuccess(BaseNewResponse response) {
                if(response.isSuccess()){
                    Intent intent = new Intent(_context, ShoppingCartActivity.class);
                    Bundle bundle = new Bundle();
                    MgInfo mgInfo = new MgInfo();
                    mgInfo.setMgid(supplierInfoBean.getMgid());
                    mgInfo.setAliasname(supplierInfoBean.getMgName());
                    bundle.putSerializable("key_mginfo",mgInfo);
                    intent.putExtras(bundle);
                    _context.startActivity(intent);
                }
            }

            @Override
            public void onFail(String message) {
                Toast.makeText(_context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and returns only the "yyyy-MM-dd" part, dropping the time. A
     * null input makes parse throw, which is caught, so null comes back.
     */
    private String dealDate(String str_date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(str_date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // unparsable input is shown as received
        if (date == null) {
            return str_date;
        }
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        return sdf2.format(date);
    }

    /**
     * Does nothing for a null or empty list. Otherwise it sets the one-shot flag for group 0's
     * next bind, expands the given group on the list view and rebinds. The position must be a
     * valid group index.
     */
    public void openGroup(int groupPosition){
        if(_list_pob == null || _list_pob.size()<=0){
            return;
        }
        _isSet = true;
        _pregoods_order.expandGroup(groupPosition);
        notifyDataSetChanged();
    }
}
