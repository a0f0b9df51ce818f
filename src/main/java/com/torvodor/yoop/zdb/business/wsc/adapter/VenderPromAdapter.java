/*
 * Feeds a ListView with one row per supplier promotion bean, using the view-holder pattern so each
 * recycled row keeps its looked-up child views in its tag. The adapter keeps the list it is given
 * rather than a copy. setData swaps that reference and clearData empties the same list, and both
 * then tell the ListView to redraw.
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
import com.torvodor.yoop.zdb.business.analysis.response.QueryMicVenderGoodsListResponse;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.List;

/**
 * Rows of the suppliers' promotion goods (VenderPromFragment): picture, name, supplier,
 * promotion price, the shop's rebate, days left, stock left and goods not yet picked up.
 */
public class VenderPromAdapter extends BaseAdapter {

    private Context _context;
    /**
     * May be null, in which case the adapter reports no rows; it is the caller's own list object,
     * so clearing through clearData is seen by the caller too.
     */
    private List<QueryMicVenderGoodsListResponse.MicVenderGoodsBean> _list_vgd;

    public VenderPromAdapter(Context context, List<QueryMicVenderGoodsListResponse.MicVenderGoodsBean> list_vgd) {
        _context = context;
        _list_vgd = list_vgd;
    }

    @Override
    public int getCount() {
        return _list_vgd == null ? 0 : _list_vgd.size();
    }

    @Override
    public Object getItem(int position) {
        return _list_vgd == null ? null : _list_vgd.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a place in the list, not a particular
        // bean.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactItemView tag;
        // A fresh row is inflated and its seven child views are found once and stored as the tag;
        // a recycled row only reads the tag back, so findViewById runs once per row view, not once
        // per bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(_context).inflate(R.layout.wsc_item_vender_prom, null);
            tag = new ContactItemView();
            tag.image_goods = (CustomView) convertView.findViewById(R.id.item_venderprom_image_goods);
            tag.text_goodsName = (TextView) convertView.findViewById(R.id.item_venderprom_text_goodsName);
            tag.text_rebateValue = (TextView) convertView.findViewById(R.id.item_venderprom_text_rebateValue);
            tag.text_venderName = (TextView) convertView.findViewById(R.id.item_venderprom_text_venderName);
            tag.text_promPrice = (TextView) convertView.findViewById(R.id.item_venderprom_text_promPrice);
            tag.text_remainDay = (TextView) convertView.findViewById(R.id.item_venderprom_text_remainDay);
            tag.text_qty = (TextView) convertView.findViewById(R.id.item_venderprom_text_qty);
            convertView.setTag(tag);
        } else {
            tag = (ContactItemView) convertView.getTag();
        }
        // When the bean is not null, every text of the holder is set on each bind, so a recycled
        // row keeps nothing from the bean it showed before.
        QueryMicVenderGoodsListResponse.MicVenderGoodsBean vgb = _list_vgd.get(position);
        if (vgb != null) {
            DisplayImageUtils.display(FileServiceUtil.getImgUrl(vgb.getPicUrl(), null, 0), tag.image_goods, -1);
            tag.text_goodsName.setText(vgb.getGoodsName());
            // Rebate and price both go through FormatUtil.formatSum behind a yuan sign; the rebate
            // also carries its label.
            tag.text_rebateValue.setText("返利:¥" + FormatUtil.formatSum(vgb.getRebateValue()));
            tag.text_venderName.setText(vgb.getVenderName());
            tag.text_promPrice.setText("¥" + FormatUtil.formatSum(vgb.getPromPrice()));
            tag.text_remainDay.setText("剩余" + vgb.getRemainDay() + "天");
            // Stock left and goods not yet picked up share one view, separated by two spaces; for
            // example 5 and 2 give "剩余:5  未提:2".
            tag.text_qty.setText("剩余:" + vgb.getRemainQty() + "  未提:" + vgb.getNonDeliveryQty());
        }
        return convertView;
    }

    /**
     * Replaces the list reference and redraws; null is accepted and shows an empty list.
     */
    public void setData(List<QueryMicVenderGoodsListResponse.MicVenderGoodsBean> list_vgd) {
        _list_vgd = list_vgd;
        notifyDataSetChanged();
    }

    /**
     * Clears the caller's list in place, since the adapter holds the same reference.
     */
    public void clearData() {
        if (_list_vgd != null) {
            _list_vgd.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Row holder kept in each row view's tag.
     */
    class ContactItemView {
        CustomView image_goods;
        TextView text_goodsName;
        TextView text_venderName;
        TextView text_rebateValue;
        TextView text_promPrice;
        TextView text_remainDay;
        TextView text_qty;
    }
}
