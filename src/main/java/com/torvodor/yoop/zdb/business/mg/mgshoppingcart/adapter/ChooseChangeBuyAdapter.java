/*
 * Shows a list of change-buy goods as rows in a list widget, one inflated layout per row, with its
 * child views cached in a holder kept as the row's tag. For each position, getView takes the bean,
 * builds its picture URL and loads it, then fills in the name, the spec, the buy and original
 * prices for pack and bulk, and two purchase-limit lines. The list given to the constructor is
 * stored as is. getCount, getItem and getView all read it directly, so edits to that list appear
 * in the rows that are redrawn next.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.shoppingcar.model.ChangeBuyGoodBean;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.util.FileServiceUtil;
import com.torvodor.yoop.zdb.util.ImageHelperUtils;

import java.util.List;

public class ChooseChangeBuyAdapter extends BaseAdapter {
    private Context context;
    /**
     * Read by getCount and getItem with no null check, so it must be non-null and must not shrink
     * between getCount and a getView call.
     */
    private List<ChangeBuyGoodBean> goods;

    public ChooseChangeBuyAdapter(Context context, List<ChangeBuyGoodBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChangeBuyVH vh;
        // Only a new row inflates the layout and looks up its views; a recycled row gets its
        // holder back from the tag, which avoids repeated findViewById calls while scrolling.
        if (convertView == null) {
            vh = new ChangeBuyVH();
            // With a null parent, the layout_ attributes on the XML root are not applied to the
            // inflated view.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_changebuy_good, null);
            vh.iv_goodsImg = convertView.findViewById(R.id.iv_goodsImg);
            vh.tv_goodsName = convertView.findViewById(R.id.tv_goodsName);
            vh.tv_spec = convertView.findViewById(R.id.tv_spec);
            vh.tv_packPrice = convertView.findViewById(R.id.tv_packPrice);
            vh.tv_orig_packPrice = convertView.findViewById(R.id.tv_orig_packPrice);
            vh.tv_bulkPrice = convertView.findViewById(R.id.tv_bulkPrice);
            vh.tv_orig_bulkPrice = convertView.findViewById(R.id.tv_orig_bulkPrice);
            vh.tv_buylimit_customer_content = convertView.findViewById(R
                    .id.tv_buylimit_customer_content);
            vh.tv_buylimit_sheet_content = convertView.findViewById(R.id.tv_buylimit_sheet_content);
            convertView.setTag(vh);
        } else {
            vh = (ChangeBuyVH) convertView.getTag();
        }
        // Goes through getItem, so a position outside the list throws IndexOutOfBoundsException.
        ChangeBuyGoodBean item = getItem(position);
        String picUrl= FileServiceUtil.getImgUrl(item.getPicUrl(), null, 0);
        ImageHelperUtils.getImageLoaderView(vh.iv_goodsImg, picUrl, -1, -1, -1);
        vh.tv_goodsName.setText(item.getGoodsName());
        vh.tv_bulkPrice.setText("散价：¥" + item.getBulkBuyPrice());
        vh.tv_orig_bulkPrice.setText("");
        vh.tv_spec.setText(item.getSpec());
        vh.tv_packPrice.setText("件价：¥" + item.getPackBuyPrice());
        vh.tv_orig_packPrice.setText("¥" + item.getPackPrice());
        vh.tv_orig_bulkPrice.setText("¥" + item.getBulkPrice());
        // A limit unit code of 1 selects the pack unit, and any other value selects uName; for
        // example, code 1 with packUnit "箱" and customerLimit 5 gives "每客户限购5箱".
        String c_limit_unit;
        if (item.getCustomerLimitUnit() == 1) {
            c_limit_unit = item.getPackUnit();
        } else {
            c_limit_unit = item.getuName();
        }
        vh.tv_buylimit_customer_content.setText("每客户限购" + item.getCustomerLimit() + c_limit_unit);

        // Uses the same unit rule as the customer limit, but reads it from the sheet-limit code;
        // for example, code 2 with uName "瓶" and sheetLimit 3 gives "每单限购3瓶".
        String sheetLimitUnit = item.getSheetLimitUnit() ==1?item.getPackUnit():item.getuName();
        // The sheet limit is shown with a per-order label.
        vh.tv_buylimit_sheet_content.setText("每单限购"+item.getSheetLimit()+sheetLimitUnit);
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids can't be used to tell rows apart.
        return 0;
    }

    @Override
    public ChangeBuyGoodBean getItem(int position) {
        return goods.get(position);
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    /**
     * Holds a row's child views so a recycled row can be filled without looking them up again.
     */
    class ChangeBuyVH {
        CustomView iv_goodsImg;
        TextView tv_goodsName;
        TextView tv_spec;
        TextView tv_orig_packPrice;
        TextView tv_packPrice;
        TextView tv_bulkPrice;
        TextView tv_orig_bulkPrice;
        TextView tv_buylimit_sheet_content;
        TextView tv_buylimit_customer_content;
    }
}
