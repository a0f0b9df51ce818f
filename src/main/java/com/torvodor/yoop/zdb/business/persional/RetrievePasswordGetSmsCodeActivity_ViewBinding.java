/*
 * Binds RetrievePasswordGetSmsCodeActivity's header: the constructor finds the required view by id
 * under source and stores it in the target, and unbind clears it and forgets the target.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class RetrievePasswordGetSmsCodeActivity_ViewBinding<T extends RetrievePasswordGetSmsCodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RetrievePasswordGetSmsCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeader = null;

    this.target = null;
  }
}
