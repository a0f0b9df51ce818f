/*
 * Fills ShowVenderAddressActivity's map view and header fields from its layout by resource id, and
 * nulls them on unbind. Binding must happen before onCreate uses mHeader, and unbind may run only
 * once.
 */
package com.torvodor.yoop.zdb.business.initialize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class ShowVenderAddressActivity_ViewBinding<T extends ShowVenderAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShowVenderAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.init_vender_mapview = Utils.findRequiredViewAsType(source, R.id.init_vender_mapview, "field 'init_vender_mapview'", MapView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.init_vender_header, "field 'mHeader'", Header.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.init_vender_mapview = null;
    target.mHeader = null;

    this.target = null;
  }
}
