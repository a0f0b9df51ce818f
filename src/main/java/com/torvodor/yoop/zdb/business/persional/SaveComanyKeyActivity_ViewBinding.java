/*
 * Binds the six views of SaveComanyKeyActivity by id into its fields, and clears those fields
 * again on unbind so they stop pointing at the views.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class SaveComanyKeyActivity_ViewBinding<T extends SaveComanyKeyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SaveComanyKeyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.frm_setting_edittext_key = Utils.findRequiredViewAsType(source, R.id.frm_setting_edittext_key, "field 'frm_setting_edittext_key'", EditText.class);
    target.frm_setting_edittext_address = Utils.findRequiredViewAsType(source, R.id.frm_setting_edittext_address, "field 'frm_setting_edittext_address'", AutoCompleteTextView.class);
    target.frm_setting_lyt_long = Utils.findRequiredViewAsType(source, R.id.frm_setting_lyt_long, "field 'frm_setting_lyt_long'", LinearLayout.class);
    target.frm_setting_lyt_key = Utils.findRequiredViewAsType(source, R.id.frm_setting_lyt_key, "field 'frm_setting_lyt_key'", LinearLayout.class);
    target.frm_setting_button_save = Utils.findRequiredViewAsType(source, R.id.frm_setting_button_save, "field 'frm_setting_button_save'", Button.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frm_setting_edittext_key = null;
    target.frm_setting_edittext_address = null;
    target.frm_setting_lyt_long = null;
    target.frm_setting_lyt_key = null;
    target.frm_setting_button_save = null;
    target.mHeader = null;

    this.target = null;
  }
}
