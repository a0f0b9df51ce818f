/*
 * Shows the returned goods of a return order as list rows, one ReturnOrderDetailsBean per row.
 * Each row has a fixed-size product picture, the name, the pack spec, pack and bulk price lines,
 * the return amount and notes. New rows look up their views once into a ContactItemView kept in
 * the row's tag, and recycled rows reuse it. Each bind recomputes every text and visibility, so
 * nothing from a previous item carries over unless the bean at that position is null. The picture
 * URL is built by FileServiceUtil for a 450x450 image and loaded through DisplayImageUtils.
 */
package com.torvodor.yoop.zdb.business.orders.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.commonutils.ResolutionUnit;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.result.ReturnOrderDetailsBean;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.List;

/**
 * 退货单详情 退货商品信息 适配器
 */
public class ReturnOrderDetailsAdapter extends BaseAdapter {
    private final String TAG = "ReturnOrderDetailsAdapter";

    private Context _context;
    /**
     * Held as given; a null list counts as zero rows, so getView is never asked for a row in that
     * case.
     */
    private List<ReturnOrderDetailsBean> _returnOrderDetailsBeans;

    public ReturnOrderDetailsAdapter(Context context,List<ReturnOrderDetailsBean> returnOrderDetailsBeans){
        _context	  = context;
        _returnOrderDetailsBeans = returnOrderDetailsBeans;
    }

    @Override
    public int getCount() {
        return  _returnOrderDetailsBeans == null? 0:_returnOrderDetailsBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return _returnOrderDetailsBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactItemView contactitemview;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(_context).inflate(R.layout.item_frm_returnorderdetails, null);
            contactitemview = new ContactItemView();
            contactitemview.item_frm_purchasingorder_layout_data = (LinearLayout)convertView.findViewById(R.id.item_frm_returnorderdetails_layout_data);
            contactitemview.image_ico  = (ImageView)convertView.findViewById(R.id.item_frm_returnorderdetails_fav_icon);
            contactitemview.image_picName = (CustomView)convertView.findViewById(R.id.item_frm_returnorderdetails_image);
            contactitemview.txt_goodsName = (TextView)convertView.findViewById(R.id.item_frm_returnorderdetails_goodsname);
            contactitemview.txt_spec = (TextView)convertView.findViewById(R.id.item_frm_returnorderdetails_spec);
            contactitemview.txt_bulkPrice  = (TextView)convertView.findViewById(R.id.item_frm_returnorderdetails_bulkprice);
            contactitemview.txt_packPrice = (TextView)convertView.findViewById(R.id.item_frm_returnorderdetails_packprice);
            contactitemview.txt_payValue = (TextView)convertView.findViewById(R.id.item_frm_returnorderdetails_purvalue);
            contactitemview.txt_notes = (TextView)convertView.findViewById(R.id.item_frm_returnorderdetails_text_notes);
            convertView.setTag(contactitemview);
        } else {
            contactitemview = (ContactItemView)convertView.getTag();
        }
        ReturnOrderDetailsBean returnorderDetailsBean = _returnOrderDetailsBeans.get(position);
        // A null bean leaves a recycled row showing the previous item's picture and texts.
        if(returnorderDetailsBean != null){
            //图片宽高
            RelativeLayout.LayoutParams param_pic = (RelativeLayout.LayoutParams)contactitemview.image_picName.getLayoutParams();
            param_pic.width = ResolutionUnit.dip2px(_context, 95);
            param_pic.height = ResolutionUnit.dip2px(_context, 100);
            contactitemview.image_picName.setLayoutParams(param_pic);

            // The name, and the spec below, are set only when non-empty and not the literal text
            // "null"; otherwise they are cleared.
            if (_returnOrderDetailsBeans.get(position).getGoodsName() != null
                    && _returnOrderDetailsBeans.get(position).getGoodsName().length() > 0
                    && !_returnOrderDetailsBeans.get(position).getGoodsName().equalsIgnoreCase("null"))
            {
                contactitemview.txt_goodsName.setText(_returnOrderDetailsBeans.get(position).getGoodsName());
            }
            else
            {
                contactitemview.txt_goodsName.setText("");
            }

            if (_returnOrderDetailsBeans.get(position).getPackSpec() != null
                    && _returnOrderDetailsBeans.get(position).getPackSpec().length() > 0
                    && !_returnOrderDetailsBeans.get(position).getPackSpec().equalsIgnoreCase("null"))
            {
                contactitemview.txt_spec.setText("规格: "+_returnOrderDetailsBeans.get(position).getPackSpec());
            }
            else
            {
                contactitemview.txt_spec.setText("");
            }
            // Builds "件装: ¥", then the pack price formatted by formatNum, then "*", then the pack
            // quantity and unit appended as they are; for example, quantity 3 with unit 箱 ends in
            // "*3箱".
            contactitemview.txt_packPrice.setText("件装: ¥"+ FormatUtil.formatNum(Double.valueOf(_returnOrderDetailsBeans.get(position).getPackPrice()))+"*"
                    + _returnOrderDetailsBeans.get(position).getPackQty()+_returnOrderDetailsBeans.get(position).getPackUnit());
            // Unlike the pack line, both the bulk price and the bulk quantity go through formatNum
            // with the explicit pattern "####.####" before the unit is appended.
            contactitemview.txt_bulkPrice.setText("散装: ¥"+ FormatUtil.formatNum(Double.valueOf(_returnOrderDetailsBeans.get(position).getBulkPrice()),"####.####")+"*"
                    + FormatUtil.formatNum(Double.valueOf(_returnOrderDetailsBeans.get(position).getBulkQty()),"####.####")+_returnOrderDetailsBeans.get(position).getBulkUnit());

            // A zero quantity hides that price line even though its text was set above, and the
            // line is made visible again when a recycled row binds an item with a non-zero
            // quantity.
            if (_returnOrderDetailsBeans.get(position).getPackQty() == 0)
            {
                contactitemview.txt_packPrice.setVisibility(View.GONE);
            }
            else
            {
                contactitemview.txt_packPrice.setVisibility(View.VISIBLE);
            }
            if (_returnOrderDetailsBeans.get(position).getBulkQty() == 0)
            {
                contactitemview.txt_bulkPrice.setVisibility(View.GONE);
            }
            else
            {
                contactitemview.txt_bulkPrice.setVisibility(View.VISIBLE);
            }
            // The return value is formatted with formatSum, while the unit prices above use
            // formatNum.
            contactitemview.txt_payValue.setText("金额: ¥"+FormatUtil.formatSum(Double.valueOf(_returnOrderDetailsBeans.get(position).getRetValue())));
            contactitemview.txt_notes.setText(_returnOrderDetailsBeans.get(position).getNotes());

            // The stored picture path is expanded into a URL for a 450x450 image, then loaded into
            // the picture view that was resized above.
            String picUrl = FileServiceUtil.getImgUrl(_returnOrderDetailsBeans.get(position).getPicUrl(), "450x450", 0);
            DisplayImageUtils.display(picUrl, contactitemview.image_picName, -1);
        }
        return convertView;
    }

    /**
     * Holds one row's views; it is created once per inflated row and stored in that row's tag.
     */
    class ContactItemView {
        public ImageView image_ico;
        public LinearLayout item_frm_purchasingorder_layout_data;
        public CustomView image_picName;
        public TextView txt_goodsName;
        public TextView txt_spec;
        public TextView txt_bulkPrice;
        public TextView txt_packPrice;
        public TextView txt_payValue;
        public TextView txt_notes;
    }

}
