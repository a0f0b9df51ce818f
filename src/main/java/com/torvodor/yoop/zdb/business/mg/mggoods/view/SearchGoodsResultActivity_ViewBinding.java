/*
 * Finds six required views of the search result screen in source by their searchresult ids and
 * stores each in the activity's field, then nulls all six in unbind. The activity's field names
 * differ from the ids, so renaming either side means changing the matching line here. The
 * constructor runs on the UI thread after the layout is set, and unbind may be called once only.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.ComprehensiveFilterBar;
import com.torvodor.yoop.zdb.ui.GoCartAndToTopView;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.SearchScanBar;

/**
 * Binds the header, search bar, filter bar, result list, refresh layout and cart button of the goods search, and clears them on unbind.
 */
public class SearchGoodsResultActivity_ViewBinding<T extends SearchGoodsResultActivity> implements Unbinder {
  /**
   * Holds the activity until unbind clears it.
   */
  protected T target;

  @UiThread
  public SearchGoodsResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.searchresult_ui_header, "field 'mHeader'", Header.class);
    target.mSearchbar = Utils.findRequiredViewAsType(source, R.id.searchresult_ui_searchbar, "field 'mSearchbar'", SearchScanBar.class);
    target.mComprehensivefilterbar = Utils.findRequiredViewAsType(source, R.id.searchresult_ui_comprehensivefilterbar, "field 'mComprehensivefilterbar'", ComprehensiveFilterBar.class);
    // The id searchresult_rv_list goes into rv_goodList; a missing id or wrong type throws with
    // that field name in the message.
    target.rv_goodList = Utils.findRequiredViewAsType(source, R.id.searchresult_rv_list, "field 'rv_goodList'", RecyclerView.class);
    // searchresult_ui_go is the cart and back-to-top button, stored as ui_Go.
    target.ui_Go = Utils.findRequiredViewAsType(source, R.id.searchresult_ui_go, "field 'ui_Go'", GoCartAndToTopView.class);
    target.sr_Refreshlayout = Utils.findRequiredViewAsType(source, R.id.searchresult_sr_refreshlayout, "field 'sr_Refreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeader = null;
    target.mSearchbar = null;
    target.mComprehensivefilterbar = null;
    target.rv_goodList = null;
    target.ui_Go = null;
    target.sr_Refreshlayout = null;

    this.target = null;
  }
}
