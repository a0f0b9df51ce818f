/*
 * Feeds an expandable list in which each group is a middle category and its single child is a grid
 * of that category's small categories. Tapping a group's "all" label or a small-category cell
 * writes the chosen category id into the shared SearchGoodsParamBean, and doFinish then builds a
 * fresh parameter bean from that category, mgId, and eId used as the seller id. With Flag 1 the
 * bean opens SearchGoodsResultActivity; otherwise it is returned as the activity's OK result and
 * the activity closes. Selection marks live on the SmallCateBean objects themselves and are
 * cleared across every group before a new one is set.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.MiddleCateBean;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchGoodsParamBean;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SmallCateBean;
import com.torvodor.yoop.zdb.business.mg.mggoods.view.SearchGoodsResultActivity;
import com.torvodor.yoop.zdb.ui.GridViewInScollview;

import java.util.List;

/**
 * 功能描述：搜索商品 中间分类数据
 */

public class MiddleCateAdapter extends BaseExpandableListAdapter {

    private Activity context;                        //上下文
    private List<MiddleCateBean> list_mcb;           //中间类目数据
    /**
     * Holds only the adapter made for the most recently bound child grid, since each child bind
     * replaces it.
     */
    private SmallCateAdapter smallCateAdapter;       //小类目数据Adapter
    private SearchGoodsParamBean searchBean;         //搜索商品参数模型
    private int eId;                                 //经销商ID
    /**
     * Copied into every outgoing parameter bean as its mg id.
     */
    private int mgId;
    private int Flag;                                //1:跳转搜索结果页,其他:返回结果并关闭


    public MiddleCateAdapter(Activity context, List<MiddleCateBean> list_mcb, SearchGoodsParamBean searchBean, int eId, int mgId,int Flag) {
        this.context = context;
        this.list_mcb = list_mcb;
        this.searchBean=searchBean;
        this.eId=eId;
        this.mgId=mgId;
        this.Flag=Flag;
    }

