/*
 * Wires every view of the goods detail screen into the matching field of
 * TradeAreaGoodsDetilsActivity by its ID, and clears those fields again. The constructor looks up
 * each of the 35 views in source, casting where the field has a specific type. unbind sets the
 * same 35 fields and the stored target to null. The constructor must run before the activity
 * touches any of these fields, and unbind may run only once per binding.
 */
package com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ListViewForScrollView;
import com.torvodor.yoop.zdb.ui.PriceView;

public class TradeAreaGoodsDetilsActivity_ViewBinding<T extends TradeAreaGoodsDetilsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is what marks the binding as cleared.
   */
  protected T target;

  /**
   * source must contain all 35 IDs, because each required lookup fails when its view is absent;
   * the quoted field name identifies the failing field in that error.
   */
  @UiThread
  public TradeAreaGoodsDetilsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Header is the app's own header class; the cast fails if the layout holds another type at
    // this ID.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    // Uses the same ID as the banner in the picture activity; each lookup searches only its own
    // source view.
    target.cb_img = Utils.findRequiredViewAsType(source, R.id.goodsdetails_ui_img, "field 'cb_img'", ConvenientBanner.class);
    target.iv_ImageProm = Utils.findRequiredViewAsType(source, R.id.goodsdetails_image_prom, "field 'iv_ImageProm'", ImageView.class);
    target.iv_ImageOut = Utils.findRequiredViewAsType(source, R.id.goodsdetails_image_out, "field 'iv_ImageOut'", ImageView.class);
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.frm_good_details_name, "field 'tv_goodsName'", TextView.class);
    // IDs here mix the gooddetails, goodsdetails, frm_good and good_details prefixes, so each must
    // match the layout exactly when an ID is renamed.
    target.image_goodsredpack = Utils.findRequiredViewAsType(source, R.id.good_details_image_goodsredpack, "field 'image_goodsredpack'", ImageView.class);
    // Pack and bulk prices are held by two separate PriceView fields with their own IDs.
    target.pv_PackPrice = Utils.findRequiredViewAsType(source, R.id.frm_good_pack_price, "field 'pv_PackPrice'", PriceView.class);
    target.pv_BulkPrice = Utils.findRequiredViewAsType(source, R.id.frm_good_bulk_price, "field 'pv_BulkPrice'", PriceView.class);
    target.tv_priceInfo = Utils.findRequiredViewAsType(source, R.id.gooddetails_bulkprice_info, "field 'tv_priceInfo'", TextView.class);
    target.tv_LeftQty = Utils.findRequiredViewAsType(source, R.id.gooddetails_left_qty, "field 'tv_LeftQty'", TextView.class);
    target.rl_GoodPrice = Utils.findRequiredViewAsType(source, R.id.frm_good_price, "field 'rl_GoodPrice'", RelativeLayout.class);
    target.tv_Vender = Utils.findRequiredViewAsType(source, R.id.frm_good_vender, "field 'tv_Vender'", TextView.class);
    target.tv_Spec = Utils.findRequiredViewAsType(source, R.id.frm_good_spec, "field 'tv_Spec'", TextView.class);
    target.tv_Brand = Utils.findRequiredViewAsType(source, R.id.frm_good_brand, "field 'tv_Brand'", TextView.class);
    target.tv_Category = Utils.findRequiredViewAsType(source, R.id.frm_good_category, "field 'tv_Category'", TextView.class);
    target.tv_Mintobuy = Utils.findRequiredViewAsType(source, R.id.frm_good_mintobuy, "field 'tv_Mintobuy'", TextView.class);
    target.tv_Linecode = Utils.findRequiredViewAsType(source, R.id.frm_good_linecode, "field 'tv_Linecode'", TextView.class);
    target.tv_Monthsale = Utils.findRequiredViewAsType(source, R.id.frm_good_momthsale, "field 'tv_Monthsale'", TextView.class);
    // The promotion list is bound as ListViewForScrollView, so the layout element must be of that
    // type or the cast fails.
    target.lv_ListviewProm = Utils.findRequiredViewAsType(source, R.id.goods_listview_prom, "field 'lv_ListviewProm'", ListViewForScrollView.class);
    target.ll_layoutInfo = Utils.findRequiredViewAsType(source, R.id.gooddetails_linlayout_info, "field 'll_layoutInfo'", LinearLayout.class);
    target.ll_NoStockInfo = Utils.findRequiredViewAsType(source, R.id.gooddetails_no_stock_info, "field 'll_NoStockInfo'", LinearLayout.class);
    target.tv_ContactSupplier = Utils.findRequiredViewAsType(source, R.id.gooddetails_text_contact_supplier, "field 'tv_ContactSupplier'", TextView.class);
    target.tv_ContactShop = Utils.findRequiredViewAsType(source, R.id.gooddetails_text_contact_shop, "field 'tv_ContactShop'", TextView.class);
    target.tv_AttentionGoods = Utils.findRequiredViewAsType(source, R.id.gooddetails_text_attention_goods, "field 'tv_AttentionGoods'", TextView.class);
    target.tv_Carttotal = Utils.findRequiredViewAsType(source, R.id.gooddetails_text_carttotal, "field 'tv_Carttotal'", TextView.class);
    target.ll_Gocart = Utils.findRequiredViewAsType(source, R.id.gooddetails_linlayout_gocart, "field 'll_Gocart'", LinearLayout.class);
    target.tv_Addcart = Utils.findRequiredViewAsType(source, R.id.gooddetails_text_addcart, "field 'tv_Addcart'", TextView.class);
    // areaOne and lineUpProms use findRequiredView without a type, so their fields must accept a
    // plain View.
    target.areaOne = Utils.findRequiredView(source, R.id.area_one, "field 'areaOne'");
    target.lineUpProms = Utils.findRequiredView(source, R.id.line_up_proms, "field 'lineUpProms'");
    // A LinearLayout distinct from the promotion list lv_ListviewProm bound above.
    target.goodsdetails_LinlayoutProm = Utils.findRequiredViewAsType(source, R.id.goodsdetails_linlayout_prom, "field 'goodsdetails_LinlayoutProm'", LinearLayout.class);
    target.ll_Packprice = Utils.findRequiredViewAsType(source, R.id.gooddetails_linlayout_packprice, "field 'll_Packprice'", LinearLayout.class);
    target.ll_Bulkprice = Utils.findRequiredViewAsType(source, R.id.gooddetails_linlayout_bulkprice, "field 'll_Bulkprice'", LinearLayout.class);
    target.sl_scrollview = Utils.findRequiredViewAsType(source, R.id.goodsdetails_scrollview, "field 'sl_scrollview'", ScrollView.class);
    target.tv_Index1 = Utils.findRequiredViewAsType(source, R.id.goodsdetails_tv_index1, "field 'tv_Index1'", TextView.class);
    target.tv_Index2 = Utils.findRequiredViewAsType(source, R.id.goodsdetails_tv_index2, "field 'tv_Index2'", TextView.class);
  }

  /**
   * Clears each field set by the constructor; a field added there needs a matching null here, or
   * the activity keeps a reference to that view after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;
    target.cb_img = null;
    target.iv_ImageProm = null;
    target.iv_ImageOut = null;
    target.tv_goodsName = null;
    target.image_goodsredpack = null;
    target.pv_PackPrice = null;
    target.pv_BulkPrice = null;
    target.tv_priceInfo = null;
    target.tv_LeftQty = null;
    target.rl_GoodPrice = null;
    target.tv_Vender = null;
    target.tv_Spec = null;
    target.tv_Brand = null;
    target.tv_Category = null;
    target.tv_Mintobuy = null;
    target.tv_Linecode = null;
    target.tv_Monthsale = null;
    target.lv_ListviewProm = null;
    target.ll_layoutInfo = null;
    target.ll_NoStockInfo = null;
    target.tv_ContactSupplier = null;
    target.tv_ContactShop = null;
    target.tv_AttentionGoods = null;
    target.tv_Carttotal = null;
    target.ll_Gocart = null;
    target.tv_Addcart = null;
    target.areaOne = null;
    target.lineUpProms = null;
    target.goodsdetails_LinlayoutProm = null;
    target.ll_Packprice = null;
    target.ll_Bulkprice = null;
    target.sl_scrollview = null;
    target.tv_Index1 = null;
    target.tv_Index2 = null;

    // Cleared last, after the fields, so the check above trips on any later call.
    this.target = null;
  }
}
