/*
 * Connects VenderPromFragment to its inflated layout. The constructor looks up nine views by id
 * and stores them in the fragment's fields; Utils throws if a required view is missing or has the
 * wrong type, naming the field. Five more views get click listeners that forward to the fragment's
 * filter, three sort and scan methods, and DebouncingOnClickListener drops repeat clicks that come
 * too close together. Those five views are kept in fields so unbind can detach their listeners.
 * unbind then nulls every bound field and the target, and a second call throws
 * IllegalStateException.
 */
package com.torvodor.yoop.zdb.business.wsc.goodsmanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshListView;

public class VenderPromFragment_ViewBinding<T extends VenderPromFragment> implements Unbinder {
  /**
   * The bound fragment; null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Click-bound views, kept only so that unbind can remove their listeners.
   */
  private View view2131758974;

  private View view2131758855;

  private View view2131758968;

  private View view2131758971;

  private View view2131758785;

  @UiThread
  public VenderPromFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup names the field in its message, so a missing or mistyped view fails here with
    // that name.
    target.search_bar_left_lyt = Utils.findRequiredViewAsType(source, R.id.search_bar_left_lyt, "field 'search_bar_left_lyt'", LinearLayout.class);
    target.wsc_vender_goods_list = Utils.findRequiredViewAsType(source, R.id.wsc_vender_goods_list, "field 'wsc_vender_goods_list'", PullToRefreshListView.class);
    target.wsc_rebate_tv = Utils.findRequiredViewAsType(source, R.id.wsc_rebate_tv, "field 'wsc_rebate_tv'", TextView.class);
    target.wsc_unpack_tv = Utils.findRequiredViewAsType(source, R.id.wsc_unpack_tv, "field 'wsc_unpack_tv'", TextView.class);
    target.wsc_countdown_tv = Utils.findRequiredViewAsType(source, R.id.wsc_countdown_tv, "field 'wsc_countdown_tv'", TextView.class);
    target.wsc_rebate_img = Utils.findRequiredViewAsType(source, R.id.wsc_rebate_img, "field 'wsc_rebate_img'", ImageView.class);
    target.wsc_unpack_img = Utils.findRequiredViewAsType(source, R.id.wsc_unpack_img, "field 'wsc_unpack_img'", ImageView.class);
    target.wsc_countdown_img = Utils.findRequiredViewAsType(source, R.id.wsc_countdown_img, "field 'wsc_countdown_img'", ImageView.class);
    target.search_bar_txt_name = Utils.findRequiredViewAsType(source, R.id.search_bar_txt_name, "field 'search_bar_txt_name'", EditText.class);
    // The view variable is reused for each click-bound view; its value is saved in a field before
    // the listener is set.
    view = Utils.findRequiredView(source, R.id.wsc_filter_ll, "method 'showFilterDialog'");
    view2131758974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFilterDialog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wsc_rebate_ll, "method 'clickReBack'");
    view2131758855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wsc_unpack_ll, "method 'clickUnpack'");
    view2131758968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUnpack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wsc_countdown_ll, "method 'clickCountdown'");
    view2131758971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCountdown(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_bar_right_scan, "method 'clickScanImg'");
    view2131758785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScanImg(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the fragment's view fields so the fragment no longer holds the views.
    target.search_bar_left_lyt = null;
    target.wsc_vender_goods_list = null;
    target.wsc_rebate_tv = null;
    target.wsc_unpack_tv = null;
    target.wsc_countdown_tv = null;
    target.wsc_rebate_img = null;
    target.wsc_unpack_img = null;
    target.wsc_countdown_img = null;
    target.search_bar_txt_name = null;

    // Listeners are removed so these views no longer reference the fragment.
    view2131758974.setOnClickListener(null);
    view2131758974 = null;
    view2131758855.setOnClickListener(null);
    view2131758855 = null;
    view2131758968.setOnClickListener(null);
    view2131758968 = null;
    view2131758971.setOnClickListener(null);
    view2131758971 = null;
    view2131758785.setOnClickListener(null);
    view2131758785 = null;

    this.target = null;
  }
}
