/*
 * Binds the header and the four range TextViews of a WscChooseSendRangeActivity from a view tree,
 * and clears those fields again when unbound.
 */
package com.torvodor.yoop.zdb.business.wsc.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class WscChooseSendRangeActivity_ViewBinding<T extends WscChooseSendRangeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WscChooseSendRangeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the layout
    // or the view has another type, so a layout change that drops one of these ids stops the
    // activity at bind time.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    target.wsc_range_half_km = Utils.findRequiredViewAsType(source, R.id.wsc_range_half_km, "field 'wsc_range_half_km'", TextView.class);
    target.wsc_range_one_km = Utils.findRequiredViewAsType(source, R.id.wsc_range_one_km, "field 'wsc_range_one_km'", TextView.class);
    target.wsc_range_three_km = Utils.findRequiredViewAsType(source, R.id.wsc_range_three_km, "field 'wsc_range_three_km'", TextView.class);
    target.wsc_range_five_km = Utils.findRequiredViewAsType(source, R.id.wsc_range_five_km, "field 'wsc_range_five_km'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeader = null;
    target.wsc_range_half_km = null;
    target.wsc_range_one_km = null;
    target.wsc_range_three_km = null;
    target.wsc_range_five_km = null;

    this.target = null;
  }
}
