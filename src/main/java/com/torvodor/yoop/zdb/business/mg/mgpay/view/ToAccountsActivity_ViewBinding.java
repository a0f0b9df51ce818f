/*
 * Looks up the views of a ToAccountsActivity layout by id, assigns them straight into the
 * activity's fields, and later clears them through ButterKnife's Unbinder contract. The
 * constructor searches under the given source root, so the layout must contain every id and the
 * target fields must be writable from this package. unbind releases all references once, after
 * which this binding cannot be reused.
 */
package com.torvodor.yoop.zdb.business.mg.mgpay.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.PriceView;

public class ToAccountsActivity_ViewBinding<T extends ToAccountsActivity> implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public ToAccountsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the quoted field
    // name goes into that error message.
    target.text_venderName = Utils.findRequiredViewAsType(source, R.id.act_tobalance_text_venderName, "field 'text_venderName'", TextView.class);
    target.text_sheetId = Utils.findRequiredViewAsType(source, R.id.act_tobalance_text_sheetId, "field 'text_sheetId'", TextView.class);
    // The payment amount is bound as the app's own PriceView rather than a plain TextView.
    target.text_payValue = Utils.findRequiredViewAsType(source, R.id.act_tobalance_text_payValue, "field 'text_payValue'", PriceView.class);
    target.check_payDelivery = Utils.findRequiredViewAsType(source, R.id.act_tobalance_check_payDelivery, "field 'check_payDelivery'", CheckBox.class);
    target.check_paynow = Utils.findRequiredViewAsType(source, R.id.act_tobalance_check_paynow, "field 'check_paynow'", CheckBox.class);
    target.edit_realPay = Utils.findRequiredViewAsType(source, R.id.act_tobalance_edit_realPay, "field 'edit_realPay'", EditText.class);
    target.act_tobalance_button = Utils.findRequiredViewAsType(source, R.id.act_tobalance_button, "field 'act_tobalance_button'", Button.class);
    target.text_payDelivery = Utils.findRequiredViewAsType(source, R.id.act_tobalance_text_payDelivery, "field 'text_payDelivery'", TextView.class);
    target.rellayout_payDelivery = Utils.findRequiredViewAsType(source, R.id.act_tobalance_rellayout_payDelivery, "field 'rellayout_payDelivery'", RelativeLayout.class);
    target.rellayout_paynow = Utils.findRequiredViewAsType(source, R.id.act_tobalance_rellayout_paynow, "field 'rellayout_paynow'", RelativeLayout.class);
    target.rellayout_realPay = Utils.findRequiredViewAsType(source, R.id.act_tobalance_rellayout_realPay, "field 'rellayout_realPay'", RelativeLayout.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be garbage-collected even while the activity object lives
    // on.
    target.text_venderName = null;
    target.text_sheetId = null;
    target.text_payValue = null;
    target.check_payDelivery = null;
    target.check_paynow = null;
    target.edit_realPay = null;
    target.act_tobalance_button = null;
    target.text_payDelivery = null;
    target.rellayout_payDelivery = null;
    target.rellayout_paynow = null;
    target.rellayout_realPay = null;
    target.mHeader = null;

    // Cleared last, so the check above catches any later call.
    this.target = null;
  }
}
