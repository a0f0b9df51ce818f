/*
 * Looks up the return and home icons, the title, the goods list and the scroll-to-top icon in the
 * activity's view, stores them in its fields, and clears them again in unbind.
 */
package com.torvodor.yoop.zdb.business.shoppingcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class ChooseChangeBuyActivity_ViewBinding<T extends ChooseChangeBuyActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup requires the view to exist with the given type; otherwise it throws with a message
   * naming the field.
   */
  @UiThread
  public ChooseChangeBuyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.header_img_return = Utils.findRequiredViewAsType(source, R.id.header_img_return, "field 'header_img_return'", ImageView.class);
    target.header_tv_title = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'header_tv_title'", TextView.class);
    target.header_img_home = Utils.findRequiredViewAsType(source, R.id.header_img_home, "field 'header_img_home'", ImageView.class);
    target.choose_changebuy_goodlist = Utils.findRequiredViewAsType(source, R.id.choose_changebuy_goodlist, "field 'choose_changebuy_goodlist'", ListView.class);
    target.img_lv_totop = Utils.findRequiredViewAsType(source, R.id.img_lv_totop, "field 'img_lv_totop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and checked first, so calling unbind twice throws
    // IllegalStateException rather than touching fields that were already cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header_img_return = null;
    target.header_tv_title = null;
    target.header_img_home = null;
    target.choose_changebuy_goodlist = null;
    target.img_lv_totop = null;

    this.target = null;
  }
}
