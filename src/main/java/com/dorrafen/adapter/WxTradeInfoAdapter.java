/*
 * Lists the split payments of a WeChat payment, one WXTradeInfoItem per row, showing a 1-based
 * sequence label, the trade number, the failure reason and the amount with a ￥ prefix. Rows are
 * bound from the list the caller passed, the same list handed to ArrayAdapter for counting.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.WXTradeInfoItem;

import java.util.List;

/**
 * 微信分笔支付
 */
public class WxTradeInfoAdapter extends BaseListAdapter<WXTradeInfoItem> {

    /**
     * Same list object the caller passed, not a copy.
     */
    private List<WXTradeInfoItem> items;

    public WxTradeInfoAdapter(Context context, List<WXTradeInfoItem> list) {
        super(context, list);
        this.items = list;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final WXTradeInfoItem item = items.get(position);
        WxTradeViewHolder holder;

        if (null == convertView) {
            convertView = inflateItem(R.layout.sp_pmt_wxitem, parent, false);
            holder = new WxTradeViewHolder();
            holder.noTv = (TextView) convertView.findViewById(R.id.sp_wx_item_no);
            holder.tradeNoTv = (TextView) convertView.findViewById(R.id.sp_wx_item_tradeno);
            holder.reasonTv = (TextView) convertView.findViewById(R.id.sp_wx_item_reason);
            holder.moneyTv = (TextView) convertView.findViewById(R.id.sp_wx_item_money);
            convertView.setTag(holder);
        } else {
            holder = (WxTradeViewHolder) convertView.getTag();
        }

        // Position is 0-based, so the first row reads 第1笔.
        holder.noTv.setText("第" + (position + 1) + "笔");
        // Amount and reason are cleared when absent, so a reused row does not keep a previous item's
        // text.
        if (!TextUtils.isEmpty(item.getTradeAmount())) {
            holder.moneyTv.setText("￥" + item.getTradeAmount());
        } else {
            holder.moneyTv.setText("");
        }
        // Only null is checked; an empty reason is set as is, which also shows nothing.
        if (null != item.getFailReason()) {
            holder.reasonTv.setText(item.getFailReason());
        } else {
            holder.reasonTv.setText("");
        }
        // Set unconditionally, so a recycled row always shows the current item's trade number.
        holder.tradeNoTv.setText(item.getTradeNo());

        return convertView;
    }


}
