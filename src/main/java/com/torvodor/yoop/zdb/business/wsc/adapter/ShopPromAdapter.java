/*
 * Binds promotion goods to rows, keeping a view holder in each row's tag so that recycled rows
 * skip the findViewById lookups. The list reference is shared with the caller: setData swaps it
 * and clearData empties it in place, and both refresh the list. A null list shows as empty.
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
import com.torvodor.yoop.zdb.business.analysis.response.QueryStorePromGoodsListResponse;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.List;

/**
 * Rows of the shop's own promotion goods (ShopPromFragment): picture, name, original and
 * promotion price, days left, stock left and goods not yet picked up.
 */
public class ShopPromAdapter extends BaseAdapter {

    private Context _context;
    /**
     * May be null; every reader checks for that before use, except getView, which is called only
     * when getCount is above zero.
     */
    private List<QueryStorePromGoodsListResponse.StorePromGoodsBean> _list_spgb;

    public ShopPromAdapter(Context context, List<QueryStorePromGoodsListResponse.StorePromGoodsBean> list_spgb) {
        _context = context;
        _list_spgb = list_spgb;
    }

    @Override
    public int getCount() {
        return _list_spgb == null ? 0 : _list_spgb.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of throwing when there is no list; when a list is present, the
        // position must be in range.
        return _list_spgb == null ? null : _list_spgb.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactItemView tag;
        // On first inflation the holder is built and stored as the tag; recycled views read it
        // back, so every new view must get its holder here.
        if (convertView == null) {
            convertView = LayoutInflater.from(_context).inflate(R.layout.wsc_item_shop_prom, null);
            tag = new ContactItemView();
            tag.image_goods = (CustomView) convertView.findViewById(R.id.item_shopprom_image_goods);
            tag.text_goodsName = (TextView) convertView.findViewById(R.id.item_shopprom_text_goodsName);
            tag.text_bulkPrice = (TextView) convertView.findViewById(R.id.item_shopprom_text_bulkPrice);
            tag.text_promPrice = (TextView) convertView.findViewById(R.id.item_shopprom_text_promPrice);
            tag.text_remainDay = (TextView) convertView.findViewById(R.id.item_shopprom_text_remainDay);
            tag.text_qty = (TextView) convertView.findViewById(R.id.item_shopprom_text_qty);
            convertView.setTag(tag);
        } else {
            tag = (ContactItemView) convertView.getTag();
        }
        QueryStorePromGoodsListResponse.StorePromGoodsBean spgb = _list_spgb.get(position);
        if (spgb != null) {
            DisplayImageUtils.display(FileServiceUtil.getImgUrl(spgb.getPicUrl(), null, 0), tag.image_goods, -1);
            tag.text_goodsName.setText(spgb.getGoodsName());
            tag.text_bulkPrice.setText("原价:¥" + FormatUtil.formatSum(spgb.getBulkPrice()));
            tag.text_promPrice.setText("¥" + FormatUtil.formatSum(spgb.getPromPrice()));
            // For example, 3 remaining days reads "剩余3天".
            tag.text_remainDay.setText("剩余" + spgb.getRemainDay() + "天");
            // Two counts share one line: stock left first, then goods not yet picked up.
            tag.text_qty.setText("剩余:" + spgb.getRemainQty() + "  未提:" + spgb.getNonDeliveryQty());
        }
        return convertView;
    }

    public void setData(List<QueryStorePromGoodsListResponse.StorePromGoodsBean> list_spgb) {
        _list_spgb = list_spgb;
        // The refresh is needed because the adapter now reads the new list.
        notifyDataSetChanged();
    }

    /**
     * Clears the caller's list in place, since the adapter holds the same reference.
     */
    public void clearData() {
        // With no list there is nothing to clear and no refresh happens.
        if (_list_spgb != null) {
            _list_spgb.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * The view holder; it is created once per inflated row and reused through the view tag.
     */
    class ContactItemView {
        CustomView image_goods;
        TextView text_goodsName;
        TextView text_bulkPrice;
        TextView text_promPrice;
        TextView text_remainDay;
        TextView text_qty;
    }
}
