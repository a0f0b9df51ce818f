/*
 * Looks up the header back button, the header title and the promotion list in the activity's view
 * and assigns them to its fields; unbind clears those fields again.
 */
package com.torvodor.yoop.zdb.business.shoppingcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class ChangePromTypeActivity_ViewBinding<T extends ChangePromTypeActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so a layout without one of the three ids fails here with an error
   * naming the field.
   */
  @UiThread
  public ChangePromTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.change_promtype_header_back = Utils.findRequiredViewAsType(source, R.id.change_promtype_header_back, "field 'change_promtype_header_back'", TextView.class);
    target.change_promtype_header_title = Utils.findRequiredViewAsType(source, R.id.change_promtype_header_title, "field 'change_promtype_header_title'", TextView.class);
    target.prom_type_list = Utils.findRequiredViewAsType(source, R.id.prom_type_list, "field 'prom_type_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding already cleared, so a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.change_promtype_header_back = null;
    target.change_promtype_header_title = null;
    target.prom_type_list = null;

    this.target = null;
  }
}
