/*
 * Binds RegisterActivity's phone and code inputs, its get-code button and its register button to
 * the target's fields. The constructor runs on the UI thread once the layout is in place. unbind
 * clears all four fields and the target, and a second unbind throws.
 */
package com.torvodor.yoop.zdb.business.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing, so a layout that drops one of these views fails
    // here at binding time.
    target.btn_get_msgcode = Utils.findRequiredViewAsType(source, R.id.btn_get_msgcode, "field 'btn_get_msgcode'", Button.class);
    target.register_et_phone = Utils.findRequiredViewAsType(source, R.id.register_et_phone, "field 'register_et_phone'", EditText.class);
    target.register_et_msgcode = Utils.findRequiredViewAsType(source, R.id.register_et_msgcode, "field 'register_et_msgcode'", EditText.class);
    target.mButtonCommitRegister = Utils.findRequiredViewAsType(source, R.id.register_btn_register, "field 'mButtonCommitRegister'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_get_msgcode = null;
    target.register_et_phone = null;
    target.register_et_msgcode = null;
    target.mButtonCommitRegister = null;

    this.target = null;
  }
}
