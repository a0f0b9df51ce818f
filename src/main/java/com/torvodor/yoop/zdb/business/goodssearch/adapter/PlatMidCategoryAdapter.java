/*
 * Shows the mid-level categories of one top-level category as an expandable list. Each group
 * header is a mid category name, and each group has one child row that holds a grid of that
 * group's small categories. getChildView builds a new PlatSmallCategoryAdapter for the grid on
 * every bind. Tapping a grid cell writes the small category's id and a "big-mid-small" name path
 * into the shared SearchBean. doFinish then returns that bean to the hosting Activity as its
 * result and closes it. setData swaps in the list and name of another top-level category.
 */
package com.torvodor.yoop.zdb.business.goodssearch.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.goodssearch.bean.QueryPlatMidCateResponse;
import com.torvodor.yoop.zdb.business.goodssearch.bean.SearchBean;
import com.torvodor.yoop.zdb.ui.GridViewInScollview;

import java.util.List;

/**
 * 商品搜索  中级分类
 */
public class PlatMidCategoryAdapter extends BaseExpandableListAdapter{

	private Context context;
	
	private List<QueryPlatMidCateResponse.PlatMidCateBean> list_pmb;
	
	/**
	 * Holds only the adapter made by the latest getChildView call; each bound child row gets its
	 * own instance.
	 */
	private PlatSmallCategoryAdapter platSmallCategoryAdapter;
	
	
	/**
	 * Passed in by the caller, changed in place when a small category is tapped, then sent back in
	 * the result Intent.
	 */
	private SearchBean searchBean;
	/**
	 * Name of the top-level category, used as the first segment of the path written to catStr.
	 */
	private String bigCateName;
	
	
	public PlatMidCategoryAdapter(Context context
			,List<QueryPlatMidCateResponse.PlatMidCateBean> list_pmb
			,SearchBean searchBean
			,String bigCateName)
	{
		this.context=context;
		this.list_pmb=list_pmb;
		this.searchBean=searchBean;
		this.bigCateName=bigCateName;
	}
	
	
	@Override
	public int getGroupCount() {
		return this.list_pmb==null ? 0 :this.list_pmb.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group always has one child row, the grid, however many small categories it holds; the
		// grid lays out all of them itself.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.list_pmb==null ? null : this.list_pmb.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return this.list_pmb.get(groupPosition).getChilds().get(childPosition)==null ? null : this.list_pmb.get(groupPosition).getChilds().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return this.list_pmb==null ? 0 : groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return this.list_pmb.get(groupPosition).getChilds()==null ? 0 : childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ViewHolderGroup  holdergroup=null;
		if(convertView==null)
		{
			convertView=LayoutInflater.from(context).inflate(R.layout.item_vendermidcat, null);
			holdergroup=new ViewHolderGroup();
			holdergroup.text_name=(TextView)convertView.findViewById(R.id.item_vendermidcat_text_name);
			holdergroup.text_all=(TextView)convertView.findViewById(R.id.item_vendermidcat_text_all);
			convertView.setTag(holdergroup);
		}
		else
		{
			holdergroup=(ViewHolderGroup)convertView.getTag();
		}
		//拦截触摸事件，分组标题不响应点击
		convertView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		
		
		QueryPlatMidCateResponse.PlatMidCateBean platMidCateBean=this.list_pmb.get(groupPosition);
		if(platMidCateBean!=null)
		{
			holdergroup.text_name.setText(platMidCateBean.getCatName().trim());
			// The "all" label in the shared group layout stays hidden for platform categories.
			holdergroup.text_all.setVisibility(View.GONE);
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolderChile viewHolderChile=null;
		if(convertView==null)
		{
			convertView=LayoutInflater.from(context).inflate(R.layout.item_vendermidcat_child, null);
			viewHolderChile=new ViewHolderChile();
			viewHolderChile.item_vendermidcat_child_gridview=(GridViewInScollview)convertView.findViewById(R.id.item_vendermidcat_child_gridview);
			convertView.setTag(viewHolderChile);
		}
		else
		{
			viewHolderChile=(ViewHolderChile)convertView.getTag();
		}
		//平台中级分类
		final QueryPlatMidCateResponse.PlatMidCateBean platMidCateBean=this.list_pmb.get(groupPosition);
		//中级分类下面的小类
		final List<QueryPlatMidCateResponse.PlatMidCateBean.PlatSmallCateBean> list_vscb=platMidCateBean.getChilds();
		if(list_vscb!=null)
		{
			// A new adapter and click listener are attached on every bind, so a recycled grid
			// never keeps the list or listener of the group it showed before.
			platSmallCategoryAdapter=new PlatSmallCategoryAdapter(context, list_vscb);
			viewHolderChile.item_vendermidcat_child_gridview.setAdapter(platSmallCategoryAdapter);
			platSmallCategoryAdapter.notifyDataSetChanged();
			//点击某个子类
			viewHolderChile.item_vendermidcat_child_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					if(list_vscb!=null)
					{
						QueryPlatMidCateResponse.PlatMidCateBean.PlatSmallCateBean platSmallCateBean=list_vscb.get(position);
						if(platSmallCateBean!=null)
						{
							//类目 搜索
							String cataName=bigCateName.trim()+"-"+platMidCateBean.getCatName().trim()+"-"+platSmallCateBean.getCatName().trim();
							searchBean.setCatId(platSmallCateBean.getCatId());
							searchBean.setCatStr(cataName);
							doFinish();
						}
					}
				}
			});
		}
		else
		{
			// Clearing both stops a recycled grid from showing another group's small categories or
			// reacting to taps on them.
			viewHolderChile.item_vendermidcat_child_gridview.setAdapter(null);
			viewHolderChile.item_vendermidcat_child_gridview.setOnItemClickListener(null);
		}
	
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows cannot be selected as list items; a choice is made only through the grid's
		// own item clicks.
		return false;
	}

	
	
	class ViewHolderGroup{
		public TextView text_name;
		public TextView text_all;
	}
	
	
	class ViewHolderChile{
		public GridViewInScollview item_vendermidcat_child_gridview;
	}

	
	/**
	 * Replaces the mid categories and the top-level name together, then refreshes; the same
	 * SearchBean object is kept.
	 */
	public void setData(List<QueryPlatMidCateResponse.PlatMidCateBean> list_pmb,String bigCateName){
		this.list_pmb=list_pmb;
		this.bigCateName=bigCateName;
		this.notifyDataSetChanged();
	}
	
	
	
	/**
	 * Only acts when the context is an Activity: it sets RESULT_OK with the bean under
	 * "key_searchcategory" and finishes. With any other context, the SearchBean is still updated
	 * but no result is delivered.
	 */
	private void doFinish()
	{
		if(Activity.class.isInstance(context))
		{
			Activity activity=(Activity)context;
			Intent i =new Intent();
			i.putExtra("key_searchcategory", searchBean);
			activity.setResult(Activity.RESULT_OK, i);
			activity.finish();
		}
	}
	
}
