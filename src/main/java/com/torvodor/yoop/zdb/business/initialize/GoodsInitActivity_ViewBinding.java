/*
 * Generated ButterKnife binder for GoodsInitActivity. The constructor fills the header, search
 * bar, filter bar, pull-to-refresh list and bottom layout fields from the source view;
 * findRequiredViewAsType throws if an id is missing or its view has another type. unbind sets the
 * same five fields to null and then forgets the target, so it can run only once.
 */
package com.torvodor.yoop.zdb.business.initialize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.ComprehensiveFilterBar;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.SearchScanBar;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshListView;

public class GoodsInitActivity_ViewBinding<T extends GoodsInitActivity> implements Unbinder {
	protected T target;

	@UiThread
	public GoodsInitActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.goodsinit_header = Utils.findRequiredViewAsType(source, R.id.goodsinit_header, "field 'goodsinit_header'", Header.class);
		target.goodsinit_searchscanbar = Utils.findRequiredViewAsType(source, R.id.goodsinit_searchscanbar, "field 'goodsinit_searchscanbar'", SearchScanBar.class);
		target.goodsinit_comprehensivefilterbar = Utils.findRequiredViewAsType(source, R.id.goodsinit_comprehensivefilterbar, "field 'goodsinit_comprehensivefilterbar'", ComprehensiveFilterBar.class);
		target.goodsinit_pullTorefreshlistView = Utils.findRequiredViewAsType(source, R.id.goodsinit_pullTorefreshlistView,
				"field 'goodsinit_pullTorefreshlistView'", PullToRefreshListView.class);
		// The field name differs from its layout id, goodsinit_bottom_linlayout_allIntroduce; both
		// must stay in step with the activity's field and the layout.
		target.linlayout_allIntroduce = Utils.findRequiredViewAsType(source, R.id.goodsinit_bottom_linlayout_allIntroduce,
				"field 'linlayout_allIntroduce'", LinearLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// Guards against a repeated unbind, since the first call clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.goodsinit_header = null;
		target.goodsinit_searchscanbar = null;
		target.goodsinit_comprehensivefilterbar = null;
		target.goodsinit_pullTorefreshlistView = null;
		target.linlayout_allIntroduce=null;

		// Dropping the target after the fields are cleared makes any later unbind throw.
		this.target = null;
	}

}
