/*
 * Fills nine view fields of a MyAccountActivity from source by id and type, and unbind clears them
 * again. No listeners are attached here, so unbind only nulls the fields and the stored target.
 * The target must read these views only between construction and unbind. A second unbind throws
 * IllegalStateException because target is null after the first one.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class MyAccountActivity_ViewBinding<T extends MyAccountActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyAccountActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view is
    // not the requested type; the ids are lower case while the fields keep their mixed case.
    target.myaccount_tv_Minoncevalue = Utils.findRequiredViewAsType(source, R.id.myaccount_tv_minoncevalue, "field 'myaccount_tv_Minoncevalue'", TextView.class);
    target.myaccount_tv_Maxoncevalue = Utils.findRequiredViewAsType(source, R.id.myaccount_tv_maxoncevalue, "field 'myaccount_tv_Maxoncevalue'", TextView.class);
    target.myaccount_tv_Maxdayvalue = Utils.findRequiredViewAsType(source, R.id.myaccount_tv_maxdayvalue, "field 'myaccount_tv_Maxdayvalue'", TextView.class);
    target.myaccount_tv_Maxdaytimes = Utils.findRequiredViewAsType(source, R.id.myaccount_tv_maxdaytimes, "field 'myaccount_tv_Maxdaytimes'", TextView.class);
    target.myaccount_tv_Todaytimes = Utils.findRequiredViewAsType(source, R.id.myaccount_tv_todaytimes, "field 'myaccount_tv_Todaytimes'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.myaccount_tv_Allwithdrawals = Utils.findRequiredViewAsType(source, R.id.myaccount_tv_allwithdrawals, "field 'myaccount_tv_Allwithdrawals'", TextView.class);
    target.myaccount_btn_Submit = Utils.findRequiredViewAsType(source, R.id.myaccount_btn_submit, "field 'myaccount_btn_Submit'", Button.class);
    target.myaccount_et_Inputaccount = Utils.findRequiredViewAsType(source, R.id.myaccount_et_inputaccount, "field 'myaccount_et_Inputaccount'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding has a null target, and this is the only state check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myaccount_tv_Minoncevalue = null;
    target.myaccount_tv_Maxoncevalue = null;
    target.myaccount_tv_Maxdayvalue = null;
    target.myaccount_tv_Maxdaytimes = null;
    target.myaccount_tv_Todaytimes = null;
    target.header = null;
    target.myaccount_tv_Allwithdrawals = null;
    target.myaccount_btn_Submit = null;
    target.myaccount_et_Inputaccount = null;

    // Cleared last, so a second unbind call reaches the guard and throws.
    this.target = null;
  }
}
