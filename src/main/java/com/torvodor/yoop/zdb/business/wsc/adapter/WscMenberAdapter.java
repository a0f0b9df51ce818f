/*
 * Feeds a ListView with one row per WscMemberBean, binding its wxnum, moblie, order value
 * (formatted by FormatUtil.formatSum) and regDate into four TextViews. The list is held by
 * reference. clearData empties it in place and setData swaps it, and each then redraws; a null
 * list shows as empty.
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
import com.torvodor.yoop.zdb.business.analysis.response.QueryWscMemberListResponse;

import java.util.List;

public class WscMenberAdapter extends BaseAdapter {

    private Context _context;

    /**
     * Held by reference, so clearData also empties the list the caller passed in.
     */
    private List<QueryWscMemberListResponse.WscMemberBean> _list_wmb;

    public WscMenberAdapter(Context context, List<QueryWscMemberListResponse.WscMemberBean> list_wmb) {
        this._context = context;
        this._list_wmb = list_wmb;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view requests no rows while it is null.
        return (_list_wmb == null) ? 0 : _list_wmb.size();
    }

    @Override
    public Object getItem(int position) {
        return (_list_wmb == null) ? null : _list_wmb.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when rows are added or removed.
        return (_list_wmb == null) ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Recycled rows reuse the holder stored on their tag instead of looking the views up
        // again.
        WscMenberCV cv;
        if (convertView == null) {
            cv = new WscMenberCV();
            convertView = LayoutInflater.from(_context).inflate(R.layout.wsc_item_menber, null);
            cv.wsc_account = (TextView) convertView.findViewById(R.id.wsc_account);
            cv.wsc_menber_phone_number = (TextView) convertView.findViewById(R.id.wsc_menber_phone_number);
            cv.wsc_menber_order_value = (TextView) convertView.findViewById(R.id.wsc_menber_order_value);
            cv.wsc_menber_follow_date = (TextView) convertView.findViewById(R.id.wsc_menber_follow_date);
            convertView.setTag(cv);
        } else {
            cv = (WscMenberCV) convertView.getTag();
        }

        // A null entry is skipped, leaving a recycled row showing the previous member's text.
        QueryWscMemberListResponse.WscMemberBean wmb = _list_wmb.get(position);
        if (wmb != null) {
            cv.wsc_account.setText(wmb.getWxnum());
            cv.wsc_menber_phone_number.setText(wmb.getMoblie());
            cv.wsc_menber_order_value.setText(FormatUtil.formatSum(wmb.getOrderValue()));
            cv.wsc_menber_follow_date.setText(wmb.getRegDate());
        }
        return convertView;
    }

    /**
     * Clears the list in place rather than dropping it. A null list stays null and no redraw
     * happens.
     */
    public void clearData() {
        if (_list_wmb != null) {
            _list_wmb.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Takes the new list by reference, null allowed, and redraws at once.
     */
    public void setData(List<QueryWscMemberListResponse.WscMemberBean> list_wmb) {
        this._list_wmb = list_wmb;
        notifyDataSetChanged();
    }

    /**
     * Caches one member row's four TextViews on the row tag.
     */
    class WscMenberCV {
        TextView wsc_account;
        TextView wsc_menber_phone_number;
        TextView wsc_menber_order_value;
        TextView wsc_menber_follow_date;
    }
}
