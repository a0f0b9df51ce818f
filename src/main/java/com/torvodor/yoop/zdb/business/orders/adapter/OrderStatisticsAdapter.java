/*
 * Adapts a list of OrderStatisticsBean entries to a two-level expandable list. Each bean is a
 * group row showing its month and sales total. Each entry in that bean's statistics info list is a
 * child row showing a name, an order value and a goods category count. The list given to the
 * constructor is kept by reference and read on every callback, so group and child counts always
 * follow its current contents, and a null list yields no groups. New rows look up their text views
 * once into holder objects stored in the view tag, and recycled rows reuse them.
 */
package com.torvodor.yoop.zdb.business.orders.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.response.OrderStatisticsBean;

import java.util.List;

/**
 * 订单铺货销量统计页面 适配器
 */
public class OrderStatisticsAdapter extends BaseExpandableListAdapter{
    /**
     * Used only to get a LayoutInflater for inflating the group and child row layouts.
     */
    private Context _context;
    /**
     * Held as given, not copied; getGroupCount and getGroup treat a null list as having no groups.
     */
    private List<OrderStatisticsBean> list_osb;

    public OrderStatisticsAdapter(Context context,List<OrderStatisticsBean> statisticsList){
        _context	  = context;
        list_osb     = statisticsList;
    }

    @Override
    public int getGroupCount() {
        return list_osb == null? 0:list_osb.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose statistics info is null reports zero children, so it expands to nothing.
        return list_osb.get(groupPosition).getStatisticsInfo() == null?0:list_osb.get(groupPosition).getStatisticsInfo().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list_osb == null?null:list_osb.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list_osb.get(groupPosition).getStatisticsInfo() == null?null: list_osb.get(groupPosition).getStatisticsInfo().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return  list_osb == null? 0:groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return  list_osb.get(groupPosition) == null? 0:childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are bare positions, not tied to the beans, so the list view cannot assume an id
        // follows its item when the data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup holdergroup;
        // Only a new row is inflated and searched for its two text views; a recycled row reuses
        // the holder saved in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(_context).inflate(R.layout.item_ordergoods, null);
            holdergroup = new ViewHolderGroup();
            holdergroup.text_month = (TextView)convertView.findViewById(R.id.item_ordergoods_text_month);
            holdergroup.text_sum = (TextView)convertView.findViewById(R.id.item_ordergoods_text_sum);
            convertView.setTag(holdergroup);
        } else {
            holdergroup = (ViewHolderGroup)convertView.getTag();
        }
        OrderStatisticsBean orderStatisticsBean = list_osb.get(groupPosition);
        // A null bean leaves a recycled row still showing the month and total of the group it last
        // displayed.
        if (orderStatisticsBean != null) {
            holdergroup.text_month.setText(orderStatisticsBean.getMonth());
            // The sales value is boxed through Double.valueOf, formatted by FormatUtil.formatSum,
            // and shown after a yen sign and a space.
            holdergroup.text_sum.setText("¥ "+ FormatUtil.formatSum(Double.valueOf(orderStatisticsBean.getSalesValue())));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChile holderchile;
        if (convertView == null) {
            convertView = LayoutInflater.from(_context).inflate(R.layout.item_subordergoods, null);
            holderchile = new ViewHolderChile();
            holderchile.text_goodname = (TextView)convertView.findViewById(R.id.item_ordergoods_text_goodname);
            holderchile.text_goodcount = (TextView)convertView.findViewById(R.id.item_ordergoods_text_goodcount);
            holderchile.text_sizecount = (TextView)convertView.findViewById(R.id.item_ordergoods_text_sizecount);
            convertView.setTag(holderchile);
        } else {
            holderchile = (ViewHolderChile)convertView.getTag();
        }
        // Child positions only exist when getChildrenCount returned a non-zero count, so the
        // statistics info is non-null whenever a child row is requested.
        OrderStatisticsBean.StatisticsBean statisticsBean = list_osb.get(groupPosition).getStatisticsInfo().get(childPosition);
        if(statisticsBean != null){
            holderchile.text_goodname.setText(statisticsBean.getCoeName());
            // The order value goes through formatSum like the group total but without a currency
            // prefix, and the category count is shown as plain text.
            holderchile.text_goodcount.setText(FormatUtil.formatSum(Double.valueOf(statisticsBean.getOrderValue())));
            holderchile.text_sizecount.setText(String.valueOf(statisticsBean.getGoodsCatQty()));
        }
        return convertView;
    }

    class ViewHolderGroup
    {
        public TextView text_month;
        public TextView text_sum;
    }

    class ViewHolderChile
    {
        public TextView text_goodname;
        public TextView text_goodcount;
        public TextView text_sizecount;
    }

    /**
     * Whether the child at the specified position is selectable.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
