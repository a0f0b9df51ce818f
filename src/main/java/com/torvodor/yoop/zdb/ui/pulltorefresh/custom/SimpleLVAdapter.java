/*
 * Binds a list of T to a ListView. The constructor attaches the adapter and its click handler at
 * once. setItems swaps the backing list and refreshes, and each row view is left to the subclass
 * through getCustView. The selection is just a position number held here and updated by
 * onItemSelect.
 */
package com.torvodor.yoop.zdb.ui.pulltorefresh.custom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that sets itself on a ListView: rows come from getCustView, and a tapped row goes to
 * onItemSelect, which by default notes it as the selected position (row 0 to begin with).
 */
public abstract class SimpleLVAdapter<T> extends BaseAdapter {
    private List<T> mItems = new ArrayList<T>();
    private int mSelectPosition = 0;

    public SimpleLVAdapter(ListView listView) {
        // setAdapter runs during construction, when subclass fields are still unset; getCount
        // reads only mItems, which is already an empty list.
        listView.setAdapter(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemSelect(view, position);
            }
        });
    }

    /**
     * Shows these items; null shows none.
     */
    public void setItems(List<T> items) {
        // The given list is kept, not copied, so later changes to it show at the next
        // notifyDataSetChanged; the selected position is not reset.
        mItems = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public void onItemSelect(View view, int position) {
        // Subclasses that override this must call it to keep getSelectPosition current.
        mSelectPosition = position;
    }

    public abstract View getCustView(int position, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustView(position, convertView, parent);
    }
}
