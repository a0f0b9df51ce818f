/*
 * Connects the views of a DetermingRegisterNewVenderFragment layout to the fragment's fields and
 * sends clicks on both buttons to its onClick. The constructor looks up each required view in
 * source, casts it to the field's type and stores it on the target. unbind reverses this by
 * nulling the fields and removing the click listeners, and it can run only once per binding.
 */
package com.torvodor.yoop.zdb.business.register.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class DetermingRegisterNewVenderFragment_ViewBinding<T extends DetermingRegisterNewVenderFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the cancel button so unbind can remove its click listener.
   */
  private View view2131756717;

  /**
   * Holds the confirm button so unbind can remove its click listener.
   */
  private View view2131756718;

  @UiThread
  public DetermingRegisterNewVenderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.register_cancel, "field 'registerCancel' and method 'onClick'");
    target.registerCancel = Utils.castView(view, R.id.register_cancel, "field 'registerCancel'", Button.class);
    view2131756717 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_yes, "field 'registerYes' and method 'onClick'");
    target.registerYes = Utils.castView(view, R.id.register_yes, "field 'registerYes'", Button.class);
    view2131756718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and phone text view take no listener, so only the two buttons are kept for unbind.
    target.registedVender = Utils.findRequiredViewAsType(source, R.id.registed_vender, "field 'registedVender'", ListView.class);
    target.tvRegisterPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_register_phone_no, "field 'tvRegisterPhoneNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.registerCancel = null;
    target.registerYes = null;
    target.registedVender = null;
    target.tvRegisterPhoneNo = null;

    view2131756717.setOnClickListener(null);
    view2131756717 = null;
    view2131756718.setOnClickListener(null);
    view2131756718 = null;

    this.target = null;
  }
}
