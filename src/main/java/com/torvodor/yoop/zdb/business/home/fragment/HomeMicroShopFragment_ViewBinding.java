/*
 * Wires the fragment's view fields to views inside the inflated layout and later clears them
 * again. The constructor looks up each id under the given root and assigns it to the matching
 * field. unbind nulls every field and drops the target, so a second call fails.
 */
package com.torvodor.yoop.zdb.business.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.ui.GridViewForScollview;

public class HomeMicroShopFragment_ViewBinding<T extends HomeMicroShopFragment> implements Unbinder {
  /**
   * Holds the fragment while bound; it becomes null after unbind, which marks the bindings as
   * cleared.
   */
  protected T target;

  @UiThread
  public HomeMicroShopFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the stated class; the quoted field
    // name appears in the exception thrown when the view is missing or of another type.
    target.wsc_shopname = Utils.findRequiredViewAsType(source, R.id.wsc_shopname, "field 'wsc_shopname'", TextView.class);
    target.wsc_shoptype = Utils.findRequiredViewAsType(source, R.id.wsc_shoptype, "field 'wsc_shoptype'", TextView.class);
    target.wsc_take_value = Utils.findRequiredViewAsType(source, R.id.wsc_take_value, "field 'wsc_take_value'", TextView.class);
    target.wsc_today_visitor_value = Utils.findRequiredViewAsType(source, R.id.wsc_today_visitor_value, "field 'wsc_today_visitor_value'", TextView.class);
    target.wsc_take_number = Utils.findRequiredViewAsType(source, R.id.wsc_take_number, "field 'wsc_take_number'", TextView.class);
    target.wsc_week_take_number = Utils.findRequiredViewAsType(source, R.id.wsc_week_take_number, "field 'wsc_week_take_number'", TextView.class);
    target.factory_total_value = Utils.findRequiredViewAsType(source, R.id.factory_total_value, "field 'factory_total_value'", TextView.class);
    target.factory_ret_value = Utils.findRequiredViewAsType(source, R.id.factory_ret_value, "field 'factory_ret_value'", TextView.class);
    target.un_handle_order_num = Utils.findRequiredViewAsType(source, R.id.un_handle_order_num, "field 'un_handle_order_num'", TextView.class);
    // The layout must contain these custom view classes, or subclasses of them, for the cast to
    // succeed.
    target.wsc_manager_menu = Utils.findRequiredViewAsType(source, R.id.wsc_manager_menu, "field 'wsc_manager_menu'", GridViewForScollview.class);
    target.wsc_shop_setting_img = Utils.findRequiredViewAsType(source, R.id.wsc_shop_setting_img, "field 'wsc_shop_setting_img'", ImageView.class);
    target.wsc_shop_manage_img = Utils.findRequiredViewAsType(source, R.id.wsc_shop_manage_img, "field 'wsc_shop_manage_img'", CustomView.class);
    target.wsc_take_rl = Utils.findRequiredViewAsType(source, R.id.wsc_take_rl, "field 'wsc_take_rl'", RelativeLayout.class);
    target.wsc_visitor_rl = Utils.findRequiredViewAsType(source, R.id.wsc_visitor_rl, "field 'wsc_visitor_rl'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the fragment's references into a view hierarchy that is being torn
    // down.
    target.wsc_shopname = null;
    target.wsc_shoptype = null;
    target.wsc_take_value = null;
    target.wsc_today_visitor_value = null;
    target.wsc_take_number = null;
    target.wsc_week_take_number = null;
    target.factory_total_value = null;
    target.factory_ret_value = null;
    target.un_handle_order_num = null;
    target.wsc_manager_menu = null;
    target.wsc_shop_setting_img = null;
    target.wsc_shop_manage_img = null;
    target.wsc_take_rl = null;
    target.wsc_visitor_rl = null;

    // Clearing the target is what makes the guard above throw on a repeated call.
    this.target = null;
  }
}
