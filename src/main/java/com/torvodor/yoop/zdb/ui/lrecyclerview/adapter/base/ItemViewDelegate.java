/*
 * Supplies one row type: its layout, which items match, and binding.
 */
package com.torvodor.yoop.zdb.ui.lrecyclerview.adapter.base;

public interface ItemViewDelegate<T>
{

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);

}
