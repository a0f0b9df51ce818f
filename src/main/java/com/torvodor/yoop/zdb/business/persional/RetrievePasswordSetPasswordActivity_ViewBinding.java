/*
 * Binds the five views of RetrievePasswordSetPasswordActivity by id into its fields, and sets them
 * back to null on unbind.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.ClearEditText;
import com.torvodor.yoop.zdb.ui.Header;

public class RetrievePasswordSetPasswordActivity_ViewBinding<T extends RetrievePasswordSetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup requires a view with that id and type in source; the quoted field name goes into
   * the error message when one is missing.
   */
  @UiThread
  public RetrievePasswordSetPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.act_login_et_password = Utils.findRequiredViewAsType(source, R.id.frm_retrieve_new_psd, "field 'act_login_et_password'", ClearEditText.class);
    target.act_forget_password_et_login_code = Utils.findRequiredViewAsType(source, R.id.frm_retrieve_new_psd_again, "field 'act_forget_password_et_login_code'", ClearEditText.class);
    target.img_control_see_password = Utils.findRequiredViewAsType(source, R.id.img_control_see_password, "field 'img_control_see_password'", CheckBox.class);
    target.frm_set_psd = Utils.findRequiredViewAsType(source, R.id.frm_set_psd, "field 'frm_set_psd'", Button.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_login_et_password = null;
    target.act_forget_password_et_login_code = null;
    target.img_control_see_password = null;
    target.frm_set_psd = null;
    target.mHeader = null;

    this.target = null;
  }
}
