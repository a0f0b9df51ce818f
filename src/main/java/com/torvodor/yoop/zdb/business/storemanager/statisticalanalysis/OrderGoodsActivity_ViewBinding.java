/*
 * Connects the order statistics screen's header and empty panel to views in its layout, and later
 * releases them. Only these two fields are bound here; the expandable list is found by the
 * activity itself. unbind nulls both fields and the stored activity, and it throws if it is called
 * twice.
 */
package com.torvodor.yoop.zdb.business.storemanager.statisticalanalysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class OrderGoodsActivity_ViewBinding<T extends OrderGoodsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderGoodsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks this id or holds a different view class there.
    target.ordergoodsHeader = Utils.findRequiredViewAsType(source, R.id.ordergoods_header, "field 'ordergoodsHeader'", Header.class);
    target.ordergoodsNodata = Utils.findRequiredViewAsType(source, R.id.ordergoods_nodata, "field 'ordergoodsNodata'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.ordergoodsHeader = null;
    target.ordergoodsNodata = null;

    this.target = null;
  }
}
