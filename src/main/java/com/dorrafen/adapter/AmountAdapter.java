package com.dorrafen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrafen.superpayment.R;

import java.util.List;

/**
 * 小额免密金额列表：每行一个金额（元），选中的一行带勾。
 */
public class AmountAdapter extends BaseListAdapter<String> {

    private final List<String> amounts;
    private int selectedPosition;

    public AmountAdapter(Context context, List<String> amounts, int selectedPosition) {
        super(context, amounts);
        this.amounts = amounts;
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Marks the row of the amount; an amount that is not listed leaves no row marked.
     */
    public void select(String amount) {
        selectedPosition = amounts.indexOf(amount);
        notifyDataSetChanged();
    }

    /**
     * The user's present limit is the row marked.
     */
    public void setMaxAmount(String maxAmount) {
        select(maxAmount);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflateItem(R.layout.sp_settings_nonpmtpwd_moneys_item, parent, false);
        ((TextView) row.findViewById(R.id.sp_settings_nonpmtpwd_moneys_item_money_tv)).setText(amounts.get(position) + "元");
        row.findViewById(R.id.sp_settings_nonpmtpwd_moneys_item_select_iv)
                .setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        return row;
    }
}
