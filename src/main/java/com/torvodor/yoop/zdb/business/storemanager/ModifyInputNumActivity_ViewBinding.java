/*
 * Binds the views of a ModifyInputNumActivity layout to the activity's fields, and clears those
 * fields again. The constructor finds each view by resource id inside source, checks its class and
 * stores it in the matching field on target. unbind nulls the same fields and drops target. The
 * fields are usable only after construction, and unbind works once per instance because a second
 * call finds target already null and throws.
 */
package com.torvodor.yoop.zdb.business.storemanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.LineEditText;

/**
 * T lets the same binding serve ModifyInputNumActivity or any subclass of it, since every field
 * written is reached through T.
 */
public class ModifyInputNumActivity_ViewBinding<T extends ModifyInputNumActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null after unbind, and that null is what unbind
   * checks to detect a repeat call.
   */
  protected T target;

  @UiThread
  public ModifyInputNumActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted text names the field in that error, so a layout edit that drops or retypes a view
    // fails here with the field named.
    target.mInputHeader = Utils.findRequiredViewAsType(source, R.id.goods_warehouse_input_header, "field 'mInputHeader'", Header.class);
    target.mInputGoodsName = Utils.findRequiredViewAsType(source, R.id.modify_input_goods_name, "field 'mInputGoodsName'", TextView.class);
    target.mInputGoodsCode = Utils.findRequiredViewAsType(source, R.id.modify_input_goods_code, "field 'mInputGoodsCode'", TextView.class);
    target.mInputGoodsSpec = Utils.findRequiredViewAsType(source, R.id.modify_input_goods_spec, "field 'mInputGoodsSpec'", TextView.class);
    target.mInputGoodsStock = Utils.findRequiredViewAsType(source, R.id.modify_input_goods_stock, "field 'mInputGoodsStock'", TextView.class);
    target.mInputGoodsHisType = Utils.findRequiredViewAsType(source, R.id.modify_input_goods_his_type, "field 'mInputGoodsHisType'", TextView.class);
    target.mInputGoodsHis = Utils.findRequiredViewAsType(source, R.id.modify_input_goods_his, "field 'mInputGoodsHis'", TextView.class);
    target.mInputLlGoodsHis = Utils.findRequiredViewAsType(source, R.id.goods_warehouse_input_ll_goods_his, "field 'mInputLlGoodsHis'", LinearLayout.class);
    target.mInputType = Utils.findRequiredViewAsType(source, R.id.modify_input_goods_input_type, "field 'mInputType'", TextView.class);
    // The views at this line, at mInputGoodsDis and at mInputGoodsUnitprice are bound as
    // LineEditText, not TextView. The declared field types on the activity must match these
    // classes, or the assignment does not compile.
    target.mInputGoodsPic = Utils.findRequiredViewAsType(source, R.id.modify_input_goods_pic, "field 'mInputGoodsPic'", LineEditText.class);
    target.mInputGoodsPicunit = Utils.findRequiredViewAsType(source, R.id.modify_input_goods_picunit, "field 'mInputGoodsPicunit'", TextView.class);
    target.mInputGoodsDis = Utils.findRequiredViewAsType(source, R.id.modify_input_goods_dis, "field 'mInputGoodsDis'", LineEditText.class);
    target.mInputGoodsDisunit = Utils.findRequiredViewAsType(source, R.id.modify_input_goods_disunit, "field 'mInputGoodsDisunit'", TextView.class);
    target.mInputGoodsUnitprice = Utils.findRequiredViewAsType(source, R.id.modify_input_goods_unitprice, "field 'mInputGoodsUnitprice'", LineEditText.class);
    target.mInputGoodsAmount = Utils.findRequiredViewAsType(source, R.id.modify_input_goods_amount, "field 'mInputGoodsAmount'", TextView.class);
    target.mInputGoodsCancel = Utils.findRequiredViewAsType(source, R.id.modify_input_goods_cancel, "field 'mInputGoodsCancel'", TextView.class);
    target.mInputGoodsConfirm = Utils.findRequiredViewAsType(source, R.id.modify_input_goods_confirm, "field 'mInputGoodsConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field means the activity no longer reaches the bound views through these
    // references once unbind has run.
    target.mInputHeader = null;
    target.mInputGoodsName = null;
    target.mInputGoodsCode = null;
    target.mInputGoodsSpec = null;
    target.mInputGoodsStock = null;
    target.mInputGoodsHisType = null;
    target.mInputGoodsHis = null;
    target.mInputLlGoodsHis = null;
    target.mInputType = null;
    target.mInputGoodsPic = null;
    target.mInputGoodsPicunit = null;
    target.mInputGoodsDis = null;
    target.mInputGoodsDisunit = null;
    target.mInputGoodsUnitprice = null;
    target.mInputGoodsAmount = null;
    target.mInputGoodsCancel = null;
    target.mInputGoodsConfirm = null;

    // Clearing target last arms the guard above, so any later unbind call fails.
    this.target = null;
  }
}
