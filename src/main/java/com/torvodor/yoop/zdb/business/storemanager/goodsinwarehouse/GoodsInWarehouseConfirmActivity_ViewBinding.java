/*
 * Binds GoodsInWarehouseConfirmActivity to its layout for ButterKnife. The constructor looks up
 * each bound id under source, checks its type and stores it in the activity's fields. The three
 * clickable views get debounced listeners that forward to selectFrom, selectCause and confirm.
 * Those views are kept so unbind can detach their listeners, null every field, and refuse a second
 * call.
 */
package com.torvodor.yoop.zdb.business.storemanager.goodsinwarehouse;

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

public class GoodsInWarehouseConfirmActivity_ViewBinding<T extends GoodsInWarehouseConfirmActivity> implements Unbinder {
    protected T target;

    /**
     * These hold the three views that carry click listeners, so unbind can clear the listeners
     * later.
     */
    private View view2131756025;
    private View view2131756027;
    private View view2131756032;

    @UiThread
    public GoodsInWarehouseConfirmActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A lookup fails if the id is missing under source or has the wrong type, and the quoted
        // text names the field in the error.
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.goods_in_warehouse_confirm_header, "field 'mHeader'", Header.class);
        target.mTvFromCompany = Utils.findRequiredViewAsType(source, R.id.in_warehouse_confirm_from_company, "field 'mTvFromCompany'", TextView.class);
        // This view serves both as the mLlSelectFrom field and as the click target for selectFrom,
        // so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.in_warehouse_confirm_select_from, "field 'mLlSelectFrom' and method 'selectFrom'");
        target.mLlSelectFrom = Utils.castView(view, R.id.in_warehouse_confirm_select_from, "field 'mLlSelectFrom'", LinearLayout.class);
        view2131756025 = view;
        // The debouncing listener swallows rapid repeat taps, so one tap triggers one popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectFrom(p0);
            }
        });
        target.mTvSelectCauseSpecific = Utils.findRequiredViewAsType(source, R.id.in_warehouse_confirm_select_cause_specific, "field 'mTvSelectCauseSpecific'", TextView.class);
        view = Utils.findRequiredView(source, R.id.in_warehouse_confirm_select_cause, "field 'mLlSelectCause' and method 'selectCause'");
        target.mLlSelectCause = Utils.castView(view, R.id.in_warehouse_confirm_select_cause, "field 'mLlSelectCause'", LinearLayout.class);
        view2131756027 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCause(p0);
            }
        });
        target.mEdtNote = Utils.findRequiredViewAsType(source, R.id.in_warehouse_confirm_note, "field 'mEdtNote'", EditText.class);
        target.mLRvConfirmList = Utils.findRequiredViewAsType(source, R.id.in_warehouse_confirm_list, "field 'mLRvConfirmList'", LRecyclerView.class);
        target.mTvSpeciesCount = Utils.findRequiredViewAsType(source, R.id.in_warehouse_confirm_species_count, "field 'mTvSpeciesCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.in_warehouse_confirm_confirm, "field 'mBtnConfirm' and method 'confirm'");
        target.mBtnConfirm = Utils.castView(view, R.id.in_warehouse_confirm_confirm, "field 'mBtnConfirm'", TextView.class);
        view2131756032 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm(p0);
            }
        });
        target.mActivityGoodsInWarehouseConfirm = Utils.findRequiredViewAsType(source, R.id.activity_goods_in_warehouse_confirm, "field 'mActivityGoodsInWarehouseConfirm'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because target was cleared by the first.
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

        // Each listener captures target, so detaching them stops the views from keeping the
        // activity reachable after unbinding.
        view2131756025.setOnClickListener(null);
        view2131756025 = null;
        view2131756027.setOnClickListener(null);
        view2131756027 = null;
        view2131756032.setOnClickListener(null);
        view2131756032 = null;

        // Clearing target last lets the null check above detect any later unbind call.
        this.target = null;
    }
}
