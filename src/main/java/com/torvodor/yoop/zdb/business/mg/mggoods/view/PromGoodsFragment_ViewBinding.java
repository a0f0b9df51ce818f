/*
 * Binds only three views of the promotion-goods layout, with no filter bar, taking them from the
 * shared supplierspecialgoods ids into the fragment's fields, and nulls them in unbind. The
 * constructor runs on the UI thread on an inflated layout, and unbind may be called once.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.GoCartAndToTopView;

/**
 * Binds the promotion-goods list, its refresh layout and cart button, and clears them on unbind.
 */
public class PromGoodsFragment_ViewBinding<T extends PromGoodsFragment> implements Unbinder {
  /**
   * Null once unbind has run.
   */
  protected T target;

  @UiThread
  public PromGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not a GoCartAndToTopView; the order of
    // these three lookups has no effect.
    target.goCart = Utils.findRequiredViewAsType(source, R.id.supplierspecialgoods_GoCart, "field 'goCart'", GoCartAndToTopView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.supplierspecialgoods_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.supplierspecialgoods_swiperefreshlayout, "field 'mSwiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goCart = null;
    target.recyclerview = null;
    target.mSwiperefreshlayout = null;

    this.target = null;
  }
}
