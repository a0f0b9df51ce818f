/*
 * Ties each view field of SupplierHistoryOrderFragment to the view with the matching id in the
 * inflated layout, and lets unbind clear those fields again. The constructor does every lookup at
 * once, and unbind nulls every field it set, so the fragment stops holding views. The shared
 * target reference makes unbind usable only once per binding.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.MySideBar;

public class SupplierHistoryOrderFragment_ViewBinding<T extends SupplierHistoryOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SupplierHistoryOrderFragment_ViewBinding(T target, View source) {
    // Kept so that unbind can later null the same fragment's fields.
    this.target = target;

    // Each lookup searches source for the id and casts the view to the field's type, throwing an
    // exception when the view is missing or has another type; the quoted field name goes into that
    // error message.
    target.text_cartqty = Utils.findRequiredViewAsType(source, R.id.pregoods_text_cartqty, "field 'text_cartqty'", TextView.class);
    target.image_totop = Utils.findRequiredViewAsType(source, R.id.pregoods_image_totop, "field 'image_totop'", ImageView.class);
    target.suppliergoods_carimage = Utils.findRequiredViewAsType(source, R.id.pregoods_carimage, "field 'suppliergoods_carimage'", ImageView.class);
    target.linlayout_pageshow = Utils.findRequiredViewAsType(source, R.id.pregoods_linlayout_pageshow, "field 'linlayout_pageshow'", LinearLayout.class);
    target.text_page = Utils.findRequiredViewAsType(source, R.id.pregoods_text_page, "field 'text_page'", TextView.class);
    target.text_totalpage = Utils.findRequiredViewAsType(source, R.id.pregoods_text_totalpage, "field 'text_totalpage'", TextView.class);
    target.text_frequency = Utils.findRequiredViewAsType(source, R.id.pregoods_text_frequency, "field 'text_frequency'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.pregoods_text_time, "field 'text_time'", TextView.class);
    target.image_show_con = Utils.findRequiredViewAsType(source, R.id.pregoods_image_show_con, "field 'image_show_con'", ImageView.class);
    target.pregoods_linlayout_querybar = Utils.findRequiredViewAsType(source, R.id.pregoods_linlayout_querybar, "field 'pregoods_linlayout_querybar'", LinearLayout.class);
    target.rellayout_orderGoods = Utils.findRequiredViewAsType(source, R.id.pregoods_rellayout_orderGoods, "field 'rellayout_orderGoods'", RelativeLayout.class);
    target.rellayout_frequencyGoods = Utils.findRequiredViewAsType(source, R.id.pregoods_rellayout_frequencyGoods, "field 'rellayout_frequencyGoods'", RelativeLayout.class);
    target.pregoods_expandablelistview = Utils.findRequiredViewAsType(source, R.id.pregoods_expandablelistview, "field 'pregoods_expandablelistview'", ExpandableListView.class);
    target.pregoods_mySideBar = Utils.findRequiredViewAsType(source, R.id.pregoods_mySideBar, "field 'pregoods_mySideBar'", MySideBar.class);
    target.frequencyGoods_linlayout_result_nullinfo = Utils.findRequiredViewAsType(source, R.id.frequencyGoods_linlayout_result_nullinfo, "field 'frequencyGoods_linlayout_result_nullinfo'", LinearLayout.class);
    target.pregoods_order = Utils.findRequiredViewAsType(source, R.id.pregoods_expandableListView_order, "field 'pregoods_order'", ExpandableListView.class);
    target.orderGoods_linlayout_result_nullinfo = Utils.findRequiredViewAsType(source, R.id.orderGoods_linlayout_result_nullinfo, "field 'orderGoods_linlayout_result_nullinfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls exactly the fields the constructor set, so the fragment keeps no reference to the
    // destroyed views.
    target.text_cartqty = null;
    target.image_totop = null;
    target.suppliergoods_carimage = null;
    target.linlayout_pageshow = null;
    target.text_page = null;
    target.text_totalpage = null;
    target.text_frequency = null;
    target.text_time = null;
    target.image_show_con = null;
    target.pregoods_linlayout_querybar = null;
    target.rellayout_orderGoods = null;
    target.rellayout_frequencyGoods = null;
    target.pregoods_expandablelistview = null;
    target.pregoods_mySideBar = null;
    target.frequencyGoods_linlayout_result_nullinfo = null;
    target.pregoods_order = null;
    target.orderGoods_linlayout_result_nullinfo = null;

    // Marks this binding as used up; @CallSuper requires subclasses that override unbind to call
    // this one.
    this.target = null;
  }
}
