/*
 * Binds the shopping-cart fragment's layout to its fields and click handlers. The constructor
 * looks up five required views by id and assigns them to the target. It then finds three clickable
 * views and routes their clicks to the target's onDoUp, onDelChooseGoods and goToShop methods.
 * Those three views are kept in fields so unbind can later detach their listeners and drop every
 * reference. A second unbind call throws.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class MGShopCartFragment_ViewBinding<T extends MGShopCartFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the btn_up view so unbind can remove the listener that forwards clicks to onDoUp.
   */
  private View view2131755770;

  /**
   * Holds the delete-chosen-goods view so unbind can remove its listener.
   */
  private View view2131755768;

  /**
   * Holds the go-to-shop view so unbind can remove its listener.
   */
  private View view2131755764;

  @UiThread
  public MGShopCartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cb_chooseAll = Utils.findRequiredViewAsType(source, R.id.cb_chooseAll, "field 'cb_chooseAll'", CheckBox.class);
    target.tv_totalValueLabe_totalValue = Utils.findRequiredViewAsType(source, R.id.tv_totalValueLabe_totalValue, "field 'tv_totalValueLabe_totalValue'", TextView.class);
    target.tv_footer_vendRow_goodsRow = Utils.findRequiredViewAsType(source, R.id.tv_footer_vendRow_goodsRow, "field 'tv_footer_vendRow_goodsRow'", TextView.class);
    target.ll_footer = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'll_footer'", RelativeLayout.class);
    target.ll_noGoods = Utils.findRequiredViewAsType(source, R.id.ll_noGoods, "field 'll_noGoods'", RelativeLayout.class);
    // findRequiredView fails at once if the id is absent from the layout, naming the method in its
    // error text, instead of leaving a null to crash later.
    view = Utils.findRequiredView(source, R.id.btn_up, "method 'onDoUp'");
    view2131755770 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap reaches onDoUp once.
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
    // The target reference doubles as the bound flag: once cleared, a repeated unbind fails loudly
    // instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cb_chooseAll = null;
    target.tv_totalValueLabe_totalValue = null;
    target.tv_footer_vendRow_goodsRow = null;
    target.ll_footer = null;
    target.ll_noGoods = null;

    // Listeners are detached before the fields are nulled, so views that outlive this binding no
    // longer call into the fragment.
    view2131755770.setOnClickListener(null);
    view2131755770 = null;
    view2131755768.setOnClickListener(null);
    view2131755768 = null;
    view2131755764.setOnClickListener(null);
    view2131755764 = null;

    this.target = null;
  }
}
