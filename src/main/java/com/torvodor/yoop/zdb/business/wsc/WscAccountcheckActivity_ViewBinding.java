/*
 * Finds eight views of the account check screen in the given root view and assigns each to a field
 * of the activity, then clears those fields again on unbind. The constructor needs the inflated
 * root view. unbind works only once, because it nulls the stored target at the end.
 */
package com.torvodor.yoop.zdb.business.wsc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshExpandableListView;

/**
 * The type parameter lets one binder serve the activity and any subclass of it.
 */
public class WscAccountcheckActivity_ViewBinding<T extends WscAccountcheckActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WscAccountcheckActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type. A failure stops the constructor partway, with earlier fields already set.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.accountcheck_expandablelistview, "field 'mPullRefreshListView'", PullToRefreshExpandableListView.class);
    target.accountcheck_footer_cb_chooseAll = Utils.findRequiredViewAsType(source, R.id.accountcheck_footer_cb_chooseAll, "field 'accountcheck_footer_cb_chooseAll'", CheckBox.class);
    target.accountcheck_footer_text_totalValue = Utils.findRequiredViewAsType(source, R.id.accountcheck_footer_text_totalValue, "field 'accountcheck_footer_text_totalValue'", TextView.class);
    target.accountcheck_head_text_totalValue = Utils.findRequiredViewAsType(source, R.id.accountcheck_head_text_totalValue, "field 'accountcheck_head_text_totalValue'", TextView.class);
    target.accountcheck_rellayout_footer = Utils.findRequiredViewAsType(source, R.id.accountcheck_rellayout_footer, "field 'accountcheck_rellayout_footer'", RelativeLayout.class);
    target.accountcheck_text_vendername = Utils.findRequiredViewAsType(source, R.id.accountcheck_text_vendername, "field 'accountcheck_text_vendername'", TextView.class);
    // Although named as a button, this view is bound as a TextView, so the layout view must be a
    // TextView or a subclass.
    target.accountcheck_footer_btn_up = Utils.findRequiredViewAsType(source, R.id.accountcheck_footer_btn_up, "field 'accountcheck_footer_btn_up'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeader = null;
    target.mPullRefreshListView = null;
    target.accountcheck_footer_cb_chooseAll = null;
    target.accountcheck_footer_text_totalValue = null;
    target.accountcheck_head_text_totalValue = null;
    target.accountcheck_rellayout_footer = null;
    target.accountcheck_text_vendername = null;
    target.accountcheck_footer_btn_up = null;

    // Cleared last, so the check above rejects any later call.
    this.target = null;
  }
}
