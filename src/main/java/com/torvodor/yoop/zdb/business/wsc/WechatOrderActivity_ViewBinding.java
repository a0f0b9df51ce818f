/*
 * Binds seven views from a root view into fields of a WechatOrderActivity when constructed, and
 * sets them back to null in unbind. All lookups run in the constructor, and unbind may run only
 * once per binding.
 */
package com.torvodor.yoop.zdb.business.wsc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshListView;

public class WechatOrderActivity_ViewBinding<T extends WechatOrderActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public WechatOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    // Here the field name and the id differ: order_listview receives the view with id
    // frm_order_listview, and that view must be a PullToRefreshListView or a subclass of it.
    target.order_listview = Utils.findRequiredViewAsType(source, R.id.frm_order_listview, "field 'order_listview'", PullToRefreshListView.class);
    target.frm_order_text_payState = Utils.findRequiredViewAsType(source, R.id.frm_order_text_payState, "field 'frm_order_text_payState'", TextView.class);
    target.frm_order_text_packgoodsState = Utils.findRequiredViewAsType(source, R.id.frm_order_text_packgoodsState, "field 'frm_order_text_packgoodsState'", TextView.class);
    target.frm_order_text_sendType = Utils.findRequiredViewAsType(source, R.id.frm_order_text_sendType, "field 'frm_order_text_sendType'", TextView.class);
    target.frm_order_text_customerphone = Utils.findRequiredViewAsType(source, R.id.frm_order_text_customerphone, "field 'frm_order_text_customerphone'", TextView.class);
    // The view with this id must be an ImageView; a plain View would fail the type check and
    // throw.
    target.frm_order_line_one = Utils.findRequiredViewAsType(source, R.id.frm_order_line_one, "field 'frm_order_line_one'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeader = null;
    target.order_listview = null;
    target.frm_order_text_payState = null;
    target.frm_order_text_packgoodsState = null;
    target.frm_order_text_sendType = null;
    target.frm_order_text_customerphone = null;
    target.frm_order_line_one = null;

    // Cleared only after the fields so the guard above catches any later call.
    this.target = null;
  }
}
