/*
 * Wires MGHomeActivity to its layout: the constructor finds the header, view pager and bottom bar
 * in source by id and stores them in the activity's fields, and unbind() sets those fields and its
 * own target to null. Construction is marked for the UI thread, and unbind() works once per
 * binding.
 */
package com.torvodor.yoop.zdb.business.mg.mghome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.MGBottomBar;
import com.torvodor.yoop.zdb.ui.NoScrollViewPager;

public class MGHomeActivity_ViewBinding<T extends MGHomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MGHomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted field name labels that error.
    target.mghome_header = Utils.findRequiredViewAsType(source, R.id.mghome_header, "field 'mghome_header'", Header.class);
    target.mghome_viewpager = Utils.findRequiredViewAsType(source, R.id.mghome_viewpager, "field 'mghome_viewpager'", NoScrollViewPager.class);
    target.mghome_bottombar = Utils.findRequiredViewAsType(source, R.id.mghome_bottombar, "field 'mghome_bottombar'", MGBottomBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mghome_header = null;
    target.mghome_viewpager = null;
    target.mghome_bottombar = null;

    this.target = null;
  }
}
