/*
 * Connects WscMenberActivity's header, count label, sort headers, column labels and
 * pull-to-refresh list to views found under a root view. The constructor looks up each id and
 * assigns it to the activity's package-visible field. unbind sets each of those fields to null and
 * then clears the target, so a repeated unbind throws.
 */
package com.torvodor.yoop.zdb.business.wsc.menber;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshListView;

public class WscMenberActivity_ViewBinding<T extends WscMenberActivity> implements Unbinder {
	protected T target;

	/**
	 * Has to run on the UI thread once the member layout is inflated; each lookup below fails if
	 * its id is missing.
	 */
	@UiThread
	public WscMenberActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
		target.follow_number = Utils.findRequiredViewAsType(source, R.id.follow_number, "field 'follow_number'", TextView.class);
		target.wsc_phone_number = Utils.findRequiredViewAsType(source, R.id.wsc_phone_number, "field 'wsc_phone_number'", TextView.class);
		target.wsc_id = Utils.findRequiredViewAsType(source, R.id.wsc_id, "field 'wsc_id'", TextView.class);
		target.wsc_order_value = Utils.findRequiredViewAsType(source, R.id.wsc_order_value, "field 'wsc_order_value'", TextView.class);
		target.wsc_follow_date = Utils.findRequiredViewAsType(source, R.id.wsc_follow_date, "field 'wsc_follow_date'", TextView.class);
		// The list must be a PullToRefreshListView, because the activity calls displayGrid,
		// onRefreshComplete and emptyRecord on it.
		target.wsc_menber_goods_list = Utils.findRequiredViewAsType(source, R.id.wsc_menber_goods_list, "field 'wsc_menber_goods_list'", PullToRefreshListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A null target means unbind already ran, so a second call throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mHeader = null;
		target.follow_number = null;
		target.wsc_phone_number = null;
		target.wsc_id = null;
		target.wsc_order_value = null;
		target.wsc_follow_date = null;
		target.wsc_menber_goods_list = null;

		// Clearing the target lets the activity be released even while this binding object is
		// still referenced.
		this.target = null;
	}
}
