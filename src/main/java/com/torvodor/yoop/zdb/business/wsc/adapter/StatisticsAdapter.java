/*
 * Shows StatisticsInfo rows, each with a label from getxWord and a value formatted by the business
 * type fixed at construction. Type 1 values go through formatSum as amounts; every other type goes
 * through formatInt as a count.
 */
package com.torvodor.yoop.zdb.business.wsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.model.StatisticsInfo;

import java.util.List;

/**
 * Rows of the statistics screen: the period on the left and its figure on the right. Business type
 * 1 (WeChat pick-up) shows an amount, type 2 (visits) a count.
 */
public class StatisticsAdapter extends BaseAdapter {

    private Context _context;
    private List<StatisticsInfo> _list_info;
    /**
     * Fixed for the adapter's lifetime, since there is no setter.
     */
    private int _businessType;

    public StatisticsAdapter(Context context, List<StatisticsInfo> list_info, int businessType) {
        _context = context;
        _list_info = list_info;
        _businessType = businessType;
    }

    @Override
    public int getCount() {
        return _list_info == null ? 0 : _list_info.size();
    }

    @Override
    public Object getItem(int position) {
        return _list_info.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(_context).inflate(R.layout.wsc_item_statistics, null);
        }
        StatisticsInfo info = _list_info.get(position);
        // A null value is shown as zero rather than failing on unboxing; for example, a null
        // getValue prints formatInt(0) for a count type.
        double value = info.getValue() == null ? 0 : info.getValue();
        ((TextView) convertView.findViewById(R.id.item_statistics_text_left)).setText(info.getxWord());
        ((TextView) convertView.findViewById(R.id.item_statistics_text_right))
                .setText(_businessType == 1 ? FormatUtil.formatSum(value) : FormatUtil.formatInt(value));
        return convertView;
    }
}
