/*
 * Connects OrderBriefFragment's view fields to the views of an inflated layout. The constructor
 * looks up each layout id in the given source view and stores the result, cast to its declared
 * type, in the matching field; unbind sets all those fields back to null. Every lookup is
 * required, so a layout missing one of these ids, or holding a view of a different type under it,
 * makes construction fail.
 */
package com.torvodor.yoop.zdb.business.orders.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class OrderBriefFragment_ViewBinding<T extends OrderBriefFragment> implements Unbinder {
  /**
   * The fragment whose fields were filled. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public OrderBriefFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each call fails if the id is absent or the view is not of the stated class, and the quoted
    // field name appears in that error.
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_brief_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_brief_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_order_editdate = Utils.findRequiredViewAsType(source, R.id.tv_order_brief_order_editdate, "field 'tv_order_editdate'", TextView.class);
    target.tv_order_deliverydate = Utils.findRequiredViewAsType(source, R.id.tv_order_brief_order_deliverydate, "field 'tv_order_deliverydate'", TextView.class);
    target.tv_order_remark = Utils.findRequiredViewAsType(source, R.id.tv_order_brief_order_remark, "field 'tv_order_remark'", TextView.class);
    target.tv_order_supplier = Utils.findRequiredViewAsType(source, R.id.tv_order_brief_supplier, "field 'tv_order_supplier'", TextView.class);
    // The id starts with iv_ but is looked up as a TextView, so the layout must declare a TextView
    // under it.
    target.tv_order_supplier_name = Utils.findRequiredViewAsType(source, R.id.iv_order_supplier_name, "field 'tv_order_supplier_name'", TextView.class);
    target.iv_call = Utils.findRequiredViewAsType(source, R.id.iv_order_brief_call, "field 'iv_call'", ImageView.class);
    target.iv_qq = Utils.findRequiredViewAsType(source, R.id.iv_order_brief_qq, "field 'iv_qq'", ImageView.class);
    target.tv_order_supplier_address = Utils.findRequiredViewAsType(source, R.id.tv_order_brief_supplier_address, "field 'tv_order_supplier_address'", TextView.class);
    target.tv_order_value_int = Utils.findRequiredViewAsType(source, R.id.tv_order_brief_pay_value_int, "field 'tv_order_value_int'", TextView.class);
    target.tv_order_value_decimal = Utils.findRequiredViewAsType(source, R.id.tv_order_brief_pay_value_decimal, "field 'tv_order_value_decimal'", TextView.class);
    target.tv_order_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_order_brief_pay_status, "field 'tv_order_pay_status'", TextView.class);
    target.ll_order_discount_layout = Utils.findRequiredViewAsType(source, R.id.ll_order_discount_layout, "field 'll_order_discount_layout'", LinearLayout.class);
    target.tv_order_discount = Utils.findRequiredViewAsType(source, R.id.tv_order_brief_pay_discount, "field 'tv_order_discount'", TextView.class);
    target.tv_order_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_order_brief_goods_count, "field 'tv_order_goods_count'", TextView.class);
    target.ll_already_pay_layout = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_already_pay_layout, "field 'll_already_pay_layout'", LinearLayout.class);
    target.tv_order_alreay_pay = Utils.findRequiredViewAsType(source, R.id.tv_order_brief_already_pay, "field 'tv_order_alreay_pay'", TextView.class);
    target.tv_order_pay_detail = Utils.findRequiredViewAsType(source, R.id.tv_order_brief_pay_detail, "field 'tv_order_pay_detail'", TextView.class);
    target.ll_need_pay_layout = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_need_pay_layout, "field 'll_need_pay_layout'", LinearLayout.class);
    target.tv_order_need_pay = Utils.findRequiredViewAsType(source, R.id.tv_order_brief_need_pay, "field 'tv_order_need_pay'", TextView.class);
    target.mTvTobeconfirmedPay = Utils.findRequiredViewAsType(source, R.id.tv_order_brief_tobeconfirmed_pay, "field 'mTvTobeconfirmedPay'", TextView.class);
    target.mLlTobeconfirmedMoney = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_tobeconfirmed_money, "field 'mLlTobeconfirmedMoney'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the fragment's references to the old views, so the fragment must
    // not touch them until it is bound again.
    target.tv_order_no = null;
    target.tv_order_status = null;
    target.tv_order_editdate = null;
    target.tv_order_deliverydate = null;
    target.tv_order_remark = null;
    target.tv_order_supplier = null;
    target.tv_order_supplier_name = null;
    target.iv_call = null;
    target.iv_qq = null;
    target.tv_order_supplier_address = null;
    target.tv_order_value_int = null;
    target.tv_order_value_decimal = null;
    target.tv_order_pay_status = null;
    target.ll_order_discount_layout = null;
    target.tv_order_discount = null;
    target.tv_order_goods_count = null;
    target.ll_already_pay_layout = null;
    target.tv_order_alreay_pay = null;
    target.tv_order_pay_detail = null;
    target.ll_need_pay_layout = null;
    target.tv_order_need_pay = null;
    target.mTvTobeconfirmedPay = null;
    target.mLlTobeconfirmedMoney = null;

    // Dropping the target makes this binding unusable; a new view needs a new binding.
    this.target = null;
  }
}
