/*
 * Finds the activity's header and RecyclerView by id in the given root view and stores them in its
 * fields, then nulls them on unbind. Each lookup throws if its view is missing or has another
 * type, and the message names the field. unbind may run only once.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class NewAnnounceActivity_ViewBinding<T extends NewAnnounceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewAnnounceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.newannounce_header = Utils.findRequiredViewAsType(source, R.id.newannounce_header, "field 'newannounce_header'", Header.class);
    target.newannounce_recyclerview = Utils.findRequiredViewAsType(source, R.id.newannounce_recyclerview, "field 'newannounce_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newannounce_header = null;
    target.newannounce_recyclerview = null;

    this.target = null;
  }
}
