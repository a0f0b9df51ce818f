/*
 * Supplies a plain ListView as the pulled list and forwards the adapter and item-click listener to
 * it, so a screen can set them on this wrapper as on a ListView.
 */
package com.torvodor.yoop.zdb.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that refreshes when pulled (see PullToRefreshBase). The layout's list attributes,
 * such as its divider, apply to the list inside.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // The listener sees the inner ListView as its parent, and the positions it receives are
        // that list's positions.
        getRefreshableView().setOnItemClickListener(listener);
    }
}
