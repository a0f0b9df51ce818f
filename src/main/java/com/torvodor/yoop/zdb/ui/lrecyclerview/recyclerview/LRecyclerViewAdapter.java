/*
 * Wraps a screen's RecyclerView adapter so the list always holds one more row at each end. Adapter
 * position 0 is a RefreshHeaderView, the last position is a TextView footer, and every position
 * between maps to the screen's adapter at one less. View types, holders and binding are routed by
 * position either to fixed holders or to the screen's adapter. Clicks are reported back in the
 * screen's numbering. LRecyclerView reaches the header through getRefreshHeader and shows or hides
 * the footer with setNoMore.
 */
package com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvodor.yoop.zdb.ui.lrecyclerview.interfaces.OnItemClickListener;

/**
 * Wraps a screen's adapter for an LRecyclerView: row 0 is the refresh header, then the screen's
 * items, then a footer that says there is no more data once the list is told so. Item clicks are
 * reported with the item's index in the screen's adapter.
 */
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The screen's adapter must not use 10000 or 10001 as its own view types, or
     * onCreateViewHolder would hand its rows the header or footer view.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;

    private final RecyclerView.Adapter mInnerAdapter;
    private final RefreshHeaderView mRefreshHeader;
    private final TextView mFooterView;
    private OnItemClickListener mOnItemClickListener;

    public LRecyclerViewAdapter(Context context, RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        mRefreshHeader = new RefreshHeaderView(context);
        // The footer is built once and always counted as a row; starting at height 0 keeps it
        // invisible until setNoMore gives it room.
        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setText("没有更多了");
        mFooterView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Any change the screen makes to its adapter redraws the whole wrapped list.
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    RefreshHeaderView getRefreshHeader() {
        return mRefreshHeader;
    }

    /**
     * The footer takes room only while there is no more data to load.
     */
    void setNoMore(boolean noMore) {
        ViewGroup.LayoutParams lp = mFooterView.getLayoutParams();
        // This is 40 dp in pixels; at density 3.0 it is 120 pixels.
        lp.height = noMore ? (int) (40 * mFooterView.getResources().getDisplayMetrics().density) : 0;
        mFooterView.setLayoutParams(lp);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public boolean isRefreshHeader(int position) {
        return position == 0;
    }

    /**
     * This adapter takes no header rows of a screen's own, only the refresh header.
     */
    public boolean isHeader(int position) {
        return false;
    }

    public boolean isFooter(int position) {
        // Depends on getItemCount, so with an empty screen adapter the count is 2 and position 1
        // is the footer.
        return position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        // Two fixed rows surround the screen's items: 3 items give 5 rows, with the header at 0,
        // the items at 1 to 3 and the footer at 4.
        return mInnerAdapter.getItemCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (isRefreshHeader(position)) {
            return TYPE_REFRESH_HEADER;
        }
        if (isFooter(position)) {
            return TYPE_FOOTER;
        }
        // Shifted by one because position 0 is the header; position 1 asks the screen's adapter
        // about its item 0.
        return mInnerAdapter.getItemViewType(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER) {
            // The same header and footer view objects are handed out each time, so their state
            // lives in those views rather than in a holder.
            return new FixedViewHolder(mRefreshHeader);
        }
        if (viewType == TYPE_FOOTER) {
            return new FixedViewHolder(mFooterView);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Fixed rows have nothing to bind; their content is changed directly through their views.
        if (isRefreshHeader(position) || isFooter(position)) {
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - 1);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not bind time, so a row that has moved
                    // since it was bound still reports its current index in the screen's adapter.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition() - 1);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onItemLongClick(v, holder.getAdapterPosition() - 1);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }
    }

    /**
     * In a grid, the header and the footer take a whole row.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only if the layout manager is already set when this adapter
        // is attached.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new HeaderSpanSizeLookup(this, grid.getSpanCount()));
        }
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
