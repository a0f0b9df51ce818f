/*
 * Lists top-level categories. Each row shows the category name, the supplier count followed by
 * "家", and a background chosen from the category name. getView reuses rows through a holder kept
 * in the view tag, then sets the texts and background for the record at that position.
 */
package com.torvodor.yoop.zdb.business.initialize.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.response.InitCategoryResponse;

import java.util.List;

public class TopCategoryAdapter extends BaseAdapter {

    private Context context;
    private List<InitCategoryResponse.Categoryinfo> data;


    public TopCategoryAdapter(Context context, List<InitCategoryResponse.Categoryinfo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView and getItem are not called for it.
        return data == null ? 0 : data.size();
    }

    @Override
    public InitCategoryResponse.Categoryinfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TopCategoryVh vh;
        if (convertView == null) {
            vh = new TopCategoryVh();
            // Inflated without a parent. The two text views are looked up once and cached in the
            // holder.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_initial_top_category, null);
            vh.tv_category_name = (TextView) convertView.findViewById(R.id.tv_category_name);
            vh.tv_category_vender_num = (TextView) convertView.findViewById(R.id.tv_category_vender_num);
            convertView.setTag(vh);
        } else {
            vh = (TopCategoryVh) convertView.getTag();
        }
        vh.tv_category_name.setText(getItem(position).getCatName());
        // A supplier count of 12 gives "12家".
        vh.tv_category_vender_num.setText(getItem(position).getVenderCount() + "家");
        setCategoryBg(convertView, data.get(position));
        return convertView;
    }

    /**
     * Picks the row background by exact match on the category name. Eight known names each map to
     * their own drawable, and any other non-empty name gets the fallback drawable. A null or empty
     * name returns without touching the background, so a reused row keeps the background it
     * already had.
     */
    private void setCategoryBg(View convertView, InitCategoryResponse.Categoryinfo categoryinfo) {
        categoryinfo.getCatId();
        String categoryName=categoryinfo.getCatName();
        if(   categoryName == null ||  categoryName.equals("")){
            return;
        }
        if(categoryName.equals("糕点速食"))
        {
           convertView.setBackgroundResource(R.drawable.initialization_cake_bg);
        }else if(categoryName.equals("厨房调料"))
        {
            convertView.setBackgroundResource(R.drawable.initialization_seasoning_bg);
        }else if(categoryName.equals("茶冲/乳品"))
        {
            convertView.setBackgroundResource(R.drawable.initialization_tea_bg);
        }else if(categoryName.equals("酒水饮料"))
        {
            convertView.setBackgroundResource(R.drawable.initialization_drinks_bg);
        }else if(categoryName.equals("清洁用品"))
        {
            convertView.setBackgroundResource(R.drawable.initialization_clean_bg);
        }else if(categoryName.equals("家居装修"))
        {
            convertView.setBackgroundResource(R.drawable.initialization_house_bg);
        }else if(categoryName.equals("进口商品"))
        {
            convertView.setBackgroundResource(R.drawable.initialization_imports_bg);
        }else if(categoryName.equals("粮油干货"))
        {
            convertView.setBackgroundResource(R.drawable.initialization_grain_bg);
        }else
        {
            convertView.setBackgroundResource(R.drawable.initialization_else_bg);
        }
    }

    /**
     * Caches the name and count views of one row so reused rows skip findViewById.
     */
    class TopCategoryVh {
        TextView tv_category_name;
        TextView tv_category_vender_num;

    }


}
