/*
 * Lists menu rows, each with an icon and a name from a MyPageBean, and hides the divider on the
 * last row. The first row can also show an account amount. The amount appears only when the
 * adapter is built with the four-argument constructor, with flag true and a value other than -1.
 */
package com.torvodor.yoop.zdb.business.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.model.MyPageBean;

import java.util.List;

public class MyPageAdapter extends BaseAdapter {

    private Context mContext;
    private List<MyPageBean> mPageBeanList;
    /**
     * -1 marks that no amount was supplied; the two-argument constructor keeps this value, so no
     * amount is shown.
     */
    private double AccountValue=-1;
    private boolean flag;
    public MyPageAdapter(Context context, List<MyPageBean> list) {
        this.mContext = context;
        // A null or empty list leaves mPageBeanList null, which getCount turns into zero rows.
        if(list!=null&&list.size()>0){
            this.mPageBeanList = list;
        }
    }

    public MyPageAdapter(Context context, List<MyPageBean> list, double accountValue, boolean flag) {
        this.mContext = context;
        if(list!=null&&list.size()>0){
            this.mPageBeanList = list;
        }
        this.AccountValue = accountValue;
        this.flag=flag;
    }

    @Override
    public int getCount() {
        return mPageBeanList==null?0:mPageBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return mPageBeanList==null?null:mPageBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return mPageBeanList==null?0:i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_page, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.my_iv_icon);
            holder.name = (TextView) convertView.findViewById(R.id.my_tv_name);
            holder.lineView = convertView.findViewById(R.id.my_tv_line);
            holder.account=(TextView) convertView.findViewById(R.id.my_tv_account);
            convertView.setTag(holder);
            // Records the position the row was first inflated for; the tag is written only here,
            // not on reuse.
            holder.lineView.setTag(position);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyPageBean myPageBean = mPageBeanList.get(position);
        //关联数据
        holder.icon.setImageResource(myPageBean.getIcon());
        holder.name.setText(myPageBean.getName());
        //最后一条的处理
        if((position==mPageBeanList.size()-1)&& position==(int)holder.lineView.getTag()){
            holder.lineView.setVisibility(View.GONE);
        }
      // Only position 0 is checked. An amount at or below zero is shown as the formatted 0.00, so
      // -12.5 shows the same as 0.
      if(flag&&AccountValue!=-1&&position==0){
          holder.account.setVisibility(View.VISIBLE);
          holder.account.setText(AccountValue<=0.00?FormatUtil.formatSum(0.00):FormatUtil.formatSum(AccountValue));
      }
        return convertView;
    }

    static class ViewHolder {
        ImageView icon;
        TextView name;
        View lineView;
        TextView account;
    }
}
