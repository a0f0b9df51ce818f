/*
 * Connects AccountLoginFrag to its inflated layout: the constructor finds each required view by
 * id, casts it and stores it in the fragment's fields. It also gives the four clickable views a
 * DebouncingOnClickListener that forwards to the fragment's onClick. unbind() reverses all of
 * this, clearing the fields and the listeners, and can be called only once per binding.
 */
package com.torvodor.yoop.zdb.business.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

/**
 * T lets the same binding serve AccountLoginFrag or a subclass of it, while keeping the target
 * fields typed.
 */
public class AccountLoginFrag_ViewBinding<T extends AccountLoginFrag> implements Unbinder {
  protected T target;

  /**
   * Views are kept after binding for one reason: unbind() can then remove the click listeners it
   * set on them.
   */
  private View view2131756731;

  private View view2131756084;

  private View view2131756088;

  private View view2131756089;

  @UiThread
  public AccountLoginFrag_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout has no view with this id; the message string
    // names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.rl_eid, "field 'rl_eid' and method 'onClick'");
    target.rl_eid = Utils.castView(view, R.id.rl_eid, "field 'rl_eid'", RelativeLayout.class);
    view2131756731 = view;
    // DebouncingOnClickListener drops a second click that arrives while the first is still being
    // handled, so a double tap on login sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text fields only need their fields assigned; they get no click listener and so no saved
    // view reference.
    target.loginEtEid = Utils.findRequiredViewAsType(source, R.id.login_et_eid, "field 'loginEtEid'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_iv_setting, "field 'loginIvSetting' and method 'onClick'");
    target.loginIvSetting = Utils.castView(view, R.id.login_iv_setting, "field 'loginIvSetting'", ImageView.class);
    view2131756084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loginEtAccount = Utils.findRequiredViewAsType(source, R.id.login_et_account, "field 'loginEtAccount'", EditText.class);
    target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv_show_password, "field 'loginTvShowPassword' and method 'onClick'");
    target.loginTvShowPassword = Utils.castView(view, R.id.login_tv_show_password, "field 'loginTvShowPassword'", TextView.class);
    view2131756088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_login, "field 'loginBtnLogin' and method 'onClick'");
    target.loginBtnLogin = Utils.castView(view, R.id.login_btn_login, "field 'loginBtnLogin'", Button.class);
    view2131756089 = view;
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
    // A second unbind() finds target already null and throws, so each binding is unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_eid = null;
    target.loginEtEid = null;
    target.loginIvSetting = null;
    target.loginEtAccount = null;
    target.loginEtPassword = null;
    target.loginTvShowPassword = null;
    target.loginBtnLogin = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners once the fragment's fields have been cleared.
    view2131756731.setOnClickListener(null);
    view2131756731 = null;
    view2131756084.setOnClickListener(null);
    view2131756084 = null;
    view2131756088.setOnClickListener(null);
    view2131756088 = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;

    this.target = null;
  }
}
