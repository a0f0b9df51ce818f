/*
 * Binds GoodsInWarehouseActivity's views to its fields and routes clicks on the next view to the
 * activity's next() method. The constructor finds each view by id in source, checks its type and
 * stores it on target. For the next view it also keeps the untyped view in nextView so its
 * listener can be removed later. unbind nulls every field, detaches that listener and clears
 * target, and throws if called a second time.
 */
package com.torvodor.yoop.zdb.business.storemanager.goodsinwarehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.SearchScanBar;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LRecyclerView;

public class GoodsInWarehouseActivity_ViewBinding<T extends GoodsInWarehouseActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.mTvNext so unbind still reaches the view after the target's fields are
   * nulled.
   */
  private View nextView;

  @UiThread
  public GoodsInWarehouseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.goods_in_warehouse_header, "field 'mHeader'", Header.class);
    target.mSearchScanBar = Utils.findRequiredViewAsType(source, R.id.goods_in_warehouse_search, "field 'mSearchScanBar'", SearchScanBar.class);
    target.mLRvGoodsCategory = Utils.findRequiredViewAsType(source, R.id.goods_in_warehouse_goods_category, "field 'mLRvGoodsCategory'", ListView.class);
    target.mLRvGoodsList = Utils.findRequiredViewAsType(source, R.id.goods_in_warehouse_goods_list, "field 'mLRvGoodsList'", LRecyclerView.class);
    target.mActivityGoodsInWarehouse = Utils.findRequiredViewAsType(source, R.id.activity_goods_in_warehouse, "field 'mActivityGoodsInWarehouse'", LinearLayout.class);
    target.mTvSpeciesCount = Utils.findRequiredViewAsType(source, R.id.goods_in_warehouse_species_count, "field 'mTvSpeciesCount'", TextView.class);
    View view;
    // Found untyped first, then cast, so the same view can both receive the listener and be stored
    // as a TextView. The quoted text names both the field and the next method in any lookup error.
    view = Utils.findRequiredView(source, R.id.goods_in_warehouse_next, "field 'mTvNext' and method 'next'");
    target.mTvNext = Utils.castView(view, R.id.goods_in_warehouse_next, "field 'mTvNext'", TextView.class);
    nextView = view;
    // The debouncing listener ignores rapid repeat taps, so a burst of taps calls next() once
    // rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.mNoGoodsView = Utils.findRequiredViewAsType(source, R.id.goods_in_warehouse_no_goods, "field 'mNoGoodsView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeader = null;
    target.mSearchScanBar = null;
    target.mLRvGoodsCategory = null;
    target.mLRvGoodsList = null;
    target.mActivityGoodsInWarehouse = null;
    target.mTvSpeciesCount = null;
    target.mTvNext = null;
    target.mNoGoodsView = null;

    // The listener must be removed before nextView is nulled, or clicks would keep calling next()
    // on an activity whose fields are already null.
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
