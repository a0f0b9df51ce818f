/*
 * Binds the sixteen views of the coupons layout into fields of an MGCouponsFragment and clears
 * them again. The constructor looks up each view by id in the inflated layout and writes it
 * straight into the fragment. unbind() writes null into the same fields and drops the target, so
 * it can succeed only once per binding.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.ComprehensiveFilterBar;
import com.torvodor.yoop.zdb.ui.SearchScanBar;

/**
 * Generic over T, so a subclass of the fragment can be bound with this same code.
 */
public class MGCouponsFragment_ViewBinding<T extends MGCouponsFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind() sets it to null, and that null marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread after the layout is inflated, because every view is searched for by
   * id inside source.
   */
  @UiThread
  public MGCouponsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and typed: ButterKnife throws when the id is absent from source or
    // the view has another class, and the quoted field name goes into that error message.
    target.tv_dayOne = Utils.findRequiredViewAsType(source, R.id.mgcoupons_tv_one, "field 'tv_dayOne'", TextView.class);
    // The view_ fields are bound as plain View, so no type check is made for them.
    target.view_dayOne = Utils.findRequiredView(source, R.id.mgcoupons_vi_one, "field 'view_dayOne'");
    target.rl_dayOne = Utils.findRequiredViewAsType(source, R.id.mgcoupons_rl_one, "field 'rl_dayOne'", RelativeLayout.class);
    target.tv_dayTwo = Utils.findRequiredViewAsType(source, R.id.mgcoupons_tv_two, "field 'tv_dayTwo'", TextView.class);
    target.view_dayTwo = Utils.findRequiredView(source, R.id.mgcoupons_vi_two, "field 'view_dayTwo'");
    target.rl_dayTwo = Utils.findRequiredViewAsType(source, R.id.mgcoupons_rl_two, "field 'rl_dayTwo'", RelativeLayout.class);
    target.tv_dayThree = Utils.findRequiredViewAsType(source, R.id.mgcoupons_tv_three, "field 'tv_dayThree'", TextView.class);
    target.view_dayThree = Utils.findRequiredView(source, R.id.mgcoupons_vi_three, "field 'view_dayThree'");
    target.rl_dayThree = Utils.findRequiredViewAsType(source, R.id.mgcoupons_rl_three, "field 'rl_dayThree'", RelativeLayout.class);
    target.tv_dayFour = Utils.findRequiredViewAsType(source, R.id.mgcoupons_tv_four, "field 'tv_dayFour'", TextView.class);
    target.view_dayFour = Utils.findRequiredView(source, R.id.mgcoupons_vi_four, "field 'view_dayFour'");
    target.rl_dayFour = Utils.findRequiredViewAsType(source, R.id.mgcoupons_rl_four, "field 'rl_dayFour'", RelativeLayout.class);
    target.mSearchbar = Utils.findRequiredViewAsType(source, R.id.mgcoupons_ui_searchbar, "field 'mSearchbar'", SearchScanBar.class);
    target.mFilterbar = Utils.findRequiredViewAsType(source, R.id.mgcoupons_ui_filterbar, "field 'mFilterbar'", ComprehensiveFilterBar.class);
    target.rv_Promlist = Utils.findRequiredViewAsType(source, R.id.mgcoupons_rv_promlist, "field 'rv_Promlist'", RecyclerView.class);
    target.sr_Refreshlayout = Utils.findRequiredViewAsType(source, R.id.mgcoupons_sr_refreshlayout, "field 'sr_Refreshlayout'", SwipeRefreshLayout.class);
  }

  /**
   * Subclasses that override unbind() must call through to this one, or the fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated call fails fast here instead of nulling fields on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the references to the view tree, so it can be freed while the
    // fragment object itself lives on.
    target.tv_dayOne = null;
    target.view_dayOne = null;
    target.rl_dayOne = null;
    target.tv_dayTwo = null;
    target.view_dayTwo = null;
    target.rl_dayTwo = null;
    target.tv_dayThree = null;
    target.view_dayThree = null;
    target.rl_dayThree = null;
    target.tv_dayFour = null;
    target.view_dayFour = null;
    target.rl_dayFour = null;
    target.mSearchbar = null;
    target.mFilterbar = null;
    target.rv_Promlist = null;
    target.sr_Refreshlayout = null;

    // Clearing the target last is what makes the check above catch the next call.
    this.target = null;
  }
}
