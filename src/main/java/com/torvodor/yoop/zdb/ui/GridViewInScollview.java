/*
 * Adds nothing of its own, so any change to measuring in GridViewForScollview changes this class
 * too.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name that the category rows give {@link GridViewForScollview}: a GridView inside a scrolling
 * parent, as tall as all its rows.
 */
public class GridViewInScollview extends GridViewForScollview {

    public GridViewInScollview(Context context) {
        super(context);
    }

    public GridViewInScollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
