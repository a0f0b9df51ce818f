/*
 * Supplies one row per category to a list and highlights the single row whose position equals
 * selectItem. The host calls setSelectItem with a position, which stores it and redraws the rows
 * so the previous highlight clears and the new one appears. Reading the selection back with
 * getSelectItem returns the stored position, not a category.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.CateBean;

import java.util.List;

/**
 * 功能描述：搜索商品 类目adapter
 */

public class CateAdapter  extends BaseAdapter {

    private Context context;                  //上下文
    private List<CateBean> list_cb;           //类目数据
    /**
     * -1 matches no position, so no row is highlighted until setSelectItem is called.
     */
    private  int selectItem=-1;               //当前选择项


    public CateAdapter(Context context, List<CateBean> list_cb) {
        this.context = context;
        this.list_cb = list_cb;
    }

    @Override
    public int getCount() {
        // A null list reads as empty, so the list draws no rows instead of failing.
        return list_cb==null?0:list_cb.size();
    }

    @Override
    public Object getItem(int position) {
        return list_cb==null?null:list_cb.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever the list changes.
        return list_cb==null?0:position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        // Rows are recycled: a view is inflated and its child lookups cached in a ViewHolder tag
        // only when no old row is offered for reuse.
        if (convertView==null) {
            convertView= LayoutInflater.from(context).inflate(R.layout.item_category,null);
            viewHolder=new ViewHolder();
            viewHolder.text_name=(TextView) convertView.findViewById(R.id.item_category_text_name);
            viewHolder.item_category_linlayout=(LinearLayout) convertView.findViewById(R.id.item_category_linlayout);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder) convertView.getTag();
        }
        CateBean cateBean=list_cb.get(position);
        if (cateBean!=null) {
            // The name is trimmed of surrounding whitespace, so a non-null bean must carry a
            // non-null name.
            viewHolder.text_name.setText(cateBean.getCatename().trim());
        }

        //设置选中效果
        if (position == selectItem) {
            // Both branches set background and text colour on every bind, because a recycled row
            // may still carry the other state from the position it showed before.
            viewHolder.item_category_linlayout.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));
            viewHolder.text_name.setTextColor(context.getResources().getColor(R.color.color_ea1c1c));
        } else {
            viewHolder.item_category_linlayout.setBackgroundColor(context.getResources().getColor(R.color.color_f5f5f5));
            viewHolder.text_name.setTextColor(context.getResources().getColor(R.color.color_585858));
        }
        return convertView;
    }

    /**
     * The redraw makes the highlight follow the new index; passing -1 clears it.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }

    public int getSelectItem() {
        return selectItem;
    }

    class ViewHolder {
        public TextView text_name;
        public LinearLayout item_category_linlayout;
    }
}
