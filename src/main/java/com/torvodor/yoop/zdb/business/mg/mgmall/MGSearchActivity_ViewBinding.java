/*
 * Links MGSearchActivity's three annotated fields to views in its inflated layout. The constructor
 * looks up each view by id and type. unbind nulls those fields and drops the target, so a repeated
 * call throws.
 */
package com.torvodor.yoop.zdb.business.mg.mgmall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.ClearEditText;
import com.torvodor.yoop.zdb.ui.Header;

public class MGSearchActivity_ViewBinding<T extends MGSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MGSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.mgsearch_header = Utils.findRequiredViewAsType(source, R.id.mgsearch_header, "field 'mgsearch_header'", Header.class);
    target.edit_mgname = Utils.findRequiredViewAsType(source, R.id.mgsearch_edit_mgname, "field 'edit_mgname'", ClearEditText.class);
    target.mgsearch_recyclerview = Utils.findRequiredViewAsType(source, R.id.mgsearch_recyclerview, "field 'mgsearch_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mgsearch_header = null;
    target.edit_mgname = null;
    target.mgsearch_recyclerview = null;

    this.target = null;
  }
}
