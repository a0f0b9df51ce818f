/*
 * Wires the goods-row holder of the order details adapter to its views. The constructor looks up
 * each of the nine views by id in the inflated row and stores it in the matching holder field, and
 * unbind later clears those fields. The holder's ButterKnife.bind call reaches this class, so a
 * row's views are looked up once, when the row is first inflated.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class TradeAreaOrderDetailsAdapter$SubViewHolder_ViewBinding<T extends TradeAreaOrderDetailsAdapter.SubViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the binding as spent.
   */
  protected T target;

  @UiThread
  public TradeAreaOrderDetailsAdapter$SubViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the row layout lacks the id or the view
    // there has another type, so the layout and these ids must change together.
    target.iv_Goodpic = Utils.findRequiredViewAsType(source, R.id.promgoodbean_iv_goodpic, "field 'iv_Goodpic'", ImageView.class);
    target.iv_Giftpic = Utils.findRequiredViewAsType(source, R.id.promgoodbean_iv_giftpic, "field 'iv_Giftpic'", ImageView.class);
    target.tv_Goodname = Utils.findRequiredViewAsType(source, R.id.promgoodbean_tv_goodname, "field 'tv_Goodname'", TextView.class);
    target.tv_Goodbarcode = Utils.findRequiredViewAsType(source, R.id.promgoodbean_tv_goodbarcode, "field 'tv_Goodbarcode'", TextView.class);
    target.tv_Goodspec = Utils.findRequiredViewAsType(source, R.id.promgoodbean_tv_goodspec, "field 'tv_Goodspec'", TextView.class);
    target.tv_Ordertext = Utils.findRequiredViewAsType(source, R.id.promgoodbean_tv_ordertext, "field 'tv_Ordertext'", TextView.class);
    target.ll_Orderlayout = Utils.findRequiredViewAsType(source, R.id.promgoodbean_ll_orderlayout, "field 'll_Orderlayout'", LinearLayout.class);
    target.tv_Gifttext = Utils.findRequiredViewAsType(source, R.id.promgoodbean_tv_gifttext, "field 'tv_Gifttext'", TextView.class);
    target.ll_Giftlayout = Utils.findRequiredViewAsType(source, R.id.promgoodbean_ll_giftlayout, "field 'll_Giftlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_Goodpic = null;
    target.iv_Giftpic = null;
    target.tv_Goodname = null;
    target.tv_Goodbarcode = null;
    target.tv_Goodspec = null;
    target.tv_Ordertext = null;
    target.ll_Orderlayout = null;
    target.tv_Gifttext = null;
    target.ll_Giftlayout = null;

    // Dropping the reference lets the holder's views be released and makes later unbind calls
    // throw.
    this.target = null;
  }
}
