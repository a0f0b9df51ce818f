/*
 * Generated ButterKnife binder for FirstClassificationActivity. The constructor looks up each
 * bound view in the source view and assigns it to the matching target field;
 * findRequiredViewAsType fails with an exception if a view is missing or has another type. unbind
 * clears those fields and drops the target.
 */
package com.torvodor.yoop.zdb.business.initialize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.GridViewForScollview;
import com.torvodor.yoop.zdb.ui.Header;

public class FirstClassificationActivity_ViewBinding<T extends FirstClassificationActivity> implements Unbinder {
    protected T target;

    @UiThread
    public FirstClassificationActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.tv_sitelocation_value = Utils.findRequiredViewAsType(source, R.id.tv_sitelocation_value, "field 'tv_sitelocation_value'", TextView.class);
        target.tv_recommend_title = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tv_recommend_title'", TextView.class);
        target.grid_calssification = Utils.findRequiredViewAsType(source, R.id.grid_calssification, "field 'grid_calssification'", GridViewForScollview.class);
        target.sv_top = Utils.findRequiredViewAsType(source, R.id.sv_top, "field 'sv_top'", ScrollView.class);
        target.fc_header = Utils.findRequiredViewAsType(source, R.id.fc_header, "field 'fc_header'", Header.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_sitelocation_value = null;
        target.tv_recommend_title = null;
        target.grid_calssification = null;
        target.sv_top = null;
        target.fc_header = null;

        // Clearing the target last makes any later unbind call hit the check above.
        this.target = null;
    }
}
