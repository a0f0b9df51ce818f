/*
 * Links MGDetailsActivity's annotated fields to the views of its inflated layout and clears those
 * links again. The constructor looks up each view by id and stores it in the matching
 * package-private field of the target. unbind sets the same thirteen fields to null and drops the
 * target, so each binding can be cleared once.
 */
package com.torvodor.yoop.zdb.business.mg.mgmall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class MGDetailsActivity_ViewBinding<T extends MGDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MGDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted field name is used only in that error message.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.mgdetailIvLogo = Utils.findRequiredViewAsType(source, R.id.mgdetail_iv_logo, "field 'mgdetailIvLogo'", ImageView.class);
    target.mgdetailTvMgname = Utils.findRequiredViewAsType(source, R.id.mgdetail_tv_mgname, "field 'mgdetailTvMgname'", TextView.class);
    target.mgdetailTvMgtype = Utils.findRequiredViewAsType(source, R.id.mgdetail_tv_mgtype, "field 'mgdetailTvMgtype'", TextView.class);
    target.mgdetailTvApplymg = Utils.findRequiredViewAsType(source, R.id.mgdetail_tv_applymg, "field 'mgdetailTvApplymg'", ImageView.class);
    target.mgdetailTvMgrange = Utils.findRequiredViewAsType(source, R.id.mgdetail_tv_mgrange, "field 'mgdetailTvMgrange'", TextView.class);
    target.mgdetailTvContact = Utils.findRequiredViewAsType(source, R.id.mgdetail_tv_contact, "field 'mgdetailTvContact'", TextView.class);
    target.mgdetailTvQq = Utils.findRequiredViewAsType(source, R.id.mgdetail_tv_qq, "field 'mgdetailTvQq'", TextView.class);
    target.mgdetailTvTel = Utils.findRequiredViewAsType(source, R.id.mgdetail_tv_tel, "field 'mgdetailTvTel'", TextView.class);
    target.mgdetailGradview = Utils.findRequiredViewAsType(source, R.id.mgdetail_gradview, "field 'mgdetailGradview'", RecyclerView.class);
    target.mgdetailMgcontent = Utils.findRequiredViewAsType(source, R.id.mgdetail_mgcontent, "field 'mgdetailMgcontent'", TextView.class);
    // The two divider lines are used only as plain Views, so they are looked up without a type
    // cast.
    target.mgdetailLine1 = Utils.findRequiredView(source, R.id.mgdetail_line1, "field 'mgdetailLine1'");
    target.mgdetailLine2 = Utils.findRequiredView(source, R.id.mgdetail_line2, "field 'mgdetailLine2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;
    target.mgdetailIvLogo = null;
    target.mgdetailTvMgname = null;
    target.mgdetailTvMgtype = null;
    target.mgdetailTvApplymg = null;
    target.mgdetailTvMgrange = null;
    target.mgdetailTvContact = null;
    target.mgdetailTvQq = null;
    target.mgdetailTvTel = null;
    target.mgdetailGradview = null;
    target.mgdetailMgcontent = null;
    target.mgdetailLine1 = null;
    target.mgdetailLine2 = null;

    // Dropping the reference is what lets the check above detect a repeated unbind.
    this.target = null;
  }
}
