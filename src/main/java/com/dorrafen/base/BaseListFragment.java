package com.dorrafen.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.ViewWrapper;

/**
 * A page that is one list (layout sp_baselistfragment), with the text shown while it is empty;
 * a click on a row goes to onListItemClick.
 *
 * @param <T> the rows' items
 */
public abstract class BaseListFragment<T> extends Fragment {

    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = ViewWrapper.inflate(getContext(), R.layout.sp_baselistfragment, null, false);
        listView = (ListView) view.findViewById(R.id.sp_baselistfragment_listview_slv);
        listView.setEmptyView(view.findViewById(R.id.sp_baselistfragment_empty_tv));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                onListItemClick(listView, row, position, id);
            }
        });
        return view;
    }

    public ListView getListView() {
        return listView;
    }

    public void setListAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void onListItemClick(ListView listview, View view, int position, long id) {
    }
}
