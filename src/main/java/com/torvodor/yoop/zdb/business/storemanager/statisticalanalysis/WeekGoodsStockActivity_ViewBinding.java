/*
 * Copies the header, list and no-data views into a WeekGoodsStockActivity's fields. It uses the
 * same weekgoodsales ids that the sales screen binds, because both layouts share them. unbind()
 * nulls those fields and then the target. A second unbind() therefore throws IllegalStateException
 * instead of nulling them again.
 */
package com.torvodor.yoop.zdb.business.storemanager.statisticalanalysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class WeekGoodsStockActivity_ViewBinding<T extends WeekGoodsStockActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WeekGoodsStockActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.weekgoodsales_header, "field 'mHeader'", Header.class);
    target.weekgoodsalesList = Utils.findRequiredViewAsType(source, R.id.weekgoodsales_lv, "field 'weekgoodsalesList'", ListView.class);
    target.weekgoodNodata = Utils.findRequiredViewAsType(source, R.id.weekgoodsales_nodata, "field 'weekgoodNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeader = null;
    target.weekgoodsalesList = null;
    target.weekgoodNodata = null;

    // Cleared after the fields so the guard above catches any repeated call.
    this.target = null;
  }
}
