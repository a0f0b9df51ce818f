/*
 * Binds the seven child views of one ranking row into a GoodSaleAdapter.ViewHolder: a rank badge,
 * the rank number, the goods name, and two label and value pairs for price and count. ViewHolder's
 * own constructor triggers the binding once per inflated row, and the holder is then reused for
 * every position the row is recycled into. unbind() nulls all seven fields and then the target, so
 * calling it twice throws IllegalStateException.
 */
package com.torvodor.yoop.zdb.business.storemanager.statisticalanalysis.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

/**
 * Holder fields are package-private, so these assignments work only from within the adapter
 * package.
 */
public class GoodSaleAdapter$ViewHolder_ViewBinding<T extends GoodSaleAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodSaleAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The badge image; getView() picks its drawable from the row position.
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_weekgoods_item_no, "field 'ivNo'", ImageView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_weekgoods_item_no, "field 'tvNo'", TextView.class);
    target.tvGoodname = Utils.findRequiredViewAsType(source, R.id.tv_weekgoods_item_goodname, "field 'tvGoodname'", TextView.class);
    // The price label; in mode 1 the adapter rewrites this text, otherwise the layout's text
    // stays.
    target.tvpriceText = Utils.findRequiredViewAsType(source, R.id.tv_weekgoods_item_goodprice_text, "field 'tvpriceText'", TextView.class);
    target.tvGoodprice = Utils.findRequiredViewAsType(source, R.id.tv_weekgoods_item_goodprice, "field 'tvGoodprice'", TextView.class);
    // The count label, rewritten together with the price label in mode 1.
    target.tvcountText = Utils.findRequiredViewAsType(source, R.id.tv_weekgoods_item_goodcount_text, "field 'tvcountText'", TextView.class);
    target.tvGoodcount = Utils.findRequiredViewAsType(source, R.id.tv_weekgoods_item_goodcount, "field 'tvGoodcount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target signals that this row's bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivNo = null;
    target.tvNo = null;
    target.tvGoodname = null;
    target.tvpriceText = null;
    target.tvGoodprice = null;
    target.tvcountText = null;
    target.tvGoodcount = null;

    this.target = null;
  }
}
