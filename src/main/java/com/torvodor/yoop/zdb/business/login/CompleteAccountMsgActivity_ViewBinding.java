/*
 * Connects CompleteAccountMsgActivity to its layout. The constructor finds the fragment container
 * and stores it in the activity's frameFragment, and unbind clears that field and this binding's
 * reference to the activity. unbind may run only once per binding.
 */
package com.torvodor.yoop.zdb.business.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class CompleteAccountMsgActivity_ViewBinding<T extends CompleteAccountMsgActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CompleteAccountMsgActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the view is missing from the layout or is not a FrameLayout. The quoted field name
    // is used in that error message.
    target.frameFragment = Utils.findRequiredViewAsType(source, R.id.frame_fragment, "field 'frameFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frameFragment = null;

    // Dropping the reference means the binding no longer keeps the activity alive.
    this.target = null;
  }
}
