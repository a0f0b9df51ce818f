/*
 * Shows the user's bound cards as a single-choice list. Each row gets the bank icon (a default
 * drawable when the card has no icon URL), the bank name, the card type name and the last eight
 * card characters. The chosen row is marked by the selected state of its number view, driven by
 * selectedIndex, which setSelectedIndex updates before asking the list to redraw.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.utils.PayChannelChecker;

import java.util.ArrayList;
import java.util.List;

public class BindCardChooseAdapter extends BaseListAdapter<BindCard> {

    /**
     * Starts at 0, so the first card is marked until a choice is made; an index outside the list
     * marks no row.
     */
    private int selectedIndex = 0;
    /**
     * Copy taken in the constructor; rows are bound from this copy, not from the caller's list.
     */
    private List<BindCard> cards = new ArrayList<>();


    public BindCardChooseAdapter(Context context, List<BindCard> cards) {
        super(context, cards);
        this.cards.addAll(cards);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        final BindCard item = cards.get(position);

        ChooseCardViewHolder holder;
        if (convertView == null) {
            convertView = inflateItem(R.layout.sp_withdraw_choosecards_item, parent, false);

            holder = new ChooseCardViewHolder();
            holder.iconImg = (WebImageView) convertView.findViewById(R.id.sp_withdraw_choosecards_item_icon_img);
            holder.bankNameTv = (TextView) convertView.findViewById(R.id.sp_withdraw_choosecards_item_bankname_tv);
            holder.cardTypeTv = (TextView) convertView.findViewById(R.id.sp_withdraw_choosecards_item_cardtype_tv);
            holder.bankNoTv = (TextView) convertView.findViewById(R.id.sp_withdraw_choosecards_item_bankno_tvx);
            holder.line = convertView.findViewById(R.id.sp_withdraw_choosecards_item_line);

            convertView.setTag(holder);
        } else {
            holder = (ChooseCardViewHolder) convertView.getTag();
        }
        if (item.getSmallIcon() != null && !TextUtils.isEmpty(item.getSmallIcon())) {
			holder.iconImg.setUrl(item.getSmallIcon());
		} else {
			holder.iconImg.setImageDrawable(getDrawableRes(R.drawable.sp_ic_defaultbank));
		}
        holder.bankNameTv.setText(item.getBankName());
        holder.cardTypeTv.setText(PayChannelChecker.getCardTypeName(item.getCardType()));
        String cardNo = item.getCardNo();
        // Keeps the last 8 characters: "1234567890123456" shows "90123456"; a number shorter than
        // 8 characters makes substring throw.
        holder.bankNoTv.setText(cardNo.substring(cardNo.length() - 8));
        holder.bankNoTv.setSelected(position == this.selectedIndex);
        // The divider under the last row is hidden but keeps its space; other rows set it visible
        // again because row views are recycled.
        if (position == getCount() - 1) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
