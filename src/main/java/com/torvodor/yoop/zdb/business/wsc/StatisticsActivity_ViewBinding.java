/*
 * Looks up StatisticsActivity's header, its two title texts, the line chart view and the list view
 * in the given root, and stores them in the activity's fields. unbind nulls the same five fields
 * and then forgets the target.
 */
package com.torvodor.yoop.zdb.business.wsc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.StatisticsLineView;

/**
 * Binds the views of StatisticsActivity's layout into its @BindView fields (this project runs no
 * annotation processor, so the binding is written out like the others).
 */
public class StatisticsActivity_ViewBinding<T extends StatisticsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StatisticsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, and names
    // the field in its message. A layout lacking any of these ids therefore fails at bind time
    // instead of later.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    target.wsc_stc_titel_left = Utils.findRequiredViewAsType(source, R.id.wsc_stc_titel_left, "field 'wsc_stc_titel_left'", TextView.class);
    target.wsc_stc_titel_right = Utils.findRequiredViewAsType(source, R.id.wsc_stc_titel_right, "field 'wsc_stc_titel_right'", TextView.class);
    target.statisticsLineView = Utils.findRequiredViewAsType(source, R.id.wsc_act_stc_slineview, "field 'statisticsLineView'", StatisticsLineView.class);
    target.wsc_act_stc_listview = Utils.findRequiredViewAsType(source, R.id.wsc_act_stc_listview, "field 'wsc_act_stc_listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; after the first call, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeader = null;
    target.wsc_stc_titel_left = null;
    target.wsc_stc_titel_right = null;
    target.statisticsLineView = null;
    target.wsc_act_stc_listview = null;

    // Dropping the reference means this binding object no longer keeps the activity reachable.
    this.target = null;
  }
}
