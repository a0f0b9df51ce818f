/*
 * Shows one row per order report entry, with the vendor name, paid amount, order count and goods
 * count. New rows look up their text views once into a holder saved in the view tag, and recycled
 * rows reuse it. The list is held by reference and must be non-null. setData swaps in a new list,
 * and the caller must then notify the adapter so the list view rereads the count and rows.
 */
package com.torvodor.yoop.zdb.business.orders.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.response.QueryOrderReportResponse;

import java.util.List;

public class SaleReportAdapter extends BaseAdapter {

    private Context context;
    private List<QueryOrderReportResponse.OrderReportDto> dtos;

    public SaleReportAdapter(Context context, List<QueryOrderReportResponse.OrderReportDto> dto) {
        this.context = context;
        this.dtos = dto;
    }

    public int getCount() {
        // Reads the size of the currently held list directly, so that list must not be null.
        return dtos.size();
    }

    @Override
    public QueryOrderReportResponse.OrderReportDto getItem(int position) {
        return dtos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SaleReportCV cv=null;
        if (convertView==null){
            cv=new SaleReportCV();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_salereport, null);
            cv.item_venderName=(TextView)convertView.findViewById(R.id.item_venderName);
            cv.item_money=(TextView)convertView.findViewById(R.id.item_money);
            cv.item_order_num=(TextView)convertView.findViewById(R.id.item_order_num);
            cv.item_good_types=(TextView)convertView.findViewById(R.id.item_good_types);
            convertView.setTag(cv);
        }else
            cv= (SaleReportCV) convertView.getTag();

        QueryOrderReportResponse.OrderReportDto dto=getItem(position);
        cv.item_venderName.setText(dto.getVenderName());
        // The pay value is boxed through Double.valueOf and formatted by FormatUtil.formatNum. The
        // two counts are concatenated with an empty string so that setText receives text rather
        // than a number.
        cv.item_money.setText(FormatUtil.formatNum(Double.valueOf(dto.getPayValue())));
        cv.item_order_num.setText(dto.getOrderNum()+"");
        cv.item_good_types.setText(dto.getGoodsNum()+"");
        return convertView;
    }

    /**
     * Replaces the list by reference only; call notifyDataSetChanged afterwards so the list view
     * picks up the new count and rows.
     */
    public void setData(List<QueryOrderReportResponse.OrderReportDto> dto) {
        this.dtos = dto;
    }

    class SaleReportCV{
        TextView item_venderName;
        TextView item_money;
        TextView item_order_num;
        TextView item_good_types;
    }

}