    @Override
    public int getGroupCount() {
        return list_mcb==null?0:list_mcb.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports exactly one child, the grid row, however many small categories it
        // holds.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list_mcb==null?null:list_mcb.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes the small-category list by childPosition, so with one child per group only entry
        // 0 is returned; null when the group has no small-category list.
        return list_mcb.get(groupPosition).getScate()==null?null:list_mcb.get(groupPosition).getScate().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup holdergroup=null;
        if (convertView==null) {
            convertView= LayoutInflater.from(context).inflate(R.layout.item_vendermidcat,null);
            holdergroup=new ViewHolderGroup();
            holdergroup.text_name= (TextView) convertView.findViewById(R.id.item_vendermidcat_text_name);
            holdergroup.text_all= (TextView) convertView.findViewById(R.id.item_vendermidcat_text_all);

            convertView.setTag(holdergroup);
        }else {
            holdergroup=(ViewHolderGroup) convertView.getTag();
        }
        //拦截分组项的触摸事件
        convertView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch events that reach the group row itself, so
                // they are not passed on as a group tap.
                return true;
            }
        });

        final MiddleCateBean middleCateBean=list_mcb.get(groupPosition);
        if (middleCateBean!=null) {
            // A count of zero or less shows the bare name; for example a name "Drinks" with count
            // 12 shows "Drinks(12)".
            if (middleCateBean.getGoodscount()<=0) {
                holdergroup.text_name.setText(middleCateBean.getCatename().trim());
            }else {
                holdergroup.text_name.setText(middleCateBean.getCatename().trim()+"("+String.valueOf(middleCateBean.getGoodscount())+")");
            }
            //点击全部
            holdergroup.text_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing "all" puts the middle category's own id into the shared search
                    // bean, replacing any small-category choice, before doFinish builds the
                    // outgoing request.
                    searchBean.setCateIds(middleCateBean.getCateid());
                    doFinish();
                }
            });
        }
        return convertView;

    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChile viewHolderChile=null;
        if (convertView==null) {
            convertView= LayoutInflater.from(context).inflate(R.layout.item_vendermidcat_child,null);
            viewHolderChile=new ViewHolderChile();
            viewHolderChile.item_vendermidcat_child_gridview= (GridViewInScollview) convertView.findViewById(R.id.item_vendermidcat_child_gridview);
            convertView.setTag(viewHolderChile);
        }else {
            viewHolderChile =(ViewHolderChile) convertView.getTag();
        }
        MiddleCateBean middleCateBean=list_mcb.get(groupPosition);
        final List<SmallCateBean> list_scb=middleCateBean.getScate();
        if (list_scb!=null) {
            // A new SmallCateAdapter and click listener are made on every child bind; the listener
            // indexes the list_scb captured for this group.
            smallCateAdapter =new       SmallCateAdapter(context,list_scb);
            viewHolderChile.item_vendermidcat_child_gridview.setAdapter(smallCateAdapter);
            smallCateAdapter.notifyDataSetChanged();
            viewHolderChile.item_vendermidcat_child_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (list_scb!=null) {
                        // The grid position matches the small-category index because the grid's
                        // adapter is built from this same list.
                        SmallCateBean smallCateBean=list_scb.get(position);
                        if (smallCateBean!=null) {
                            //清除小类目选项状态
                            clearSelect();
                            //设置当前点击项为选中
                            searchBean.setCateIds(smallCateBean.getCateid());
                            // Since clearSelect ran just before, the element marked here ends up
                            // the only selected small category across all groups.
                            list_mcb.get(groupPosition).getScate().get(position).setSelect(true);
                            //刷新数据
                            notifyDataSetChanged();
                            doFinish();
                        }
                    }
                }
            });
        }
        return convertView;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;  //设置孩子可点
    }

    class ViewHolderGroup {
        public TextView text_name;
        public TextView text_all;
    }

    class ViewHolderChile {
        public GridViewInScollview item_vendermidcat_child_gridview;
    }

    /**
     * 外接赋值数据
     * @param list_mcb
     * @param searchBean
     */
    public void setData(List<MiddleCateBean> list_mcb, SearchGoodsParamBean searchBean) {
        // Replaces both the category tree and the shared search bean, so later taps write into the
        // new bean.
        this.list_mcb=list_mcb;
        this.searchBean=searchBean;
        notifyDataSetChanged();
    }

    /**
     * 设置数据与界面跳转
     */
    private void doFinish() {
        // Both branches build the same bean: brand ids and search word reset to empty, category
        // taken from searchBean, and eId as the seller id; only how it is delivered differs.
        if (Flag==1) {
            Intent h_intent =new Intent(context,SearchGoodsResultActivity.class);
            Bundle bundle=new Bundle();
            SearchGoodsParamBean value=new SearchGoodsParamBean();
            value.setMgId(mgId);
            value.setMgName(searchBean.getMgName());
            value.setBrandIds("");
            value.setSearchWord("");
            value.setCateIds(String.valueOf(searchBean.getCateIds()));
            value.setSellereIds(String.valueOf(eId));
            // The key "kek_searchgoods" must match the one the receiving screen reads the bean
            // back with.
            bundle.putSerializable("kek_searchgoods",value);
            h_intent.putExtras(bundle);
            context.startActivity(h_intent);
        }else {
            Intent intent =new Intent ();
            Bundle bundle=new Bundle ();
            SearchGoodsParamBean value=new SearchGoodsParamBean ();
            value.setMgId(mgId);
            value.setMgName(searchBean.getMgName());
            value.setBrandIds("");
            value.setSearchWord("");
            value.setCateIds(String.valueOf(searchBean.getCateIds()));
            value.setSellereIds(String.valueOf(eId));
            bundle.putSerializable("kek_searchgoods",value);
            intent.putExtras(bundle);
            // The result is set before finish so the calling activity receives RESULT_OK together
            // with this bean.
            context.setResult(Activity.RESULT_OK,intent);
            context.finish();
        }
    }

    /**
     * 获得当前类目选中ID
     * @return
     */
    public int getCatId() {
        // Converts the search bean's category through Integer.valueOf, or returns -1 when no
        // search bean is set.
        return searchBean!=null? Integer.valueOf(searchBean.getCateIds()):-1;
    }

    /**
     * 清除小类目每一项数据的选中状态
     *
     */
    private void clearSelect() {
        // Walks every group and resets each small category's mark, skipping groups with a null
        // list, so a selection left in another group is cleared too.
        if (list_mcb!=null&& list_mcb.size()>0){
            for (int i = 0; i < list_mcb.size(); i++) {
                if (list_mcb.get(i).getScate()!=null) {
                    for (int j = 0; j < list_mcb.get(i).getScate().size(); j++) {
                        list_mcb.get(i).getScate().get(j).setSelect(false);
                    }
                }
            }
        }
    }
}
