/*
 * Binds supplier goods beans to list rows in one of two layouts: a picture row with price,
 * minimum-order and promotion details, or a compact text row with name, supplier and prices.
 * getView picks the layout from the mode field, and each setter reuses a recycled row only when
 * its tag is the matching holder. The picture path then calls showProm, which calls showPromType,
 * to lay promotion data over the prices it has just bound. The goods list is shared state: setData
 * and addData change it and call notifyDataSetChanged, and setMode switches layouts the same way.
 */
package com.torvodor.yoop.zdb.business.initialize.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.response.SupplierGoodsResponse;
import com.torvodor.yoop.zdb.model.PromInfoBean;
import com.torvodor.yoop.zdb.ui.PriceView;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.List;

public class GoodsForInitAdapter extends BaseAdapter {
    private Context context;
    /**
     * Only 2 selects text rows; 1 and every other value render picture rows, per the switch in
     * getView.
     */
    private int mode;//1，带图，2只有文字
    /**
     * Held by reference, not copied; it may be null, in which case getCount reports 0 rows.
     */
    private List<SupplierGoodsResponse.SupplierGoodsBean> _list_sgb;

    public GoodsForInitAdapter(Context context, List<SupplierGoodsResponse.SupplierGoodsBean> _list_sgb, int mode) {
        this.context = context;
        this._list_sgb = _list_sgb;
        this.mode = mode;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Image and text rows use different holder classes; after setMode the list is redrawn
        // through notifyDataSetChanged, and a setter given a recycled view of the other mode
        // inflates a new row instead.
        switch (mode) {
            case 1:
                convertView = setImageConvertView(position, convertView);
                break;
            case 2:
                convertView = setTextConvertView(position, convertView);
                break;

            // Unknown modes fall back to the picture layout rather than failing.
            default:
                convertView = setImageConvertView(position, convertView);
                break;
        }
        return convertView;
    }


    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes whenever setData or addData reshapes the list.
        return position;
    }

    @Override
    public SupplierGoodsResponse.SupplierGoodsBean getItem(int position) {
        // No null guard here: the list only asks for positions below getCount, which is 0 while
        // the list is null.
        return _list_sgb.get(position);
    }

    @Override
    public int getCount() {
        return _list_sgb == null ? 0 : _list_sgb.size();
    }

    /**
     * Builds or reuses a picture row and binds one bean: image, name, spec, minimum order, the
     * bulk and pack prices, then promotions and the add-to-cart icon. A view whose tag is not an
     * ImageItemView, such as a text row left over after setMode, is not reused and a fresh row is
     * inflated.
     */
    private View setImageConvertView(int position, View convertView) {
        ImageItemView tag;
        if (convertView == null || !(convertView.getTag() instanceof ImageItemView)) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_prom_goods, null);
            tag = new ImageItemView();
            tag.text_venderName = (TextView) convertView.findViewById(R.id.prom_goods_vender_name);
            tag.img_goods = (ImageView) convertView.findViewById(R.id.prom_goods_img);
            tag.linlayout_vender_info = (LinearLayout) convertView.findViewById(R.id.prom_goods_vender_info);
            tag.img_isprom = (ImageView) convertView.findViewById(R.id.prom_goods_prom_lable);
            tag.text_goodsName = (TextView) convertView.findViewById(R.id.prom_goods_name);
            tag.text_spec = (TextView) convertView.findViewById(R.id.prom_goods_size);
            tag.text_minOrderQty = (TextView) convertView.findViewById(R.id.prom_goods_min);
            tag.titel_bulkPrice = (TextView) convertView.findViewById(R.id.item_goods_titel_bulkPrice);
            tag.text_bulkPrice = (PriceView) convertView.findViewById(R.id.prom_goods_disperse_priceview);
            tag.text_costBulkPrice = (TextView) convertView.findViewById(R.id.prom_goods_cost_disperse_price);
            tag.linlayout_bulkPrice = (LinearLayout) convertView.findViewById(R.id.prom_goods_disperse_price);
            tag.titel_packPrice = (TextView) convertView.findViewById(R.id.item_goods_titel_packPrice);
            tag.text_packPrice = (PriceView) convertView.findViewById(R.id.prom_goods_piece_priceview);
            tag.text_costPackPrice = (TextView) convertView.findViewById(R.id.prom_goods_cost_piece_price);
            tag.image_shopping = (ImageView) convertView.findViewById(R.id.prom_goods_add_cart);
            tag.linlayout_prom = (LinearLayout) convertView.findViewById(R.id.prom_goods_prom_info);
            tag.text_promType = (TextView) convertView.findViewById(R.id.prom_goods_prom_type);
            tag.text_promTitle = (TextView) convertView.findViewById(R.id.prom_goods_prom_title);
            tag.text_promRule = (TextView) convertView.findViewById(R.id.prom_goods_prom_rule);
            // Caching the holder in the tag lets recycled rows skip the findViewById lookups on
            // later binds.
            convertView.setTag(tag);
        } else {
            tag = (ImageItemView) convertView.getTag();
        }
        // Hidden before the null check so a recycled row bound to a null bean does not keep the
        // previous item's cart icon.
        tag.image_shopping.setVisibility(View.INVISIBLE);
        SupplierGoodsResponse.SupplierGoodsBean gb = _list_sgb.get(position);
        if (gb == null) {
            return convertView;
        }
        String picUrl = FileServiceUtil.getImgUrl(gb.getPicUrl(), null, 0);

        DisplayImageUtils.display(picUrl, tag.img_goods, -1);
        // The supplier block is always hidden in this layout, so text_venderName is never filled
        // here.
        tag.linlayout_vender_info.setVisibility(View.GONE);
        tag.text_goodsName.setText(gb.getGoodsName());
        tag.text_spec.setText("规格: " + gb.getSpec());
        // A zero quantity hides the line; otherwise quantity, unit and suffix are joined, so 10
        // with unit 瓶 gives 10瓶起批 and a blank unit gives 10起批.
        if (gb.getMinOrderQty() == 0) {//起订量
            tag.text_minOrderQty.setVisibility(View.GONE);
        } else {
            tag.text_minOrderQty.setVisibility(View.VISIBLE);
            tag.text_minOrderQty.setText(gb.getMinOrderQty() + (StringUtil.isBlank(gb.getBulkUnit()) ? "" : gb.getBulkUnit()) + "起批");
        }
        // The three branches below bind the same views the same way, so only salePack decides the
        // layout: with salePack 2 the bulk price row is gone and only the pack price shows, and
        // any other value shows both prices. Bulk prices use the pattern ####.####, pack prices
        // the default of formatNum.
        if (gb.isIsprom()) {
            if (2 == gb.getSalePack()) {  //仅整件销售
                tag.linlayout_bulkPrice.setVisibility(View.GONE);
                tag.text_bulkPrice.setVisibility(View.GONE);
                // Both struck-through regular prices are hidden on every path here; only a type 1
                // promotion in showPromType shows them again.
                tag.text_costBulkPrice.setVisibility(View.GONE);
                tag.text_costPackPrice.setVisibility(View.GONE);
                tag.titel_packPrice.setText("件价:");
                tag.titel_bulkPrice.setText("散价:");
                tag.text_packPrice.setViewText(FormatUtil.formatNum(gb.getPackPrice()), "/" + gb.getPackUnit());


            } else {//既可以散件销售也可以整件销售的商品
                tag.linlayout_bulkPrice.setVisibility(View.VISIBLE);
                tag.text_bulkPrice.setVisibility(View.VISIBLE);
                tag.text_costBulkPrice.setVisibility(View.GONE);
                tag.text_costPackPrice.setVisibility(View.GONE);
                tag.titel_packPrice.setText("件价:");
                tag.titel_bulkPrice.setText("散价:");
                tag.text_bulkPrice.setViewText(FormatUtil.formatNum(gb.getBulkPrice(), "####.####"), "/" + gb.getBulkUnit());
                tag.text_packPrice.setViewText(FormatUtil.formatNum(gb.getPackPrice()), "/" + gb.getPackUnit());
            }
        } else if (gb.isIsco()) {
            if (2 == gb.getSalePack()) {  //仅整件销售

                tag.linlayout_bulkPrice.setVisibility(View.GONE);
                tag.text_bulkPrice.setVisibility(View.GONE);
                tag.text_costBulkPrice.setVisibility(View.GONE);
                tag.text_costPackPrice.setVisibility(View.GONE);

                tag.titel_packPrice.setText("件价:");
                tag.titel_bulkPrice.setText("散价:");
                tag.text_packPrice.setViewText(FormatUtil.formatNum(gb.getPackPrice()), "/" + gb.getPackUnit());

            } else {//既可以散件销售也可以整件销售的商品
                tag.linlayout_bulkPrice.setVisibility(View.VISIBLE);
                tag.text_bulkPrice.setVisibility(View.VISIBLE);
                tag.text_costBulkPrice.setVisibility(View.GONE);
                tag.text_costPackPrice.setVisibility(View.GONE);
                tag.titel_packPrice.setText("件价:");
                tag.titel_bulkPrice.setText("散价:");
                tag.text_bulkPrice.setViewText(FormatUtil.formatNum(gb.getBulkPrice(), "####.####"), "/" + gb.getBulkUnit());
                tag.text_packPrice.setViewText(FormatUtil.formatNum(gb.getPackPrice()), "/" + gb.getPackUnit());
            }
        } else {
            if (2 == gb.getSalePack()) {  //仅整件销售

                tag.linlayout_bulkPrice.setVisibility(View.GONE);
                tag.text_bulkPrice.setVisibility(View.GONE);
                tag.text_costBulkPrice.setVisibility(View.GONE);
                tag.text_costPackPrice.setVisibility(View.GONE);

                tag.titel_packPrice.setText("件价:");
                tag.titel_bulkPrice.setText("散价:");
                tag.text_packPrice.setViewText(FormatUtil.formatNum(gb.getPackPrice()), "/" + gb.getPackUnit());

            } else {//既可以散件销售也可以整件销售的商品
                tag.linlayout_bulkPrice.setVisibility(View.VISIBLE);
                tag.text_bulkPrice.setVisibility(View.VISIBLE);
                tag.text_costBulkPrice.setVisibility(View.GONE);
                tag.text_costPackPrice.setVisibility(View.GONE);
                tag.titel_packPrice.setText("件价:");
                tag.titel_bulkPrice.setText("散价:");
                tag.text_bulkPrice.setViewText(FormatUtil.formatNum(gb.getBulkPrice(), "####.####"), "/" + gb.getBulkUnit());
                tag.text_packPrice.setViewText(FormatUtil.formatNum(gb.getPackPrice()), "/" + gb.getPackUnit());
            }
        }
        // Must run after the price binding, because a special-price promotion overwrites the
        // prices just set with promotional ones.
        showProm(tag, gb);//商品促销显示
        // Only isco goods get the add-to-cart icon; for the rest it is removed from the layout.
        if (gb.isIsco()) {//显示加入进货单
            tag.image_shopping.setVisibility(View.VISIBLE);
        } else {
            tag.image_shopping.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Text-row counterpart of setImageConvertView. It writes prices as plain strings prefixed with
     * ¥, and unlike the picture row it hides the bulk price row with INVISIBLE, so that row still
     * takes its space.
     */
    private View setTextConvertView(int position, View convertView) {
        TextItemView tag;
        if (convertView == null || !(convertView.getTag() instanceof TextItemView)) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_suppliergoodstext, null);
            tag = new TextItemView();
            tag.text_goodsName = (TextView) convertView.findViewById(R.id.item_supplierGoodsText_text_goodsName);
            tag.image_isProm = (ImageView) convertView.findViewById(R.id.item_supplierGoodsText_image_isProm);
            tag.text_venderName = (TextView) convertView.findViewById(R.id.item_supplierGoodsText_text_venderName);
            tag.text_packPrice = (TextView) convertView.findViewById(R.id.item_supplierGoodsText_text_packPrice);
            tag.text_bulkPrice = (TextView) convertView.findViewById(R.id.item_supplierGoodsText_text_bulkPrice);
            tag.image_add = (ImageView) convertView.findViewById(R.id.item_supplierGoodsText_image_add);
            tag.titel_packPrice = (TextView) convertView.findViewById(R.id.item_supplierGoodsText_titel_packPrice);
            tag.linlayout_packPrice = (LinearLayout) convertView.findViewById(R.id.item_supplierGoodsText_linlayout_packPrice);
            tag.linlayout_bulkPrice = (LinearLayout) convertView.findViewById(R.id.item_supplierGoodsText_linlayout_bulkPrice);
            convertView.setTag(tag);
        } else {
            tag = (TextItemView) convertView.getTag();
        }
        SupplierGoodsResponse.SupplierGoodsBean sgb = _list_sgb.get(position);
        // Reset before the null check, so a null bean leaves the add icon hidden while the other
        // views keep the recycled row's text.
        tag.image_add.setVisibility(View.INVISIBLE);
        if (sgb != null) {
            tag.text_goodsName.setText(sgb.getGoodsName());
            if (sgb.isIsprom()) {
                tag.image_isProm.setVisibility(View.VISIBLE);
            } else {
                tag.image_isProm.setVisibility(View.GONE);
            }
            tag.text_venderName.setText(sgb.getVenderName());
            // Both prices are always written; the branches below only decide which price rows are
            // visible.
            tag.text_packPrice.setText("¥" + FormatUtil.formatNum(sgb.getPackPrice()) + "/" + sgb.getPackUnit());
            tag.text_bulkPrice.setText("¥" + FormatUtil.formatNum(sgb.getBulkPrice()) + "/" + sgb.getBulkUnit());

            // As in the picture row, all three branches act alike: salePack 2 shows only the pack
            // price row, anything else shows both rows.
            if (sgb.isIsprom()) {//大促商品
                if (2 == sgb.getSalePack()) {  //仅整件销售
                    tag.linlayout_packPrice.setVisibility(View.VISIBLE);
                    tag.linlayout_bulkPrice.setVisibility(View.INVISIBLE);
                } else {//既可以散件销售也可以整件销售的商品
                    tag.linlayout_packPrice.setVisibility(View.VISIBLE);
                    tag.linlayout_bulkPrice.setVisibility(View.VISIBLE);
                }
            } else if (sgb.isIsco()) {
                if (2 == sgb.getSalePack()) {  //仅整件销售
                    tag.linlayout_packPrice.setVisibility(View.VISIBLE);
                    tag.linlayout_bulkPrice.setVisibility(View.INVISIBLE);
                } else {//既可以散件销售也可以整件销售的商品
                    tag.linlayout_packPrice.setVisibility(View.VISIBLE);
                    tag.linlayout_bulkPrice.setVisibility(View.VISIBLE);
                }
            } else {//普通商品
                if (2 == sgb.getSalePack()) {  //仅整件销售
                    tag.linlayout_packPrice.setVisibility(View.VISIBLE);
                    tag.linlayout_bulkPrice.setVisibility(View.INVISIBLE);
                } else {//既可以散件销售也可以整件销售的商品
                    tag.linlayout_packPrice.setVisibility(View.VISIBLE);
                    tag.linlayout_bulkPrice.setVisibility(View.VISIBLE);
                }
            }
            if (sgb.isIsco()) {//显示加入进货单
                tag.image_add.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE here, so the icon's space stays reserved in the row.
                tag.image_add.setVisibility(View.INVISIBLE);
            }


        }
        return convertView;
    }

    /**
     * Changes the layout for all rows; notifyDataSetChanged makes getView rebind them, inflating
     * new rows where a recycled row is of the other type.
     */
    public void setMode(int mode) {
        this.mode = mode;
        this.notifyDataSetChanged();
    }

    /**
     * The first call adopts the given list itself; later calls with another list clear the held
     * list and copy into it, so the adapter keeps one list instance for its lifetime. Passing null
     * on a later call throws from addAll.
     */
    public void setData(List<SupplierGoodsResponse.SupplierGoodsBean> _list_sgb) {
        if (this._list_sgb == null) {
            this._list_sgb = _list_sgb;
        } else if (this._list_sgb != _list_sgb) {
            this._list_sgb.clear();
            this._list_sgb.addAll(_list_sgb);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Appends to the held list in place, so the constructor or setData must have supplied a
     * non-null list first, and the argument must be non-null for addAll.
     */
    public void addData(List<SupplierGoodsResponse.SupplierGoodsBean> _list_sgb) {
        this._list_sgb.addAll(_list_sgb);
        this.notifyDataSetChanged();
    }

    /**
     * View holder for the text layout, stored as the row's tag; setTextConvertView checks for this
     * class before reusing a row.
     */
    class TextItemView {
        public TextView text_goodsName;//商品名称
        public ImageView image_isProm;//是否加入大促
        public TextView text_venderName;//供应商
        public TextView text_packPrice;//件价
        public TextView text_bulkPrice;//散价
        public ImageView image_add;//加入进货单
        public TextView titel_packPrice;//件价小标题
        public LinearLayout linlayout_packPrice;
        public LinearLayout linlayout_bulkPrice;
    }

    /**
     * View holder for the picture layout; its class is what setImageConvertView checks on a
     * recycled tag before reusing the row.
     */
    class ImageItemView {
        /**
         * 热销
         */
        public TextView txt_hotsales;
        /**
         * 供应商信息
         */
        public LinearLayout linlayout_vender_info;
        /**
         * 供应商名称
         */
        public TextView text_venderName;
        /**
         * 商品图片
         */
        public ImageView img_goods;
        /**
         * 商品是否参加大促
         */
        public ImageView img_isprom;
        /**
         * 商品名称
         */
        public TextView text_goodsName;
        /**
         * 商品规格
         */
        public TextView text_spec;
        /**
         * 商品起订量
         */
        public TextView text_minOrderQty;
        /**
         * 商品整件单位价格标题
         */
        public TextView titel_packPrice;
        /**
         * 商品整件单位价格
         */
        public PriceView text_packPrice;
        /**
         * 商品整件单位价格出价
         */
        public TextView text_costPackPrice;
        /**
         * 商品散件单位价格标题
         */
        public TextView titel_bulkPrice;
        /**
         * 商品散件单位价格
         */
        public PriceView text_bulkPrice;
        /**
         * 商品散件单位价格出价
         */
        public TextView text_costBulkPrice;
        /**
         * 加入进货单
         */
        public ImageView image_shopping;
        /**
         * 促销信息
         */
        public LinearLayout linlayout_prom;
        /**
         * 促销类型
         */
        public TextView text_promType;
        /**
         * 促销主题
         */
        public TextView text_promTitle;
        /**
         * 促销规则
         */
        public TextView text_promRule;

        /**
         * 销售件数及销售单位栏目
         */
        public LinearLayout linlayout_bulkPrice;


    }

    /**
     * 商品促销内容显示
     */
    private void showProm(ImageItemView tag, SupplierGoodsResponse.SupplierGoodsBean gb) {
        PromInfoBean pib = gb.getPromInfo();
        // The promotion bar needs all three of the isprom flag, a PromInfoBean and a non-zero
        // promType. A missing bean or type 0 still shows the promotion badge but hides the bar.
        // This check is also what guarantees showPromType a non-null PromInfoBean.
        if (gb.isIsprom()) {//参加大促
            tag.img_isprom.setVisibility(View.VISIBLE);
            //促销信息栏目显示
            if (pib != null && pib.getPromType() != 0) {
                tag.linlayout_prom.setVisibility(View.VISIBLE);
                showPromType(tag, gb);
            } else {
                tag.linlayout_prom.setVisibility(View.GONE);
            }
        } else { //未参加大促
            tag.img_isprom.setVisibility(View.GONE);
            tag.linlayout_prom.setVisibility(View.GONE);
        }


    }

    /**
     * 根据促销类型、商品信息进行商品信息显示
     */
    private void showPromType(ImageItemView tag, SupplierGoodsResponse.SupplierGoodsBean gb) {
        PromInfoBean pib = gb.getPromInfo();
        tag.text_promTitle.setText(pib.getTitle());
        // Rule text starts hidden here; only types 2 and 3 show it, and type 4 fills it but keeps
        // it hidden.
        tag.text_promRule.setVisibility(View.GONE);
        switch (pib.getPromType()) {

            case 1://特价
                // Special price: the price views get the promotional prices, and the cost views
                // that every price branch had hidden come back showing the regular prices in grey,
                // struck through.
                tag.text_costBulkPrice.setVisibility(View.VISIBLE);
                tag.text_costPackPrice.setVisibility(View.VISIBLE);
                tag.text_costBulkPrice.setTextColor(context.getResources().getColor(R.color.color_999999));
                tag.text_costPackPrice.setTextColor(context.getResources().getColor(R.color.color_999999));
                tag.text_promType.setText("特价");
                double packPrice;
                // A zero promotional price falls back to the regular price: pack price 12 with
                // packPromPrice 0 shows 12, while packPromPrice 10 shows 10 above a struck-through
                // 12.
                if (pib.getPackPromPrice() == 0) {
                    packPrice = gb.getPackPrice();
                } else {
                    packPrice = pib.getPackPromPrice();
                }
                double bulkPrice;
                if (pib.getBulkPromPrice() == 0) {
                    bulkPrice = gb.getBulkPrice();
                } else {
                    bulkPrice = pib.getBulkPromPrice();
                }
                tag.text_bulkPrice.setViewText(FormatUtil.formatNum(bulkPrice, "####.####"), "/" + gb.getBulkUnit());
                tag.text_packPrice.setViewText(FormatUtil.formatNum(packPrice), "/" + gb.getPackUnit());
                tag.text_costPackPrice.setText("¥ " + FormatUtil.formatNum(gb.getPackPrice()));//整件价出价
                tag.text_costBulkPrice.setText("¥ " + FormatUtil.formatNum(gb.getBulkPrice(), "####.####"));//分拣价出价
                // setFlags replaces the paint's whole flag set with strike-through. The flag stays
                // on the recycled view, but every other binding hides these cost views, so the
                // strike only shows on type 1 rows.
                tag.text_costBulkPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tag.text_costPackPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tag.text_promTitle.setText(pib.getTitle());
                tag.text_promRule.setVisibility(View.GONE);
                break;
            case 2://满减
                tag.text_promType.setText("满减");
                tag.text_promTitle.setText(pib.getTitle());
                tag.text_promRule.setText(pib.getRuleDsp());
                tag.text_promRule.setVisibility(View.VISIBLE);
                break;
            case 3://满赠
                tag.text_promType.setText("满赠");
                tag.text_promTitle.setText(pib.getTitle());
                tag.text_promRule.setText(pib.getRuleDsp());
                tag.text_promRule.setVisibility(View.VISIBLE);
                break;
            case 4://固定套餐
                tag.text_promType.setText("固定套餐");
                tag.text_promTitle.setText(pib.getTitle());
                tag.text_promRule.setText(pib.getRuleDsp());
                tag.text_promRule.setVisibility(View.GONE);
                break;
            // Types 5 to 7 only change the label; the title and the hidden rule set at the top of
            // this method stand.
            case 5://自由组合
                tag.text_promType.setText("自由组合");
                break;
            case 6://返利
                tag.text_promType.setText("返利");
                break;
            case 7://换购
                tag.text_promType.setText("换购");
                break;
            default:
                break;

        }
    }


}
