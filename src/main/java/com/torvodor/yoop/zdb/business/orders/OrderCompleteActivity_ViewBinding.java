/*
 * Connects OrderCompleteActivity's annotated fields and click handler to the inflated views. The
 * constructor finds the header, list and total views and puts them into the target's fields. It
 * also wires bt_goToOrder through a debouncing listener to goToOrder. unbind undoes this, and it
 * can run only once per binding.
 */
package com.torvodor.yoop.zdb.business.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class OrderCompleteActivity_ViewBinding<T extends OrderCompleteActivity> implements Unbinder {
  protected T target;

  private View goToOrderView;

  @UiThread
  public OrderCompleteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view id is missing or has the wrong type; the string names
    // the field in that error.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    target.lv_orders = Utils.findRequiredViewAsType(source, R.id.lv_orders, "field 'lv_orders'", ListView.class);
    target.tv_totalOrderValue = Utils.findRequiredViewAsType(source, R.id.tv_totalOrderValue, "field 'tv_totalOrderValue'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_goToOrder, "method 'goToOrder'");
    goToOrderView = view;
    // The debouncing listener drops rapid repeat taps before calling goToOrder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToOrder(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeader = null;
    target.lv_orders = null;
    target.tv_totalOrderValue = null;

    // Removing the listener stops the button from calling back into a target that is being
    // released.
    goToOrderView.setOnClickListener(null);
    goToOrderView = null;

    this.target = null;
  }
}
