/*
 * Fills a PicBroserActivity's ViewPager and LinearLayout fields from its layout by resource id and
 * nulls them again on unbind.
 */
package com.torvodor.yoop.zdb.business.initialize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class PicBroserActivity_ViewBinding<T extends PicBroserActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PicBroserActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.photobrowseViewpager = Utils.findRequiredViewAsType(source, R.id.photobrowse_viewpager, "field 'photobrowseViewpager'", ViewPager.class);
    target.photobrowseLinlayoutDot = Utils.findRequiredViewAsType(source, R.id.photobrowse_linlayout_dot, "field 'photobrowseLinlayoutDot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag. It is non-null only between construction and the first
    // unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photobrowseViewpager = null;
    target.photobrowseLinlayoutDot = null;

    this.target = null;
  }
}
