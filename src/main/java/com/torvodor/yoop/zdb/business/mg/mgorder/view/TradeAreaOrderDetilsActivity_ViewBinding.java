/*
 * Binds the activity's annotated view fields and unbinds them through the Unbinder interface. The
 * constructor finds each view by ID under source and stores it in the matching field of target.
 * The required-view lookup fails with an error naming the field if a view is absent or of the
 * wrong type. unbind nulls every field so the activity no longer holds its views, then clears
 * target so the binding can be released only once.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class TradeAreaOrderDetilsActivity_ViewBinding<T extends TradeAreaOrderDetilsActivity> implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as released.
   */
  protected T target;

  @UiThread
  public TradeAreaOrderDetilsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description string names the field, so a missing or mistyped view reports which binding
    // failed.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.orderdetils_ui_header, "field 'mHeader'", Header.class);
    target.tv_Brief = Utils.findRequiredViewAsType(source, R.id.orderdetils_tv_brief, "field 'tv_Brief'", TextView.class);
    // Plain View fields use findRequiredView, which does no cast, because no subtype is needed.
    target.view_Briefline = Utils.findRequiredView(source, R.id.orderdetils_view_briefline, "field 'view_Briefline'");
    target.ll_detilslayout = Utils.findRequiredViewAsType(source, R.id.orderdetils_ll_layout, "field 'll_detilslayout'", LinearLayout.class);
    target.tv_GoodsDetail = Utils.findRequiredViewAsType(source, R.id.orderdetils_tv_goods_detail, "field 'tv_GoodsDetail'", TextView.class);
    target.view_Detailline = Utils.findRequiredView(source, R.id.orderdetils_view_detailline, "field 'view_Detailline'");
    target.ll_goodslayout = Utils.findRequiredViewAsType(source, R.id.orderdetils_ll_detilslayout, "field 'll_goodslayout'", LinearLayout.class);
    target.vp_Dataarea = Utils.findRequiredViewAsType(source, R.id.vorderdetils_vp_dataarea, "field 'vp_Dataarea'", ViewPager.class);
    target.orderdetils_line2 = Utils.findRequiredView(source, R.id.orderdetils_view_detailline2, "field 'orderdetils_line2'");
    target.Tv_cancelorder = Utils.findRequiredViewAsType(source, R.id.orderdetils_tv_cancelorder, "field 'Tv_cancelorder'", TextView.class);
    target.torderdetilsTvGotopay = Utils.findRequiredViewAsType(source, R.id.torderdetils_tv_gotopay, "field 'torderdetilsTvGotopay'", TextView.class);
    target.orderdetilsTvReorder = Utils.findRequiredViewAsType(source, R.id.orderdetils_tv_reorder, "field 'orderdetilsTvReorder'", TextView.class);
    target.ll_operatelayout = Utils.findRequiredViewAsType(source, R.id.orderdetils_ll_operatelayout, "field 'll_operatelayout'", LinearLayout.class);
    target.emptyview_Norecord = Utils.findRequiredViewAsType(source, R.id.vorderdetils_ic_nodata, "field 'emptyview_Norecord'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeader = null;
    target.tv_Brief = null;
    target.view_Briefline = null;
    target.ll_detilslayout = null;
    target.tv_GoodsDetail = null;
    target.view_Detailline = null;
    target.ll_goodslayout = null;
    target.vp_Dataarea = null;
    target.orderdetils_line2 = null;
    target.Tv_cancelorder = null;
    target.torderdetilsTvGotopay = null;
    target.orderdetilsTvReorder = null;
    target.ll_operatelayout = null;
    target.emptyview_Norecord = null;

    // Cleared last, after every field on the activity is nulled, so the check above catches any
    // later call.
    this.target = null;
  }
}
