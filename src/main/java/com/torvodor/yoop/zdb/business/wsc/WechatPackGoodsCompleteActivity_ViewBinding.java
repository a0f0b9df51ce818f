/*
 * Finds WechatPackGoodsCompleteActivity's header, completion text, complete button and list view
 * by id and assigns them to its fields. unbind nulls all four and then forgets the target.
 */
package com.torvodor.yoop.zdb.business.wsc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

/**
 * Binds the views of WechatPackGoodsCompleteActivity's layout into its @BindView fields (this project runs no
 * annotation processor, so the binding is written out like the others).
 */
public class WechatPackGoodsCompleteActivity_ViewBinding<T extends WechatPackGoodsCompleteActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WechatPackGoodsCompleteActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    target.wechatpackgoods_complete_text = Utils.findRequiredViewAsType(source, R.id.wechatpackgoods_complete_text, "field 'wechatpackgoods_complete_text'", TextView.class);
    // The field complete_button is bound to the id wechatpackgoods_complete_button. The quoted
    // string names the field for the error message, not the id.
    target.complete_button = Utils.findRequiredViewAsType(source, R.id.wechatpackgoods_complete_button, "field 'complete_button'", Button.class);
    target.complete_listview = Utils.findRequiredViewAsType(source, R.id.wechatpackgoods_complete_listview, "field 'complete_listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeader = null;
    target.wechatpackgoods_complete_text = null;
    target.complete_button = null;
    target.complete_listview = null;

    // Once the target is cleared, the binding no longer reaches the activity.
    this.target = null;
  }
}
