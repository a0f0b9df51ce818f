/*
 * Keeps a linear RecyclerView list from crashing when its adapter's data changes under a pending
 * layout, by running the normal layout and dropping only an out-of-range failure.
 */
package com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * LinearLayoutManager for lists whose data a screen replaces while a layout is pending: a layout
 * that finds the adapter out of step with its data is skipped (the next one lays out the new
 * data) instead of crashing the screen.
 */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {

    public LinearLayoutManagerWrapper(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Only IndexOutOfBoundsException is caught and logged with its message; any other
            // exception still propagates.
            Log.w("LinearLayoutManager", "layout skipped: " + e.getMessage());
        }
    }
}
