/*
 * Finds StroeMarkActivity's header in the given root view and stores it in the activity's field.
 * unbind nulls the field again and drops the target, so only one unbind per binding is allowed.
 */
package com.torvodor.yoop.zdb.business.suppliers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

/**
 * Binds and clears the header of StroeMarkActivity; the map view is looked up by the activity
 * itself.
 */
public class StroeMarkActivity_ViewBinding<T extends StroeMarkActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StroeMarkActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeader = null;

    this.target = null;
  }
}
