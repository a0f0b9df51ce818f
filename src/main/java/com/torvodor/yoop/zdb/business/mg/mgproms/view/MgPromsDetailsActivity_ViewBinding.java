/*
 * Connects the promotion details activity's view fields to views in a layout, and clears them
 * again. The constructor looks up each id in source and stores the typed view in the matching
 * field of target. unbind sets those same twelve fields to null and drops the target reference.
 * Each binding is meant to be unbound once, after its views are no longer needed.
 */
package com.torvodor.yoop.zdb.business.mg.mgproms.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.GoCartAndToTopView;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.PromotionBackgroundView;
import com.torvodor.yoop.zdb.ui.TimerView;

public class MgPromsDetailsActivity_ViewBinding<T extends MgPromsDetailsActivity> implements Unbinder {
    /**
     * Kept only until unbind. A null value afterwards marks the binding as cleared.
     */
    protected T target;

    /**
     * Must run on the UI thread, since it reads the view hierarchy.
     */
    @UiThread
    public MgPromsDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing from source or the view is not of the given class. A layout lacking any of these
        // twelve ids therefore cannot be bound.
        target.header = Utils.findRequiredViewAsType(source, R.id.mgproms_ui_header, "field 'header'", Header.class);
        target.pbv_Background = Utils.findRequiredViewAsType(source, R.id.mgproms_pbv_background, "field 'pbv_Background'", PromotionBackgroundView.class);
        target.iv_Cooperation = Utils.findRequiredViewAsType(source, R.id.mgproms_iv_cooperation, "field 'iv_Cooperation'", ImageView.class);
        target.tv_Name = Utils.findRequiredViewAsType(source, R.id.mgproms_tv_name, "field 'tv_Name'", TextView.class);
        target.timerv_Timerview = Utils.findRequiredViewAsType(source, R.id.mgproms_timerv_timerview, "field 'timerv_Timerview'", TimerView.class);
        target.rv_Promslist = Utils.findRequiredViewAsType(source, R.id.mgproms_rv_promslist, "field 'rv_Promslist'", RecyclerView.class);
        target.ui_Gocart = Utils.findRequiredViewAsType(source, R.id.mgproms_ui_gocart, "field 'ui_Gocart'", GoCartAndToTopView.class);
        target.tv_Gocart = Utils.findRequiredViewAsType(source, R.id.mgproms_tv_gocart, "field 'tv_Gocart'", TextView.class);
        target.tv_Carttotal = Utils.findRequiredViewAsType(source, R.id.mgproms_tv_carttotal, "field 'tv_Carttotal'", TextView.class);
        target.lin_Gocart = Utils.findRequiredViewAsType(source, R.id.mgproms_lin_gocart, "field 'lin_Gocart'", LinearLayout.class);
        target.tv_Addcart = Utils.findRequiredViewAsType(source, R.id.mgproms_tv_addcart, "field 'tv_Addcart'", TextView.class);
        target.lin_Package = Utils.findRequiredViewAsType(source, R.id.mgproms_lin_package, "field 'lin_Package'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind: the first call nulls target, so a repeated call throws
        // instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.header = null;
        target.pbv_Background = null;
        target.iv_Cooperation = null;
        target.tv_Name = null;
        target.timerv_Timerview = null;
        target.rv_Promslist = null;
        target.ui_Gocart = null;
        target.tv_Gocart = null;
        target.tv_Carttotal = null;
        target.lin_Gocart = null;
        target.tv_Addcart = null;
        target.lin_Package = null;

        // Dropping the reference lets the activity be collected even if this binding object is
        // still held somewhere.
        this.target = null;
    }
}
