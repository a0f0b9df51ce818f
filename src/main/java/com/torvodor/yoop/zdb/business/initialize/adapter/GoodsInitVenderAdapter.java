/*
 * Shows the recommended suppliers, one recycled row each with a picture, the supplier name and a
 * line with its brand and goods counts. Each row is filled straight from the VenderListInfo at its
 * position. The picture path goes through FileServiceUtil.getImgUrl, and the result is handed to
 * DisplayImageUtils together with the target image view and the store logo drawable.
 */
package com.torvodor.yoop.zdb.business.initialize.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.response.ReqRecmmentResponse;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.List;

/**
 * 推荐供应商列表：图片、名称、品牌数和商品数
 */
public class GoodsInitVenderAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference; may be null, which getCount reports as an empty list.
     */
    private List<ReqRecmmentResponse.VenderListInfo> data;

    public GoodsInitVenderAdapter(Context context, List<ReqRecmmentResponse.VenderListInfo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows instead of a NullPointerException.
        return data == null ? 0 : data.size();
    }

    @Override
    public ReqRecmmentResponse.VenderListInfo getItem(int position) {
        // Has no bounds or null check, so it relies on the ListView asking only for positions
        // below getCount.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_init_vender, parent, false);
        }
        // For a supplier with 3 brands and 120 goods, the count line reads 品牌3  商品120, with two
        // spaces between the parts.
        ReqRecmmentResponse.VenderListInfo info = getItem(position);
        // getImgUrl receives null and 0 as its extra arguments, and whatever it returns is what
        // gets loaded into this row's image view.
        DisplayImageUtils.display(FileServiceUtil.getImgUrl(info.getPicUrl(), null, 0),
                (ImageView) convertView.findViewById(R.id.item_init_vender_img), R.drawable.logo_store);
        ((TextView) convertView.findViewById(R.id.item_init_vender_name)).setText(info.getVenderName());
        ((TextView) convertView.findViewById(R.id.item_init_vender_count)).setText(
                "品牌" + info.getBrandCount() + "  商品" + info.getGoodsCount());
        return convertView;
    }
}
