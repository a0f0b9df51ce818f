/*
 * Sets the activity's header, expandable list and empty-text fields from the layout given as
 * source, and nulls the same three fields in unbind. Construction must happen on the UI thread
 * once the layout exists, and unbind may be called once only.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

/**
 * Binds the header, the followed goods list and its empty text, and clears them on unbind.
 */
public class MgattentionGoodsActivity_ViewBinding<T extends MgattentionGoodsActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public MgattentionGoodsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mgattention_header = Utils.findRequiredViewAsType(source, R.id.mgattention_header, "field 'mgattention_header'", Header.class);
    target.mgattention_listview = Utils.findRequiredViewAsType(source, R.id.mgattention_listview, "field 'mgattention_listview'", ExpandableListView.class);
    // The view with id mgattention_text_empty goes to the field text_empty; a missing id or wrong
    // type throws here.
    target.text_empty = Utils.findRequiredViewAsType(source, R.id.mgattention_text_empty, "field 'text_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mgattention_header = null;
    target.mgattention_listview = null;
    target.text_empty = null;

    this.target = null;
  }
}
