// Stand-in for BaseRecyclerViewAdapterHelper's listener.OnItemClickListener: added to a
// RecyclerView with addOnItemTouchListener, it reports taps on data rows.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class OnItemClickListener extends RowTapListener {

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onRowTap(BaseQuickAdapter adapter, BaseViewHolder holder, int position, RecyclerView recyclerView,
                  MotionEvent event) {
        onSimpleItemClick(adapter, holder.itemView, position);
    }
}
