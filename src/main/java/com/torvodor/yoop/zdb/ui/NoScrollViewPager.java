/*
 * Has no code of its own; LazyViewPager, a FrameLayout that changes pages only through
 * setCurrentItem, supplies all of its behaviour.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab pager of the home and supplier screens: pages change only when a tab is chosen, never by
 * a swipe, and they are built lazily as in LazyViewPager.
 */
public class NoScrollViewPager extends LazyViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
