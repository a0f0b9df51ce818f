/*
 * Connects the three view fields of SupplierHotGoodsFragment to the views with matching ids in
 * source: a recycler list, a cart and back-to-top control, and a pull-to-refresh container. unbind
 * clears them again. Each lookup throws an exception when the id is missing or the view has
 * another type. unbind nulls the fields and target, so calling it a second time throws
 * IllegalStateException.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.GoCartAndToTopView;

public class SupplierHotGoodsFragment_ViewBinding<T extends SupplierHotGoodsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SupplierHotGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.supplierspecialgoods_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.goCart = Utils.findRequiredViewAsType(source, R.id.supplierspecialgoods_GoCart, "field 'goCart'", GoCartAndToTopView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.supplierspecialgoods_swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.goCart = null;
    target.swiperefreshlayout = null;

    this.target = null;
  }
}
