/*
 * Fills a GoodsInitialActivity's view fields from its layout by resource id and wires one click
 * handler, then clears both on unbind. The constructor must run before the activity touches those
 * fields. unbind may run only once, because it nulls target and a second call throws.
 */
package com.torvodor.yoop.zdb.business.initialize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.GridViewForScollview;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.SearchScanBar;

public class GoodsInitialActivity_ViewBinding<T extends GoodsInitialActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here as well as on the target so unbind can still detach the listener after clearing
   * target.tv_go_recmment.
   */
  private View tvGoRecmmentView;

  @UiThread
  public GoodsInitialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.init_good_header = Utils.findRequiredViewAsType(source, R.id.init_good_header, "field 'init_good_header'", Header.class);
    target.vender_init_searchscanbar = Utils.findRequiredViewAsType(source, R.id.vender_init_searchscanbar, "field 'vender_init_searchscanbar'", SearchScanBar.class);
    target.grid_calssification = Utils.findRequiredViewAsType(source, R.id.grid_calssification, "field 'grid_calssification'", GridViewForScollview.class);
    target.list_recmmend_vender = Utils.findRequiredViewAsType(source, R.id.list_recmmend_vender, "field 'list_recmmend_vender'", ListView.class);
    // Looked up untyped first because the same view serves both as a field and as the click
    // source, which is why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_go_recmment, "field 'tv_go_recmment' and method 'recmment'");
    target.tv_go_recmment = Utils.castView(view, R.id.tv_go_recmment, "field 'tv_go_recmment'", TextView.class);
    tvGoRecmmentView = view;
    // The debouncing listener stops a burst of rapid taps from calling target.recmment once per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recmment(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.init_good_header = null;
    target.vender_init_searchscanbar = null;
    target.grid_calssification = null;
    target.list_recmmend_vender = null;
    target.tv_go_recmment = null;

    // The listener is removed before the reference is dropped because the anonymous listener
    // captures the target and would otherwise keep it reachable from the view.
    tvGoRecmmentView.setOnClickListener(null);
    tvGoRecmmentView = null;

    this.target = null;
  }
}
