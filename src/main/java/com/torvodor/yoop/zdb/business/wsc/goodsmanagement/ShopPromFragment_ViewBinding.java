/*
 * Connects the fragment to its layout. The constructor looks up each bound view by id, stores it
 * in the matching fragment field, and attaches click listeners to four of them that call the
 * fragment's handlers. unbind nulls those fields, detaches the listeners and drops the target. The
 * constructor must run on the inflated view before the fragment uses any bound field, and unbind
 * may run only once.
 */
package com.torvodor.yoop.zdb.business.wsc.goodsmanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshListView;

public class ShopPromFragment_ViewBinding<T extends ShopPromFragment> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept in a field like this one so that unbind can remove its listener.
   */
  private View view2131758948;

  private View view2131758937;

  private View view2131758941;

  private View view2131758945;

  @UiThread
  public ShopPromFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If an id is missing or the view has another type, the required lookup fails with an error
    // naming the field instead of leaving the field null.
    target.ptlistView = Utils.findRequiredViewAsType(source, R.id.ptlistView, "field 'ptlistView'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.img_release_good, "field 'img_release_good' and method 'OnAddGoodsClick'");
    target.img_release_good = Utils.castView(view, R.id.img_release_good, "field 'img_release_good'", ImageView.class);
    view2131758948 = view;
    // The debouncing listener filters out rapid repeated clicks before it forwards to the
    // fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnAddGoodsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wsc_shelf_goods_rl, "field 'wsc_shelf_goods_rl' and method 'chooseShelfType'");
    target.wsc_shelf_goods_rl = Utils.castView(view, R.id.wsc_shelf_goods_rl, "field 'wsc_shelf_goods_rl'", RelativeLayout.class);
    view2131758937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseShelfType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wsc_sort_goods_by_time_rl, "field 'wsc_sort_goods_by_time_rl' and method 'sortByTime'");
    target.wsc_sort_goods_by_time_rl = Utils.castView(view, R.id.wsc_sort_goods_by_time_rl, "field 'wsc_sort_goods_by_time_rl'", RelativeLayout.class);
    view2131758941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortByTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wsc_goods_sales_rl, "field 'wsc_goods_sales_rl' and method 'sortBySales'");
    target.wsc_goods_sales_rl = Utils.castView(view, R.id.wsc_goods_sales_rl, "field 'wsc_goods_sales_rl'", RelativeLayout.class);
    view2131758945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortBySales(p0);
      }
    });
    // Views that have no click handler are only looked up and stored.
    target.wsc_shelf_goods_tv_shelf = Utils.findRequiredViewAsType(source, R.id.wsc_shelf_goods_tv_shelf, "field 'wsc_shelf_goods_tv_shelf'", TextView.class);
    target.wsc_sort_goods_by_time_tv = Utils.findRequiredViewAsType(source, R.id.wsc_sort_goods_by_time_tv, "field 'wsc_sort_goods_by_time_tv'", TextView.class);
    target.wsc_goods_sales_tv = Utils.findRequiredViewAsType(source, R.id.wsc_goods_sales_tv, "field 'wsc_goods_sales_tv'", TextView.class);
    target.wsc_shelf_goods_img_down_arrow = Utils.findRequiredViewAsType(source, R.id.wsc_shelf_goods_img_down_arrow, "field 'wsc_shelf_goods_img_down_arrow'", ImageView.class);
    target.wsc_sort_goods_by_time_icon = Utils.findRequiredViewAsType(source, R.id.wsc_sort_goods_by_time_icon, "field 'wsc_sort_goods_by_time_icon'", ImageView.class);
    target.wsc_goods_sales_img_icon = Utils.findRequiredViewAsType(source, R.id.wsc_goods_sales_img_icon, "field 'wsc_goods_sales_img_icon'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ptlistView = null;
    target.img_release_good = null;
    target.wsc_shelf_goods_rl = null;
    target.wsc_sort_goods_by_time_rl = null;
    target.wsc_goods_sales_rl = null;
    target.wsc_shelf_goods_tv_shelf = null;
    target.wsc_sort_goods_by_time_tv = null;
    target.wsc_goods_sales_tv = null;
    target.wsc_shelf_goods_img_down_arrow = null;
    target.wsc_sort_goods_by_time_icon = null;
    target.wsc_goods_sales_img_icon = null;

    // Detaching the listeners stops these views from holding on to the fragment through them.
    view2131758948.setOnClickListener(null);
    view2131758948 = null;
    view2131758937.setOnClickListener(null);
    view2131758937 = null;
    view2131758941.setOnClickListener(null);
    view2131758941 = null;
    view2131758945.setOnClickListener(null);
    view2131758945 = null;

    this.target = null;
  }
}
