/*
 * Binds seven required views of the store fragment's layout to the fragment's fields by id and
 * type. Construction fails if any view is missing or of another type. unbind sets all of them back
 * to null and clears the target, so it may run only once. No listeners are registered here; the
 * fragment wires its own.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.GoCartAndToTopView;
import com.torvodor.yoop.zdb.ui.SearchScanBar;

public class MGStoreFragment_ViewBinding<T extends MGStoreFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MGStoreFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Field names differ from the ids in places, such as mgstore_searchscanbar and sr_freshlayout.
    // The third argument only names the field in the failure message.
    target.mgstore_searchscanbar = Utils.findRequiredViewAsType(source, R.id.fragment_mgstore_searchscanbar, "field 'mgstore_searchscanbar'", SearchScanBar.class);
    target.fragment_mgstore_recyclerview = Utils.findRequiredViewAsType(source, R.id.fragment_mgstore_recyclerview, "field 'fragment_mgstore_recyclerview'", RecyclerView.class);
    target.fragment_mgstore_gocart = Utils.findRequiredViewAsType(source, R.id.fragment_mgstore_gocart, "field 'fragment_mgstore_gocart'", GoCartAndToTopView.class);
    target.sr_freshlayout = Utils.findRequiredViewAsType(source, R.id.fragment_mgstore_swiperefreshlayout, "field 'sr_freshlayout'", SwipeRefreshLayout.class);
    target.fragment_mgstore_beeimage = Utils.findRequiredViewAsType(source, R.id.fragment_mgstore_beeimage, "field 'fragment_mgstore_beeimage'", ImageView.class);
    target.fragment_mgstore_closebee = Utils.findRequiredViewAsType(source, R.id.fragment_mgstore_closebee, "field 'fragment_mgstore_closebee'", ImageView.class);
    target.fragment_mgstore_beelayout = Utils.findRequiredViewAsType(source, R.id.fragment_mgstore_beelayout, "field 'fragment_mgstore_beelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mgstore_searchscanbar = null;
    target.fragment_mgstore_recyclerview = null;
    target.fragment_mgstore_gocart = null;
    target.sr_freshlayout = null;
    target.fragment_mgstore_beeimage = null;
    target.fragment_mgstore_closebee = null;
    target.fragment_mgstore_beelayout = null;

    this.target = null;
  }
}
