/*
 * Binds the views of GoodsOutWarehouseActivity in the ButterKnife style. The constructor finds
 * each required view in the source view, stores it in a field of the target, and routes taps on
 * the "next" view to target.next(). unbind() reverses this: it clears those fields and removes the
 * click listener. The target's view fields are set only between construction and unbind, and
 * unbind may run only once.
 */
package com.torvodor.yoop.zdb.business.storemanager.goodsoutwarehouse;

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

public class GoodsOutWarehouseActivity_ViewBinding<T extends GoodsOutWarehouseActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View nextView;

  @UiThread
  public GoodsOutWarehouseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.goods_out_warehouse_header, "field 'mHeader'", Header.class);
    target.mSearchScanBar = Utils.findRequiredViewAsType(source, R.id.goods_out_warehouse_search, "field 'mSearchScanBar'", SearchScanBar.class);
    target.mLRvGoodsCategory = Utils.findRequiredViewAsType(source, R.id.goods_out_warehouse_goods_category, "field 'mLRvGoodsCategory'", ListView.class);
    target.mLRvGoodsList = Utils.findRequiredViewAsType(source, R.id.goods_out_warehouse_goods_list, "field 'mLRvGoodsList'", LRecyclerView.class);
    target.mActivityGoodsInWarehouse = Utils.findRequiredViewAsType(source, R.id.activity_goods_out_warehouse, "field 'mActivityGoodsInWarehouse'", LinearLayout.class);
    target.mTvSpeciesCount = Utils.findRequiredViewAsType(source, R.id.goods_out_warehouse_species_count, "field 'mTvSpeciesCount'", TextView.class);
    // Uses a plain lookup followed by a cast because the same view fills a field and also receives
    // the click handler.
    View view = Utils.findRequiredView(source, R.id.goods_out_warehouse_next, "field 'mTvNext' and method 'next'");
    target.mTvNext = Utils.castView(view, R.id.goods_out_warehouse_next, "field 'mTvNext'", TextView.class);
    nextView = view;
    // The debouncing listener passes on one tap and drops fast repeated taps, so next() is not run
    // twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.mNoGoodsView = Utils.findRequiredViewAsType(source, R.id.goods_out_warehouse_no_goods, "field 'mNoGoodsView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeader = null;
    target.mSearchScanBar = null;
    target.mLRvGoodsCategory = null;
    target.mLRvGoodsList = null;
    target.mActivityGoodsInWarehouse = null;
    target.mTvSpeciesCount = null;
    target.mTvNext = null;
    target.mNoGoodsView = null;

    // Detaching the listener stops a later tap on the retained view from calling next() on an
    // activity that has been unbound.
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
