/*
 * Wires the fragment's six view fields to views found by id in the inflated layout, and clears
 * them again. The constructor looks up each id in source and casts it to the field's type. unbind
 * nulls every field and then drops the target, so the fragment's views can be released. A second
 * unbind call throws.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view.redpackview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class SupportrPactFragment_ViewBinding<T extends SupportrPactFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SupportrPactFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A view that is missing or of the wrong class makes findRequiredViewAsType throw, with the
    // quoted field name in the message.
    target.supportrpactTextItemmoney = Utils.findRequiredViewAsType(source, R.id.supportrpact_text_itemmoney, "field 'supportrpactTextItemmoney'", TextView.class);
    target.supportrpactTextSalerresiduemoney = Utils.findRequiredViewAsType(source, R.id.supportrpact_text_salerresiduemoney, "field 'supportrpactTextSalerresiduemoney'", TextView.class);
    target.tvRedpackTrip = Utils.findRequiredViewAsType(source, R.id.tv_redpack_trip, "field 'tvRedpackTrip'", TextView.class);
    target.llRedpackactValue = Utils.findRequiredViewAsType(source, R.id.ll_redpackact_value, "field 'llRedpackactValue'", LinearLayout.class);
    target.supportrpactTextTitel = Utils.findRequiredViewAsType(source, R.id.supportrpact_text_titel, "field 'supportrpactTextTitel'", TextView.class);
    target.supportrpactRlMain = Utils.findRequiredViewAsType(source, R.id.supportrpact_rl_main, "field 'supportrpactRlMain'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target being null means unbind already ran, so repeat calls fail instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.supportrpactTextItemmoney = null;
    target.supportrpactTextSalerresiduemoney = null;
    target.tvRedpackTrip = null;
    target.llRedpackactValue = null;
    target.supportrpactTextTitel = null;
    target.supportrpactRlMain = null;

    // Dropping the reference lets the target be collected and marks this binding as cleared.
    this.target = null;
  }
}
