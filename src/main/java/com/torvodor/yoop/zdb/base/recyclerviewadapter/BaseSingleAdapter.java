/*
 * Adapter base for BaseQuickAdapter lists with one row layout: the library calls convert for each
 * row, and convert hands the row's holder and item to the subclass's convertCallback.
 */
package com.torvodor.yoop.zdb.base.recyclerviewadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A list adapter with one row layout; each row is bound by convertCallback.
 */
public abstract class BaseSingleAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private boolean itemSwipeEnabled;

    public BaseSingleAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Only forwards, so subclasses put their binding in convertCallback and leave convert
        // alone.
        convertCallback(helper, item);
    }

    public abstract void convertCallback(BaseViewHolder helper, T item);

    /**
     * Lets rows be swiped, for rows that open a menu when swiped.
     */
    public void enableSwipeItem() {
        itemSwipeEnabled = true;
    }
}
