/*
 * Connects StockRunningWaterActivity's view fields to the views in its layout. The constructor
 * finds each required view by id in the source view, checks its type and stores it in the matching
 * field of the target; a missing or wrongly typed view makes the lookup fail there. unbind sets
 * all those fields back to null and drops the target, so it can run only once.
 */
package com.torvodor.yoop.zdb.business.storemanager.goodslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LRecyclerView;

public class StockRunningWaterActivity_ViewBinding<T extends StockRunningWaterActivity> implements Unbinder {
  /**
   * Kept until unbind; null afterwards, which marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public StockRunningWaterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the view is missing or has the wrong
    // type.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.stock_running_water_header, "field 'mHeader'", Header.class);
    target.mRbDate = Utils.findRequiredViewAsType(source, R.id.stock_running_water_date, "field 'mRbDate'", RadioButton.class);
    target.mRbType = Utils.findRequiredViewAsType(source, R.id.stock_running_water_type, "field 'mRbType'", RadioButton.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.stock_running_water_rg, "field 'mRg'", RadioGroup.class);
    target.mLRvList = Utils.findRequiredViewAsType(source, R.id.stock_running_water_list, "field 'mLRvList'", LRecyclerView.class);
    target.mActivityStockRunningWater = Utils.findRequiredViewAsType(source, R.id.activity_stock_running_water, "field 'mActivityStockRunningWater'", LinearLayout.class);
    target.mNoRecordView = Utils.findRequiredViewAsType(source, R.id.stock_running_water_no_record, "field 'mNoRecordView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeader = null;
    target.mRbDate = null;
    target.mRbType = null;
    target.mRg = null;
    target.mLRvList = null;
    target.mActivityStockRunningWater = null;
    target.mNoRecordView = null;

    this.target = null;
  }
}
