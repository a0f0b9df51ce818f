/*
 * Connects SupplierAllGoodsFragment's seven view fields to views found by id in the given root
 * view, and clears them on unbind. These are the comp and price layouts and texts, the goods
 * RecyclerView, the GoCartAndToTopView and the SwipeRefreshLayout. Each lookup uses
 * Utils.findRequiredViewAsType, so a layout that lacks an id or holds the wrong view type fails
 * when the binding is built rather than on first use.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.GoCartAndToTopView;

public class SupplierAllGoodsFragment_ViewBinding<T extends SupplierAllGoodsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SupplierAllGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Field names differ from the ids: the supplierallgoods_ prefix is dropped for the four comp
    // and price views, while the other three keep it.
    target.linlayout_comp = Utils.findRequiredViewAsType(source, R.id.supplierallgoods_linlayout_comp, "field 'linlayout_comp'", LinearLayout.class);
    target.text_comp = Utils.findRequiredViewAsType(source, R.id.supplierallgoods_text_comp, "field 'text_comp'", TextView.class);
    target.linlayout_price = Utils.findRequiredViewAsType(source, R.id.supplierallgoods_linlayout_price, "field 'linlayout_price'", LinearLayout.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.supplierallgoods_text_price, "field 'text_price'", TextView.class);
    target.supplierallgoods_recyclerview = Utils.findRequiredViewAsType(source, R.id.supplierallgoods_recyclerview, "field 'supplierallgoods_recyclerview'", RecyclerView.class);
    target.supplierallgoods_GoCart = Utils.findRequiredViewAsType(source, R.id.supplierallgoods_GoCart, "field 'supplierallgoods_GoCart'", GoCartAndToTopView.class);
    target.supplierallgoods_swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.supplierallgoods_swiperefreshlayout, "field 'supplierallgoods_swiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and the throw stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linlayout_comp = null;
    target.text_comp = null;
    target.linlayout_price = null;
    target.text_price = null;
    target.supplierallgoods_recyclerview = null;
    target.supplierallgoods_GoCart = null;
    target.supplierallgoods_swiperefreshlayout = null;

    // Dropping the target releases the fragment and makes any later unbind call fail.
    this.target = null;
  }
}
