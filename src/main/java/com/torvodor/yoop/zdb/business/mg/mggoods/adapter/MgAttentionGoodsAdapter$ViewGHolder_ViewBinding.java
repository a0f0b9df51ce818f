/*
 * Binds the two text fields of the adapter's group-row holder to views in an inflated row, and
 * clears them again. The constructor looks up both by id and fails with an IllegalStateException
 * if either is absent or is not a TextView. unbind nulls both fields and throws if it has already
 * run.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class MgAttentionGoodsAdapter$ViewGHolder_ViewBinding<T extends MgAttentionGoodsAdapter.ViewGHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MgAttentionGoodsAdapter$ViewGHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The field names differ from the layout ids, so renaming either side needs a matching edit
    // here and in the holder.
    target.tv_mgname = Utils.findRequiredViewAsType(source, R.id.item_ordergoods_text_month, "field 'tv_mgname'", TextView.class);
    target.tv_gone = Utils.findRequiredViewAsType(source, R.id.item_ordergoods_text_sum, "field 'tv_gone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_mgname = null;
    target.tv_gone = null;

    this.target = null;
  }
}
