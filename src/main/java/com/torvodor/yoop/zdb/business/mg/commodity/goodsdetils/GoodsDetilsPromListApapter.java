/*
 * Fills the promotion list on a goods detail screen, choosing one of four row layouts from each
 * promotion's type code. getView either inflates a layout with a new holder, or reads the holder
 * back from a recycled row's tag. It then passes the item and the one matching holder to setView,
 * which writes titles, prices, purchase limits or package contents. The pack and bulk units and
 * prices given to the constructor are used as labels and fallback prices for special-price rows.
 * The ids and name given with them are forwarded to the promotion detail activity when a row other
 * than a red-packet row is tapped.
 */
package com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.model.bean.TradeAreaGoodsDetilsBean;
import com.torvodor.yoop.zdb.business.mg.mgproms.view.MgPromsDetailsActivity;
import com.torvodor.yoop.zdb.ui.PriceView;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.List;

public class GoodsDetilsPromListApapter extends BaseAdapter {

    private Context _context;
    /**
     * Promotions in display order. A null list is allowed and shows as zero rows through getCount;
     * changes made to the list reach the screen only after notifyDataSetChanged.
     */
    private List<TradeAreaGoodsDetilsBean.PromsDto> _list_gp;
    /**
     * Assigned from the context each time getView inflates a new row; addFixPackage gets its own
     * inflater instead of using this one.
     */
    private LayoutInflater inflater;
    /**
     * These codes are compared with getPromType of each item, and getItemViewType returns that
     * code unchanged, so they also serve as the list's view type ids and have to stay below the
     * value of getViewTypeCount.
     */
    private final int _TYPE_SALE = 1;
    private final int _TYPE_FULLMINUS = 2;
    private final int _TYPE_FULLGIFT = 3;
    private final int _TYPE_FIXPACKAGE = 4;
    private final int _TYPE_REDPACK = 5;

    /**
     * Passed in by the caller and used only by GoPromsDetils, which puts them into the detail
     * screen's extras; they play no part in drawing a row.
     */
    private int mgid = 0;
    private String mgName = "";
    private int sellereid = 0;


    /**
     * Goods-level units and prices. A special-price row shows a unit after each price and after
     * limits whose unit code is 1 (pack) or 2 (bulk), and it shows a price here when the
     * promotion's own price is 0.
     */
    private String _packUnit = "";
    private String _bulkUnit = "";
    private double _packPrice = 0;
    private double _bulkPrice = 0;

    /**
     * Only stores its arguments; nothing is inflated or checked here.
     */
    public GoodsDetilsPromListApapter(
            Context context,
            List<TradeAreaGoodsDetilsBean.PromsDto> list_gp,
            String packUnit,
            String bulkUnit,
            double packPrice,
            double bulkPrice,
            int mgid,
            int sellereid,
            String mgName
    ) {
        this._context = context;
        this._list_gp = list_gp;

        this._packUnit = packUnit;
        this._bulkUnit = bulkUnit;
        this._packPrice = packPrice;
        this._bulkPrice = bulkPrice;

        this.mgid = mgid;
        this.sellereid = sellereid;
        this.mgName = mgName;
    }


    @Override
    public int getCount() {
        return _list_gp == null ? 0 : _list_gp.size();
    }

    @Override
    public Object getItem(int position) {
        return _list_gp == null ? null : _list_gp.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not stable when items are inserted or
        // removed.
        return _list_gp == null ? 0 : position;
    }

    /**
     * 获得布局文件的种类数
     */
    @Override
    public int getViewTypeCount() {
        // This is an upper bound on type ids rather than a count of layouts: the codes in use are
        // 1 to 5, which fall inside the range 0 to 6 the list accepts, and two of them share a
        // layout.
        return 7;
    }

