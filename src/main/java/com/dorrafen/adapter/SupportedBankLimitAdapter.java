/*
 * Binds the same row layout as the supported-bank list, with one difference: a limit string of
 * exactly ".00" is treated like an empty one and its label is hidden. Rows come from
 * ArrayAdapter's list through getItem, each showing bank icon or default drawable, bank name and
 * the two limits.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.model.BindCardBin;
import com.dorrafen.superpayment.utils.PayChannelChecker;

import java.util.ArrayList;
import java.util.List;

public class SupportedBankLimitAdapter extends BaseListAdapter<BindCardBin> {

    private List<BindCardBin> items = new ArrayList<>();

    public SupportedBankLimitAdapter(Context context, List<BindCardBin> items) {
        super(context, items);
        this.items.addAll(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BindCardBin item = getItem(position);
        SupportedBankViewHolder holder;

        if (convertView == null) {
            convertView = inflateItem(R.layout.sp_pmt_supported_bank_debitcard_item, parent, false);

            holder = new SupportedBankViewHolder();
            holder.iconIv = (WebImageView) convertView.findViewById(R.id.sp_pmt_supported_bank_debitcard_item_icon_iv);
            holder.bankNameTv = (TextView) convertView.findViewById(R.id.sp_pmt_supported_bank_debitcard_item_bankname_tv);
            holder.dayLimitTv = (TextView) convertView.findViewById(R.id.sp_pmt_supported_bank_debitcard_item_daylimit_tv);
            holder.perLimitTv = (TextView) convertView.findViewById(R.id.sp_pmt_supported_bank_debitcard_item_perlimit_tv);
            convertView.setTag(holder);
        } else {
            holder = (SupportedBankViewHolder) convertView.getTag();
        }
        // A null or empty icon URL falls back to the bundled default bank drawable.
        if (!TextUtils.isEmpty(item.getSmallIcon())) {
			holder.iconIv.setUrl(item.getSmallIcon());
		} else{
			holder.iconIv.setImageDrawable(getDrawableRes(R.drawable.sp_ic_defaultbank));
		}
        holder.bankNameTv.setText(item.getBankName());
        String limitText = "";

        // The ".00" check is an exact string match, so "0.00" or "0" still passes and is shown; ""
        // or ".00" hides the label, "20000" shows it.
        if (TextUtils.isEmpty(item.getDailyAmount()) || ".00".equals(item.getDailyAmount())) {
            holder.dayLimitTv.setVisibility(View.GONE);
        } else {
            // Parsing runs only after both checks pass; a value that is not a number throws
            // NumberFormatException here.
            limitText = PayChannelChecker.formatAmount(Double.parseDouble(item.getDailyAmount()));
            holder.dayLimitTv.setText(String.format("日限 :  %s", limitText));
            // Visibility is set in both branches because a recycled row may arrive with this label
            // hidden by a previous bank.
            holder.dayLimitTv.setVisibility(View.VISIBLE);
        }

        // Same rule applied to the per-transaction limit.
        if (TextUtils.isEmpty(item.getSingleAmount()) || ".00".equals(item.getSingleAmount())) {
            holder.perLimitTv.setVisibility(View.GONE);
        } else {
            limitText = PayChannelChecker.formatAmount(Double.parseDouble(item.getSingleAmount()));
            holder.perLimitTv.setText(String.format("笔限 : %s", limitText));
            holder.perLimitTv.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
