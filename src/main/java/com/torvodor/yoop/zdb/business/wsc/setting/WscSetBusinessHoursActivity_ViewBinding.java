/*
 * Connects each view field of WscSetBusinessHoursActivity to the view with the matching id under a
 * source view, and clears those fields again on unbind. The constructor must run before the
 * activity touches any of the eight fields, and unbind may be called only once.
 */
package com.torvodor.yoop.zdb.business.wsc.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class WscSetBusinessHoursActivity_ViewBinding<T extends WscSetBusinessHoursActivity> implements Unbinder {
  /**
   * Held until unbind so the same object's fields can be cleared; null afterwards.
   */
  protected T target;

  @UiThread
  public WscSetBusinessHoursActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is of
    // another type, so a layout missing one of these ids stops binding at that field.
    target.business_top_ll = Utils.findRequiredViewAsType(source, R.id.business_top_ll, "field 'business_top_ll'", LinearLayout.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    target.bussniss_whole_day_switch = Utils.findRequiredViewAsType(source, R.id.bussniss_whole_day_switch, "field 'bussniss_whole_day_switch'", CheckBox.class);
    target.bussiness_hours_ll = Utils.findRequiredViewAsType(source, R.id.bussiness_hours_ll, "field 'bussiness_hours_ll'", LinearLayout.class);
    target.bussiness_start_rl = Utils.findRequiredViewAsType(source, R.id.bussiness_start_rl, "field 'bussiness_start_rl'", RelativeLayout.class);
    target.bussiness_start_time = Utils.findRequiredViewAsType(source, R.id.bussiness_start_time, "field 'bussiness_start_time'", TextView.class);
    target.bussiness_end_rl = Utils.findRequiredViewAsType(source, R.id.bussiness_end_rl, "field 'bussiness_end_rl'", RelativeLayout.class);
    target.bussiness_end_time = Utils.findRequiredViewAsType(source, R.id.bussiness_end_time, "field 'bussiness_end_time'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this throw because the last step sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.business_top_ll = null;
    target.mHeader = null;
    target.bussniss_whole_day_switch = null;
    target.bussiness_hours_ll = null;
    target.bussiness_start_rl = null;
    target.bussiness_start_time = null;
    target.bussiness_end_rl = null;
    target.bussiness_end_time = null;

    this.target = null;
  }
}
