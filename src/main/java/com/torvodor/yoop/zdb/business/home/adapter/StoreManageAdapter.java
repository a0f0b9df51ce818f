/*
 * Lists store-management menu items. Each row has an icon, a name and a secondary label, and the
 * label appears only when the item's isShow is false. Each row view is inflated once and reused
 * through a ViewHolder kept in the view's tag.
 */
package com.torvodor.yoop.zdb.business.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.model.StoreManageMenuBean;

import java.util.List;

public class StoreManageAdapter extends BaseAdapter {

    private Context mContext;
    private List<StoreManageMenuBean> mMenuBeanList;

    public StoreManageAdapter(Context context, List<StoreManageMenuBean> list) {
        this.mContext = context;
        // A null or empty list leaves mMenuBeanList null, which gives zero rows.
        if(list!=null&&list.size()>0){
            this.mMenuBeanList = list;
        }
    }

    @Override
    public int getCount() {
        return mMenuBeanList==null?0:mMenuBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return mMenuBeanList==null?null:mMenuBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return mMenuBeanList==null?0:i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the layout_ attributes on the row's root are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_store_manage_menu, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.store_menu_img);
            holder.name = (TextView) convertView.findViewById(R.id.store_menu_name);
            holder.hope = (TextView) convertView.findViewById(R.id.store_menu_hope);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StoreManageMenuBean menuBean = mMenuBeanList.get(position);
        //关联数据
        holder.icon.setImageResource(menuBean.getIconId());
        holder.name.setText(menuBean.getName());
        // Both branches set the visibility, so a recycled row never carries over the label state
        // of the item it showed before. When the label is shown, it is also disabled.
        if(menuBean.isShow()){
            holder.hope.setVisibility(View.GONE);
        }else{
            holder.hope.setVisibility(View.VISIBLE);
            holder.hope.setEnabled(false);
        }
        return convertView;
    }

    /**
     * Caches the three child views found once per inflated row.
     */
    static class ViewHolder {
        ImageView icon;
        TextView name;
        TextView hope;
    }
}
