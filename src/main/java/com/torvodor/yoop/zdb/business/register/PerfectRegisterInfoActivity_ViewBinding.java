/*
 * Binds PerfectRegisterInfoActivity's content FrameLayout: the constructor finds the required view
 * by id under source and stores it in the target, and unbind clears it, forgets the target and
 * throws if called twice.
 */
package com.torvodor.yoop.zdb.business.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class PerfectRegisterInfoActivity_ViewBinding<T extends PerfectRegisterInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PerfectRegisterInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws rather than leaving the field null when the layout lacks this id.
    target.mEditModifyContent = Utils.findRequiredViewAsType(source, R.id.perfect_info_content, "field 'mEditModifyContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditModifyContent = null;

    this.target = null;
  }
}
