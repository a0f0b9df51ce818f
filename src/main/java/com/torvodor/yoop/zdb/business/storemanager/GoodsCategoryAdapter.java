/*
 * List adapter that shows category names from a list of CatListInfo, one TextView row each, and
 * highlights the row at selectedIndex. Calling setSelectedIndex stores the index and redraws the
 * list, so the highlight moves with the selection.
 */
package com.torvodor.yoop.zdb.business.storemanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMidCatResponse;

import java.util.List;

public class GoodsCategoryAdapter extends BaseAdapter{
    private Context mContext;
    private List<QueryMidCatResponse.CatListInfo> mGoodsTypeList;
    /**
     * -1 matches no position, because positions start at 0, so nothing is highlighted until an
     * index is set.
     */
    private int selectedIndex = -1;

    public GoodsCategoryAdapter(Context context, List<QueryMidCatResponse.CatListInfo> list) {
        mContext = context;
        mGoodsTypeList = list;
    }

    @Override
    public int getCount() {
        // Returns the list size, which is 0 for an empty list; the list passed to the constructor
        // must not be null.
        return mGoodsTypeList.size() == 0 ? 0 : mGoodsTypeList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the element at the position, which may itself be null.
        return mGoodsTypeList.get(position) == null ? null
                : mGoodsTypeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the row id.
        return mGoodsTypeList.size() == 0 ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout and stores its holder in the tag; a recycled row reads the
        // holder back, so findViewById runs once per row view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_goods_category, null);
            holder.goods_category = (TextView) convertView
                                .findViewById(R.id.item_goods_category);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.goods_category.setText(mGoodsTypeList.get(position).getCatName());

        // Both branches set background and text colour, so a recycled row never keeps the
        // highlight of the row it showed before.
        if (selectedIndex == position) {
            holder.goods_category
                    .setBackgroundResource(R.drawable.item_default_white);
            holder.goods_category.setTextColor(mContext.getResources()
                    .getColor(R.color.color_ea1c1c));
        } else {
            holder.goods_category
                    .setBackgroundResource(R.drawable.item_press_gray);
            holder.goods_category.setTextColor(mContext.getResources()
                    .getColor(R.color.color_232326));
        }
        return convertView;
    }

    static class ViewHolder {
        TextView goods_category;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // Redraws visible rows so the old highlight is cleared and the new one is drawn.
        notifyDataSetChanged();
    }
}
