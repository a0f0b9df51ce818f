/*
 * Renders a list of top-level platform categories, one row per BigPlatCateGory, and highlights at
 * most one row by its position. The caller picks that row with setSelectItem, which calls
 * notifyDataSetChanged so that getView repaints the visible rows. getView gives the matching
 * position the selected background and text colors and every other row the default pair. Rows are
 * recycled through a ViewHolder kept in each view's tag.
 */
package com.torvodor.yoop.zdb.business.goodssearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.goodssearch.bean.QueryPlatCateGoryResponse;

import java.util.List;

/**
 * 平台 大类
 */
public class PlatBigCategoryAdapter extends BaseAdapter{

	private Context context;
	
	private List<QueryPlatCateGoryResponse.BigPlatCateGory> list_bpc;
	
	/**
	 * Position of the highlighted row; -1 matches no position, so no row is highlighted until
	 * setSelectItem is called.
	 */
	private int selectItem=-1;
	
	
	public PlatBigCategoryAdapter(Context context
			,List<QueryPlatCateGoryResponse.BigPlatCateGory> list_bpc){
		this.context=context;
		this.list_bpc=list_bpc;
	}
	
	
	
	@Override
	public int getCount() {
		return this.list_bpc==null ? 0 : this.list_bpc.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list_bpc==null ? null : this.list_bpc.get(position);
	}

	@Override
	public long getItemId(int position) {
		return this.list_bpc==null ? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder=null;
		if(convertView==null)
		{
			convertView=LayoutInflater.from(context).inflate(R.layout.item_category, null);
			viewHolder=new ViewHolder();
			viewHolder.text_name=(TextView)convertView.findViewById(R.id.item_category_text_name);
			viewHolder.item_category_linlayout=(LinearLayout)convertView.findViewById(R.id.item_category_linlayout);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder=(ViewHolder)convertView.getTag();
		}
		// Both branches below set the background and the text color, so a recycled row that was
		// highlighted before is reset to the default colors when it shows another position.
		QueryPlatCateGoryResponse.BigPlatCateGory bigcategory=this.list_bpc.get(position);
		if(bigcategory!=null)
		{
			viewHolder.text_name.setText(bigcategory.getCatName().trim());
		}
		if(position==selectItem)
		{
			viewHolder.item_category_linlayout.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));
			viewHolder.text_name.setTextColor(context.getResources().getColor(R.color.color_ea1c1c));
		}
		else
		{
			viewHolder.item_category_linlayout.setBackgroundColor(context.getResources().getColor(R.color.color_f5f5f5));
			viewHolder.text_name.setTextColor(context.getResources().getColor(R.color.color_585858));
		}
		return convertView;
	}
	
	
	class ViewHolder{
		public TextView text_name;
		public LinearLayout item_category_linlayout;
	}
	
	
	
	/**
	 * Stores the highlighted position and refreshes the list; -1, or any value outside
	 * 0..getCount()-1, leaves every row in the default colors.
	 */
	public void setSelectItem(int selectItem)
	{
		this.selectItem=selectItem;
		this.notifyDataSetChanged();
	}
	
	public int getSelectItem()
	{
		return this.selectItem;
	}
	
}
