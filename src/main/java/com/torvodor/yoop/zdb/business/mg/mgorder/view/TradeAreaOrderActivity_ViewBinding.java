/*
 * Binds the trade area order activity's header, text views, order RecyclerView, a line view and
 * the swipe refresh layout from its view tree, then clears those fields in unbind. As with the
 * fragment binding, the constructor fills the fields at once and a second unbind call throws.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class TradeAreaOrderActivity_ViewBinding<T extends TradeAreaOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TradeAreaOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.order_ui_header, "field 'mHeader'", Header.class);
    target.text_date = Utils.findRequiredViewAsType(source, R.id.order_text_date, "field 'text_date'", TextView.class);
    target.text_orderState = Utils.findRequiredViewAsType(source, R.id.order_text_orderState, "field 'text_orderState'", TextView.class);
    target.text_payState = Utils.findRequiredViewAsType(source, R.id.order_text_payState, "field 'text_payState'", TextView.class);
    target.text_more = Utils.findRequiredViewAsType(source, R.id.order_text_more, "field 'text_more'", TextView.class);
    target.rv_orderList = Utils.findRequiredViewAsType(source, R.id.order_rv_orderlist, "field 'rv_orderList'", RecyclerView.class);
    // Uses findRequiredView with no type argument, so any view type at this id is accepted and no
    // cast can fail.
    target.view_lineOne = Utils.findRequiredView(source, R.id.order_line_one, "field 'view_lineOne'");
    target.sr_Refreshlayout = Utils.findRequiredViewAsType(source, R.id.order_sr_refreshlayout, "field 'sr_Refreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, since the last step below sets it to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeader = null;
    target.text_date = null;
    target.text_orderState = null;
    target.text_payState = null;
    target.text_more = null;
    target.rv_orderList = null;
    target.view_lineOne = null;
    target.sr_Refreshlayout = null;

    // Done after the fields are cleared so the guard above rejects any later call.
    this.target = null;
  }
}
