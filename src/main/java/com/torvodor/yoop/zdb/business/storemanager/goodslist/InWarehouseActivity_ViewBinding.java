/*
 * Connects InWarehouseActivity's annotated fields and click handlers to the views under a given
 * root. The constructor resolves each id to a view of the declared type and assigns it to the
 * target, and unbind() undoes that. Three container views also receive click listeners that call
 * selectFromCompany, selectCauseSpecific and save. Those three views are kept in fields so
 * unbind() can remove the listeners. unbind() can run only once; a second call throws.
 */
package com.torvodor.yoop.zdb.business.storemanager.goodslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class InWarehouseActivity_ViewBinding<T extends InWarehouseActivity> implements Unbinder {
  /**
   * Doubles as the cleared marker: unbind() sets it to null and checks it on entry.
   */
  protected T target;

  /**
   * Source-selection container, held so its click listener can be removed in unbind().
   */
  private View view2131756043;

  /**
   * Cause-selection container, held for the same reason.
   */
  private View view2131756054;

  /**
   * Save button, held for the same reason.
   */
  private View view2131756057;

  @UiThread
  public InWarehouseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.in_warehouse_header, "field 'mHeader'", Header.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.in_warehouse_product_name, "field 'mTvProductName'", EditText.class);
    target.mTvStorageNum = Utils.findRequiredViewAsType(source, R.id.in_warehouse_storage_num, "field 'mTvStorageNum'", EditText.class);
    target.mTvSelectFromCompany = Utils.findRequiredViewAsType(source, R.id.in_warehouse_select_from_company, "field 'mTvSelectFromCompany'", TextView.class);
    // The view is looked up once, then cast for the field and reused as the click source; the
    // message names both uses.
    view = Utils.findRequiredView(source, R.id.in_warehouse_select_from, "field 'mLlySelectFrom' and method 'selectFromCompany'");
    target.mLlySelectFrom = Utils.castView(view, R.id.in_warehouse_select_from, "field 'mLlySelectFrom'", LinearLayout.class);
    view2131756043 = view;
    // The debouncing listener filters clicks that arrive in quick succession before forwarding to
    // the activity handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFromCompany(p0);
      }
    });
    target.mTvInWarehouseNum = Utils.findRequiredViewAsType(source, R.id.in_warehouse_num, "field 'mTvInWarehouseNum'", EditText.class);
    target.mTvSelectCauseSpecific = Utils.findRequiredViewAsType(source, R.id.in_warehouse_select_cause_specific, "field 'mTvSelectCauseSpecific'", TextView.class);
    view = Utils.findRequiredView(source, R.id.in_warehouse_select_cause, "field 'mLlySelectCause' and method 'selectCauseSpecific'");
    target.mLlySelectCause = Utils.castView(view, R.id.in_warehouse_select_cause, "field 'mLlySelectCause'", LinearLayout.class);
    view2131756054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCauseSpecific(p0);
      }
    });
    target.mEdtNote = Utils.findRequiredViewAsType(source, R.id.in_warehouse_note, "field 'mEdtNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.in_warehouse_save, "field 'mBtnSave' and method 'save'");
    target.mBtnSave = Utils.castView(view, R.id.in_warehouse_save, "field 'mBtnSave'", Button.class);
    view2131756057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.mActivityProductListInWarehouseMain = Utils.findRequiredViewAsType(source, R.id.activity_goods_list_in_warehouse_main, "field 'mActivityProductListInWarehouseMain'", LinearLayout.class);
    target.Numbulkqty = Utils.findRequiredViewAsType(source, R.id.in_warehouse_numbulkqty, "field 'Numbulkqty'", EditText.class);
    target.Singleprice = Utils.findRequiredViewAsType(source, R.id.in_warehouse_singleprice, "field 'Singleprice'", EditText.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.in_warehouse_amount, "field 'mTvAmount'", TextView.class);
    target.mPackunit = Utils.findRequiredViewAsType(source, R.id.in_warehouse_packunit, "field 'mPackunit'", TextView.class);
    target.mBulkunit = Utils.findRequiredViewAsType(source, R.id.in_warehouse_bulkunit, "field 'mBulkunit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check makes a second unbind() fail instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the activity's references to the views.
    target.mHeader = null;
    target.mTvProductName = null;
    target.mTvStorageNum = null;
    target.mTvSelectFromCompany = null;
    target.mLlySelectFrom = null;
    target.mTvInWarehouseNum = null;
    target.mTvSelectCauseSpecific = null;
    target.mLlySelectCause = null;
    target.mEdtNote = null;
    target.mBtnSave = null;
    target.mActivityProductListInWarehouseMain = null;
    target.Numbulkqty = null;
    target.Singleprice = null;
    target.mTvAmount = null;
    target.mPackunit = null;
    target.mBulkunit = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // activity.
    view2131756043.setOnClickListener(null);
    view2131756043 = null;
    view2131756054.setOnClickListener(null);
    view2131756054 = null;
    view2131756057.setOnClickListener(null);
    view2131756057 = null;

    this.target = null;
  }
}
