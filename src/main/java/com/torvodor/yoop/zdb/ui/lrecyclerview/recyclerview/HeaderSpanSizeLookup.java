/*
 * Tells a GridLayoutManager how many columns each adapter position spans. Refresh-header, header
 * and footer rows take the full span passed in, and every other item takes one.
 */
package com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview;

import android.support.v7.widget.GridLayoutManager;

/**
 * GridLayoutManager 设置headerview，footerview ，refrushheaderview 全屏
 */
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
    private LRecyclerViewAdapter adapter;
    private int mSpanSize = 1;

    public HeaderSpanSizeLookup(LRecyclerViewAdapter adapter, int spanSize)
    {
        this.adapter = adapter;
        mSpanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position)
    {
        boolean isHeaderOrFooter = adapter.isRefreshHeader(position) || adapter.isHeader(position) || adapter.isFooter(position);
        // With spanSize 3, a header position returns 3 and fills its row, while data items return
        // 1 and three share a row.
        return isHeaderOrFooter ? mSpanSize : 1;
    }
}
