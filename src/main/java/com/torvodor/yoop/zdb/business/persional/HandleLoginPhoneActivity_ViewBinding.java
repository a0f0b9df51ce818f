/*
 * Binds the views of a HandleLoginPhoneActivity to its fields. The constructor looks up each
 * required view id in source, casts it and stores it on target. For tv_code, btn_submit and
 * bind_tv_show_password it also installs a click listener that forwards to target.onClick, and
 * keeps those three views so unbind can detach the listeners. unbind nulls every bound field,
 * clears the listeners and nulls target, so a second call throws; the target may use its fields
 * only between construction and unbind.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.ClearEditText;
import com.torvodor.yoop.zdb.ui.Header;

public class HandleLoginPhoneActivity_ViewBinding<T extends HandleLoginPhoneActivity> implements Unbinder {
  /**
   * Becomes null after unbind and is the only marker that the bindings were cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the target's tvCode field is nulled separately.
   */
  private View viewCode;

  private View viewSubmit;

  private View viewShowPassword;

  @UiThread
  public HandleLoginPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.handlePhoneHeader = Utils.findRequiredViewAsType(source, R.id.handle_phone_header, "field 'handlePhoneHeader'", Header.class);
    target.tvNameValue = Utils.findRequiredViewAsType(source, R.id.tv_name_value, "field 'tvNameValue'", TextView.class);
    target.tvPhoneValue = Utils.findRequiredViewAsType(source, R.id.tv_phone_value, "field 'tvPhoneValue'", TextView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.llVenderName = Utils.findRequiredViewAsType(source, R.id.ll_vender_name, "field 'llVenderName'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", TextView.class);
    // This view is both a field and a click source, so lookup and cast are split to let the same
    // View also get a listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewCode = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call onClick
    // twice; all three views share target.onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPasswordValue = Utils.findRequiredViewAsType(source, R.id.et_password_value, "field 'etPasswordValue'", ClearEditText.class);
    target.tvTrip = Utils.findRequiredViewAsType(source, R.id.tv_trip, "field 'tvTrip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_tv_show_password, "field 'bind_tv_show_password' and method 'onClick'");
    target.bind_tv_show_password = Utils.castView(view, R.id.bind_tv_show_password, "field 'bind_tv_show_password'", TextView.class);
    viewShowPassword = view;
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
    // Stops a second unbind from running on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.handlePhoneHeader = null;
    target.tvNameValue = null;
    target.tvPhoneValue = null;
    target.rlPhone = null;
    target.llVenderName = null;
    target.llPhone = null;
    target.etPhone = null;
    target.et_code = null;
    target.tvCode = null;
    target.etPasswordValue = null;
    target.tvTrip = null;
    target.btnSubmit = null;
    target.bind_tv_show_password = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the target.
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewShowPassword.setOnClickListener(null);
    viewShowPassword = null;

    // Set last, so the guard above sees null on any later call.
    this.target = null;
  }
}
