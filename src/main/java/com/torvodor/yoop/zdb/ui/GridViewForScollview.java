/*
 * Lets a GridView in a scrolling parent measure all its rows at full height.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView inside a scrolling parent: it takes the full height of all its rows instead of
 * scrolling by itself.
 */
public class GridViewForScollview extends GridView {

    public GridViewForScollview(Context context) {
        super(context);
    }

    public GridViewForScollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a MeasureSpec hold the mode, so a size shifted right by 2 is the
        // largest that fits; AT_MOST with it lets the grid be as tall as all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
