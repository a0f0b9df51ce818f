// Part of the BaseRecyclerViewAdapterHelper stand-in: watches taps on a RecyclerView (as an item
// touch listener) and reports the tapped data row of a BaseQuickAdapter.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Reports single taps only, while the library's SimpleClickListener, on which its click listeners
 * are built, also reports long presses on rows and child views.
 */
abstract class RowTapListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector detector;

    abstract void onRowTap(BaseQuickAdapter adapter, BaseViewHolder holder, int position, RecyclerView recyclerView,
                           MotionEvent event);

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView recyclerView, MotionEvent event) {
        if (detector == null) {
            detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (row != null && recyclerView.getAdapter() instanceof BaseQuickAdapter) {
                        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
                        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(row);
                        int position = holder.getAdapterPosition() - adapter.getHeaderLayoutCount();
                        if (holder instanceof BaseViewHolder && holder.getItemViewType() == 0 && position >= 0) {
                            onRowTap(adapter, (BaseViewHolder) holder, position, recyclerView, e);
                        }
                    }
                    return false;
                }
            });
        }
        detector.onTouchEvent(event);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
