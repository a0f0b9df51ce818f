/*
 * Connects MyChangePasswordActivity to its layout. The constructor finds each required view in
 * source, stores it in the matching field of target and wires the confirm button to confirm.
 * unbind clears those fields and the click listener again.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.ClearEditText;
import com.torvodor.yoop.zdb.ui.Header;

public class MyChangePasswordActivity_ViewBinding<T extends MyChangePasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the confirm button.
   */
  private View view2131757035;

  @UiThread
  public MyChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup checks that the view exists and has the expected type; the quoted field name is
    // used in the error when it does not.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    target.edittext_opassword = Utils.findRequiredViewAsType(source, R.id.frm_mychangepassword_edittext_opassword, "field 'edittext_opassword'", ClearEditText.class);
    target.edittext_npassword = Utils.findRequiredViewAsType(source, R.id.frm_mychangepassword_edittext_npassword, "field 'edittext_npassword'", ClearEditText.class);
    target.edittext_rpassword = Utils.findRequiredViewAsType(source, R.id.frm_mychangepassword_edittext_rpassword, "field 'edittext_rpassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.frm_mychangepassword_button_confirm, "field 'frm_mychangepassword_button_confirm' and method 'confirm'");
    target.frm_mychangepassword_button_confirm = Utils.castView(view, R.id.frm_mychangepassword_button_confirm, "field 'frm_mychangepassword_button_confirm'", Button.class);
    view2131757035 = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // calls confirm only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
    // Only the checkbox view is bound here; its checked listener is set by the activity's init.
    target.frm_img_show_password = Utils.findRequiredViewAsType(source, R.id.frm_img_show_password, "field 'frm_img_show_password'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mHeader = null;
    target.edittext_opassword = null;
    target.edittext_npassword = null;
    target.edittext_rpassword = null;
    target.frm_mychangepassword_button_confirm = null;
    target.frm_img_show_password = null;

    // Removing the listener drops its reference to target, so the activity is no longer reachable
    // through the button.
    view2131757035.setOnClickListener(null);
    view2131757035 = null;

    this.target = null;
  }
}
