/*
 * Connects the views declared with @BindView in LoginSettingActivity to its fields, and clears
 * them again. The constructor looks up each id in the source view, checks the view's type and
 * assigns the field. unbind sets the same fields to null and drops the target, and it can run
 * successfully only once.
 */
package com.torvodor.yoop.zdb.business.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.LineEditText;

/**
 * The type bound lets subclasses of the activity use this same binding.
 */
public class LoginSettingActivity_ViewBinding<T extends LoginSettingActivity> implements Unbinder {
  /**
   * Holds the activity between binding and unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public LoginSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required. An id missing from the layout, or a view of another class, fails
    // here with the quoted field name in the message, before onCreate continues.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    target.mEdtRegistServerAddress = Utils.findRequiredViewAsType(source, R.id.loginsetting_edt_registserver_address, "field 'mEdtRegistServerAddress'", LineEditText.class);
    target.mEdtFileServerAddress = Utils.findRequiredViewAsType(source, R.id.loginsetting_edt_fileserver_address, "field 'mEdtFileServerAddress'", LineEditText.class);
    target.mEdtLoginServerAddress = Utils.findRequiredViewAsType(source, R.id.loginsetting_edt_loginserver_address, "field 'mEdtLoginServerAddress'", LineEditText.class);
    target.mEdtwscServerAddress = Utils.findRequiredViewAsType(source, R.id.loginsetting_edt_wscserver_address, "field 'mEdtwscServerAddress'", LineEditText.class);
    target.mEdtUpgradeServerAddress = Utils.findRequiredViewAsType(source, R.id.loginsetting_edt_upgradeserver_address, "field 'mEdtUpgradeServerAddress'", LineEditText.class);
    target.mEdtMgServerAddress = Utils.findRequiredViewAsType(source, R.id.loginsetting_edt_mgserver_address, "field 'mEdtMgServerAddress'", LineEditText.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.loginsetting_btn_save, "field 'mBtnSave'", Button.class);
    target.mRbServerRelese = Utils.findRequiredViewAsType(source, R.id.loginsetting_rb_server_relese, "field 'mRbServerRelese'", RadioButton.class);
    target.mRbServerTest = Utils.findRequiredViewAsType(source, R.id.loginsetting_rb_server_test, "field 'mRbServerTest'", RadioButton.class);
    target.mRbServerDebug = Utils.findRequiredViewAsType(source, R.id.loginsetting_rb_server_debug, "field 'mRbServerDebug'", RadioButton.class);
    target.mRgServerCahange = Utils.findRequiredViewAsType(source, R.id.loginsetting_rg_server_cahange, "field 'mRgServerCahange'", RadioGroup.class);
    target.mCbreleaseversion = Utils.findRequiredViewAsType(source, R.id.loginsetting_cb_isreleaseversion, "field 'mCbreleaseversion'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views; any later use of them in
    // the activity would hit null.
    target.mHeader = null;
    target.mEdtRegistServerAddress = null;
    target.mEdtFileServerAddress = null;
    target.mEdtLoginServerAddress = null;
    target.mEdtwscServerAddress = null;
    target.mEdtUpgradeServerAddress = null;
    target.mEdtMgServerAddress = null;
    target.mBtnSave = null;
    target.mRbServerRelese = null;
    target.mRbServerTest = null;
    target.mRbServerDebug = null;
    target.mRgServerCahange = null;
    target.mCbreleaseversion = null;

    this.target = null;
  }
}
