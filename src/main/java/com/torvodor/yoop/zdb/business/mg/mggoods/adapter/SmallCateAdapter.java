/*
 * Supplies the cells of one middle category's small-category grid, showing each name plus a marker
 * view only on entries flagged as selected. The flag is read from the beans at bind time, so
 * whoever changes the flags must redraw the grid for the marker to move. Views are recycled
 * through a ViewHolder stored as the cell's tag.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SmallCateBean;

import java.util.List;

/**
 * 功能描述：搜索商品页 小类目adapter
 */

public class SmallCateAdapter extends BaseAdapter {

    private Context context;                         //上下文
    private List<SmallCateBean> list_scb;            //小类目数据

    public SmallCateAdapter(Context context,List<SmallCateBean> list_scb) {
        this.context=context;
        this.list_scb=list_scb;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells.
        return list_scb==null?0:list_scb.size();
    }

    @Override
    public Object getItem(int position) {
        return list_scb==null?null:list_scb.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when the list changes.
        return list_scb==null?0:position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        // A cell is inflated and its lookups cached only when no recycled view is offered.
        if (convertView==null) {
            convertView= LayoutInflater.from(context).inflate(R.layout.item_vendersmallcat,null);
            viewHolder=new ViewHolder();
            viewHolder.text_name=(TextView) convertView.findViewById(R.id.item_vendersmallcat_text_name);
            viewHolder.item_vendersmallcat_view=(View) convertView.findViewById(R.id.item_vendersmallcat_view);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder) convertView.getTag();
        }
        SmallCateBean smallCateBean=list_scb.get(position);
        if (smallCateBean!=null) {
            // The name is trimmed, so a non-null bean must carry a non-null name.
            viewHolder.text_name.setText(smallCateBean.getCatename().trim());
            // Visibility is set in both branches because a recycled cell may still show the
            // previous cell's marker; GONE also removes the marker's space from the layout.
            if (smallCateBean.isSelect()==true) {
                viewHolder.item_vendersmallcat_view.setVisibility(View.VISIBLE);
            }else {
                viewHolder.item_vendersmallcat_view.setVisibility(View.GONE);
            }

        }
        return convertView;
    }

    class ViewHolder {
        public TextView text_name;
        public View item_vendersmallcat_view;
    }
}
