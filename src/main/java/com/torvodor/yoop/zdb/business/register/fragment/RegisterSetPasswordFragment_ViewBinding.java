/*
 * Binds the fragment's views by id and routes clicks on the two show/hide labels and the confirm
 * button to the fragment's onClick. The constructor fills each field from the inflated view, and
 * unbind must be called once afterwards to clear those fields and detach the listeners.
 */
package com.torvodor.yoop.zdb.business.register.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class RegisterSetPasswordFragment_ViewBinding<T extends RegisterSetPasswordFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * fragment's fields have been cleared.
   */
  private View viewShowPassword;

  private View viewShowPassword2;

  private View viewConfirmModify;

  /**
   * Every view is required: a missing id or a view of the wrong type throws with a message naming
   * the field, so the layout must contain all six ids.
   */
  @UiThread
  public RegisterSetPasswordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_phone_no = Utils.findRequiredViewAsType(source, R.id.tv_phone_no, "field 'tv_phone_no'", TextView.class);
    target.registerEtModifyPassword = Utils.findRequiredViewAsType(source, R.id.register_et_modify_password, "field 'registerEtModifyPassword'", EditText.class);
    // The same View both fills the field and receives the listener, so the error message names the
    // field and the onClick method.
    view = Utils.findRequiredView(source, R.id.register_tv_show_password, "field 'registerTvShowPassword' and method 'onClick'");
    target.registerTvShowPassword = Utils.castView(view, R.id.register_tv_show_password, "field 'registerTvShowPassword'", TextView.class);
    viewShowPassword = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession before
    // passing the click on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registerEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.register_et_confirm_password, "field 'registerEtConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_tv_show_password2, "field 'registerTvShowPassword2' and method 'onClick'");
    target.registerTvShowPassword2 = Utils.castView(view, R.id.register_tv_show_password2, "field 'registerTvShowPassword2'", TextView.class);
    viewShowPassword2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn_confirm_modify, "field 'registerBtnConfirmModify' and method 'onClick'");
    target.registerBtnConfirmModify = Utils.castView(view, R.id.register_btn_confirm_modify, "field 'registerBtnConfirmModify'", Button.class);
    viewConfirmModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_phone_no = null;
    target.registerEtModifyPassword = null;
    target.registerTvShowPassword = null;
    target.registerEtConfirmPassword = null;
    target.registerTvShowPassword2 = null;
    target.registerBtnConfirmModify = null;

    // Listeners are removed through the stored views, because the target's fields were already set
    // to null above.
    viewShowPassword.setOnClickListener(null);
    viewShowPassword = null;
    viewShowPassword2.setOnClickListener(null);
    viewShowPassword2 = null;
    viewConfirmModify.setOnClickListener(null);
    viewConfirmModify = null;

    this.target = null;
  }
}