    /**
     * 获得某一项的布局文件类型（即促销类型）
     */
    @Override
    public int getItemViewType(int position) {
        // Because the list recycles a row only into another row with the same view type, a
        // convertView handed to getView was built for this same promotion type, which is what lets
        // getView cast the tag without checking.
        return _list_gp.get(position).getPromType();
    }

    @SuppressWarnings("unused")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the holder for this row's type gets filled; the other three stay null, and setView
        // uses only the one that matches the type.
        ViewHolderSale viewHolderSale = null;
        ViewHolderFullMinus viewHolderFullMinus = null;
        ViewHolderFullGift viewHolderFullGift = null;
        ViewHolderFixPackage viewHolderFixPackage = null;
        int type = getItemViewType(position);
        if (convertView == null) {
            inflater = LayoutInflater.from(_context);
            //根据不同的布局文件类型，使用不同的ViewHolder
            switch (type) {
                case _TYPE_SALE:
                    convertView = inflater.inflate(R.layout.item_gooddetails_specprice, null);
                    viewHolderSale = new ViewHolderSale();
                    viewHolderSale.specialprice_rellayout_main = (RelativeLayout) convertView.findViewById(R.id.specialprice_rellayout_main);
                    viewHolderSale.item_specprice_text_type = (TextView) convertView.findViewById(R.id.item_specprice_text_type);
                    viewHolderSale.item_specprice_text_promtitel = (TextView) convertView.findViewById(R.id.item_specprice_text_promtitel);
                    viewHolderSale.item_specprice_image_limit = (ImageView) convertView.findViewById(R.id.item_specprice_image_limit);
                    viewHolderSale.item_specprice_image_arrow = (ImageView) convertView.findViewById(R.id.item_specprice_image_arrow);
                    viewHolderSale.item_specprice_text_packprice = (PriceView) convertView.findViewById(R.id.item_specprice_text_packprice);
                    viewHolderSale.item_specprice_text_packunit = (TextView) convertView.findViewById(R.id.item_specprice_text_packunit);
                    viewHolderSale.item_specprice_text_bulkprice = (PriceView) convertView.findViewById(R.id.item_specprice_text_bulkprice);
                    viewHolderSale.item_specprice_text_bulkunit = (TextView) convertView.findViewById(R.id.item_specprice_text_bulkunit);
                    viewHolderSale.item_specprice_text_totallimit = (TextView) convertView.findViewById(R.id.item_specprice_text_totallimit);
                    viewHolderSale.item_specprice_text_personallimit = (TextView) convertView.findViewById(R.id.item_specprice_text_personallimit);
                    viewHolderSale.item_specprice_text_orderllimit = (TextView) convertView.findViewById(R.id.item_specprice_text_orderllimit);

                    // The holder is stored on the view so that a recycled view can be rebound
                    // without repeating findViewById. Every type stores its holder this way so
                    // that getTag below can read it back.
                    convertView.setTag(viewHolderSale);
                    break;
                case _TYPE_FULLMINUS:
                    convertView = inflater.inflate(R.layout.item_gooddetails_cutoff, null);
                    viewHolderFullMinus = new ViewHolderFullMinus();
                    viewHolderFullMinus.item_cutoff_rellayout_main = (RelativeLayout) convertView.findViewById(R.id.item_cutoff_rellayout_main);
                    viewHolderFullMinus.item_cutoff_text_promtype = (TextView) convertView.findViewById(R.id.item_cutoff_text_promtype);
                    viewHolderFullMinus.item_cutoff_text_promtitel = (TextView) convertView.findViewById(R.id.item_cutoff_text_promtitel);
                    viewHolderFullMinus.item_cutoff_image_limit = (ImageView) convertView.findViewById(R.id.item_cutoff_image_limit);
                    viewHolderFullMinus.item_cutoff_image_arrow = (ImageView) convertView.findViewById(R.id.item_cutoff_image_arrow);
                    viewHolderFullMinus.item_cutoff_text_context = (TextView) convertView.findViewById(R.id.item_cutoff_text_context);
                    convertView.setTag(viewHolderFullMinus);
                    break;
                // Full-gift and red-packet rows share the gift layout and holder class, but as
                // separate view types a row of one is never recycled into a row of the other.
                case _TYPE_FULLGIFT:
                case _TYPE_REDPACK:
                    convertView = inflater.inflate(R.layout.item_gooddetails_gift, null);
                    viewHolderFullGift = new ViewHolderFullGift();
                    viewHolderFullGift.item_gift_rellayout_main = (RelativeLayout) convertView.findViewById(R.id.item_gift_rellayout_main);
                    viewHolderFullGift.item_gift_text_promtype = (TextView) convertView.findViewById(R.id.item_gift_text_promtype);
                    viewHolderFullGift.item_gift_text_promtitel = (TextView) convertView.findViewById(R.id.item_gift_text_promtitel);
                    viewHolderFullGift.item_gift_image_limit = (ImageView) convertView.findViewById(R.id.item_gift_image_limit);
                    viewHolderFullGift.item_gift_image_arrow = (ImageView) convertView.findViewById(R.id.item_gift_image_arrow);
                    viewHolderFullGift.item_gift_text_context = (TextView) convertView.findViewById(R.id.item_gift_text_context);
                    convertView.setTag(viewHolderFullGift);
                    break;
                case _TYPE_FIXPACKAGE:
                    convertView = inflater.inflate(R.layout.item_gooddetails_package, null);
                    viewHolderFixPackage = new ViewHolderFixPackage();
                    viewHolderFixPackage.item_package_text_promtype = (TextView) convertView.findViewById(R.id.item_package_text_promtype);
                    viewHolderFixPackage.item_packagee_text_promtitel = (TextView) convertView.findViewById(R.id.item_packagee_text_promtitel);
                    viewHolderFixPackage.item_packagee_image_limit = (ImageView) convertView.findViewById(R.id.item_packagee_image_limit);
                    viewHolderFixPackage.item_packagee_image_arrow = (ImageView) convertView.findViewById(R.id.item_packagee_image_arrow);
                    viewHolderFixPackage.item_packagee_text_price = (TextView) convertView.findViewById(R.id.item_packagee_text_price);
                    viewHolderFixPackage.item_packagee_text_costprice = (TextView) convertView.findViewById(R.id.item_packagee_text_costprice);
                    viewHolderFixPackage.item_packagee_linlayout_goods = (LinearLayout) convertView.findViewById(R.id.item_packagee_linlayout_goods);
                    viewHolderFixPackage.item_package_rellayout_main = (RelativeLayout) convertView.findViewById(R.id.item_package_rellayout_main);
                    convertView.setTag(viewHolderFixPackage);
                    break;
                default:
                    break;
            }

        } else {
            //根据不同的类型
            switch (type) {
                case _TYPE_SALE:
                    viewHolderSale = (ViewHolderSale) convertView.getTag();
                    break;
                case _TYPE_FULLMINUS:
                    viewHolderFullMinus = (ViewHolderFullMinus) convertView.getTag();
                    break;
                case _TYPE_FULLGIFT:
                case _TYPE_REDPACK:
                    viewHolderFullGift = (ViewHolderFullGift) convertView.getTag();
                    break;
                case _TYPE_FIXPACKAGE:
                    viewHolderFixPackage = (ViewHolderFixPackage) convertView.getTag();
                    break;
                default:
                    break;
            }
        }

