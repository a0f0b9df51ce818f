/*
 * Copies six views from the activity's layout into its @BindView fields and clears those fields
 * again in unbind. ButterKnife.bind in the activity looks this class up by name.
 */
package com.torvodor.yoop.zdb.business.storemanager.goodslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.SearchScanBar;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LRecyclerView;

public class GoodsListActivity_ViewBinding<T extends GoodsListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type, so a layout change breaks at bind time and not later.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.goods_list_header, "field 'mHeader'", Header.class);
    target.mSearchScanBar = Utils.findRequiredViewAsType(source, R.id.goods_list_search, "field 'mSearchScanBar'", SearchScanBar.class);
    target.mLRvProductsCategory = Utils.findRequiredViewAsType(source, R.id.goods_list_category, "field 'mLRvProductsCategory'", ListView.class);
    target.mLRvProductsList = Utils.findRequiredViewAsType(source, R.id.goods_list_category_goods, "field 'mLRvProductsList'", LRecyclerView.class);
    target.mActivityProductsList = Utils.findRequiredViewAsType(source, R.id.activity_products_list, "field 'mActivityProductsList'", LinearLayout.class);
    target.mNoGoodsView = Utils.findRequiredViewAsType(source, R.id.goods_list_no_goods, "field 'mNoGoodsView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeader = null;
    target.mSearchScanBar = null;
    target.mLRvProductsCategory = null;
    target.mLRvProductsList = null;
    target.mActivityProductsList = null;
    target.mNoGoodsView = null;

    // Dropping the target reference lets the activity be released.
    this.target = null;
  }
}
