/*
 * Connects views of a layout to fields of a ReleaseGoodsActivity and releases them again. The
 * constructor finds each view in source by resource id, checks it against the stated class and
 * assigns it to the target's field. unbind nulls the same fields and then clears target, so a
 * binding can be unbound only once. Most input fields are bound as ClearEditText, while the time
 * field is a plain TextView.
 */
package com.torvodor.yoop.zdb.business.wsc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.ClearEditText;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.ui.Header;

/**
 * The type bound lets this accept ReleaseGoodsActivity or any subclass while keeping target typed
 * as that subclass.
 */
public class ReleaseGoodsActivity_ViewBinding<T extends ReleaseGoodsActivity> implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; null means the bindings are cleared.
   */
  protected T target;

  /**
   * Call on the UI thread. Each lookup throws IllegalStateException when source lacks the id or
   * the view found has another class, and the error names the field from the quoted text.
   */
  @UiThread
  public ReleaseGoodsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.wsc_release_good_name_et = Utils.findRequiredViewAsType(source, R.id.wsc_release_good_name_et, "field 'wsc_release_good_name_et'", ClearEditText.class);
    target.wsc_release_good_unit_et = Utils.findRequiredViewAsType(source, R.id.wsc_release_good_unit_et, "field 'wsc_release_good_unit_et'", ClearEditText.class);
    target.wsc_release_good_standard_et = Utils.findRequiredViewAsType(source, R.id.wsc_release_good_standard_et, "field 'wsc_release_good_standard_et'", ClearEditText.class);
    target.wsc_release_good_barcode_et = Utils.findRequiredViewAsType(source, R.id.wsc_release_good_barcode_et, "field 'wsc_release_good_barcode_et'", ClearEditText.class);
    target.wsc_release_good_original_price_et = Utils.findRequiredViewAsType(source, R.id.wsc_release_good_original_price_et, "field 'wsc_release_good_original_price_et'", ClearEditText.class);
    target.wsc_release_good_prom_price_et = Utils.findRequiredViewAsType(source, R.id.wsc_release_good_prom_price_et, "field 'wsc_release_good_prom_price_et'", ClearEditText.class);
    target.wsc_release_good_prom_title__et = Utils.findRequiredViewAsType(source, R.id.wsc_release_good_prom_title__et, "field 'wsc_release_good_prom_title__et'", ClearEditText.class);
    target.wsc_release_good_prom_sell_limit__et = Utils.findRequiredViewAsType(source, R.id.wsc_release_good_prom_sell_limit__et, "field 'wsc_release_good_prom_sell_limit__et'", ClearEditText.class);
    target.wsc_release_good_prom_buy_limit__et = Utils.findRequiredViewAsType(source, R.id.wsc_release_good_prom_buy_limit__et, "field 'wsc_release_good_prom_buy_limit__et'", ClearEditText.class);
    // Unlike the other fields ending in _et, this one is bound as a TextView, so any TextView at
    // that id satisfies the check.
    target.wsc_release_good_prom_time_et = Utils.findRequiredViewAsType(source, R.id.wsc_release_good_prom_time_et, "field 'wsc_release_good_prom_time_et'", TextView.class);
    target.wsc_release_good_choose_time_rl = Utils.findRequiredViewAsType(source, R.id.wsc_release_good_choose_time_rl, "field 'wsc_release_good_choose_time_rl'", RelativeLayout.class);
    target.wsc_release_good_pic_img = Utils.findRequiredViewAsType(source, R.id.wsc_release_good_pic_img, "field 'wsc_release_good_pic_img'", CustomView.class);
    target.wsc_release_good_btn = Utils.findRequiredViewAsType(source, R.id.wsc_release_good_btn, "field 'wsc_release_good_btn'", Button.class);
    // The header uses the plain id header rather than one prefixed with wsc_release_good.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target is null, every later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wsc_release_good_name_et = null;
    target.wsc_release_good_unit_et = null;
    target.wsc_release_good_standard_et = null;
    target.wsc_release_good_barcode_et = null;
    target.wsc_release_good_original_price_et = null;
    target.wsc_release_good_prom_price_et = null;
    target.wsc_release_good_prom_title__et = null;
    target.wsc_release_good_prom_sell_limit__et = null;
    target.wsc_release_good_prom_buy_limit__et = null;
    target.wsc_release_good_prom_time_et = null;
    target.wsc_release_good_choose_time_rl = null;
    target.wsc_release_good_pic_img = null;
    target.wsc_release_good_btn = null;
    target.mHeader = null;

    // Dropping target last means the fields above are nulled first and the guard then rejects any
    // repeat call.
    this.target = null;
  }
}
