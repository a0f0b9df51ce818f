/*
 * Looks up eleven views by resource id inside a given root view and stores each in a field of a
 * WechatCheckBillActivity, then sets those fields back to null in unbind. All lookups happen in
 * the constructor, so the root view must already hold the full layout when the binding is built.
 * Each construction supports exactly one unbind call; a second call fails.
 */
package com.torvodor.yoop.zdb.business.wsc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

/**
 * T is bounded by the activity type, so one binding class also serves subclasses of it; because it
 * writes the activity's fields directly, those fields cannot be private.
 */
public class WechatCheckBillActivity_ViewBinding<T extends WechatCheckBillActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, and that null is what marks the binding
   * as already cleared.
   */
  protected T target;

  @UiThread
  public WechatCheckBillActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source by id, casts the result to the given class and throws
    // IllegalStateException if the view is missing or of another type; the quoted text only names
    // the field in that error message.
    target.wsc_checkbill_filter_tag_lyt = Utils.findRequiredViewAsType(source, R.id.wsc_checkbill_filter_tag_lyt, "field 'wsc_checkbill_filter_tag_lyt'", LinearLayout.class);
    // The header uses the shared id header rather than a screen-specific id, so this layout must
    // contain a view with that id.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    target.wsc_checkbill_filter_day_ll = Utils.findRequiredViewAsType(source, R.id.wsc_checkbill_filter_day_ll, "field 'wsc_checkbill_filter_day_ll'", LinearLayout.class);
    target.bill_listView = Utils.findRequiredViewAsType(source, R.id.bill_listView, "field 'bill_listView'", ListView.class);
    target.wsc_checkbill_filter_day_yestoday_tv = Utils.findRequiredViewAsType(source, R.id.wsc_checkbill_filter_day_yestoday_tv, "field 'wsc_checkbill_filter_day_yestoday_tv'", TextView.class);
    target.wsc_checkbill_filter_day_week_tv = Utils.findRequiredViewAsType(source, R.id.wsc_checkbill_filter_day_week_tv, "field 'wsc_checkbill_filter_day_week_tv'", TextView.class);
    target.wsc_checkbill_filter_day_month_tv = Utils.findRequiredViewAsType(source, R.id.wsc_checkbill_filter_day_month_tv, "field 'wsc_checkbill_filter_day_month_tv'", TextView.class);
    target.wsc_checkbill_filter_day_year_tv = Utils.findRequiredViewAsType(source, R.id.wsc_checkbill_filter_day_year_tv, "field 'wsc_checkbill_filter_day_year_tv'", TextView.class);
    target.wsc_checkbill_filter_day_custom_tv = Utils.findRequiredViewAsType(source, R.id.wsc_checkbill_filter_day_custom_tv, "field 'wsc_checkbill_filter_day_custom_tv'", TextView.class);
    target.wsc_check_bill_total_money = Utils.findRequiredViewAsType(source, R.id.wsc_check_bill_total_money, "field 'wsc_check_bill_total_money'", TextView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field stops the activity holding its views after unbind, so any later use of
    // these fields in the activity sees null.
    target.wsc_checkbill_filter_tag_lyt = null;
    target.mHeader = null;
    target.wsc_checkbill_filter_day_ll = null;
    target.bill_listView = null;
    target.wsc_checkbill_filter_day_yestoday_tv = null;
    target.wsc_checkbill_filter_day_week_tv = null;
    target.wsc_checkbill_filter_day_month_tv = null;
    target.wsc_checkbill_filter_day_year_tv = null;
    target.wsc_checkbill_filter_day_custom_tv = null;
    target.wsc_check_bill_total_money = null;
    target.empty_layout = null;

    // Cleared last, after the fields, so any further unbind trips the guard above.
    this.target = null;
  }
}
