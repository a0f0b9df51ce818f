/*
 * Looks up the order-detail screen's header, brief and goods-detail sections, pager and operation
 * buttons in an inflated view tree and stores each one into the matching field of an
 * OrderDetailActivity. unbind clears those fields again. The constructor must run on the UI thread
 * before the activity touches any of these fields, and unbind may be called only once per
 * instance.
 */
package com.torvodor.yoop.zdb.business.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

/**
 * Typed on T so the same binding serves OrderDetailActivity and any subclass of it, writing
 * directly into its package-visible fields.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
	/**
	 * Held until unbind; a null value here marks the binding as already cleared.
	 */
	protected T target;

	@UiThread
	public OrderDetailActivity_ViewBinding(T target, View source) {
		this.target = target;

		// Each findRequiredViewAsType call finds the view by id under source and casts it to the
		// given class. When the id is absent, the quoted description names the missing field in
		// the thrown error, so a layout lacking any of these ids fails here rather than later with
		// a null pointer.
		target.mHeader = Utils.findRequiredViewAsType(source, R.id.act_order_detail_header, "field 'mHeader'", Header.class);
		target.ll_order_brief_layout = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_order_brief_layout, "field 'll_order_brief_layout'", LinearLayout.class);
		target.tv_order_brief = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_brief, "field 'tv_order_brief'", TextView.class);
		// The separator lines are kept as plain View, so no cast is made.
		target.v_order_brief_line = Utils.findRequiredView(source, R.id.v_order_detail_order_brief_line, "field 'v_order_brief_line'");
		target.ll_goods_detail_layout = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_goods_detail_layout, "field 'll_goods_detail_layout'", LinearLayout.class);
		target.tv_goods_detail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_goods_detail, "field 'tv_goods_detail'", TextView.class);
		target.v_goods_detail_line = Utils.findRequiredView(source, R.id.v_order_detail_goods_detail_line, "field 'v_goods_detail_line'");
		target.v_goods_detail_line2 = Utils.findRequiredView(source, R.id.v_order_detail_goods_detail_line2, "field 'v_goods_detail_line2'");
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_order_detail_data_area, "field 'mViewPager'", ViewPager.class);
		target.ll_operate_layout = Utils.findRequiredViewAsType(source, R.id.ll_order_brief_operate_layout, "field 'll_operate_layout'", LinearLayout.class);
		target.tv_order_cancel = Utils.findRequiredViewAsType(source, R.id.tv_order_brief_cancel_order, "field 'tv_order_cancel'", TextView.class);
		target.tv_order_goto_pay = Utils.findRequiredViewAsType(source, R.id.tv_order_brief_goto_pay, "field 'tv_order_goto_pay'", TextView.class);
		target.tv_order_brief_confirm_pay = Utils.findRequiredViewAsType(source, R.id.tv_order_brief_confirm_pay, "field 'tv_order_brief_confirm_pay'", TextView.class);
		target.tv_order_reorder = Utils.findRequiredViewAsType(source, R.id.tv_order_brief_reorder, "field 'tv_order_reorder'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind call fails fast instead of silently nulling an already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling each field drops the activity's references to the view tree, so the views are
		// not retained after the screen is torn down.
		target.mHeader = null;
		target.ll_order_brief_layout = null;
		target.tv_order_brief = null;
		target.v_order_brief_line = null;
		target.ll_goods_detail_layout = null;
		target.tv_goods_detail = null;
		target.v_goods_detail_line = null;
		target.v_goods_detail_line2 = null;
		target.mViewPager = null;
		target.ll_operate_layout = null;
		target.tv_order_cancel = null;
		target.tv_order_goto_pay = null;
		target.tv_order_brief_confirm_pay = null;
		target.tv_order_reorder = null;

		this.target = null;
	}
}
