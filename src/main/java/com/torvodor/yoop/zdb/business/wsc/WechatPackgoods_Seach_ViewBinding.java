/*
 * Finds WechatPackgoods_Seach's confirm button, phone input and header in the root view and
 * assigns them to its fields. unbind clears the same three fields and then the target.
 */
package com.torvodor.yoop.zdb.business.wsc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.ClearEditText;
import com.torvodor.yoop.zdb.ui.Header;

/**
 * Binds the views of WechatPackgoods_Seach's layout into its @BindView fields (this project runs no
 * annotation processor, so the binding is written out like the others).
 */
public class WechatPackgoods_Seach_ViewBinding<T extends WechatPackgoods_Seach> implements Unbinder {
  protected T target;

  @UiThread
  public WechatPackgoods_Seach_ViewBinding(T target, View source) {
    this.target = target;

    target.wechat_wechatpackgoods_button_confirm = Utils.findRequiredViewAsType(source, R.id.wechat_wechatpackgoods_button_confirm, "field 'wechat_wechatpackgoods_button_confirm'", Button.class);
    // The view with this id has to be a ClearEditText or a subclass of it, or binding throws.
    target.wechat_wechatpackgoods_edit_phone = Utils.findRequiredViewAsType(source, R.id.wechat_wechatpackgoods_edit_phone, "field 'wechat_wechatpackgoods_edit_phone'", ClearEditText.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wechat_wechatpackgoods_button_confirm = null;
    target.wechat_wechatpackgoods_edit_phone = null;
    target.mHeader = null;

    // Clearing the target marks this binding as used up.
    this.target = null;
  }
}
