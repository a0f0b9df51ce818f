/*
 * Looks up four required views of the all-goods layout by id and writes them straight into the
 * fragment's fields, so the fragment can use them as soon as the constructor returns. The
 * constructor expects source to be the already inflated layout and runs on the UI thread. unbind
 * undoes the same four fields and may be called only once.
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
import com.torvodor.yoop.zdb.ui.ComprehensiveFilterBar;
import com.torvodor.yoop.zdb.ui.GoCartAndToTopView;

/**
 * Binds the all-goods list, its filter bar, refresh layout and cart button, and clears them on unbind.
 */
public class AllGoodsFragment_ViewBinding<T extends AllGoodsFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and later uses that to detect a
   * repeated call.
   */
  protected T target;

  @UiThread
  public AllGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted field name appears only in that error.
    target.allgoods_recyclerview = Utils.findRequiredViewAsType(source, R.id.allgoods_recyclerview, "field 'allgoods_recyclerview'", RecyclerView.class);
    target.mFilterBar = Utils.findRequiredViewAsType(source, R.id.allgoods_comprehensivefilterbar, "field 'mFilterBar'", ComprehensiveFilterBar.class);
    target.allgoods_swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.allgoods_swiperefreshlayout, "field 'allgoods_swiperefreshlayout'", SwipeRefreshLayout.class);
    target.allgoods_GoCart = Utils.findRequiredViewAsType(source, R.id.allgoods_GoCart, "field 'allgoods_GoCart'", GoCartAndToTopView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment let go of its views, and any later use of them fails at
    // once.
    target.allgoods_recyclerview = null;
    target.mFilterBar = null;
    target.allgoods_swiperefreshlayout = null;
    target.allgoods_GoCart = null;

    this.target = null;
  }
}
