/*
 * Binds the four views of OutofStockWarningActivity for ButterKnife: the constructor looks each
 * one up by id in the given source view and assigns it to the matching field of the target, and
 * unbind clears those fields again. ButterKnife.bind(this) in the activity's onCreate creates this
 * binding, so the layout must already be set by then.
 */
package com.torvodor.yoop.zdb.business.storemanager.outofstockwarning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.SearchScanBar;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LRecyclerView;

public class OutofStockWarningActivity_ViewBinding<T extends OutofStockWarningActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OutofStockWarningActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing from the
    // layout or the view has another type.
    target.outofstockHeader = Utils.findRequiredViewAsType(source, R.id.outofstock_header, "field 'outofstockHeader'", Header.class);
    target.outofstockGoodsSearch = Utils.findRequiredViewAsType(source, R.id.outofstock_goods_search, "field 'outofstockGoodsSearch'", SearchScanBar.class);
    target.outofstockGoodsList = Utils.findRequiredViewAsType(source, R.id.outofstock_goods_list, "field 'outofstockGoodsList'", LRecyclerView.class);
    target.GoodsNogoods = Utils.findRequiredViewAsType(source, R.id.outofstock_goods_nogoods, "field 'GoodsNogoods'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.outofstockHeader = null;
    target.outofstockGoodsSearch = null;
    target.outofstockGoodsList = null;
    target.GoodsNogoods = null;

    this.target = null;
  }
}
