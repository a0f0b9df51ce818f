/*
 * Shows the recommended categories of the goods import start screen as a list of checkboxes, one
 * row per Categoryinfo. The checked state lives on each category: getView copies it into the
 * checkbox and a click copies it back, so the list itself holds the selection that callers read
 * later.
 */
package com.torvodor.yoop.zdb.business.initialize.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.response.InitCategoryResponse;

import java.util.List;

/**
 * 商品引入首页的推荐分类：点击一项勾选或取消，勾选状态记在分类上
 */
public class GoodInitCategoryAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference and never copied here, so later changes to this list show up once the
     * adapter is told its data changed; may be null.
     */
    private List<InitCategoryResponse.Categoryinfo> data;

    public GoodInitCategoryAdapter(Context context, List<InitCategoryResponse.Categoryinfo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before any categories arrive.
        return data == null ? 0 : data.size();
    }

    @Override
    public InitCategoryResponse.Categoryinfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated only when there is no recycled row, and attachToRoot is false
            // because the ListView adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_init_category, parent, false);
        }
        final InitCategoryResponse.Categoryinfo info = getItem(position);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.item_init_category_cb);
        checkBox.setText(info.getCatName());
        // The state is set from the model on every bind, otherwise a recycled row would keep the
        // previous category's tick. setChecked does not fire an OnClickListener, so this cannot
        // write back to the model.
        checkBox.setChecked(info.isChecked());
        // A new listener is bound on every call so that a reused row updates the category now at
        // this position, not the one it showed before.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled when onClick runs, so isChecked is the new
                // state the user chose.
                info.setIsChecked(((CheckBox) v).isChecked());
            }
        });
        return convertView;
    }
}
