/*
 * Wires fourteen view fields of HomeOrderActivity to views found by id in its layout, and clears
 * them on unbind. The order-list, filter and date fields map to frm_order_ ids, the search-bar
 * fields to search_bar_ ids, and the header to its own id. Each lookup fails at construction if
 * the view is absent or of another class. unbind nulls every field and drops the target, so it can
 * run only once.
 */
package com.torvodor.yoop.zdb.business.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshListView;

public class HomeOrderActivity_ViewBinding<T extends HomeOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The list is cast to the pull-to-refresh subclass, so the layout must declare that exact
    // widget type at this id.
    target.order_listview = Utils.findRequiredViewAsType(source, R.id.frm_order_listview, "field 'order_listview'", PullToRefreshListView.class);
    target.text_date = Utils.findRequiredViewAsType(source, R.id.frm_order_text_date, "field 'text_date'", TextView.class);
    target.text_orderState = Utils.findRequiredViewAsType(source, R.id.frm_order_text_orderState, "field 'text_orderState'", TextView.class);
    target.text_payState = Utils.findRequiredViewAsType(source, R.id.frm_order_text_payState, "field 'text_payState'", TextView.class);
    target.text_more = Utils.findRequiredViewAsType(source, R.id.frm_order_text_more, "field 'text_more'", TextView.class);
    // This lookup has no type check, so line_one stays a plain View and any widget at that id is
    // accepted.
    target.line_one = Utils.findRequiredView(source, R.id.frm_order_line_one, "field 'line_one'");
    // The field name and the id differ here. The binding follows the id, so renaming either side
    // means editing this line.
    target.img_rfilter = Utils.findRequiredViewAsType(source, R.id.search_bar_right_img, "field 'img_rfilter'", ImageView.class);
    // search_bar_right_txt must be a Button in the layout, not merely a TextView like
    // search_bar_right_scan.
    target.search_bar_right_txt = Utils.findRequiredViewAsType(source, R.id.search_bar_right_txt, "field 'search_bar_right_txt'", Button.class);
    target.search_bar_right_scan = Utils.findRequiredViewAsType(source, R.id.search_bar_right_scan, "field 'search_bar_right_scan'", TextView.class);
    target.frm_order_layout_bg = Utils.findRequiredViewAsType(source, R.id.frm_order_layout_bg, "field 'frm_order_layout_bg'", FrameLayout.class);
    target.search_bar_left_lyt = Utils.findRequiredViewAsType(source, R.id.search_bar_left_lyt, "field 'search_bar_left_lyt'", LinearLayout.class);
    target.search_bar_img_icon = Utils.findRequiredViewAsType(source, R.id.search_bar_img_icon, "field 'search_bar_img_icon'", ImageView.class);
    // The search name field is bound as an EditText, so a plain TextView at this id would make
    // construction fail.
    target.search_bar_txt_name = Utils.findRequiredViewAsType(source, R.id.search_bar_txt_name, "field 'search_bar_txt_name'", EditText.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target being null means this binding was already cleared, and the call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.order_listview = null;
    target.text_date = null;
    target.text_orderState = null;
    target.text_payState = null;
    target.text_more = null;
    target.line_one = null;
    target.img_rfilter = null;
    target.search_bar_right_txt = null;
    target.search_bar_right_scan = null;
    target.frm_order_layout_bg = null;
    target.search_bar_left_lyt = null;
    target.search_bar_img_icon = null;
    target.search_bar_txt_name = null;
    target.mHeader = null;

    // Nulling target last makes any later unbind hit the check above.
    this.target = null;
  }
}
