/*
 * Connects ChoosePlatCategoryActivity's three view fields to the views with matching ids inside a
 * given root view, and detaches them again. The constructor looks up each id and checks the view's
 * type, failing if a view is missing. unbind sets those fields, and this object's own target
 * reference, to null.
 */
package com.torvodor.yoop.zdb.business.goodssearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class ChoosePlatCategoryActivity_ViewBinding<T extends ChoosePlatCategoryActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ChoosePlatCategoryActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.chooseplatcategory_header = Utils.findRequiredViewAsType(source, R.id.chooseplatcategory_header, "field 'chooseplatcategory_header'", Header.class);
        target.chooseplatcategory_listview = Utils.findRequiredViewAsType(source, R.id.chooseplatcategory_listview, "field 'chooseplatcategory_listview'", ListView.class);
        target.chooseplatcategory_expandablelistview = Utils.findRequiredViewAsType(source, R.id.chooseplatcategory_expandablelistview, "field 'chooseplatcategory_expandablelistview'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target null and throws, so each binding can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.chooseplatcategory_header = null;
        target.chooseplatcategory_listview = null;
        target.chooseplatcategory_expandablelistview = null;

        this.target = null;
    }
}
