/*
 * Fills a grid with small category names, one cell per PlatSmallCateBean, reusing cells through a
 * ViewHolder. A cell shows its marker view only when the bean's select flag is true. This adapter
 * reads that flag but does not change it. PlatMidCategoryAdapter creates one instance for each
 * bound group and handles taps on the cells itself.
 */
package com.torvodor.yoop.zdb.business.goodssearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.goodssearch.bean.QueryPlatMidCateResponse;

import java.util.List;

public class PlatSmallCategoryAdapter extends BaseAdapter{

	private Context context;
	private List<QueryPlatMidCateResponse.PlatMidCateBean.PlatSmallCateBean> list_psvb;
	
	
	public PlatSmallCategoryAdapter(Context context,List<QueryPlatMidCateResponse.PlatMidCateBean.PlatSmallCateBean> list_psvb)
	{
		this.context=context;
		this.list_psvb=list_psvb;
	}
	@Override
	public int getCount() {
		return this.list_psvb ==null ?0 :this.list_psvb.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list_psvb ==null ? null : position;
	}

	@Override
	public long getItemId(int position) {
		return this.list_psvb ==null ? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder=null;
		if(convertView==null)
		{
			convertView=LayoutInflater.from(context).inflate(R.layout.item_vendersmallcat, null);
			viewHolder=new ViewHolder();
			viewHolder.text_name=(TextView)convertView.findViewById(R.id.item_vendersmallcat_text_name);
			viewHolder.item_vendersmallcat_view=convertView.findViewById(R.id.item_vendersmallcat_view);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder=(ViewHolder)convertView.getTag();
		}
		QueryPlatMidCateResponse.PlatMidCateBean.PlatSmallCateBean platSmallCateBean=this.list_psvb.get(position);
		if(platSmallCateBean!=null)
		{
			viewHolder.text_name.setText(platSmallCateBean.getCatName().trim());
			// Visibility is set in both branches so that a recycled cell does not keep the marker
			// of the bean it showed before.
			if(platSmallCateBean.isSelect())
			{
				viewHolder.item_vendersmallcat_view.setVisibility(View.VISIBLE);
			}
			else
			{
				viewHolder.item_vendersmallcat_view.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
	
	
	class ViewHolder{
		public TextView text_name;
		public View item_vendersmallcat_view;
	}

}
