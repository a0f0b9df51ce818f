/*
 * Connects the monthly turnover screen's header, list and empty panel to views in its layout, and
 * later releases them. The constructor assigns three fields by id and type, and unbind nulls them
 * and the stored activity.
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

public class MonthTurnoverActivity_ViewBinding<T extends MonthTurnoverActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MonthTurnoverActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different
    // class.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.turnover_header, "field 'mHeader'", Header.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv_turnover, "field 'mLv'", ListView.class);
    target.turnoverNodata = Utils.findRequiredViewAsType(source, R.id.turnover_nodata, "field 'turnoverNodata'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws when unbind is called again after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.mHeader = null;
    target.mLv = null;
    target.turnoverNodata = null;

    this.target = null;
  }
}