        // The item is read directly rather than through getItem; a null entry skips binding,
        // leaving the row as inflated or as it was last bound.
        final TradeAreaGoodsDetilsBean.PromsDto gp = _list_gp.get(position);
        if (gp != null) {
            setView(type, gp, viewHolderSale, viewHolderFullMinus, viewHolderFullGift, viewHolderFixPackage);
        }


        return convertView;
    }

    /**
     * Holds the child views of a special-price row, including the two price views and the three
     * limit texts.
     */
    public class ViewHolderSale {
        public RelativeLayout specialprice_rellayout_main;
        public TextView item_specprice_text_type;
        public TextView item_specprice_text_promtitel;
        public ImageView item_specprice_image_limit;
        public ImageView item_specprice_image_arrow;
        public PriceView item_specprice_text_packprice;
        public TextView item_specprice_text_packunit;
        public PriceView item_specprice_text_bulkprice;
        public TextView item_specprice_text_bulkunit;
        public TextView item_specprice_text_totallimit;
        public TextView item_specprice_text_personallimit;
        public TextView item_specprice_text_orderllimit;
    }

    public class ViewHolderFullMinus {
        public RelativeLayout item_cutoff_rellayout_main;
        public TextView item_cutoff_text_promtype;
        public TextView item_cutoff_text_promtitel;
        public ImageView item_cutoff_image_limit;
        public ImageView item_cutoff_image_arrow;
        public TextView item_cutoff_text_context;
    }

    public class ViewHolderFullGift {
        public RelativeLayout item_gift_rellayout_main;
        public TextView item_gift_text_promtype;
        public TextView item_gift_text_promtitel;
        public ImageView item_gift_image_limit;
        public ImageView item_gift_image_arrow;
        public TextView item_gift_text_context;
    }

    /**
     * Holds the child views of a fixed-price package row; the goods strip is a LinearLayout whose
     * children are rebuilt on every bind.
     */
    public class ViewHolderFixPackage {
        public RelativeLayout item_package_rellayout_main;
        public TextView item_package_text_promtype;
        public TextView item_packagee_text_promtitel;
        public ImageView item_packagee_image_limit;
        public ImageView item_packagee_image_arrow;
        public TextView item_packagee_text_price;
        public TextView item_packagee_text_costprice;
        public LinearLayout item_packagee_linlayout_goods;
    }


    /**
     * Binds one promotion to whichever holder matches the type. Text, visibility and the click
     * listener are set on every call because a recycled row still shows what the promotion it last
     * held put there.
     */
    @SuppressWarnings("deprecation")
    private void setView(int type, final TradeAreaGoodsDetilsBean.PromsDto gp,
                         final ViewHolderSale viewHolderSale,
                         final ViewHolderFullMinus viewHolderFullMinus,
                         final ViewHolderFullGift viewHolderFullGift,
                         final ViewHolderFixPackage viewHolderFixPackage
    ) {


        // These start at zero or empty on each call, so a limit whose unit code is neither 1 nor 2
        // shows its number with no unit after it.
        double packPrice = 0.0d;
        double bulkprice = 0.0d;
        String totalLimitUnit = "";
        String customerLimitUnit = "";
        String sheetLimitUnit = "";

        switch (type) {
            case _TYPE_SALE:
                if (viewHolderSale != null) {
                    viewHolderSale.item_specprice_text_promtitel.setText(gp.getTitle());
                    // applyApp 1 shows the PC icon and 2 the phone icon; any other value hides the
                    // icon with INVISIBLE, which keeps its space in the layout. The other three
                    // row types with an icon use the same rule.
                    if(gp.getApplyApp() == 1){
                        viewHolderSale.item_specprice_image_limit.setVisibility(View.VISIBLE);
                        viewHolderSale.item_specprice_image_limit.setBackgroundResource(R.drawable.detail_icon_pc);
                    }else if(gp.getApplyApp() == 2){
                        viewHolderSale.item_specprice_image_limit.setVisibility(View.VISIBLE);
                        viewHolderSale.item_specprice_image_limit.setBackgroundResource(R.drawable.detail_icon_phone);
                    }else{
                        viewHolderSale.item_specprice_image_limit.setVisibility(View.INVISIBLE);
                    }

                    // A promotion price of exactly 0 is replaced by the goods' own price: with
                    // getPackPromPrice 0 and 12.5 passed as the pack price, 12.5 is shown; with a
                    // promotion price of 9.9, 9.9 is shown.
                    packPrice = (gp.getPackPromPrice() == 0) ? _packPrice : gp.getPackPromPrice();
                    viewHolderSale.item_specprice_text_packprice.setViewText(FormatUtil.formatNum(packPrice), "");
                    viewHolderSale.item_specprice_text_packunit.setText("/" + _packUnit);

                    bulkprice = (gp.getBulkPromPrice() == 0) ? _bulkPrice : gp.getBulkPromPrice();
                    // Only the bulk price is formatted with an explicit pattern; the pack price
                    // uses formatNum's single-argument form.
                    viewHolderSale.item_specprice_text_bulkprice.setViewText(FormatUtil.formatNum(bulkprice, "#,###.####"), "");
                    viewHolderSale.item_specprice_text_bulkunit.setText("/" + _bulkUnit);


                    // Unit code 1 picks the pack unit and 2 the bulk unit.
                    if (gp.getTotallimitunit() == 1) {
                        totalLimitUnit = _packUnit;
                    } else if (gp.getTotallimitunit() == 2) {
                        totalLimitUnit = _bulkUnit;
                    }

                    // A limit of 0 shows "不限购" in place of a number. Otherwise the number and unit
                    // are joined with no space: a total limit of 10 with unit code 1 and pack unit
                    // "box" shows "10box".
                    if (gp.getTotallimit() == 0) {
                        viewHolderSale.item_specprice_text_totallimit.setText("不限购");
                    } else {
                        viewHolderSale.item_specprice_text_totallimit.setText(FormatUtil.formatNum(gp.getTotallimit()) + totalLimitUnit);
                    }


                    // The per-customer limit follows the same unit codes and the same zero rule as
                    // the total limit.
                    if (gp.getCustomerlimitunit() == 1) {
                        customerLimitUnit = _packUnit;
                    } else if (gp.getCustomerlimitunit() == 2) {
                        customerLimitUnit = _bulkUnit;
                    }

                    if (gp.getCustomerlimit() == 0) {
                        viewHolderSale.item_specprice_text_personallimit.setText("不限购");
                    } else {
                        viewHolderSale.item_specprice_text_personallimit.setText(FormatUtil.formatNum(gp.getCustomerlimit()) + customerLimitUnit);
                    }

                    // The sheet limit follows the same rules and fills the order-limit text view.
                    if (gp.getSheetlimitunit() == 1) {
                        sheetLimitUnit = _packUnit;
                    } else if (gp.getSheetlimitunit() == 2) {
                        sheetLimitUnit = _bulkUnit;
                    }

                    if (gp.getSheetlimit() == 0) {
                        viewHolderSale.item_specprice_text_orderllimit.setText("不限购");
                    } else {
                        viewHolderSale.item_specprice_text_orderllimit.setText(FormatUtil.formatNum(gp.getSheetlimit()) + sheetLimitUnit);
                    }


                    // The listener is replaced on every bind and captures this call's gp, so a
                    // recycled row opens the promotion it currently shows rather than the one it
                    // was first built for.
                    viewHolderSale.specialprice_rellayout_main.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GoPromsDetils(gp);
                        }
                    });
                }
                break;
            case _TYPE_FULLMINUS:
                if (viewHolderFullMinus != null) {
                    // Full-minus rows set only the title, the platform icon and the rule text from
                    // getRuleDsp; the type label keeps whatever the layout gives it.
                    viewHolderFullMinus.item_cutoff_text_promtitel.setText(gp.getTitle());
                    if(gp.getApplyApp() == 1){
                        viewHolderFullMinus.item_cutoff_image_limit.setVisibility(View.VISIBLE);
                        viewHolderFullMinus.item_cutoff_image_limit.setBackgroundResource(R.drawable.detail_icon_pc);
                    }else if(gp.getApplyApp() == 2){
                        viewHolderFullMinus.item_cutoff_image_limit.setVisibility(View.VISIBLE);
                        viewHolderFullMinus.item_cutoff_image_limit.setBackgroundResource(R.drawable.detail_icon_phone);
                    }else{
                        viewHolderFullMinus.item_cutoff_image_limit.setVisibility(View.INVISIBLE);
                    }

                    viewHolderFullMinus.item_cutoff_text_context.setText(gp.getRuleDsp());

                    viewHolderFullMinus.item_cutoff_rellayout_main.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GoPromsDetils(gp);
                        }
                    });

                }
                break;
            case _TYPE_FULLGIFT:
                // Full-gift rows bind the same fields as full-minus rows, through the shared gift
                // holder; unlike red-packet rows they leave the type label unchanged.
                if (viewHolderFullGift != null) {
                    viewHolderFullGift.item_gift_text_promtitel.setText(gp.getTitle());
                    if(gp.getApplyApp() == 1){
                        viewHolderFullGift.item_gift_image_limit.setVisibility(View.VISIBLE);
                        viewHolderFullGift.item_gift_image_limit.setBackgroundResource(R.drawable.detail_icon_pc);
                    }else if(gp.getApplyApp() == 2){
                        viewHolderFullGift.item_gift_image_limit.setVisibility(View.VISIBLE);
                        viewHolderFullGift.item_gift_image_limit.setBackgroundResource(R.drawable.detail_icon_phone);
                    }else{
                        viewHolderFullGift.item_gift_image_limit.setVisibility(View.INVISIBLE);
                    }
                    viewHolderFullGift.item_gift_text_context.setText(gp.getRuleDsp());

                    viewHolderFullGift.item_gift_rellayout_main.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GoPromsDetils(gp);
                        }
                    });

                }
                break;
            case _TYPE_FIXPACKAGE:
                if (viewHolderFixPackage != null) {
                    viewHolderFixPackage.item_packagee_text_promtitel.setText(gp.getTitle());
                    if(gp.getApplyApp() == 1){
                        viewHolderFixPackage.item_packagee_image_limit.setVisibility(View.VISIBLE);
                        viewHolderFixPackage.item_packagee_image_limit.setBackgroundResource(R.drawable.detail_icon_pc);
                    }else if(gp.getApplyApp() == 2){
                        viewHolderFixPackage.item_packagee_image_limit.setVisibility(View.VISIBLE);
                        viewHolderFixPackage.item_packagee_image_limit.setBackgroundResource(R.drawable.detail_icon_phone);
                    }else{
                        viewHolderFixPackage.item_packagee_image_limit.setVisibility(View.INVISIBLE);
                    }

                    // The original price is the sum over the package's goods, worked out in
                    // getFixPackageCostPrice, and is shown beside the set price.
                    final double costPrice = getFixPackageCostPrice(gp.getCombgoodslist());
                    // The set price shown is the value of getQty, prefixed with "¥ " and followed
                    // by "/套".
                    viewHolderFixPackage.item_packagee_text_price.setText("¥ " + FormatUtil.formatNum(gp.getQty()) + "/套");
                    viewHolderFixPackage.item_packagee_text_costprice.setText("¥ " + FormatUtil.formatNum(costPrice));

                    // The goods strip is rebuilt from the current package list on every bind, so a
                    // recycled package row shows only this promotion's goods.
                    addFixPackage(viewHolderFixPackage.item_packagee_linlayout_goods, gp.getCombgoodslist());

                    viewHolderFixPackage.item_package_rellayout_main.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GoPromsDetils(gp);
                        }
                    });

                }
                break;
            // Red-packet rows set their type label to "红包", always hide the platform icon and get
            // no click listener, so tapping one starts no activity.
            case _TYPE_REDPACK:
                if (viewHolderFullGift != null) {
                    viewHolderFullGift.item_gift_text_promtype.setText("红包");
                    viewHolderFullGift.item_gift_text_promtitel.setText(gp.getTitle());
                    viewHolderFullGift.item_gift_image_limit.setVisibility(View.INVISIBLE);
                    viewHolderFullGift.item_gift_text_context.setText(gp.getRuleDsp());
                }
                break;
            default:
                break;
        }
    }

    // 查看商圈优惠活动详情
    private void GoPromsDetils(TradeAreaGoodsDetilsBean.PromsDto gp) {
        // The promotion id comes from the tapped item, while the merchant id, name and seller id
        // come from the adapter's own fields.
        long promId = gp.getProId();

        // Each value is put under the key shown here, so renaming a key changes what the detail
        // activity finds in its extras.
        Bundle bundle = new Bundle();
        bundle.putInt("mgId", mgid);
        bundle.putString("mgName", mgName);
        bundle.putInt("sellereId", sellereid);
        bundle.putLong("promId", promId);
        Intent in = new Intent(_context, MgPromsDetailsActivity.class);
        in.putExtras(bundle);
        _context.startActivity(in);
    }

    // 动态添加一口价套餐的商品
    private void addFixPackage(LinearLayout linlayout_goods, List<TradeAreaGoodsDetilsBean.CombGoods> combGoodsList) {
        // A recycled package row is rebound, so the images it already had are removed first.
        linlayout_goods.removeAllViews();
        // The strip has already been cleared at this point, so a null or empty list leaves the
        // package row with no goods images.
        if (null == combGoodsList || combGoodsList.size() <= 0) {
            return;
        }

        // Each goods image is followed by a plus sign except the last one: three goods give image,
        // plus, image, plus, image, five children in all.
        for (int i = 0; i < combGoodsList.size(); i++) {
            ImageView image_goods = (ImageView) LayoutInflater.from(_context).inflate(R.layout.item_goods_image, null);
            // The image address is built from the goods' picurl by FileServiceUtil and loaded into
            // the view by DisplayImageUtils.
            DisplayImageUtils.display(FileServiceUtil.getImgUrl(combGoodsList.get(i).getPicurl(), null, 0), image_goods, -1);
            linlayout_goods.addView(image_goods);
            if (i != combGoodsList.size() - 1) {
                // Only the plus signs get layout params; the goods images are added with the
                // strip's default params.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so each plus sign gets 30 pixels of space on its left
                // and right whatever the screen density.
                param.setMargins(30, 0, 30, 0);
                ImageView image_plus = (ImageView) LayoutInflater.from(_context).inflate(R.layout.item_plus_image, null);
                linlayout_goods.addView(image_plus, param);
            }
        }
    }

    // 得到一口价套餐原价
    private double getFixPackageCostPrice(List<TradeAreaGoodsDetilsBean.CombGoods> combGoodsList) {
        // Returns 0.0 for a null or empty list, which the package row then shows as its original
        // price.
        double costPrice = 0.0;

        if (null == combGoodsList || combGoodsList.size() <= 0) {
            return costPrice;
        }

        for (int i = 0; i < combGoodsList.size(); i++) {
            double tempPrice = 0;
            // Unit code 1 multiplies the pack price by the quantity, 2 multiplies the bulk price
            // by it, and any other code adds nothing. For goods A with unit 1, pack price 20 and
            // quantity 2, and goods B with unit 2, bulk price 1.5 and quantity 4, the total is 40
            // + 6 = 46.
            if (combGoodsList.get(i).getUnit() == 1) {
                tempPrice = combGoodsList.get(i).getPackprice() * combGoodsList.get(i).getQty();
            } else if (combGoodsList.get(i).getUnit() == 2) {
                tempPrice = combGoodsList.get(i).getBulkprice() * combGoodsList.get(i).getQty();
            }
            costPrice += tempPrice;
        }

        return costPrice;
    }


}
