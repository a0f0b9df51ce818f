/*
 * Performs the view lookups for HomeStoreManageFragment's @BindView fields: the constructor
 * assigns each field from the inflated view by id, and unbind sets them back to null and releases
 * the fragment.
 */
package com.torvodor.yoop.zdb.business.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.GridViewForScollview;
import com.torvodor.yoop.zdb.ui.SearchScanBar;

public class HomeStoreManageFragment_ViewBinding<T extends HomeStoreManageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeStoreManageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name appears in that error message.
    target.mSearchScanBar = Utils.findRequiredViewAsType(source, R.id.store_manager_search, "field 'mSearchScanBar'", SearchScanBar.class);
    target.mPurchasingManagementMenu = Utils.findRequiredViewAsType(source, R.id.store_manager_list_0, "field 'mPurchasingManagementMenu'", GridViewForScollview.class);
    target.mSupplierImportMenu = Utils.findRequiredViewAsType(source, R.id.store_manager_list_1, "field 'mSupplierImportMenu'", GridViewForScollview.class);
    target.mGoodsManageMenu = Utils.findRequiredViewAsType(source, R.id.store_manager_list_2, "field 'mGoodsManageMenu'", GridViewForScollview.class);
    target.mOtherMenu = Utils.findRequiredViewAsType(source, R.id.store_manager_list_3, "field 'mOtherMenu'", GridViewForScollview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchScanBar = null;
    target.mPurchasingManagementMenu = null;
    target.mSupplierImportMenu = null;
    target.mGoodsManageMenu = null;
    target.mOtherMenu = null;

    // Dropping the reference stops this binding from keeping the fragment reachable.
    this.target = null;
  }
}
