/*
 * Binds and releases the view fields of an ExpiryActivity. The constructor looks up each view by
 * id in the given source view, checks its type and assigns it to the matching field of the target.
 * unbind later nulls every one of those fields and drops the target reference. The description
 * string passed with each lookup names the field in the exception ButterKnife throws when a
 * required view is missing or has the wrong type.
 */
package com.torvodor.yoop.zdb.business.wsc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

/**
 * Generic over T, so it also binds subclasses of ExpiryActivity; target holds the bound activity
 * until unbind clears it.
 */
public class ExpiryActivity_ViewBinding<T extends ExpiryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ExpiryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.header_img_return = Utils.findRequiredViewAsType(source, R.id.header_img_return, "field 'header_img_return'", ImageView.class);
    target.header_tv_title = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'header_tv_title'", TextView.class);
    target.header_img_home = Utils.findRequiredViewAsType(source, R.id.header_img_home, "field 'header_img_home'", ImageView.class);
    target.expiry_image = Utils.findRequiredViewAsType(source, R.id.expiry_image, "field 'expiry_image'", ImageView.class);
    // Several field names drop the expiry_ prefix of their ids, so each description string names
    // the field rather than the id.
    target.linlayout_cardDes = Utils.findRequiredViewAsType(source, R.id.expiry_linlayout_cardDes, "field 'linlayout_cardDes'", LinearLayout.class);
    target.redtext_cardDes = Utils.findRequiredViewAsType(source, R.id.expiry_redtext_cardDes, "field 'redtext_cardDes'", TextView.class);
    target.text_info = Utils.findRequiredViewAsType(source, R.id.expiry_text_info, "field 'text_info'", TextView.class);
    target.rellayout_productName = Utils.findRequiredViewAsType(source, R.id.expiry_rellayout_productName, "field 'rellayout_productName'", RelativeLayout.class);
    target.text_productName = Utils.findRequiredViewAsType(source, R.id.expiry_text_productName, "field 'text_productName'", TextView.class);
    target.rellayout_brandName = Utils.findRequiredViewAsType(source, R.id.expiry_rellayout_brandName, "field 'rellayout_brandName'", RelativeLayout.class);
    target.text_brandName = Utils.findRequiredViewAsType(source, R.id.expiry_text_brandName, "field 'text_brandName'", TextView.class);
    target.rellayout_activeName = Utils.findRequiredViewAsType(source, R.id.expiry_rellayout_activeName, "field 'rellayout_activeName'", RelativeLayout.class);
    target.text_activeName = Utils.findRequiredViewAsType(source, R.id.expiry_text_activeName, "field 'text_activeName'", TextView.class);
    target.rellayout_cardDes = Utils.findRequiredViewAsType(source, R.id.expiry_rellayout_cardDes, "field 'rellayout_cardDes'", RelativeLayout.class);
    target.text_cardDes = Utils.findRequiredViewAsType(source, R.id.expiry_text_cardDes, "field 'text_cardDes'", TextView.class);
    target.rellayout_cardExpires = Utils.findRequiredViewAsType(source, R.id.expiry_rellayout_cardExpires, "field 'rellayout_cardExpires'", RelativeLayout.class);
    target.text_cardExpires = Utils.findRequiredViewAsType(source, R.id.expiry_text_cardExpires, "field 'text_cardExpires'", TextView.class);
    target.expiry_button = Utils.findRequiredViewAsType(source, R.id.expiry_button, "field 'expiry_button'", Button.class);
    // The two divider lines are declared as plain View, so they are looked up without a type
    // check.
    target.expiry_line = Utils.findRequiredView(source, R.id.expiry_line, "field 'expiry_line'");
    target.expiry_line_two = Utils.findRequiredView(source, R.id.expiry_line_two, "field 'expiry_line_two'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the bound views.
    target.header_img_return = null;
    target.header_tv_title = null;
    target.header_img_home = null;
    target.expiry_image = null;
    target.linlayout_cardDes = null;
    target.redtext_cardDes = null;
    target.text_info = null;
    target.rellayout_productName = null;
    target.text_productName = null;
    target.rellayout_brandName = null;
    target.text_brandName = null;
    target.rellayout_activeName = null;
    target.text_activeName = null;
    target.rellayout_cardDes = null;
    target.text_cardDes = null;
    target.rellayout_cardExpires = null;
    target.text_cardExpires = null;
    target.expiry_button = null;
    target.expiry_line = null;
    target.expiry_line_two = null;

    // Clearing target marks this binding as spent, so the guard above rejects any repeat call.
    this.target = null;
  }
}
