/*
 * Shows each classification's name as one text cell of a grid. With flag 2 the name is drawn
 * underlined in a second colour; otherwise it is plain text in the default colour.
 */
package com.torvodor.yoop.zdb.business.initialize.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.response.ReqVenderDetalsResponse;

import java.util.List;

public class SingleTextGridAdapter extends BaseAdapter {
    private List<ReqVenderDetalsResponse.ClassifyInfo> data;
    private Context context;
    private int func_flag;
    /**
     * data must be non-null, since getCount reads its size directly.
     */
    public SingleTextGridAdapter(Context context, List<ReqVenderDetalsResponse.ClassifyInfo> data,int flag){
        this.context=context;
        this.data=data;
        this.func_flag = flag;
    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ReqVenderDetalsResponse.ClassifyInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every cell reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null){
            // The layout's root is itself the TextView, so the inflated view is cast and used
            // directly as the cell.
            textView= (TextView) LayoutInflater.from(context).inflate(R.layout.item_simple_textgrid,null);
            convertView=textView;
        }else {
            textView= (TextView) convertView;
        }
        // Colour and text are set in both branches, so a recycled cell never keeps the other
        // style. The underline comes from wrapping the name in u tags and parsing it as HTML.
        if(func_flag ==2){
            textView.setTextColor(context.getResources().getColor(R.color.color_ea1c1c));
            textView.setText(Html.fromHtml("<u>"+data.get(position).getCname()+"</u>"));
        }else{
            textView.setTextColor(context.getResources().getColor(R.color.color_232326));
            textView.setText(data.get(position).getCname());
        }
        return convertView;
    }
}
