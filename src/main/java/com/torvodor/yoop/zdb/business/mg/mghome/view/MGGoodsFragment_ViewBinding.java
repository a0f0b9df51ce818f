/*
 * Connects the fourteen views of the goods layout to the fields of MGGoodsFragment and later
 * releases them. Construction finds each view by id in source and writes it into the fragment.
 * unbind() writes null into the same fields and forgets the target, after which a further unbind()
 * throws.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.NoScrollViewPager;
import com.torvodor.yoop.zdb.ui.SearchScanBar;

/**
 * The bound type is generic, so a subclass of MGGoodsFragment reuses this binding.
 */
public class MGGoodsFragment_ViewBinding<T extends MGGoodsFragment> implements Unbinder {
  /**
   * Set from construction until unbind(); its null state marks the binding as cleared.
   */
  protected T target;

  /**
   * Call this on the UI thread after inflating, because the views are looked up inside source.
   */
  @UiThread
  public MGGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and typed: ButterKnife throws when an id is absent from source or
    // the view has another class, and the quoted field name goes into that message.
    target.mggoods_searchscanbar = Utils.findRequiredViewAsType(source, R.id.fragment_mggoods_searchscanbar, "field 'mggoods_searchscanbar'", SearchScanBar.class);
    target.rellayout_allgoods = Utils.findRequiredViewAsType(source, R.id.fragment_mggoods_rellayout_allgoods, "field 'rellayout_allgoods'", RelativeLayout.class);
    target.text_allgoods = Utils.findRequiredViewAsType(source, R.id.fragment_mggoods_text_allgoods, "field 'text_allgoods'", TextView.class);
    // The underline views are bound as plain View, with no type check.
    target.line_allgoods = Utils.findRequiredView(source, R.id.fragment_mggoods_line_allgoods, "field 'line_allgoods'");
    target.rellayout_promgoods = Utils.findRequiredViewAsType(source, R.id.fragment_mggoods_rellayout_promgoods, "field 'rellayout_promgoods'", RelativeLayout.class);
    target.text_promgoods = Utils.findRequiredViewAsType(source, R.id.fragment_mggoods_text_promgoods, "field 'text_promgoods'", TextView.class);
    target.line_promgoods = Utils.findRequiredView(source, R.id.fragment_mggoods_line_promgoods, "field 'line_promgoods'");
    target.rellayout_newgoods = Utils.findRequiredViewAsType(source, R.id.fragment_mggoods_rellayout_newgoods, "field 'rellayout_newgoods'", RelativeLayout.class);
    target.text_newgoods = Utils.findRequiredViewAsType(source, R.id.fragment_mggoods_text_newgoods, "field 'text_newgoods'", TextView.class);
    target.line_newgoods = Utils.findRequiredView(source, R.id.fragment_mggoods_line_newgoods, "field 'line_newgoods'");
    target.rellayout_hotgoods = Utils.findRequiredViewAsType(source, R.id.fragment_mggoods_rellayout_hotgoods, "field 'rellayout_hotgoods'", RelativeLayout.class);
    target.text_hotgoods = Utils.findRequiredViewAsType(source, R.id.fragment_mggoods_text_hotgoods, "field 'text_hotgoods'", TextView.class);
    target.line_hotgoods = Utils.findRequiredView(source, R.id.fragment_mggoods_line_hotgoods, "field 'line_hotgoods'");
    // The pager must be a NoScrollViewPager, because the fragment's field has that type.
    target.mggoods_viewpager = Utils.findRequiredViewAsType(source, R.id.fragment_mggoods_viewpager, "field 'mggoods_viewpager'", NoScrollViewPager.class);
  }

  /**
   * Overriding subclasses must call this method, or their inherited fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated call fails here, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the references to the view tree, so it can be freed while the
    // fragment object lives on.
    target.mggoods_searchscanbar = null;
    target.rellayout_allgoods = null;
    target.text_allgoods = null;
    target.line_allgoods = null;
    target.rellayout_promgoods = null;
    target.text_promgoods = null;
    target.line_promgoods = null;
    target.rellayout_newgoods = null;
    target.text_newgoods = null;
    target.line_newgoods = null;
    target.rellayout_hotgoods = null;
    target.text_hotgoods = null;
    target.line_hotgoods = null;
    target.mggoods_viewpager = null;

    // Clearing the target last is what makes the check above fire on the next call.
    this.target = null;
  }
}
