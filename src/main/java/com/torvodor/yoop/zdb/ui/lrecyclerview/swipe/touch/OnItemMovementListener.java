package com.torvodor.yoop.zdb.ui.lrecyclerview.swipe.touch;

import android.support.v7.widget.RecyclerView;

/**
 * Callback object that receives the movement flags.
 * Returns the accepted movement flags while user drags or swipes a view.
 */
public interface OnItemMovementListener
{
    /**
     * Bit flags: combine them with OR, for example LEFT | RIGHT = 12, and 0 allows no movement.
     */
    int INVALID = 0;
    int UP = 1;
    int DOWN = 1 << 1;
    int LEFT = 1 << 2;
    int RIGHT = 1 << 3;

    /**
     * @return the appropriate movement flags including
     * {@link #UP UP} / {@link #DOWN DOWN} / {@link #LEFT LEFT} / {@link #RIGHT RIGHT}.
     */
    int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    /**
     * Returns the directions in which the item may be dragged, using the same flags as
     * onSwipeFlags.
     */
    int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

}
