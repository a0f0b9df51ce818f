/*
 * Binds the group-header holder of the order details adapter to the six views of the promotion
 * header row, and releases them again on unbind. The holder's ButterKnife.bind call reaches this
 * constructor once for each newly inflated header.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class TradeAreaOrderDetailsAdapter$ViewHolder_ViewBinding<T extends TradeAreaOrderDetailsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TradeAreaOrderDetailsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type raises an error naming the field, so the header
    // layout must keep all six ids with these view types.
    target.tv_Promtype = Utils.findRequiredViewAsType(source, R.id.promhead_tv_promtype, "field 'tv_Promtype'", TextView.class);
    target.tv_Promtitle = Utils.findRequiredViewAsType(source, R.id.promhead_tv_promtitle, "field 'tv_Promtitle'", TextView.class);
    target.tv_Promdicsum = Utils.findRequiredViewAsType(source, R.id.promhead_tv_promdicsum, "field 'tv_Promdicsum'", TextView.class);
    target.tv_Promsetprice = Utils.findRequiredViewAsType(source, R.id.promhead_tv_promsetprice, "field 'tv_Promsetprice'", TextView.class);
    target.tv_Promqty = Utils.findRequiredViewAsType(source, R.id.promhead_tv_promqty, "field 'tv_Promqty'", TextView.class);
    target.ll_Prompackge = Utils.findRequiredViewAsType(source, R.id.promhead_ll_prompackge, "field 'll_Prompackge'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since the holder is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_Promtype = null;
    target.tv_Promtitle = null;
    target.tv_Promdicsum = null;
    target.tv_Promsetprice = null;
    target.tv_Promqty = null;
    target.ll_Prompackge = null;

    // Clearing the target is what makes any later unbind call throw.
    this.target = null;
  }
}
