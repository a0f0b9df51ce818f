/*
 * Binds the views of GoodsOutWarehouseConfirmActivity in the ButterKnife style. The constructor
 * finds each required view, assigns it to the target's fields, and attaches debounced click
 * handlers to three views. Those handlers call selectFrom, selectCause and confirm, each with the
 * tapped view. unbind() clears every field, detaches the three listeners, and may run only once.
 */
package com.torvodor.yoop.zdb.business.storemanager.goodsoutwarehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LRecyclerView;

public class GoodsOutWarehouseConfirmActivity_ViewBinding<T extends GoodsOutWarehouseConfirmActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View fromView;

  private View causeView;

  private View confirmView;

  @UiThread
  public GoodsOutWarehouseConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.goods_out_warehouse_confirm_header, "field 'mHeader'", Header.class);
    target.mTvFromCompany = Utils.findRequiredViewAsType(source, R.id.out_warehouse_confirm_from_company, "field 'mTvFromCompany'", EditText.class);
    // The local variable view is reused for each clickable view. Each one is looked up, cast into
    // its field, saved in its own member, and then given its handler.
    View view = Utils.findRequiredView(source, R.id.out_warehouse_confirm_select_from, "field 'mLlSelectFrom' and method 'selectFrom'");
    target.mLlSelectFrom = Utils.castView(view, R.id.out_warehouse_confirm_select_from, "field 'mLlSelectFrom'", LinearLayout.class);
    fromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFrom(p0);
      }
    });
    target.mTvSelectCauseSpecific = Utils.findRequiredViewAsType(source, R.id.out_warehouse_confirm_select_cause_specific, "field 'mTvSelectCauseSpecific'", TextView.class);
    view = Utils.findRequiredView(source, R.id.out_warehouse_confirm_select_cause, "field 'mLlSelectCause' and method 'selectCause'");
    target.mLlSelectCause = Utils.castView(view, R.id.out_warehouse_confirm_select_cause, "field 'mLlSelectCause'", LinearLayout.class);
    causeView = view;
    // Debouncing drops fast repeated taps, so one tap on the cause row opens a single popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCause(p0);
      }
    });
    target.mEdtNote = Utils.findRequiredViewAsType(source, R.id.out_warehouse_confirm_note, "field 'mEdtNote'", EditText.class);
    target.mLRvConfirmList = Utils.findRequiredViewAsType(source, R.id.out_warehouse_confirm_list, "field 'mLRvConfirmList'", LRecyclerView.class);
    target.mTvSpeciesCount = Utils.findRequiredViewAsType(source, R.id.out_warehouse_confirm_species_count, "field 'mTvSpeciesCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.out_warehouse_confirm_confirm, "field 'mBtnConfirm' and method 'confirm'");
    target.mBtnConfirm = Utils.castView(view, R.id.out_warehouse_confirm_confirm, "field 'mBtnConfirm'", TextView.class);
    confirmView = view;
    // Debouncing also limits a double tap on the confirm button to a single submit request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
    target.mActivityGoodsInWarehouseConfirm = Utils.findRequiredViewAsType(source, R.id.activity_goods_out_warehouse_confirm, "field 'mActivityGoodsInWarehouseConfirm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeader = null;
    target.mTvFromCompany = null;
    target.mLlSelectFrom = null;
    target.mTvSelectCauseSpecific = null;
    target.mLlSelectCause = null;
    target.mEdtNote = null;
    target.mLRvConfirmList = null;
    target.mTvSpeciesCount = null;
    target.mBtnConfirm = null;
    target.mActivityGoodsInWarehouseConfirm = null;

    // Listeners are removed from the saved views, because the activity's own fields for these
    // views have just been cleared.
    fromView.setOnClickListener(null);
    fromView = null;
    causeView.setOnClickListener(null);
    causeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
