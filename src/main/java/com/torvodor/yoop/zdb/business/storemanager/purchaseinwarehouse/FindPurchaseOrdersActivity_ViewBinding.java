/*
 * Connects the find-purchase-orders screen's fields to views in its inflated layout, and later
 * releases them. The constructor stores the activity, looks up each required view by id under
 * source, casts it to the field's type and assigns it to one of seven fields. unbind clears those
 * same fields and drops the stored activity. The two calls pair one to one: after unbind, a second
 * call throws because target is already null.
 */
package com.torvodor.yoop.zdb.business.storemanager.purchaseinwarehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LRecyclerView;

/**
 * T lets a subclass of the activity reuse this binding, and target holds that activity from
 * construction until unbind.
 */
public class FindPurchaseOrdersActivity_ViewBinding<T extends FindPurchaseOrdersActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FindPurchaseOrdersActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field, taken from the description string, when
    // the id is absent or the view has another class, so any layout change must keep these ids and
    // view types.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.find_purchase_orders_header, "field 'mHeader'", Header.class);
    target.mRbOrdersDate = Utils.findRequiredViewAsType(source, R.id.find_purchase_orders_date, "field 'mRbOrdersDate'", RadioButton.class);
    target.mRbOrdersCompany = Utils.findRequiredViewAsType(source, R.id.find_purchase_orders_company, "field 'mRbOrdersCompany'", RadioButton.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.find_purchase_orders_rg, "field 'mRg'", RadioGroup.class);
    target.mLRvList = Utils.findRequiredViewAsType(source, R.id.find_purchase_orders_list, "field 'mLRvList'", LRecyclerView.class);
    target.mActivityFindPurchaseOrders = Utils.findRequiredViewAsType(source, R.id.activity_find_purchase_orders, "field 'mActivityFindPurchaseOrders'", LinearLayout.class);
    target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.find_purchase_orders_nodata, "field 'mNoDataView'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Checking for a cleared target turns a repeated unbind into an IllegalStateException instead
    // of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.mHeader = null;
    target.mRbOrdersDate = null;
    target.mRbOrdersCompany = null;
    target.mRg = null;
    target.mLRvList = null;
    target.mActivityFindPurchaseOrders = null;
    target.mNoDataView = null;

    // The reference is dropped last, after every field is nulled, which marks this binding as
    // spent for the check above.
    this.target = null;
  }
}
