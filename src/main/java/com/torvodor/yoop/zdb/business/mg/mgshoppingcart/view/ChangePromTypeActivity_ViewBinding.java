/*
 * Finds the three views of ChangePromTypeActivity inside a source view, stores them in its fields,
 * and clears them again on unbind.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class ChangePromTypeActivity_ViewBinding<T extends ChangePromTypeActivity> implements Unbinder
{
    protected T target;

    /**
     * Each lookup throws if the id is missing or the view has another type, so the layout must
     * hold all three.
     */
    @UiThread
    public ChangePromTypeActivity_ViewBinding(T target, View source)
    {
        this.target = target;

        target.change_promtype_header_back = Utils.findRequiredViewAsType(source, R.id.change_promtype_header_back, "field 'change_promtype_header_back'", TextView.class);
        target.change_promtype_header_title = Utils.findRequiredViewAsType(source, R.id.change_promtype_header_title, "field 'change_promtype_header_title'", TextView.class);
        target.prom_type_list = Utils.findRequiredViewAsType(source, R.id.prom_type_list, "field 'prom_type_list'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // A second unbind finds target already null and throws instead of clearing twice.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.change_promtype_header_back = null;
        target.change_promtype_header_title = null;
        target.prom_type_list = null;

        this.target = null;
    }
}
