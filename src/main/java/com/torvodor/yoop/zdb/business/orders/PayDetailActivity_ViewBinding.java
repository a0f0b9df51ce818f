/*
 * Finds each view of the payment-detail layout by id and assigns it to the matching
 * PayDetailActivity field, and routes clicks on the confirm button to the activity's onClick.
 * unbind reverses both. The constructor must complete before the activity reads these fields, and
 * unbind works only once per instance.
 */
package com.torvodor.yoop.zdb.business.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class PayDetailActivity_ViewBinding<T extends PayDetailActivity> implements Unbinder {
	protected T target;

	/**
	 * Kept so that unbind can detach the click listener from the same view it was attached to.
	 */
	private View viewOrderDetailReorder;

	@UiThread
	public PayDetailActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.paydetail_listview = Utils.findRequiredViewAsType(source, R.id.act_paydetail_listview, "field 'paydetail_listview'", ListView.class);
		target.mActPaydetailHeader = Utils.findRequiredViewAsType(source, R.id.act_paydetail_header, "field 'mActPaydetailHeader'", Header.class);
		target.mLineBotomTop = Utils.findRequiredView(source, R.id.line_botom_top, "field 'mLineBotomTop'");
		target.mTvConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_confirm_title, "field 'mTvConfirmTitle'", TextView.class);
		target.mTvConfirmDetailsNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_confirm_details_num_title, "field 'mTvConfirmDetailsNumTitle'", TextView.class);
		target.mTvConfirmDetailsNum = Utils.findRequiredViewAsType(source, R.id.tv_confirm_details_num, "field 'mTvConfirmDetailsNum'", TextView.class);
		target.mTvConfirmValue = Utils.findRequiredViewAsType(source, R.id.tv_confirm_value, "field 'mTvConfirmValue'", TextView.class);
		// The view is looked up once and then cast, so a single lookup serves both the field and
		// the listener. The description names both, for the error raised if the id is missing.
		View view = Utils.findRequiredView(source, R.id.tv_order_detail_reorder, "field 'mTvOrderDetailReorder' and method 'onClick'");
		target.mTvOrderDetailReorder = Utils.castView(view, R.id.tv_order_detail_reorder, "field 'mTvOrderDetailReorder'", TextView.class);
		viewOrderDetailReorder = view;
		// DebouncingOnClickListener swallows rapid repeated clicks, so a quick double tap leads to
		// one onClick call and one confirm dialog rather than two.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
		target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind fails here, before the already-nulled viewOrderDetailReorder would be
		// dereferenced.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.paydetail_listview = null;
		target.mActPaydetailHeader = null;
		target.mLineBotomTop = null;
		target.mTvConfirmTitle = null;
		target.mTvConfirmDetailsNumTitle = null;
		target.mTvConfirmDetailsNum = null;
		target.mTvConfirmValue = null;
		target.mTvOrderDetailReorder = null;
		target.mRlBottom = null;

		// Removing the listener breaks the view's link back to the target, so a late click cannot
		// reach onClick on a destroyed activity.
		viewOrderDetailReorder.setOnClickListener(null);
		viewOrderDetailReorder = null;

		this.target = null;
	}
}
