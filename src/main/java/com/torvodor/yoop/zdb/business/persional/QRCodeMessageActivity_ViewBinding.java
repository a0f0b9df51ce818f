/*
 * Binds the views of a QRCodeMessageActivity layout to that activity's fields, and releases them
 * again as a ButterKnife Unbinder. The constructor looks up each view by id in the source view,
 * checks its type and assigns it to the matching target field. unbind() then nulls those same
 * fields and drops the target, so it must run after construction and at most once.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.ui.Header;

public class QRCodeMessageActivity_ViewBinding<T extends QRCodeMessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QRCodeMessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the source view
    // or the view has another type, so the layout must hold all seven ids.
    target.img_qrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'img_qrcode'", ImageView.class);
    target.frm_ps_img = Utils.findRequiredViewAsType(source, R.id.frm_ps_img, "field 'frm_ps_img'", CustomView.class);
    target.frm_ps_shopname = Utils.findRequiredViewAsType(source, R.id.frm_ps_shopname, "field 'frm_ps_shopname'", TextView.class);
    target.frm_ps_txt_name = Utils.findRequiredViewAsType(source, R.id.frm_ps_txt_name, "field 'frm_ps_txt_name'", TextView.class);
    target.frm_ps_txt_phone = Utils.findRequiredViewAsType(source, R.id.frm_ps_txt_phone, "field 'frm_ps_txt_phone'", TextView.class);
    target.frm_ps_txt = Utils.findRequiredViewAsType(source, R.id.frm_ps_txt, "field 'frm_ps_txt'", TextView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, which limits unbind to one use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_qrcode = null;
    target.frm_ps_img = null;
    target.frm_ps_shopname = null;
    target.frm_ps_txt_name = null;
    target.frm_ps_txt_phone = null;
    target.frm_ps_txt = null;
    target.mHeader = null;

    this.target = null;
  }
}
