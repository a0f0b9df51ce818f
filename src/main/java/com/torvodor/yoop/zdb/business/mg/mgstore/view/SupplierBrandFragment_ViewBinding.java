/*
 * Connects SupplierBrandFragment's annotated fields to views inside an inflated layout and later
 * releases them. The constructor looks up each of the nine views by id in the source view and
 * checks its type, failing with the quoted field name if a view is missing or has the wrong class.
 * unbind sets the same nine fields back to null and drops the target, so it can succeed only once
 * per binding.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.SearchScanBar;
import com.torvodor.yoop.zdb.ui.WaterFallTextViews;

/**
 * Holds the fragment between binding and unbinding; it is null once unbind has run.
 */
public class SupplierBrandFragment_ViewBinding<T extends SupplierBrandFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SupplierBrandFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each assignment writes straight into a package-visible field of the fragment, which is why
    // those fields cannot be private.
    target.mBrandsearchHeader = Utils.findRequiredViewAsType(source, R.id.brandsearch_header, "field 'mBrandsearchHeader'", Header.class);
    target.mBrandsearchSearchscanbar = Utils.findRequiredViewAsType(source, R.id.brandsearch_searchscanbar, "field 'mBrandsearchSearchscanbar'", SearchScanBar.class);
    target.mBrandsearchTextClear = Utils.findRequiredViewAsType(source, R.id.brandsearch_text_clear, "field 'mBrandsearchTextClear'", TextView.class);
    target.mBrandsearchRellayoutHistory = Utils.findRequiredViewAsType(source, R.id.brandsearch_rellayout_history, "field 'mBrandsearchRellayoutHistory'", RelativeLayout.class);
    target.linlayout_history = Utils.findRequiredViewAsType(source, R.id.brandsearch_linlayout_history, "field 'linlayout_history'", LinearLayout.class);
    target.mBrandsearchSearchHistorys = Utils.findRequiredViewAsType(source, R.id.brandsearch_search_historys, "field 'mBrandsearchSearchHistorys'", WaterFallTextViews.class);
    target.linlayout_brand = Utils.findRequiredViewAsType(source, R.id.brandsearch_linlayout_brand, "field 'linlayout_brand'", LinearLayout.class);
    target.mBrandsearchBrand = Utils.findRequiredViewAsType(source, R.id.brandsearch_brand, "field 'mBrandsearchBrand'", WaterFallTextViews.class);
    target.null_layout_info = Utils.findRequiredViewAsType(source, R.id.brandsearch_null_layout_info, "field 'null_layout_info'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of clearing the fields again, because the first call set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBrandsearchHeader = null;
    target.mBrandsearchSearchscanbar = null;
    target.mBrandsearchTextClear = null;
    target.mBrandsearchRellayoutHistory = null;
    target.linlayout_history = null;
    target.mBrandsearchSearchHistorys = null;
    target.linlayout_brand = null;
    target.mBrandsearchBrand = null;
    target.null_layout_info = null;

    // Dropping the reference lets the fragment be freed and makes any later unbind fail the check
    // above.
    this.target = null;
  }
}
