/*
 * Copies the three views of the weekly sales layout, the header, the list and the no-data panel,
 * into a WeekGoodsSalesActivity. It also nulls them again when unbound. The constructor runs once
 * per bind. unbind() may follow once, and a second call hits the null-target guard and throws
 * IllegalStateException.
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

public class WeekGoodsSalesActivity_ViewBinding<T extends WeekGoodsSalesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WeekGoodsSalesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.weekgoodsales_header, "field 'mHeader'", Header.class);
    target.mWeekgoodsList = Utils.findRequiredViewAsType(source, R.id.weekgoodsales_lv, "field 'mWeekgoodsList'", ListView.class);
    target.weekgoodNodata = Utils.findRequiredViewAsType(source, R.id.weekgoodsales_nodata, "field 'weekgoodNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeader = null;
    target.mWeekgoodsList = null;
    target.weekgoodNodata = null;

    // Dropped last, after the fields are cleared, so any later call is caught by the guard.
    this.target = null;
  }
}
