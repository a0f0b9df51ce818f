/*
 * Looks up the goods list view once in the constructor and stores it on the fragment; unbind
 * clears that field again.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

/**
 * Binds the goods list of an OrderDetilsGoodsFragment to its view in the fragment's layout.
 */
public class OrderDetilsGoodsFragment_ViewBinding<T extends OrderDetilsGoodsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDetilsGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout lacks this id or it is not an
    // ExpandableListView.
    target.elv_GoodList = Utils.findRequiredViewAsType(source, R.id.elv_goodList, "field 'elv_GoodList'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target; so unbind must run exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.elv_GoodList = null;

    this.target = null;
  }
}
