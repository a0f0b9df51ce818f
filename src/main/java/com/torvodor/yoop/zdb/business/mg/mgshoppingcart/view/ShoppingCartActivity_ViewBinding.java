/*
 * Connects ShoppingCartActivity to its layout: the constructor looks up seven views by id into the
 * activity's fields and attaches click listeners that call onDoUp, onDelChooseGoods and goToShop.
 * The listeners are DebouncingOnClickListener, which drops a rapid repeat click. unbind reverses
 * all of this by nulling the fields and detaching the listeners, and it may run only once per
 * binding.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class ShoppingCartActivity_ViewBinding<T extends ShoppingCartActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners are kept so unbind can detach them.
   */
  private View view2131755770;

  private View view2131755768;

  private View view2131755764;

  @UiThread
  public ShoppingCartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field or method in that error.
    target.cb_chooseAll = Utils.findRequiredViewAsType(source, R.id.cb_chooseAll, "field 'cb_chooseAll'", CheckBox.class);
    target.tv_totalValueLabe_totalValue = Utils.findRequiredViewAsType(source, R.id.tv_totalValueLabe_totalValue, "field 'tv_totalValueLabe_totalValue'", TextView.class);
    target.tv_footer_vendRow_goodsRow = Utils.findRequiredViewAsType(source, R.id.tv_footer_vendRow_goodsRow, "field 'tv_footer_vendRow_goodsRow'", TextView.class);
    target.ll_footer = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'll_footer'", RelativeLayout.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.ul_header, "field 'mHeader'", Header.class);
    target.el_shoppgoods = Utils.findRequiredViewAsType(source, R.id.el_shoppgoods, "field 'el_shoppgoods'", ExpandableListView.class);
    target.ll_noGoods = Utils.findRequiredViewAsType(source, R.id.ll_noGoods, "field 'll_noGoods'", RelativeLayout.class);
    // findRequiredView only checks that the view exists, since it is used just as a click target.
    view = Utils.findRequiredView(source, R.id.btn_up, "method 'onDoUp'");
    view2131755770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoUp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_delChooseGoods, "method 'onDelChooseGoods'");
    view2131755768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelChooseGoods(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goToShop, "method 'goToShop'");
    view2131755764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToShop(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cb_chooseAll = null;
    target.tv_totalValueLabe_totalValue = null;
    target.tv_footer_vendRow_goodsRow = null;
    target.ll_footer = null;
    target.mHeader = null;
    target.el_shoppgoods = null;
    target.ll_noGoods = null;

    // Detaching the listeners drops their references to the activity.
    view2131755770.setOnClickListener(null);
    view2131755770 = null;
    view2131755768.setOnClickListener(null);
    view2131755768 = null;
    view2131755764.setOnClickListener(null);
    view2131755764 = null;

    // Cleared last so that the null check above catches a second call.
    this.target = null;
  }
}
