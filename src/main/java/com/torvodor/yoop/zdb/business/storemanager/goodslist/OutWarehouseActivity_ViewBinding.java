/*
 * Binds the views of OutWarehouseActivity's layout to its fields with ButterKnife, and later
 * releases them. The constructor looks up each required view by id, casts it, and assigns it to
 * the target. The select-from row, the cause row and the save button also get debounced click
 * listeners that call the activity's handlers. unbind clears every field, removes those listeners,
 * and drops the target, so it can run only once.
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

public class OutWarehouseActivity_ViewBinding<T extends OutWarehouseActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131756192;

  private View view2131756203;

  private View view2131756206;

  @UiThread
  public OutWarehouseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type, and the
    // description string names the field in that error.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.out_warehouse_header, "field 'mHeader'", Header.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.out_warehouse_product_name, "field 'mTvProductName'", EditText.class);
    target.mTvStorageNum = Utils.findRequiredViewAsType(source, R.id.out_warehouse_storage_num, "field 'mTvStorageNum'", EditText.class);
    target.mTvSelectFromCompany = Utils.findRequiredViewAsType(source, R.id.out_warehouse_select_from_company, "field 'mTvSelectFromCompany'", EditText.class);
    // A single lookup supplies both the field and the click handler, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.out_warehouse_select_from, "field 'mLlySelectFrom' and method 'selectFromCompany'");
    target.mLlySelectFrom = Utils.castView(view, R.id.out_warehouse_select_from, "field 'mLlySelectFrom'", LinearLayout.class);
    view2131756192 = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a burst of taps
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFromCompany(p0);
      }
    });
    target.mTvInWarehouseNum = Utils.findRequiredViewAsType(source, R.id.out_warehouse_num, "field 'mTvInWarehouseNum'", EditText.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.out_warehouse_amount, "field 'mTvAmount'", EditText.class);
    target.mTvSelectCauseSpecific = Utils.findRequiredViewAsType(source, R.id.out_warehouse_select_cause_specific, "field 'mTvSelectCauseSpecific'", TextView.class);
    view = Utils.findRequiredView(source, R.id.out_warehouse_select_cause, "field 'mLlySelectCause' and method 'selectCauseSpecific'");
    target.mLlySelectCause = Utils.castView(view, R.id.out_warehouse_select_cause, "field 'mLlySelectCause'", LinearLayout.class);
    view2131756203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCauseSpecific(p0);
      }
    });
    target.mEdtNote = Utils.findRequiredViewAsType(source, R.id.out_warehouse_note, "field 'mEdtNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.out_warehouse_save, "field 'mBtnSave' and method 'save'");
    target.mBtnSave = Utils.castView(view, R.id.out_warehouse_save, "field 'mBtnSave'", Button.class);
    view2131756206 = view;
    // Debouncing the save button keeps a quick double tap from posting the same order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.mActivityProductListInWarehouseMain = Utils.findRequiredViewAsType(source, R.id.activity_product_list_out_warehouse_main, "field 'mActivityProductListInWarehouseMain'", LinearLayout.class);
    target.mBulkqty = Utils.findRequiredViewAsType(source, R.id.out_warehouse_numpackqty, "field 'mBulkqty'", EditText.class);
    target.mSingleprice = Utils.findRequiredViewAsType(source, R.id.out_warehouse_singleprice, "field 'mSingleprice'", EditText.class);
    target.mPackunit = Utils.findRequiredViewAsType(source, R.id.out_warehouse_packunit, "field 'mPackunit'", TextView.class);
    target.mBulkunit = Utils.findRequiredViewAsType(source, R.id.out_warehouse_bulkunit, "field 'mBulkunit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mHeader = null;
    target.mTvProductName = null;
    target.mTvStorageNum = null;
    target.mTvSelectFromCompany = null;
    target.mLlySelectFrom = null;
    target.mTvInWarehouseNum = null;
    target.mTvAmount = null;
    target.mTvSelectCauseSpecific = null;
    target.mLlySelectCause = null;
    target.mEdtNote = null;
    target.mBtnSave = null;
    target.mActivityProductListInWarehouseMain = null;
    target.mBulkqty = null;
    target.mSingleprice = null;
    target.mPackunit = null;
    target.mBulkunit = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    view2131756192.setOnClickListener(null);
    view2131756192 = null;
    view2131756203.setOnClickListener(null);
    view2131756203 = null;
    view2131756206.setOnClickListener(null);
    view2131756206 = null;

    this.target = null;
  }
}
