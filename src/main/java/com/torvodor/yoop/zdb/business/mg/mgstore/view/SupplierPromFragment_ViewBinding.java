/*
 * Connects SupplierPromFragment's filterbar, recyclerview and refreshlayout fields to the views
 * with the matching supplierprom ids in the given root. Utils.findRequiredViewAsType fails if a
 * view is absent or has another type. unbind() nulls those three fields and then the target, so a
 * second call throws IllegalStateException. Run the constructor on the UI thread once the
 * fragment_supplierprom layout is inflated, since the fragment's setup code uses these fields.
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
import com.torvodor.yoop.zdb.ui.ComprehensiveFilterBar;

public class SupplierPromFragment_ViewBinding<T extends SupplierPromFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SupplierPromFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.filterbar = Utils.findRequiredViewAsType(source, R.id.supplierprom_filterbar, "field 'filterbar'", ComprehensiveFilterBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.supplierprom_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.supplierprom_swiperefreshlayout, "field 'refreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.filterbar = null;
    target.recyclerview = null;
    target.refreshlayout = null;

    this.target = null;
  }
}
