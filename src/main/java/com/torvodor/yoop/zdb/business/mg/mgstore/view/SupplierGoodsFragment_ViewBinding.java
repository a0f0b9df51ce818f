/*
 * Connects the view fields of SupplierGoodsFragment to the inflated layout and later releases
 * them. The constructor looks up each of the twenty views by id in the source view and assigns it
 * to the matching field of the target. unbind sets every one of those fields, and the held target,
 * back to null. The two calls form a pair, and unbind can run only once per binding.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.NoScrollViewPager;

public class SupplierGoodsFragment_ViewBinding<T extends SupplierGoodsFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public SupplierGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing from source; the typed variant also fails if the
    // view is not the declared class, and the description string names the field in that error.
    target.suppliergoodsConvenientBanner = Utils.findRequiredViewAsType(source, R.id.suppliergoods_convenientBanner, "field 'suppliergoodsConvenientBanner'", ConvenientBanner.class);
    target.rellayout_allgoods = Utils.findRequiredViewAsType(source, R.id.suppliergoods_rellayout_allgoods, "field 'rellayout_allgoods'", RelativeLayout.class);
    target.text_allgoods = Utils.findRequiredViewAsType(source, R.id.suppliergoods_text_allgoods, "field 'text_allgoods'", TextView.class);
    // Underline views need no specific type, so they use the untyped lookup and are stored as
    // plain View.
    target.line_allgoods = Utils.findRequiredView(source, R.id.suppliergoods_line_allgoods, "field 'line_allgoods'");
    target.rellayout_promgoods = Utils.findRequiredViewAsType(source, R.id.suppliergoods_rellayout_promgoods, "field 'rellayout_promgoods'", RelativeLayout.class);
    target.text_promgoods = Utils.findRequiredViewAsType(source, R.id.suppliergoods_text_promgoods, "field 'text_promgoods'", TextView.class);
    target.text_promgoodscount = Utils.findRequiredViewAsType(source, R.id.suppliergoods_text_promgoodscount, "field 'text_promgoodscount'", TextView.class);
    target.line_promgoods = Utils.findRequiredView(source, R.id.suppliergoods_line_promgoods, "field 'line_promgoods'");
    target.rellayout_newgoods = Utils.findRequiredViewAsType(source, R.id.suppliergoods_rellayout_newgoods, "field 'rellayout_newgoods'", RelativeLayout.class);
    target.text_newgoods = Utils.findRequiredViewAsType(source, R.id.suppliergoods_text_newgoods, "field 'text_newgoods'", TextView.class);
    target.text_newgoodscount = Utils.findRequiredViewAsType(source, R.id.suppliergoods_text_newgoodscount, "field 'text_newgoodscount'", TextView.class);
    target.line_newgoods = Utils.findRequiredView(source, R.id.suppliergoods_line_newgoods, "field 'line_newgoods'");
    target.rellayout_hotgoods = Utils.findRequiredViewAsType(source, R.id.suppliergoods_rellayout_hotgoods, "field 'rellayout_hotgoods'", RelativeLayout.class);
    target.text_hotgoods = Utils.findRequiredViewAsType(source, R.id.suppliergoods_text_hotgoods, "field 'text_hotgoods'", TextView.class);
    target.text_hotgoodscount = Utils.findRequiredViewAsType(source, R.id.suppliergoods_text_hotgoodscount, "field 'text_hotgoodscount'", TextView.class);
    target.line_hotgoods = Utils.findRequiredView(source, R.id.suppliergoods_line_hotgoods, "field 'line_hotgoods'");
    target.rellayout_history = Utils.findRequiredViewAsType(source, R.id.suppliergoods_rellayout_history, "field 'rellayout_history'", RelativeLayout.class);
    target.text_history = Utils.findRequiredViewAsType(source, R.id.suppliergoods_text_history, "field 'text_history'", TextView.class);
    target.line_history = Utils.findRequiredView(source, R.id.suppliergoods_line_history, "field 'line_history'");
    target.suppliergoods_viewpager = Utils.findRequiredViewAsType(source, R.id.suppliergoods_viewpager, "field 'suppliergoods_viewpager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the fragment's references to the view hierarchy, so the views can
    // be collected once the view is destroyed.
    target.suppliergoodsConvenientBanner = null;
    target.rellayout_allgoods = null;
    target.text_allgoods = null;
    target.line_allgoods = null;
    target.rellayout_promgoods = null;
    target.text_promgoods = null;
    target.text_promgoodscount = null;
    target.line_promgoods = null;
    target.rellayout_newgoods = null;
    target.text_newgoods = null;
    target.text_newgoodscount = null;
    target.line_newgoods = null;
    target.rellayout_hotgoods = null;
    target.text_hotgoods = null;
    target.text_hotgoodscount = null;
    target.line_hotgoods = null;
    target.rellayout_history = null;
    target.text_history = null;
    target.line_history = null;
    target.suppliergoods_viewpager = null;

    // Clearing the target marks this binding as used, so the check above rejects another call.
    this.target = null;
  }
}
