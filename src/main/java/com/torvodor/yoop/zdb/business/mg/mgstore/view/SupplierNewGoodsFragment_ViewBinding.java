/*
 * Connects SupplierNewGoodsFragment's recyclerview, goCart and swiperefreshlayout fields to the
 * views with the matching supplierspecialgoods ids in the given root. Utils.findRequiredViewAsType
 * fails if a view is absent or has another type. unbind() nulls the same three fields and then the
 * target, so it works once; a second call throws IllegalStateException. Build the binding on the
 * UI thread, after the layout holding those ids has been inflated.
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

public class SupplierNewGoodsFragment_ViewBinding<T extends SupplierNewGoodsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SupplierNewGoodsFragment_ViewBinding(T target, View source) {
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
