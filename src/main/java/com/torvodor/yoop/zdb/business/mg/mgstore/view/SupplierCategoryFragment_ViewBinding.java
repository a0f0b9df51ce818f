/*
 * Carries out the ButterKnife binding for SupplierCategoryFragment. The constructor looks up each
 * view id in the inflated layout and stores it in the fragment's matching field, and unbind clears
 * those fields again. The two methods are meant to be used as a pair.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class SupplierCategoryFragment_ViewBinding<T extends SupplierCategoryFragment> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType throws if an id is absent from the layout or has the wrong view type;
     * the quoted field name is used in that error message.
     */
    @UiThread
    public SupplierCategoryFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mCategorysearchHeader = Utils.findRequiredViewAsType(source, R.id.categorysearch_header, "field 'mCategorysearchHeader'", Header.class);
        target.mCategorysearchListview = Utils.findRequiredViewAsType(source, R.id.categorysearch_listview, "field 'mCategorysearchListview'", ListView.class);
        target.mCategorysearchTextAllGoods = Utils.findRequiredViewAsType(source, R.id.categorysearch_text_allGoods, "field 'mCategorysearchTextAllGoods'", TextView.class);
        target.mCategorysearchRellayoutAllGoods = Utils.findRequiredViewAsType(source, R.id.categorysearch_rellayout_allGoods, "field 'mCategorysearchRellayoutAllGoods'", RelativeLayout.class);
        target.categorysearch_rcv = Utils.findRequiredViewAsType(source, R.id.categorysearch_rcv, "field 'categorysearch_rcv'", RecyclerView.class);
        target.img_bigcate = Utils.findRequiredViewAsType(source, R.id.img_bigcate, "field 'img_bigcate'", ImageView.class);

        target.categorysearch_rellayout_main = Utils.findRequiredViewAsType(source,R.id.categorysearch_rellayout_main,"field 'categorysearch_rellayout_main'",RelativeLayout.class);
        target.null_layout_info = Utils.findRequiredViewAsType(source,R.id.categorysearch_null_layout_info,"field 'null_layout_info'",LinearLayout.class);
    }

    /**
     * Nulls every bound field so the fragment holds no views after unbinding.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time fails here, because the target was cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCategorysearchHeader = null;
        target.mCategorysearchListview = null;
        target.mCategorysearchTextAllGoods = null;
        target.mCategorysearchRellayoutAllGoods = null;
        target.categorysearch_rcv = null;
        target.img_bigcate = null;

        target.categorysearch_rellayout_main = null;
        target.null_layout_info = null;

        this.target = null;

    }
}
