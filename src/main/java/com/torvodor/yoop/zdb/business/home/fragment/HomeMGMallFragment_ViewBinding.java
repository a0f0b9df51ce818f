/*
 * Binds the fragment's five layout views by resource ID when constructed and clears them again on
 * unbind. Each lookup requires the view to exist and have the stated type, and the message names
 * the field that failed. unbind works only once.
 */
package com.torvodor.yoop.zdb.business.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.ClearEditText;

/**
 * One instance serves one fragment; target stays set from construction until unbind.
 */
public class HomeMGMallFragment_ViewBinding<T extends HomeMGMallFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeMGMallFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the ID is missing from the layout or the view is of another type.
    target.linlauout_search = Utils.findRequiredViewAsType(source, R.id.homemgmall_linlauout_search, "field 'linlauout_search'", LinearLayout.class);
    target.edit_mgname = Utils.findRequiredViewAsType(source, R.id.homemgmall_edit_mgname, "field 'edit_mgname'", ClearEditText.class);
    target.linlayout_order = Utils.findRequiredViewAsType(source, R.id.homemgmall_linlayout_order, "field 'linlayout_order'", LinearLayout.class);
    target.homemgmall_recyclerview = Utils.findRequiredViewAsType(source, R.id.homemgmall_recyclerview, "field 'homemgmall_recyclerview'", RecyclerView.class);
    target.homemgmall_swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.homemgmall_swiperefreshlayout, "field 'homemgmall_swiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linlauout_search = null;
    target.edit_mgname = null;
    target.linlayout_order = null;
    target.homemgmall_recyclerview = null;
    target.homemgmall_swiperefreshlayout = null;

    // Clearing target marks this binding as used.
    this.target = null;
  }
}
