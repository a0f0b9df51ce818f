/*
 * Renders goods rows showing image, name, spec, pack and bulk prices with their originals, and the
 * per-customer and per-order purchase limits. getView reuses rows through a holder kept in each
 * view's tag, and getCount treats a null list as empty so the list can exist before data arrives.
 */
package com.torvodor.yoop.zdb.business.shoppingcar;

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
    private List<ChangeBuyGoodBean> goods;

    public ChooseChangeBuyAdapter(Context context, List<ChangeBuyGoodBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChangeBuyVH vh;
        // A new row is inflated and its child views looked up once; recycled rows take them from
        // the tag, so every field must be set on each call or a row would show a previous item's
        // values.
        if (convertView == null) {
            vh = new ChangeBuyVH();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_changebuy_good, null);
            vh.iv_goodsImg = (CustomView) convertView.findViewById(R.id.iv_goodsImg);
            vh.tv_goodsName = (TextView) convertView.findViewById(R.id.tv_goodsName);
            vh.tv_spec = (TextView) convertView.findViewById(R.id.tv_spec);
            vh.tv_packPrice = (TextView) convertView.findViewById(R.id.tv_packPrice);
            vh.tv_orig_packPrice = (TextView) convertView.findViewById(R.id.tv_orig_packPrice);
            vh.tv_bulkPrice = (TextView) convertView.findViewById(R.id.tv_bulkPrice);
            vh.tv_orig_bulkPrice = (TextView) convertView.findViewById(R.id.tv_orig_bulkPrice);
            vh.tv_buylimit_customer_content = (TextView) convertView.findViewById(R.id.tv_buylimit_customer_content);
            vh.tv_buylimit_sheet_content = (TextView) convertView.findViewById(R.id.tv_buylimit_sheet_content);
            convertView.setTag(vh);
        } else {
            vh = (ChangeBuyVH) convertView.getTag();
        }

        ChangeBuyGoodBean item = getItem(position);
        // The picture URL goes through FileServiceUtil before the image loader fetches it into the
        // row's image view.
        String picUrl = FileServiceUtil.getImgUrl(item.getPicUrl(), null, 0);
        ImageHelperUtils.getImageLoaderView(vh.iv_goodsImg, picUrl, -1, -1, -1);
        vh.tv_goodsName.setText(item.getGoodsName());
        vh.tv_bulkPrice.setText("散价：¥" + item.getBulkBuyPrice());
        vh.tv_orig_bulkPrice.setText("");
        vh.tv_spec.setText(item.getSpec());
        // Prices are concatenated as they come from the bean, so their formatting follows whatever
        // the getter returns.
        vh.tv_packPrice.setText("件价：¥" + item.getPackBuyPrice());
        vh.tv_orig_packPrice.setText("¥" + item.getPackPrice());
        vh.tv_orig_bulkPrice.setText("¥" + item.getBulkPrice());

        String c_limit_unit = null;
        // A limit unit of 1 selects the pack unit and any other value the base unit name: with
        // customer limit 5, unit 1 and pack unit "箱", the row reads "每客户限购5箱".
        if (item.getCustomerLimitUnit() == 1) {
            c_limit_unit = item.getPackUnit();
        } else {
            c_limit_unit = item.getuName();
        }
        vh.tv_buylimit_customer_content.setText("每客户限购" + item.getCustomerLimit() + c_limit_unit);

        String s_limit_unit = null;
        if (item.getSheetLimitUnit() == 1) {
            s_limit_unit = item.getPackUnit();
        } else {
            s_limit_unit = item.getuName();
        }
        // The sheet limit is shown with a per-order label.
        vh.tv_buylimit_sheet_content.setText("每单限购" + item.getSheetLimit() + s_limit_unit);


        return convertView;
    }


    /**
     * Every row reports id 0, so item click listeners must use the position, not the id.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Assumes a non-null list; it is reached only for positions below getCount.
     */
    @Override
    public ChangeBuyGoodBean getItem(int position) {
        return goods.get(position);
    }

    @Override
    public int getCount() {
        // the list may be created before any goods are loaded
        return goods == null ? 0 : goods.size();
    }

    /**
     * Holds a row's child views so findViewById runs only when the row is first inflated.
     */
    class ChangeBuyVH {
        CustomView iv_goodsImg;
        TextView tv_goodsName;

        TextView tv_spec;
        TextView tv_packPrice;
        TextView tv_orig_packPrice;
        TextView tv_bulkPrice;
        TextView tv_orig_bulkPrice;

        TextView tv_buylimit_customer_content;
        TextView tv_buylimit_sheet_content;
    }
}
