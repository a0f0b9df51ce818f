/*
 * Follows the same pattern for the shop-type chooser. The header and two option TextViews are
 * looked up once in the constructor and released in unbind, which may run only once.
 */
package com.torvodor.yoop.zdb.business.wsc.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

/**
 * Binds the views of WscChooseShopTypeActivity's layout into its @BindView fields (this project runs no
 * annotation processor, so the binding is written out like the others).
 */
public class WscChooseShopTypeActivity_ViewBinding<T extends WscChooseShopTypeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WscChooseShopTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or holds another view type
    // there.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    target.wsc_type_admiral = Utils.findRequiredViewAsType(source, R.id.wsc_type_admiral, "field 'wsc_type_admiral'", TextView.class);
    target.wsc_type_community = Utils.findRequiredViewAsType(source, R.id.wsc_type_community, "field 'wsc_type_community'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeader = null;
    target.wsc_type_admiral = null;
    target.wsc_type_community = null;

    // Dropping the target keeps this binding from holding the activity and marks the binding as
    // spent for the check above.
    this.target = null;
  }
}
