/*
 * Assigns the picture activity's banner and back text from source by their IDs and clears them
 * again on unbind; a missing or wrongly typed view makes the lookup fail.
 */
package com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.torvodor.yoop.zdb.R;

public class GoodsDetilsPicActivity_ViewBinding<T extends GoodsDetilsPicActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsDetilsPicActivity_ViewBinding(T target, View source) {
    // Kept until unbind so that the same activity's fields can be cleared.
    this.target = target;

    target.goodsdetails_Img = Utils.findRequiredViewAsType(source, R.id.goodsdetails_ui_img, "field 'goodsdetails_Img'", ConvenientBanner.class);
    target.tv_Goback = Utils.findRequiredViewAsType(source, R.id.goodsdetails_tv_goback, "field 'tv_Goback'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsdetails_Img = null;
    target.tv_Goback = null;

    this.target = null;
  }
}
