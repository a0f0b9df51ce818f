/*
 * Creates every row's holder from mLayoutId, whatever the view type, and leaves filling it to
 * convert. The row count follows mDatas, and a null list shows no rows.
 */
package com.torvodor.yoop.zdb.ui.lrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torvodor.yoop.zdb.ui.lrecyclerview.adapter.base.ViewHolder;

import java.util.List;

/**
 * RecyclerView adapter over a list, every row inflated from one layout and filled by convert.
 * The list is used as it is, not copied, so a screen changes it and then notifies the adapter.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    /**
     * Shared with the caller, so changes to the list need a notify call to appear.
     */
    protected List<T> mDatas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not used.
        return ViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }

    /**
     * convert gets the row's position in the RecyclerView's own adapter: wrapped in an
     * LRecyclerViewAdapter that is one more than the item's index, for the refresh header above.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position), holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return mDatas == null ? 0 : mDatas.size();
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
