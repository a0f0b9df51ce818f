/*
 * Lists the individual trades of a combined payment, one SingleTradeInfo per row, showing goods
 * name, amount with a ￥ prefix, merchant order number and seller name. The adapter keeps the
 * caller's list and overrides getCount and getItem to read from it, so the row count, item lookup
 * and row binding all use that one list.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.SingleTradeInfo;
import com.dorrafen.superpayment.utils.AmountFormatter;

import java.util.List;

public class SingleTradeInfoAdapter extends BaseListAdapter {

    /**
     * Same list object the caller passed, not a copy; its elements must be SingleTradeInfo or
     * getTradeInfo throws ClassCastException, since the raw types skip the compile-time check.
     */
    private List<SingleTradeInfo> items;

    public SingleTradeInfoAdapter(Context context, List list) {
        super(context, list);
        this.items = list;
    }

    public SingleTradeInfo getTradeInfo(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        TradeInfoViewHolder holder;
        View view;

        if (convertView == null) {
            holder = new TradeInfoViewHolder();
            // Inflated without a parent, so the two-argument inflateItem passes attachToRoot as
            // false.
            view = inflateItem(R.layout.sp_spmt_tradeinfo_combinedpay_item, null);
            holder.tradeNameTv = (TextView) view.findViewById(R.id.sp_spmt_tradeinfo_combinedPay_tradename);
            holder.orderAmountTv = (TextView) view.findViewById(R.id.sp_spmt_tradeinfo_activity_orderamount_tv);
            holder.productNameTv = (TextView) view.findViewById(R.id.sp_spmt_tradeinfo_combinedPay_productname_tv);
            holder.sellerNameTv = (TextView) view.findViewById(R.id.sp_spmt_tradeinfo_combinedPay_sellername_tv);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (TradeInfoViewHolder) view.getTag();
        }

        SingleTradeInfo tradeInfo = getTradeInfo(position);
        holder.tradeNameTv.setText(tradeInfo.getGoodsName());
        holder.orderAmountTv.setText("￥" + AmountFormatter.format(tradeInfo.getPayAmount()));
        // The view named for the product name shows the merchant order number.
        holder.productNameTv.setText(tradeInfo.getMerchOrderNo());
        holder.sellerNameTv.setText(tradeInfo.getSellerRealName());

        return view;
    }

    @Override
    public Object getItem(int position) {
        return getTradeInfo(position);
    }
}
