/*
 * Connects SupplierActivity's four @BindView fields to views in the given layout and clears them
 * again. The constructor looks up each id with Utils.findRequiredViewAsType, which throws if a
 * view is missing or has another type, then assigns it to the activity field. unbind nulls those
 * fields and the target, and a second call throws IllegalStateException.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.NoScrollViewPager;
import com.torvodor.yoop.zdb.ui.SearchScanBar;
import com.torvodor.yoop.zdb.ui.SupplierBottomBar;

public class SupplierActivity_ViewBinding<T extends SupplierActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SupplierActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.supplier_header = Utils.findRequiredViewAsType(source, R.id.supplier_header, "field 'supplier_header'", Header.class);
    target.supplier_searchbar = Utils.findRequiredViewAsType(source, R.id.supplier_searchbar, "field 'supplier_searchbar'", SearchScanBar.class);
    target.supplier_viewpager = Utils.findRequiredViewAsType(source, R.id.supplier_viewpager, "field 'supplier_viewpager'", NoScrollViewPager.class);
    target.supplier_bottombar = Utils.findRequiredViewAsType(source, R.id.supplier_bottombar, "field 'supplier_bottombar'", SupplierBottomBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.supplier_header = null;
    target.supplier_searchbar = null;
    target.supplier_viewpager = null;
    target.supplier_bottombar = null;

    this.target = null;
  }
}
