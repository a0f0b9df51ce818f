/*
 * Finds the join form's five views by id in the given root view, stores them in the activity's
 * fields and clears them again on unbind. A missing view, or one of an unexpected type, makes the
 * constructor throw with the field name in the message. After unbind the activity's view fields
 * are null and must not be used. unbind may be called only once.
 */
package com.torvodor.yoop.zdb.business.mg.mgmall;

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

public class JoinApplyActivity_ViewBinding<T extends JoinApplyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JoinApplyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.joinapply_header = Utils.findRequiredViewAsType(source, R.id.joinapply_header, "field 'joinapply_header'", Header.class);
    target.text_info = Utils.findRequiredViewAsType(source, R.id.joinapply_text_info, "field 'text_info'", TextView.class);
    target.edit_contact = Utils.findRequiredViewAsType(source, R.id.joinapply_edit_contact, "field 'edit_contact'", EditText.class);
    target.edit_contacttele = Utils.findRequiredViewAsType(source, R.id.joinapply_edit_contacttele, "field 'edit_contacttele'", EditText.class);
    target.button_applyin = Utils.findRequiredViewAsType(source, R.id.joinapply_button_applyin, "field 'button_applyin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks the bindings as already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.joinapply_header = null;
    target.text_info = null;
    target.edit_contact = null;
    target.edit_contacttele = null;
    target.button_applyin = null;

    this.target = null;
  }
}
