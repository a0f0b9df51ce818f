/*
 * Copies the header and the label list view out of the activity's layout into the activity's
 * fields when constructed, and nulls them again on unbind.
 */
package com.torvodor.yoop.zdb.business.wsc.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

/**
 * Binds the views of WscChooseLabelActivity's layout into its @BindView fields (this project runs no
 * annotation processor, so the binding is written out like the others).
 */
public class WscChooseLabelActivity_ViewBinding<T extends WscChooseLabelActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WscChooseLabelActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or holds
    // another view type, so a layout change shows up as soon as the screen is built.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    target.wsc_label_list = Utils.findRequiredViewAsType(source, R.id.wsc_label_list, "field 'wsc_label_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeader = null;
    target.wsc_label_list = null;

    this.target = null;
  }
}
