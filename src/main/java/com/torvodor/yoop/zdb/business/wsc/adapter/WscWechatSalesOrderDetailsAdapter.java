/*
 * Lists the goods of one sales order, one row per WscWechatOrderDetailsBean. Each row shows name,
 * spec, quantity, unit, a promotional price, pay and rebate amounts rounded by FormatUtil to two
 * places, and a product picture. The sales type fixed at construction decides whether the rebate
 * block is shown. The list is fixed at construction and must be non-null, because the count reads
 * its size directly.
 */
package com.torvodor.yoop.zdb.business.wsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.model.WscWechatOrderDetailsBean;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.List;

public class WscWechatSalesOrderDetailsAdapter extends BaseAdapter {

    private final String TAG = "WscWechatSalesOrderDetailsAdapter";

    private Context _context;

    /**
     * Held as passed and never replaced, since the adapter offers no setter.
     */
    private List<WscWechatOrderDetailsBean > _list_wwodb;

    /**
     * 1 shows the rebate frame. 2 makes it INVISIBLE, which hides it but keeps its space so the
     * row layout does not shift. Other values leave it as inflated or recycled.
     */
    private int _salesType;

    public WscWechatSalesOrderDetailsAdapter(Context context, List<WscWechatOrderDetailsBean> list_wwodb, int salesType) {
        _context = context;
        _list_wwodb = list_wwodb;
        _salesType = salesType;
    }

    @Override
    public int getCount() {
        // Requires a non-null list, because its size is read without a check.
        return _list_wwodb.size();
    }

    @Override
    public Object getItem(int position) {
        return _list_wwodb.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an item if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A newly inflated row looks its views up once and stores them on the tag. Recycled rows
        // read them back.
        ContactItemView tag;
        if (convertView == null) {
            convertView = LayoutInflater.from(_context).inflate(R.layout.wsc_item_wechatsalesdetails, null);
            tag = new ContactItemView();
            tag.text_goodsName = (TextView) convertView.findViewById(R.id.item_wechatsalesdetails_text_goodsName);
            tag.text_payValue = (TextView) convertView.findViewById(R.id.item_wechatsalesdetails_text_payValue);
            tag.text_bulkSpec = (TextView) convertView.findViewById(R.id.item_wechatsalesdetails_text_bulkSpec);
            tag.Text_rebateValue = (TextView) convertView.findViewById(R.id.item_wechatsalesdetails_text_rebateValue);
            tag.text_promPrice = (TextView) convertView.findViewById(R.id.item_wechatsalesdetails_text_promPrice);
            tag.text_bulkQty = (TextView) convertView.findViewById(R.id.item_wechatsalesdetails_text_bulkQty);
            tag.Text_bulkUnit = (TextView) convertView.findViewById(R.id.item_wechatsalesdetails_text_bulkUnit);
            tag.image_goods = (CustomView) convertView.findViewById(R.id.item_wechatpackgoods_image_goods);
            tag.frmlayout_rebateValue = (FrameLayout) convertView.findViewById(R.id.item_wechatsalesdetails_frmlayout_value);
            convertView.setTag(tag);
        } else {
            tag = (ContactItemView) convertView.getTag();
        }

        // A null entry is skipped, so a recycled row keeps the previous item's content.
        WscWechatOrderDetailsBean wwdb = _list_wwodb.get(position);
        if (wwdb != null) {
            tag.text_goodsName.setText(wwdb.getGoodsName());
            // Pay and rebate amounts go first through formatHalfUp with 2 and then through
            // formatSum before the currency prefix is added.
            tag.text_payValue.setText("¥" + FormatUtil.formatSum(FormatUtil.formatHalfUp(wwdb.getPayValue(), 2)));
            tag.text_bulkSpec.setText(wwdb.getBulkSpec());
            tag.Text_rebateValue.setText("返利¥" + FormatUtil.formatSum(FormatUtil.formatHalfUp(wwdb.getRebateValue(), 2)));
            // The promotional price is only passed through formatHalfUp, with no currency sign,
            // and concatenating with "" turns it into text.
            tag.text_promPrice.setText("" + FormatUtil.formatHalfUp(wwdb.getPromPrice(), 2));
            // Converted to text first: if the quantity is an int, setText(int) would look it up as
            // a string resource id instead.
            tag.text_bulkQty.setText(String.valueOf(wwdb.getBulkQty()));
            tag.Text_bulkUnit.setText(wwdb.getBulkUnit());
            if (_salesType == 1) {
                tag.frmlayout_rebateValue.setVisibility(View.VISIBLE);
            } else if (_salesType == 2) {
                tag.frmlayout_rebateValue.setVisibility(View.INVISIBLE);
            }
            // Requests the picture with the "450x450" argument. The -1 is passed through to
            // DisplayImageUtils as given.
            String picUrl = FileServiceUtil.getImgUrl(wwdb.getPicUrl(), "450x450", 0);
            DisplayImageUtils.display(picUrl, tag.image_goods, -1);
        }
        return convertView;
    }


    /**
     * Caches the row's views, including the rebate frame whose visibility follows the sales type.
     */
    class ContactItemView {
        public TextView text_goodsName;
        public TextView text_payValue;
        public TextView text_bulkSpec;
        public TextView Text_rebateValue;
        public TextView text_promPrice;
        public TextView text_bulkQty;
        public TextView Text_bulkUnit;
        public CustomView image_goods;
        public FrameLayout frmlayout_rebateValue;
    }

}
