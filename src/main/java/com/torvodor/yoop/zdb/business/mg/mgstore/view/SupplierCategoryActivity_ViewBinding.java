/*
 * Connects the activity's view fields to the views in its layout. The constructor looks up each
 * view by its id in the source view, casts it to the field's type and assigns it; the string names
 * the field for the error raised if a view is missing. unbind later sets each of those fields to
 * null and drops the target, so after the first call a second unbind throws IllegalStateException.
 * The bound fields must be accessible from this package, so they cannot be private.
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
import com.torvodor.yoop.zdb.ui.SearchScanBar;

/**
 * @类 名  : SupplierCategoryActivity_ViewBinding
 * @类描述 ：分类页面自动ButterKnife生成
 */
public class SupplierCategoryActivity_ViewBinding<T extends SupplierCategoryActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null; that null is how a repeated unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public SupplierCategoryActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup requires the view to exist in source with the expected type, so a layout
        // without one of these ids fails at bind time rather than later in the activity.
        target.mCategorysearchHeader = Utils.findRequiredViewAsType(source, R.id.categorysearch_header, "field 'mCategorysearchHeader'", Header.class);
        target.mCategorysearchListview = Utils.findRequiredViewAsType(source, R.id.categorysearch_listview, "field 'mCategorysearchListview'", ListView.class);
        target.mCategorysearchTextAllGoods = Utils.findRequiredViewAsType(source, R.id.categorysearch_text_allGoods, "field 'mCategorysearchTextAllGoods'", TextView.class);
        target.mCategorysearchRellayoutAllGoods = Utils.findRequiredViewAsType(source, R.id.categorysearch_rellayout_allGoods, "field 'mCategorysearchRellayoutAllGoods'", RelativeLayout.class);
        target.categorysearch_rcv = Utils.findRequiredViewAsType(source, R.id.categorysearch_rcv, "field 'categorysearch_rcv'", RecyclerView.class);
        target.img_bigcate = Utils.findRequiredViewAsType(source, R.id.img_bigcate, "field 'img_bigcate'", ImageView.class);
        target.categorysearch_rellayout_main = Utils.findRequiredViewAsType(source, R.id.categorysearch_rellayout_main, "field 'categorysearch_rellayout_main'", RelativeLayout.class);
        target.null_layout_info = Utils.findRequiredViewAsType(source, R.id.categorysearch_null_layout_info, "field 'null_layout_info'", LinearLayout.class);
        target.mSearchbar = Utils.findRequiredViewAsType(source, R.id.categorysearch_ui_searchbar, "field 'mSearchbar'", SearchScanBar.class);
        target.resultNullImageview = Utils.findRequiredViewAsType(source, R.id.result_null_imageview, "field 'resultNullImageview'", ImageView.class);
        target.resultNullText = Utils.findRequiredViewAsType(source, R.id.result_null_text, "field 'resultNullText'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local first, so the check and the clearing below act on the same
        // reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every field set in the constructor, in the same order, so the activity holds no
        // views after unbinding.
        target.mCategorysearchHeader = null;
        target.mCategorysearchListview = null;
        target.mCategorysearchTextAllGoods = null;
        target.mCategorysearchRellayoutAllGoods = null;
        target.categorysearch_rcv = null;
        target.img_bigcate = null;
        target.categorysearch_rellayout_main = null;
        target.null_layout_info = null;
        target.mSearchbar = null;
        target.resultNullImageview = null;
        target.resultNullText = null;

        this.target = null;
    }
}
