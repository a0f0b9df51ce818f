/*
 * Connects the widget fields of the adapter's child-row holder to the views inside an inflated
 * row, and later clears them. The constructor looks up each view by resource id inside the given
 * source view and stores it straight into the holder's field. unbind sets every one of those
 * fields back to null and drops its own reference to the holder. The constructor must run before
 * the holder's fields are read. unbind may run only once per instance: a second call finds the
 * stored reference already cleared and throws.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.PriceView;

/**
 * The type parameter lets one binding serve the holder class or a subclass. The holder's fields
 * are written directly from this class, so they must stay visible within the package and keep
 * these names.
 */
public class MgAttentionGoodsAdapter$ViewCHolder_ViewBinding<T extends MgAttentionGoodsAdapter.ViewCHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind runs and is null afterwards, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Every lookup here is required. If the layout lacks an id, or the view found is not of the
   * requested class, ButterKnife throws an IllegalStateException whose message includes the quoted
   * field description. A layout edit that drops or retypes one of these views therefore fails at
   * row creation, not later as a null field.
   */
  @UiThread
  public MgAttentionGoodsAdapter$ViewCHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.promGoods_Img = Utils.findRequiredViewAsType(source, R.id.prom_goods_img, "field 'promGoods_Img'", ImageView.class);
    target.promGoods_PromLable = Utils.findRequiredViewAsType(source, R.id.prom_goods_prom_lable, "field 'promGoods_PromLable'", ImageView.class);
    target.promGoods_Saleoff = Utils.findRequiredViewAsType(source, R.id.prom_goods_saleoff, "field 'promGoods_Saleoff'", ImageView.class);
    target.promGoodsStock = Utils.findRequiredViewAsType(source, R.id.prom_goods_stock, "field 'promGoodsStock'", TextView.class);
    target.promGoodsCancelAttention = Utils.findRequiredViewAsType(source, R.id.prom_goods_cancel_attention, "field 'promGoodsCancelAttention'", ImageView.class);
    target.promGoodsName = Utils.findRequiredViewAsType(source, R.id.prom_goods_name, "field 'promGoodsName'", TextView.class);
    target.image_goodsredpack = Utils.findRequiredViewAsType(source, R.id.prom_image_goodsredpack, "field 'image_goodsredpack'", ImageView.class);
    target.promGoodsVenderName = Utils.findRequiredViewAsType(source, R.id.prom_goods_vender_name, "field 'promGoodsVenderName'", TextView.class);
    target.promGoodsMonthSales = Utils.findRequiredViewAsType(source, R.id.prom_goods_month_sales, "field 'promGoodsMonthSales'", TextView.class);
    target.promGoodsVenderInfo = Utils.findRequiredViewAsType(source, R.id.prom_goods_vender_info, "field 'promGoodsVenderInfo'", LinearLayout.class);
    target.promGoodsSize = Utils.findRequiredViewAsType(source, R.id.prom_goods_size, "field 'promGoodsSize'", TextView.class);
    target.promGoodsMin = Utils.findRequiredViewAsType(source, R.id.prom_goods_min, "field 'promGoodsMin'", TextView.class);
    target.promGoodsIsSelect = Utils.findRequiredViewAsType(source, R.id.prom_goods_is_select, "field 'promGoodsIsSelect'", ImageView.class);
    target.titel_PackPrice = Utils.findRequiredViewAsType(source, R.id.item_goods_titel_packPrice, "field 'titel_PackPrice'", TextView.class);
    target.promGoodsPiecePriceview = Utils.findRequiredViewAsType(source, R.id.prom_goods_piece_priceview, "field 'promGoodsPiecePriceview'", PriceView.class);
    target.promGoodsCostPiecePrice = Utils.findRequiredViewAsType(source, R.id.prom_goods_cost_piece_price, "field 'promGoodsCostPiecePrice'", TextView.class);
    target.promGoodsPiecePrice = Utils.findRequiredViewAsType(source, R.id.prom_goods_piece_price, "field 'promGoodsPiecePrice'", LinearLayout.class);
    target.promGoodsDispersePriceview = Utils.findRequiredViewAsType(source, R.id.prom_goods_disperse_priceview, "field 'promGoodsDispersePriceview'", PriceView.class);
    target.promGoodsCostDispersePrice = Utils.findRequiredViewAsType(source, R.id.prom_goods_cost_disperse_price, "field 'promGoodsCostDispersePrice'", TextView.class);
    target.promGoodsDispersePrice = Utils.findRequiredViewAsType(source, R.id.prom_goods_disperse_price, "field 'promGoodsDispersePrice'", LinearLayout.class);
    target.promGoodsPromType = Utils.findRequiredViewAsType(source, R.id.prom_goods_prom_type, "field 'promGoodsPromType'", TextView.class);
    target.promGoodsPromTitle = Utils.findRequiredViewAsType(source, R.id.prom_goods_prom_title, "field 'promGoodsPromTitle'", TextView.class);
    target.promGoodsPromRule = Utils.findRequiredViewAsType(source, R.id.prom_goods_prom_rule, "field 'promGoodsPromRule'", TextView.class);
    target.promGoodsPromInfo = Utils.findRequiredViewAsType(source, R.id.prom_goods_prom_info, "field 'promGoodsPromInfo'", LinearLayout.class);
    target.promGoodsAddCart = Utils.findRequiredViewAsType(source, R.id.prom_goods_add_cart, "field 'promGoodsAddCart'", ImageView.class);
    // The divider is fetched as a plain View with no class check, matching the holder field
    // declared as View.
    target.prom_Line = Utils.findRequiredView(source, R.id.prom_goods_line, "field 'prom_Line'");
    // The row's root layout is also searched for inside source, so source must be the inflated row
    // itself or a parent that contains it.
    target.item_PromGoods = Utils.findRequiredViewAsType(source, R.id.item_prom_goods, "field 'item_PromGoods'", RelativeLayout.class);
  }

  /**
   * Once this runs, any code reading the holder's widget fields gets null, so it must come after
   * the row is no longer bound or shown.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call: the first call ends by nulling this.target, so a repeat throws
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared in the same order they were bound. The order has no effect, but
    // keeping both lists in step makes a missing pair easy to spot.
    target.promGoods_Img = null;
    target.promGoods_PromLable = null;
    target.promGoods_Saleoff = null;
    target.promGoodsStock = null;
    target.promGoodsCancelAttention = null;
    target.promGoodsName = null;
    target.image_goodsredpack = null;
    target.promGoodsVenderName = null;
    target.promGoodsMonthSales = null;
    target.promGoodsVenderInfo = null;
    target.promGoodsSize = null;
    target.promGoodsMin = null;
    target.promGoodsIsSelect = null;
    target.titel_PackPrice = null;
    target.promGoodsPiecePriceview = null;
    target.promGoodsCostPiecePrice = null;
    target.promGoodsPiecePrice = null;
    target.promGoodsDispersePriceview = null;
    target.promGoodsCostDispersePrice = null;
    target.promGoodsDispersePrice = null;
    target.promGoodsPromType = null;
    target.promGoodsPromTitle = null;
    target.promGoodsPromRule = null;
    target.promGoodsPromInfo = null;
    target.promGoodsAddCart = null;
    target.prom_Line = null;
    target.item_PromGoods = null;

    // Clearing the stored reference last is what arms the guard above for any later call.
    this.target = null;
  }
}
