/*
 * ButterKnife binding: the constructor looks up the pager and dot layout by id in the source view
 * and assigns them to the target activity's fields; unbind sets those fields and the target to
 * null.
 */
package com.torvodor.yoop.zdb.business.showcase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class ShowCaseActivity_ViewBinding<T extends ShowCaseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShowCaseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.act_sc_viewpager, "field 'mViewPager'", ViewPager.class);
    target.linlayout_dot = Utils.findRequiredViewAsType(source, R.id.showcase_linlayout_dot, "field 'linlayout_dot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.linlayout_dot = null;

    this.target = null;
  }
}
