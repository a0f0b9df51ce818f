/*
 * Wires HomeActivity's content frame, bottom bar and pager fields to their views when constructed,
 * and nulls them again in unbind. unbind must run at most once per binding.
 */
package com.torvodor.yoop.zdb.business.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.BottomBar;
import com.torvodor.yoop.zdb.ui.NoScrollViewPager;

/**
 * Binds and clears the three views of HomeActivity by id. A required view missing from the layout
 * fails at construction.
 */
public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is absent from the layout or
    // the view has another type.
    target.act_hm_main_content = Utils.findRequiredViewAsType(source, R.id.act_hm_main_content, "field 'act_hm_main_content'", FrameLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.act_hm_main_bottom_bar, "field 'bottomBar'", BottomBar.class);
    target.home_viewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'home_viewpager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared at the end of
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_hm_main_content = null;
    target.bottomBar = null;
    target.home_viewpager = null;

    // Dropping target as well means the binding itself no longer holds the activity after
    // unbinding.
    this.target = null;
  }
}
