/*
 * Finds the prize screen's header controls, date and vendor texts, a divider and a pull-to-refresh
 * list in the given root view and assigns them to the activity's fields. unbind nulls those fields
 * and then the stored target, so it can run only once.
 */
package com.torvodor.yoop.zdb.business.wsc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshListView;

public class WscPrizeActivity_ViewBinding<T extends WscPrizeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WscPrizeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.header_img_return = Utils.findRequiredViewAsType(source, R.id.header_img_return, "field 'header_img_return'", ImageView.class);
    target.header_tv_title = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'header_tv_title'", TextView.class);
    target.header_img_home = Utils.findRequiredViewAsType(source, R.id.header_img_home, "field 'header_img_home'", ImageView.class);
    target.header_txt_finish = Utils.findRequiredViewAsType(source, R.id.header_txt_finish, "field 'header_txt_finish'", TextView.class);
    // The field names drop the wscprize_ prefix that the ids carry, so renaming an id or a field
    // means editing this line as well.
    target.text_date = Utils.findRequiredViewAsType(source, R.id.wscprize_text_date, "field 'text_date'", TextView.class);
    target.text_vender = Utils.findRequiredViewAsType(source, R.id.wscprize_text_vender, "field 'text_vender'", TextView.class);
    // Bound as a plain View with no type check, so any kind of view may carry this id.
    target.wscprize_line = Utils.findRequiredView(source, R.id.wscprize_line, "field 'wscprize_line'");
    target.wscprize_listview = Utils.findRequiredViewAsType(source, R.id.wscprize_listview, "field 'wscprize_listview'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header_img_return = null;
    target.header_tv_title = null;
    target.header_img_home = null;
    target.header_txt_finish = null;
    target.text_date = null;
    target.text_vender = null;
    target.wscprize_line = null;
    target.wscprize_listview = null;

    // Done after every field is nulled, so the guard above trips on any later call.
    this.target = null;
  }
}
