/*
 * Connects the view fields of WscGoodsManagerActivity to views found under a root view, and later
 * clears them. The constructor resolves each resource id under source and writes the result
 * straight into the activity's package-visible fields. unbind sets every one of those fields to
 * null and then drops the target reference. A second unbind call therefore fails instead of
 * passing silently.
 */
package com.torvodor.yoop.zdb.business.wsc.goodsmanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class WscGoodsManagerActivity_ViewBinding<T extends WscGoodsManagerActivity> implements Unbinder {
	protected T target;

	/**
	 * Must run on the UI thread, after the layout behind source has been inflated, or the lookups
	 * cannot find the views.
	 */
	@UiThread
	public WscGoodsManagerActivity_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type; the
		// quoted field name appears in that error message.
		target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
		target.tabbar_shop_rl = Utils.findRequiredViewAsType(source, R.id.tabbar_shop_rl, "field 'tabbar_shop_rl'", RelativeLayout.class);
		target.tabbar_factory_rl = Utils.findRequiredViewAsType(source, R.id.tabbar_factory_rl, "field 'tabbar_factory_rl'", RelativeLayout.class);
		target.tabbar_shop_title = Utils.findRequiredViewAsType(source, R.id.tabbar_shop_title, "field 'tabbar_shop_title'", TextView.class);
		target.tabbar_factory_title = Utils.findRequiredViewAsType(source, R.id.tabbar_factory_title, "field 'tabbar_factory_title'", TextView.class);
		target.tabbar_shop_line = Utils.findRequiredViewAsType(source, R.id.tabbar_shop_line, "field 'tabbar_shop_line'", ImageView.class);
		target.tabbar_factory_line = Utils.findRequiredViewAsType(source, R.id.tabbar_factory_line, "field 'tabbar_factory_line'", ImageView.class);
		target.wsc_shopprom_fam_ll = Utils.findRequiredViewAsType(source, R.id.wsc_shopprom_fam_ll, "field 'wsc_shopprom_fam_ll'", LinearLayout.class);
		target.wsc_venderprom_fam_ll = Utils.findRequiredViewAsType(source, R.id.wsc_venderprom_fam_ll, "field 'wsc_venderprom_fam_ll'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// target is null only after an earlier unbind, so calling unbind twice raises
		// IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mHeader = null;
		target.tabbar_shop_rl = null;
		target.tabbar_factory_rl = null;
		target.tabbar_shop_title = null;
		target.tabbar_factory_title = null;
		target.tabbar_shop_line = null;
		target.tabbar_factory_line = null;
		target.wsc_shopprom_fam_ll = null;
		target.wsc_venderprom_fam_ll = null;

		// Dropping the reference stops this binding from keeping the activity alive after unbind.
		this.target = null;
	}
}
