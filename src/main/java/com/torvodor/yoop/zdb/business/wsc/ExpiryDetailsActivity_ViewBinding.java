/*
 * Connects views of a layout to fields of an ExpiryDetailsActivity and later releases them. The
 * constructor finds each view in source by resource id, checks its class and stores it in the
 * matching field of target. unbind sets those same fields back to null and drops target, so a
 * binding is meant to be constructed once and unbound once.
 */
package com.torvodor.yoop.zdb.business.wsc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

/**
 * Generic over T so that ExpiryDetailsActivity or any subclass can be bound while target keeps the
 * subclass type.
 */
public class ExpiryDetailsActivity_ViewBinding<T extends ExpiryDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards means the bindings are cleared, which
   * unbind checks.
   */
  protected T target;

  /**
   * Must run on the UI thread. Each lookup throws IllegalStateException if source lacks the id or
   * the view there is not of the named class, and the quoted field text is used in that message.
   */
  @UiThread
  public ExpiryDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.header_img_return = Utils.findRequiredViewAsType(source, R.id.header_img_return, "field 'header_img_return'", ImageView.class);
    target.header_tv_title = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'header_tv_title'", TextView.class);
    target.header_img_home = Utils.findRequiredViewAsType(source, R.id.header_img_home, "field 'header_img_home'", ImageView.class);
    target.expirydetails_image = Utils.findRequiredViewAsType(source, R.id.expirydetails_image, "field 'expirydetails_image'", ImageView.class);
    // Two fields share the cardDes part of their names but use different ids: linlayout here is a
    // LinearLayout, and rellayout further down is a RelativeLayout.
    target.linlayout_cardDes = Utils.findRequiredViewAsType(source, R.id.expirydetails_linlayout_cardDes, "field 'linlayout_cardDes'", LinearLayout.class);
    target.redtext_cardDes = Utils.findRequiredViewAsType(source, R.id.expirydetails_redtext_cardDes, "field 'redtext_cardDes'", TextView.class);
    target.rellayout_productName = Utils.findRequiredViewAsType(source, R.id.expirydetails_rellayout_productName, "field 'rellayout_productName'", RelativeLayout.class);
    target.text_productName = Utils.findRequiredViewAsType(source, R.id.expirydetails_text_productName, "field 'text_productName'", TextView.class);
    target.rellayout_brandName = Utils.findRequiredViewAsType(source, R.id.expirydetails_rellayout_brandName, "field 'rellayout_brandName'", RelativeLayout.class);
    target.text_brandName = Utils.findRequiredViewAsType(source, R.id.expirydetails_text_brandName, "field 'text_brandName'", TextView.class);
    target.rellayout_activeName = Utils.findRequiredViewAsType(source, R.id.expirydetails_rellayout_activeName, "field 'rellayout_activeName'", RelativeLayout.class);
    target.text_activeName = Utils.findRequiredViewAsType(source, R.id.expirydetails_text_activeName, "field 'text_activeName'", TextView.class);
    target.rellayout_cardDes = Utils.findRequiredViewAsType(source, R.id.expirydetails_rellayout_cardDes, "field 'rellayout_cardDes'", RelativeLayout.class);
    target.text_cardDes = Utils.findRequiredViewAsType(source, R.id.expirydetails_text_cardDes, "field 'text_cardDes'", TextView.class);
    target.rellayout_crateTime = Utils.findRequiredViewAsType(source, R.id.expirydetails_rellayout_crateTime, "field 'rellayout_crateTime'", RelativeLayout.class);
    target.text_crateTime = Utils.findRequiredViewAsType(source, R.id.expirydetails_text_crateTime, "field 'text_crateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header_img_return = null;
    target.header_tv_title = null;
    target.header_img_home = null;
    target.expirydetails_image = null;
    target.linlayout_cardDes = null;
    target.redtext_cardDes = null;
    target.rellayout_productName = null;
    target.text_productName = null;
    target.rellayout_brandName = null;
    target.text_brandName = null;
    target.rellayout_activeName = null;
    target.text_activeName = null;
    target.rellayout_cardDes = null;
    target.text_cardDes = null;
    target.rellayout_crateTime = null;
    target.text_crateTime = null;

    // Cleared only after every field is nulled, so the guard above rejects any later call.
    this.target = null;
  }
}
