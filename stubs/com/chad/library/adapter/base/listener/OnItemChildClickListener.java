// Stand-in for BaseRecyclerViewAdapterHelper's listener.OnItemChildClickListener: added to a
// RecyclerView with addOnItemTouchListener, it reports taps on the child views that a row
// registered with BaseViewHolder.addOnClickListener.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The library's listener also has empty long-press methods to override; this stub has none.
 */
public abstract class OnItemChildClickListener extends RowTapListener {

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onRowTap(BaseQuickAdapter adapter, BaseViewHolder holder, int position, RecyclerView recyclerView,
                  MotionEvent event) {
        for (int id : holder.getChildClickViewIds()) {
            View child = holder.itemView.findViewById(id);
            if (child == null || !child.isShown()) {
                continue;
            }
            Rect bounds = new Rect();
            child.getDrawingRect(bounds);
            recyclerView.offsetDescendantRectToMyCoords(child, bounds);
            if (bounds.contains((int) event.getX(), (int) event.getY())) {
                onSimpleItemChildClick(adapter, child, position);
                return;
            }
        }
    }
}
