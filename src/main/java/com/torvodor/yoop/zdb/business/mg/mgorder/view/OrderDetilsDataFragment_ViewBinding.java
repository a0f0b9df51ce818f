/*
 * Wires the order detail fragment's fields to views in an inflated layout and later releases them.
 * The constructor looks up each view by resource id under source and stores it straight into the
 * matching field of the target, so the fragment's fields are filled as soon as this object is
 * built. unbind nulls those same fields and then its own target reference, after which any further
 * unbind call throws.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class OrderDetilsDataFragment_ViewBinding<T extends OrderDetilsDataFragment> implements Unbinder {
  /**
   * Held until unbind sets it to null; that null is the marker unbind checks to detect a repeated
   * call.
   */
  protected T target;

  /**
   * source must be the root of a view tree containing every listed id; the description string in
   * each lookup names the field, so a missing or wrongly typed view fails with an error saying
   * which field it was.
   */
  @UiThread
  public OrderDetilsDataFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup both finds the view and casts it to the class given as the last argument, so the
    // fragment's field must accept that class.
    target.tv_Orderno = Utils.findRequiredViewAsType(source, R.id.orderdetils_tv_orderno, "field 'tv_Orderno'", TextView.class);
    target.tv_Orderstatus = Utils.findRequiredViewAsType(source, R.id.orderdetils_tv_orderstatus, "field 'tv_Orderstatus'", TextView.class);
    target.tv_Ordereditdate = Utils.findRequiredViewAsType(source, R.id.orderdetils_tv_ordereditdate, "field 'tv_Ordereditdate'", TextView.class);
    target.tv_Deliverydate = Utils.findRequiredViewAsType(source, R.id.tv_order_brief_order_deliverydate, "field 'tv_Deliverydate'", TextView.class);
    target.tv_Orderremark = Utils.findRequiredViewAsType(source, R.id.torderdetils_tv_orderremark, "field 'tv_Orderremark'", TextView.class);
    target.tv_Supplier = Utils.findRequiredViewAsType(source, R.id.orderdetils_tv_supplier, "field 'tv_Supplier'", TextView.class);
    target.tv_Suppliername = Utils.findRequiredViewAsType(source, R.id.orderdetils_tv_suppliername, "field 'tv_Suppliername'", TextView.class);
    target.iv_Call = Utils.findRequiredViewAsType(source, R.id.orderdetils_iv_call, "field 'iv_Call'", ImageView.class);
    target.tv_Supplieraddress = Utils.findRequiredViewAsType(source, R.id.orderdetils_tv_supplieraddress, "field 'tv_Supplieraddress'", TextView.class);
    target.tv_Payvalueint = Utils.findRequiredViewAsType(source, R.id.orderdetils_tv_payvalueint, "field 'tv_Payvalueint'", TextView.class);
    target.tv_Payvaluedecimal = Utils.findRequiredViewAsType(source, R.id.orderdetils_tv_payvaluedecimal, "field 'tv_Payvaluedecimal'", TextView.class);
    target.tv_Paystatus = Utils.findRequiredViewAsType(source, R.id.orderdetils_tv_paystatus, "field 'tv_Paystatus'", TextView.class);
    target.tv_Paydiscount = Utils.findRequiredViewAsType(source, R.id.orderdetils_tv_paydiscount, "field 'tv_Paydiscount'", TextView.class);
    target.tv_Goodscount = Utils.findRequiredViewAsType(source, R.id.orderdetils_tv_goodscount, "field 'tv_Goodscount'", TextView.class);
    target.tv_Alreadypay = Utils.findRequiredViewAsType(source, R.id.orderdetils_tv_alreadypay, "field 'tv_Alreadypay'", TextView.class);
    target.tv_Needpay = Utils.findRequiredViewAsType(source, R.id.orderdetils_tv_needpay, "field 'tv_Needpay'", TextView.class);
    // These lookups bind container rows typed as LinearLayout, so a layout declaring a different
    // view type at these ids fails at binding time rather than later.
    target.ll_Orderremark = Utils.findRequiredViewAsType(source, R.id.torderdetils_ll_orderremark, "field 'll_Orderremark'", LinearLayout.class);
    target.iv_Qq = Utils.findRequiredViewAsType(source, R.id.orderdetils_iv_qq, "field 'iv_Qq'", ImageView.class);
    target.ll_Discountlayout = Utils.findRequiredViewAsType(source, R.id.orderdetils_ll_discountlayout, "field 'll_Discountlayout'", LinearLayout.class);
    target.ll_Alreadypaylayout = Utils.findRequiredViewAsType(source, R.id.orderdetils_ll_alreadypaylayout, "field 'll_Alreadypaylayout'", LinearLayout.class);
    target.ll_Needpaylayout = Utils.findRequiredViewAsType(source, R.id.orderdetils_ll_needpaylayout, "field 'll_Needpaylayout'", LinearLayout.class);
    target.tv_Payways = Utils.findRequiredViewAsType(source, R.id.torderdetils_tv_payways, "field 'tv_Payways'", TextView.class);
    target.ll_Payways = Utils.findRequiredViewAsType(source, R.id.torderdetils_ll_payways, "field 'll_Payways'", LinearLayout.class);
    target.tv_Paytime = Utils.findRequiredViewAsType(source, R.id.torderdetils_tv_paytime, "field 'tv_Paytime'", TextView.class);
    target.ll_Paytime = Utils.findRequiredViewAsType(source, R.id.torderdetils_ll_paytime, "field 'll_Paytime'", LinearLayout.class);
  }

  /**
   * CallSuper means a subclass overriding unbind still has to call this version so the fields get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first call leaves this.target null, so a second call throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the fragment's references to the layout's views; the list
    // mirrors the constructor field for field.
    target.tv_Orderno = null;
    target.tv_Orderstatus = null;
    target.tv_Ordereditdate = null;
    target.tv_Deliverydate = null;
    target.tv_Orderremark = null;
    target.tv_Supplier = null;
    target.tv_Suppliername = null;
    target.iv_Call = null;
    target.tv_Supplieraddress = null;
    target.tv_Payvalueint = null;
    target.tv_Payvaluedecimal = null;
    target.tv_Paystatus = null;
    target.tv_Paydiscount = null;
    target.tv_Goodscount = null;
    target.tv_Alreadypay = null;
    target.tv_Needpay = null;
    target.ll_Orderremark = null;
    target.iv_Qq = null;
    target.ll_Discountlayout = null;
    target.ll_Alreadypaylayout = null;
    target.ll_Needpaylayout = null;
    target.tv_Payways = null;
    target.ll_Payways = null;
    target.tv_Paytime = null;
    target.ll_Paytime = null;

    // Cleared only after the fields, so the state check above trips on any later call.
    this.target = null;
  }
}
