/*
 * Lists the banks supported for card binding, one BindCardBin per row, taken from ArrayAdapter's
 * list through getItem. Each row shows the bank icon or a default drawable, the bank name, and the
 * daily and per-transaction limits, each limit label hidden when its string is null or empty.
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

import java.util.List;

public class SupportedBankAdapter extends BaseListAdapter<BindCardBin> {

    public SupportedBankAdapter(final Context context, final List<BindCardBin> items) {
        super(context, items);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final BindCardBin item = getItem(position);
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
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the bundled default
        // icon.
        if (!TextUtils.isEmpty(item.getSmallIcon())) {
            holder.iconIv.setUrl(item.getSmallIcon());
        } else{
        	holder.iconIv.setImageDrawable(getDrawableRes(R.drawable.sp_ic_defaultbank));
        }
        holder.bankNameTv.setText(item.getBankName());
        String limitText = "";
        // Rows are recycled, so each branch sets visibility explicitly: a label hidden for one
        // bank is shown again for the next.
        if (TextUtils.isEmpty(item.getDailyAmount())) {
            holder.dayLimitTv.setVisibility(View.GONE);
        } else {
            // The amount string must parse as a double, for example "5000" becomes 5000.0 before
            // formatting; a non-numeric value throws NumberFormatException and the row is not
            // drawn.
            limitText = PayChannelChecker.formatAmount(Double.parseDouble(item.getDailyAmount()));
            holder.dayLimitTv.setText(String.format("日限 :  %s", limitText));
            holder.dayLimitTv.setVisibility(View.VISIBLE);
        }


        if (TextUtils.isEmpty(item.getSingleAmount())) {
            holder.perLimitTv.setVisibility(View.GONE);
        } else {
            limitText = PayChannelChecker.formatAmount(Double.parseDouble(item.getSingleAmount()));
            // Unlike the daily label, this format has a single space after the colon.
            holder.perLimitTv.setText(String.format("笔限 : %s", limitText));
            holder.perLimitTv.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
