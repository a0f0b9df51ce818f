/*
 * Supplies an ExpandableListView as the pulled list; all pull behaviour comes from
 * PullToRefreshBase.
 */
package com.torvodor.yoop.zdb.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that refreshes when pulled (see PullToRefreshBase). Its list has the id
 * android.R.id.list, so an ExpandableListActivity takes it as its list.
 */
public class PullToRefreshExpandableListView extends PullToRefreshBase<ExpandableListView> {

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        // The wrapper's own attrs reach the inner list, so list attributes written in the layout
        // apply to it.
        return new ExpandableListView(context, attrs);
    }
}
