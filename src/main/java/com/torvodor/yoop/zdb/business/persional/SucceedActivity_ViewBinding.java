/*
 * Binds the success screen's message text, action button, enterprise id text and header into its
 * fields. Each view is looked up by id in the source view and checked for its type, and the quoted
 * field name labels the error if a view is missing. unbind nulls all four fields and then the
 * target, and a second unbind throws IllegalStateException.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class SucceedActivity_ViewBinding<T extends SucceedActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SucceedActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.frm_succeed_text = Utils.findRequiredViewAsType(source, R.id.frm_succeed_text, "field 'frm_succeed_text'", TextView.class);
    target.frm_succeed_button = Utils.findRequiredViewAsType(source, R.id.frm_succeed_button, "field 'frm_succeed_button'", Button.class);
    target.frm_eid_text = Utils.findRequiredViewAsType(source, R.id.frm_eid_text, "field 'frm_eid_text'", TextView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frm_succeed_text = null;
    target.frm_succeed_button = null;
    target.frm_eid_text = null;
    target.mHeader = null;

    // Dropping the target is what makes a repeated unbind fail the null check above.
    this.target = null;
  }
}
