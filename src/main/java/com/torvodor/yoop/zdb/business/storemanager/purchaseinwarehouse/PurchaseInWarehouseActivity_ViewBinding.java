/*
 * Connects the purchase-in-warehouse screen's fields to views in its inflated layout, and later
 * releases them. The constructor keeps the activity and assigns six fields, each found by id under
 * source and cast to its declared type. unbind nulls the same six fields and then the stored
 * activity, so it can succeed only once per construction.
 */
package com.torvodor.yoop.zdb.business.storemanager.purchaseinwarehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.SearchScanBar;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LRecyclerView;

/**
 * target is kept between construction and unbind so that unbind can clear the same activity's
 * fields.
 */
public class PurchaseInWarehouseActivity_ViewBinding<T extends PurchaseInWarehouseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PurchaseInWarehouseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw with the quoted field name,
    // so the layout must keep every one of these ids and view types.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.purchase_in_warehouse_header, "field 'mHeader'", Header.class);
    target.mSearchScanBar = Utils.findRequiredViewAsType(source, R.id.purchase_in_warehouse_search, "field 'mSearchScanBar'", SearchScanBar.class);
    target.mLRvProductList = Utils.findRequiredViewAsType(source, R.id.purchase_in_warehouse_product_list, "field 'mLRvProductList'", LRecyclerView.class);
    target.mTvTakePartGoods = Utils.findRequiredViewAsType(source, R.id.purchase_in_warehouse_part, "field 'mTvTakePartGoods'", TextView.class);
    target.mTvTakeAllGoods = Utils.findRequiredViewAsType(source, R.id.purchase_in_warehouse_all, "field 'mTvTakeAllGoods'", TextView.class);
    target.mActivityPurchaseInWarehouse = Utils.findRequiredViewAsType(source, R.id.activity_purchase_in_warehouse, "field 'mActivityPurchaseInWarehouse'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.mHeader = null;
    target.mSearchScanBar = null;
    target.mLRvProductList = null;
    target.mTvTakePartGoods = null;
    target.mTvTakeAllGoods = null;
    target.mActivityPurchaseInWarehouse = null;

    // Clearing target last lets the check above recognise an already-unbound binding.
    this.target = null;
  }
}
