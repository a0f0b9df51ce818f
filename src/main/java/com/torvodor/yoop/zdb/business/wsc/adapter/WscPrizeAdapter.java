/*
 * Feeds a ListView with one row per ExpiryBean, putting its brandName, cardDes, productName and
 * crateTime as plain text into four TextViews. The list is held by reference. clearData empties it
 * in place and setData replaces it, and each then redraws; a null list shows as empty.
 */
package com.torvodor.yoop.zdb.business.wsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.response.ExpiryBean;

import java.util.List;

public class WscPrizeAdapter extends BaseAdapter {

    private Context _context;

    /**
     * Held by reference, so clearData empties the caller's own list.
     */
    private List<ExpiryBean> _list_eb;

    public WscPrizeAdapter(Context context, List<ExpiryBean> list_eb) {
        this._context = context;
        this._list_eb = list_eb;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view requests no rows while it is null.
        return (_list_eb == null) ? 0 : _list_eb.size();
    }

    @Override
    public Object getItem(int position) {
        return (_list_eb == null) ? null : _list_eb.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when rows are added or removed.
        return (_list_eb == null) ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows take their cached views from the tag. Only a newly inflated row runs
        // findViewById.
        ContactItemView tag;
        if (convertView == null) {
            convertView = LayoutInflater.from(_context).inflate(R.layout.item_wscprize, null);
            tag = new ContactItemView();
            tag.text_brandName = (TextView) convertView.findViewById(R.id.item_wscprize_brandName);
            tag.text_cardDes = (TextView) convertView.findViewById(R.id.item_wscprize_cardDes);
            tag.text_productName = (TextView) convertView.findViewById(R.id.item_wscprize_productName);
            tag.text_crateTime = (TextView) convertView.findViewById(R.id.item_wscprize_crateTime);
            convertView.setTag(tag);
        } else {
            tag = (ContactItemView) convertView.getTag();
        }

        // A null entry is skipped, leaving a recycled row with its old text.
        ExpiryBean eb = _list_eb.get(position);
        if (eb != null) {
            tag.text_brandName.setText(eb.getBrandName());
            tag.text_cardDes.setText(eb.getCardDes());
            tag.text_productName.setText(eb.getProductName());
            tag.text_crateTime.setText(eb.getCrateTime());
        }
        return convertView;
    }

    /**
     * Clears the list in place. A null list is left null and the view is not notified.
     */
    public void clearData() {
        if (_list_eb != null) {
            _list_eb.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list by reference, null allowed, and redraws immediately.
     */
    public void setData(List<ExpiryBean> list_eb) {
        this._list_eb = list_eb;
        notifyDataSetChanged();
    }

    /**
     * Caches the four TextViews of one row on the row tag.
     */
    class ContactItemView {
        public TextView text_brandName;
        public TextView text_cardDes;
        public TextView text_productName;
        public TextView text_crateTime;
    }
}
